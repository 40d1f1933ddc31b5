/*
 * Runs lzsdk's calls over HTTPS against PlatformServer and compares each answer with the text that
 * answer() builds. The server starts once, with its KEY_STORE, before all tests and stops after
 * them. Because setOnlineEnv sets shared state, each test that depends on it sets it first. The
 * last two tests call HttpPoster and UrlConfig directly.
 */
package com.lannonia.sdk.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;

import platformserver.PlatformServer;

/** Part 2: lzsdk's calls against the platform server stand-in, reached through the hosts file. */
public class LzsdkTest {
    private static HttpsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves all tests of the class, so its state is shared between them.
        server = PlatformServer.start(PlatformServer.KEY_STORE);
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private static String answer(String host, String data) {
        // Expected body: code 1, the host that answered and the request JSON echoed as data,
        // ending in a newline; e.g. answer("h", "{}") gives {"code":1,"host":"h","data":{}} plus
        // the newline.
        return "{\"code\":1,\"host\":\"" + host + "\",\"data\":" + data + "}\n";
    }

    @Test
    public void callsOfEachGroupGetTheServersAnswer() throws Exception {
        // False selects the box-test host for every call that follows.
        lzsdk.setOnlineEnv(false);
        String sms = "{\"phone\":\"13800000000\"}";
        assertEquals(answer("box-test.platform.example", sms), lzsdk.sendSms(new JSONObject(sms)));
        String order = "{\"productId\":\"gold_60\",\"price\":6}";
        assertEquals(answer("box-test.platform.example", order), lzsdk.createOrder(new JSONObject(order)));
        String lobby = "{\"channel\":\"mi\"}";
        assertEquals(answer("box-test.platform.example", lobby), lzsdk.getLobbyGames(new JSONObject(lobby)));
    }

    @Test
    public void onlineEnvSwitchesToTheProductionHost() throws Exception {
        String name = "{\"nickName\":\"player\"}";
        lzsdk.setOnlineEnv(true);
        try {
            assertEquals(answer("box.platform.example", name), lzsdk.setNickName(new JSONObject(name)));
        } finally {
            lzsdk.setOnlineEnv(false);
        }
        // After the reset the same call is answered by the test host.
        assertEquals(answer("box-test.platform.example", name), lzsdk.setNickName(new JSONObject(name)));
    }

    @Test
    public void threeNon200AnswersGiveEmptyText() throws Exception {
        // postJson returns empty text for this path instead of throwing.
        assertEquals("", HttpPoster.postJson("https://box-test.platform.example/auth/none", new JSONObject("{\"a\":1}")));
    }

    @Test
    public void unknownKeyFailsAsIOException() {
        // An unknown key yields the text "err url", which is no usable address, so posting to it
        // fails with IOException.
        assertEquals("err url", UrlConfig.getInstance().getUrl("LOGIN"));
        assertThrows(IOException.class, () -> HttpPoster.postJson(UrlConfig.getInstance().getUrl("LOGIN"), new JSONObject()));
    }
}
