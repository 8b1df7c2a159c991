package com.gy.mbaselibrary;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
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

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        final Map<String, Object> answers = new HashMap<>();

        void send(NetType type, String url, Class<?> clz) {
            startNet(new BaseParams().addParams("kw", "词 汇").createParams(), type, url, clz);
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

    private static final String USER = "{\"statue\":0,\"message\":\"成功\",\"data\":{\"userid\":\"u1\",\"nickname\":\"小明\"}}";

    private final MockWebServer http = new MockWebServer();
    private final MockWebServer https = new MockWebServer();

    @Before
    public void startServers() throws IOException {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build();
        HandshakeCertificates certificates = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
        https.useHttps(certificates.sslSocketFactory(), false);
        http.start(InetAddress.getByName("127.0.0.1"), 0);
        https.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stopServers() throws IOException {
        http.shutdown();
        https.shutdown();
    }

    @Test
    public void startNetGetsFormPostsAndJsonPostsIntoTheBean() throws Exception {
        Host host = start(Host.class);
        http.enqueue(new MockResponse().setBody(USER));
        http.enqueue(new MockResponse().setBody(USER));
        https.enqueue(new MockResponse().setBody(USER));
        String get = http.url("/get").toString();
        String form = http.url("/form").toString();
        String json = https.url("/json").toString();

        host.send(NetType.GET, get, LoginBean.class);
        RecordedRequest sent = http.takeRequest();
        host.send(NetType.POST, form, LoginBean.class);
        RecordedRequest posted = http.takeRequest();
        host.send(NetType.POST, json, LoginBean.class);
        RecordedRequest jsonPosted = https.takeRequest();
        until(() -> host.answers.size() == 3);

        for (String url : new String[]{get, form, json}) {
            LoginBean bean = (LoginBean) host.answers.get(url);
            assertEquals(0, bean.getStatue());
            assertEquals("小明", bean.getData().getNickname());
        }
        assertEquals("GET", sent.getMethod());
        assertEquals("词 汇", sent.getRequestUrl().queryParameter("kw"));
        assertEquals("YOUR_APP_ID", sent.getRequestUrl().queryParameter("appid"));
        assertEquals("POST", posted.getMethod());
        assertTrue(posted.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertTrue(posted.getBody().readUtf8().contains("channel=YYSDBD_ANDROID"));
        assertTrue(jsonPosted.getHeader("Content-Type").startsWith("application/json"));
        JsonObject body = JsonParser.parseString(jsonPosted.getBody().readUtf8()).getAsJsonObject();
        assertEquals("词 汇", body.get("kw").getAsString());
        assertEquals("YOUR_APP_ID", body.get("appid").getAsString());
    }

    @Test
    public void theAppsRequestClassesAnswerTheirListener() {
        HomeActivity home = start(HomeActivity.class);
        Answers answers = new Answers();
        new LoginRequest(home, answers).login(0, null, null, "basereq-login", null, null);
        new GetVersionRequest(home, answers).getversion();
        until(() -> answers.byUrl.size() == 2);

        LoginBean login = (LoginBean) answers.byUrl.get(RequestAddress.URL_LOGIN);
        assertEquals(0, login.getStatue());
        assertTrue(server.users.containsKey(login.getData().getUserid()));
        GetVersionBean version = (GetVersionBean) answers.byUrl.get(RequestAddress.URL_GETVERSION);
        assertEquals(0, version.getStatue());
        assertTrue(version.getData().getVcode() > 0);
    }

    @Test
    public void failuresComeBackThroughNetFailAndFailAndNotToAClosedScreen() throws Exception {
        Host host = start(Host.class);
        http.enqueue(new MockResponse().setResponseCode(500).setBody("oops"));
        String broken = http.url("/broken").toString();
        String refused;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            refused = "https://127.0.0.1:" + socket.getLocalPort() + "/json";
        }
        host.send(NetType.GET, broken, LoginBean.class);
        host.send(NetType.POST, refused, LoginBean.class);
        HomeActivity home = start(HomeActivity.class);
        Answers answers = new Answers();
        new GetStsRequest(home, answers).getSts("u", "t", "jpg", 0, "d");
        until(() -> host.answers.size() == 2 && answers.byUrl.size() == 1);

        assertTrue(host.answers.get(broken) instanceof IOException);
        assertTrue(host.answers.get(refused) instanceof IOException);
        assertTrue(answers.byUrl.get(RequestAddress.URL_GETSTS) instanceof IOException);

        ActivityController<Host> closing = Robolectric.buildActivity(Host.class).setup();
        http.enqueue(new MockResponse().setBody(USER));
        http.enqueue(new MockResponse().setBody(USER));
        String late = http.url("/late").toString();
        closing.get().send(NetType.POST, late, LoginBean.class);
        closing.pause().stop().destroy();
        host.send(NetType.POST, late, LoginBean.class);
        until(() -> host.answers.containsKey(late));
        idle(200);
        assertTrue(closing.get().answers.isEmpty());
    }
}
