/*
 * List model that shows a set of ApiRole values in a JList. The EnumSet holds each role at most
 * once and keeps the roles in enum declaration order, so positions shift as roles are added or
 * removed. Each change fires a contents or removal event over the whole range.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.account;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;

import javax.swing.AbstractListModel;

import rs.co.jalnerex.aspen.api.service.ApiRole;

public class RolesListModel extends AbstractListModel {

    private final EnumSet<ApiRole> data = EnumSet.noneOf(ApiRole.class);

    public void addRole(final ApiRole item) {
        if (item != null) {
            data.add(item);
            fireContentsChanged(this, 0, data.size());
        }
    }

    public void addRoles(final Collection<ApiRole> items) {
        if (items != null && !items.isEmpty()) {
            data.addAll(items);
            fireContentsChanged(this, 0, data.size());
        }
    }

    public void clear() {
        int size = data.size();
        data.clear();
        fireIntervalRemoved(this, 0, size);
    }

    @Override
    public Object getElementAt(final int i) {
        // Builds an array from the set on each call to reach index i; an index at or past the size
        // returns null.
        return i < data.size() ? data.toArray()[i] : null;
    }

    /**
     * Returns the live set, not a copy, and changes made through it fire no events.
     */
    public Collection<ApiRole> getRoles() {
        return data;
    }

    public void setRoles(final ApiRole[] items) {
        // Replaces the contents; an empty array leaves the list empty.
        this.data.clear();
        if (items.length != 0) {
            this.data.addAll(Arrays.asList(items));
        }
        fireContentsChanged(this, 0, data.size());
    }

    @Override
    public int getSize() {
        return data.size();
    }

    public void removeRole(final ApiRole item) {
        if (item != null) {
            data.remove(item);
            fireContentsChanged(this, 0, data.size());
        }
    }

    public void removeRoles(final Collection<ApiRole> items) {
        if (items != null && !items.isEmpty()) {
            data.removeAll(items);
            fireContentsChanged(this, 0, data.size());
        }
    }
}
