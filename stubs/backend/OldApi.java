/*
 * Answers the app's older REST paths from the in-memory Store: handle picks a method by the exact
 * path and returns a Gson tree, or null for a path it does not serve. Read paths deep-copy seed
 * records (auctions, lots, artists, news, gallery lots) and add derived fields; auctionView and
 * lotView add the lot counts by status, estimate and sold totals, cast status from the current
 * clock in the auction's time zone, and the matching lots by the same artist within the seed's
 * matchingLotDays window. Follow, push, share and corporate-request paths keep per-device state in
 * Store.Device, and most of them hold the device's lock (or the shareLinks map's) while they read
 * or write it. The device is named by the uuid header when it is non-empty, else by the body's
 * uuid, else by the query's; follow lookups by userIdx go through deviceByPushIdx instead. Paged
 * answers come from Store.page and Store.pageInfo, and a page number that is missing, unparsable
 * or below 1 is taken as 1.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stands in for the old REST server (rest/RestService.RestInterface and
 * application/provider/api/ApiInterface): the /api/v2/m/... and /api/v2/subscription/... paths
 * and selectArtistBySearchText, answering with the JSON the Java models and Kotlin entities read.
 */
final class OldApi {

    private static final String[] BID_STATUS_NAMES = {
            "READY", "START", "WITHDRAWN", "PASSED", "SOLD", "DELETED", "EMPTYPRICE", "UNPUBLISHED_BY_AUCTION_HOUSE"};
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;

    OldApi(Store store) {
        this.store = store;
    }

    /** The answer for one request, or null when no such path is served. */
    JsonElement handle(String path, Map<String, List<String>> p, JsonObject body, String headerUuid) {
        // The uuid header the app's interceptor adds names the device; the body or query copy is
        // the fallback.
        String uuid = headerUuid == null ? "" : headerUuid;
        if (uuid.isEmpty()) uuid = body != null && body.has("uuid") ? Store.string(body, "uuid") : first(p, "uuid");
        switch (path) {
            case "/api/v2/m/appVersionChk": return appVersion();
            case "/api/v2/m/alertMessageList": return alertMessages();
            case "/api/v2/m/appCastInfoChk": return castInfo(first(p, "castName"));
            case "/api/v2/m/appNotiChk": return notices(first(p, "etcDesc"));
            case "/api/v2/m/userInfo": return userInfo(uuid, p);
            case "/api/v2/m/userInfoLog": return new JsonObject();
            case "/api/v2/m/searchAuctionWithApp": return auctions(p, uuid);
            case "/api/v2/m/mSearchAuctionLotCount": return lotCount(first(p, "saleInfoIdx"));
            case "/api/v2/m/searchLotChk": return lots(p, uuid);
            case "/api/v2/m/matchingLot": return matchingLots(p);
            case "/api/v2/m/searchGalleryLot": return galleryLot(first(p, "galleryLotIdx"));
            case "/api/v2/m/searchGalleryLotByArtist": return galleryLotsByArtist(p);
            case "/api/v2/m/searchArtistLot": return artistLots(p);
            case "/api/v2/m/selectAuctionBannerList": return banners();
            case "/api/v2/m/searchRecomArtist": return artists(a -> a.get("recommended").getAsBoolean());
            case "/api/v2/m/searchArtist":
            case "/selectArtistBySearchText": return artists(nameContains(first(p, "searchText")));
            case "/api/v2/m/searchInAucAllArtist": return artists(inAuction(first(p, "saleInfoIdx")));
            case "/api/v2/m/searchInAucArtist":
                return artists(inAuction(first(p, "saleInfoIdx")).and(nameContains(first(p, "searchText"))));
            case "/api/v2/m/insertFollowArtist": return followArtist(uuid, body);
            case "/api/v2/m/updateFollowArtist": return updateFollowArtist(uuid, body);
            case "/api/v2/m/selectFollowArtist": return followedArtists(uuid);
            case "/api/v2/m/selectFollowArtistWithIdx": return isFollowed(first(p, "userIdx"), first(p, "artistIdx"), false);
            case "/api/v2/m/insertFollowLot": return followLot(uuid, body);
            case "/api/v2/m/selectFollowLot": return followedLots(first(p, "userIdx"), first(p, "pageNum"));
            case "/api/v2/m/selectFollowLotWithIdx": return isFollowed(first(p, "userIdx"), first(p, "lotIdx"), true);
            case "/api/v2/m/selectPushUserInfo": return pushInfo(uuid);
            case "/api/v2/m/updatePushUserInfo": return updatePush(uuid, body);
            case "/api/v2/m/searchNewsListChk": return newsList(first(p, "page"), first(p, "news_cat"));
            case "/api/v2/m/searchNewsInfoChk": return newsItem(first(p, "idx"));
            case "/api/v2/m/insertShareLink": return shareLink(uuid, p);
            case "/api/v2/m/insertShareMsgUsers":
            case "/api/m/insertShareMsgUsers": return shareMessage(body);
            case "/api/v2/m/currencyExInfo": return currencies();
            case "/api/v2/m/filter/location": return store.list("locations").deepCopy();
            case "/api/v2/m/appFilterChk": return vendors(first(p, "part"));
            case "/api/v2/subscription/validate/android": return billing();
            case "/api/v2/subscription/corporate-account": return corporateRequest(p);
            case "/api/v2/subscription/corporate-account/usage": return corporateUsage(first(p, "mUserIdx"));
            default: return null;
        }
    }

    // ---- parameters ----

    static String first(Map<String, List<String>> p, String name) {
        List<String> values = p.get(name);
        return values == null || values.isEmpty() || values.get(0) == null ? "" : values.get(0).trim();
    }

    static List<String> many(Map<String, List<String>> p, String name) {
        List<String> out = new ArrayList<>();
        List<String> values = p.get(name);
        if (values != null) {
            for (String v : values) {
                if (v != null && !v.trim().isEmpty()) out.add(v.trim());
            }
        }
        return out;
    }

    static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int pageNumber(String page) {
        try {
            return Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    private static JsonObject yn(String successYn) {
        JsonObject o = new JsonObject();
        o.addProperty("successYn", successYn);
        o.addProperty("isBlack", false);
        return o;
    }

    // ---- app ----

    /**
     * The version check: the newest build's version code (the seed's is the app's own; the system
     * property backend.appVersion announces a newer one) and whether the app must update to it.
     */
    private JsonObject appVersion() {
        JsonObject o = store.seed.getAsJsonObject("appVersion").deepCopy();
        o.addProperty("appVersion", System.getProperty("backend.appVersion", o.get("appVersion").getAsString()));
        o.addProperty("newsCnt", Integer.toString(store.list("news").size()));
        return o;
    }

    private JsonObject alertMessages() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("list", store.list("searchMessages").deepCopy());
        return o;
    }

    private JsonObject castInfo(String castName) {
        JsonObject o = new JsonObject();
        o.addProperty("castName", castName);
        o.addProperty("castUri", store.seed.get("castUri").getAsString());
        o.addProperty("isBlack", false);
        return o;
    }

    private JsonArray notices(String etcDesc) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (Store.string(n, "etcDesc").equals(etcDesc) && "Y".equals(Store.string(n, "enabled"))) out.add(n.deepCopy());
        }
        return out;
    }

    private JsonObject userInfo(String uuid, Map<String, List<String>> p) {
        Store.Device d = store.device(uuid);
        if (!first(p, "deviceToken").isEmpty()) d.deviceToken = first(p, "deviceToken");
        JsonObject o = new JsonObject();
        o.addProperty("mobile_user_idx", Integer.toString(d.mobileUserIdx));
        o.addProperty("push_user_idx", Integer.toString(d.pushUserIdx));
        o.addProperty("isBlack", store.isBlack(uuid));
        o.addProperty("isWarning", false);
        return o;
    }

    private JsonArray currencies() {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("currencies")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("codeName", Store.string(c, "symbol"));
            o.addProperty("codeValue", "CUR_" + Store.string(c, "code"));
            o.addProperty("codeDesc", Store.string(c, "name"));
            o.addProperty("exchangeRate", Store.string(c, "usdPer100"));
            out.add(o);
        }
        return out;
    }

    private JsonArray vendors(String part) {
        return "vendor".equals(part) ? store.list("vendors").deepCopy() : new JsonArray();
    }

    private JsonObject banners() {
        JsonArray live = new JsonArray();
        for (JsonElement e : store.list("banners")) {
            JsonObject b = e.getAsJsonObject();
            if ("Y".equals(Store.string(b, "useYn")) && Store.string(b, "endDate").compareTo(store.today.toString()) >= 0) live.add(b.deepCopy());
        }
        JsonObject o = new JsonObject();
        o.add("advertisingVoList", live);
        return o;
    }

    // ---- auctions and lots ----

    private List<JsonObject> lotsOf(String saleInfoIdx) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("lots")) {
            if (Store.string(e.getAsJsonObject(), "saleInfoIdx").equals(saleInfoIdx)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject auctionView(JsonObject a, boolean withGroup) {
        JsonObject o = a.deepCopy();
        JsonObject vendor = store.find("vendors", "vendorCd", Store.string(a, "vendorCd"));
        o.addProperty("vendorName", Store.string(vendor, "vendorName"));
        o.addProperty("vendorUri", Store.string(vendor, "vendorUri"));
        List<JsonObject> lots = lotsOf(Store.string(a, "idx"));
        int[] byStatus = new int[9];
        long low = 0, high = 0, sold = 0;
        int minLot = Integer.MAX_VALUE, maxLot = 0;
        for (JsonObject l : lots) {
            int status = statusIndex(Store.string(l, "bidStatus"));
            if (status >= 0) byStatus[status]++;
            low += (long) Store.number(l, "estimateLow");
            high += (long) Store.number(l, "estimateHigh");
            sold += (long) Store.number(l, "priceSold");
            int num = (int) Store.number(l, "saleLotNum");
            minLot = Math.min(minLot, num);
            maxLot = Math.max(maxLot, num);
        }
        ZoneId zone = ZoneId.of(Store.string(a, "locTimeZone").isEmpty() ? "UTC" : Store.string(a, "locTimeZone"));
        ZonedDateTime start = LocalDateTime.parse(Store.string(a, "aucDateFrom_ff"), STAMP).atZone(zone);
        ZonedDateTime end = LocalDate.parse(Store.string(a, "aucDateTo")).atTime(LocalTime.parse(Store.string(a, "aucTimeTo"))).atZone(zone);
        ZonedDateTime now = ZonedDateTime.now(zone);
        o.addProperty("castStartYN", !now.isBefore(start) && !now.isAfter(end) ? "Y" : "N");
        o.addProperty("castEndYN", now.isAfter(end) ? "Y" : "N");
        // The cast status the lists read (models/StatusLiveCast): READY before the start, ON-AIR
        // until the end, OFF-AIR after it.
        int cast = now.isBefore(start) ? 0 : now.isAfter(end) ? 2 : 1;
        o.addProperty("castStatus", "CAST_" + (cast + 1));
        o.addProperty("castStatusName", new String[] {"READY", "ON-AIR", "OFF-AIR"}[cast]);
        o.addProperty("castDesc", new String[] {"Waiting to start", "On air", "Auction closed"}[cast]);
        o.addProperty("viewTime", start.withZoneSameInstant(ZoneId.systemDefault()).format(STAMP));
        o.addProperty("lotCnt", lots.size());
        o.addProperty("procCnt", byStatus[1] + byStatus[2] + byStatus[3] + byStatus[4]);
        o.addProperty("soldCnt", byStatus[4]);
        o.addProperty("withDrawnCount", byStatus[2]);
        o.addProperty("unSoldCount", Integer.toString(byStatus[3]));
        o.addProperty("saleReadyCount", Integer.toString(byStatus[0]));
        o.addProperty("saleResultLotTotalCount", Integer.toString(lots.size()));
        o.addProperty("estimateLowTotal", low);
        o.addProperty("estimateHighTotal", high);
        o.addProperty("priceSold", Long.toString(sold));
        o.addProperty("lotNumFrom", lots.isEmpty() ? "" : Integer.toString(minLot));
        o.addProperty("lotNumTo", lots.isEmpty() ? "" : Integer.toString(maxLot));
        o.addProperty("lastLotNum", lots.isEmpty() ? "" : Integer.toString(maxLot));
        String group = Store.string(a, "gIdx");
        if (!group.isEmpty()) addPerformance(o, group, lots);
        if (withGroup && !group.isEmpty()) {
            List<JsonObject> members = new ArrayList<>();
            for (JsonElement e : store.list("auctions")) {
                if (Store.string(e.getAsJsonObject(), "gIdx").equals(group)) members.add(auctionView(e.getAsJsonObject(), false));
            }
            // The performance rank: the highest sold total first (the tallest bar), the lowest last.
            members.sort(Comparator.comparingDouble((JsonObject m) -> Store.number(m, "premPriceSold")).reversed());
            JsonArray ranked = new JsonArray();
            members.forEach(ranked::add);
            o.add("groupList", ranked);
        }
        return o;
    }

    /**
     * A performance group's header (the seed's title and currency, the first and last day of its
     * auctions) and this auction's totals in that currency. The seed keeps one sold price a lot,
     * taken here as the price with the buyer's premium.
     */
    private void addPerformance(JsonObject o, String group, List<JsonObject> lots) {
        JsonObject pf = store.find("performanceGroups", "gIdx", group);
        JsonObject currency = store.currency(Store.string(pf, "pf_currency"));
        double usdPer100 = currency.get("usdPer100").getAsDouble();
        String from = "", to = "";
        for (JsonElement e : store.list("auctions")) {
            JsonObject m = e.getAsJsonObject();
            if (!Store.string(m, "gIdx").equals(group)) continue;
            String start = Store.string(m, "aucDateFrom_ff");
            String end = Store.string(m, "aucDateTo") + " " + Store.string(m, "aucTimeTo") + ":00";
            if (from.isEmpty() || start.compareTo(from) < 0) from = start;
            if (end.compareTo(to) > 0) to = end;
        }
        double sold = 0, low = 0, high = 0;
        for (JsonObject l : lots) {
            sold += store.toUsd(Store.number(l, "priceSold"), Store.string(l, "priceSoldCurrency"));
            low += store.toUsd(Store.number(l, "estimateLow"), Store.string(l, "estimateLowCurrency"));
            high += store.toUsd(Store.number(l, "estimateHigh"), Store.string(l, "estimateHighCurrency"));
        }
        o.addProperty("pfTitle", Store.string(pf, "pfTitle"));
        o.addProperty("pf_currency", Store.string(currency, "code"));
        o.addProperty("pf_curValue", Store.string(currency, "symbol"));
        o.addProperty("startPfDate", from);
        o.addProperty("endPfDate", to);
        o.addProperty("premPriceSold", Long.toString(Math.round(sold * 100 / usdPer100)));
        o.addProperty("premEsLowTotal", Long.toString(Math.round(low * 100 / usdPer100)));
        o.addProperty("premEsHighTotal", Long.toString(Math.round(high * 100 / usdPer100)));
    }

    static int statusIndex(String code) {
        if (code.startsWith("LOT_")) {
            try {
                return Integer.parseInt(code.substring(4)) - 1;
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    private JsonObject auctions(Map<String, List<String>> p, String uuid) {
        String saleInfoIdx = first(p, "saleInfoIdx");
        String group = first(p, "gIdx");
        List<String> vendors = many(p, "vendorCd");
        List<String> evening = many(p, "evenSale");
        List<String> styles = many(p, "artStyleGroup");
        List<String> locations = many(p, "location");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("auctions")) {
            JsonObject a = e.getAsJsonObject();
            if (!saleInfoIdx.isEmpty() && !Store.string(a, "idx").equals(saleInfoIdx)) continue;
            if (!group.isEmpty() && !Store.string(a, "gIdx").equals(group)) continue;
            // "ETC" (the filter's "Others") stands for every house that is not a major one.
            boolean other = "N".equals(Store.string(store.find("vendors", "vendorCd", Store.string(a, "vendorCd")), "vendorMajor"));
            if (!vendors.isEmpty() && !vendors.contains(Store.string(a, "vendorCd")) && !(other && vendors.contains("ETC"))) continue;
            if (!evening.isEmpty() && !evening.contains(Store.string(a, "evenSale"))) continue;
            if (!styles.isEmpty() && !styles.contains(Store.string(a, "artStyleGroup"))) continue;
            if (!locations.isEmpty() && !locations.contains(Store.string(a, "location"))) continue;
            found.add(a);
        }
        // Oldest first: the auctions tab prepends earlier pages ("past auctions") when pulled down
        // and appends later ones when pulled up. Without a page the answer is the current one,
        // the page of the first auction that has not ended.
        found.sort(Comparator.comparing((JsonObject a) -> Store.string(a, "aucDateFrom_ff")));
        int size = store.pageSize("auctions");
        int page = pageNumber(first(p, "page"));
        if (first(p, "page").isEmpty()) {
            int current = 0;
            while (current < found.size() - 1 && "Y".equals(Store.string(auctionView(found.get(current), false), "castEndYN"))) current++;
            page = current / size + 1;
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : Store.page(found, page, size)) list.add(auctionView(a, true));
        JsonObject o = new JsonObject();
        o.add("page", Store.pageInfo(page, size, found.size()));
        o.add("list", list);
        o.addProperty("success", true);
        o.addProperty("isBlack", store.isBlack(uuid));
        o.addProperty("isWarning", false);
        return o;
    }

    JsonObject lotView(JsonObject l) {
        JsonObject o = l.deepCopy();
        JsonObject artist = store.find("artists", "artistIdx", Store.string(l, "artistIdx"));
        JsonObject auction = store.find("auctions", "idx", Store.string(l, "saleInfoIdx"));
        JsonObject vendor = store.find("vendors", "vendorCd", Store.string(auction, "vendorCd"));
        o.addProperty("artistName", Store.string(artist, "name"));
        o.addProperty("artistOriginYear", artist == null ? "" : Store.string(artist, "birth") + "-" + Store.string(artist, "death"));
        o.addProperty("vendorCd", Store.string(auction, "vendorCd"));
        o.addProperty("vendorName", Store.string(vendor, "vendorName"));
        currencies(o, l);
        int status = statusIndex(Store.string(l, "bidStatus"));
        o.addProperty("bidStatusValue", status >= 0 && status < BID_STATUS_NAMES.length ? BID_STATUS_NAMES[status] : "");
        o.addProperty("listBidStatus", Store.string(l, "bidStatus"));
        o.addProperty("imageUrl", store.base + "/static/lot/" + Store.string(l, "idx") + ".jpg");
        o.addProperty("imageFile", Store.string(l, "idx") + ".jpg");
        // the copy kept on the app's own image server: its folder of originals and the file (sizes swap "/org/")
        o.addProperty("loc_imageUrl", store.base + "/static/img/org/");
        o.addProperty("loc_imageFile", Store.string(l, "idx") + ".jpg");
        o.addProperty("lotUrl", store.base + "/static/lot/" + Store.string(l, "idx"));
        o.addProperty("sale_idx", Store.string(auction, "idx"));
        o.addProperty("sale_aucName", Store.string(auction, "aucName"));
        o.addProperty("sale_aucDateFrom", Store.string(auction, "aucDateFrom"));
        o.addProperty("sale_aucDateFrom_ff", Store.string(auction, "aucDateFrom_ff"));
        o.addProperty("sale_aucDateTo", Store.string(auction, "aucDateTo"));
        o.addProperty("sale_aucTimeFrom", Store.string(auction, "aucTimeFrom"));
        o.addProperty("sale_aucImgURL", Store.string(auction, "aucImgURL"));
        // The lot detail's "N Matching lots" and the lowest of their estimates in USD (the
        // matching list's "Lowest ... +").
        List<JsonObject> matches = matchesOf(l);
        double lowest = 0;
        for (JsonObject m : matches) {
            double usd = store.toUsd(Store.number(m, "estimateLow"), Store.string(m, "estimateLowCurrency"));
            if (usd > 0 && (lowest == 0 || usd < lowest)) lowest = usd;
        }
        o.addProperty("similarCnt", Integer.toString(matches.size()));
        o.addProperty("mat_count", Integer.toString(matches.size()));
        o.addProperty("mat_esLowUSD", Long.toString(Math.round(lowest)));
        return o;
    }

    /** A lot's matching lots: the other lots by the same artist sold within the seed's window of days around its sale. */
    private List<JsonObject> matchesOf(JsonObject lot) {
        LocalDate sale = saleDate(lot);
        int days = store.seed.get("matchingLotDays").getAsInt();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("lots")) {
            JsonObject l = e.getAsJsonObject();
            if (l == lot || !Store.string(l, "artistIdx").equals(Store.string(lot, "artistIdx"))) continue;
            LocalDate other = saleDate(l);
            if (sale != null && other != null && Math.abs(ChronoUnit.DAYS.between(sale, other)) <= days) out.add(l);
        }
        return out;
    }

    /** The day of the lot's sale (its auction's first day). */
    private LocalDate saleDate(JsonObject lot) {
        return Store.date(Store.string(store.find("auctions", "idx", Store.string(lot, "saleInfoIdx")), "aucDateFrom"));
    }

    private JsonObject lotCount(String saleInfoIdx) {
        JsonObject auction = store.find("auctions", "idx", saleInfoIdx);
        JsonObject o = new JsonObject();
        o.addProperty("success", "true");
        if (auction != null) {
            JsonObject view = auctionView(auction, false);
            JsonObject count = new JsonObject();
            count.addProperty("saleInfoIdx", saleInfoIdx);
            count.addProperty("procCnt", view.get("procCnt").getAsString());
            count.addProperty("soldCnt", view.get("soldCnt").getAsString());
            count.addProperty("soldTotal", view.get("priceSold").getAsString());
            count.addProperty("priceSoldCurrency", Store.string(auction, "priceSoldCurrency"));
            count.addProperty("priceSoldCurValue", Store.string(auction, "priceSoldCurValue"));
            // the result counts of the lot list's header: sold below the low or above the high estimate
            int below = 0, above = 0;
            for (JsonObject l : lotsOf(saleInfoIdx)) {
                if (!Store.string(l, "bidStatus").equals("LOT_5")) continue;
                if (Store.number(l, "priceSold") < Store.number(l, "estimateLow")) below++;
                if (Store.number(l, "priceSold") > Store.number(l, "estimateHigh")) above++;
            }
            count.addProperty("lowCount", Integer.toString(below));
            count.addProperty("highCount", Integer.toString(above));
            for (String k : new String[] {"unSoldCount", "withDrawnCount", "saleReadyCount", "saleResultLotTotalCount"}) {
                count.addProperty(k, view.get(k).getAsString());
            }
            o.add("saleInfoLotCount", count);
        }
        return o;
    }

    private JsonObject lotPage(List<JsonObject> found, int page, int size, String uuid) {
        JsonArray list = new JsonArray();
        for (JsonObject l : Store.page(found, page, size)) list.add(lotView(l));
        JsonObject o = new JsonObject();
        o.add("page", Store.pageInfo(page, size, found.size()));
        o.add("list", list);
        o.addProperty("success", "true");
        o.addProperty("isBlack", store.isBlack(uuid));
        o.addProperty("isWarning", false);
        return o;
    }

    private JsonObject lots(Map<String, List<String>> p, String uuid) {
        List<String> statuses = many(p, "bidStatus");
        String saleInfoIdx = first(p, "saleInfoIdx");
        String idx = first(p, "idx");
        String artistIdx = first(p, "artistIdx");
        String rank = first(p, "rankCode");
        boolean highlights = "d".equals(first(p, "high_chk"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("lots")) {
            JsonObject l = e.getAsJsonObject();
            if (!statuses.isEmpty() && !statuses.contains(Store.string(l, "bidStatus"))) continue;
            if (!saleInfoIdx.isEmpty() && !Store.string(l, "saleInfoIdx").equals(saleInfoIdx)) continue;
            if (!idx.isEmpty() && !Store.string(l, "idx").equals(idx)) continue;
            if (!artistIdx.isEmpty() && !Store.string(l, "artistIdx").equals(artistIdx)) continue;
            if (rank.equals("win") && !Store.string(l, "bidStatus").equals("LOT_5")) continue;
            if (rank.equals("los") && !Store.string(l, "bidStatus").equals("LOT_4")) continue;
            if (highlights) {
                JsonObject auction = store.find("auctions", "idx", Store.string(l, "saleInfoIdx"));
                if (!List.of(Store.string(auction, "high_lot").split(",")).contains(Store.string(l, "idx"))) continue;
            }
            found.add(l);
        }
        found.sort(Comparator.comparing((JsonObject l) -> Store.string(l, "saleInfoIdx"))
                .thenComparingDouble(l -> Store.number(l, "saleLotNum")));
        return lotPage(found, pageNumber(first(p, "page")), store.pageSize("lots"), uuid);
    }

    private JsonObject matchingLots(Map<String, List<String>> p) {
        JsonObject lot = store.find("lots", "idx", first(p, "idx"));
        List<String> statuses = many(p, "bidStatus");
        JsonArray list = new JsonArray();
        int premium = 0;
        if (lot != null) {
            for (JsonObject l : matchesOf(lot)) {
                if (!statuses.isEmpty() && !statuses.contains(Store.string(l, "bidStatus"))) continue;
                // a row names its sale (house, city, date) from the sale it carries
                JsonObject row = lotView(l);
                row.add("saleList", auctionView(store.find("auctions", "idx", Store.string(l, "saleInfoIdx")), false));
                row.addProperty("filterDay", store.seed.get("matchingLotDays").getAsString()); // the list's "within ± N days"
                list.add(row);
                if ("Y".equals(Store.string(l, "premiumChk"))) premium++;
            }
        }
        JsonObject o = new JsonObject();
        o.add("result", list);
        o.addProperty("premiumLotCount", premium);
        return o;
    }

    /** Search result order: sortNew / sortOld by sale date, sortLow / sortHigh by low estimate in USD. */
    private Comparator<JsonObject> lotOrder(String sort) {
        Comparator<JsonObject> byDate = Comparator.comparing(l -> Store.string(
                store.find("auctions", "idx", Store.string(l, "saleInfoIdx")), "aucDateFrom_ff"));
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(
                l -> store.toUsd(Store.number(l, "estimateLow"), Store.string(l, "estimateLowCurrency")));
        switch (sort) {
            case "sortOld": return byDate;
            case "sortLow": return byPrice;
            case "sortHigh": return byPrice.reversed();
            default: return byDate.reversed();
        }
    }

    private JsonObject artistLots(Map<String, List<String>> p) {
        String artistIdx = first(p, "artistIdx");
        List<String> categories = new ArrayList<>();
        for (String c : first(p, "artStyleCd").split("\\|")) {
            if (!c.isEmpty()) categories.add(c);
        }
        List<String> vendors = many(p, "vendorCd");
        List<String> locations = many(p, "location");
        String saleInfoIdx = first(p, "saleInfoIdx");
        String startYear = first(p, "startYear");
        String endYear = first(p, "endYear");
        List<String> sorts = many(p, "sortValue");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("lots")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject auction = store.find("auctions", "idx", Store.string(l, "saleInfoIdx"));
            double year = Store.number(l, "yearExecuted");   // the filter screen's years are years of creation
            if (!artistIdx.isEmpty() && !Store.string(l, "artistIdx").equals(artistIdx)) continue;
            if (!categories.isEmpty() && !categories.contains(Store.string(l, "category"))) continue;
            if (!vendors.isEmpty() && !vendors.contains(Store.string(auction, "vendorCd"))) continue;
            if (!locations.isEmpty() && !locations.contains(Store.string(auction, "location"))) continue;
            if (!saleInfoIdx.isEmpty() && !Store.string(l, "saleInfoIdx").equals(saleInfoIdx)) continue;
            if (!startYear.isEmpty() && year < parse(startYear)) continue;
            if (!endYear.isEmpty() && year > parse(endYear)) continue;
            found.add(l);
        }
        found.sort(lotOrder(sorts.isEmpty() ? "sortNew" : sorts.get(0)));
        return lotPage(found, pageNumber(first(p, "page")), store.pageSize("artistLots"), first(p, "uuid"));
    }

    /** A lot's currencies as the app looks them up: the currency table's code (codeValue, "CUR_GBP") and its symbol. */
    private void currencies(JsonObject o, JsonObject lot) {
        for (String price : new String[]{"estimateLow", "estimateHigh", "priceSold"}) {
            JsonObject c = store.currency(Store.string(lot, price + "Currency"));
            o.addProperty(price + "Currency", "CUR_" + Store.string(c, "code"));
            o.addProperty(price + "CurValue", Store.string(c, "symbol"));
        }
    }

    private JsonObject galleryLotView(JsonObject g) {
        JsonObject o = g.deepCopy();
        currencies(o, g);
        JsonObject artist = store.find("artists", "artistIdx", Store.string(g, "artistIdx"));
        o.addProperty("artistName", Store.string(artist, "name"));
        o.addProperty("originYear", artist == null ? "" : Store.string(artist, "birth") + "-" + Store.string(artist, "death"));
        o.addProperty("imageUrl", store.base + "/static/gallery/" + Store.string(g, "idx") + ".jpg");
        o.addProperty("lotUrl", store.base + "/static/gallery/" + Store.string(g, "idx"));
        o.addProperty("loc_imageUrl", store.base + "/static/gallery/org/");
        o.addProperty("loc_imageFile", Store.string(g, "idx") + ".jpg");
        return o;
    }

    private JsonObject galleryLot(String idx) {
        JsonObject g = store.find("galleryLots", "idx", idx);
        JsonObject o = new JsonObject();
        o.addProperty("success", g == null ? "false" : "true");
        if (g != null) o.add("galleryLot", galleryLotView(g));
        return o;
    }

    private JsonObject galleryLotsByArtist(Map<String, List<String>> p) {
        String artistIdx = first(p, "artistIdx");
        List<String> categories = new ArrayList<>();
        for (String c : first(p, "artStyleCd").split("\\|")) {
            if (!c.isEmpty()) categories.add(c);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("galleryLots")) {
            JsonObject g = e.getAsJsonObject();
            if (!artistIdx.isEmpty() && !Store.string(g, "artistIdx").equals(artistIdx)) continue;
            if (!categories.isEmpty() && !categories.contains(Store.string(g, "category"))) continue;
            found.add(g);
        }
        Comparator<JsonObject> byDate = Comparator.comparing(g -> Store.string(g, "regDate"));
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(
                g -> store.toUsd(Store.number(g, "estimateLow"), Store.string(g, "estimateLowCurrency")));
        switch (first(p, "sortOrder")) {
            case "sortOld": found.sort(byDate); break;
            case "sortLow": found.sort(byPrice); break;
            case "sortHigh": found.sort(byPrice.reversed()); break;
            default: found.sort(byDate.reversed());
        }
        int page = pageNumber(first(p, "page"));
        int size = store.pageSize("galleryLots");
        JsonArray list = new JsonArray();
        for (JsonObject g : Store.page(found, page, size)) list.add(galleryLotView(g));
        JsonObject o = new JsonObject();
        o.add("page", Store.pageInfo(page, size, found.size()));
        o.add("galleryLots", list);
        o.addProperty("success", "true");
        return o;
    }

    // ---- artists ----

    private static Predicate<JsonObject> nameContains(String text) {
        String t = text.toLowerCase();
        return a -> Store.string(a, "name").toLowerCase().contains(t);
    }

    private Predicate<JsonObject> inAuction(String saleInfoIdx) {
        return a -> {
            for (JsonObject l : lotsOf(saleInfoIdx)) {
                if (Store.string(l, "artistIdx").equals(Store.string(a, "artistIdx"))) return true;
            }
            return false;
        };
    }

    private JsonArray artists(Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("artists")) {
            if (filter.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        }
        found.sort(Comparator.comparing(a -> Store.string(a, "name")));
        JsonArray out = new JsonArray();
        for (JsonObject a : found) {
            JsonObject o = new JsonObject();
            o.addProperty("artistIdx", Store.string(a, "artistIdx"));
            o.addProperty("artistName", Store.string(a, "name"));
            out.add(o);
        }
        return out;
    }

    // ---- follows (per device) ----

    private JsonObject followArtist(String uuid, JsonObject body) {
        if (store.isBlack(uuid)) return blacklisted();
        Store.Device d = store.device(uuid);
        String artistIdx = Store.string(body, "artistIdx");
        synchronized (d) {
            if ("Y".equals(Store.string(body, "followYn"))) {
                if (!d.followedArtists.containsKey(artistIdx) && d.followedArtists.size() >= store.seed.get("followLimit").getAsInt()) {
                    JsonObject o = yn("F");
                    o.addProperty("limitAlert", "You can follow up to " + store.seed.get("followLimit").getAsInt() + " artists.");
                    return o;
                }
                JsonObject f = new JsonObject();
                f.addProperty("idx", Integer.toString(store.newId()));
                f.addProperty("userIdx", Integer.toString(d.pushUserIdx));
                f.addProperty("uuid", uuid);
                f.addProperty("artistIdx", artistIdx);
                f.addProperty("artistName", Store.string(body, "artistName"));
                f.addProperty("artistOriginYear", Store.string(body, "artistOriginYear"));
                f.addProperty("saleInfoIdx", Store.string(body, "saleInfoIdx"));
                f.addProperty("followYn", "Y");
                f.addProperty("deviceToken", d.deviceToken);
                f.addProperty("regDate", now());
                f.addProperty("updateDate", now());
                f.addProperty("newYn", hasUpcomingLots(artistIdx) ? "Y" : "N");
                d.followedArtists.put(artistIdx, f);
            } else {
                d.followedArtists.remove(artistIdx);
            }
        }
        return yn("Y");
    }

    private boolean hasUpcomingLots(String artistIdx) {
        for (JsonElement e : store.list("lots")) {
            JsonObject l = e.getAsJsonObject();
            if (Store.string(l, "artistIdx").equals(artistIdx) && "LOT_1".equals(Store.string(l, "bidStatus"))) return true;
        }
        return false;
    }

    private JsonObject updateFollowArtist(String uuid, JsonObject body) {
        if (store.isBlack(uuid)) return blacklisted();
        Store.Device d = store.device(uuid);
        synchronized (d) {
            JsonObject f = d.followedArtists.get(Store.string(body, "artistIdx"));
            if (f == null) return yn("N");
            if (body.has("newYn")) f.addProperty("newYn", Store.string(body, "newYn"));
            f.addProperty("updateDate", now());
        }
        return yn("Y");
    }

    private JsonObject followedArtists(String uuid) {
        Store.Device d = store.device(uuid);
        JsonArray list = new JsonArray();
        synchronized (d) {
            for (JsonObject f : d.followedArtists.values()) list.add(f.deepCopy());
        }
        JsonObject o = yn("Y");
        o.addProperty("isBlack", store.isBlack(uuid));
        o.add("userFollowList", list);
        return o;
    }

    private JsonObject isFollowed(String userIdx, String key, boolean lot) {
        Store.Device d = store.deviceByPushIdx(userIdx);
        boolean followed = false;
        if (d != null) {
            synchronized (d) {
                followed = (lot ? d.followedLots : d.followedArtists).containsKey(key);
            }
        }
        JsonObject o = yn("Y");
        o.addProperty("followYn", followed ? "Y" : "N");
        return o;
    }

    private JsonObject followLot(String uuid, JsonObject body) {
        if (store.isBlack(uuid)) return blacklisted();
        Store.Device d = store.device(uuid);
        String lotIdx = Store.string(body, "lotIdx");
        if (store.find("lots", "idx", lotIdx) == null) return yn("N");
        synchronized (d) {
            if ("Y".equals(Store.string(body, "followYn"))) {
                if (!d.followedLots.containsKey(lotIdx) && d.followedLots.size() >= store.seed.get("followLimit").getAsInt()) {
                    JsonObject o = yn("F");
                    o.addProperty("limitAlert", "You can follow up to " + store.seed.get("followLimit").getAsInt() + " works.");
                    return o;
                }
                JsonObject f = body.deepCopy();
                f.addProperty("regDate", now());
                d.followedLots.put(lotIdx, f);
            } else {
                d.followedLots.remove(lotIdx);
            }
        }
        return yn("Y");
    }

    private JsonObject followedLots(String userIdx, String pageNum) {
        Store.Device d = store.deviceByPushIdx(userIdx);
        List<JsonObject> found = new ArrayList<>();
        if (d != null) {
            synchronized (d) {
                for (String lotIdx : d.followedLots.keySet()) found.add(store.find("lots", "idx", lotIdx));
            }
        }
        return lotPage(found, pageNumber(pageNum), store.pageSize("favoriteLots"), d == null ? "" : d.uuid);
    }

    private JsonObject blacklisted() {
        JsonObject o = yn("N");
        o.addProperty("isBlack", true);
        return o;
    }

    // ---- push settings ----

    private JsonObject pushInfo(String uuid) {
        Store.Device d = store.device(uuid);
        JsonObject info = new JsonObject();
        synchronized (d) {
            info.addProperty("idx", Integer.toString(d.pushUserIdx));
            info.addProperty("uuid", uuid);
            info.addProperty("appType", d.appType);
            info.addProperty("deviceToken", d.deviceToken);
            info.addProperty("pushYn", d.pushYn);
            info.addProperty("pushYnLot", d.pushYnLot);
            info.addProperty("pushYnNews", d.pushYnNews);
        }
        JsonObject o = yn("Y");
        o.addProperty("isBlack", store.isBlack(uuid));
        o.add("pushUserInfo", info);
        return o;
    }

    private JsonObject updatePush(String uuid, JsonObject body) {
        Store.Device d = store.device(uuid);
        synchronized (d) {
            if (body.has("pushYn")) d.pushYn = Store.string(body, "pushYn");
            if (body.has("pushYnLot")) d.pushYnLot = Store.string(body, "pushYnLot");
            if (body.has("pushYnNews")) d.pushYnNews = Store.string(body, "pushYnNews");
            if (body.has("deviceToken")) d.deviceToken = Store.string(body, "deviceToken");
            if (body.has("appType")) d.appType = Store.string(body, "appType");
        }
        JsonObject o = yn("Y");
        o.addProperty("userIdx", Integer.toString(d.pushUserIdx));
        return o;
    }

    // ---- news ----

    /** A news item as the app reads it: image folder and file names, and the auctions it names in conn_sale. */
    private JsonObject newsView(JsonObject n) {
        JsonObject o = n.deepCopy();
        String idx = Store.string(n, "idx");
        o.addProperty("img_path", store.base + "/static/news/");
        o.addProperty("img_s", idx + "_s.jpg");
        o.addProperty("img_b", idx + "_b.jpg");
        o.addProperty("img_s_path", store.base + "/static/news/" + idx + "_s.jpg");
        o.addProperty("img_b_path", store.base + "/static/news/" + idx + "_b.jpg");
        JsonArray sales = new JsonArray();
        for (String saleIdx : Store.string(n, "conn_sale").split(",")) {
            JsonObject a = store.find("auctions", "idx", saleIdx.trim());
            if (a != null) sales.add(auctionView(a, false));
        }
        o.add("saleList", sales);
        return o;
    }

    private JsonObject newsItem(String idx) {
        JsonObject n = store.find("news", "idx", idx);
        if (n == null || !"Y".equals(Store.string(n, "useYN"))) return null;
        JsonObject o = newsView(n);
        o.addProperty("isBlack", false);
        return o;
    }

    private JsonObject newsList(String page, String category) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("news")) {
            JsonObject n = e.getAsJsonObject();
            if ("Y".equals(Store.string(n, "useYN")) && (category.isEmpty() || Store.string(n, "news_cat").equals(category))) found.add(n);
        }
        found.sort(Comparator.comparing((JsonObject n) -> Store.string(n, "news_reg")).reversed());
        int number = pageNumber(page);
        int size = store.pageSize("news");
        JsonArray list = new JsonArray();
        for (JsonObject n : Store.page(found, number, size)) list.add(newsView(n));
        JsonObject o = new JsonObject();
        o.add("page", Store.pageInfo(number, size, found.size()));
        o.add("list", list);
        o.addProperty("success", true);
        o.addProperty("isBlack", false);
        return o;
    }

    // ---- sharing, billing, corporate accounts ----

    private JsonObject shareLink(String uuid, Map<String, List<String>> p) {
        String code = Base64.getUrlEncoder().withoutPadding().encodeToString(
                (uuid + ":" + store.newId()).getBytes(StandardCharsets.UTF_8));
        JsonObject link = new JsonObject();
        link.addProperty("shareCode", code);
        link.addProperty("viewName", first(p, "viewName"));
        link.addProperty("saleIdx", first(p, "saleIdx"));
        link.addProperty("lotIdx", first(p, "lotIdx"));
        link.addProperty("gIdx", first(p, "gIdx"));
        JsonObject lot = store.find("lots", "idx", first(p, "lotIdx"));
        JsonObject auction = store.find("auctions", "idx", first(p, "saleIdx"));
        String what = lot != null ? Store.string(lot, "workTitle") : auction != null ? Store.string(auction, "aucName") : "this sale";
        link.addProperty("msg", "Have a look at " + what + ": " + store.base + "/share/" + code);
        synchronized (store.shareLinks) {
            store.shareLinks.put(code, link);
        }
        return link;
    }

    /** Records who a share link was texted to (SendSMSActivity); the link must exist. */
    private JsonObject shareMessage(JsonObject body) {
        JsonObject link;
        synchronized (store.shareLinks) {
            link = body == null ? null : store.shareLinks.get(Store.string(body, "shareCode"));
            if (link != null) {
                JsonArray sent = link.has("sentTo") ? link.getAsJsonArray("sentTo") : new JsonArray();
                if (body.has("tel") && body.get("tel").isJsonArray()) sent.addAll(body.getAsJsonArray("tel"));
                link.add("sentTo", sent);
            }
        }
        JsonObject o = yn(link == null ? "N" : "Y");
        if (link != null) o.addProperty("count", link.getAsJsonArray("sentTo").size());
        return o;
    }

    /** Purchases are never confirmed here: the stand-in answers unpaid. */
    private JsonObject billing() {
        JsonObject o = new JsonObject();
        o.addProperty("result", false);
        o.addProperty("message", "The purchase could not be verified.");
        return o;
    }

    private JsonObject corporateRequest(Map<String, List<String>> p) {
        Store.Device d = store.deviceByMobileIdx(first(p, "mUserIdx"));
        JsonObject o = new JsonObject();
        if (d == null || first(p, "email").isEmpty()) {
            o.addProperty("result", false);
            o.addProperty("message", d == null ? "Unknown user." : "An email address is required.");
            return o;
        }
        JsonObject request = new JsonObject();
        for (String key : new String[]{"accessCode", "department", "fullName", "phone", "email"}) request.addProperty(key, first(p, key));
        request.addProperty("regDate", now());
        synchronized (d) {
            d.corporateRequest = request;
        }
        o.addProperty("result", true);
        o.addProperty("message", "Your request has been received.");
        return o;
    }

    private JsonObject corporateUsage(String mUserIdx) {
        Store.Device d = store.deviceByMobileIdx(mUserIdx);
        JsonObject o = new JsonObject();
        boolean registered = d != null && d.corporateRequest != null;
        o.addProperty("result", registered);
        o.addProperty("message", registered ? "Corporate account requested on " + Store.string(d.corporateRequest, "regDate") + "."
                : "No corporate account.");
        return o;
    }
}
