/*
 * Mutable holder of two view options: a FilterType choosing all, successful or failed entries,
 * defaulting to ALL, and a showEmpty flag that starts false.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor;

public class Filter {

    public enum FilterType {

        ALL,
        SUCCESSFUL,
        FAILED
    }

    private FilterType filterType
            = FilterType.ALL;

    private boolean showEmpty;

    public FilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }

    public boolean isShowEmpty() {
        return showEmpty;
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

}
