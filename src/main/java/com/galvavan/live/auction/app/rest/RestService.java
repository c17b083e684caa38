/*
 * Declares the app's HTTP API as one Retrofit interface and gives callers a static accessor to a
 * shared implementation of it. A caller gets the proxy from api() and calls a method, which
 * returns a Call that does nothing until it is executed or enqueued. Responses are parsed by the
 * Gson converter into model classes, arrays or raw JsonObject/JsonArray, depending on each
 * method's declared type. The proxy is built once in RestfulAdapter.getInstance and kept in a
 * static field, so every caller shares one base URL, the header interceptor and 30-second connect,
 * read and write timeouts. Many methods reach the same endpoint with different query sets.
 */
package com.galvavan.live.auction.app.rest;

import com.galvavan.live.auction.app.models.AllAuction;
import com.galvavan.live.auction.app.models.AllBanner;
import com.galvavan.live.auction.app.models.AllNews;
import com.galvavan.live.auction.app.models.AllUserFollow;
import com.galvavan.live.auction.app.models.Artist;
import com.galvavan.live.auction.app.models.AuctionLocation;
import com.galvavan.live.auction.app.models.CurrencyInfo;
import com.galvavan.live.auction.app.models.Help;
import com.galvavan.live.auction.app.models.Lot;
import com.galvavan.live.auction.app.models.News;
import com.galvavan.live.auction.app.models.RespLotInfos;
import com.galvavan.live.auction.app.models.RespMatLotInfos;
import com.galvavan.live.auction.app.models.RespSearchMsg;
import com.galvavan.live.auction.app.models.ShareSMS;
import com.galvavan.live.auction.app.models.UserInfo;
import com.galvavan.live.auction.app.models.Vendor;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Extends RestfulAdapter only to reach its protected getInstance; it declares no instance state of
 * its own.
 */
public class RestService extends RestfulAdapter {


    public interface RestInterface {
        //app notification
        @GET("/api/v2/m/appVersionChk")
        Call<JsonObject> appVersionChk(@Query("appType") String appType);

        /**
         * Takes no parameters; the whole response body is mapped onto RespSearchMsg.
         */
        @GET("/api/v2/m/alertMessageList")
        Call<RespSearchMsg> alertMessageList();

        /**
         * Returns the raw JsonObject, so callers must read the fields by name themselves.
         */
        @GET("/api/v2/m/appCastInfoChk")
        Call<JsonObject> appCastInfoChk(@Query("castName") String castName);

        /**
         * Hits the same appNotiChk endpoint as appHelpChk but keeps the reply as an untyped
         * JsonArray.
         */
        @GET("/api/v2/m/appNotiChk")
        Call<JsonArray> appNotiChk(@Query("etcDesc") String etcDesc);

        /**
         * Same path and query as appNotiChk, but Gson maps the array straight to Help[]. Because
         * the parameter list matches appNotiChk exactly, the two must have different method names.
         */
        @GET("/api/v2/m/appNotiChk")
        Call<Help[]> appHelpChk(@Query("etcDesc") String etcDesc);

        /**
         * Several Java parameter names differ from the keys sent: data goes out as udata and
         * pushImp as pushUserInfoIdx. Arguments bind by position, so reordering them changes which
         * value lands on which key.
         */
        @GET("/api/v2/m/userInfo")
        Call<UserInfo> userInfo(@Query("idx") String idx, @Query("category") String category, @Query("udata") String data, @Query("type") String type, @Query("appVersion") String appVersion, @Query("deviceVersion") String deviceVersion, @Query("platform") String platform, @Query("uuid") String uuid, @Query("countryCode") String countryCode, @Query("countryName") String countryName, @Query("deviceModel") String deviceModel, @Query("pushUserInfoIdx") String pushImp, @Query("deviceToken") String deviceToken);

        /**
         * Call<Void> throws away any response body; callers only learn whether the request
         * succeeded.
         */
        @GET("/api/v2/m/userInfoLog")
        Call<Void> userInfoLog(@Query("uuid") String uuid, @Query("category") String category, @Query("type") String type, @Query("udata") String data);

        //Auction
        @GET("/api/v2/m/searchAuctionWithApp")
        Call<AllAuction> getAuctionsByFilters(@Query("vendorCd") List<String> vendorCd,
                                              @Query("evenSale") List<String> evenSale,
                                              @Query("artStyleGroup") List<String> artStyleGroup,
                                              @Query("location") List<String> location);

        /**
         * Each list element becomes a separate parameter. For example, vendorCd ["A","B"] with
         * page "2" sends page=2&vendorCd=A&vendorCd=B. A null page leaves out the page key, which
         * matches the unpaged getAuctionsByFilters.
         */
        @GET("/api/v2/m/searchAuctionWithApp")
        Call<AllAuction> getAuctionsByPageAndFilters(@Query("page") String page,
                                                     @Query("vendorCd") List<String> vendorCd,
                                                     @Query("evenSale") List<String> evenSale,
                                                     @Query("artStyleGroup") List<String> artStyleGroup,
                                                     @Query("location") List<String> location);

        /**
         * Single-string version of the auction search narrowed by saleInfoIdx. It has four String
         * parameters, like searchAuctionWithApp(page, ...), so only the method name tells the two
         * apart.
         */
        @GET("/api/v2/m/searchAuctionWithApp")
        Call<AllAuction> searchAuctionWithAppToGetAuctionWithGroupList(@Query("vendorCd") String vendorCd,
                                                                       @Query("evenSale") String evenSale,
                                                                       @Query("artStyleGroup") String artStyleGroup,
                                                                       @Query("saleInfoIdx") String saleInfoIdx);

        /**
         * Sends the same query keys as the three-argument searchAuctionWithApp overload below;
         * gIdx carries the group value.
         */
        @GET("/api/v2/m/searchAuctionWithApp")
        Call<AllAuction> getAuctionsInPerformanceGroup(@Query("saleInfoIdx") String saleInfoIdx,
                                                       @Query("gIdx") String group,
                                                       @Query("vendorCd") String vendorCd);

        /**
         * Returns only lot counts for one sale, sharing the RespLotInfos wrapper with the lot list
         * calls.
         */
        @GET("/api/v2/m/mSearchAuctionLotCount")
        Call<RespLotInfos> searchAuctionLotCount(@Query("saleInfoIdx") String saleInfoIdx);

        //for Lots list paging
        @GET("/api/v2/m/searchLotChk")
        Call<RespLotInfos> getLotsInAuction(@Query("bidStatus") List<String> bidStatus,
                                            @Query("saleInfoIdx") String saleInfoIdx,
                                            @Query("page") String page,
                                            @Query("uuid") String uuid);

        /**
         * Differs from getLotsInAuction only in sending idx instead of page, which selects one lot
         * rather than a page of them.
         */
        @GET("/api/v2/m/searchLotChk")
        Call<RespLotInfos> getLotInAuction(@Query("bidStatus") List<String> bidStatus,
                                           @Query("saleInfoIdx") String saleInfoIdx,
                                           @Query("idx") String idx,
                                           @Query("uuid") String uuid);

        //favorite
        @GET("/api/v2/m/searchLotChk")
        Call<RespLotInfos> getLotsInAuctionByTabType(@Query("bidStatus") List<String> bidStatus,
                                                     @Query("saleInfoIdx") String saleInfoIdx,
                                                     @Query("page") String page,
                                                     @Query("uuid") String uuid,
                                                     @Query("rankCode") String rankCode,
                                                     @Query("appType") String appType,
                                                     @Query("high_chk") String highChk);


        /**
         * Adds artistIdx to the tab-type query; rankCode, appType and high_chk go out under the
         * exact keys shown, including the underscore in high_chk.
         */
        @GET("/api/v2/m/searchLotChk")
        Call<RespLotInfos> getLotsInAuctionByArtist(@Query("bidStatus") List<String> bidStatus,
                                                     @Query("saleInfoIdx") String saleInfoIdx,
                                                     @Query("artistIdx") String artistIdx,
                                                     @Query("page") String page,
                                                     @Query("uuid") String uuid,
                                                     @Query("rankCode") String rankCode,
                                                     @Query("appType") String appType,
                                                     @Query("high_chk") String highChk);

        /**
         * Calls the auction search with no filters at all, so the server's defaults decide what
         * comes back.
         */
        @GET("/api/v2/m/searchAuctionWithApp")
        Call<AllAuction> getAuctions();

        /**
         * POST whose values travel in the URL query string rather than a request body, including
         * the purchase string.
         */
        @POST("/api/v2/subscription/validate/android")
        Call<JsonObject> billingValidate(@Query("mUserIdx") String mUserIdx, @Query("purchase") String purchase);

        /**
         * Every form value, including email and phone, is sent as a query parameter on a POST, not
         * as a body.
         */
        @POST("/api/v2/subscription/corporate-account")
        Call<JsonObject> accountRequest(@Query("mUserIdx") String mUserIdx, @Query("accessCode") String accessCode, @Query("department") String department, @Query("fullName") String fullName, @Query("phone") String phone, @Query("email") String email);

        /**
         * Read-only usage lookup keyed by mUserIdx, returned as raw JSON.
         */
        @GET("/api/v2/subscription/corporate-account/usage")
        Call<JsonObject> accountUsage(@Query("mUserIdx") String mUserIdx);

        /**
         * Uses Integer rather than int, so a null artistIdx or page is left out of the URL instead
         * of forcing a value. The uuid key is fed from mPhoneId.
         */
        @GET("/api/v2/m/searchGalleryLotByArtist")
        Call<RespLotInfos> searchGalleryLotByArtist(   @Query("artistIdx") Integer artistIdx
                                                    , @Query("page") Integer page
                                                    , @Query("appType") String appType
                                                    , @Query("startPage") String startPage
                                                    , @Query("uuid") String mPhoneId
                                                    , @Query("artStyleCd") String artStyleCd
                                                    , @Query("sortOrder") String sortOrder);


        /**
         * Paged auction search with one value per filter. Overloads of this name are told apart by
         * argument count: two, three or four Strings.
         */
        @GET("/api/v2/m/searchAuctionWithApp")
        Call<AllAuction> searchAuctionWithApp(@Query("page") String page,
                                              @Query("vendorCd") String vendorCd,
                                              @Query("evenSale") String evenSale,
                                              @Query("artStyleGroup") String artStyleGroup);


        /**
         * Six bidStatus slots all use the same key, and nulls are left out. For example,
         * ("A","B",null,null,null,null,...) sends bidStatus=A&bidStatus=B, so callers fill only as
         * many statuses as they need.
         */
        @GET("/api/v2/m/searchLotChk")
        Call<RespLotInfos> searchLotChk(@Query("bidStatus") String bidStatus,
                                        @Query("bidStatus") String bidStatus2,
                                        @Query("bidStatus") String bidStatus3,
                                        @Query("bidStatus") String bidStatus4,
                                        @Query("bidStatus") String bidStatus5,
                                        @Query("bidStatus") String bidStatus6,
                                        @Query("saleInfoIdx") String saleInfoIdx,
                                        @Query("idx") String idx,
                                        @Query("page") String page,
                                        @Query("uuid") String uuid);


        /**
         * A five-status overload with no page or uuid; Java chooses between the two searchLotChk
         * versions by argument count, seven versus ten.
         */
        @GET("/api/v2/m/searchLotChk")
        Call<RespLotInfos> searchLotChk(@Query("bidStatus") String bidStatus,
                                        @Query("bidStatus") String bidStatus2,
                                        @Query("bidStatus") String bidStatus3,
                                        @Query("bidStatus") String bidStatus4,
                                        @Query("bidStatus") String bidStatus5,
                                        @Query("saleInfoIdx") String saleInfoIdx,
                                        @Query("idx") String idx);

        /**
         * Looks up a gallery lot by its integer index; a null index sends no galleryLotIdx
         * parameter.
         */
        @GET("/api/v2/m/searchGalleryLot")
        Call<RespLotInfos> searchGalleryLot(@Query("galleryLotIdx") Integer galleryLotIdx);

        /**
         * Eleven-argument overload: sort order and vendor are single strings, while location is a
         * list that expands into repeated location keys. The Java name order is sent as sortValue.
         */
        @GET("/api/v2/m/searchArtistLot")
        Call<RespLotInfos> searchArtistLot(@Query("artistIdx") String artistIdx,
                                                    @Query("page") String page,
                                                    @Query("appType") String appTtype,
                                                    @Query("startPage") String startPage,
                                                    @Query("uuid") String uuid,
                                                    @Query("artStyleCd") String artStyleCd,
                                                    @Query("sortValue") String order,
                                                    @Query("vendorCd") String vendorCd,
                                                    @Query("location") List<String> locationCd,
                                                    @Query("startYear") String startYear,
                                                    @Query("endYear") String endYear);

        /**
         * Twelve-argument overload that takes lists for sortValue and vendorCd and adds
         * saleInfoIdx. Argument count keeps it apart from the eleven-argument version above.
         */
        @GET("/api/v2/m/searchArtistLot")
        Call<RespLotInfos> searchArtistLot(@Query("artistIdx") String artistIdx,
                                                    @Query("page") String page,
                                                    @Query("appType") String appTtype,
                                                    @Query("startPage") String startPage,
                                                    @Query("uuid") String uuid,
                                                    @Query("artStyleCd") String artStyleCd,
                                                    @Query("sortValue") List<String> order,
                                                    @Query("vendorCd") List<String> vendorCd,
                                                    @Query("saleInfoIdx") String saleInfoIdx,
                                                    @Query("location") List<String> locationCd,
                                                    @Query("startYear") String startYear,
                                                    @Query("endYear") String endYear);

        /**
         * Minimal six-argument overload; saleInfoIdx comes first here, unlike in the other two, so
         * positional calls must follow this order.
         */
        @GET("/api/v2/m/searchArtistLot")
        Call<RespLotInfos> searchArtistLot(@Query("saleInfoIdx") String saleInfoIdx,
                                                    @Query("artistIdx") String artistIdx,
                                                    @Query("page") String page,
                                                    @Query("appType") String appTtype,
                                                    @Query("startPage") String startPage,
                                                    @Query("uuid") String uuid);

        /**
         * Two-string overload of the auction search by sale and vendor.
         */
        @GET("/api/v2/m/searchAuctionWithApp")
        Call<AllAuction> searchAuctionWithApp(@Query("saleInfoIdx") String saleInfoIdx,
                                              @Query("vendorCd") String vendorCd);

        /**
         * Builds the same query as getAuctionsInPerformanceGroup with the same parameter order.
         */
        @GET("/api/v2/m/searchAuctionWithApp")
        Call<AllAuction> searchAuctionWithApp(@Query("saleInfoIdx") String saleInfoIdx,
                                              @Query("gIdx") String group,
                                              @Query("vendorCd") String vendorCd);

        /**
         * Takes no arguments; the banner list maps onto AllBanner.
         */
        @GET("/api/v2/m/selectAuctionBannerList")
        Call<AllBanner> selectAuctionBannerList();

        /**
         * Takes no query and returns the recommended artists as a plain array.
         */
        @GET("/api/v2/m/searchRecomArtist")
        Call<Artist[]> searchRecomArtist();

        /**
         * Artist search against the fixed searchArtist path under the base URL.
         */
        @GET("/api/v2/m/searchArtist")
        Call<Artist[]> searchArtist(@Query("searchText") String searchText);

        @GET
        Call<Artist[]> searchArtistBySearchText(@Url String url, @Query("searchText") String searchText);

        /**
         * Lists all artists for one sale; compare searchInAucArtist, which also filters by text.
         */
        @GET("/api/v2/m/searchInAucAllArtist")
        Call<Artist[]> searchInAucAllArtist(@Query("saleInfoIdx") String saleInfoIdx);

        /**
         * Like searchInAucAllArtist, but searchText further narrows the artists within that sale.
         */
        @GET("/api/v2/m/searchInAucArtist")
        Call<Artist[]> searchInAucArtist(@Query("saleInfoIdx") String saleInfoIdx, @Query("searchText") String searchText);

        /**
         * The JsonObject is serialized by Gson as the whole POST body, so its field names must be
         * exactly what the server reads.
         */
        @POST("/api/v2/m/insertFollowArtist")
        Call<JsonObject> insertFollowArtist(@Body JsonObject artist);

        /**
         * GET form of following an artist: every field goes in the query string, and artistInfoIdx
         * is sent under the key artistIdx.
         */
        @GET("/api/v2/m/insertFollowArtistAndroid")
        Call<JsonObject> insertFollowArtistAndroid(@Query("uuid") String uuid,
                                                   @Query("artistName") String artistName,
                                                   @Query("artistIdx") String artistInfoIdx,
                                                   @Query("artistOriginYear") String artistOriginYear,
                                                   @Query("followYn") String followYn,
                                                   @Query("saleInfoIdx") String saleInfoIdx);

        /**
         * Same parameter shape and key renaming as insertFollowArtistAndroid, but aimed at the
         * update endpoint.
         */
        @GET("/api/v2/m/updateFollowArtistAndroid")
        Call<JsonObject> updateFollowArtistAndroid(@Query("uuid") String uuid,
                                                   @Query("artistName") String artistName,
                                                   @Query("artistIdx") String artistInfoIdx,
                                                   @Query("artistOriginYear") String artistOriginYear,
                                                   @Query("followYn") String followYn,
                                                   @Query("saleInfoIdx") String saleInfoIdx);

        /**
         * Body-based counterpart of updateFollowArtistAndroid; the caller builds the JsonObject.
         */
        @POST("/api/v2/m/updateFollowArtist")
        Call<JsonObject> updateFollowArtist(@Body JsonObject artist);

        /**
         * Posts a caller-built JsonObject; the parameter name artist does not limit what the
         * object may hold.
         */
        @POST("/api/v2/m/selectPushUserInfo")
        Call<JsonObject> selectPushUserInfo(@Body JsonObject artist);

        /**
         * Same body-as-JsonObject pattern as selectPushUserInfo, aimed at the update path.
         */
        @POST("/api/v2/m/updatePushUserInfo")
        Call<JsonObject> updatePushUserInfo(@Body JsonObject artist);

        /**
         * Lot follow request sent as a Gson-serialized JsonObject body.
         */
        @POST("/api/v2/m/insertFollowLot")
        Call<JsonObject> insertFollowLot(@Body JsonObject artist);

        /**
         * Java names map to shorter keys: saleInfoIdx becomes saleIdx and lotInfoIdx becomes
         * lotIdx. The reply maps onto ShareSMS.
         */
        @GET("/api/v2/m/insertShareLink")
        Call<ShareSMS> insertShareLink(@Query("uuid") String uuid,
                                          @Query("viewName") String viewName,
                                          @Query("saleIdx") String saleInfoIdx,
                                          @Query("lotIdx") String lotInfoIdx,
                                          @Query("gIdx") String gIdx);

        /**
         * Reports whether one lot is among the user's followed lots; idx is sent as lotIdx on a
         * POST with no body fields.
         */
        @POST("/api/v2/m/selectFollowLotWithIdx")
        Call<JsonObject> isInFavoriteWorks(@Query("userIdx") String userIdx,
                                           @Query("lotIdx") String idx);

        /**
         * Returns the exchange-rate entries as an array with no query parameters.
         */
        @GET("/api/v2/m/currencyExInfo")
        Call<CurrencyInfo[]> currencyExInfo();

        /**
         * Location filter options, mapped directly to AuctionLocation[].
         */
        @GET("/api/v2/m/filter/location")
        Call<AuctionLocation[]> locFilter();

        /**
         * Paged list of followed lots; the page number goes out under pageNum rather than the page
         * key the other lot calls use.
         */
        @POST("/api/v2/m/selectFollowLot")
        Call<RespLotInfos> getFavoriteWorks(@Query("userIdx") String userIdx,
                               @Query("pageNum") String pageNum);

        /**
         * Nine-argument overload that returns Lot[] and allows up to five repeated bidStatus
         * values.
         */
        @GET("/api/v2/m/searchMatchingLotChk")
        Call<Lot[]> searchMatchingLotChk(@Query("bidStatus") String bidStatus,
                                      @Query("bidStatus") String bidStatus2,
                                      @Query("bidStatus") String bidStatus3,
                                      @Query("bidStatus") String bidStatus4,
                                      @Query("bidStatus") String bidStatus5,
                                      @Query("idx") String idx,
                                      @Query("appType") String appType,
                                      @Query("startPage") String startPage,
                                      @Query("uuid") String uuid);

        /**
         * Same ten String parameters as the matchingLot overload below, so it needs its own name;
         * it hits searchMatchingLotChk and returns a bare Lot[].
         */
        @GET("/api/v2/m/searchMatchingLotChk")
        Call<Lot[]> searchMatchingLotChk1(@Query("bidStatus") String bidStatus,
                                      @Query("bidStatus") String bidStatus2,
                                      @Query("bidStatus") String bidStatus3,
                                      @Query("bidStatus") String bidStatus4,
                                      @Query("bidStatus") String bidStatus5,
                                      @Query("bidStatus") String bidStatus6,
                                      @Query("idx") String idx,
                                      @Query("uuid") String uuid,
                                      @Query("appType") String appType,
                                      @Query("startPage") String startPage);


        /**
         * This path has no leading slash, so Retrofit resolves it relative to the base URL's path
         * instead of from the host root. With a base path of /app/, for example, it becomes
         * /app/api/v2/m/matchingLot, while the other methods stay at /api/...
         */
        @GET("api/v2/m/matchingLot")
        Call<RespMatLotInfos> searchMatchingLotChk(@Query("bidStatus") String bidStatus,
                                         @Query("bidStatus") String bidStatus2,
                                         @Query("bidStatus") String bidStatus3,
                                         @Query("bidStatus") String bidStatus4,
                                         @Query("bidStatus") String bidStatus5,
                                         @Query("bidStatus") String bidStatus6,
                                         @Query("idx") String idx,
                                         @Query("uuid") String uuid,
                                         @Query("appType") String appType,
                                         @Query("startPage") String startPage);

        /**
         * GET lookup of the artists the device follows, keyed only by uuid.
         */
        @GET("/api/v2/m/selectFollowArtistAndroid")
        Call<AllUserFollow> selectFollowArtistAndroid(@Query("uuid") String uuid);

        /**
         * Checks one user/artist pair; both values go in the query string of a POST.
         */
        @POST("/api/v2/m/selectFollowArtistWithIdx")
        Call<JsonObject> selectFollowArtistWithIdx(@Query("userIdx") String userIdx,
                                                  @Query("artistIdx") String artistIdx);

        /**
         * Returns the same AllUserFollow type as selectFollowArtistAndroid, but takes its filter
         * as a JSON body.
         */
        @POST("/api/v2/m/selectFollowArtist")
        Call<AllUserFollow> selectFollowArtist(@Body JsonObject jsonObject);
        //News info part
        @GET("/api/v2/m/searchNewsListChk")
        Call<AllNews> searchNewsListChk(@Query("page") String curOffset, @Query("news_cat") String new_cat);

        /**
         * Fetches a single news item by idx, mapped onto News.
         */
        @GET("/api/v2/m/searchNewsInfoChk")
        Call<News> searchNewsInfoChk(@Query("idx") String idx);

        /**
         * The appFilterChk endpoint is reused for vendors, and part selects which filter set comes
         * back as Vendor[].
         */
        @GET("/api/v2/m/appFilterChk")
        Call<Vendor[]> searchVendorList(@Query("part") String part);
    }

    /**
     * Every caller receives the one proxy cached inside RestfulAdapter; the first call reads the
     * base URL from the application's resources, so the application instance must already exist by
     * then.
     */
    public static RestInterface api() {
        // The cast is needed because getInstance is declared to return Object.
        RestInterface restService = (RestInterface) getInstance(RestInterface.class);
        return restService;
    }
}
