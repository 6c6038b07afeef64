/*
 * Backs a one-column, read-only account table whose cells hold ApiAccount objects. setData
 * installs one list as both the full set and the shown rows. filterAccounts swaps the shown rows
 * for a new list of matches, while removeAccount and sortAccountsByName act on whichever list is
 * shown. While no filter is active both fields point at the same list, so edits to the shown rows
 * also change the full set. Every change fires a full table refresh.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.account;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ApiAccount;

public class AccountsTableModel extends AbstractTableModel {

    /**
     * Rows currently shown: either the same list as allAccounts or a filtered list built by
     * filterAccounts.
     */
    private List<ApiAccount> accounts;
    /**
     * Full, unfiltered list as given to setData; filtering reads from it and never replaces it.
     */
    private List<ApiAccount> allAccounts;

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return ApiAccount.class;
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public String getColumnName(int column) {
        return NbBundle.getMessage(AccountsTableModel.class, "CentralizedApiAccountManagerTopComponent.tAccounts.col0.title");
    }

    public void setData(List<ApiAccount> accounts) {
        this.accounts = accounts;
        // Keeps the caller's list itself, not a copy, so later removals and sorts here change that
        // list.
        allAccounts = accounts;
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return accounts != null ? accounts.size() : 0;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (rowIndex >= 0 && rowIndex < accounts.size()) {
            return accounts.get(rowIndex);
        }
        return null;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public ApiAccount getAccountByRow(int row) {
        ApiAccount account = null;
        if (row >= 0 && row < accounts.size()) {
            account = accounts.get(row);
        }
        return account;
    }

    /**
     * Scans every shown row without stopping, so with several case-insensitive matches the last
     * row wins; returns -1 when none match.
     */
    public int getRowByAccountName(String accountName) {
        int ret = -1;
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.get(i).getName().equalsIgnoreCase(accountName)) {
                ret = i;
            }
        }
        return ret;
    }

    public List<ApiAccount> getAllAccounts() {
        return allAccounts;
    }

    public void removeAccount(int selectedRow) {
        ApiAccount removed = accounts.remove(selectedRow);
        // Reference check: under a filter the shown list is a separate list, so the account must
        // also leave the full list, found there by List.remove(Object).
        if (accounts != allAccounts) {
            allAccounts.remove(removed);
        }
        fireTableDataChanged();
    }

    public void filterAccounts(String keyword, boolean caseSensitive) {
        // Keywords shorter than two characters clear the filter and show the full list again.
        if (keyword.isEmpty() || keyword.length() < 2) {
            accounts = allAccounts;
        } else {
            // Semicolons separate alternative keywords, and an account matches if its name or API
            // key contains any of them; "ad;ops" shows "Admin" when not case-sensitive. If the
            // keyword is only semicolons, split yields no pieces and the shown rows stay as they
            // were.
            String[] keywords = keyword.split(";");
            List<ApiAccount> filteredAccountsByKeyword = new ArrayList<>();
            if (keywords.length != 0) {
                for (ApiAccount acc : allAccounts) {
                    if (stringContainsItemFromList(acc.getName(), keywords, caseSensitive)
                            || stringContainsItemFromList(acc.getApiKey(), keywords, caseSensitive)) {
                        filteredAccountsByKeyword.add(acc);
                    }
                }
                accounts = filteredAccountsByKeyword;
            }
        }
        fireTableDataChanged();
    }

    private boolean stringContainsItemFromList(String inputStr, String[] items, boolean caseSensitive) {
        for (String item : items) {
            // When not case-sensitive both sides are lowercased, so "Ad" finds "admin".
            inputStr = caseSensitive ? inputStr : inputStr.toLowerCase();
            item = caseSensitive ? item : item.toLowerCase();
            if (inputStr.contains(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sorts the shown list in place, and when unfiltered that is also the full list. Descending
     * order comes from sorting ascending and then reversing.
     */
    public List<ApiAccount> sortAccountsByName(boolean abcSort) {
        if (abcSort) {
            Collections.sort(accounts, new AccountComparatorByName());
        } else {
            Collections.sort(accounts, new AccountComparatorByName());
            Collections.reverse(accounts);
        }
        fireTableDataChanged();
        return accounts;
    }

    private class AccountComparatorByName implements Comparator<ApiAccount> {

        @Override
        public int compare(ApiAccount o1, ApiAccount o2) {
            // Compares lowercased names so letter case does not affect order.
            return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
        }
    }
}
