/*
 * Reads field arguments and request variables more loosely than GraphQL input coercion, and builds
 * its multipass token more simply than Shopify does, as the notes on Call and multipass describe.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Stands in for the GraphQL API at server_url: the queries and mutations the repositories in
 * data/repository send (operations in unnamed/), resolved from the store; the signed-in user's
 * collectables, appraisals, sales and provenances are kept per user and their values and charts
 * computed from what is stored.
 */
final class GraphApi {

    /** No valid bearer token on a call that needs the signed-in user. */
    static final class Unauthorized extends RuntimeException {
        Unauthorized() { super("Unauthorized"); }
    }

    /** A collectable of the user's that no longer exists: the HTTP request fails (404). */
    static final class NotFound extends RuntimeException {
        NotFound(String message) { super(message); }
    }

    /** One root field being resolved: its arguments, the request's variables and the caller. */
    static final class Call {
        final JsonObject args;
        final JsonObject variables;
        private final Supplier<Store.User> user;

        Call(JsonObject args, JsonObject variables, Supplier<Store.User> user) {
            this.args = args;
            this.variables = variables;
            this.user = user;
        }

        Store.User user() {
            Store.User u = user.get();
            if (u == null) throw new Unauthorized();
            return u;
        }

        /**
         * In GraphQL a variable reaches a field only through an argument written in the query.
         * Here arg also reads any request variable with the same name, so a variable never bound
         * to the field still counts once no argument of that name is set.
         */
        JsonElement arg(String... names) {
            for (String n : names) {
                JsonElement v = args.get(n);
                if (v != null && !v.isJsonNull()) return v;
            }
            for (String n : names) {
                JsonElement v = variables.get(n);
                if (v != null && !v.isJsonNull()) return v;
            }
            return null;
        }

        Integer integer(String... names) {
            JsonElement v = arg(names);
            if (v == null || !v.isJsonPrimitive()) return null;
            try {
                // GraphQL Int coercion refuses strings and numbers that are not whole, but here
                // the string "7" gives 7 and 7.9 is cut down to 7.
                return (int) Double.parseDouble(v.getAsString());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        String string(String... names) {
            JsonElement v = arg(names);
            // GraphQL String coercion refuses non-string input, but here a number or boolean
            // argument is returned as its text, for example 5 as "5".
            return v == null || !v.isJsonPrimitive() ? null : v.getAsString();
        }

        /** The call's input object: the named argument, or else the only object argument. */
        JsonObject input(String... names) {
            // When no named argument or variable holds an object, the first object argument is
            // taken whatever its name, so input(artist: {...}) serves a call that names its
            // argument "input".
            JsonElement v = arg(names);
            if (v != null && v.isJsonObject()) return v.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : args.entrySet()) {
                if (e.getValue().isJsonObject()) return e.getValue().getAsJsonObject();
            }
            throw new GraphQl.GraphQlException("Missing input");
        }

        /** An id argument by the given names, or else the only whole-number argument. */
        int id(String... names) {
            // When no named argument or variable is numeric, the first numeric argument is taken
            // whatever its name. For example, laaArtwork(lot: 5) resolves lot 5 even though
            // neither laaLotId nor id was given.
            Integer v = integer(names);
            if (v != null) return v;
            for (Map.Entry<String, JsonElement> e : args.entrySet()) {
                JsonElement a = e.getValue();
                if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber()) return a.getAsInt();
            }
            throw new GraphQl.GraphQlException("Missing id");
        }
    }

    interface Resolver {
        JsonElement resolve(Call call);
    }

    private final Store store;
    final Map<String, Resolver> resolvers = new HashMap<>();
    /** operationName (lower case) -> root field, for operations whose root field is named otherwise. */
    final Map<String, String> operations = new HashMap<>();

    GraphApi(Store store) {
        this.store = store;
        resolvers.put("artists", this::artists);
        resolvers.put("laaArtist", c -> artist(store.find("artists", "id", Integer.toString(c.id("artistId", "id")))));
        resolvers.put("createArtist", this::createArtist);
        resolvers.put("auctionHousesList", this::auctionHouses);
        resolvers.put("saleLotsCalculated", this::saleLots);
        resolvers.put("artwork", c -> artwork(store.artwork(c.id("artworkId", "id"))));
        resolvers.put("laaArtwork", c -> artwork(artworkOfLot(c.id("laaLotId", "id"))));
        resolvers.put("artworkValueChartData", c -> valueChart(store.artwork(c.id("artworkId", "id")), c));
        resolvers.put("laaArtworkValueChartData", c -> valueChart(artworkOfLot(c.id("laaLotId", "id")), c));
        resolvers.put("artworkSimilar", this::similarArtworks);
        resolvers.put("categories", c -> typed(store.list("categories"), "Category"));
        resolvers.put("materials", c -> named(store.list("materials"), "Material", c, null));
        resolvers.put("damages", c -> named(store.list("damages"), "Damage", c, c.string("category")));
        resolvers.put("conditions", c -> typed(store.list("conditions"), "Condition"));
        resolvers.put("signatures", c -> store.list("signatures").deepCopy());
        resolvers.put("currencies", c -> currencies());
        resolvers.put("userProfile", c -> profile(c.user()));
        resolvers.put("multipassToken", this::multipass);
        resolvers.put("createCognitoDeviceBinding", this::bindDevice);
        resolvers.put("collectables", this::collectables);
        resolvers.put("collectable", c -> collectable(owned(c.user(), c.id("collectableId", "id"))));
        resolvers.put("collectableFinanceInfo", c -> financeInfo(owned(c.user(), c.id("collectableId", "id"))));
        resolvers.put("collectableValuesTimeline", c -> timeline(owned(c.user(), c.id("collectableId", "id"))));
        resolvers.put("collectionValueChartData", c -> collectionChart(c.user()));
        resolvers.put("collectionComparisonChartData", this::comparisonChart);
        resolvers.put("createCollectable", this::createCollectable);
        resolvers.put("updateCollectable", this::updateCollectable);
        resolvers.put("removeCollectable", this::removeCollectable);
        for (String kind : new String[]{"Appraisal", "Sale", "Provenance"}) {
            resolvers.put("createCollectable" + kind, c -> createRecord(c, kind));
            resolvers.put("updateCollectable" + kind, c -> updateRecord(c, kind));
            resolvers.put("removeCollectable" + kind, c -> removeRecord(c, kind));
        }
        operations.put("getcurrencies", "currencies");
        operations.put("createnewartwork", "createCollectable");
        for (String field : new ArrayList<>(resolvers.keySet())) {
            operations.put(field.toLowerCase(), field);
            operations.put(("get" + field).toLowerCase(), field);
        }
    }

    // ---- shared views ----

    private static JsonArray typed(JsonArray items, String typename) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("__typename", typename);
            out.add(o);
        }
        return out;
    }

    /** A searchable list (query on name or label, optional category, limit/offset). */
    private static JsonArray named(JsonArray items, String typename, Call c, String category) {
        String query = c.string("query");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : typed(items, typename)) {
            JsonObject o = e.getAsJsonObject();
            if (query != null && !query.isEmpty() && !Store.string(o, "name").toLowerCase().contains(query.toLowerCase())
                    && !Store.string(o, "label").toLowerCase().contains(query.toLowerCase())) continue;
            if (category != null && !category.isEmpty() && !category.equalsIgnoreCase(Store.string(o, "category"))) continue;
            found.add(o);
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : Store.slice(found, c.integer("offset"), c.integer("limit"))) out.add(o);
        return out;
    }

    private JsonObject image(String path, Object id) {
        String url = store.base + path;
        JsonObject o = new JsonObject();
        o.addProperty("__typename", "Image");
        o.addProperty("id", id instanceof Integer ? (Integer) id : 0);
        o.addProperty("originalUrl", url);
        o.addProperty("s3PresignedUrl", url);
        o.addProperty("thumbnailS3PresignedUrl", url + "?size=thumbnail");
        o.addProperty("mediumS3PresignedUrl", url + "?size=medium");
        o.addProperty("largeS3PresignedUrl", url + "?size=large");
        return o;
    }

    private JsonObject currency(String code) {
        JsonObject c = store.currency(code);
        JsonObject o = new JsonObject();
        o.addProperty("__typename", "Currency");
        o.addProperty("code", Store.string(c, "code"));
        o.addProperty("symbol", Store.string(c, "symbol"));
        o.addProperty("name", Store.string(c, "name"));
        return o;
    }

    private JsonArray currencies() {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("currencies")) out.add(currency(Store.string(e.getAsJsonObject(), "code")));
        return out;
    }

    // ---- artists ----

    private JsonObject artist(JsonObject a) {
        if (a == null) return null;
        JsonObject o = a.deepCopy();
        o.addProperty("__typename", "Artist");
        o.addProperty("fullname", Store.string(a, "name"));
        int artworks = 0, lots = 0;
        for (JsonElement e : store.list("artworks")) {
            if (Store.string(e.getAsJsonObject(), "artistId").equals(Store.string(a, "id"))) artworks++;
        }
        for (JsonElement e : store.list("lots")) {
            if (Store.string(e.getAsJsonObject(), "artistIdx").equals(Store.string(a, "artistIdx"))) lots++;
        }
        o.addProperty("artworksCount", artworks);
        o.addProperty("lotsCount", lots);
        o.add("photo", image("/static/artist/" + Store.string(a, "id") + ".jpg", a.get("id").getAsInt()));
        if (!o.has("modelVersion")) o.addProperty("modelVersion", "v1");
        return o;
    }

    private JsonArray artists(Call c) {
        String query = c.string("query");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("artists")) {
            JsonObject a = e.getAsJsonObject();
            if (query == null || Store.string(a, "name").toLowerCase().contains(query.toLowerCase())) found.add(a);
        }
        found.sort(Comparator.comparing(a -> Store.string(a, "name")));
        JsonArray out = new JsonArray();
        for (JsonObject a : Store.slice(found, c.integer("offset"), c.integer("limit"))) out.add(artist(a));
        return out;
    }

    private JsonObject createArtist(Call c) {
        JsonObject input = c.input("input", "artist", "artistData");
        String name = Store.string(input, "name").trim();
        if (name.isEmpty()) throw new GraphQl.GraphQlException("Artist name is required");
        JsonObject a = new JsonObject();
        synchronized (store) {
            int id = store.newId();
            a.addProperty("id", id);
            a.addProperty("artistIdx", Integer.toString(id));
            a.addProperty("name", name);
            for (String key : new String[]{"nationality", "bio", "longBio", "qualifier", "instagramName"}) {
                if (input.has(key) && !input.get(key).isJsonNull()) a.add(key, input.get(key));
            }
            for (String key : new String[]{"birth", "death"}) {
                if (input.has(key) && !input.get(key).isJsonNull()) a.addProperty(key, (int) Store.number(input, key));
            }
            a.addProperty("recommended", false);
            store.list("artists").add(a);
        }
        return artist(a);
    }

    private JsonArray auctionHouses(Call c) {
        String query = c.string("query", "search");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("vendors")) {
            JsonObject v = e.getAsJsonObject();
            if (query != null && !Store.string(v, "vendorName").toLowerCase().contains(query.toLowerCase())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("__typename", "AuctionHouse");
            o.addProperty("id", Integer.parseInt(Store.string(v, "idx")));
            o.addProperty("name", Store.string(v, "vendorName"));
            found.add(o);
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : Store.slice(found, c.integer("offset"), c.integer("limit"))) out.add(o);
        return out;
    }

    private JsonObject auctionHouse(Integer id) {
        if (id == null) return null;
        JsonObject v = store.find("vendors", "idx", Integer.toString(id));
        if (v == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("__typename", "AuctionHouse");
        o.addProperty("id", id);
        o.addProperty("name", Store.string(v, "vendorName"));
        return o;
    }

    // ---- artworks and their charts ----

    private JsonObject artworkOfLot(int lotId) {
        for (JsonElement e : store.list("artworks")) {
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("laaIds")) {
                if (id.getAsInt() == lotId) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject artwork(JsonObject aw) {
        if (aw == null) return null;
        JsonObject o = aw.deepCopy();
        o.remove("sales");
        o.addProperty("__typename", "Artwork");
        o.add("artist", artist(store.find("artists", "id", Store.string(aw, "artistId"))));
        o.add("image", image("/static/artwork/" + aw.get("id").getAsInt() + ".jpg", aw.get("id").getAsInt()));
        o.addProperty("lotImagePresignedUrl", store.base + "/static/artwork/" + aw.get("id").getAsInt() + ".jpg");
        Double value = store.artworkValue(aw, store.today);
        if (value != null) {
            o.addProperty("currentEstimatedPrice", Store.round(value));
            o.addProperty("currentEstimatedPriceLow", Store.round(value * 0.85));
            o.addProperty("currentEstimatedPriceHigh", Store.round(value * 1.15));
            o.addProperty("estimatedPriceMin", Store.round(value * 0.85));
            o.addProperty("estimatedPriceMax", Store.round(value * 1.15));
        }
        store.momentum(o, day -> store.artworkValue(aw, day));
        JsonArray sales = aw.getAsJsonArray("sales");
        if (sales.size() > 0) {
            JsonObject last = sales.get(sales.size() - 1).getAsJsonObject();
            o.add("dateLastSold", last.get("date"));
            o.add("lastPrice", last.get("price"));
            o.add("lastSoldAuctionHouseName", last.get("auctionHouseName"));
            o.add("placeLastSold", last.get("auctionHouseName"));
        }
        return o;
    }

    /** How alike two works are: same artist, closeness of year and size. */
    private static double similarity(JsonObject a, JsonObject b) {
        double years = Math.abs(Store.number(a, "creationYear") - Store.number(b, "creationYear"));
        double area = cm(a, "measurementsWidth") * cm(a, "measurementsHeight");
        double otherArea = cm(b, "measurementsWidth") * cm(b, "measurementsHeight");
        double size = area == 0 || otherArea == 0 ? 0 : Math.abs(area - otherArea) / Math.max(area, otherArea);
        return Store.round(Math.max(0, 1 - years / 50.0 - size / 2));
    }

    /** A side of an artwork in centimetres: its measurementsUnit is "centimeters" or "inches". */
    private static double cm(JsonObject aw, String side) {
        return Store.number(aw, side) * ("inches".equals(Store.string(aw, "measurementsUnit")) ? 2.54 : 1);
    }

    private JsonArray salesOf(JsonObject aw, double similarity) {
        JsonArray out = new JsonArray();
        for (JsonElement e : aw.getAsJsonArray("sales")) {
            JsonObject s = e.getAsJsonObject();
            double price = s.get("price").getAsDouble();
            JsonObject o = new JsonObject();
            o.addProperty("__typename", "ArtworkSale");
            o.add("artwork", artwork(aw));
            o.addProperty("price", price);
            o.addProperty("date", Store.string(s, "date"));
            o.addProperty("timestamp", Store.epochSeconds(Store.date(Store.string(s, "date"))));
            o.addProperty("auctionHouseName", Store.string(s, "auctionHouseName"));
            o.addProperty("url", store.base + "/static/artwork/" + aw.get("id").getAsInt());
            o.addProperty("priceEstimateMinUsdZeroied", Store.round(price * 0.85));
            o.addProperty("priceEstimateMaxUsdZeroied", Store.round(price * 1.15));
            o.addProperty("similarity", similarity);
            out.add(o);
        }
        return out;
    }

    private static boolean sameEdition(JsonObject a, JsonObject b) {
        String rootA = a.has("parentId") && !a.get("parentId").isJsonNull() ? Store.string(a, "parentId") : Store.string(a, "id");
        String rootB = b.has("parentId") && !b.get("parentId").isJsonNull() ? Store.string(b, "parentId") : Store.string(b, "id");
        return rootA.equals(rootB);
    }

    private JsonObject valueChart(JsonObject aw, Call c) {
        if (aw == null) throw new GraphQl.GraphQlException("Artwork not found");
        double minimum = c.arg("similarity") == null ? 0 : c.arg("similarity").getAsDouble();
        JsonArray similar = new JsonArray();
        JsonArray editions = new JsonArray();
        for (JsonElement e : store.list("artworks")) {
            JsonObject other = e.getAsJsonObject();
            if (other == aw || !Store.string(other, "artistId").equals(Store.string(aw, "artistId"))) continue;
            if (sameEdition(aw, other)) {
                editions.addAll(salesOf(other, 1.0));
            } else if (similarity(aw, other) >= minimum) {
                similar.addAll(salesOf(other, similarity(aw, other)));
            }
        }
        List<String> versions = new ArrayList<>();
        JsonElement asked = c.arg("versionList", "modelVersion");
        if (asked != null && asked.isJsonArray()) {
            for (JsonElement v : asked.getAsJsonArray()) versions.add(v.getAsString());
        }
        if (versions.isEmpty()) versions.add(Store.string(artist(store.find("artists", "id", Store.string(aw, "artistId"))), "modelVersion"));
        JsonArray versioned = new JsonArray();
        LocalDate first = Store.date(Store.string(aw.getAsJsonArray("sales").size() > 0
                ? aw.getAsJsonArray("sales").get(0).getAsJsonObject() : null, "date"));
        for (String version : versions) {
            JsonObject v = new JsonObject();
            v.addProperty("__typename", "VersionedSales");
            v.addProperty("version", version);
            v.add("similarSales", similar);
            v.add("values", store.valuePoints(day -> store.artworkValue(aw, day), first));
            versioned.add(v);
        }
        JsonObject o = new JsonObject();
        o.addProperty("__typename", "ArtworkValueChartData");
        o.add("repeatSales", salesOf(aw, 1.0));
        o.add("versionedSales", versioned);
        o.add("editionSales", editions);
        return o;
    }

    private JsonArray similarArtworks(Call c) {
        JsonObject aw = store.artwork(c.id("artworkId"));
        Integer artistId = c.integer("artistId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("artworks")) {
            JsonObject other = e.getAsJsonObject();
            if (other == aw) continue;
            String artist = artistId != null ? artistId.toString() : Store.string(aw, "artistId");
            if (Store.string(other, "artistId").equals(artist)) found.add(other);
        }
        if (aw != null) found.sort(Comparator.comparingDouble(o -> -similarity(aw, o)));
        JsonArray out = new JsonArray();
        for (JsonObject o : Store.slice(found, c.integer("offset"), c.integer("limit"))) out.add(artwork(o));
        return out;
    }

    private JsonArray saleLots(Call c) {
        String sale = Integer.toString(c.id("laaSaleId", "saleId"));
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("lots")) {
            JsonObject l = e.getAsJsonObject();
            if (!Store.string(l, "saleInfoIdx").equals(sale)) continue;
            int lotId = Integer.parseInt(Store.string(l, "idx"));
            JsonObject aw = artworkOfLot(lotId);
            Double predicted = aw == null ? null : store.artworkValue(aw, store.today);
            if (predicted == null) {
                predicted = store.toUsd((Store.number(l, "estimateLow") + Store.number(l, "estimateHigh")) / 2, Store.string(l, "estimateLowCurrency"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("__typename", "SaleLotCalculated");
            o.addProperty("id", lotId);
            o.addProperty("laaId", lotId);
            o.addProperty("pricePredicted", Store.round(predicted));
            o.addProperty("showEstimates", "LOT_1".equals(Store.string(l, "bidStatus")));
            out.add(o);
        }
        return out;
    }

    // ---- the signed-in user ----

    private JsonObject profile(Store.User u) {
        double now = 0, yearAgo = 0, paid = 0;
        boolean valued = false, anyPaid = false;
        synchronized (u) {
            for (JsonObject c : u.collectables.values()) {
                Double v = valueOn(c, store.today);
                Double then = valueOn(c, store.today.minusMonths(12));
                if (v != null) now += v;
                if (then != null) yearAgo += then;
                valued |= v != null;
                JsonObject acquired = c.get("acquired").isJsonObject() ? c.getAsJsonObject("acquired") : null;
                if (!Store.string(acquired, "value").isEmpty()) {
                    paid += valueUsd(acquired);
                    anyPaid = true;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("__typename", "UserProfile");
        o.addProperty("id", u.id.hashCode() & 0x7fffffff);
        o.addProperty("email", u.email);
        o.addProperty("confirmed", u.confirmed);
        // With nothing to go on (no collectable with a value, no acquisition price) the figures stay null.
        if (valued) {
            o.addProperty("collectionEstimatePrice", Store.round(now));
            o.addProperty("collectionEstimateLow", Store.round(now * 0.85));
            o.addProperty("collectionEstimateHigh", Store.round(now * 1.15));
            o.addProperty("collectionPriceChange12mo", Store.round(now - yearAgo));
            o.addProperty("collectionPriceMomentum12mo", Store.change(now, yearAgo)); // a fraction
        }
        if (anyPaid) o.addProperty("collectionPriceSold", Store.round(paid)); // the purchase price: what the acquisitions cost
        return o;
    }

    private JsonElement multipass(Call c) {
        Store.User u = c.user();
        JsonObject payload = new JsonObject();
        payload.addProperty("email", u.email);
        payload.addProperty("identifier", u.id);
        payload.add("shopifyIds", c.arg("shopifyIds") == null ? new JsonArray() : c.arg("shopifyIds"));
        payload.addProperty("created_at", store.today.toString());
        // A Shopify multipass token is the customer JSON encrypted and then signed. This stub
        // returns only that JSON, base64url-encoded without padding, and gives created_at as a
        // date with no time.
        return new JsonPrimitive(Base64.getUrlEncoder().withoutPadding()
                .encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private JsonObject bindDevice(Call c) {
        Store.User u = c.user();
        String deviceId = Store.string(c.input("device", "input"), "deviceId");
        if (deviceId.isEmpty()) throw new GraphQl.GraphQlException("deviceId is required");
        synchronized (u) {
            if (!u.devices.contains(deviceId)) u.devices.add(deviceId);
        }
        JsonObject o = new JsonObject();
        o.addProperty("_scalar", true);
        o.addProperty("__typename", "CognitoDeviceBinding");
        o.addProperty("id", u.devices.indexOf(deviceId) + 1);
        o.addProperty("deviceId", deviceId);
        o.addProperty("cognitoUserId", u.id);
        o.addProperty("success", true);
        return o;
    }

    // ---- collectables ----

    private JsonObject owned(Store.User u, int id) {
        synchronized (u) {
            JsonObject c = u.collectables.get(id);
            if (c == null) throw new NotFound("Collectable " + id + " not found");
            return c;
        }
    }

    private JsonArray collectables(Call c) {
        Store.User u = c.user();
        List<JsonObject> all;
        synchronized (u) {
            all = new ArrayList<>(u.collectables.values());
        }
        String sort = c.string("sort");
        Comparator<JsonObject> order = Comparator.comparingInt(o -> o.get("id").getAsInt());
        if (sort != null) {
            String key = sort.replaceFirst("^[-+]", "").toLowerCase();
            if (key.contains("title") || key.contains("name")) order = Comparator.comparing(o -> Store.string(o, "title").toLowerCase());
            else if (key.contains("price") || key.contains("value")) order = Comparator.comparingDouble(o -> current(o) == null ? 0 : current(o));
            else if (key.contains("year")) order = Comparator.comparingDouble(o -> Store.number(o, "yearCreated"));
            if (sort.startsWith("-") || sort.toLowerCase().endsWith("desc")) order = order.reversed();
        }
        all.sort(order);
        JsonArray out = new JsonArray();
        for (JsonObject o : Store.slice(all, c.integer("offset"), c.integer("limit"))) out.add(collectable(o));
        return out;
    }

    private JsonObject createCollectable(Call c) {
        Store.User u = c.user();
        int artistId = c.id("artistId");
        int categoryId = c.integer("categoryId") == null ? 0 : c.integer("categoryId");
        if (store.find("artists", "id", Integer.toString(artistId)) == null) throw new GraphQl.GraphQlException("Artist " + artistId + " not found");
        if (store.find("categories", "id", Integer.toString(categoryId)) == null) throw new GraphQl.GraphQlException("Category " + categoryId + " not found");
        JsonObject col = new JsonObject();
        int id = store.newId();
        col.addProperty("id", id);
        col.addProperty("cognitoUserId", u.id);
        col.addProperty("artistId", artistId);
        col.addProperty("categoryId", categoryId);
        col.addProperty("editionUniqueType", c.string("editionUniqueType") == null ? "Unique" : c.string("editionUniqueType"));
        JsonElement upload = c.arg("image");
        if (upload != null && upload.isJsonObject() && upload.getAsJsonObject().has("_upload")) {
            col.addProperty("imageId", upload.getAsJsonObject().get("_upload").getAsInt());
        }
        Integer suggested = c.integer("suggestedArtworkId");
        if (suggested != null && store.artwork(suggested) != null) col.addProperty("suggestedArtworkId", suggested);
        // the machine estimate where there is one to go on, else the user's own records (none yet: no estimate)
        col.addProperty("selectedPriceType", machine(col, store.today) != null ? "MACHINE_ESTIMATE" : "PREVIOUS_SALE_OR_APPRAISAL");
        JsonObject acquired = new JsonObject();
        acquired.addProperty("id", store.newId());
        col.add("acquired", acquired);
        col.add("appraisals", new JsonArray());
        col.add("sales", new JsonArray());
        col.add("provenances", new JsonArray());
        col.addProperty("indexToMarket", false); // an owner's price keeps its value until ticked
        synchronized (u) {
            u.collectables.put(id, col);
        }
        JsonObject o = new JsonObject();
        o.addProperty("__typename", "CreateCollectablePayload");
        o.add("collectable", collectable(col));
        return o;
    }

    private static final String[] SCALARS = {"certificateOfAuthentity", "conceptionYear", "condition", "editionType",
            "editionCurrent", "editionSize", "estate", "exhibitions", "framed", "foundry", "inscription", "indexToMarket", "notes",
            "manualPriceCurrency", "manualPriceValue", "measurementsWidth", "measurementsHeight", "measurementsDepth",
            "measurementsUnit", "measurementsIncludeFrame", "literature", "printer", "publisher", "selectedPriceType",
            "sheetHeight", "sheetWidth", "sheetUnit", "signature", "isUnsigned", "studio2d", "studio3d", "title",
            "isTitleUnknown", "yearCreated", "isYearCreatedUnknown", "signatures", "manualEstimate"};

    private JsonObject updateCollectable(Call c) {
        Store.User u = c.user();
        JsonObject input = c.input("collectable", "input");
        JsonObject col = owned(u, (int) Store.number(input, "id"));
        synchronized (u) {
            for (String key : SCALARS) {
                if (input.has(key)) col.add(key, input.get(key));
            }
            if (input.has("artist") && input.get("artist").isJsonObject()) {
                int artistId = input.getAsJsonObject("artist").get("id").getAsInt();
                if (store.find("artists", "id", Integer.toString(artistId)) == null) throw new GraphQl.GraphQlException("Artist " + artistId + " not found");
                col.addProperty("artistId", artistId);
            }
            if (input.has("category") && input.get("category").isJsonObject()) {
                col.addProperty("categoryId", input.getAsJsonObject("category").get("id").getAsInt());
            }
            for (String key : new String[]{"damages", "materials", "substrates", "surfaces"}) {
                if (!input.has(key)) continue;
                JsonArray ids = new JsonArray();
                if (input.get(key).isJsonArray()) {
                    for (JsonElement e : input.getAsJsonArray(key)) {
                        if (e.isJsonObject() && e.getAsJsonObject().has("id")) ids.add(e.getAsJsonObject().get("id").getAsInt());
                    }
                }
                col.add(key, ids);
            }
            if (input.has("acquired")) {
                if (input.get("acquired").isJsonObject()) {
                    JsonObject acquired = input.getAsJsonObject("acquired").deepCopy();
                    acquired.addProperty("id", col.has("acquired") && col.get("acquired").isJsonObject()
                            ? col.getAsJsonObject("acquired").get("id").getAsInt() : store.newId());
                    col.add("acquired", acquired);
                } else {
                    col.add("acquired", JsonNull.INSTANCE);
                }
            }
        }
        JsonElement upload = c.arg("image");
        if (upload != null && upload.isJsonObject() && upload.getAsJsonObject().has("_upload")) {
            col.addProperty("imageId", upload.getAsJsonObject().get("_upload").getAsInt());
        }
        return collectable(col);
    }

    private JsonObject removeCollectable(Call c) {
        Store.User u = c.user();
        int id = c.id("collectableId", "id");
        owned(u, id);
        synchronized (u) {
            u.collectables.remove(id);
        }
        return removed("RemoveCollectablePayload", id);
    }

    private static JsonObject removed(String typename, int id) {
        JsonObject o = new JsonObject();
        o.addProperty("_scalar", true);
        o.addProperty("__typename", typename);
        o.addProperty("id", id);
        o.addProperty("success", true);
        return o;
    }

    private static String listOf(String kind) {
        return kind.equals("Appraisal") ? "appraisals" : kind.equals("Sale") ? "sales" : "provenances";
    }

    private JsonObject createRecord(Call c, String kind) {
        Store.User u = c.user();
        JsonObject col = owned(u, c.id("collectableId", "id"));
        JsonObject record = c.input("input", kind.toLowerCase() + "Data").deepCopy();
        record.addProperty("id", store.newId());
        synchronized (u) {
            col.getAsJsonArray(listOf(kind)).add(record);
        }
        return recordView(record, kind);
    }

    /** The collectable holding a record of the kind with that id, among the user's. */
    private JsonObject holder(Store.User u, String kind, int recordId) {
        synchronized (u) {
            for (JsonObject col : u.collectables.values()) {
                for (JsonElement e : col.getAsJsonArray(listOf(kind))) {
                    if (e.getAsJsonObject().get("id").getAsInt() == recordId) return col;
                }
            }
        }
        throw new GraphQl.GraphQlException(kind + " " + recordId + " not found");
    }

    private JsonObject updateRecord(Call c, String kind) {
        Store.User u = c.user();
        int id = c.id("collectable" + kind + "Id", kind.toLowerCase() + "Id", "id");
        JsonObject col = holder(u, kind, id);
        JsonObject input = c.input("input", "collectable" + kind, kind.toLowerCase() + "Data");
        synchronized (u) {
            for (JsonElement e : col.getAsJsonArray(listOf(kind))) {
                JsonObject record = e.getAsJsonObject();
                if (record.get("id").getAsInt() != id) continue;
                for (Map.Entry<String, JsonElement> f : input.entrySet()) {
                    if (!f.getKey().equals("id")) record.add(f.getKey(), f.getValue());
                }
                return recordView(record, kind);
            }
        }
        throw new GraphQl.GraphQlException(kind + " " + id + " not found");
    }

    private JsonObject removeRecord(Call c, String kind) {
        Store.User u = c.user();
        int id = c.id("collectable" + kind + "Id", kind.toLowerCase() + "Id", "id");
        JsonObject col = holder(u, kind, id);
        synchronized (u) {
            JsonArray records = col.getAsJsonArray(listOf(kind));
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).getAsJsonObject().get("id").getAsInt() == id) records.remove(i);
            }
            JsonElement estimate = col.get("manualEstimate");
            if (estimate != null && estimate.isJsonObject() && Store.number(estimate.getAsJsonObject(), "id") == id) col.add("manualEstimate", JsonNull.INSTANCE);
        }
        return removed("RemoveCollectable" + kind + "Payload", id);
    }

    private double valueUsd(JsonObject record) {
        return Store.round(store.toUsd(Store.number(record, "value"), Store.string(record, "currency")));
    }

    private JsonObject recordView(JsonObject record, String kind) {
        JsonObject o = record.deepCopy();
        o.addProperty("__typename", kind.equals("Sale") ? "CollectableSale" : kind.equals("Provenance") ? "CollectableProvenance" : kind);
        if (!kind.equals("Provenance")) {
            if (!o.has("currency") || o.get("currency").isJsonNull()) o.addProperty("currency", "USD");
            o.add("currencyObject", currency(Store.string(o, "currency")));
            o.addProperty("valueUsd", valueUsd(record));
        }
        if (kind.equals("Sale")) {
            JsonObject house = auctionHouse(record.has("auctionHouseId") && !record.get("auctionHouseId").isJsonNull()
                    ? record.get("auctionHouseId").getAsInt() : null);
            o.addProperty("auctionHouseName", house == null ? Store.string(record, "auctionHouseName") : Store.string(house, "name"));
            if (house != null) o.addProperty("auctionHouseId", house.get("id").getAsInt()); // the input sends it as a string
        }
        if (kind.equals("Acquired")) {
            JsonElement house = record.get("auctionHouse");
            o.add("auctionHouse", house != null && house.isJsonObject() ? auctionHouse(house.getAsJsonObject().get("id").getAsInt()) : null);
            if (!o.has("useInsteadOfEstimates")) o.addProperty("useInsteadOfEstimates", false);
        }
        return o;
    }

    /** The artworks of the collectable's artist: their sales are its similar sales, their shop ids its "buy similar". */
    private List<JsonObject> artistsWorks(JsonObject col) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("artworks")) {
            if (Store.string(e.getAsJsonObject(), "artistId").equals(Store.string(col, "artistId"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The machine estimate on a day: the matched artwork's value, or the artist's works' average. */
    private Double machine(JsonObject col, LocalDate day) {
        if (col.has("suggestedArtworkId")) return store.artworkValue(store.artwork(col.get("suggestedArtworkId").getAsInt()), day);
        double sum = 0;
        int n = 0;
        for (JsonObject aw : artistsWorks(col)) {
            Double v = store.artworkValue(aw, day);
            if (v != null) {
                sum += v;
                n++;
            }
        }
        return n == 0 ? null : sum / n;
    }

    private JsonObject estimateRecord(JsonObject col) {
        JsonElement estimate = col.get("manualEstimate");
        if (estimate == null || !estimate.isJsonObject()) return null;
        String type = Store.string(estimate.getAsJsonObject(), "type");
        int id = (int) Store.number(estimate.getAsJsonObject(), "id");
        if (type.equals("ACQUIRED")) return col.get("acquired").isJsonObject() ? recordView(col.getAsJsonObject("acquired"), "Acquired") : null;
        String kind = type.equals("APPRAISAL") ? "Appraisal" : "Sale";
        for (JsonElement e : col.getAsJsonArray(listOf(kind))) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return recordView(e.getAsJsonObject(), kind);
        }
        return null;
    }

    /** The collectable's value now, by its selected price type. */
    private Double current(JsonObject col) {
        return valueOn(col, store.today);
    }

    /**
     * The price its owner gave it, by its selected price type (its own price, the record its estimate picks, or with
     * no machine estimate its acquisition), as its USD value and the date it was given on (none: today); null where
     * the machine estimate values it.
     */
    private JsonObject ownPrice(JsonObject col) {
        String type = Store.string(col, "selectedPriceType");
        if (type.equals("MANUAL_PRICE") && col.has("manualPriceValue") && !col.get("manualPriceValue").isJsonNull()) {
            JsonObject own = new JsonObject();
            own.addProperty("valueUsd", store.toUsd(Store.number(col, "manualPriceValue"), Store.string(col, "manualPriceCurrency")));
            return own;
        }
        if (type.equals("PREVIOUS_SALE_OR_APPRAISAL")) {
            JsonObject record = estimateRecord(col);
            if (record != null) return record;
        }
        if (machine(col, store.today) != null) return null;
        JsonObject acquired = col.get("acquired").isJsonObject() ? col.getAsJsonObject("acquired") : null;
        return acquired != null && acquired.has("value") ? recordView(acquired, "Acquired") : null;
    }

    /**
     * The value on a day: the machine estimate's own history; an owner's price indexed to the market (indexToMarket)
     * moves with the index from its own date, one not indexed keeps its value.
     */
    private Double valueOn(JsonObject col, LocalDate day) {
        JsonObject own = ownPrice(col);
        if (own == null) return machine(col, day);
        double price = own.get("valueUsd").getAsDouble();
        if (!Boolean.parseBoolean(Store.string(col, "indexToMarket"))) return price;
        LocalDate from = Store.date(Store.string(own, "date"));
        return price * store.market(day) / store.market(from == null ? store.today : from);
    }

    private JsonObject collectable(JsonObject col) {
        JsonObject o = new JsonObject();
        o.addProperty("__typename", "Collectable");
        for (Map.Entry<String, JsonElement> e : col.entrySet()) {
            if (!e.getKey().equals("damages") && !e.getKey().equals("materials") && !e.getKey().equals("manualEstimate")) o.add(e.getKey(), e.getValue());
        }
        JsonObject artist = store.find("artists", "id", Store.string(col, "artistId"));
        o.add("artist", artist(artist));
        JsonObject category = store.find("categories", "id", Store.string(col, "categoryId"));
        if (category != null) {
            category = category.deepCopy();
            category.addProperty("__typename", "Category");
        }
        o.add("category", category);
        if (col.has("imageId")) o.add("image", image("/images/" + col.get("imageId").getAsInt(), col.get("imageId").getAsInt()));
        o.addProperty("hasEditions", "Edition".equalsIgnoreCase(Store.string(col, "editionUniqueType")));
        for (String key : new String[]{"damages", "materials"}) {
            JsonArray items = new JsonArray();
            if (col.has(key)) {
                for (JsonElement id : col.getAsJsonArray(key)) {
                    JsonObject item = store.find(key, "id", id.getAsString());
                    if (item == null) continue;
                    item = item.deepCopy();
                    item.addProperty("__typename", key.equals("damages") ? "Damage" : "Material");
                    items.add(item);
                }
            }
            o.add(key, col.has(key) ? items : null);
        }
        measurements(o, col, "measurements", new String[]{"Width", "Height", "Depth"}, Store.string(col, "measurementsUnit"));
        measurements(o, col, "sheet", new String[]{"Width", "Height"}, Store.string(col, "sheetUnit"));
        o.add("acquired", col.get("acquired").isJsonObject() ? recordView(col.getAsJsonObject("acquired"), "Acquired") : null);
        JsonArray appraisals = new JsonArray();
        for (JsonElement e : col.getAsJsonArray("appraisals")) appraisals.add(recordView(e.getAsJsonObject(), "Appraisal"));
        o.add("appraisals", appraisals);
        JsonArray sales = new JsonArray();
        for (JsonElement e : col.getAsJsonArray("sales")) sales.add(recordView(e.getAsJsonObject(), "Sale"));
        o.add("sales", sales);
        JsonArray provenances = new JsonArray();
        for (JsonElement e : col.getAsJsonArray("provenances")) provenances.add(recordView(e.getAsJsonObject(), "Provenance"));
        o.add("provenances", provenances);
        o.add("manualEstimate", estimateRecord(col));
        if (col.has("manualPriceCurrency") && !col.get("manualPriceCurrency").isJsonNull()) o.add("manualPriceCurrencyObject", currency(Store.string(col, "manualPriceCurrency")));
        Double m = machine(col, store.today);
        o.addProperty("isMachineEstimateAvailable", m != null);
        if (m != null) o.addProperty("machineEstimatedPrice", Store.round(m));
        Double now = current(col);
        if (now != null) {
            o.addProperty("currentEstimatedPrice", Store.round(now));
            o.addProperty("currentEstimatedPriceLow", Store.round(now * 0.85));
            o.addProperty("currentEstimatedPriceHigh", Store.round(now * 1.15));
            Double year = valueOn(col, store.today.minusMonths(12));
            Double twoYears = valueOn(col, store.today.minusMonths(24));
            o.addProperty("priceChange12mo", year == null ? 0 : Store.round(now - year));
            o.addProperty("priceChange24mo", twoYears == null ? 0 : Store.round(now - twoYears));
        }
        store.momentum(o, day -> valueOn(col, day)); // from the values of its priceChangeNmo
        JsonArray shopifyIds = new JsonArray();
        for (JsonObject aw : artistsWorks(col)) {
            for (JsonElement id : aw.getAsJsonArray("shopifyIds")) if (!shopifyIds.contains(id)) shopifyIds.add(id);
        }
        o.add("shopifyIds", shopifyIds);
        return o;
    }

    /** Writes the Cm, Mm and Inch forms of each dimension entered in the given unit. */
    private static void measurements(JsonObject o, JsonObject col, String prefix, String[] sides, String unit) {
        double toCm = unit.equals("MM") ? 0.1 : unit.equals("INCHES") ? 2.54 : unit.equals("CM") ? 1 : 0;
        for (String side : sides) {
            String key = prefix + side;
            if (toCm == 0 || !col.has(key) || col.get(key).isJsonNull()) continue;
            double cm = Store.number(col, key) * toCm;
            o.addProperty(key + "Cm", Store.round(cm));
            o.addProperty(key + "Mm", Store.round(cm * 10));
            o.addProperty(key + "Inch", Store.round(cm / 2.54));
        }
    }

    private LocalDate firstDate(JsonObject col) {
        LocalDate first = null;
        List<JsonObject> records = new ArrayList<>();
        if (col.get("acquired").isJsonObject()) records.add(col.getAsJsonObject("acquired"));
        for (JsonElement e : col.getAsJsonArray("appraisals")) records.add(e.getAsJsonObject());
        for (JsonElement e : col.getAsJsonArray("sales")) records.add(e.getAsJsonObject());
        for (JsonObject r : records) {
            LocalDate d = Store.date(Store.string(r, "date"));
            if (d != null && (first == null || d.isBefore(first))) first = d;
        }
        return first;
    }

    private JsonObject financeInfo(JsonObject col) {
        JsonObject o = new JsonObject();
        o.addProperty("__typename", "CollectableFinanceInfo");
        o.add("collectable", collectable(col));
        o.add("values", store.valuePoints(day -> valueOn(col, day), firstDate(col)));
        JsonArray similar = new JsonArray();
        JsonObject suggested = col.has("suggestedArtworkId") ? store.artwork(col.get("suggestedArtworkId").getAsInt()) : null;
        for (JsonObject aw : artistsWorks(col)) similar.addAll(salesOf(aw, suggested == null ? 1.0 : similarity(suggested, aw)));
        o.add("similarSales", similar);
        JsonArray recorded = new JsonArray();
        List<JsonObject> records = new ArrayList<>();
        if (col.get("acquired").isJsonObject()) records.add(recordView(col.getAsJsonObject("acquired"), "Acquired"));
        for (JsonElement e : col.getAsJsonArray("appraisals")) records.add(recordView(e.getAsJsonObject(), "Appraisal"));
        for (JsonElement e : col.getAsJsonArray("sales")) records.add(recordView(e.getAsJsonObject(), "Sale"));
        for (JsonObject r : records) {
            LocalDate d = Store.date(Store.string(r, "date"));
            if (d == null || !r.has("valueUsd")) continue;
            JsonObject p = new JsonObject();
            p.addProperty("__typename", "RecordedPrice");
            p.add("value", r.get("valueUsd"));
            p.addProperty("timestamp", Store.epochSeconds(d));
            p.add("priceInfo", r);
            recorded.add(p);
        }
        o.add("recordedPrices", recorded);
        return o;
    }

    /** The collectable's recorded prices (acquisition, appraisals, sales), oldest first. */
    private JsonArray timeline(JsonObject col) {
        List<JsonObject> records = new ArrayList<>();
        if (col.get("acquired").isJsonObject()) records.add(recordView(col.getAsJsonObject("acquired"), "Acquired"));
        for (JsonElement e : col.getAsJsonArray("appraisals")) records.add(recordView(e.getAsJsonObject(), "Appraisal"));
        for (JsonElement e : col.getAsJsonArray("sales")) records.add(recordView(e.getAsJsonObject(), "Sale"));
        records.sort(Comparator.comparing(r -> Store.string(r, "date")));
        JsonArray out = new JsonArray();
        for (JsonObject r : records) out.add(r);
        return out;
    }

    private Function<LocalDate, Double> collectionValue(Store.User u) {
        List<JsonObject> all;
        synchronized (u) {
            all = new ArrayList<>(u.collectables.values());
        }
        return day -> {
            double sum = 0;
            boolean any = false;
            for (JsonObject col : all) {
                Double v = valueOn(col, day);
                if (v != null) {
                    sum += v;
                    any = true;
                }
            }
            return any ? sum : null;
        };
    }

    private LocalDate collectionStart(Store.User u) {
        LocalDate first = null;
        synchronized (u) {
            for (JsonObject col : u.collectables.values()) {
                LocalDate d = firstDate(col);
                if (d != null && (first == null || d.isBefore(first))) first = d;
            }
        }
        return first;
    }

    private JsonObject collectionChart(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("__typename", "CollectionValueChartData");
        o.add("values", store.valuePoints(collectionValue(u), collectionStart(u)));
        return o;
    }

    private static JsonArray indexed(List<LocalDate> days, Function<LocalDate, Double> valueOn, String typename) {
        JsonArray out = new JsonArray();
        Double base = null;
        for (LocalDate day : days) {
            Double v = valueOn.apply(day);
            if (v == null) continue;
            if (base == null) base = v;
            JsonObject p = new JsonObject();
            p.addProperty("__typename", typename);
            p.addProperty("index", base == 0 ? 0 : Store.round(v / base * 100));
            p.addProperty("date", day.toString());
            p.addProperty("timestamp", Store.epochSeconds(day));
            out.add(p);
        }
        return out;
    }

    private JsonObject comparisonChart(Call c) {
        Store.User u = c.user();
        List<LocalDate> days = store.chartDays(collectionStart(u));
        JsonObject o = new JsonObject();
        o.addProperty("__typename", "CollectionComparisonChartData");
        o.add("collectionData", indexed(days, collectionValue(u), "IndexPoint"));
        JsonArray finance = new JsonArray();
        JsonElement asked = c.arg("finance", "input");
        if (asked != null && asked.isJsonArray()) {
            for (JsonElement e : asked.getAsJsonArray()) {
                String name = e.isJsonObject() ? Store.string(e.getAsJsonObject(), "name") : e.getAsString();
                JsonObject series = store.series(name);
                if (series == null) throw new GraphQl.GraphQlException("Unknown index " + name);
                JsonObject quote = new JsonObject();
                quote.addProperty("__typename", "Quote");
                quote.addProperty("name", series.get("name").getAsString());
                JsonObject f = new JsonObject();
                f.addProperty("__typename", "FinanceData");
                f.add("quote", quote);
                f.add("data", indexed(days, day -> store.indexAt(series, day), "IndexPoint"));
                finance.add(f);
            }
        }
        o.add("financeData", finance);
        return o;
    }
}
