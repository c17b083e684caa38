package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the back ends' databases: the seed catalogue (seed.json next to this class)
 * plus what the app writes at run time (devices, follows, push settings, collectables, uploaded
 * images, tokens), and the sums every answer is computed from (currency conversion, the market
 * index, artwork valuation, paging).
 */
final class Store {

    /** One app install of the REST API, keyed by the uuid the app sends. */
    static final class Device {
        final String uuid;
        final int mobileUserIdx;
        final int pushUserIdx;
        String pushYn = "N", pushYnLot = "N", pushYnNews = "N", deviceToken = "", appType = "android";
        final LinkedHashMap<String, JsonObject> followedArtists = new LinkedHashMap<>();
        final LinkedHashMap<String, JsonObject> followedLots = new LinkedHashMap<>();
        JsonObject corporateRequest;

        Device(String uuid, int mobileUserIdx, int pushUserIdx) {
            this.uuid = uuid;
            this.mobileUserIdx = mobileUserIdx;
            this.pushUserIdx = pushUserIdx;
        }
    }

    /** One signed-in user of the GraphQL API, keyed by the token's subject. */
    static final class User {
        final String id;
        String email;
        boolean confirmed = true;
        final List<String> devices = new ArrayList<>();
        final LinkedHashMap<Integer, JsonObject> collectables = new LinkedHashMap<>();

        User(String id) { this.id = id; }
    }

    static final class Image {
        final byte[] bytes;
        final String mimeType;

        Image(byte[] bytes, String mimeType) {
            this.bytes = bytes;
            this.mimeType = mimeType;
        }
    }

    final String base;
    final JsonObject seed;
    final Map<String, Device> devices = new HashMap<>();
    final Map<String, User> users = new HashMap<>();
    final Map<Integer, Image> images = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();   // refresh token -> user
    final Map<String, JsonObject> shareLinks = new HashMap<>();
    private int nextId = 10000;
    LocalDate today = LocalDate.now(ZoneOffset.UTC);

    Store(String base, int port) {
        this.base = base;
        String text;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("backend/seed.json is not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            text = out.toString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        seed = JsonParser.parseString(text.replace("{base}", base).replace("{port}", Integer.toString(port))).getAsJsonObject();
    }

    synchronized int newId() {
        return ++nextId;
    }

    JsonArray list(String name) {
        return seed.getAsJsonArray(name);
    }

    int pageSize(String name) {
        return seed.getAsJsonObject("pageSize").get(name).getAsInt();
    }

    JsonObject find(String list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    Device device(String uuid) {
        synchronized (devices) {
            return devices.computeIfAbsent(uuid == null ? "" : uuid, u -> new Device(u, newId(), newId()));
        }
    }

    Device deviceByPushIdx(String pushUserIdx) {
        synchronized (devices) {
            for (Device d : devices.values()) {
                if (Integer.toString(d.pushUserIdx).equals(pushUserIdx)) return d;
            }
        }
        return null;
    }

    Device deviceByMobileIdx(String mobileUserIdx) {
        synchronized (devices) {
            for (Device d : devices.values()) {
                if (Integer.toString(d.mobileUserIdx).equals(mobileUserIdx)) return d;
            }
        }
        return null;
    }

    boolean isBlack(String uuid) {
        for (JsonElement e : list("blackList")) {
            if (e.getAsString().equals(uuid)) return true;
        }
        return false;
    }

    User user(String id) {
        synchronized (users) {
            return users.computeIfAbsent(id, User::new);
        }
    }

    // ---- money ----

    JsonObject currency(String code) {
        JsonObject c = find("currencies", "code", code == null || code.isEmpty() ? "USD" : code);
        return c == null ? find("currencies", "code", "USD") : c;
    }

    double toUsd(double value, String code) {
        return value * currency(code).get("usdPer100").getAsDouble() / 100.0;
    }

    static double number(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return 0;
        String s = o.get(key).getAsString().replace(",", "").trim();
        if (s.isEmpty()) return 0;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String string(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    // ---- market index ----

    JsonObject series(String name) {
        for (JsonElement e : list("indexSeries")) {
            if (e.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(name)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The series' level on a day, linear between its points and flat beyond its ends. */
    double indexAt(JsonObject series, LocalDate day) {
        JsonArray points = series.getAsJsonArray("points");
        LocalDate prevDay = null;
        double prev = 0;
        for (JsonElement e : points) {
            LocalDate d = LocalDate.parse(e.getAsJsonArray().get(0).getAsString());
            double v = e.getAsJsonArray().get(1).getAsDouble();
            if (!day.isAfter(d)) {
                if (prevDay == null) return v;
                double span = ChronoUnit.DAYS.between(prevDay, d);
                return prev + (v - prev) * ChronoUnit.DAYS.between(prevDay, day) / span;
            }
            prevDay = d;
            prev = v;
        }
        return prev;
    }

    double market(LocalDate day) {
        return indexAt(series("ART_MARKET"), day);
    }

    /** Days the charts are drawn on: each index point up to today, then today. */
    List<LocalDate> chartDays(LocalDate from) {
        List<LocalDate> days = new ArrayList<>();
        for (JsonElement e : series("ART_MARKET").getAsJsonArray("points")) {
            LocalDate d = LocalDate.parse(e.getAsJsonArray().get(0).getAsString());
            if (d.isBefore(today) && (from == null || !d.isBefore(from.withDayOfMonth(1).withMonth(1)))) days.add(d);
        }
        days.add(today);
        return days;
    }

    static long epochSeconds(LocalDate day) {
        return day.atStartOfDay(ZoneOffset.UTC).toEpochSecond();
    }

    static LocalDate date(String s) {
        if (s == null || s.length() < 10) return null;
        try {
            return LocalDate.parse(s.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- artworks (the valuation model) ----

    JsonObject artwork(int id) {
        return find("artworks", "id", Integer.toString(id));
    }

    /** An artwork's value on a day: its last sale up to that day carried by the market index. */
    Double artworkValue(JsonObject artwork, LocalDate day) {
        JsonObject last = null;
        JsonObject first = null;
        for (JsonElement e : artwork.getAsJsonArray("sales")) {
            JsonObject sale = e.getAsJsonObject();
            if (first == null) first = sale;
            if (!date(sale.get("date").getAsString()).isAfter(day)) last = sale;
        }
        JsonObject basis = last != null ? last : first;
        if (basis == null) return null;
        LocalDate soldOn = date(basis.get("date").getAsString());
        return basis.get("price").getAsDouble() * market(day) / market(soldOn);
    }

    /** The change from a value then to one now as a fraction (0.153 for 15.3%); 0 from 0. */
    static double change(double now, double then) {
        return then == 0 ? 0 : Math.round((now - then) / then * 10000.0) / 10000.0;
    }

    /** An item's priceMomentum12mo/24mo/60mo: its own value's change over the months, none where it has no value then. */
    void momentum(JsonObject o, java.util.function.Function<LocalDate, Double> valueOn) {
        Double now = valueOn.apply(today);
        for (int months : new int[] {12, 24, 60}) {
            Double then = now == null ? null : valueOn.apply(today.minusMonths(months));
            if (then != null && then != 0) o.addProperty("priceMomentum" + months + "mo", change(now, then));
        }
    }

    JsonArray valuePoints(java.util.function.Function<LocalDate, Double> valueOn, LocalDate from) {
        JsonArray values = new JsonArray();
        for (LocalDate day : chartDays(from)) {
            Double v = valueOn.apply(day);
            if (v == null) continue;
            JsonObject p = new JsonObject();
            p.addProperty("__typename", "ValuePoint");
            p.addProperty("value", round(v));
            p.addProperty("valueLow", round(v * 0.85));
            p.addProperty("valueHigh", round(v * 1.15));
            p.addProperty("date", day.toString());
            p.addProperty("timestamp", epochSeconds(day));
            values.add(p);
        }
        return values;
    }

    static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    // ---- paging ----

    /** The old API's page block for page (1-based) of total items, size a page. */
    static JsonObject pageInfo(int page, int size, int total) {
        int pages = Math.max(1, (total + size - 1) / size);
        JsonObject p = new JsonObject();
        p.addProperty("page", page);
        p.addProperty("pageSize", size);
        p.addProperty("pageTotalCnt", pages);
        p.addProperty("startNum", Math.min(total, (page - 1) * size));
        p.addProperty("nextNum", Math.min(total, page * size));
        p.addProperty("preNum", Math.max(0, (page - 2) * size));
        p.addProperty("totalCnt", total);
        p.addProperty("cPaging", page);
        p.addProperty("pPaging", Math.max(1, page - 1));
        p.addProperty("nPaging", Math.min(pages, page + 1));
        p.addProperty("tPaging", pages);
        p.addProperty("pagingSize", size);
        return p;
    }

    static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= items.size()) return new ArrayList<>();
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    static <T> List<T> slice(List<T> items, Integer offset, Integer limit) {
        int from = offset == null ? 0 : Math.max(0, offset);
        if (from >= items.size()) return new ArrayList<>();
        int to = limit == null ? items.size() : Math.min(items.size(), from + Math.max(0, limit));
        return new ArrayList<>(items.subList(from, to));
    }
}
