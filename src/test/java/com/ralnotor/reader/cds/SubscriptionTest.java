/*
 * Tests CDSUtil.getSubscription and the registration screen against a local HTTP server on the
 * host port and path of the configured login service. Each test launches a Reader with a fixed
 * device identifier and a connected Wi-Fi network. It then sets the reply the server sends and
 * checks the returned code, the query received, the stored registration and the screen shown.
 */
package com.ralnotor.reader.cds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralnotor.reader.Reader;
import com.ralnotor.reader.ui.components.views.registration.RegistrationInfo;
import com.ralnotor.reader.ui.components.views.registration.RegistrationView;
import com.ralnotor.reader.utils.Config;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    private ActivityController<Reader> controller;
    private Reader reader;
    private HttpServer server;
    /**
     * The server handler reads status and answer when a request arrives, so each test sets them
     * before calling getSubscription; query keeps the last request's query string.
     */
    private int status;
    private String answer;
    private String query;

    @Before
    public void launch() throws Exception {
        controller = Robolectric.buildActivity(Reader.class).setup();
        reader = controller.get();
        // Gives ANDROID_ID a known value, which the refused-login test expects to find as
        // device_identifier in the query.
        Settings.Secure.putString(reader.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        ConnectivityManager connectivity = (ConnectivityManager) reader.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected network makes Utils.isInternetAvailable true;
        // answersFromTheStateBeforeTheLogin later removes it to get the offline result.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        URL service = new URL(Config.getString("reader", "account.login_ws"));
        server = HttpServer.create(new InetSocketAddress("localhost", service.getPort()), 0);
        server.createContext(service.getPath(), exchange -> {
            query = exchange.getRequestURI().getQuery();
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // Stopping the server frees the port for the next test's launch.
        server.stop(0);
        controller.pause().stop().destroy();
    }

    private void register(String email, String password) {
        reader.registration(false, 0);
        // Takes the form's children by position (email, password, then the button) in the order
        // RegistrationView adds them.
        RegistrationView view = registrationView();
        ((EditText) view.getChildAt(0)).setText(email);
        ((EditText) view.getChildAt(1)).setText(password);
        view.getChildAt(2).performClick();
    }

    private RegistrationView registrationView() {
        ViewGroup content = reader.findViewById(android.R.id.content);
        // Returns null when the content shows something else, such as the browser after a
        // successful click.
        return content.getChildAt(0) instanceof RegistrationView ? (RegistrationView) content.getChildAt(0) : null;
    }

    @Test
    public void refusedLoginClearsTheRegistrationAndAsksForOne() {
        CDSUtil.saveState(-2);
        register("reader@example.com", "secret");
        status = 400;
        answer = "{\"error\":{\"code\":\"AuthenticationError\"}}";

        // The 400 reply carrying an AuthenticationError must map to SUBSCRIPTION_BAD_PASSWORD; the
        // main looper is then idled so queued UI work runs before the screen is checked.
        assertEquals(CDSUtil.SUBSCRIPTION_BAD_PASSWORD, CDSUtil.getSubscription());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(query.contains("email=reader@example.com") && query.contains("device_identifier=device-1"));
        RegistrationInfo info = new RegistrationInfo();
        info.load();
        assertNull(info.email);
        // The successful click had shown the browser, so a registration view marked as required
        // must be back.
        assertTrue(registrationView() != null && RegistrationView.isRegistrationRequired());
    }

    @Test
    public void answersFromTheStateBeforeTheLogin() {
        // Each step changes one condition and checks which result wins: no update recorded, no
        // stored registration, an expired subscription from a 200 reply, no network, and an open
        // registration screen.
        status = 200;
        answer = "{\"response\":{\"is_expired\":true}}";
        assertEquals("no update recorded", -100, CDSUtil.getSubscription());
        CDSUtil.saveState(-2);
        assertEquals("no registration stored", CDSUtil.SUBSCRIPTION_BAD_PASSWORD, CDSUtil.getSubscription());
        register("reader@example.com", "secret");
        assertEquals(CDSUtil.SUBSCRIPTION_EXPIRED, CDSUtil.getSubscription());
        shadowOf((ConnectivityManager) reader.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("no network", -103, CDSUtil.getSubscription());
        // A required registration sets registrationRequired once attached, which must give -100
        // even with an update recorded and a registration stored.
        reader.registration(true, 0);
        assertEquals("registration open", -100, CDSUtil.getSubscription());
    }

    @Test
    public void registrationWithAnEmptyFieldStoresNothing() {
        register("reader@example.com", "");
        RegistrationInfo info = new RegistrationInfo();
        info.load();
        assertNull(info.email);
        assertTrue(RegistrationView.isRegistrationError());
        EditText password = (EditText) registrationView().getChildAt(1);
        assertEquals("Required", password.getError());

        // The email typed earlier is still in its field, so filling in the password alone lets the
        // second click save both.
        password.setText("secret");
        registrationView().getChildAt(2).performClick();
        info.load();
        assertEquals("secret", info.password);
        assertFalse(RegistrationView.isRegistrationError());
    }
}
