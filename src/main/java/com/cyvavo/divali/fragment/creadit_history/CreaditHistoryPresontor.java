/*
 * Starts loading credit history, with results returned through CreaditHistoryView.
 */
package com.cyvavo.divali.fragment.creadit_history;

public interface CreaditHistoryPresontor {
    void getCreaditHistoryList();
}
