/*
 * Robolectric tests that SpiceLoggerAgent sends each logged event as an HTTP GET to the URL in the
 * log_server_url resource. A JDK HttpServer on localhost, at that URL's port and path, decodes
 * each query into a map and queues it. awaitEvents then collects the current session's events by
 * their SEQ value until the expected count arrives or 20 s pass. Each test stores a fresh session
 * id before init, so events resent from earlier tests are ignored.
 */
package in.veltafen.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import in.veltafen.linecarrace.R;
import in.veltafen.logger.impl.AndroidPlatformDependency;
import in.veltafen.logger.impl.AndroidStoreImpl;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpiceLoggerAgentTest {
    /**
     * The server's handler thread fills this queue and the test thread drains it, so it must be a
     * thread-safe blocking queue.
     */
    private final BlockingQueue<Map<String, String>> received = new LinkedBlockingQueue<Map<String, String>>();
    private Context context;
    private HttpServer server;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AndroidPlatformDependency platform = new AndroidPlatformDependency(context);
        AndroidStoreImpl store = new AndroidStoreImpl(context);
        // A session id of its own, so that events retried from other tests are told apart.
        store.setInteger("SESSION_" + platform.appVersion(), 1000 + (int) (System.nanoTime() % 1000000));
        // HINT and SKIP are the power names that the game-end event reports as POWERS beside its
        // counts.
        SpiceLoggerAgent.init(platform, store, "HINT", "SKIP");
    }

    @After
    public void stopServer() {
        // The port is freed immediately after each test, so the next test can bind it again.
        if (server != null) server.stop(0);
    }

    /** Serves the configured log URL on this machine and keeps each GET's parameters. */
    private void startServer() throws Exception {
        URI url = URI.create(context.getString(R.string.log_server_url));
        // Binding the configured URL's port lets the agent reach this server unchanged. A backlog
        // of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            Map<String, String> params = new HashMap<String, String>();
            params.put("method", exchange.getRequestMethod());
            // A split limit of 2 keeps any '=' inside a value, and each value is URL-decoded
            // before it is stored.
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
            }
            received.add(params);
            // A 200 status with -1 tells the client that no response body follows.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    /** The events of this session, by sequence number; events of earlier sessions are passed over. */
    private Map<String, Map<String, String>> awaitEvents(int count) throws InterruptedException {
        Map<String, Map<String, String>> bySeq = new HashMap<String, Map<String, String>>();
        // Polls in 100 ms steps. A repeated SEQ overwrites its earlier copy, so a resent event
        // counts once.
        long end = System.currentTimeMillis() + 20000;
        while (bySeq.size() < count && System.currentTimeMillis() < end) {
            Map<String, String> event = received.poll(100, TimeUnit.MILLISECONDS);
            // An event whose SESSION_ID differs from the agent's current sessionId came from an
            // earlier test and is dropped.
            if (event != null && event.get("SESSION_ID").equals("" + SpiceLoggerAgent.sessionId)) {
                bySeq.put(event.get("SEQ"), event);
            }
        }
        // The test fails here if fewer distinct SEQ values than count arrived before the deadline.
        assertEquals(count, bySeq.size());
        return bySeq;
    }

    private static void assertEvent(Map<String, String> event, String logName, String key, String value) {
        assertEquals("GET", event.get("method"));
        assertEquals(logName, event.get("LOG_NAME"));
        assertEquals(value, event.get(key));
    }

    @Test
    public void everyCallSendsItsEventAsAGetToTheLogServer() throws Exception {
        startServer();
        // The checks below expect these fifteen calls to send one event each, with SEQ 1 to 15 in
        // call order.
        SpiceLoggerAgent.internalLogNotifClicked("daily");
        SpiceLoggerAgent.appLaunched();
        SpiceLoggerAgent.logGameStart(Action.START, "mode2", null, "race", "1", null, true, "fr", null, null, null);
        SpiceLoggerAgent.logGameEnd(Action.LOOSE, "crash", "mode2", null, "race", "1", null, 30, 42, new int[] {3, 0}, null, null, null, 7);
        SpiceLoggerAgent.logChallengeStart(Action.CHALLENGE_START, "day5", "race", false, "hi", null, null, null);
        SpiceLoggerAgent.logChallengeEnd(Action.CHALLENGE_WIN, "won", "day5", "race", "9", 60, 90, null, null, null, null, 2);
        SpiceLoggerAgent.logSettings(true);
        SpiceLoggerAgent.logSettings(false, true);
        SpiceLoggerAgent.logSettings(false, false, true);
        SpiceLoggerAgent.logScreenEvent("home", "splash");
        SpiceLoggerAgent.logCustomEvent("Interstitial_requested", "x");
        SpiceLoggerAgent.logAchivement("novice", "first");
        SpiceLoggerAgent.internalLogNotifSent("daily");
        SpiceLoggerAgent.internalLogNotifReceived("daily");
        Thread.sleep(1100);
        SpiceLoggerAgent.appExit();

        Map<String, Map<String, String>> events = awaitEvents(15);
        assertEvent(events.get("1"), "LOG_NOTIFICATION", "NOTIF_ACTION", "CLICKED");
        // After a clicked notification, appLaunched is reported with DAILY, and the next game
        // start carries DAILY as its launch reason.
        assertEvent(events.get("2"), "LOG_EVENT", "EVENT_DATA", "DAILY");
        assertEvent(events.get("3"), "LOG_GAME_PLAY", "LAUNCH_REASON", "DAILY");
        // Values are sent upper-cased: the boolean true becomes ON and "fr" becomes FR.
        assertEquals("ON", events.get("3").get("SOUND"));
        assertEquals("FR", events.get("3").get("LANG"));
        // The counts array {3, 0} is joined as "3,0".
        assertEvent(events.get("4"), "LOG_GAME_PLAY", "POWERS_COUNT", "3,0");
        assertEquals("HINT,SKIP", events.get("4").get("POWERS"));
        assertEquals("42", events.get("4").get("SCORE"));
        assertEvent(events.get("5"), "LOG_GAME_PLAY", "MODE", "CHALLENGE");
        assertEquals("HI", events.get("5").get("LANG"));
        assertEvent(events.get("6"), "LOG_GAME_PLAY", "LEVEL_DATA", "9");
        // A true argument in first, second or third place shows as SETTING_NOTIF, SETTING_BGMUSIC
        // or SETTING_PUSH set to ON.
        assertEvent(events.get("7"), "LOG_SETTINGS", "SETTING_NOTIF", "ON");
        assertEvent(events.get("8"), "LOG_SETTINGS", "SETTING_BGMUSIC", "ON");
        assertEvent(events.get("9"), "LOG_SETTINGS", "SETTING_PUSH", "ON");
        assertEvent(events.get("10"), "LOG_SCREEN", "SCREEN_DATA", "SPLASH");
        assertEvent(events.get("11"), "LOG_EVENT", "EVENT_NAME", "INTERSTITIAL_REQUESTED");
        assertEvent(events.get("12"), "LOG_ACHIEVEMENT", "ACH_NAME", "NOVICE");
        assertEvent(events.get("13"), "LOG_NOTIFICATION", "NOTIF_ACTION", "SENT");
        assertEvent(events.get("14"), "LOG_NOTIFICATION", "NOTIF_ACTION", "RECEIVED");
        assertEvent(events.get("15"), "LOG_EVENT", "EVENT_NAME", "GAME_EXIT");
        // APP_NAME is the app_name resource upper-cased, and with no tag stored AB_TAG is the
        // store's default.
        assertEquals("LINE CAR RACE", events.get("15").get("APP_NAME"));
        assertEquals("DEFAULT", events.get("15").get("AB_TAG"));
    }

    @Test
    public void anEventThatFailedToSendIsSentAgainOnTheNextPass() throws Exception {
        // No server is listening yet, so sending this event fails.
        SpiceLoggerAgent.logCustomEvent("while_down", "lost");
        Thread.sleep(1000);
        startServer();
        SpiceLoggerAgent.logCustomEvent("while_up", "sent");
        Map<String, Map<String, String>> events = awaitEvents(2);
        // The failed event keeps SEQ 1 and arrives after the server starts, and the new event gets
        // SEQ 2.
        assertEquals("WHILE_DOWN", events.get("1").get("EVENT_NAME"));
        assertTrue(events.containsKey("2"));
    }
}
