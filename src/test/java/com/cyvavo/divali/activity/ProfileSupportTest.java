/*
 * Tests the profile, credit history, support pages, support tickets and the offer presenter. Each
 * test first calls startApp, prepares data either through preferences or by posting directly with
 * post and user(), and then builds the screen with Robolectric. Tests that follow a click take the
 * started intent from shadowOf(...).getNextStartedActivity() and build the next activity from it.
 * Replies that arrive later are waited for with await before assertions.
 */
package com.cyvavo.divali.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvavo.divali.AppTest;
import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.activity.todayOffer.TodayOfferImpl;
import com.cyvavo.divali.activity.todayOffer.TodayOfferView;
import com.cyvavo.divali.models.CreaditHistory;
import com.cyvavo.divali.utils.Preferences;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProfileSupportTest extends AppTest {

    /**
     * The adapters read here hold Map rows, and this returns the value under key for one position.
     * The cast fails if a list's items are not maps.
     */
    private static Object row(ListView list, int position, String key) {
        return ((Map<?, ?>) list.getAdapter().getItem(position)).get(key);
    }

    @Test
    public void theProfileShowsTheStoredEmailIdAndBalanceAndLogsOut() throws Exception {
        // The email is stored before the app starts, and the profile must show exactly this stored
        // value.
        Application.preferences.setEmail("ann@example.com");
        startApp();
        // One task is credited on the server, but the stored net balance is then set to 10 by
        // hand. This means the profile's point text must come from the preference.
        post("tagpoint", "{" + user() + ",\"tagId\":\"1\"}");
        Application.preferences.setNetBalance("10");

        SettingActivity profile = Robolectric.buildActivity(SettingActivity.class).setup().get();

        assertEquals("ann@example.com", profile.textEmail.getText().toString());
        // The name field shows the stored unique id, not a person's name.
        assertEquals(Application.preferences.getUniqueId(), profile.txtName.getText().toString());
        assertEquals("10", profile.txtPoint.getText().toString());

        click(profile.findViewById(R.id.txtLogout));
        // Logging out leaves an empty token rather than null, and the profile finishes.
        assertEquals("", Application.preferences.getToken());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void creditHistoryListsTheCredits() throws Exception {
        startApp();
        // Exactly one credit, for task 1, exists, so the history must list a single row.
        post("tagpoint", "{" + user() + ",\"tagId\":\"1\"}");

        CreaditHistoyActivity screen = Robolectric.buildActivity(CreaditHistoyActivity.class).setup().get();
        final ListView list = screen.findViewById(R.id.listView);
        await(() -> list.getAdapter() != null);

        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Daily check-in", ((TextView) row.findViewById(R.id.txtviewAdd)).getText().toString());
        // The points are rendered as a decimal, so ten points appear as 10.0.
        assertEquals("10.0", ((TextView) row.findViewById(R.id.txtPoint)).getText().toString());
        // Reflection reaches the field whatever its access. The credited task id must reach the
        // model as the int 1.
        Field tagId = CreaditHistory.class.getDeclaredField("tagId");
        tagId.setAccessible(true);
        assertEquals(1, tagId.getInt(list.getAdapter().getItem(0)));
    }

    @Test
    public void supportOpensTheFaqThePrivacyPolicyTheTermsAndFeedback() throws Exception {
        startApp();
        SupportUsActivity support = Robolectric.buildActivity(SupportUsActivity.class).setup().get();

        click(support.findViewById(R.id.layoutfaq));
        // getNextStartedActivity hands over the intent the click started, and building the FAQ
        // screen from it runs it with the same extras.
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class, shadowOf(support).getNextStartedActivity()).setup().get();
        final ListView questions = faq.findViewById(R.id.listView);
        await(() -> questions.getAdapter() != null);
        assertEquals(4, questions.getAdapter().getCount());
        assertEquals("How do I earn credits?", row(questions, 0, "title"));

        // Each entry pairs an expected title with an expected asset URL. It must stay in the same
        // order as rows, where layoutaboutus opens the terms page.
        String[][] pages = {{"Privacy Policy", "file:///android_asset/privacy.html"}, {"Terms & Conditions", "file:///android_asset/tearms.html"}};
        int[] rows = {R.id.layoutprivacy, R.id.layoutaboutus};
        for (int i = 0; i < rows.length; i++) {
            click(support.findViewById(rows[i]));
            // Both rows open the same activity class. Only the intent's contents make one show the
            // policy and the other the terms.
            PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, shadowOf(support).getNextStartedActivity()).setup().get();
            assertEquals(pages[i][0], page.txtAppbarList.getText().toString());
            assertEquals(pages[i][1], shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        }

        click(support.findViewById(R.id.layoutfeedback));
        // For feedback, only the class of the started activity is checked.
        assertEquals(ShowFeedbackActivity.class.getName(), shadowOf(support).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTicketIsSentAndShowsInTheTicketHistory() throws Exception {
        startApp();
        ShowFeedbackActivity form = Robolectric.buildActivity(ShowFeedbackActivity.class).setup().get();
        // Without any extras the screen shows the form part.
        assertTrue(form.layoutFeedback.isShown());

        // Submitting with an empty subject and message is refused before anything is sent.
        click(form.findViewById(R.id.txtSubmit));
        assertEquals("Fill All Field", dialogText());

        ((TextView) form.findViewById(R.id.etSubject)).setText("No credit");
        ((TextView) form.findViewById(R.id.etMessage)).setText("My check-in was not credited.");
        click(form.findViewById(R.id.txtSubmit));
        await(() -> dialogText().equals("Thank you, your ticket is submitted"));
        // Pressing OK on the confirmation dialog finishes the form and starts another feedback
        // screen.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txtOk));
        assertTrue(form.isFinishing());

        Intent next = shadowOf(form).getNextStartedActivity();
        ShowFeedbackActivity history = Robolectric.buildActivity(ShowFeedbackActivity.class, next).setup().get();
        // The screen built from that intent must show the history part instead of the form.
        assertTrue(history.layoutHistory.isShown());
        // After the history screen is built, the static flag must be false again.
        assertEquals(false, Preferences.isRedirectHistory);
        await(() -> history.listView.getAdapter() != null && history.listView.getAdapter().getCount() == 1);
        // Each history row's title joins the subject and the ticket status in parentheses.
        assertEquals("No credit (Open)", row(history.listView, 0, "title"));
    }

    @Test
    public void appInstallAndVideoShowedCreditTheirTags() throws Exception {
        startApp();
        final List<String> messages = new ArrayList<>();
        // The view records each message with its success flag, so both the order and the outcome
        // of the two calls can be checked.
        TodayOfferImpl offer = new TodayOfferImpl(app, new TodayOfferView() {
            @Override
            public void showMessge(String message, boolean boolres) {
                messages.add(boolres + " " + message);
            }
        });

        offer.appInstall("com.example.notes");
        // The first reply is awaited before the second call, so messages stay in call order.
        await(() -> messages.size() == 1);
        offer.videoShowed();
        await(() -> messages.size() == 2);

        assertEquals("true 15 points added for App install", messages.get(0));
        assertEquals("true 5 points added for Video", messages.get(1));
        assertEquals("1", Application.preferences.getAppInstallVerify());
        assertEquals("1", Application.preferences.getVideoShow());
        // The install gives 15 and the video gives 5, and the stored net balance must add up to
        // 20.
        assertEquals("20", Application.preferences.getNetBalance());
    }
}
