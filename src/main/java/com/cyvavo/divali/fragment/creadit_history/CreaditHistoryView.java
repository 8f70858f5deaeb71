/*
 * Receives progress show and hide calls around a request, and then the parsed credit history list.
 */
package com.cyvavo.divali.fragment.creadit_history;

import com.cyvavo.divali.models.CreaditHistory;

import java.util.ArrayList;

public interface CreaditHistoryView {
    void showCreaditHistory(ArrayList<CreaditHistory> creaditHistoryArrayList);

    void showProgressDialog();

    void hideProgressDialog();
}
