package com.cyvavo.divali;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import backend.Backend;

import com.cyvavo.divali.retrofit.ApiService;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the stand-in backend at the app's base URL for each test, and the app as Android does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Context app;
    protected Backend server;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = Backend.start(Uri.parse(app.getString(R.string.base_url)).getPort());
        // A phone has a device id; the emulated one has none until it is set.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds: the replies arrive from OkHttp's thread.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Posts to the backend as RetroClient does, for what another user or device does meanwhile.
     */
    public JSONObject post(String call, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(app.getString(R.string.base_url)
                + call + "/users/users_post/").openConnection();
        connection.setRequestProperty("Authorization", ApiService.basicAuth);
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.getBytes("UTF-8"));
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }

    /**
     * The stored token and unique id, as the app sends them.
     */
    public static String user() {
        return "\"token\":\"" + Application.preferences.getToken() + "\",\"uniqueId\":\"" + Application.preferences.getUniqueId() + "\"";
    }

    /**
     * The message of the dialog shown last (layout_dialog and layout_spin_dialog).
     */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(R.id.taxtMessage);
        return message == null ? "" : message.getText().toString();
    }

    /**
     * Taps the view; ButterKnife takes a tap only once the main looper has run since the last one.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers another user, as its own device does, and returns the registration's data.
     */
    public JSONObject register(String deviceId, String firstName, String mailId) throws Exception {
        return post("userauthentication", "{\"deviceId\":\"" + deviceId + "\",\"androidId\":\"" + deviceId
                + "\",\"firstName\":\"" + firstName + "\",\"mailId\":\"" + mailId + "\"}").getJSONObject("data");
    }

    /**
     * Grants what an install grants, starts the manifest's launcher activity and waits until the
     * Task tab's registration reply has landed.
     */
    protected MainActivity startApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch).setup().get();
        await(() -> !Application.preferences.getToken().isEmpty());
        return activity;
    }
}
