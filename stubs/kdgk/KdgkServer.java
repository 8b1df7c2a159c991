/*
 * Stand-in for the app's backend: the "kdgk" API that RequestAddress.URL_BASE points at (accounts, the
 * SMS gateway, membership and orders, the question bank, practices, wrong-answer log, favourites, notes,
 * vocabulary, agreements, feedback and usage pings). The real server cannot be reached here, so this one
 * keeps the same endpoints, parameters and reply shapes (the envelope {statue, message, total, data})
 * with real state in memory, over the JDK's own HTTP server on 127.0.0.1. Static data (knowledge points,
 * papers, questions, words, agreements, prices, QQ info, version record) comes from stubs/kdgk/data.json.
 *
 * Not the real thing in these ways: the SMS "gateway" prints the code on the console (and keeps it in
 * smsCodes); WeChat login takes the auth code itself as the WeChat identity, as there is no WeChat to
 * exchange it with; orders are recorded with their pay fields but no payment ever completes, so nobody
 * becomes a member through this server; activation codes are always refused.
 *
 * In-process: KdgkServer s = KdgkServer.start(0); ... s.port() ... s.stop();
 * From the shell (project root): mvn -q compile exec:java -Dexec.mainClass=kdgk.KdgkServer -Dexec.args=8080
 * The app reaches it with -Dkdgk.base=http://127.0.0.1:PORT/kdgk (read by RequestAddress).
 */
package kdgk;

import com.gy.mbaselibrary.utils.IMSCodec;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class KdgkServer {

    /** Key the app encrypts the phone with before sendSms (LoginActivity.sendCode). */
    public static final String PHONE_KEY = "YOUR_PHONE_KEY";
    /** Questions in a practice made from a knowledge point. */
    public static final int LIANXI_TISHU = 10;
    /** Favourite kinds, as in ShoucangBean.leixing. */
    static final int LEIXING_CIHUI = 8, LEIXING_TI = 20;

    /** A user account. Fields are plain state; a test may change them directly. */
    public static class User {
        public int id;
        public String userid, token, nickname, headimage = "";
        public String phone, openid, username;
        public long createtime, logintime, prelogintime;
        /** End of membership in ms; 0 = never a member. No endpoint changes it. */
        public long vipendtime;
    }

    /** A practice ("lianxi") and the answers given in it. */
    public static class Lianxi {
        public int id;
        public String lianxiid, lianximingcheng, createuserid, createusernickname, shijuanid;
        public int type, duishu;
        public boolean isfinish;
        public long createtime;
        public Long finishtime;
        public final List<String> tiids = new ArrayList<>();
        public final Map<String, Answer> answers = new HashMap<>();
    }

    public static class Answer {
        public int id;
        public String guanlianid, wodedaan;
        public long yongshi;
        /** The wrong-answer line this answer was counted in, if it was wrong. */
        public Cuoti cuoti;
    }

    /** One line of the wrong-answer log: a user's wrong answers to one question on one day. */
    public static class Cuoti {
        public int id;
        public String cuotiid, userid, tiid, datestr, wodedaan;
        public long usertime;
        public int count;
    }

    /** A favourite question (leixing 20) or word (leixing 8). */
    public static class Shoucang {
        public int id;
        public String shoucangid, userid, targetid, datestr;
        public int leixing;
    }

    public static class Biji {
        public int id;
        public String bijiid, userid, content, targetid;
        public Integer leixing;
        public long createtime;
    }

    public static class Order {
        public String orderid, userid, priceid, prepayId, nonceStr, timeStamp, sign;
        public int price;
        public long createtime;
        public boolean paid;
    }

    // ---- static data (from data.json) ----
    private final JsonObject data;
    private final JsonObject pointRoot;
    private final Map<String, JsonObject> points = new HashMap<>();
    private final Map<String, String> pointParent = new HashMap<>();
    private final Map<String, JsonObject> questions = new LinkedHashMap<>();
    private final Map<String, JsonObject> papers = new LinkedHashMap<>();
    private final Map<String, JsonObject> cihuis = new LinkedHashMap<>();
    private final Map<String, int[]> cihuiCounts = new HashMap<>();
    private JsonObject version;

    // ---- state ----
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** Phone → last SMS code sent and not yet used. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, Lianxi> lianxis = new LinkedHashMap<>();
    /** Key userid|tiid|datestr. */
    public final Map<String, Cuoti> cuotis = new LinkedHashMap<>();
    /** Key userid|tiid. */
    public final Map<String, Shoucang> tiShoucangs = new LinkedHashMap<>();
    /** Key userid|cihuiid. */
    public final Map<String, Shoucang> cihuiShoucangs = new LinkedHashMap<>();
    /** Keys userid|cihuiid. */
    public final Set<String> zhangwo = new HashSet<>();
    public final Map<String, Biji> bijis = new LinkedHashMap<>();
    /** Last answer per userid|tiid given outside practices (tiFBTiku/daTi). */
    public final Map<String, Answer> tiAnswers = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Map<String, Object>> feedbacks = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> pings = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> errors = new CopyOnWriteArrayList<>();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private int seq;

    interface Handler {
        Reply handle(Params p) throws Exception;
    }

    private static class Route {
        final String method;
        final Handler handler;

        Route(String method, Handler handler) {
            this.method = method;
            this.handler = handler;
        }
    }

    /** The reply envelope. */
    static class Reply {
        int statue;
        String message = "";
        int total;
        Object data;
    }

    static class Params {
        final Map<String, String> map = new HashMap<>();

        String get(String k) {
            String v = map.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !get(k).isEmpty();
        }

        int getInt(String k, int def) {
            try {
                return Integer.parseInt(get(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long getLong(String k, long def) {
            try {
                return Long.parseLong(get(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        boolean getBool(String k) {
            return "true".equalsIgnoreCase(get(k)) || "1".equals(get(k));
        }
    }

    // =====================================================================================
    // start / stop

    public static KdgkServer start(int port) throws IOException {
        return new KdgkServer(port, loadData());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        KdgkServer server = start(port);
        System.out.println("kdgk stand-in server on http://127.0.0.1:" + server.port() + "/kdgk");
    }

    /**
     * Replaces the version record that version/getversion returns (data.json has the app's own
     * versionCode 4, so no update shows by default).
     */
    public synchronized void setVersion(int vcode, String downloadurl, boolean isfocuse) {
        version = new JsonObject();
        version.addProperty("vcode", vcode);
        version.addProperty("downloadurl", downloadurl);
        version.addProperty("isfocuse", isfocuse);
    }

    static JsonObject loadData() throws IOException {
        Path file = Paths.get("stubs", "kdgk", "data.json");
        if (Files.exists(file)) {
            return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        InputStream in = KdgkServer.class.getResourceAsStream("data.json");
        if (in == null) {
            throw new IOException("data.json not found: run from the project root or put stubs/ on the class path");
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private KdgkServer(int port, JsonObject data) throws IOException {
        this.data = data;
        pointRoot = data.getAsJsonObject("points");
        indexPoints(pointRoot, null);
        for (JsonElement e : data.getAsJsonArray("papers")) {
            papers.put(s(e.getAsJsonObject(), "shijuanid"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("questions")) {
            questions.put(s(e.getAsJsonObject(), "tiid"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("cihuis")) {
            cihuis.put(s(e.getAsJsonObject(), "cihuiid"), e.getAsJsonObject());
            cihuiCounts.put(s(e.getAsJsonObject(), "cihuiid"), new int[3]);
        }
        // Question counts per word: national civil-service papers, other civil-service papers, public-institution papers
        for (JsonObject q : questions.values()) {
            JsonObject paper = papers.get(s(q, "shijuanid"));
            int kind = paper == null ? -1 : "syzc".equals(s(paper, "shijuanleixing")) ? 2 : "国家".equals(s(paper, "diqu")) ? 0 : 1;
            for (JsonElement c : q.getAsJsonArray("cihuiids")) {
                int[] counts = cihuiCounts.get(c.getAsString());
                if (counts != null && kind >= 0) {
                    counts[kind]++;
                }
            }
        }
        version = data.getAsJsonObject("version");
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    private void indexPoints(JsonObject node, String parent) {
        String id = s(node, "pointid");
        points.put(id, node);
        if (parent != null) {
            pointParent.put(id, parent);
        }
        if (node.has("points")) {
            for (JsonElement c : node.getAsJsonArray("points")) {
                indexPoints(c.getAsJsonObject(), id);
            }
        }
    }

    // =====================================================================================
    // HTTP

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Reply reply;
        try {
            String path = ex.getRequestURI().getRawPath();
            Route route = path.startsWith("/kdgk/") ? routes.get(path.substring("/kdgk/".length())) : null;
            if (route == null) {
                code = 404;
                reply = err("接口不存在");
            } else if (!route.method.equals(ex.getRequestMethod())) {
                code = 405;
                reply = err("请求方式错误");
            } else {
                Params p = new Params();
                parseForm(ex.getRequestURI().getRawQuery(), p.map);
                byte[] body = ex.getRequestBody().readAllBytes();
                if (body.length > 0) {
                    String text = new String(body, StandardCharsets.UTF_8);
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    if (type != null && type.contains("json")) {
                        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                            if (!e.getValue().isJsonNull()) {
                                p.map.put(e.getKey(), e.getValue().isJsonPrimitive()
                                        ? e.getValue().getAsString() : e.getValue().toString());
                            }
                        }
                    } else {
                        parseForm(text, p.map);
                    }
                }
                synchronized (this) {
                    reply = route.handler.handle(p);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            code = 500;
            reply = err("服务器错误");
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void get(String path, Handler h) {
        routes.put(path, new Route("GET", h));
    }

    private void post(String path, Handler h) {
        routes.put(path, new Route("POST", h));
    }

    static Reply ok(Object data) {
        Reply r = new Reply();
        r.data = data;
        return r;
    }

    static Reply err(String message) {
        Reply r = new Reply();
        r.statue = 2;
        r.message = message;
        return r;
    }

    /** statue 1: the app goes back to the login screen. */
    static Reply relogin() {
        Reply r = new Reply();
        r.statue = 1;
        r.message = "登录已失效，请重新登录";
        return r;
    }

    static Reply page(List<?> all, Params p) {
        int page = Math.max(1, p.getInt("page", 1));
        int size = Math.max(1, p.getInt("size", 20));
        int from = Math.min(all.size(), (page - 1) * size);
        Reply r = ok(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        r.total = all.size();
        return r;
    }

    static Reply list(List<?> all) {
        Reply r = ok(all);
        r.total = all.size();
        return r;
    }

    /** The user whose userid and token both match, or null. */
    private User auth(Params p) {
        User u = users.get(p.get("userid"));
        return u != null && u.token != null && u.token.equals(p.get("token")) ? u : null;
    }

    // =====================================================================================
    // endpoints

    private void registerRoutes() {
        // ---- account ----
        post("user/sendSms", p -> {
            // The app escapes the cipher by hand (% + space) before the form encoder escapes it again.
            String cipher = URLDecoder.decode(p.get("phone").replace("+", "%2B"), StandardCharsets.UTF_8);
            String phone;
            try {
                phone = IMSCodec.decrypt(cipher, PHONE_KEY);
            } catch (RuntimeException e) {
                phone = null;
            }
            if (phone == null || !phone.matches("1\\d{10}")) {
                return err("手机号格式错误");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("[kdgk sms] phone " + phone + " code " + code);
            Reply r = ok(null);
            r.message = "验证码已发送";
            return r;
        });
        post("user/smsloginnew", p -> {
            String phone = p.get("phone");
            if (!p.has("code") || !p.get("code").equals(smsCodes.get(phone))) {
                return err("验证码错误");
            }
            smsCodes.remove(phone);
            User u = findUser(x -> phone.equals(x.phone));
            boolean isnew = u == null;
            if (isnew) {
                u = newUser("用户" + phone.substring(phone.length() - 4));
                u.phone = phone;
            }
            return ok(login(u, isnew));
        });
        post("user/login", p -> {
            String logintype = p.get("logintype");
            if ("2".equals(logintype)) {
                for (JsonElement e : data.getAsJsonArray("admins")) {
                    JsonObject a = e.getAsJsonObject();
                    if (s(a, "username").equals(p.get("username")) && s(a, "password").equals(p.get("password"))) {
                        User u = findUser(x -> s(a, "username").equals(x.username));
                        boolean isnew = u == null;
                        if (isnew) {
                            u = newUser(s(a, "nickname"));
                            u.username = s(a, "username");
                        }
                        Reply r = ok(login(u, isnew));
                        r.message = "登录成功";
                        return r;
                    }
                }
                return err("用户名或密码错误");
            } else if ("0".equals(logintype)) {
                String openid = p.get("code");
                if (openid.isEmpty()) {
                    return err("微信授权失败");
                }
                User u = findUser(x -> openid.equals(x.openid));
                boolean isnew = u == null;
                if (isnew) {
                    u = newUser("微信用户");
                    u.openid = openid;
                }
                Reply r = ok(login(u, isnew));
                r.message = "登录成功";
                return r;
            }
            return err("不支持的登录方式");
        });
        post("user/isvip", p -> {
            User u = auth(p);
            if (u == null) {
                return relogin();
            }
            long now = System.currentTimeMillis();
            Map<String, Object> d = m("isvip", u.vipendtime > now, "currenttime", now);
            if (u.vipendtime > 0) {
                d.put("vip", m("endtime", u.vipendtime));
            }
            return ok(d);
        });
        post("user/updateNickname", p -> {
            User u = auth(p);
            if (u == null) {
                return relogin();
            }
            if (!p.has("nickname")) {
                return err("请输入昵称");
            }
            u.nickname = p.get("nickname");
            return ok(userBean(u, false));
        });

        // ---- membership ----
        get("price/pricelist", p -> list(jsonList(data.getAsJsonArray("prices"))));
        post("order/createorder", p -> {
            User u = auth(p);
            if (u == null) {
                return relogin();
            }
            JsonObject price = null;
            for (JsonElement e : data.getAsJsonArray("prices")) {
                if (s(e.getAsJsonObject(), "priceid").equals(p.get("priceid"))) {
                    price = e.getAsJsonObject();
                }
            }
            if (price == null) {
                return err("价格不存在");
            }
            JsonObject pay = data.getAsJsonObject("pay");
            Order o = new Order();
            o.orderid = newId("O");
            o.userid = u.userid;
            o.priceid = s(price, "priceid");
            o.price = price.get("price").getAsInt();
            o.createtime = System.currentTimeMillis();
            // The prepay id is random hex made up here, whereas in WeChat Pay a prepay id is
            // issued by WeChat's unified-order API, so this one names no order that WeChat knows
            // of.
            o.prepayId = "wx" + hex(14);
            o.nonceStr = hex(16);
            o.timeStamp = String.valueOf(o.createtime / 1000);
            // WeChat's app-pay signature: the sorted fields and the merchant key, MD5, upper case
            o.sign = md5("appid=" + s(pay, "appId") + "&noncestr=" + o.nonceStr + "&package=Sign=WXPay&partnerid="
                    + s(pay, "partnerId") + "&prepayid=" + o.prepayId + "&timestamp=" + o.timeStamp
                    + "&key=" + s(pay, "key")).toUpperCase();
            orders.put(o.orderid, o);
            return ok(m("appId", s(pay, "appId"), "partnerId", s(pay, "partnerId"), "prepayId", o.prepayId,
                    "nonceStr", o.nonceStr, "timeStamp", o.timeStamp, "sign", o.sign));
        });
        post("code/usecode", p -> auth(p) == null ? relogin() : err("激活码无效"));
        get("version/getversion", p -> ok(version));

        // ---- misc ----
        get("app/getQQqun", p -> ok(data.getAsJsonObject("qq")));
        for (String kind : new String[]{"newUser", "liveUser", "upApp"}) {
            post("app/" + kind, p -> {
                pings.add(m("type", kind, "appid", p.get("appid"), "channel", p.get("channel"), "time", System.currentTimeMillis()));
                return ok(null);
            });
        }
        post("error/addError", p -> {
            errors.add(m("errorstr", p.get("errorstr"), "model", p.get("model"), "brand", p.get("brand"),
                    "systemversion", p.get("systemversion"), "vname", p.get("vname"), "time", System.currentTimeMillis()));
            return ok(null);
        });
        get("xieyi/getByAppAndLeixing", p -> {
            for (JsonElement e : data.getAsJsonArray("xieyis")) {
                JsonObject x = e.getAsJsonObject();
                if (String.valueOf(x.get("xieyileixing").getAsInt()).equals(p.get("xieyileixing"))) {
                    JsonObject r = x.deepCopy();
                    r.addProperty("appid", p.get("appid"));
                    r.addProperty("appname", "言语速对宝典");
                    return ok(r);
                }
            }
            return err("协议不存在");
        });
        post("callback/addCallback2", p -> {
            User u = auth(p);
            if (u == null) {
                return relogin();
            }
            if (!p.has("content")) {
                return err("请输入反馈内容");
            }
            feedbacks.add(m("userid", u.userid, "content", p.get("content"), "appname", p.get("appname"),
                    "time", System.currentTimeMillis()));
            return ok(null);
        });

        // ---- home, knowledge points, papers ----
        get("tiFBTiku/getYyljData", p -> ok(m("shijuanCount", papers.size(), "tiCount", questions.size(), "cihuiCount", cihuis.size())));
        get("tiKeypoint/getTiPoints", p -> {
            JsonObject node = points.get(p.get("pointid"));
            if (node == null) {
                return err("知识点不存在");
            }
            return list(pointChildren(node));
        });
        get("shijuan/getShijuanDiqu", p -> {
            List<Object> out = new ArrayList<>();
            int id = 0;
            for (JsonElement e : data.getAsJsonArray("regions")) {
                JsonObject d = e.getAsJsonObject();
                id++;
                if (s(d, "shijuanleixing").equals(p.get("shijuanleixing"))) {
                    int count = 0;
                    for (JsonObject paper : papers.values()) {
                        if (s(paper, "diqu").equals(s(d, "diquname")) && s(paper, "shijuanleixing").equals(s(d, "shijuanleixing"))) {
                            count++;
                        }
                    }
                    out.add(m("id", id, "shijuandiquid", s(d, "shijuandiquid"), "diquname", s(d, "diquname"),
                            "shijuanleixing", s(d, "shijuanleixing"), "shijuanshuliang", count, "hasluru", count > 0,
                            "lurushijian", d.get("lurushijian").getAsLong()));
                }
            }
            return list(out);
        });
        get("shijuan/getShijuanByDiqu", p -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject paper : papers.values()) {
                if (s(paper, "diqu").equals(p.get("diqu")) && s(paper, "shijuanleixing").equals(p.get("shijuanleixing"))) {
                    found.add(paper);
                }
            }
            found.sort(Comparator.comparingInt((JsonObject x) -> -x.get("nianfen").getAsInt()));
            List<Object> out = new ArrayList<>();
            for (JsonObject paper : found) {
                out.add(m("id", indexOf(papers, s(paper, "shijuanid")), "shijuanid", s(paper, "shijuanid"),
                        "mingcheng", s(paper, "mingcheng"), "nianfen", paper.get("nianfen").getAsInt(),
                        "tishu", paperQuestions(s(paper, "shijuanid")).size(), "diqu", s(paper, "diqu"),
                        "laiyuan", s(paper, "laiyuan"), "hasyylj", true));
            }
            return page(out, p);
        });

        // ---- practices ----
        post("lianxi/addLianxi", p -> {
            User u = auth(p);
            if (u == null) {
                return relogin();
            }
            Lianxi l = new Lianxi();
            l.type = p.getInt("type", -1);
            if (l.type == 0) {
                String pointid = "";
                for (String k : new String[]{"pointid1", "pointid2", "pointid3", "pointid4"}) {
                    if (p.has(k)) {
                        pointid = p.get(k);
                    }
                }
                if (!points.containsKey(pointid)) {
                    return err("知识点不存在");
                }
                List<String> ids = new ArrayList<>();
                for (JsonObject q : questions.values()) {
                    if (under(s(q, "pointid"), pointid)) {
                        ids.add(s(q, "tiid"));
                    }
                }
                if (ids.isEmpty()) {
                    return err("该知识点暂无题目");
                }
                Collections.shuffle(ids, random);
                l.tiids.addAll(ids.subList(0, Math.min(LIANXI_TISHU, ids.size())));
                l.lianximingcheng = pointPath(pointid);
            } else if (l.type == 1) {
                JsonObject paper = papers.get(p.get("shijuanid"));
                if (paper == null) {
                    return err("试卷不存在");
                }
                l.tiids.addAll(paperQuestions(s(paper, "shijuanid")));
                if (l.tiids.isEmpty()) {
                    return err("该试卷暂无题目");
                }
                l.shijuanid = s(paper, "shijuanid");
                l.lianximingcheng = s(paper, "mingcheng");
            } else {
                return err("练习类型错误");
            }
            l.id = ++seq;
            l.lianxiid = newId("L");
            l.createuserid = u.userid;
            l.createusernickname = u.nickname;
            l.createtime = System.currentTimeMillis();
            lianxis.put(l.lianxiid, l);
            return ok(lianxiBean(l, null));
        });
        get("lianxi/getLianxiTi", p -> {
            Lianxi l = lianxis.get(p.get("lianxiid"));
            if (l == null || !l.createuserid.equals(p.get("userid"))) {
                return err("练习不存在");
            }
            return ok(lianxiBean(l, users.get(l.createuserid)));
        });
        post("lianxi/daTi", p -> {
            User u = auth(p);
            if (u == null) {
                return relogin();
            }
            Lianxi l = lianxis.get(p.get("lianxiid"));
            if (l == null || !l.createuserid.equals(u.userid)) {
                return err("练习不存在");
            }
            if (l.isfinish) {
                return err("练习已交卷");
            }
            if (!l.tiids.contains(p.get("tiid"))) {
                return err("题目不存在");
            }
            String wodedaan = p.get("wodedaan").toUpperCase();
            if (!wodedaan.matches("[A-D]+")) {
                return err("请选择答案");
            }
            JsonObject q = questions.get(p.get("tiid"));
            Answer a = l.answers.get(s(q, "tiid"));
            if (a == null) {
                a = new Answer();
                a.id = ++seq;
                a.guanlianid = newId("G");
                l.answers.put(s(q, "tiid"), a);
            }
            withdrawCuoti(a);
            a.wodedaan = wodedaan;
            a.yongshi = p.getLong("yongshi", 0);
            a.cuoti = correct(q, wodedaan) ? null : logCuoti(u, q, wodedaan, a.yongshi);
            return ok(m("id", a.id, "guanlianid", a.guanlianid, "lianxiid", l.lianxiid, "tiid", s(q, "tiid"),
                    "createuserid", u.userid, "zhengquedaan", s(q, "daan"), "wodedaan", a.wodedaan, "usertime", a.yongshi));
        });
        post("lianxi/jiaojuan", p -> {
            User u = auth(p);
            if (u == null) {
                return relogin();
            }
            Lianxi l = lianxis.get(p.get("lianxiid"));
            if (l == null || !l.createuserid.equals(u.userid)) {
                return err("练习不存在");
            }
            if (!l.isfinish) {
                l.isfinish = true;
                l.finishtime = System.currentTimeMillis();
                l.duishu = 0;
                for (Map.Entry<String, Answer> e : l.answers.entrySet()) {
                    if (correct(questions.get(e.getKey()), e.getValue().wodedaan)) {
                        l.duishu++;
                    }
                }
            }
            return ok(lianxiBean(l, null));
        });
        get("lianxi/getLianxiLiebiao", p -> {
            List<Lianxi> found = new ArrayList<>();
            for (Lianxi l : lianxis.values()) {
                if (l.createuserid.equals(p.get("userid")) && String.valueOf(l.type).equals(p.get("type"))) {
                    found.add(l);
                }
            }
            found.sort(Comparator.comparingInt((Lianxi l) -> -l.id));
            List<Object> out = new ArrayList<>();
            for (Lianxi l : found) {
                out.add(lianxiBean(l, null));
            }
            return page(out, p);
        });
        post("lianxi/deleteLianxiLiebiao", p -> {
            User u = auth(p);
            if (u == null) {
                return relogin();
            }
            String[] ids;
            try {
                ids = gson.fromJson(p.get("lianxiidstr"), String[].class);
            } catch (RuntimeException e) {
                ids = null;
            }
            if (ids == null) {
                return err("请选择要删除的练习");
            }
            List<String> deleted = new ArrayList<>();
            for (String id : ids) {
                Lianxi l = lianxis.get(id);
                if (l != null && l.createuserid.equals(u.userid)) {
                    lianxis.remove(id);
                    deleted.add(id);
                }
            }
            return list(deleted);
        });

        // ---- question bank ----
        get("tiFBTiku/getTiData", p -> {
            JsonObject q = questions.get(p.get("tiid"));
            if (q == null) {
                return err("题目不存在");
            }
            User u = users.get(p.get("userid"));
            Map<String, Object> ti = tiBean(q, u, null);
            int bijicount = 0;
            for (Biji b : bijis.values()) {
                if (u != null && b.userid.equals(u.userid) && s(q, "tiid").equals(b.targetid)) {
                    bijicount++;
                }
            }
            ti.put("bijicount", bijicount);
            List<Object> cs = new ArrayList<>();
            for (JsonElement c : q.getAsJsonArray("cihuiids")) {
                cs.add(cihuiBean(cihuis.get(c.getAsString()), u, false));
            }
            ti.put("cihuis", cs);
            return ok(ti);
        });
        get("tiFBTiku/getZuotiInfo", p -> {
            JsonObject q = questions.get(p.get("tiid"));
            return q == null ? err("题目不存在") : ok(tiBean(q, users.get(p.get("userid")), null));
        });
        get("tiFBTiku/getTiByCihui", p -> {
            if (!cihuis.containsKey(p.get("cihuiid"))) {
                return err("词汇不存在");
            }
            User u = users.get(p.get("userid"));
            List<Object> out = new ArrayList<>();
            for (JsonObject q : questions.values()) {
                for (JsonElement c : q.getAsJsonArray("cihuiids")) {
                    if (c.getAsString().equals(p.get("cihuiid"))) {
                        out.add(tiBean(q, u, null));
                    }
                }
            }
            return list(out);
        });
        post("tiFBTiku/daTi", p -> {
            User u = auth(p);
            if (u == null) {
                return relogin();
            }
            JsonObject q = questions.get(p.get("tiid"));
            if (q == null) {
                return err("题目不存在");
            }
            String wodedaan = p.get("wodedaan").toUpperCase();
            if (!wodedaan.matches("[A-D]+")) {
                return err("请选择答案");
            }
            Answer a = new Answer();
            a.id = ++seq;
            a.wodedaan = wodedaan;
            a.yongshi = p.getLong("yongshi", 0);
            withdrawCuoti(tiAnswers.put(u.userid + "|" + s(q, "tiid"), a));
            a.cuoti = correct(q, wodedaan) ? null : logCuoti(u, q, wodedaan, a.yongshi);
            Map<String, Object> ti = tiBean(q, u, wodedaan);
            ti.put("yongshi", a.yongshi);
            return ok(ti);
        });
        get("tiCuoti/getCuotiDate", p -> {
            Map<String, Integer> byDate = new HashMap<>();
            for (Cuoti c : cuotis.values()) {
                if (c.userid.equals(p.get("userid"))) {
                    byDate.merge(c.datestr, 1, Integer::sum);
                }
            }
            List<String> dates = new ArrayList<>(byDate.keySet());
            dates.sort(Comparator.reverseOrder());
            List<Object> out = new ArrayList<>();
            for (String d : dates) {
                out.add(m("datestr", d, "count", byDate.get(d), "createuserid", p.get("userid")));
            }
            return page(out, p);
        });
        get("tiFBTiku/getCuotiByDate", p -> {
            User u = users.get(p.get("userid"));
            List<Object> out = new ArrayList<>();
            for (Cuoti c : cuotis.values()) {
                if (c.userid.equals(p.get("userid")) && c.datestr.equals(p.get("datestr"))) {
                    out.add(tiBean(questions.get(c.tiid), u, null));
                }
            }
            return list(out);
        });
        post("tiFBTiku/shoucangTi", p -> {
            User u = auth(p);
            if (u == null) {
                return relogin();
            }
            JsonObject q = questions.get(p.get("tiid"));
            if (q == null) {
                return err("题目不存在");
            }
            return ok(setShoucang(tiShoucangs, u, s(q, "tiid"), LEIXING_TI, p.getBool("sfshoucang")));
        });
        get("tiFBTiku/getShoucangDate", p -> {
            Map<String, Integer> byDate = new HashMap<>();
            for (Shoucang sc : tiShoucangs.values()) {
                if (sc.userid.equals(p.get("userid"))) {
                    byDate.merge(sc.datestr, 1, Integer::sum);
                }
            }
            List<String> dates = new ArrayList<>(byDate.keySet());
            dates.sort(Comparator.reverseOrder());
            List<Object> out = new ArrayList<>();
            for (String d : dates) {
                out.add(m("datestr", d, "count", byDate.get(d), "userid", p.get("userid"), "leixing", LEIXING_TI,
                        "yishoucang", true));
            }
            return page(out, p);
        });
        get("tiFBTiku/getShoucangTiByDate", p -> {
            User u = users.get(p.get("userid"));
            List<Object> out = new ArrayList<>();
            for (Shoucang sc : tiShoucangs.values()) {
                if (sc.userid.equals(p.get("userid")) && sc.datestr.equals(p.get("datestr"))) {
                    out.add(tiBean(questions.get(sc.targetid), u, null));
                }
            }
            return list(out);
        });

        // ---- notes ----
        get("biji/getBijiLiebiao", p -> {
            List<Biji> found = new ArrayList<>();
            for (Biji b : bijis.values()) {
                if (b.userid.equals(p.get("userid")) && (!p.has("targetid") || p.get("targetid").equals(b.targetid))) {
                    found.add(b);
                }
            }
            found.sort(Comparator.comparingInt((Biji b) -> -b.id));
            List<Object> out = new ArrayList<>();
            for (Biji b : found) {
                out.add(bijiBean(b));
            }
            return page(out, p);
        });
        post("biji/addBiji", p -> {
            User u = auth(p);
            if (u == null) {
                return relogin();
            }
            if (!p.has("content")) {
                return err("请输入笔记内容");
            }
            Biji b = new Biji();
            Reply bad = setTarget(b, p);
            if (bad != null) {
                return bad;
            }
            b.id = ++seq;
            b.bijiid = newId("B");
            b.userid = u.userid;
            b.content = p.get("content");
            b.createtime = System.currentTimeMillis();
            bijis.put(b.bijiid, b);
            return ok(bijiBean(b));
        });
        post("biji/editBiji", p -> {
            User u = auth(p);
            if (u == null) {
                return relogin();
            }
            Biji b = bijis.get(p.get("bijiid"));
            if (b == null || !b.userid.equals(u.userid)) {
                return err("笔记不存在");
            }
            if (!p.has("content")) {
                return err("请输入笔记内容");
            }
            if (p.has("targetid")) {
                Reply bad = setTarget(b, p);
                if (bad != null) {
                    return bad;
                }
            }
            b.content = p.get("content");
            return ok(bijiBean(b));
        });
        post("biji/bijiShanchu", p -> {
            User u = auth(p);
            if (u == null) {
                return relogin();
            }
            Biji b = bijis.get(p.get("bijiid"));
            if (b == null || !b.userid.equals(u.userid)) {
                return err("笔记不存在");
            }
            bijis.remove(b.bijiid);
            return ok(bijiBean(b));
        });

        // ---- vocabulary ----
        get("cihui/getGaopinCihui", p -> {
            User u = users.get(p.get("userid"));
            boolean sfzhangwo = p.getBool("sfzhangwo");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : cihuis.values()) {
                if (String.valueOf(c.get("leixing").getAsInt()).equals(p.get("leixing"))
                        && zhangwo.contains(p.get("userid") + "|" + s(c, "cihuiid")) == sfzhangwo) {
                    found.add(c);
                }
            }
            found.sort(Comparator.comparingInt((JsonObject c) -> -c.get("kaochapinci").getAsInt()));
            List<Object> out = new ArrayList<>();
            for (JsonObject c : found) {
                out.add(cihuiBean(c, u, false));
            }
            return page(out, p);
        });
        post("cihui/cihuiZhangwo", p -> {
            User u = auth(p);
            if (u == null) {
                return relogin();
            }
            if (!cihuis.containsKey(p.get("cihuiid"))) {
                return err("词汇不存在");
            }
            String key = u.userid + "|" + p.get("cihuiid");
            if (p.getBool("sfzhangwo")) {
                zhangwo.add(key);
            } else {
                zhangwo.remove(key);
            }
            return ok(m("targetid", p.get("cihuiid")));
        });
        post("cihui/shoucangCihui", p -> {
            User u = auth(p);
            if (u == null) {
                return relogin();
            }
            if (!cihuis.containsKey(p.get("cihuiid"))) {
                return err("词汇不存在");
            }
            return ok(setShoucang(cihuiShoucangs, u, p.get("cihuiid"), LEIXING_CIHUI, p.getBool("sfshoucang")));
        });
        get("cihui/getCihuiData", p -> {
            JsonObject c = cihuis.get(p.get("cihuiid"));
            return c == null ? err("词汇不存在") : ok(cihuiBean(c, users.get(p.get("userid")), true));
        });
        get("cihui/cihuisousuo", p -> {
            if (!p.has("keyword")) {
                return err("请输入关键词");
            }
            User u = users.get(p.get("userid"));
            List<Object> out = new ArrayList<>();
            for (JsonObject c : cihuis.values()) {
                if (s(c, "mingcheng").contains(p.get("keyword"))) {
                    out.add(cihuiBean(c, u, false));
                }
            }
            return page(out, p);
        });
        get("cihui/getCihuiShoucangLiebiao", p -> {
            User u = users.get(p.get("userid"));
            List<Shoucang> found = new ArrayList<>();
            for (Shoucang sc : cihuiShoucangs.values()) {
                if (sc.userid.equals(p.get("userid"))) {
                    found.add(sc);
                }
            }
            found.sort(Comparator.comparingInt((Shoucang sc) -> -sc.id));
            List<Object> out = new ArrayList<>();
            for (Shoucang sc : found) {
                out.add(cihuiBean(cihuis.get(sc.targetid), u, false));
            }
            return page(out, p);
        });
    }

    // =====================================================================================
    // helpers

    interface UserTest {
        boolean test(User u);
    }

    private User findUser(UserTest t) {
        for (User u : users.values()) {
            if (t.test(u)) {
                return u;
            }
        }
        return null;
    }

    private User newUser(String nickname) {
        User u = new User();
        u.id = ++seq;
        u.userid = newId("U");
        u.nickname = nickname;
        u.createtime = System.currentTimeMillis();
        users.put(u.userid, u);
        return u;
    }

    /** Issues a new token (the old one stops working) and returns the UserBean. */
    private Map<String, Object> login(User u, boolean isnew) {
        u.token = hex(16);
        u.prelogintime = u.logintime;
        u.logintime = System.currentTimeMillis();
        return userBean(u, isnew);
    }

    private static Map<String, Object> userBean(User u, boolean isnew) {
        return m("id", u.id, "userid", u.userid, "token", u.token, "nickname", u.nickname, "headimage", u.headimage,
                "isnew", isnew, "prelogintime", u.prelogintime,
                "prelogintimestring", u.prelogintime == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.prelogintime)));
    }

    private List<Object> pointChildren(JsonObject node) {
        List<Object> out = new ArrayList<>();
        if (node.has("points")) {
            for (JsonElement e : node.getAsJsonArray("points")) {
                JsonObject c = e.getAsJsonObject();
                int count = 0;
                for (JsonObject q : questions.values()) {
                    if (under(s(q, "pointid"), s(c, "pointid"))) {
                        count++;
                    }
                }
                out.add(m("pointid", s(c, "pointid"), "pointname", s(c, "pointname"), "tiCount", count,
                        "points", pointChildren(c)));
            }
        }
        return out;
    }

    /** Whether point id lies at or below ancestor in the tree. */
    private boolean under(String id, String ancestor) {
        for (String x = id; x != null; x = pointParent.get(x)) {
            if (x.equals(ancestor)) {
                return true;
            }
        }
        return false;
    }

    /** Point names from the root down, e.g. 言语理解与表达-逻辑填空-实词辨析. */
    private String pointPath(String id) {
        List<String> names = new ArrayList<>();
        for (String x = id; x != null; x = pointParent.get(x)) {
            names.add(0, s(points.get(x), "pointname"));
        }
        return String.join("-", names);
    }

    private List<String> paperQuestions(String shijuanid) {
        List<String> out = new ArrayList<>();
        for (JsonObject q : questions.values()) {
            if (shijuanid.equals(s(q, "shijuanid"))) {
                out.add(s(q, "tiid"));
            }
        }
        return out;
    }

    /** Answers compare as sorted upper-case letters. */
    private static boolean correct(JsonObject q, String wodedaan) {
        char[] a = s(q, "daan").toUpperCase().toCharArray();
        char[] b = wodedaan == null ? new char[0] : wodedaan.toUpperCase().toCharArray();
        Arrays.sort(a);
        Arrays.sort(b);
        return Arrays.equals(a, b);
    }

    private Cuoti logCuoti(User u, JsonObject q, String wodedaan, long yongshi) {
        String datestr = LocalDate.now().toString();
        String key = u.userid + "|" + s(q, "tiid") + "|" + datestr;
        Cuoti c = cuotis.get(key);
        if (c == null) {
            c = new Cuoti();
            c.id = ++seq;
            c.cuotiid = newId("E");
            c.userid = u.userid;
            c.tiid = s(q, "tiid");
            c.datestr = datestr;
            cuotis.put(key, c);
        }
        c.wodedaan = wodedaan;
        c.usertime = yongshi;
        c.count++;
        return c;
    }

    /**
     * A replaced answer no longer counts as wrong on the day it was logged: a multiple-choice answer
     * arrives one tapped letter at a time, and only its last form counts.
     */
    private void withdrawCuoti(Answer replaced) {
        if (replaced != null && replaced.cuoti != null && replaced.cuoti.datestr.equals(LocalDate.now().toString())
                && --replaced.cuoti.count == 0) {
            cuotis.values().remove(replaced.cuoti);
        }
    }

    /** Sets (not toggles) a favourite and returns the ShoucangBean. */
    private Map<String, Object> setShoucang(Map<String, Shoucang> map, User u, String targetid, int leixing, boolean on) {
        String key = u.userid + "|" + targetid;
        Shoucang sc = map.get(key);
        if (on && sc == null) {
            sc = new Shoucang();
            sc.id = ++seq;
            sc.shoucangid = newId("S");
            sc.userid = u.userid;
            sc.targetid = targetid;
            sc.leixing = leixing;
            sc.datestr = LocalDate.now().toString();
            map.put(key, sc);
        } else if (!on && sc != null) {
            map.remove(key);
        }
        return m("id", sc == null ? null : sc.id, "shoucangid", sc == null ? null : sc.shoucangid, "userid", u.userid,
                "targetid", targetid, "leixing", leixing, "yishoucang", on,
                "datestr", sc == null ? LocalDate.now().toString() : sc.datestr);
    }

    /** Note target: a question (leixing 2) or a word (leixing 3); leixing is derived when not sent. */
    private Reply setTarget(Biji b, Params p) {
        String targetid = p.get("targetid");
        if (targetid.isEmpty()) {
            b.targetid = "";
            b.leixing = p.has("leixing") ? p.getInt("leixing", 0) : null;
            return null;
        }
        Integer leixing = questions.containsKey(targetid) ? Integer.valueOf(2) : cihuis.containsKey(targetid) ? Integer.valueOf(3) : null;
        if (leixing == null) {
            return err("笔记对象不存在");
        }
        b.targetid = targetid;
        b.leixing = leixing;
        return null;
    }

    private static Map<String, Object> bijiBean(Biji b) {
        return m("bijiid", b.bijiid, "content", b.content, "createtime", b.createtime, "targetid", b.targetid,
                "leixing", b.leixing);
    }

    private Map<String, Object> lianxiBean(Lianxi l, User withTi) {
        Map<String, Object> r = m("id", l.id, "lianxiid", l.lianxiid, "lianximingcheng", l.lianximingcheng,
                "type", l.type, "tishu", l.tiids.size(), "duishu", l.duishu, "isfinish", l.isfinish,
                "createuserid", l.createuserid, "createusernickname", l.createusernickname,
                "createtime", l.createtime, "finishtime", l.finishtime);
        if (withTi != null) {
            List<Object> tis = new ArrayList<>();
            for (String tiid : l.tiids) {
                Answer a = l.answers.get(tiid);
                Map<String, Object> ti = tiBean(questions.get(tiid), withTi, a == null ? null : a.wodedaan);
                if (a != null) {
                    ti.put("yongshi", a.yongshi);
                }
                tis.add(ti);
            }
            r.put("tiliebiao", tis);
        }
        return r;
    }

    private Map<String, Object> tiBean(JsonObject q, User u, String wodedaan) {
        JsonObject paper = papers.get(s(q, "shijuanid"));
        return m("id", indexOf(questions, s(q, "tiid")), "tiid", s(q, "tiid"), "type", q.get("type").getAsInt(),
                "ziliaoneirong", q.has("ziliaoneirong") ? s(q, "ziliaoneirong") : null,
                "timu", s(q, "timu"), "axuanxiang", s(q, "axuanxiang"), "bxuanxiang", s(q, "bxuanxiang"),
                "cxuanxiang", s(q, "cxuanxiang"), "dxuanxiang", s(q, "dxuanxiang"), "daan", s(q, "daan"),
                "jiexi", s(q, "jiexi"), "zhishidianid", s(q, "pointid"),
                "shijuanmingcheng", paper == null ? null : s(paper, "mingcheng"),
                "laiyuan", paper == null ? null : s(paper, "laiyuan"),
                "sfshoucang", u != null && tiShoucangs.containsKey(u.userid + "|" + s(q, "tiid")),
                "wodedaan", wodedaan);
    }

    private Map<String, Object> cihuiBean(JsonObject c, User u, boolean full) {
        String id = s(c, "cihuiid");
        int[] counts = cihuiCounts.get(id);
        Map<String, Object> r = m("id", indexOf(cihuis, id), "cihuiid", id, "mingcheng", s(c, "mingcheng"),
                "shiyi", s(c, "shiyi"), "zaoju", s(c, "zaoju"), "shouzimu", s(c, "shouzimu"),
                "leixing", c.get("leixing").getAsInt(), "kaochapinci", c.get("kaochapinci").getAsInt(),
                "sfshoucang", u != null && cihuiShoucangs.containsKey(u.userid + "|" + id),
                "sfzhangwo", u != null && zhangwo.contains(u.userid + "|" + id),
                "guokaoticount", counts[0], "shengkaoticount", counts[1], "shiyeticount", counts[2],
                "ticount", counts[0] + counts[1] + counts[2]);
        if (full) {
            List<Object> related = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("guanlian")) {
                related.add(cihuiBean(cihuis.get(e.getAsString()), u, false));
            }
            r.put("guanliancihuis", related);
            int bijicount = 0;
            for (Biji b : bijis.values()) {
                if (u != null && b.userid.equals(u.userid) && id.equals(b.targetid)) {
                    bijicount++;
                }
            }
            r.put("bijicount", bijicount);
        }
        return r;
    }

    private static int indexOf(Map<String, ?> map, String key) {
        int i = 1;
        for (Iterator<String> it = map.keySet().iterator(); it.hasNext(); i++) {
            if (it.next().equals(key)) {
                return i;
            }
        }
        return 0;
    }

    private static List<Object> jsonList(JsonArray a) {
        List<Object> out = new ArrayList<>();
        a.forEach(out::add);
        return out;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }

    private String newId(String prefix) {
        return prefix + hex(8);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte x : d) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
