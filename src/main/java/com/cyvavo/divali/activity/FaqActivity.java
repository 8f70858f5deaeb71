/*
 * Fills the shared list screen with the server's FAQ: the doFaq call goes through ListRows.load,
 * each item of the reply's data array becomes a question-over-answer row, and an empty array shows
 * the no-questions message.
 */
package com.cyvavo.divali.activity;

import android.os.Bundle;

import com.cyvavo.divali.retrofit.RetroClient;

import java.util.Map;

import org.json.JSONObject;

/**
 * Lists the server's frequently asked questions, each with its answer.
 */
public class FaqActivity extends ListScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtAppbarList.setText("FAQ");
        ListRows.load(this, RetroClient.getApiService().doFaq(), listView, txtMessage, "No questions yet.", new ListRows.RowOf() {
            @Override
            public Map<String, String> row(JSONObject item) {
                return ListRows.row(item.optString("question"), item.optString("answer"));
            }
        });
    }
}
