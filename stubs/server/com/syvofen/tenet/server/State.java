// Part of the stand-in for the app's HTTP backend: everything the server knows, in memory, seeded
// from ONE file (stubs/server/seed.json, or the path in system property "tenet.seed"). Users,
// sessions (tokens), verification codes, estates with buildings/entrances/rooms, houses, doors and
// uploaded files. Handlers change it under the server's lock.
package com.syvofen.tenet.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class State {

    static final Gson GSON = new Gson();

    public final JsonObject config;
    public final JsonArray users;
    public final JsonArray estates;
    public final JsonArray houses;
    public final JsonArray doors;
    /** the estates' home and description content, the menus each estate opened, unpaid fees, read marks, lifts */
    public final JsonArray banners, ads, events, recommends, news, honors, lifeBanners, lifeItems, abouts;
    public final JsonArray menuAuths, fees, readLogs, lifts;
    /** feedback the users sent (feedBackWithVoice), each with the sender's ruid */
    public final JsonArray feedbacks;
    /** inbox messages (each with the ruid it was sent to), estate notices and vote topics */
    public final JsonArray messages;
    public final JsonArray notices;
    public final JsonArray votes;
    /** temporary passes given to house members (TempPassEndpoints) */
    public final JsonArray leaves = new JsonArray();
    /** lift floors opened over the network (openDoorLcFnum), each with the push the app is sent */
    public final JsonArray liftOpens = new JsonArray();
    /** door open attempts the app uploads (uploadOpenLog) */
    public final JsonArray openLogs;
    /** visitor types and visitor settings per estate, visitor passes given, visitors' reservations */
    public final JsonArray visitorTypes;
    public final JsonArray visitorConfigs;
    public final JsonArray visitors;
    public final JsonArray reservations;
    /** cars bound by users, car pools (rented spaces) and their plates, parked cars' spots, car park beacons, parking payments */
    public final JsonArray cars, cardPools, poolPlates, parkSpots, parkDevices, payOrders;
    /** house members and the registration applications to houses (House2Endpoints) */
    public final JsonArray members, regApplications;
    /** work orders (jobs) with their progress, each estate's repair options, monitoring channels, goods releases */
    public final JsonArray jobs, jobOpens, videos, itemsReleases;
    /** prepay settings per estate, recharge orders and deductions */
    public final JsonArray feeConfigs, recharges;
    /** property contacts, housekeepers, service team, life shops, service evaluations and answers */
    public final JsonArray contacts, keepers, teams, lifeShops, evaluations, evaluationAnswers;
    /** token -> session */
    public final Map<String, Session> sessions = new HashMap<>();
    /** mobile -> last code sent */
    public final Map<String, VCode> vcodes = new HashMap<>();
    /** uploaded files served under /files/<name> */
    public final Map<String, byte[]> files = new HashMap<>();
    /** the server's root URL, for links to uploaded files */
    public String baseUrl = "";

    private final SecureRandom random = new SecureRandom();
    private long nextId = 90000;

    public static class Session {
        public final String ruid;
        public long expireTime;

        Session(String ruid, long expireTime) {
            this.ruid = ruid;
            this.expireTime = expireTime;
        }
    }

    public static class VCode {
        public final String code;
        public final String type;
        public final long expireTime;

        VCode(String code, String type, long expireTime) {
            this.code = code;
            this.type = type;
            this.expireTime = expireTime;
        }
    }

    public State(JsonObject seed) {
        config = seed.has("config") ? seed.getAsJsonObject("config") : new JsonObject();
        users = array(seed, "users");
        estates = array(seed, "estates");
        houses = array(seed, "houses");
        doors = array(seed, "doors");
        banners = array(seed, "banners");
        ads = array(seed, "ads");
        events = array(seed, "events");
        recommends = array(seed, "recommends");
        news = array(seed, "news");
        honors = array(seed, "honors");
        lifeBanners = array(seed, "lifeBanners");
        lifeItems = array(seed, "lifeItems");
        abouts = array(seed, "abouts");
        menuAuths = array(seed, "menuAuths");
        fees = array(seed, "fees");
        readLogs = array(seed, "readLogs");
        lifts = array(seed, "lifts");
        feedbacks = array(seed, "feedbacks");
        messages = array(seed, "messages");
        openLogs = array(seed, "openLogs");
        notices = array(seed, "notices");
        votes = array(seed, "votes");
        visitorTypes = array(seed, "visitorTypes");
        visitorConfigs = array(seed, "visitorConfigs");
        visitors = array(seed, "visitors");
        reservations = array(seed, "reservations");
        feeConfigs = array(seed, "feeConfigs");
        recharges = array(seed, "recharges");
        contacts = array(seed, "contacts");
        keepers = array(seed, "keepers");
        teams = array(seed, "teams");
        lifeShops = array(seed, "lifeShops");
        evaluations = array(seed, "evaluations");
        evaluationAnswers = array(seed, "evaluationAnswers");
        cars = array(seed, "cars"); cardPools = array(seed, "cardPools"); poolPlates = array(seed, "poolPlates");
        parkSpots = array(seed, "parkSpots"); parkDevices = array(seed, "parkDevices"); payOrders = array(seed, "payOrders");
        members = array(seed, "members");
        regApplications = array(seed, "regApplications");
        jobs = array(seed, "jobs");
        jobOpens = array(seed, "jobOpens");
        videos = array(seed, "videos");
        itemsReleases = array(seed, "itemsReleases");
    }

    /** The seed file: system property "tenet.seed", else stubs/server/seed.json, else the class path. */
    public static State load() throws IOException {
        String configured = System.getProperty("tenet.seed");
        Path path = Paths.get(configured != null ? configured : "stubs/server/seed.json");
        String json;
        if (Files.exists(path)) {
            json = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
                if (in == null) {
                    throw new IOException("seed.json not found (set -Dtenet.seed=<path>)");
                }
                json = new String(StandInServer.readAll(in), StandardCharsets.UTF_8);
            }
        }
        return new State(JsonParser.parseString(json).getAsJsonObject());
    }

    private static JsonArray array(JsonObject seed, String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    public long configLong(String key, long defaultValue) {
        return config.has(key) ? config.get(key).getAsLong() : defaultValue;
    }

    // ---- users ----

    public JsonObject userByMobile(String mobile) {
        return find(users, "mobile", mobile);
    }

    public JsonObject userByRuid(String ruid) {
        return find(users, "ruid", ruid);
    }

    public static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public static List<JsonObject> filter(JsonArray array, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                found.add(o);
            }
        }
        return found;
    }

    public static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    // ---- tokens ----

    /**
     * A new token for the user: {token, expireTime (epoch s), updateCycle (s)}.
     */
    public JsonObject newSession(String ruid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long expireTime = now() + configLong("tokenLifetime", 7 * 24 * 3600);
        sessions.put(token, new Session(ruid, expireTime));
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        info.addProperty("expireTime", expireTime);
        info.addProperty("updateCycle", configLong("tokenUpdateCycle", 24 * 3600));
        return info;
    }

    /**
     * The token's user. No or unknown token: NotLogin; past its expiry: LoginTimeOut.
     */
    public JsonObject userForToken(String token) throws ApiException {
        Session session = token == null ? null : sessions.get(token);
        if (session == null) {
            throw new ApiException(StandInServer.NOT_LOGIN, "未登录");
        }
        if (now() >= session.expireTime) {
            sessions.remove(token);
            throw new ApiException(StandInServer.LOGIN_TIMEOUT, "登录已过期");
        }
        JsonObject user = userByRuid(session.ruid);
        if (user == null) {
            throw new ApiException(StandInServer.NOT_LOGIN, "未登录");
        }
        return user;
    }

    /** For tests: the token is treated as expired from now on. */
    public synchronized void expireToken(String token) {
        Session session = sessions.get(token);
        if (session != null) {
            session.expireTime = now();
        }
    }

    // ---- verification codes ----

    /** The code is config "vcode" when set (so scripted runs can type it), else 6 random digits. */
    public String issueVCode(String mobile, String type) {
        String fixed = config.has("vcode") ? config.get("vcode").getAsString() : "";
        String code = fixed.isEmpty() ? String.format("%06d", random.nextInt(1000000)) : fixed;
        vcodes.put(mobile, new VCode(code, type, now() + configLong("vcodeLifetime", 300)));
        return code;
    }

    /** The code must match the last one sent to the mobile and not be too old; it is used up. */
    public void checkVCode(String mobile, String code) throws ApiException {
        VCode sent = vcodes.get(mobile);
        if (sent == null || now() > sent.expireTime || !sent.code.equals(code)) {
            throw ApiException.fail("验证码错误");
        }
        vcodes.remove(mobile);
    }

    // ---- estates and houses ----

    public JsonObject estate(String punitId) {
        return find(estates, "punitId", punitId);
    }

    public List<JsonObject> housesOf(String ruid) {
        return filter(houses, "ruid", ruid);
    }
}
