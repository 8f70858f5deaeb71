/*
 * Tests the more-apps list, the gift-card tab, the redeem form and the redeem history. earn200
 * gives this device's user 200 points before startApp. The list helper lays out a fragment's
 * RecyclerView so that its rows exist as child views. openCard and fill then walk the user from a
 * card tap through the form, and the assertions check both the local refusals (toasts, dialogs)
 * and the server's answer.
 */
package com.cyvavo.divali.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvavo.divali.AppTest;
import com.cyvavo.divali.Application;
import com.cyvavo.divali.MainActivity;
import com.cyvavo.divali.R;
import com.cyvavo.divali.fragment.GiftCrdFragment;
import com.cyvavo.divali.fragment.MoreappsFragmnet;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class VoucherTest extends AppTest {

    private static final String DEVICE = "356938035643809";

    /**
     * The user of this device has won 200 credits at the wheel before the app starts.
     */
    private void earn200() throws Exception {
        // The registration carries an empty email, since only the token and unique id are needed
        // here.
        JSONObject earlier = register(DEVICE, "Ann", "");
        String user = "\"token\":\"" + earlier.getJSONObject("token").getString("token") + "\",\"uniqueId\":\""
                + earlier.getJSONObject("user").getString("unique_id") + "\"";
        // Two wins of 100 each make up the 200 points that the first card needs.
        post("spinwin", "{" + user + ",\"point\":\"100\"}");
        post("spinwin", "{" + user + ",\"point\":\"100\"}");
    }

    /**
     * Finds the first fragment of the given class and waits until its list has an adapter.
     */
    private static RecyclerView list(MainActivity main, Class<? extends Fragment> tab) throws Exception {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                final RecyclerView list = fragment.getView().findViewById(R.id.recycler_view1);
                await(() -> list.getAdapter() != null);
                // A RecyclerView creates child views only during layout, so without measure and
                // layout getChildAt would return null. The height of 4000 leaves room for every
                // row these tests use.
                list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 720, 4000);
                return list;
            }
        }
        // Reached when no fragment of that class is attached, for example if the tab was never
        // selected.
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void moreAppsListsOnlyTheAppsTheServerRatesOne() throws Exception {
        RecyclerView apps = list(startApp(), MoreappsFragmnet.class);

        assertEquals(2, apps.getAdapter().getItemCount());
        assertEquals("Sample Notes", text(apps.getChildAt(0), R.id.txtAppName));
        assertEquals("Sample Timer", text(apps.getChildAt(1), R.id.txtAppName));
    }

    private Intent openCard(MainActivity main, int position) throws Exception {
        ((TabLayout) main.findViewById(R.id.tab_layout1)).getTabAt(2).select();
        RecyclerView cards = list(main, GiftCrdFragment.class);
        assertEquals(4, cards.getAdapter().getItemCount());
        cards.getChildAt(position).findViewById(R.id.cardview1).performClick();
        // Returns null when the tap started no activity, as happens when the balance is too low.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theGiftVoucherTabListsTheCardsAndRefusesOneTheBalanceDoesNotCover() throws Exception {
        earn200();
        MainActivity main = startApp();

        // The card at position 1 costs more than 200, so no screen opens and a dialog explains
        // why.
        assertNull(openCard(main, 1));
        assertEquals("You have not enough balance", dialogText());

        Intent voucher = openCard(main, 0);
        assertEquals(GiftWoucherActivty.class.getName(), voucher.getComponent().getClassName());
        // The voucher intent carries the card's point cost as a string.
        assertEquals("200", voucher.getStringExtra("point"));
    }

    /**
     * Builds a new form from the intent on each call. The last name is always filled, and the
     * contact goes into the mobile field when that field is shown and into the email field
     * otherwise.
     */
    private static GiftWoucherActivty fill(Intent voucher, String first, String contact) {
        GiftWoucherActivty screen = Robolectric.buildActivity(GiftWoucherActivty.class, voucher).setup().get();
        ((TextView) screen.findViewById(R.id.txtFirstNname)).setText(first);
        ((TextView) screen.findViewById(R.id.txtLastNname)).setText("Lee");
        ((TextView) screen.findViewById(screen.findViewById(R.id.txtMobileNo).isShown() ? R.id.txtMobileNo : R.id.txtEmail)).setText(contact);
        click(screen.findViewById(R.id.txtReddem));
        return screen;
    }

    @Test
    public void redeemingAVoucherTakesItsPointsAndTheFormRefusesBadFields() throws Exception {
        earn200();
        Intent paytm = openCard(startApp(), 0);

        // An empty first name is refused first, before the mobile number is checked.
        fill(paytm, "", "9876543210");
        assertEquals("Please Fill All Field", ShadowToast.getTextOfLatestToast());
        fill(paytm, "Ann", "98765");
        assertEquals("Please Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast());
        // Copies the intent but points it at card 3 with card type 1. This switches the form to
        // the email field.
        Intent paypal = new Intent(paytm).putExtra("giftcardId", "3").putExtra("cardType", "1");
        // Having no dot after the @ makes the email invalid.
        fill(paypal, "Ann", "ann@example");
        assertEquals("Please Enter Valid EmailId", ShadowToast.getTextOfLatestToast());

        // A valid request finishes the form. The 200 points move from the net balance to the
        // redeem balance.
        final GiftWoucherActivty screen = fill(paytm, "Ann", "9876543210");
        await(screen::isFinishing);
        assertEquals("Your redeem request is received", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Application.preferences.getNetBalance());
        assertEquals("200", Application.preferences.getReedemBalance());

        // This email passes the local checks, but the net balance is now 0. The refusal therefore
        // comes from the reply, and the screen stays open.
        final GiftWoucherActivty refused = fill(paypal, "Ann", "Ann.Lee@Mail.Example-1.com");
        await(() -> ShadowToast.getTextOfLatestToast().equals("Your balance is too low for this gift card"));
        assertFalse(refused.isFinishing());
    }

    @Test
    public void giftCardHistoryListsARedemptionAndShowsItsReasonOnATap() throws Exception {
        earn200();
        startApp();
        GiftCardHistoryActivity empty = Robolectric.buildActivity(GiftCardHistoryActivity.class).setup().get();
        // Before any redemption the screen shows the empty-history message.
        await(() -> empty.txtGiftCardMessage.isShown());
        assertEquals(app.getString(R.string.did_not_place_request), empty.txtGiftCardMessage.getText().toString());

        // Redeems directly with a mobile number and no PayPal address, so the row should show the
        // number.
        post("redeem", "{" + user() + ",\"giftCardId\":\"1\",\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"paytm\":\"9876543210\",\"paypal\":\"\"}");
        GiftCardHistoryActivity screen = Robolectric.buildActivity(GiftCardHistoryActivity.class).setup().get();
        final ListView list = screen.findViewById(R.id.listView);
        await(() -> list.getAdapter() != null);

        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Requested", text(row, R.id.txtStatus));
        assertEquals("9876543210", text(row, R.id.txtEmailOrMobileNo));
        // performItemClick returns true only when a click listener handled the tap. That listener
        // shows the request's reason in a dialog.
        assertTrue(list.performItemClick(row, 0, 0));
        assertEquals("Your request is under review", dialogText());
    }
}
