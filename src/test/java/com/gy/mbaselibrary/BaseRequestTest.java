/*
 * Drives the app's request layer against three local MockWebServer instances and checks both what
 * goes on the wire and which callback each reply reaches. Host sends through HomeActivity.startNet
 * and records its netSuccess and netFail results by URL. Answers records the success and fail
 * calls of BaseNetRequest, RequestBuilder and the app's request classes. Before each test it
 * starts a plain http server, an https server whose certificate comes from a test root placed in
 * the JVM trust store, and an https server with a self-signed certificate; all three stop after
 * each test. The cases cover GET, form and JSON posts, error codes, refused connections, non-JSON
 * pages, TLS failures and replies arriving after a screen was destroyed.
 */
package com.gy.mbaselibrary;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseNetRequest;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.RequestBuilder;
import com.quanoto.yysdbd.AppHarness;
import com.quanoto.yysdbd.HomeActivity;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.GetVersionBean;
import com.quanoto.yysdbd.net.bean.LoginBean;
import com.quanoto.yysdbd.net.request.GetStsRequest;
import com.quanoto.yysdbd.net.request.GetVersionRequest;
import com.quanoto.yysdbd.net.request.LoginRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BaseRequestTest extends AppHarness {

    /** HomeActivity, which nothing opens, keeping what its startNet calls bring back by URL. */
    public static class Host extends HomeActivity {
        /**
         * Keyed by the url given to startNet. A value is the parsed bean or the failure exception,
         * so a later reply for the same URL replaces the earlier one.
         */
        final Map<String, Object> answers = new HashMap<>();

        void send(NetType type, String url, Class<?> clz) {
            // The value holds a space, Chinese text and &a=1. The assertions show it is sent as
            // one encoded value, not split into a second parameter.
            startNet(new BaseParams().addParams("kw", "词 汇&a=1").createParams(), type, url, clz);
        }

        @Override
        protected void netSuccess(String url, String finalurl, BaseBean bean, String raw, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
            answers.put(url, bean);
        }

        @Override
        protected void netFail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
            answers.put(url, e);
        }
    }

    /** A caller's own listener for the app's request classes. */
    static class Answers implements BaseRequest.ActivityResponseListener {
        final Map<String, Object> byUrl = new HashMap<>();

        @Override
        public void parseNetworkResponse(String url, String finalurl, List<String> cookies) {
        }

        @Override
        public <T> void success(String url, String finalurl, T data, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
            byUrl.put(url, data);
        }

        @Override
        public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
            byUrl.put(url, e);
        }
    }

    /**
     * A status 0 reply whose data parses as a UserBean with nickname 小明.
     */
    private static final String USER = "{\"statue\":0,\"message\":\"成功\",\"data\":{\"userid\":\"u1\",\"nickname\":\"小明\"}}";

    private final MockWebServer http = new MockWebServer();
    private final MockWebServer https = new MockWebServer();
    /**
     * Serves a self-signed certificate that is not in the trust store written by startServers.
     */
    private final MockWebServer untrusted = new MockWebServer();

    /** The https server's certificate, for localhost, comes from a root that this machine's trust store is set to. */
    @Before
    public void startServers() throws Exception {
        // certificateAuthority(0) lets root sign end certificates only, with no intermediate below
        // it.
        HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0).build();
        // Valid for the name localhost only, so a URL that uses the IP address fails the hostname
        // check.
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").signedBy(root).build();
        // The false argument makes the server speak TLS directly instead of behind a proxy tunnel.
        https.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        HeldCertificate selfSigned = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        untrusted.useHttps(new HandshakeCertificates.Builder().heldCertificate(selfSigned).build().sslSocketFactory(), false);
        // An in-memory PKCS12 store holding only root, written to a temp file because the
        // javax.net.ssl properties take a path and a password.
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("root", root.certificate());
        File store = File.createTempFile("trusted", ".p12");
        store.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(store)) {
            trusted.store(out, "trusted".toCharArray());
        }
        // These properties are read when the default trust manager is built, so the client accepts
        // the https server's certificate but not the self-signed one.
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "trusted");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // Port 0 lets the system pick a free port, and each URL is taken from its server
        // afterwards.
        http.start(InetAddress.getByName("127.0.0.1"), 0);
        https.start(InetAddress.getByName("127.0.0.1"), 0);
        untrusted.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stopServers() throws IOException {
        // Cleared so later tests in the same JVM don't see the temp store.
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
        http.shutdown();
        https.shutdown();
        untrusted.shutdown();
    }

    @Test
    public void startNetGetsFormPostsAndJsonPostsIntoTheBean() throws Exception {
        Host host = start(Host.class);
        // Two queued replies per server, one for each request sent to it; MockWebServer hands out
        // queued replies in order.
        http.enqueue(new MockResponse().setBody(USER));
        http.enqueue(new MockResponse().setBody(USER));
        https.enqueue(new MockResponse().setBody(USER));
        https.enqueue(new MockResponse().setBody(USER));
        String get = http.url("/get").toString();
        String form = http.url("/form").toString();
        String json = https.url("/json").toString();
        String body = https.url("/body").toString();

        // Each send is followed by takeRequest, which waits for that request to arrive, so
        // requests reach each server one at a time in the order their replies were queued.
        host.send(NetType.GET, get, LoginBean.class);
        RecordedRequest sent = http.takeRequest();
        host.send(NetType.POST, form, LoginBean.class);
        RecordedRequest posted = http.takeRequest();
        host.send(NetType.POST, json, LoginBean.class);
        // The https waits give up after ten seconds and return null, while the http waits block
        // until a request arrives.
        RecordedRequest jsonPosted = https.takeRequest(10, TimeUnit.SECONDS);
        Answers answers = new Answers();
        // A list is passed as the body; the last assertion expects it posted as the JSON array
        // ["词","汇"], not as key-value params.
        new BaseNetRequest(host, answers).baseNet(Arrays.asList("词", "汇"), null, NetType.POST, body, LoginBean.class);
        RecordedRequest bodyPosted = https.takeRequest(10, TimeUnit.SECONDS);
        // Replies come back asynchronously, so the assertions wait for three Host results and one
        // listener result.
        until(() -> host.answers.size() == 3 && answers.byUrl.size() == 1);

        for (String url : new String[]{get, form, json}) {
            LoginBean bean = (LoginBean) host.answers.get(url);
            assertEquals(0, bean.getStatue());
            assertEquals("小明", bean.getData().getNickname());
        }
        assertEquals("GET", sent.getMethod());
        assertEquals("词 汇&a=1", sent.getRequestUrl().queryParameter("kw"));
        // send does not add appid, nor channel in the form body, so these checks show that the
        // request layer adds them.
        assertEquals("YOUR_APP_ID", sent.getRequestUrl().queryParameter("appid"));
        // The http POST goes out form-encoded and the https POST as a JSON object, both from the
        // same send call.
        assertEquals("POST", posted.getMethod());
        assertTrue(posted.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertTrue(posted.getBody().readUtf8().contains("channel=YYSDBD_ANDROID"));
        assertTrue(jsonPosted.getHeader("Content-Type").startsWith("application/json"));
        JsonObject jsonBody = JsonParser.parseString(jsonPosted.getBody().readUtf8()).getAsJsonObject();
        assertEquals("词 汇&a=1", jsonBody.get("kw").getAsString());
        assertEquals("YOUR_APP_ID", jsonBody.get("appid").getAsString());
        assertEquals("[\"词\",\"汇\"]", bodyPosted.getBody().readUtf8());
    }

    @Test
    public void theAppsRequestClassesAnswerTheirListener() {
        HomeActivity home = start(HomeActivity.class);
        Answers answers = new Answers();
        new LoginRequest(home, answers).login(0, null, null, "basereq-login", null, null);
        new GetVersionRequest(home, answers).getversion();
        until(() -> answers.byUrl.size() == 2);

        // Listener results are keyed by the RequestAddress constants, so the lookups use those
        // constants.
        LoginBean login = (LoginBean) answers.byUrl.get(RequestAddress.URL_LOGIN);
        assertEquals(0, login.getStatue());
        // The returned user id must exist in the harness server's user map, which shows the login
        // reached that server.
        assertTrue(server.users.containsKey(login.getData().getUserid()));
        GetVersionBean version = (GetVersionBean) answers.byUrl.get(RequestAddress.URL_GETVERSION);
        assertEquals(0, version.getStatue());
        assertTrue(version.getData().getVcode() > 0);
    }

    @Test
    public void failuresComeBackThroughNetFailAndFailAndNotToAClosedScreen() throws Exception {
        Host host = start(Host.class);
        // A 500 reply that the test expects reported through netFail as an IOException rather than
        // parsed as a body.
        http.enqueue(new MockResponse().setResponseCode(500).setBody("oops"));
        String broken = http.url("/broken").toString();
        String refused;
        // The socket closes when the block ends, leaving a port that nothing listens on, so
        // requests to it are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            refused = "https://127.0.0.1:" + socket.getLocalPort() + "/json";
        }
        host.send(NetType.GET, broken, LoginBean.class);
        host.send(NetType.POST, refused, LoginBean.class);
        HomeActivity home = start(HomeActivity.class);
        Answers answers = new Answers();
        // Expected to fail with an IOException stored under URL_GETSTS.
        new GetStsRequest(home, answers).getSts("u", "t", "jpg", 0, "d");
        // A one-slot array, because the anonymous listener can only write through an effectively
        // final local.
        boolean[] onMainThread = new boolean[1];
        // updateImage with an empty map to the refused URL. The overridden fail records whether it
        // runs on the main looper and stores the error under "upload".
        RequestBuilder.build().setContext(home).setUrl(refused).setPara(new BaseParams().addParams("kw", "词").createParams()).setActivityResponseListener(new Answers() {
            @Override
            public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
                onMainThread[0] = Looper.myLooper() == Looper.getMainLooper();
                answers.byUrl.put("upload", e);
            }
        }).create().updateImage(new HashMap<>());
        // Four failures are expected: broken and refused for Host, and URL_GETSTS and "upload" for
        // Answers.
        until(() -> host.answers.size() == 2 && answers.byUrl.size() == 2);

        assertTrue(host.answers.get(broken) instanceof IOException);
        assertTrue(host.answers.get(refused) instanceof IOException);
        assertTrue(answers.byUrl.get(RequestAddress.URL_GETSTS) instanceof IOException);
        assertTrue(onMainThread[0]);

        // An HTML page served with status 200 must fail as JsonParseException for both GET and
        // POST, because the body is not JSON.
        String page = "<html><body>维护中</body></html>";
        http.enqueue(new MockResponse().setBody(page));
        https.enqueue(new MockResponse().setBody(page));
        String pageGet = http.url("/page").toString();
        String pagePost = https.url("/page").toString();
        host.send(NetType.GET, pageGet, LoginBean.class);
        host.send(NetType.POST, pagePost, LoginBean.class);
        until(() -> host.answers.size() == 4);
        assertTrue(host.answers.get(pageGet) instanceof JsonParseException);
        assertTrue(host.answers.get(pagePost) instanceof JsonParseException);

        https.enqueue(new MockResponse().setBody(USER));
        untrusted.enqueue(new MockResponse().setBody(USER));
        // The same https server reached by IP address. The certificate names only localhost, so
        // the peer is rejected as unverified.
        String otherName = https.url("/json").newBuilder().host("127.0.0.1").build().toString();
        // This server's self-signed certificate is not trusted, so the handshake itself fails.
        String notTrusted = untrusted.url("/json").toString();
        host.send(NetType.POST, otherName, LoginBean.class);
        host.send(NetType.POST, notTrusted, LoginBean.class);
        until(() -> host.answers.size() == 6);
        assertTrue(host.answers.get(otherName) instanceof SSLPeerUnverifiedException);
        assertTrue(host.answers.get(notTrusted) instanceof SSLHandshakeException);

        // A second fully set-up Host whose request is still in flight when it is destroyed.
        ActivityController<Host> closing = Robolectric.buildActivity(Host.class).setup();
        http.enqueue(new MockResponse().setBody(USER));
        http.enqueue(new MockResponse().setBody(USER));
        String late = http.url("/late").toString();
        closing.get().send(NetType.POST, late, LoginBean.class);
        closing.pause().stop().destroy();
        host.send(NetType.POST, late, LoginBean.class);
        // The live Host's reply for the same URL shows the server has answered, and idle(200) then
        // gives the destroyed Host's reply more time; its map must stay empty.
        until(() -> host.answers.containsKey(late));
        idle(200);
        assertTrue(closing.get().answers.isEmpty());
    }
}
