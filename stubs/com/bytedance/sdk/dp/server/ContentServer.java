// Stand-in for the content server: a small HTTP server on 127.0.0.1 answering from a data file.
package com.bytedance.sdk.dp.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ContentServer {
    private final HttpServer server;
    private final JSONObject data;
    private final Map<String, Set<Long>> likes = new HashMap<>();
    private final Map<String, Set<Long>> follows = new HashMap<>();
    private final Map<Long, List<JSONObject>> posted = new HashMap<>();
    private long nextCommentId = 900001;
    private final Map<String, Set<Long>> blocks = new HashMap<>();

    private ContentServer(int port, JSONObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/settings", this::settings);
        server.createContext("/feed", this::feed);
        server.createContext("/like", this::like);
        server.createContext("/follow", this::follow);
        server.createContext("/play", this::play);
        server.createContext("/comment", this::commentPage);
        server.createContext("/comment/replies", this::replyPage);
        server.createContext("/comment/add", this::addComment);
        server.createContext("/comment/delete", this::deleteComment);
        server.createContext("/author/profile", this::authorProfile);
        server.createContext("/author/works", this::authorWorks);
        server.createContext("/author/mixes", this::authorMixes);
        server.createContext("/block", this::block);
    }

    public static ContentServer start(int port) throws Exception {
        String path = System.getProperty("dp.content.data", "stubs/dp_content.json");
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        ContentServer contentServer = new ContentServer(port, data);
        contentServer.server.start();
        return contentServer;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void settings(HttpExchange exchange) throws IOException {
        reply(exchange, data.optJSONObject("settings"));
    }

    private synchronized void feed(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String user = query.get("user");
        JSONArray feed = data.optJSONArray("feed");
        JSONArray items = new JSONArray();
        try {
            for (int i = 0; feed != null && i < feed.length(); i++) {
                JSONObject item = new JSONObject(feed.getJSONObject(i).toString());
                long groupId = item.getLong("group_id");
                item.put("digg_count", item.optInt("digg_count") + likeCount(groupId));
                item.put("user_digg", state(likes, user).contains(groupId));
                item.put("comment_count", item.optInt("comment_count") + posted(groupId).size());
                item.remove("comments");
                JSONObject author = item.getJSONObject("author");
                author.put("is_follow", state(follows, user).contains(author.getLong("id")));
                if (state(blocks, user).contains(author.getLong("id"))
                        || String.valueOf(query.get("scene")).startsWith("author_") && !query.get("scene").equals("author_" + author.getLong("id"))) {
                    continue;
                }
                items.put(item);
            }
            reply(exchange, new JSONObject().put("code", 0).put("has_more", false).put("data", items));
        } catch (JSONException e) {
            reply(exchange, null);
        }
    }

    private synchronized void like(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        long groupId = Long.parseLong(query.get("group_id"));
        toggle(likes, query.get("user"), groupId, "1".equals(query.get("action")));
        int base = 0;
        JSONArray feed = data.optJSONArray("feed");
        for (int i = 0; feed != null && i < feed.length(); i++) {
            if (feed.optJSONObject(i).optLong("group_id") == groupId) {
                base = feed.optJSONObject(i).optInt("digg_count");
            }
        }
        try {
            reply(exchange, new JSONObject().put("code", 0).put("digg_count", base + likeCount(groupId)));
        } catch (JSONException e) {
            reply(exchange, null);
        }
    }

    private synchronized void follow(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        toggle(follows, query.get("user"), Long.parseLong(query.get("author_id")), "1".equals(query.get("action")));
        try {
            reply(exchange, new JSONObject().put("code", 0));
        } catch (JSONException e) {
            reply(exchange, null);
        }
    }

    private void play(HttpExchange exchange) throws IOException {
        String videoId = query(exchange).get("video_id");
        JSONArray feed = data.optJSONArray("feed");
        try {
            for (int i = 0; feed != null && i < feed.length(); i++) {
                JSONObject item = feed.getJSONObject(i);
                if (item.getString("video_id").equals(videoId)) {
                    JSONObject play = new JSONObject()
                            .put("video_id", videoId)
                            .put("duration", item.optDouble("duration"))
                            .put("play_list", new JSONArray().put(new JSONObject()
                                    .put("definition", "360p").put("main_url", url() + "/media/" + videoId + ".mp4")));
                    reply(exchange, new JSONObject().put("code", 0).put("data", play));
                    return;
                }
            }
            reply(exchange, new JSONObject().put("code", 4).put("message", "no such video"));
        } catch (JSONException e) {
            reply(exchange, null);
        }
    }

    private synchronized void commentPage(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String user = query.get("user");
        long groupId = parseLong(query.get("group_id"));
        List<JSONObject> comments = new ArrayList<>(posted(groupId));
        Collections.reverse(comments);
        JSONObject item = item(groupId);
        JSONArray stored = item == null ? null : item.optJSONArray("comments");
        for (int i = 0; stored != null && i < stored.length(); i++) {
            comments.add(stored.optJSONObject(i));
        }
        StringBuilder html = new StringBuilder("<ul id=\"list\">");
        for (JSONObject comment : comments) {
            JSONArray replies = comment.optJSONArray("replies");
            int replyCount = replies == null ? 0 : replies.length();
            html.append("<li id=\"c").append(comment.optLong("id")).append("\"><b>")
                    .append(escape(comment.optJSONObject("user").optString("name"))).append("</b> ")
                    .append(escape(comment.optString("text")))
                    .append(" <a data-url=\"").append(url()).append("/comment/replies?comment_id=").append(comment.optLong("id"))
                    .append("\" data-count=\"").append(replyCount).append("\" onclick=\"reply(this)\">Replies (")
                    .append(replyCount).append(")</a>");
            if (String.valueOf(user).equals(comment.optString("owner", null))) {
                html.append(" <a onclick=\"del(").append(comment.optLong("id")).append(")\">Delete</a>");
            }
            html.append("</li>");
        }
        html.append("</ul>").append(comments.isEmpty() ? "<p>No comments yet</p>" : "").append("<script>"
                + "function send(f,p,c){DPBridge.postMessage(JSON.stringify({func:f,params:p,callbackId:c}));}"
                + "function reply(a){send('jumpToPage',{pageName:'replyDetail',url:a.dataset.url,pageMeta:{replyCount:+a.dataset.count}});}"
                + "function del(id){send('deleteComment',{commentId:String(id)},'del'+id);}"
                + "function dpOnEvent(n,d){if(n=='addComment'){var li=document.createElement('li');li.id='c'+d.comment_id;"
                + "li.textContent=d.user_name+': '+d.comment_text;list.insertBefore(li,list.firstChild);}}"
                + "function dpOnCallback(c,d){var li=document.getElementById('c'+d.comment_id);if(li)li.remove();}"
                + "</script>");
        replyHtml(exchange, html);
    }

    private synchronized void replyPage(HttpExchange exchange) throws IOException {
        long commentId = parseLong(query(exchange).get("comment_id"));
        StringBuilder html = new StringBuilder("<ul>");
        JSONArray feed = data.optJSONArray("feed");
        for (int i = 0; feed != null && i < feed.length(); i++) {
            JSONArray comments = feed.optJSONObject(i).optJSONArray("comments");
            for (int j = 0; comments != null && j < comments.length(); j++) {
                JSONArray replies = comments.optJSONObject(j).optLong("id") == commentId
                        ? comments.optJSONObject(j).optJSONArray("replies") : null;
                for (int k = 0; replies != null && k < replies.length(); k++) {
                    JSONObject reply = replies.optJSONObject(k);
                    html.append("<li><b>").append(escape(reply.optJSONObject("user").optString("name"))).append("</b> ")
                            .append(escape(reply.optString("text"))).append("</li>");
                }
            }
        }
        replyHtml(exchange, html.append("</ul>"));
    }

    private synchronized void addComment(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String user = String.valueOf(query.get("user"));
        String text = query.get("text");
        long groupId = parseLong(query.get("group_id"));
        try {
            if (text == null || text.trim().isEmpty() || item(groupId) == null) {
                reply(exchange, new JSONObject().put("code", 2).put("message", "empty comment or no such item"));
                return;
            }
            long userId = user.hashCode() & 0x7fffffffL;
            JSONObject comment = new JSONObject()
                    .put("id", nextCommentId++)
                    .put("text", text)
                    .put("create_time", System.currentTimeMillis() / 1000)
                    .put("owner", user)
                    .put("user", new JSONObject().put("id", userId).put("name", "User " + userId % 10000).put("avatar", ""));
            posted(groupId).add(comment);
            reply(exchange, new JSONObject().put("code", 0).put("data", comment));
        } catch (JSONException e) {
            reply(exchange, null);
        }
    }

    private synchronized void deleteComment(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        long commentId = parseLong(query.get("comment_id"));
        try {
            for (List<JSONObject> comments : posted.values()) {
                for (JSONObject comment : comments) {
                    if (comment.optLong("id") == commentId && String.valueOf(query.get("user")).equals(comment.optString("owner"))) {
                        comments.remove(comment);
                        reply(exchange, new JSONObject().put("code", 0).put("data", new JSONObject().put("id", commentId)));
                        return;
                    }
                }
            }
            reply(exchange, new JSONObject().put("code", 4).put("message", "no such comment of this user"));
        } catch (JSONException e) {
            reply(exchange, null);
        }
    }

    private List<JSONObject> posted(long groupId) {
        List<JSONObject> comments = posted.get(groupId);
        if (comments == null) {
            comments = new ArrayList<>();
            posted.put(groupId, comments);
        }
        return comments;
    }

    private JSONObject item(long groupId) {
        JSONArray feed = data.optJSONArray("feed");
        for (int i = 0; feed != null && i < feed.length(); i++) {
            if (feed.optJSONObject(i).optLong("group_id") == groupId) {
                return feed.optJSONObject(i);
            }
        }
        return null;
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void replyHtml(HttpExchange exchange, StringBuilder body) throws IOException {
        byte[] bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized void authorProfile(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        long authorId = Long.parseLong(query.get("author_id"));
        JSONArray authors = data.optJSONArray("authors");
        try {
            for (int i = 0; authors != null && i < authors.length(); i++) {
                if (authors.getJSONObject(i).getLong("id") == authorId) {
                    JSONObject profile = new JSONObject(authors.getJSONObject(i).toString());
                    profile.put("fans_count", profile.optInt("fans_count") + followerCount(authorId));
                    profile.put("is_follow", state(follows, query.get("user")).contains(authorId));
                    reply(exchange, new JSONObject().put("code", 0).put("data", profile));
                    return;
                }
            }
            reply(exchange, new JSONObject().put("code", 4).put("message", "no such author"));
        } catch (JSONException e) {
            reply(exchange, null);
        }
    }

    /** The author's works in creation order, from the feed data, after the cursor (a creation time), 20 at a time. */
    private synchronized void authorWorks(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        long authorId = Long.parseLong(query.get("author_id"));
        long cursor = Long.parseLong(query.get("cursor"));
        JSONArray feed = data.optJSONArray("feed");
        List<JSONObject> works = new ArrayList<>();
        try {
            for (int i = 0; feed != null && i < feed.length(); i++) {
                JSONObject item = feed.getJSONObject(i);
                if (item.getJSONObject("author").getLong("id") == authorId) {
                    works.add(item);
                }
            }
            works.sort((a, b) -> Long.compare(a.optLong("create_time"), b.optLong("create_time")));
            JSONArray page = new JSONArray();
            int after = 0;
            for (JSONObject item : works) {
                if (item.optLong("create_time") > cursor && page.length() < 20) {
                    page.put(item);
                } else if (item.optLong("create_time") > cursor) {
                    after++;
                }
            }
            reply(exchange, new JSONObject().put("code", 0).put("data", page).put("total", works.size())
                    .put("has_more", after > 0).put("is_block", state(blocks, query.get("user")).contains(authorId)));
        } catch (JSONException e) {
            reply(exchange, null);
        }
    }

    private void authorMixes(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        long authorId = Long.parseLong(query.get("author_id"));
        int page = Integer.parseInt(query.get("page"));
        int count = Integer.parseInt(query.get("count"));
        JSONArray mixes = data.optJSONArray("mixes");
        JSONArray items = new JSONArray();
        int seen = 0;
        try {
            for (int i = 0; mixes != null && i < mixes.length(); i++) {
                if (mixes.getJSONObject(i).getLong("author_id") == authorId && seen++ >= page * count && items.length() < count) {
                    items.put(mixes.getJSONObject(i));
                }
            }
            reply(exchange, new JSONObject().put("code", 0).put("data", items).put("has_more", seen > (page + 1) * count));
        } catch (JSONException e) {
            reply(exchange, null);
        }
    }

    private synchronized void block(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        long authorId = Long.parseLong(query.get("author_id"));
        toggle(blocks, query.get("user"), authorId, "1".equals(query.get("action")));
        try {
            reply(exchange, new JSONObject().put("code", 0).put("is_block", state(blocks, query.get("user")).contains(authorId)));
        } catch (JSONException e) {
            reply(exchange, null);
        }
    }

    private int followerCount(long authorId) {
        int count = 0;
        for (Set<Long> followed : follows.values()) {
            if (followed.contains(authorId)) {
                count++;
            }
        }
        return count;
    }

    private int likeCount(long groupId) {
        int count = 0;
        for (Set<Long> liked : likes.values()) {
            if (liked.contains(groupId)) {
                count++;
            }
        }
        return count;
    }

    private static Set<Long> state(Map<String, Set<Long>> states, String user) {
        Set<Long> set = states.get(String.valueOf(user));
        if (set == null) {
            set = new HashSet<>();
            states.put(String.valueOf(user), set);
        }
        return set;
    }

    private static void toggle(Map<String, Set<Long>> states, String user, long id, boolean on) {
        if (on) {
            state(states, user).add(id);
        } else {
            state(states, user).remove(id);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        return query;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    private static void reply(HttpExchange exchange, JSONObject body) throws IOException {
        byte[] bytes = String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
