// Stand-in for the quiz server: DictionaryApi and ApiClient endpoints on 127.0.0.1, per-oaid state in memory, data from stubs/quiz-data.json.
package com.gartazo.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class QuizServer {

    private static final Gson GSON = new Gson();
    private static final Map<String, User> USERS = new HashMap<>();
    private static HttpServer server;
    private static JsonObject data;

    private static final class User {
        String oaid, openid = "", nickname = "";
        int power, continuous, lostStreak, correct, chance, sid = 1, lastCoin, draws, cents, hbCents, hbCount;
        int isNew = 1, draw;
        final List<Integer> withdrawn = new ArrayList<>();
        final List<Map<String, Object>> log = new ArrayList<>();
        final List<String> feedback = new ArrayList<>();
        final List<String> adEvents = new ArrayList<>();
    }

    private static final class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private QuizServer() {
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /** Starts the server (once) and returns its base URL, e.g. http://127.0.0.1:41234/ */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            String file = System.getProperty("idiom.stub.data", "stubs/quiz-data.json");
            data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", QuizServer::handle);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            USERS.clear();
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        Reply reply;
        try {
            synchronized (QuizServer.class) {
                reply = route(ex.getRequestURI().getPath(), p);
            }
        } catch (RuntimeException e) {
            reply = new Reply(400, "bad request: " + e.getMessage(), null);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", reply.code);
        body.put("msg", reply.msg);
        body.put("data", reply.data);
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.code == 404 ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static Reply route(String path, Map<String, String> p) {
        String oaid = p.getOrDefault("oaid", "");
        if (path.equals("/user/unregister.php")) {
            return USERS.remove(oaid) != null ? ok(map("oaid", oaid)) : new Reply(1, "unknown user", null);
        }
        if (path.equals("/dictionary/getList.php")) {
            return ok(list(num(p, "type", 1), num(p, "page", 1), num(p, "size", 8), num(p, "recommend", 0)));
        }
        User u = USERS.computeIfAbsent(oaid, QuizServer::newUser);
        switch (path) {
            case "/sign/login.php":
                if (!p.getOrDefault("openid", "").isEmpty()) u.openid = p.get("openid");
                if (!p.getOrDefault("nickname", "").isEmpty()) u.nickname = p.get("nickname");
                return ok(map("oaid", u.oaid, "openid", u.openid, "nickname", u.nickname));
            case "/dictionary/getUserInfo.php":
                return ok(userInfo(u));
            case "/dictionary/getSubject.php":
                return ok(subject(num(p, "sid", u.sid)));
            case "/dictionary/getSubjectDetail.php":
                return ok(explain(num(p, "sid", u.sid)));
            case "/dictionary/checkAnswer.php":
                return checkAnswer(u, num(p, "sid", u.sid), p.getOrDefault("answer", ""));
            case "/dictionary/revive.php":
                u.continuous += u.lostStreak;
                u.lostStreak = 0;
                return ok(subject(num(p, "sid", 0) > 0 ? num(p, "sid", 0) : u.sid));
            case "/dictionary/resetPower.php":
                u.power = data.get("power").getAsInt();
                return ok(map("power", u.power));
            case "/dictionary/doubleCoin.php":
                if (u.lastCoin == 0) return new Reply(1, "nothing to double", null);
                int coin = u.lastCoin;
                addCoins(u, coin);
                u.lastCoin = 0;
                return ok(map("coin", coin, "money", u.cents / 100f));
            case "/dictionary/getNewReward.php":
                if (u.isNew == 0) return new Reply(1, "already received", null);
                u.isNew = 0;
                u.cents += cents(data.get("newHongbao").getAsFloat());
                return ok(map("money", u.cents / 100f));
            case "/dictionary/getVideoHongbao.php":
                return videoHongbao(u, num(p, "count", 0), false);
            case "/dictionary/videoReward.php":
                return videoHongbao(u, num(p, "count", 0), num(p, "double", 0) == 1);
            case "/dictionary/getTaskList.php":
                return ok(taskInfo(u));
            case "/dictionary/applyWithdraw.php":
                return withdraw(u, cents(Float.parseFloat(p.getOrDefault("money", "0"))));
            case "/dictionary/getWithdrawLog.php":
                return ok(page(u.log, num(p, "page", 1), num(p, "size", 500)));
            case "/dictionary/getLotteryProgress.php":
                JsonArray steps = data.getAsJsonArray("lottery");
                float progress = steps.get(Math.min(u.draws, steps.size() - 1)).getAsFloat();
                u.draws++;
                u.draw = 1;
                return ok(map("progress", progress));
            case "/dictionary/feedback.php":
                String content = p.getOrDefault("content", "").trim();
                if (content.isEmpty()) return new Reply(1, "empty feedback", null);
                u.feedback.add(content + " / " + p.getOrDefault("contact", ""));
                return ok(map("count", u.feedback.size()));
            case "/ad_platform/ad_client_report.php":
            case "/ad_platform/ad_event_report.php":
            case "/ad_platform/ad_click_report.php":
                u.adEvents.add(path + " " + p.getOrDefault("act", p.getOrDefault("type", "")) + " " + p.getOrDefault("ecpm", ""));
                return ok(map("count", u.adEvents.size()));
            case "/ad_platform/getEcpm.php":
                return ok(map("gromore", data.get("gromore").getAsInt()));
            default:
                return new Reply(404, "no such endpoint: " + path, null);
        }
    }

    private static User newUser(String oaid) {
        User u = new User();
        u.oaid = oaid;
        u.power = data.get("power").getAsInt();
        return u;
    }

    private static Reply checkAnswer(User u, int sid, String answer) {
        if (u.power <= 0) return new Reply(2, "no power left", null);
        u.power--;
        JsonObject s = subjectData(sid);
        String right = s.getAsJsonArray("options").get(s.get("answer").getAsInt()).getAsString();
        boolean result = right.equals(answer);
        boolean chance = false;
        int coin = 0;
        if (result) {
            u.continuous++;
            u.correct++;
            coin = data.get("coinPerAnswer").getAsInt();
            addCoins(u, coin);
            u.lastCoin = coin;
            u.lostStreak = 0;
            u.sid = sid + 1;
            chance = u.continuous % data.get("streakForChance").getAsInt() == 0;
            if (chance) u.chance++;
        } else {
            u.lostStreak = u.continuous;
            u.continuous = 0;
            u.lastCoin = 0;
        }
        return ok(map("result", result, "withdraw", chance, "continuous", u.continuous, "coin", coin));
    }

    private static Reply withdraw(User u, int cents) {
        JsonArray tasks = data.getAsJsonArray("tasks");
        for (int i = 0; i < tasks.size(); i++) {
            JsonObject t = tasks.get(i).getAsJsonObject();
            if (cents(t.get("money").getAsFloat()) != cents || u.withdrawn.contains(i)) continue;
            if (progress(u, t) < 100f) return new Reply(2, "task not finished", null);
            if (cents > u.cents) return new Reply(3, "balance too low", null);
            u.cents -= cents;
            u.withdrawn.add(i);
            u.chance = Math.max(0, u.chance - 1);
            u.log.add(0, map("money", cents / 100f, "time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
            return ok(map("state", 1));
        }
        return new Reply(1, "no open task for this amount", null);
    }

    /** Pays the video red packet the server offered (hb_next coins), twice that after a reward video. */
    private static Reply videoHongbao(User u, int count, boolean twice) {
        int offered = data.get("hbNext").getAsInt();
        if (count != offered) return new Reply(1, "no such red packet", null);
        u.hbCents += Math.round((twice ? 2 : 1) * offered * 100f / data.get("coinsPerYuan").getAsInt());
        u.hbCount++;
        return ok(map("hb_next", offered, "money", u.hbCents / 100f, "num", u.hbCount));
    }

    private static void addCoins(User u, int coin) {
        u.cents += Math.round(coin * 100f / data.get("coinsPerYuan").getAsInt());
    }

    private static Map<String, Object> userInfo(User u) {
        return map("power", u.power, "continuous", u.continuous, "correct", u.correct, "withdraw_chance", u.chance,
                "new", u.isNew, "new_hongbao", data.get("newHongbao").getAsFloat(), "money", u.cents / 100f,
                "sign_count", 0, "signed_today", 0, "draw", u.draw,
                "hb_money", u.hbCents / 100f, "hb_next", data.get("hbNext").getAsInt());
    }

    private static Map<String, Object> taskInfo(User u) {
        List<Object> list = new ArrayList<>();
        JsonArray tasks = data.getAsJsonArray("tasks");
        for (int i = 0; i < tasks.size(); i++) {
            JsonObject t = tasks.get(i).getAsJsonObject();
            list.add(map("state", u.withdrawn.contains(i) ? 2 : 0, "progress", progress(u, t), "money", t.get("money").getAsFloat()));
        }
        return map("money", u.cents / 100f, "limit_times", u.chance, "task", list);
    }

    private static float progress(User u, JsonObject task) {
        return Math.min(100f, u.correct * 100f / task.get("required").getAsInt());
    }

    private static JsonObject subjectData(int sid) {
        JsonArray all = data.getAsJsonArray("subjects");
        return all.get(Math.floorMod(sid - 1, all.size())).getAsJsonObject();
    }

    private static List<String> blanked(JsonObject s) {
        List<String> chars = new ArrayList<>(List.of(s.get("word").getAsString().split("")));
        chars.set(s.get("blank").getAsInt(), "?");
        return chars;
    }

    private static Map<String, Object> subject(int sid) {
        JsonObject s = subjectData(sid);
        return map("sid", sid, "subject", blanked(s), "pinyin", str(s, "pinyin"), "explanation", str(s, "explanation"),
                "option", s.get("options"));
    }

    private static Map<String, Object> explain(int sid) {
        JsonObject s = subjectData(sid);
        return map("question", String.join("", blanked(s)), "answer", str(s, "word"),
                "pinyin", str(s, "pinyin"), "explanation", str(s, "explanation"), "derivation", str(s, "derivation"));
    }

    private static List<Object> list(int type, int page, int size, int recommend) {
        String key = type == 1 ? "subjects" : type == 2 ? "words" : type == 3 ? "chars" : "twoParts";
        List<Object> items = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            boolean rec = o.has("recommend") && o.get("recommend").getAsBoolean();
            if (recommend == 1 && !rec) continue;
            if (type == 1) {
                items.add(map("word", str(o, "word"), "pinyin", str(o, "pinyin"), "explanation", str(o, "explanation"),
                        "derivation", str(o, "derivation"), "example", str(o, "example")));
            } else if (type == 4) {
                items.add(map("word", str(o, "word"), "explanation", str(o, "explanation")));
            } else {
                Map<String, Object> item = map("isRecommend", rec);
                for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                    if (!f.getKey().equals("recommend")) item.put(f.getKey(), f.getValue());
                }
                items.add(item);
            }
        }
        return page(items, page, size);
    }

    private static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    private static Reply ok(Object data) {
        return new Reply(0, "ok", data);
    }

    private static int cents(float yuan) {
        return Math.round(yuan * 100);
    }

    private static int num(Map<String, String> p, String key, int def) {
        String v = p.get(key);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
