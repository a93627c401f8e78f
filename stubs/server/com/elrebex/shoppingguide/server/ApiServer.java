// Stand-in for the app's API server, which cannot be had: a small HTTP server on loopback that
// computes every answer from the data file api-data.json (goods, rounds, ...). Answers share one
// envelope: status (0 is success), data, page, size, total, server_time.
package com.elrebex.shoppingguide.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {

    private final HttpServer server;
    private final JsonObject data;

    private ApiServer() throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                ApiServer.class.getResourceAsStream("/api-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on a free loopback port and points the app at it (api.base.url). */
    public static ApiServer start() throws IOException {
        ApiServer apiServer = new ApiServer();
        System.setProperty("api.base.url", apiServer.baseUrl());
        return apiServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
        }
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/pages/") && data.getAsJsonObject("pages").has(path.substring(7))) {
            send(exchange, "text/html", data.getAsJsonObject("pages").get(path.substring(7)).getAsString());
            return;
        }
        JsonObject answer;
        switch (path) {
            case "/half-fare/rounds":
                answer = list(data.getAsJsonArray("half_fare_rounds"));
                break;
            case "/half-fare/goods":
                answer = halfFareGoods(query.get("round"));
                break;
            case "/search/hot-words":
                answer = list(data.getAsJsonArray("search_hot_words"));
                break;
            case "/search/categories":
                answer = list(data.getAsJsonArray("search_categories"));
                break;
            case "/search/related":
                answer = relatedWords(query.get("word"));
                break;
            case "/search/goods":
                answer = searchGoods(query.get("word"));
                break;
            case "/home/search-hint":
                answer = item(data.getAsJsonObject("home").get("search_hint"));
                break;
            case "/home/channels":
                answer = list(data.getAsJsonArray("channels"));
                break;
            case "/home/float-ad":
                answer = item(data.getAsJsonObject("home").get("float_ad"));
                break;
            case "/home/pick":
                answer = pick();
                break;
            case "/home/category-goods":
                answer = categoryGoods(query.get("cid"), query.get("order"));
                break;
            case "/user/footprint":
                answer = userGoods(query.get("token"), "footprint");
                break;
            case "/user/login":
                answer = login(query.get("name"), query.get("password"));
                break;
            case "/user/favorites":
                answer = userGoods(query.get("token"), "favorites");
                break;
            case "/user/favorites/delete":
                answer = deleteFavorites(query.get("token"), query.get("ids"));
                break;
            case "/ddq/rounds":
                answer = ddqRounds();
                break;
            case "/ddq/goods":
                answer = ddqGoods(query.get("round"));
                break;
            case "/user/saving":
                answer = saving(query.get("token"));
                break;
            case "/app/versions":
                answer = versions();
                break;
            case "/app/share":
                answer = item(data.getAsJsonObject("app").get("share_text"));
                break;
            case "/links":
                answer = links();
                break;
            case "/nine/categories":
                answer = list(data.getAsJsonArray("nine_categories"));
                break;
            case "/nine/goods":
                answer = nineGoods(query.get("cid"));
                break;
            default:
                answer = error(404, "no such endpoint");
        }
        send(exchange, "application/json", new Gson().toJson(answer));
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The goods of one half-fare round; a round that the data lacks is an error. */
    private JsonObject halfFareGoods(String round) {
        boolean known = false;
        for (JsonElement each : data.getAsJsonArray("half_fare_rounds")) {
            known |= each.getAsJsonObject().get("round").getAsString().equals(round);
        }
        if (!known) {
            return error(1, "no such round: " + round);
        }
        return list(goodsWith("half_fare_round", round));
    }

    /**
     * The rush-buy rounds with their state at the data's clock (ddq_now): 0 ended, 1 rushing (the
     * last round started), 2 upcoming.
     */
    private JsonObject ddqRounds() {
        String now = data.get("ddq_now").getAsString();
        JsonArray rounds = new JsonArray();
        JsonObject rushing = null;
        for (JsonElement each : data.getAsJsonArray("ddq_rounds")) {
            JsonObject round = each.getAsJsonObject().deepCopy();
            boolean started = round.get("round").getAsString().compareTo(now) <= 0;
            round.addProperty("status", started ? 0 : 2);
            rushing = started ? round : rushing;
            rounds.add(round);
        }
        if (rushing != null) {
            rushing.addProperty("status", 1);
        }
        return list(rounds);
    }

    /** A rush-buy round's goods, whether it has started, and the round rushing now. */
    private JsonObject ddqGoods(String round) {
        String current = null;
        boolean known = false;
        for (JsonElement each : ddqRounds().getAsJsonArray("data")) {
            JsonObject eachRound = each.getAsJsonObject();
            known |= eachRound.get("round").getAsString().equals(round);
            current = eachRound.get("status").getAsInt() == 1 ? eachRound.get("round").getAsString() : current;
        }
        if (!known) {
            return error(1, "no such round: " + round);
        }
        JsonObject ddq = new JsonObject();
        ddq.addProperty("is_started", round.compareTo(data.get("ddq_now").getAsString()) <= 0 ? 1 : 0);
        ddq.addProperty("current_round", current);
        ddq.add("list", goodsWith("ddq_round", round));
        return item(ddq);
    }

    /** The app's page links; a link to a page of this server gets its address. */
    private JsonObject links() {
        JsonObject links = new JsonObject();
        for (Map.Entry<String, JsonElement> link : data.getAsJsonObject("links").entrySet()) {
            links.addProperty(link.getKey(), address(link.getValue().getAsString()));
        }
        return item(links);
    }

    /** An address of one of this server's pages gets the server's own address. */
    private String address(String address) {
        return address.startsWith("pages/") ? baseUrl() + address : address;
    }

    /** The money that the token's user saved. */
    private JsonObject saving(String token) {
        JsonObject user = userOf(token);
        return user == null ? error(401, "not logged in") : item(user.get("saving"));
    }

    /** The newest version of each app (old, pro) and its download address (old_url, pro_url). */
    private JsonObject versions() {
        JsonObject versions = new JsonObject();
        for (Map.Entry<String, JsonElement> app : data.getAsJsonObject("app").getAsJsonObject("versions").entrySet()) {
            versions.add(app.getKey(), app.getValue().getAsJsonObject().get("version"));
            versions.addProperty(app.getKey() + "_url", address(app.getValue().getAsJsonObject().get("url").getAsString()));
        }
        return item(versions);
    }

    /** A 9.9 category's goods. */
    private JsonObject nineGoods(String cid) {
        return list(goodsWith("nine_cid", cid));
    }

    /** The picked goods, with the saving total. */
    private JsonObject pick() {
        JsonArray goods = new JsonArray();
        for (JsonElement each : data.getAsJsonArray("goods")) {
            if (each.getAsJsonObject().has("pick")) {
                goods.add(each);
            }
        }
        JsonObject pick = new JsonObject();
        pick.add("saving", data.getAsJsonObject("home").get("pick_saving"));
        pick.add("list", goods);
        return item(pick);
    }

    /** A category's goods: by price rising, by coupon falling, or in the data's order. */
    private JsonObject categoryGoods(String cid, String order) {
        JsonArray goods = goodsWith("cid", cid);
        if ("price".equals(order)) {
            goods.asList().sort(Comparator.comparingDouble(each -> each.getAsJsonObject().get("price").getAsDouble()));
        } else if ("coupon".equals(order)) {
            goods.asList().sort(Comparator.comparingDouble(each -> -each.getAsJsonObject().get("coupon_value").getAsDouble()));
        }
        return list(goods);
    }

    /** The goods in one of the token's user's lists, newest first; an unknown token is an error. */
    private JsonObject userGoods(String token, String listName) {
        JsonObject user = userOf(token);
        if (user == null) {
            return error(401, "not logged in");
        }
        JsonArray goods = new JsonArray();
        for (JsonElement id : user.getAsJsonArray(listName)) {
            goods.add(goodsOf(id.getAsString()));
        }
        return list(goods);
    }

    /** The user's token and name for a matching pair; any other pair is refused. */
    private JsonObject login(String name, String password) {
        for (JsonElement each : data.getAsJsonArray("users")) {
            JsonObject user = each.getAsJsonObject();
            if (user.get("name").getAsString().equals(name) && user.get("password").getAsString().equals(password)) {
                JsonObject login = new JsonObject();
                login.add("token", user.get("token"));
                login.add("user_name", user.get("name"));
                return item(login);
            }
        }
        return error(2, "Wrong user name or password");
    }

    /** Removes the given goods ids from the user's favorites; answers the favorites left. */
    private synchronized JsonObject deleteFavorites(String token, String ids) {
        JsonObject user = userOf(token);
        if (user == null) {
            return error(401, "not logged in");
        }
        JsonArray left = new JsonArray();
        List<String> removed = Arrays.asList(ids.split(","));
        for (JsonElement id : user.getAsJsonArray("favorites")) {
            if (!removed.contains(id.getAsString())) {
                left.add(id);
            }
        }
        user.add("favorites", left);
        return userGoods(token, "favorites");
    }

    private JsonObject userOf(String token) {
        for (JsonElement each : data.getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("token").getAsString().equals(token)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** The goods whose field has the value. */
    private JsonArray goodsWith(String field, String value) {
        JsonArray goods = new JsonArray();
        for (JsonElement each : data.getAsJsonArray("goods")) {
            JsonElement goodsValue = each.getAsJsonObject().get(field);
            if (goodsValue != null && goodsValue.getAsString().equals(value)) {
                goods.add(each);
            }
        }
        return goods;
    }

    private JsonObject goodsOf(String id) {
        for (JsonElement each : data.getAsJsonArray("goods")) {
            if (each.getAsJsonObject().get("id").getAsString().equals(id)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** The search words that contain the text, ignoring case. */
    private JsonObject relatedWords(String text) {
        JsonArray words = new JsonArray();
        for (JsonElement each : data.getAsJsonArray("search_words")) {
            if (contains(each.getAsString(), text)) {
                words.add(each);
            }
        }
        return list(words);
    }

    /** The goods whose title contains the word, ignoring case. */
    private JsonObject searchGoods(String word) {
        JsonArray goods = new JsonArray();
        for (JsonElement each : data.getAsJsonArray("goods")) {
            if (contains(each.getAsJsonObject().get("title").getAsString(), word)) {
                goods.add(each);
            }
        }
        return list(goods);
    }

    private static boolean contains(String text, String part) {
        return part != null && !part.isEmpty() && text.toLowerCase().contains(part.toLowerCase());
    }

    private static JsonObject item(JsonElement item) {
        JsonObject answer = envelope(0);
        answer.add("data", item);
        return answer;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject answer = envelope(0);
        answer.add("data", items);
        answer.addProperty("page", 1);
        answer.addProperty("size", items.size());
        answer.addProperty("total", items.size());
        return answer;
    }

    private static JsonObject error(int status, String message) {
        JsonObject answer = envelope(status);
        answer.addProperty("msg", message);
        return answer;
    }

    private static JsonObject envelope(int status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("server_time", System.currentTimeMillis() / 1000);
        return answer;
    }
}
