// Stand-in for the app's backend server: answers ApiService's calls in memory, from stubs/server/data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

public class Backend {

    /** The counted flags of a reply's data.flag; todays_task is worked out from the tag table. */
    private static final String[] FLAGS = {"app_install_verify", "click_ad", "daily_check_in", "fb_share",
            "parent_code_verify", "rating_done", "spin", "video_show", "quiz", "vocuballary", "whats_app_share",
            "you_tube_subscriber"};
    private static final List<String> CALLS = Arrays.asList("userauthentication", "faq", "moreapp", "giftcard",
            "tagpoint", "package", "spinwin", "parentpoint", "redeem", "redeemhistory", "tagpoint_history", "support",
            "support_history", "myfriend");

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final JsonObject data;
    private final String auth;
    private final HttpServer server;
    private final List<User> users = new ArrayList<>();
    private final List<Credit> credits = new ArrayList<>();
    private final List<Redeem> redeems = new ArrayList<>();
    private final List<Ticket> tickets = new ArrayList<>();

    static class User {
        String id, firstName, lastName, mailId, ipAdd, imeiAdd, deviceId, androidId, unique_id;
        String mobileNo = "", country = "", userInvitationCode, userParentCode = "";
        transient String token;
        transient int total, redeemed;
    }

    static class Credit {
        int id;
        String uniqueId, tagName, tagId;
        int tagCredit;
        String date;
        transient String flag;
    }

    static class Redeem {
        int history_id;
        String unique_id, first_name, last_name, card_type, paytm, paypal, price, point, date, status = "0";
        String gift_card_name, Reason = "Your request is under review";
    }

    static class Ticket {
        String subject, description, date, status = "Open";
        transient String uniqueId, emailId;
    }

    /** Starts a server on 127.0.0.1:port with fresh state from stubs/server/data.json. */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        backend.server.start();
        return backend;
    }

    private Backend(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject a = data.getAsJsonObject("auth");
        auth = "Basic " + Base64.getEncoder().encodeToString((s(a, "user") + ":" + s(a, "secret"))
                .getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject reply;
        String call = ex.getRequestURI().getPath().replaceFirst("^/(\\w+)/users/users_post/$", "$1");
        if (!auth.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            status = 401;
            reply = fail("Unauthorized");
        } else if (!CALLS.contains(call)) {
            status = 404;
            reply = fail("Unknown call");
        } else {
            try {
                String body = read(ex.getRequestBody()).trim();
                JsonObject q = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                reply = answer(call, q);
            } catch (RuntimeException e) {
                status = 400;
                reply = fail("Bad request");
            }
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonObject answer(String call, JsonObject q) {
        switch (call) {
            case "userauthentication":
                return register(q);
            case "faq":
                return ok("FAQ", "data", data.get("faq"));
            case "moreapp":
                return ok("More apps", "data", data.get("moreapp"));
        }
        User u = null;
        for (User x : users) {
            if (x.token.equals(s(q, "token"))) {
                u = x;
            }
        }
        if (u == null || q.has("uniqueId") && !u.unique_id.equals(s(q, "uniqueId"))) {
            return fail("Invalid token, please open the app again");
        }
        final User me = u;
        switch (call) {
            case "giftcard":
                return ok("Gift cards", "giftcard", data.get("giftcards"));
            case "tagpoint":
            case "package":
                for (JsonElement e : data.getAsJsonArray("tags")) {
                    JsonObject t = e.getAsJsonObject();
                    if (s(t, "id").equals(s(q, "tagId"))) {
                        return credit(u, s(t, "id"), s(t, "name"), t.get("points").getAsInt(), s(t, "flag"), s(t, "limit"));
                    }
                }
                return withFlags(fail("Unknown task"), u);
            case "spinwin":
                if (!Arrays.asList(setting("spin_value").split(",")).contains(s(q, "point"))) {
                    return withFlags(fail("Not a prize of the wheel"), u);
                }
                return credit(u, null, "Spin", Integer.parseInt(s(q, "point")), "spin", "spin_limit");
            case "parentpoint":
                return parentPoint(u, s(q, "parentCode").trim());
            case "redeem":
                return redeem(u, q);
            case "redeemhistory":
                return ok("Redeem history", "data", list(redeems, r -> r.unique_id.equals(me.unique_id)));
            case "tagpoint_history":
                return ok("Credit history", "data", list(credits, c -> c.uniqueId.equals(me.unique_id)));
            case "support":
                Ticket t = new Ticket();
                t.uniqueId = u.unique_id;
                t.subject = s(q, "subject");
                t.description = s(q, "description");
                t.emailId = s(q, "emailId");
                t.date = now();
                tickets.add(t);
                return ok("Thank you, your ticket is submitted");
            case "myfriend":
                JsonArray friends = new JsonArray();
                for (User x : users) {
                    if (u.userInvitationCode.equals(x.userParentCode)) {
                        JsonObject f = new JsonObject();
                        f.addProperty("mailId", x.mailId);
                        f.addProperty("firstName", x.firstName);
                        f.addProperty("lastName", x.lastName);
                        friends.add(f);
                    }
                }
                return ok("Friends", "data", friends);
            default: // support_history
                return ok("Support history", "data", list(tickets, x -> x.uniqueId.equals(me.unique_id)));
        }
    }

    private JsonObject register(JsonObject q) {
        String device = s(q, "deviceId");
        if (device.isEmpty()) {
            return fail("deviceId is required");
        }
        User u = null;
        for (User x : users) {
            if (x.deviceId.equals(device)) {
                u = x;
            }
        }
        if (u == null) {
            u = new User();
            u.id = String.valueOf(users.size() + 1);
            u.deviceId = device;
            u.unique_id = UUID.randomUUID().toString().replace("-", "");
            u.userInvitationCode = newCode();
            users.add(u);
        }
        u.firstName = s(q, "firstName");
        u.lastName = s(q, "lastName");
        u.mailId = s(q, "mailId");
        u.ipAdd = s(q, "ipAdd");
        u.imeiAdd = s(q, "imeiAdd");
        u.androidId = s(q, "androidId");
        u.token = UUID.randomUUID().toString();
        JsonObject d = withFlags(new JsonObject(), u).getAsJsonObject("data");
        d.add("user", gson.toJsonTree(u));
        JsonObject token = new JsonObject();
        token.addProperty("token", u.token);
        d.add("token", token);
        for (String k : new String[]{"tag", "advertise", "app_setting"}) {
            d.add(k, data.get(k));
        }
        return ok("Registration successful", "data", d);
    }

    private String newCode() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                b.append(chars.charAt(random.nextInt(chars.length())));
            }
            boolean used = false;
            for (User x : users) {
                used |= x.userInvitationCode.equals(b.toString());
            }
            if (!used) {
                return b.toString();
            }
        }
    }

    /** Credits points under a flag while today's count of it is under the limit (no limit when limitKey is null). */
    private JsonObject credit(User u, String tagId, String name, int points, String flag, String limitKey) {
        if (limitKey != null && count(u, flag) >= data.getAsJsonObject("tag").get(limitKey).getAsInt()) {
            return withFlags(fail("Today's limit is reached for " + name), u);
        }
        Credit c = new Credit();
        c.id = credits.size() + 1;
        c.uniqueId = u.unique_id;
        c.tagName = name;
        c.tagId = tagId;
        c.tagCredit = points;
        c.date = now();
        c.flag = flag;
        credits.add(c);
        u.total += points;
        return withFlags(ok(points + " points added for " + name), u);
    }

    private JsonObject parentPoint(User u, String code) {
        User parent = null;
        for (User x : users) {
            if (x.userInvitationCode.equalsIgnoreCase(code)) {
                parent = x;
            }
        }
        String why = parent == null ? "Invalid invitation code" : parent == u ? "You can not use your own invitation code"
                : !u.userParentCode.isEmpty() ? "You have already used an invitation code" : null;
        if (why != null) {
            return withFlags(fail(why), u);
        }
        u.userParentCode = parent.userInvitationCode;
        return credit(u, null, "Friend code", Integer.parseInt(setting("parent_code_point_value")), "parent_code_verify", null);
    }

    private JsonObject redeem(User u, JsonObject q) {
        JsonObject card = null;
        for (JsonElement e : data.getAsJsonArray("giftcards")) {
            if (s(e.getAsJsonObject(), "tag_id").equals(s(q, "giftCardId"))) {
                card = e.getAsJsonObject();
            }
        }
        if (card == null) {
            return fail("Unknown gift card");
        }
        int points = card.get("point").getAsInt();
        if (u.total - u.redeemed < points) {
            return fail("Your balance is too low for this gift card");
        }
        u.redeemed += points;
        Redeem r = new Redeem();
        r.history_id = redeems.size() + 1;
        r.unique_id = u.unique_id;
        r.first_name = s(q, "firstName");
        r.last_name = s(q, "lastName");
        r.card_type = s(card, "card_type");
        r.paytm = s(q, "paytm");
        r.paypal = s(q, "paypal");
        r.price = s(card, "price");
        r.point = String.valueOf(points);
        r.date = now();
        r.gift_card_name = s(card, "image");
        redeems.add(r);
        return ok("Your redeem request is received", "data", balance(u));
    }

    private int count(User u, String flag) {
        int n = 0;
        String today = now().substring(0, 10);
        for (Credit c : credits) {
            if (c.uniqueId.equals(u.unique_id) && c.flag.equals(flag) && c.date.startsWith(today)) {
                n++;
            }
        }
        return n;
    }

    private JsonObject balance(User u) {
        JsonObject b = new JsonObject();
        b.addProperty("net_balance", String.valueOf(u.total - u.redeemed));
        b.addProperty("totalbalance", String.valueOf(u.total));
        b.addProperty("redeem_balance", String.valueOf(u.redeemed));
        return b;
    }

    /** Adds data.balance and data.flag (today's counts) of the user to a reply. */
    private JsonObject withFlags(JsonObject reply, User u) {
        JsonObject f = new JsonObject();
        for (String k : FLAGS) {
            f.addProperty(k, String.valueOf(count(u, k)));
        }
        boolean done = true;
        for (JsonElement e : data.getAsJsonArray("tags")) {
            JsonObject t = e.getAsJsonObject();
            done &= count(u, s(t, "flag")) >= data.getAsJsonObject("tag").get(s(t, "limit")).getAsInt();
        }
        f.addProperty("todays_task", done ? "1" : "0");
        JsonObject d = new JsonObject();
        d.add("balance", balance(u));
        d.add("flag", f);
        reply.add("data", d);
        return reply;
    }

    private <T> JsonArray list(List<T> all, Predicate<T> keep) {
        JsonArray a = new JsonArray();
        for (T t : all) {
            if (keep.test(t)) {
                a.add(gson.toJsonTree(t));
            }
        }
        return a;
    }

    private String setting(String key) {
        return s(data.getAsJsonObject("app_setting"), key);
    }

    private static JsonObject ok(String message, String key, JsonElement value) {
        JsonObject o = ok(message);
        o.add(key, value);
        return o;
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("response", true);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = ok(message);
        o.addProperty("response", false);
        return o;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
