/*
 * Tests the friend-invitation features: entering another user's invitation code, showing and
 * copying the user's own code, and listing the friends who used it. Each test calls startApp from
 * AppTest first, builds the screen under test with Robolectric, and uses await wherever the result
 * arrives asynchronously in a view or a dialog.
 */
package com.cyvavo.divali.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvavo.divali.AppTest;
import com.cyvavo.divali.Application;
import com.cyvavo.divali.MainActivity;
import com.cyvavo.divali.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FriendsTest extends AppTest {

    /**
     * Builds a new code screen for every attempt, so each submission starts from an untouched
     * form. The screen is returned after the submit click has run.
     */
    private InputParentCodeActivity enter(String code) {
        InputParentCodeActivity screen = Robolectric.buildActivity(InputParentCodeActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.editYourCode)).setText(code);
        click(screen.findViewById(R.id.txtSubmit));
        return screen;
    }

    @Test
    public void aFriendsCodeCreditsOnceAndOnlyAnothersCode() throws Exception {
        final MainActivity main = startApp();
        // The test later expects the point text on main to change after a submission, so the code
        // screen gets main through this static field before any code screen is built.
        InputParentCodeActivity.mainActivity = main;
        // Registers a second device so that a separate user exists whose code this user may enter.
        String friendsCode = register("49015420323751", "Bea", "bea@example.com").getJSONObject("user").getString("userInvitationCode");

        // The empty code is refused without waiting for a reply, so the dialog text is checked at
        // once.
        enter("");
        assertEquals("Enter Code", dialogText());

        // The user's own code comes from the stored preferences and must be refused.
        enter(Application.preferences.getUserInvitationCode());
        await(() -> dialogText().equals("You can not use your own invitation code"));

        // A first valid use must move the main screen's point text to 50, and the confirming
        // dialog must follow.
        enter(friendsCode);
        await(() -> ((TextView) main.findViewById(R.id.txtPoint)).getText().toString().equals("50"));
        assertEquals("50 points added for Friend code", dialogText());

        // A repeat of the same code is refused. The balance is still 50, which shows the second
        // attempt added nothing.
        enter(friendsCode);
        await(() -> dialogText().equals("You have already used an invitation code"));
        assertEquals("50", Application.preferences.getNetBalance());
    }

    @Test
    public void inviteAndEarnShowsTheUsersCodeAndCopiesIt() throws Exception {
        startApp();
        InvieAndEarnActivity screen = Robolectric.buildActivity(InvieAndEarnActivity.class).setup().get();
        TextView code = screen.findViewById(R.id.txtInviteCode);

        assertEquals(Application.preferences.getUserInvitationCode(), code.getText().toString());
        assertEquals(6, code.length());
        click(code);

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFriendListShowsTheFriendWhoUsedThisUsersCode() throws Exception {
        startApp();
        FriendListActivity screen = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        await(() -> screen.txtMessage.isShown());
        assertEquals("No friend has used your code yet.", screen.txtMessage.getText().toString());

        // The friend's token is taken from the registration reply so the test can link the friend
        // to this user by posting parentpoint directly.
        String friend = register("49015420323751", "Bea", "bea@example.com").getJSONObject("token").getString("token");
        post("parentpoint", "{\"token\":\"" + friend + "\",\"parentCode\":\"" + Application.preferences.getUserInvitationCode() + "\"}");
        // A new list screen is built because the first one loaded before the friend existed.
        FriendListActivity again = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        ListView list = again.findViewById(R.id.listView);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        Map<?, ?> row = (Map<?, ?>) list.getAdapter().getItem(0);
        assertEquals("Bea", row.get("title"));
        assertEquals("bea@example.com", row.get("text"));
    }
}
