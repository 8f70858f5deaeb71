/*
 * Checks that, with no active network, each listed handler call shows the check_connection message
 * in a dialog. Each entry makes one call on a plain host activity. The last entry starts
 * FaqActivity itself and must show the same message.
 */
package com.cyvavo.divali;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.cyvavo.divali.activity.FaqActivity;
import com.cyvavo.divali.activity.giftcard_voucher.GiftcardVoucharImpl;
import com.cyvavo.divali.activity.todayOffer.TodayOfferImpl;
import com.cyvavo.divali.fragment.creadit_history.CreaditHistoryImpl;
import com.cyvavo.divali.fragment.friend_list.FriendListImpl;
import com.cyvavo.divali.fragment.gift_card.GiftCardImpl;
import com.cyvavo.divali.fragment.gift_card_history.GiftCardHistoryImpl;
import com.cyvavo.divali.fragment.taskbanner_mvp.TaskBannerImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class OfflineTest extends AppTest {

    @Test
    public void offlineEachCallShowsTheConnectionMessageInsteadOfARequest() throws Exception {
        // A bare Activity is enough as the screen each handler is given.
        final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Null active network info makes NetworkConnection.isNetworkAvailable return false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Runnable[] calls = {
                () -> new TaskBannerImpl(screen, null).dailyCheckIn(),
                () -> new TaskBannerImpl(screen, null).shareSuccess("4"),
                () -> new TodayOfferImpl(screen, null).appInstall("com.example.notes"),
                () -> new TodayOfferImpl(screen, null).linkOpend("6"),
                () -> new TodayOfferImpl(screen, null).videoShowed(),
                () -> new GiftcardVoucharImpl(screen, null).redeemGiftCardVoucher("1", "0", "Ann", "Lee", "9876543210"),
                () -> new GiftCardImpl(screen, null).getGiftCardsList(),
                () -> new GiftCardHistoryImpl(screen, null).getGiftCardHistory(),
                () -> new CreaditHistoryImpl(screen, null).getCreaditHistoryList(),
                () -> new FriendListImpl(screen, null).getFriendList(),
                () -> Robolectric.buildActivity(FaqActivity.class).setup(),
        };
        for (Runnable call : calls) {
            // Clearing the dialog record first means a call that shows no dialog leaves dialogText
            // empty, so the check fails instead of matching the previous call's message.
            ShadowDialog.reset();
            call.run();
            assertEquals(app.getString(R.string.check_connection), dialogText());
        }
    }
}
