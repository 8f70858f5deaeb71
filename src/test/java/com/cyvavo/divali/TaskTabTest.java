package com.cyvavo.divali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.cyvavo.divali.activity.ColorQuizActivity;
import com.cyvavo.divali.activity.InputParentCodeActivity;
import com.cyvavo.divali.activity.InvieAndEarnActivity;
import com.cyvavo.divali.activity.SpinActivity;
import com.cyvavo.divali.fragment.MoreappsFragmnet;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class TaskTabTest extends AppTest {

    /**
     * Reads the shown balance as text, so tests compare strings such as "10".
     */
    private static String balance(Activity main) {
        return ((TextView) main.findViewById(R.id.txtPoint)).getText().toString();
    }

    @Test
    public void startRegistersAndShowsTheBalanceInThreeTabs() throws Exception {
        // The device id matches the one AppTest gives the emulated phone, so the balance the app
        // shows at start belongs to this user.
        JSONObject earlier = register("356938035643809", "Ann", "");
        String user = "\"token\":\"" + earlier.getJSONObject("token").getString("token") + "\",\"uniqueId\":\""
                + earlier.getJSONObject("user").getString("unique_id") + "\"";
        // Three spin wins give 100 + 100 + 50 = 250 points before the gift card 1 redemption
        // below.
        for (String point : new String[]{"100", "100", "50"}) {
            post("spinwin", "{" + user + ",\"point\":\"" + point + "\"}");
        }
        post("redeem", "{" + user + ",\"giftCardId\":\"1\",\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"paytm\":\"9876543210\",\"paypal\":\"\"}");

        MainActivity main = startApp();

        assertEquals("50", balance(main));
        assertEquals("Finish today's tasks to earn credits.", ((TextView) main.findViewById(R.id.txtMesgaeBalance)).getText().toString());
        assertEquals(3, ((TabLayout) main.findViewById(R.id.tab_layout1)).getTabCount());
    }

    @Test
    public void dailyCheckInCreditsOnceThenAnswersWithTheLimit() throws Exception {
        MainActivity main = startApp();

        // click idles the main looper so the next tap is accepted; the reply arrives later from
        // OkHttp's thread, hence the await.
        click(main.findViewById(R.id.btnDailyCheckIn));
        await(() -> balance(main).equals("10"));
        assertEquals("10 points added for Daily check-in", dialogText());

        // The limit message is asserted right after the tap with no await, so it must already be
        // showing once click has idled the looper.
        click(main.findViewById(R.id.btnDailyCheckIn));
        assertEquals(app.getString(R.string.your_today_task_finished), dialogText());
        // Asked directly, the server refuses tag 1 a second time, and the history lists the single
        // credit.
        assertFalse(post("tagpoint", "{" + user() + ",\"tagId\":\"1\"}").getBoolean("response"));
        assertEquals(1, post("tagpoint_history", "{" + user() + "}").getJSONArray("data").length());
    }

    @Test
    public void comingBackFromTheRatingTheShareAndYouTubeCreditsEach() throws Exception {
        MainActivity main = startApp();

        int[] buttons = {R.id.btnRateUs, R.id.btnWhatsUpShare, R.id.btnYouTube};
        List<Callable<String>> flags = Arrays.asList(Application.preferences::getRatingDone,
                Application.preferences::getWhatsAppShare, Application.preferences::getYouTubeSubscriber);
        // Each button's activity started for a result is answered with RESULT_CANCELED, and the
        // matching preference flag still turns to "1".
        for (int i = 0; i < buttons.length; i++) {
            click(main.findViewById(buttons[i]));
            Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
            shadowOf(main).receiveResult(opened, Activity.RESULT_CANCELED, null);
            Callable<String> flag = flags.get(i);
            await(() -> flag.call().equals("1"));
        }

        await(() -> Application.preferences.getYouTubeSubscriber().equals("1")
                && Application.preferences.getRatingDone().equals("1") && Application.preferences.getWhatsAppShare().equals("1"));
        // A fresh user's balance reaches 45 once all three credits have come back.
        await(() -> balance(main).equals("45"));
    }

    @Test
    public void todayOfferOpensMoreApps() throws Exception {
        MainActivity main = startApp();

        click(main.findViewById(R.id.btnTodayOffer));

        // Checked by the fragment in R.id.content and the app bar title rather than by a started
        // activity.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MoreappsFragmnet);
        assertEquals("More Apps", ((TextView) main.findViewById(R.id.txtAppbar)).getText().toString());
    }

    @Test
    public void eachTaskButtonOpensItsScreen() throws Exception {
        MainActivity main = startApp();
        int[] buttons = {R.id.btnHotOffer, R.id.btnQuiz, R.id.btnInputFriendCode, R.id.btnInviteEarn};
        Class<?>[] screens = {SpinActivity.class, ColorQuizActivity.class, InputParentCodeActivity.class, InvieAndEarnActivity.class};

        // getNextStartedActivity removes each intent it returns, so every pass checks the screen
        // its own click opened.
        for (int i = 0; i < buttons.length; i++) {
            click(main.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(main, ColorQuizActivity.mainActivity);
        assertEquals(main, InputParentCodeActivity.mainActivity);
    }

    @Test
    public void quizAtItsDailyLimitIsNotOpened() throws Exception {
        MainActivity main = startApp();
        // Setting the quiz count to the daily limit makes the button show the limit dialog and
        // queue no intent.
        Application.preferences.setQuiz(Application.preferences.getquizLimit());

        click(main.findViewById(R.id.btnQuiz));

        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(app.getString(R.string.your_today_task_finished), dialogText());
    }

    @Test
    public void aRefusedRegistrationShowsTheServersMessage() throws Exception {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(null);

        // Built directly because startApp would wait for a token that never comes.
        Robolectric.buildActivity(MainActivity.class).setup();

        await(() -> dialogText().equals("deviceId is required"));
        assertEquals("", Application.preferences.getToken());
    }

    /**
     * Searches every dialog shown so far, not only the latest, because the tabs' failing requests
     * open dialogs of their own.
     */
    private static Dialog shown(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(R.id.taxtMessage);
            if (dialog.isShowing() && text != null && text.getText().toString().equals(message)) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void anErrorStatusAtRegistrationClosesTheApp() throws Exception {
        // Frees the port for a server that answers every request with status 500 and no body
        // (length -1).
        server.stop();
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", Uri.parse(app.getString(R.string.base_url)).getPort()), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The tabs' own requests fail too, and each tells so in a dialog of its own.
            await(() -> shown("Something went wrong pleasetry again later") != null);
            // The error dialog alone does not finish the activity; tapping OK does.
            assertFalse(main.isFinishing());

            click(shown("Something went wrong pleasetry again later").findViewById(R.id.txtOk));
            assertTrue(main.isFinishing());
        } finally {
            failing.stop(0);
            server = backend.Backend.start(Uri.parse(app.getString(R.string.base_url)).getPort());
        }
    }

    @Test
    public void offlineTheTabShowsTheConnectionMessageInsteadOfRegistering() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Robolectric.buildActivity(MainActivity.class).setup();
        // Offline, no reply ever comes, so there is nothing to await; a short sleep and one looper
        // idle let posted work run before the checks.
        Thread.sleep(300);
        shadowOf(app.getMainLooper()).idle();

        assertEquals(app.getString(R.string.check_connection), dialogText());
        assertEquals("", Application.preferences.getToken());
    }
}
