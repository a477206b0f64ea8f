package com.ixvovo.class9and10hindincert_solutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.iid.InstanceID;
import com.sun.net.httpserver.HttpServer;

import io.michaelrocks.paranoid.Deobfuscator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private HttpServer server;
    private String reply;
    private String query;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; it is read back after start to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Overwritten on each request, so after several registrations it holds only the last
            // query.
            query = exchange.getRequestURI().getRawQuery();
            // The handler reads reply at request time, so each test assigns it before calling
            // register().
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("paranoid.127",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/register?device=");
        System.setProperty("paranoid.128", "&token=");
        System.setProperty("paranoid.129", "&time=");
        // This pattern yields 4+2+2+2+2 = 12 digits, which the twelve-digit time check in the
        // first test expects.
        System.setProperty("paranoid.125", "yyyyMMddHHmm");
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Clears exactly the ids set in startServer, so the values do not reach other tests in the
        // same JVM.
        for (long id : new long[] {125, 127, 128, 129}) {
            System.clearProperty("paranoid." + id);
        }
    }

    private SharedPreferences register() {
        // handleIntent runs the service's work on the test thread, so its results are in place by
        // the time it returns.
        Robolectric.buildIntentService(RegistrationService.class, new Intent()).create().handleIntent();
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(Deobfuscator.getString(120), Context.MODE_PRIVATE);
    }

    @Test
    public void registrationReportsTheTokenStoresAMatchingFlagAndSubscribes() throws Exception {
        // The value is padded with spaces, so the test requires that whitespace around an
        // otherwise matching value still counts as a match.
        reply = "{\"" + Deobfuscator.getString(132) + "\": \" " + Deobfuscator.getString(133) + " \"}";
        ShadowLog.clear();

        SharedPreferences settings = register();

        Application app = RuntimeEnvironment.getApplication();
        // The InstanceID here keeps one token per sender and scope for the process, so asking
        // again with the same arguments returns the token the query and log must contain.
        String token = InstanceID.getInstance(app)
                .getToken(app.getString(R.string.gcm_defaultSenderId), Deobfuscator.getString(121), null);
        assertTrue(query, query.matches("device=" + Deobfuscator.getString(123)
                + "&token=" + token + "&time=\\d{12}"));
        assertTrue(settings.contains(Deobfuscator.getString(134)));
        // A default of true makes this fail for any stored value other than false.
        assertFalse(settings.getBoolean(Deobfuscator.getString(134), true));
        assertTrue(ShadowLog.getLogsForTag("GcmPubSub").get(0).msg.contains(token));
    }

    @Test
    public void otherRepliesOrNoServerLeaveTheFlagUnset() {
        // Three cases must all leave the flag unset: a value that does not match, a reply without
        // the field, and a stopped server that refuses the connection.
        reply = "{\"" + Deobfuscator.getString(132) + "\": \"other\"}";
        assertFalse(register().contains(Deobfuscator.getString(134)));

        reply = "{}";
        assertFalse(register().contains(Deobfuscator.getString(134)));

        server.stop(0);
        assertFalse(register().contains(Deobfuscator.getString(134)));
    }

    @Test
    public void tokenRefreshStartsRegistration() {
        TokenRefreshListenerService service =
                Robolectric.buildService(TokenRefreshListenerService.class).create().get();

        service.onTokenRefresh();

        // getNextStartedService takes the oldest recorded start, so this is the first service that
        // the refresh started.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RegistrationService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void pushMessagesGoToNotificationsListenerService() {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the package limits the query to services declared in this app's manifest.
        Intent receive = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());

        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(receive, 0);

        // Requiring exactly one match catches a second service also claiming the receive action.
        assertEquals(1, services.size());
        assertEquals(NotificationsListenerService.class.getName(), services.get(0).serviceInfo.name);
    }
}
