/*
 * Wraps the app's backend REST calls in methods that report their outcome to an Android Handler
 * instead of returning a value. The calls cover user sync, followed artists and lots, auctions,
 * lots, news, search, push settings, billing and account requests. Most request methods first
 * check connectivity and post TYPE_NOT_ON_LINE when offline; otherwise they build the request,
 * enqueue it through RestService.api(), and the Retrofit callback later posts a Message whose what
 * field is one of the TYPE_ constants. Results travel in arg1/arg2 or in a Bundle under fixed
 * string keys that receivers must read by the same names. Several calls instead store their result
 * in the Config singleton and post only a status, so readers of Config must wait for
 * TYPE_API_RESPONSE_OKAY.
 */
package com.galvavan.live.auction.app.rest;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.models.AllAuction;
import com.galvavan.live.auction.app.models.AllBanner;
import com.galvavan.live.auction.app.models.AllNews;
import com.galvavan.live.auction.app.models.AllUserFollow;
import com.galvavan.live.auction.app.models.Artist;
import com.galvavan.live.auction.app.models.Auction;
import com.galvavan.live.auction.app.models.AuctionLocation;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.CurrencyInfo;
import com.galvavan.live.auction.app.models.Help;
import com.galvavan.live.auction.app.models.Lot;
import com.galvavan.live.auction.app.models.LotObject;
import com.galvavan.live.auction.app.models.News;
import com.galvavan.live.auction.app.models.PageInfo;
import com.galvavan.live.auction.app.models.RespLotInfos;
import com.galvavan.live.auction.app.models.RespMatLotInfos;
import com.galvavan.live.auction.app.models.RespSearchMsg;
import com.galvavan.live.auction.app.models.ShareSMS;
import com.galvavan.live.auction.app.models.UserFollow;
import com.galvavan.live.auction.app.models.UserFollowObject;
import com.galvavan.live.auction.app.models.UserInfo;
import com.galvavan.live.auction.app.models.UserInfoObject;
import com.galvavan.live.auction.app.models.Vendor;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.FilterManager;
import com.galvavan.live.auction.app.util.LogMsg;
import com.galvavan.live.auction.app.util.Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Apart from the log helper, each call builds its own request body and its own anonymous callback,
 * so two calls in flight share no request data. A receiver tells replies apart only by which
 * Handler it passed and by the message contents.
 */
@SuppressWarnings("unused")
public class RestManager {
    /**
     * Values for Message.what. OKAY means the reply parsed and passed the method's own checks.
     * FAIL covers non-2xx statuses, a missing body or required field, a negative success flag and
     * transport errors reported to onFailure. NOT_ON_LINE is sent before any request when
     * isOnline() is false. BLACK_LIST is sent when the reply flags the user as blacklisted.
     */
    public static final int TYPE_API_RESPONSE_OKAY = 0;
    public static final int TYPE_API_RESPONSE_FAIL = 1;
    public static final int TYPE_NOT_ON_LINE = 2;
    public static final int TYPE_API_RESPONSE_BLACK_LIST = 3;

    /**
     * Placed in arg1 by yes/no queries such as isInFavoriteArtists, isInFavoriteWorks and
     * getLotInAuction. RETURN_FALSE on an OKAY message means the query itself succeeded but the
     * answer was no, or no lot came back.
     */
    public static final int RETURN_FALSE = 0;
    public static final int RETURN_TRUE = 1;

    /**
     * Placed in arg1 alongside TYPE_API_RESPONSE_OKAY. HAS_DATA and HAS_NO_DATA tell list queries
     * whether any items came back. INSERT and REMOVE confirm a follow or an unfollow. LIMIT_ERROR
     * means the server refused a follow and sent a text, which is posted under the "limitAlert"
     * bundle key.
     */
    public static final int DETAIL_HAS_DATA = 0;
    public static final int DETAIL_HAS_NO_DATA = 1;
    public static final int DETAIL_INSERT = 2;
    public static final int DETAIL_REMOVE = 3;
    public static final int DETAIL_LIMIT_ERROR = 4;

    /**
     * Lazily created shared instance; it stays null until the first getInstance call.
     */
    private static RestManager instance = null;
    /**
     * Log helper fetched once in the constructor; some callbacks use this field while others call
     * LogMsg.getInstance() directly.
     */
    private LogMsg mLogMsg = null;

    /**
     * Private so that the only way to get an instance is getInstance.
     */
    private RestManager() {
        mLogMsg = LogMsg.getInstance();
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static RestManager getInstance() {
        if (instance == null) {
            instance = new RestManager();
        }
        return instance;
    }

    /**
     * Reports an app start to the server, together with device, network and locale details. The
     * fixed strings "App Status", "start app" and "start" are sent on every call. On success with
     * a non-blacklisted user, the reply is wrapped in a UserInfoObject and posted under the
     * "userInfo" key. A blacklisted user gets TYPE_API_RESPONSE_BLACK_LIST with no data attached.
     */
    public void syncUserInfo(Handler handler, String phoneNumber,
                             String osVersion, String deviceModel, String appVersion, String networkType,
                             String carrierName, String country, String language, String timeZone, String userAgent) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api()
                .userInfo(phoneNumber, "App Status", "start app",
                        "start", osVersion, deviceModel, appVersion, networkType, carrierName,
                        country, language, timeZone, userAgent)
                .enqueue(new Callback<UserInfo>() {
                    @Override
                    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                        // A null response, a null body and a non-2xx status all count as failure
                        // before the body is touched, so the isBlack call below never runs on a
                        // null body.
                        if (response == null || response.body() == null || !response.isSuccessful()) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            UserInfo userInfo = response.body();
                            if (userInfo.isBlack()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                            } else {
                                // The reply is converted to UserInfoObject because putSerializable
                                // only accepts a Serializable value. The receiver reads it back
                                // with getSerializable("userInfo").
                                UserInfoObject userInfoObject = new UserInfoObject(userInfo);

                                Bundle bundle = new Bundle();
                                Message msg = new Message();
                                msg.what = TYPE_API_RESPONSE_OKAY;
                                bundle.putSerializable("userInfo", userInfoObject);
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }
                        }
                    }

                    // Transport errors, timeouts and bodies that cannot be converted arrive here.
                    // The receiver gets the same FAIL code as for a bad HTTP status and cannot
                    // tell the two apart.
                    @Override
                    public void onFailure(Call<UserInfo> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        LogMsg.getInstance().e(t);
                    }
                });
    }

    /**
     * Asks only whether the user follows any artist at all. It posts OKAY with arg1 HAS_DATA when
     * the follow list is non-empty and HAS_NO_DATA when it is empty, but the list itself is not
     * sent. getFavoriteArtists uses the same selectFollowArtist request when the list is needed.
     */
    public void isFavoriteArtists(Handler handler) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        // The request body is a JSON object holding only "uuid", taken from mUUID through
        // Util.getString.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uuid", Util.getString(LiveAuctionArtApplication.mUUID));
        RestService.api().selectFollowArtist(jsonObject)
                .enqueue(new Callback<AllUserFollow>() {
                    @Override
                    public void onResponse(Call<AllUserFollow> call, Response<AllUserFollow> response) {
                        // Both the follow array and the successYn flag must be present; a body
                        // missing either one is reported as a failure, not as an empty result.
                        if (!response.isSuccessful() || response.body() == null || response.body().getUserFollows() == null ||
                                response.body().getSuccessYn() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            // The blacklist test runs before the success flag is read, so a
                            // blacklisted user gets BLACK_LIST even when successYn is negative.
                            if (response.body().isBlack()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }
                            // successYn is a Y/N string that Util.getBoolByStrNY turns into a
                            // boolean; a negative flag is reported as FAIL.
                            if (!Util.getBoolByStrNY(response.body().getSuccessYn())) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                                return;
                            }
                            // arg1 alone carries the answer; no Bundle is attached to this
                            // message.
                            Message msg = new Message();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            if (response.body().getUserFollows().length > 0) {
                                msg.arg1 = DETAIL_HAS_DATA;
                            } else {
                                msg.arg1 = DETAIL_HAS_NO_DATA;
                            }
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<AllUserFollow> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        LogMsg.getInstance().e(t);
                    }
                });
    }

    /**
     * Sends the same request and applies the same validation as isFavoriteArtists. On a non-empty
     * list, it converts each UserFollow to a UserFollowObject and posts the array under
     * "userFollowObjects" with arg1 HAS_DATA. An empty list yields OKAY with HAS_NO_DATA and no
     * Bundle, so receivers must check arg1 before reading the key.
     */
    public void getFavoriteArtists(Handler handler) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uuid", Util.getString(LiveAuctionArtApplication.mUUID));
        RestService.api().selectFollowArtist(jsonObject)
                .enqueue(new Callback<AllUserFollow>() {
                    @Override
                    public void onResponse(Call<AllUserFollow> call, Response<AllUserFollow> response) {
                        if (!response.isSuccessful() || response.body() == null || response.body().getUserFollows() == null ||
                                response.body().getSuccessYn() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().isBlack()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }
                            if (!Util.getBoolByStrNY(response.body().getSuccessYn())) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                                return;
                            }
                            UserFollow[] userFollows = response.body().getUserFollows();
                            int nLength = userFollows.length;
                            UserFollowObject[] userFollowObjects = null;
                            // Example: three follows in the reply produce a three-element
                            // UserFollowObject array in the server's order.
                            if (nLength > 0) {
                                userFollowObjects = new UserFollowObject[nLength];

                                Bundle bundle = new Bundle();
                                Message msg = new Message();
                                msg.what = TYPE_API_RESPONSE_OKAY;
                                msg.arg1 = DETAIL_HAS_DATA;
                                for (int i = 0; i < nLength; i++) {
                                    userFollowObjects[i] = new UserFollowObject(userFollows[i]);
                                }
                                bundle.putSerializable("userFollowObjects", userFollowObjects);
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            } else {
                                Message msg = new Message();
                                msg.what = TYPE_API_RESPONSE_OKAY;
                                msg.arg1 = DETAIL_HAS_NO_DATA;
                                handler.sendMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AllUserFollow> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        LogMsg.getInstance().e(t);
                    }
                });
    }

    /**
     * Follows an artist by delegating to insertFollowArtist with follow=true. Passing -1 as
     * auctionInfoIndex leaves saleInfoIdx out of the request.
     */
    public void addFavoriteArtist(Handler handler, int auctionInfoIndex, int artistIndex, String artistName, String artistOriginYear) {
        insertFollowArtist(handler, auctionInfoIndex, artistIndex, artistName, artistOriginYear, true);
    }

    /**
     * Overload for callers without an origin year; an empty string is sent as artistOriginYear.
     */
    public void addFavoriteArtist(Handler handler, int auctionInfoIndex, int artistIndex, String artistName) {
        insertFollowArtist(handler, auctionInfoIndex, artistIndex, artistName, "", true);
    }

    /**
     * Unfollows an artist. The request matches addFavoriteArtist except that follow=false makes
     * followYn negative and success is reported as DETAIL_REMOVE.
     */
    public void removeFavoriteArtist(Handler handler, int auctionInfoIndex, int artistIndex, String artistName, String artistOriginYear) {
        insertFollowArtist(handler, auctionInfoIndex, artistIndex, artistName, artistOriginYear, false);
    }

    /**
     * Unfollow overload without an origin year; an empty artistOriginYear is sent.
     */
    public void removeFavoriteArtist(Handler handler, int auctionInfoIndex, int artistIndex, String artistName) {
        insertFollowArtist(handler, auctionInfoIndex, artistIndex, artistName, "", false);
    }

    /**
     * Shared body for following and unfollowing an artist. The follow boolean becomes followYn
     * through Util.getStrNYByBool. It also decides whether success is reported as DETAIL_INSERT or
     * DETAIL_REMOVE. artistIndex is echoed back in arg2 so the receiver knows which artist
     * changed.
     */
    private void insertFollowArtist(Handler handler, int auctionInfoIndex, int artistIndex, String artistName, String artistOriginYear, boolean follow) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        // Marks the favourite-artists list in Config as changed before the request is sent, so the
        // flag is raised even when the request later fails.
        Config.getInstance().setFlagFavoriteArtistsListChanged(true);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uuid", Util.getString(LiveAuctionArtApplication.mUUID));
        jsonObject.addProperty("artistName", artistName);
        // Indexes are sent as JSON strings, not as JSON numbers.
        jsonObject.addProperty("artistIdx", Integer.toString(artistIndex));
        jsonObject.addProperty("artistOriginYear", artistOriginYear);
        String yn = Util.getStrNYByBool(follow);
        jsonObject.addProperty("followYn", yn);
        // -1 means "no auction". In that case the saleInfoIdx property is left out entirely
        // instead of being sent as "-1".
        if (auctionInfoIndex != -1) {
            jsonObject.addProperty("saleInfoIdx", Integer.toString(auctionInfoIndex));
        }
        RestService.api().insertFollowArtist(jsonObject)
                .enqueue(new Callback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // successYn must be present even when the reply is a limit alert, because
                        // a reply without it is rejected here before limitAlert is examined.
                        if (!response.isSuccessful() || response.body() == null || response.body().get("successYn") == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            // isBlack is optional in this raw JSON reply; a missing field means
                            // the user is not blacklisted.
                            if (response.body().get("isBlack") != null && response.body().get("isBlack").getAsBoolean()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }
                            JsonObject json = response.body();
                            Message msg = new Message();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            String yn = json.get("successYn").getAsString();
                            // successYn has three outcomes. "Y" in any case posts OKAY with INSERT
                            // or REMOVE, "N" posts FAIL, and any other value falls through to the
                            // limitAlert check. Example: successYn "y", follow=true and
                            // artistIndex 42 post what=OKAY, arg1=DETAIL_INSERT, arg2=42.
                            if (yn.equalsIgnoreCase("Y") || yn.equalsIgnoreCase("N")) {
                                if (json.get("successYn").getAsString().equalsIgnoreCase("Y")) {
                                    if (follow) {
                                        msg.arg1 = DETAIL_INSERT;
                                    } else {
                                        msg.arg1 = DETAIL_REMOVE;
                                    }
                                    msg.arg2 = artistIndex;
                                    handler.sendMessage(msg);
                                } else {
                                    handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                                }
                            } else if (json.get("limitAlert") != null) {
                                if (!TextUtils.isEmpty(json.get("limitAlert").getAsString())) {
                                    Bundle bundle = new Bundle();
                                    msg.arg1 = DETAIL_LIMIT_ERROR;
                                    bundle.putString("limitAlert", json.get("limitAlert").getAsString());
                                    msg.setData(bundle);
                                    handler.sendMessage(msg);
                                } else {
                                    handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                                }
                            } else {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        LogMsg.getInstance().e(t);
                    }
                });
    }

    /**
     * Clears the server's "new" marker on one followed artist by sending newYn "N" for that
     * artistIdx. Only a status is posted (OKAY, FAIL or BLACK_LIST); no data comes back to the
     * receiver.
     */
    public void turnOffNewFlagInFavoriteArtist(Handler handler, int artistIndex) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uuid", Util.getString(LiveAuctionArtApplication.mUUID));
        jsonObject.addProperty("artistIdx", Integer.toString(artistIndex));
        jsonObject.addProperty("newYn", "N");
        RestService.api().updateFollowArtist(jsonObject)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().get("isBlack") != null && response.body().get("isBlack").getAsBoolean()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }
                            JsonObject jsonObject = response.body();
                            // Here successYn is checked only after the blacklist test, so a
                            // blacklisted reply without successYn still gives BLACK_LIST.
                            if (jsonObject.get("successYn") == null) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                            } else {
                                boolean bSuccess = Util.getBoolByStrNY(jsonObject.get("successYn").getAsString());
                                if (bSuccess) {
                                    handler.sendEmptyMessage(TYPE_API_RESPONSE_OKAY);
                                } else {
                                    handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        LogMsg.getInstance().e(t);
                    }
                });
    }

    /**
     * Checks whether one artist is followed. The user is identified by the stored "push_user_idx"
     * preference, which falls back to "0" when unset, instead of the UUID used by the other follow
     * calls. On success, arg1 is RETURN_TRUE or RETURN_FALSE according to followYn.
     */
    public void isInFavoriteArtists(Handler handler, int artistIndex) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api()
                .selectFollowArtistWithIdx(LiveAuctionArtApplication.getInstance().getPref("push_user_idx", "0"),
                        Integer.toString(artistIndex))
                .enqueue(new Callback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().get("isBlack") != null && response.body().get("isBlack").getAsBoolean()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }
                            JsonObject jsonObject = response.body();
                            // Both flags are required, so a reply with successYn but no followYn
                            // is reported as a failure, not as "not followed".
                            if (jsonObject.get("successYn") == null || jsonObject.get("followYn") == null) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                            } else {
                                boolean bSuccess = Util.getBoolByStrNY(jsonObject.get("successYn").getAsString());
                                boolean bFollow = Util.getBoolByStrNY(jsonObject.get("followYn").getAsString());
                                // followYn is read before this test but only matters when
                                // successYn is positive; a negative successYn posts FAIL whatever
                                // followYn says.
                                if (bSuccess) {
                                    Message msg = new Message();
                                    msg.what = TYPE_API_RESPONSE_OKAY;
                                    if (bFollow) {
                                        msg.arg1 = RETURN_TRUE;
                                    } else {
                                        msg.arg1 = RETURN_FALSE;
                                    }
                                    handler.sendMessage(msg);
                                } else {
                                    handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * When getPushUserIndexOrMinus1 gives a negative value, it posts OKAY with HAS_NO_DATA at
     * once, without a connectivity check or a request. Otherwise it delegates to selectFollowLot,
     * which does the connectivity check itself.
     */
    public void isFavoriteWorks(Handler handler) {
        int pushUserIndex = LiveAuctionArtApplication.getInstance().getPushUserIndexOrMinus1();
        if (pushUserIndex < 0) {
            Message msg = new Message();
            msg.what = TYPE_API_RESPONSE_OKAY;
            msg.arg1 = DETAIL_HAS_NO_DATA;
            handler.sendMessage(msg);
        } else {
            selectFollowLot(handler, Integer.toString(pushUserIndex));
        }
    }

    /**
     * Requests page "1" of the user's followed lots only to learn whether any exist. arg1 is
     * HAS_DATA when that page holds at least one lot and HAS_NO_DATA otherwise. Unlike the artist
     * calls, the success field here is parsed with Util.getBoolByStrTrueFalse.
     */
    public void selectFollowLot(Handler handler, String userIndex) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().getFavoriteWorks(userIndex, "1")
                .enqueue(new Callback<RespLotInfos>() {
                    @Override
                    public void onResponse(Call<RespLotInfos> call, Response<RespLotInfos> response) {
                        LogMsg.getInstance().e("getFavoriteWorks");
                        if (!response.isSuccessful() || response.body() == null || response.body().getArrLot() == null ||
                                response.body().getSuccess() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().isBlack()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }
                            if (!Util.getBoolByStrTrueFalse(response.body().getSuccess())) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                                return;
                            }
                            Message msg = new Message();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            if (response.body().getArrLot().length > 0) {
                                msg.arg1 = DETAIL_HAS_DATA;
                            } else {
                                msg.arg1 = DETAIL_HAS_NO_DATA;
                            }
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<RespLotInfos> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        LogMsg.getInstance().e(t);
                    }
                });
    }

    /**
     * Loads one page of followed lots for the push user index. A non-empty page posts OKAY with
     * HAS_DATA, arg2 set to the page number from the reply, and a Bundle holding "lotObjects" and
     * "totalPageCount". An empty page posts HAS_NO_DATA with arg2 set and no Bundle.
     */
    public void getFavoriteWorks(Handler handler, int page) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        // The index comes from getPushUserIndexAsString. Unlike isFavoriteWorks, this method does
        // not short-circuit when there is no index.
        String pushUserIndex = LiveAuctionArtApplication.getInstance().getPushUserIndexAsString();

        RestService.api().getFavoriteWorks(pushUserIndex, Integer.toString(page))
                .enqueue(new Callback<RespLotInfos>() {
                    @Override
                    public void onResponse(Call<RespLotInfos> call, Response<RespLotInfos> response) {
                        // Page info is required as well, since arg2 and totalPageCount are both
                        // read from it.
                        if (!response.isSuccessful() || response.body() == null || response.body().getArrLot() == null ||
                                response.body().getSuccess() == null || response.body().getPage() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().isBlack()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }
                            if (!Util.getBoolByStrTrueFalse(response.body().getSuccess())) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                                return;
                            }
                            Message msg = new Message();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            PageInfo page = response.body().getPage();
                            Lot[] lots = response.body().getArrLot();
                            LotObject[] lotObjects;
                            int nLength = lots.length;
                            if (nLength > 0) {
                                lotObjects = new LotObject[nLength];
                                Bundle bundle = new Bundle();
                                msg.arg1 = DETAIL_HAS_DATA;
                                // arg2 is taken from the reply's PageInfo, not from the page
                                // argument, so the receiver sees the page number the server
                                // reports.
                                msg.arg2 = page.getPage();
                                for (int i = 0; i < nLength; i++) {
                                    lotObjects[i] = new LotObject(lots[i]);
                                }
                                bundle.putSerializable("lotObjects", lotObjects);
                                bundle.putInt("totalPageCount", page.getPageTotalCnt());
                                msg.setData(bundle);
                            } else {
                                msg.arg1 = DETAIL_HAS_NO_DATA;
                                msg.arg2 = page.getPage();
                            }
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<RespLotInfos> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        LogMsg.getInstance().e(t);
                    }
                });
    }

    /**
     * Follows a lot by delegating to insertFollowLot with follow=true.
     */
    public void addFavoriteWork(Handler handler, int auctionInfoIndex, int lotIndex, int artistIndex,
                                String artistName, String vendorName, String lotNumber, String artistOriginYear) {
        insertFollowLot(handler, auctionInfoIndex, lotIndex, artistIndex, artistName, vendorName, lotNumber, artistOriginYear, true);
    }
    /**
     * Unfollows a lot. The request matches addFavoriteWork except that follow=false makes followYn
     * negative.
     */
    public void removeFavoriteWork(Handler handler, int auctionInfoIndex, int lotIndex, int artistIndex,
                                   String artistName, String vendorName, String lotNumber, String artistOriginYear) {
        insertFollowLot(handler, auctionInfoIndex, lotIndex, artistIndex, artistName, vendorName, lotNumber, artistOriginYear, false);
    }
    /**
     * Shared body for following and unfollowing a lot. Besides the artist fields, it sends
     * saleInfoIdx, lotIdx, lotNo and vendorName. saleInfoIdx is always included here, so an index
     * of -1 is sent as "-1". Replies are read as in insertFollowArtist, except that success puts
     * nothing in arg2.
     */
    private void insertFollowLot(Handler handler, int auctionInfoIndex, int lotIndex, int artistIndex,
                                 String artistName, String vendorName, String lotNumber, String artistOriginYear, boolean follow) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        // As with the artist flag, this is set before sending, so the favourite-works list is
        // marked as changed even when the call fails.
        Config.getInstance().setFlagFavoriteWorksListChanged(true);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uuid", Util.getString(LiveAuctionArtApplication.mUUID));
        jsonObject.addProperty("artistName", artistName);
        jsonObject.addProperty("artistIdx", Integer.toString(artistIndex));
        jsonObject.addProperty("artistOriginYear", artistOriginYear);
        String yn = Util.getStrNYByBool(follow);
        jsonObject.addProperty("followYn", yn);
        jsonObject.addProperty("saleInfoIdx", Integer.toString(auctionInfoIndex));
        jsonObject.addProperty("lotIdx", Integer.toString(lotIndex));
        jsonObject.addProperty("lotNo", lotNumber);
        jsonObject.addProperty("vendorName", vendorName);

        RestService.api().insertFollowLot(jsonObject)
                .enqueue(new Callback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (!response.isSuccessful() || response.body() == null || response.body().get("successYn") == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().get("isBlack") != null && response.body().get("isBlack").getAsBoolean()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }
                            JsonObject json = response.body();
                            Message msg = new Message();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            String yn = json.get("successYn").getAsString();
                            // Same three-way split on successYn as for artists: "Y" posts INSERT
                            // or REMOVE, "N" posts FAIL, and any other value is handled by the
                            // limitAlert branch.
                            if (yn.equalsIgnoreCase("Y") || yn.equalsIgnoreCase("N")) {
                                if (json.get("successYn").getAsString().equalsIgnoreCase("Y")) {
                                    if (follow) {
                                        msg.arg1 = DETAIL_INSERT;
                                    } else {
                                        msg.arg1 = DETAIL_REMOVE;
                                    }
                                    handler.sendMessage(msg);
                                } else {
                                    handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                                }
                            } else if (json.get("limitAlert") != null) {
                                if (!TextUtils.isEmpty(json.get("limitAlert").getAsString())) {
                                    Bundle bundle = new Bundle();
                                    msg.arg1 = DETAIL_LIMIT_ERROR;
                                    bundle.putString("limitAlert", json.get("limitAlert").getAsString());
                                    msg.setData(bundle);
                                    handler.sendMessage(msg);
                                } else {
                                    handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                                }
                            } else {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        LogMsg.getInstance().e(t);
                    }
                });
    }

    /**
     * Asks whether one lot is followed, keyed by the "push_user_idx" preference (default "0") and
     * the lot index. When successYn is positive, arg1 is RETURN_TRUE or RETURN_FALSE; otherwise,
     * or when either flag is missing, FAIL is posted.
     */
    public void isInFavoriteWorks(Handler handler, int lotIndex) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api()
                .isInFavoriteWorks(LiveAuctionArtApplication.getInstance().getPref("push_user_idx", "0"),
                        Integer.toString(lotIndex))
                .enqueue(new Callback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().get("isBlack") != null && response.body().get("isBlack").getAsBoolean()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }
                            JsonObject jsonObject = response.body();
                            if (jsonObject.get("successYn") == null || jsonObject.get("followYn") == null) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                            } else {
                                boolean bSuccess = Util.getBoolByStrNY(jsonObject.get("successYn").getAsString());
                                boolean bFollow = Util.getBoolByStrNY(jsonObject.get("followYn").getAsString());
                                if (bSuccess) {
                                    Message msg = new Message();
                                    msg.what = TYPE_API_RESPONSE_OKAY;
                                    if (bFollow) {
                                        msg.arg1 = RETURN_TRUE;
                                    } else {
                                        msg.arg1 = RETURN_FALSE;
                                    }
                                    handler.sendMessage(msg);
                                } else {
                                    handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Fetches a single auction by index, passing an empty string as the second search argument. It
     * posts the first element of the returned array, wrapped in an AuctionObject, under
     * "auctionObject". An empty array is treated as failure.
     */
    public void getAuction(Handler handler, int auctionIndex) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().searchAuctionWithApp(Integer.toString(auctionIndex), "")
                .enqueue(new Callback<AllAuction>() {
                    @Override
                    public void onResponse(Call<AllAuction> call, Response<AllAuction> response) {
                        // The array checks run before isBlack, so a blacklisted reply with an
                        // empty auction array is reported as FAIL, not BLACK_LIST.
                        if (!response.isSuccessful() || response.body() == null || response.body().getArrAuction() == null ||
                        response.body().getArrAuction().length < 1) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().isBlack()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }

                            // Only element 0 is used; any further auctions in the reply are not
                            // posted.
                            Auction auction = response.body().getArrAuction()[0];
                            AuctionObject auctionObject = new AuctionObject(auction);

                            Bundle bundle = new Bundle();
                            Message msg = new Message();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            bundle.putSerializable("auctionObject", auctionObject);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<AllAuction> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Fetches one lot of an auction. The six field codes LOT_1 to LOT_5 and LOT_8 are passed as
     * they are, then the two indexes as strings, an empty string and the device UUID. The first
     * returned lot is posted as a LotObject under "lotObject"; an empty lot array is a failure.
     */
    public void getLot(Handler handler, int auctionInfoIndex, int lotIndex) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().searchLotChk("LOT_1", "LOT_2",
                "LOT_3", "LOT_4", "LOT_5", "LOT_8",
                Integer.toString(auctionInfoIndex),
                Integer.toString(lotIndex), "", LiveAuctionArtApplication.mUUID)
                .enqueue(new Callback<RespLotInfos>() {
                    @Override
                    public void onResponse(Call<RespLotInfos> call, Response<RespLotInfos> response) {
                        if (!response.isSuccessful() || response.body() == null || response.body().getArrLot() == null ||
                        response.body().getArrLot().length < 1) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().isBlack()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }

                            Lot lot = response.body().getArrLot()[0];
                            LotObject lotObject = new LotObject(lot);
                            Bundle bundle = new Bundle();
                            Message msg = new Message();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            bundle.putSerializable("lotObject", lotObject);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<RespLotInfos> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Fetches a gallery lot by index and posts getGalleryLot() from the reply under "galleryLot".
     * That value is accepted by putSerializable, so its type is Serializable. A reply without a
     * gallery lot is a failure.
     */
    public void getGalleryLot(Handler handler, int lotIndex) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().searchGalleryLot(lotIndex)
                .enqueue(new Callback<RespLotInfos>() {
                    @Override
                    public void onResponse(Call<RespLotInfos> call, Response<RespLotInfos> response) {
                        if (!response.isSuccessful() || response.body() == null || response.body().getGalleryLot() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().isBlack()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }

                            Bundle bundle = new Bundle();
                            Message msg = new Message();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            bundle.putSerializable("galleryLot", response.body().getGalleryLot());
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<RespLotInfos> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Fetches the lots matched to a given lot. Every returned lot is posted as a LotObject under
     * "lotObjects", together with the reply's count under "premiumLotCount". No blacklist test is
     * made here, and an empty array still posts OKAY with an empty "lotObjects" array.
     */
    public void getMatchingLots(Handler handler, int lotIndex) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        String viewName = "";
        try {
            // URLEncoder turns spaces into '+', so the label is sent as "lot-detail+view". UTF-8
            // is a charset every Java platform must support, so the catch branch does not run in
            // practice and viewName keeps its encoded value.
            viewName = URLEncoder.encode("lot-detail view", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        RestService.api().searchMatchingLotChk("LOT_1", "LOT_2",
                "LOT_3", "LOT_4", "LOT_5", "LOT_8", Integer.toString(lotIndex),
                LiveAuctionArtApplication.getInstance().mUUID, "android", viewName)
                .enqueue(new Callback<RespMatLotInfos>() {
                    @Override
                    public void onResponse(Call<RespMatLotInfos> call, Response<RespMatLotInfos> response) {
                        if (!response.isSuccessful() || response.body() == null || response.body().getArrLot() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            Lot[] lots = response.body().getArrLot();
                            LotObject[] lotObjects = new LotObject[lots.length];
                            Bundle bundle = new Bundle();
                            Message msg = new Message();
                            for (int i = 0; i < lots.length; i++) {
                                // Conversion keeps the server's order, one LotObject per Lot.
                                lotObjects[i] = new LotObject(lots[i]);
                            }

                            msg.what = TYPE_API_RESPONSE_OKAY;
                            bundle.putSerializable("lotObjects", lotObjects);
                            bundle.putInt("premiumLotCount", response.body().getPremiumLotCount());
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<RespMatLotInfos> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Loads the help entries and stores the whole array in Config through setHelpList. The Handler
     * gets only OKAY, so screens read the list from Config after that message. An empty array is
     * accepted.
     */
    public void getHelpList(Handler handler) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().appHelpChk("help")
                .enqueue(new Callback<Help[]>() {
                    @Override
                    public void onResponse(Call<Help[]> call, Response<Help[]> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            Bundle bundle = new Bundle();
                            Message msg = new Message();
                            Help[] helpList = response.body();
                            Config.getInstance().setHelpList(helpList);
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_OKAY);
                        }
                    }

                    @Override
                    public void onFailure(Call<Help[]> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Loads the search message map and stores getArrMsg() in Config when the reply's success flag
     * is true; otherwise FAIL is posted. No data goes in the message, so callers read the messages
     * from Config after OKAY.
     */
    public void getSearchMsgList(Handler handler) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().alertMessageList()
                .enqueue(new Callback<RespSearchMsg>() {
                    @Override
                    public void onResponse(Call<RespSearchMsg> call, Response<RespSearchMsg> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            Bundle bundle = new Bundle();
                            Message msg = new Message();
                            RespSearchMsg respSearchMsg = response.body();
                            if (respSearchMsg != null && respSearchMsg.getSuccess()) {
                                Config.getInstance().setmSearchMsgMap(respSearchMsg.getArrMsg());
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_OKAY);
                            } else {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RespSearchMsg> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Saves three push preferences (lots, artists, news) on the server, sent with the UUID, app
     * type "android" and the device token. Only after a positive successYn are the same three
     * values written to Config, so a failed call leaves the local settings as they were. Turning
     * any of them on also clears the first-notification flag.
     */
    public void setPushNotifications(Handler handler, final boolean bWork, final boolean bArtist, final boolean bNews) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uuid", Util.getString(LiveAuctionArtApplication.mUUID));
        jsonObject.addProperty("appType", "android");
        jsonObject.addProperty("deviceToken", LiveAuctionArtApplication.getInstance().getRegIdAndDeviceTokenOrZero());
        jsonObject.addProperty("pushYnLot", Util.getStrNYByBool(bWork));
        jsonObject.addProperty("pushYn", Util.getStrNYByBool(bArtist));
        jsonObject.addProperty("pushYnNews", Util.getStrNYByBool(bNews));

        RestService.api().updatePushUserInfo(jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                mLogMsg.e(t);
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // userIdx must be present in the reply even though its value is never read; a
                // reply without it is reported as a failure.
                if (!response.isSuccessful() || response.body() == null || response.body().get("successYn") == null ||
                        response.body().get("userIdx") == null) {
                    handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                } else {
                    if (Util.getBoolByStrNY(response.body().get("successYn").getAsString())) {
                        Config config = Config.getInstance();
                        config.setPushWork(bWork);
                        config.setPushArtist(bArtist);
                        config.setPushNews(bNews);
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_OKAY);
                        // Example: bWork=false, bArtist=true, bNews=false still clears the
                        // first-notification flag; only all three false leave it unchanged.
                        if (bWork || bArtist || bNews) {
                            LiveAuctionArtApplication.getInstance().setFirstNotification(false);
                        }
                    } else {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                    }
                }
            }
        });
    }

    /**
     * Reads the server's push preferences for this UUID. It copies pushYnLot, pushYn and
     * pushYnNews into Config as the work, artist and news flags. As in setPushNotifications, the
     * first-notification flag is cleared when any of them is on. The Handler receives only a
     * status code.
     */
    public void getPushNotifications(Handler handler) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uuid", Util.getString(LiveAuctionArtApplication.mUUID));

        RestService.api().selectPushUserInfo(jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().get("successYn") == null ||
                        response.body().get("pushUserInfo") == null || response.body().get("pushUserInfo").getAsJsonObject() == null) {
                    handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                } else {
                    if (response.body().get("isBlack") != null && response.body().get("isBlack").getAsBoolean()) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                        return;
                    }
                    JsonObject jsonObject = response.body();
                    if (Util.getBoolByStrNY(jsonObject.get("successYn").getAsString())) {
                        // The local variable is reassigned to the nested pushUserInfo object, and
                        // the three Y/N flags below are read from it.
                        jsonObject = jsonObject.get("pushUserInfo").getAsJsonObject();
                        boolean bWork = Util.getBoolByStrNY(jsonObject.get("pushYnLot").getAsString());
                        boolean bArtist = Util.getBoolByStrNY(jsonObject.get("pushYn").getAsString());
                        boolean bNews = Util.getBoolByStrNY(jsonObject.get("pushYnNews").getAsString());

                        Config config = Config.getInstance();
                        config.setPushWork(bWork);
                        config.setPushArtist(bArtist);
                        config.setPushNews(bNews);

                        handler.sendEmptyMessage(TYPE_API_RESPONSE_OKAY);
                        if (bWork || bArtist || bNews) {
                            LiveAuctionArtApplication.getInstance().setFirstNotification(false);
                        }
                    } else {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                mLogMsg.e(t);
            }
        });
    }

    /**
     * Fetches the live cast address for SERVER_CAST_TYPE and appends the character "0" to castUri
     * before posting it under "liveCastUrl". Example: a castUri of "abc/" is delivered as "abc/0".
     */
    public void getLiveCastUrl(Handler handler) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().appCastInfoChk(LiveAuctionArtApplication.getInstance().SERVER_CAST_TYPE)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (!response.isSuccessful() || response.body() == null || response.body().get("castUri") == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().get("isBlack") != null && response.body().get("isBlack").getAsBoolean()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }
                            String liveCastUrl = response.body().get("castUri").getAsString();
                            liveCastUrl += "0";
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            bundle.putString("liveCastUrl", liveCastUrl);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Fetches the app notice and posts the "title" field of the first array element under
     * "notice". An empty array is a failure, and elements after the first are ignored.
     */
    public void checkAppNotice(Handler handler) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().appNotiChk("noti")
                .enqueue(new Callback<JsonArray>() {
                    @Override
                    public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                        // The first element must exist and be a JSON object before its "title"
                        // field is read.
                        if (!response.isSuccessful() || response.body() == null || response.body().size() == 0 ||
                                response.body().get(0) == null || response.body().get(0).getAsJsonObject() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            mLogMsg.d("appNoti : [raw]: " + response.raw().toString());
                            JsonObject jsonObject = response.body().get(0).getAsJsonObject();
                            String notice = jsonObject.get("title").getAsString();

                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            bundle.putString("notice", notice);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonArray> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Fetches startup configuration for the Android app and forwards each field as a string in one
     * Bundle. updateChkYN, sponImgUrl, appVersion, redirectUri, title_img and newsCnt are read
     * unconditionally. premium_plan_image and support_email are optional, defaulting to an empty
     * string and to a built-in address respectively.
     */
    public void checkAppVersion(Handler handler) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().appVersionChk("android")
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            mLogMsg.d("checkAppVersion: Headers: " + response.headers().toString());
                            mLogMsg.d("checkAppVersion: Raw: " + response.raw().toString());

                            final JsonObject jsonObject = response.body();
                            // Bundle keys differ from the JSON names. For example, updateChkYN
                            // becomes "updateCheckByNY", sponImgUrl becomes "imageUrlOfSponsor"
                            // and support_email becomes "supportEmail". Receivers must use the
                            // Bundle names.
                            final String updateCheckByNY = jsonObject.get("updateChkYN").getAsString();  // yn
                            String imageUrlOfSponsor = jsonObject.get("sponImgUrl").getAsString();
                            String appVersionAndServerVersion = jsonObject.get("appVersion").getAsString();
                            String redirectingUri = jsonObject.get("redirectUri").getAsString();
                            String titleImageUrl = jsonObject.get("title_img").getAsString();
                            // Rewrites the path segment of the title image. Example:
                            // "img/org/cover.jpg" becomes "img/L600/cover.jpg". Every occurrence
                            // of "/org/" is replaced.
                            titleImageUrl = titleImageUrl.replace("/org/", "/L600/");
                            String newsCount = jsonObject.get("newsCnt").getAsString();
                            String premiumPlanImage = "";
                            if (jsonObject.has("premium_plan_image") && jsonObject.get("premium_plan_image") != null) {
                                premiumPlanImage = jsonObject.get("premium_plan_image").getAsString();
                            }

                            String mSupportEmail = "support@auction-app.example"; // Return default email address
                            if (jsonObject.get("support_email") != null) {
                                mSupportEmail = jsonObject.get("support_email").getAsString();
                                mLogMsg.e("DEV: mSupportEmail >>>>>> "+ mSupportEmail);
                            }

                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            bundle.putString("updateCheckByNY", updateCheckByNY);
                            bundle.putString("imageUrlOfSponsor", imageUrlOfSponsor);
                            bundle.putString("appVersionAndServerVersion", appVersionAndServerVersion);
                            bundle.putString("redirectingUri", redirectingUri);
                            bundle.putString("titleImageUrl", titleImageUrl);
                            bundle.putString("newsCount", newsCount);
                            bundle.putString("supportEmail", mSupportEmail);
                            bundle.putString("premiumPlanImage", premiumPlanImage);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Loads the currency table and stores the array in Config through setCurrencyInfoTable. The
     * Handler gets only a status, and an empty array is accepted.
     */
    public void getCurrencyInfo(Handler handler) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().currencyExInfo()
                .enqueue(new Callback<CurrencyInfo[]>() {
                    @Override
                    public void onResponse(Call<CurrencyInfo[]> call, Response<CurrencyInfo[]> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            mLogMsg.d("getCurrencyInfo raw: " + response.raw().toString());
                            mLogMsg.d("getCurrencyInfo Headers: " + response.headers().toString());

                            CurrencyInfo[] currencyInfoTable = response.body();
                            Config.getInstance().setCurrencyInfoTable(currencyInfoTable);
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_OKAY);
                        }
                    }

                    @Override
                    public void onFailure(Call<CurrencyInfo[]> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Loads banners into Config through setBanners; a reply without a banner array is a failure.
     * Only a status is posted.
     */
    public void getBanners(Handler handler) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().selectAuctionBannerList()
                .enqueue(new Callback<AllBanner>() {
                    @Override
                    public void onResponse(Call<AllBanner> call, Response<AllBanner> response) {
                        if (!response.isSuccessful() || response.body() == null || response.body().getArrBanner() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            Config.getInstance().setBanners(response.body().getArrBanner());
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_OKAY);
                        }
                    }

                    @Override
                    public void onFailure(Call<AllBanner> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Loads the auction house list into Config and then builds the filter manager from it. The
     * order matters: setFilterManager is given getAuctionHouses(), so it sees the list stored on
     * the line before.
     */
    public void getAuctionHouses(Handler handler) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().searchVendorList("vendor")
                .enqueue(new Callback<Vendor[]>() {
                    @Override
                    public void onResponse(Call<Vendor[]> call, Response<Vendor[]> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            Config.getInstance().setAuctionHouses(response.body());
                            Config.getInstance().setFilterManager(Config.getInstance().getAuctionHouses());
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_OKAY);
                        }
                    }

                    @Override
                    public void onFailure(Call<Vendor[]> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Loads recommended artists into Config. An empty array counts as failure here, unlike the
     * artist searches, which post an empty result.
     */
    public void getRecommendedArtists(Handler handler) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().searchRecomArtist()
                .enqueue(new Callback<Artist[]>() {
                    @Override
                    public void onResponse(Call<Artist[]> call, Response<Artist[]> response) {
                        if (!response.isSuccessful() || response.body() == null || response.body().length < 1) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().length > 0) {
                                // Blacklisting is read from the first element only, since the
                                // reply is a bare array with no top-level flag.
                                if (response.body()[0].isBlack()) {
                                    handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                    return;
                                }
                            }
                            Config.getInstance().setRecommendedArtists(response.body());
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_OKAY);
                        }
                    }

                    @Override
                    public void onFailure(Call<Artist[]> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Fetches all auctions and posts the whole AllAuction reply under "allAuction" without
     * unpacking or checking its arrays.
     */
    public void getAuctions(Handler handler) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().getAuctions()
                .enqueue(new Callback<AllAuction>() {
                    @Override
                    public void onResponse(Call<AllAuction> call, Response<AllAuction> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().isBlack()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }
                            AllAuction allAuction = response.body();
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            bundle.putSerializable("allAuction", allAuction);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<AllAuction> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Like getAuctions, but four filter lists are passed to getAuctionsByFilters and logged before
     * sending. The whole reply is posted under "allAuction".
     */
    public void getAuctionsByFilter(Handler handler, List<String> auctionHouseList, List<String> saleTypeList,
                                    List<String> departmentList, List<String> locationList) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }
        mLogMsg.e("auctionHouse: " + auctionHouseList);
        mLogMsg.e("saleType: " + saleTypeList);
        mLogMsg.e("departments: " + departmentList);
        mLogMsg.e("locations: " + locationList);
        RestService.api().getAuctionsByFilters(auctionHouseList, saleTypeList, departmentList, locationList)
                .enqueue(new Callback<AllAuction>() {
                    @Override
                    public void onResponse(Call<AllAuction> call, Response<AllAuction> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().isBlack()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }
                            AllAuction allAuction = response.body();
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            bundle.putSerializable("allAuction", allAuction);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<AllAuction> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }
    /**
     * Paged, filtered auction list; page is sent as a string. appendingPosition is not sent; it is
     * only echoed back in arg1, with page in arg2, so the receiver knows where the results belong.
     * Example: page 3 to be appended at position 40 posts arg1=40, arg2=3.
     */
    public void getAuctionsByPageAndFilter(Handler handler, final int appendingPosition, final int page, List<String> auctionHouseList, List<String> saleTypeList,
                                    List<String> departmentList, List<String> locationList) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().getAuctionsByPageAndFilters(Integer.toString(page), auctionHouseList, saleTypeList, departmentList, locationList)
                .enqueue(new Callback<AllAuction>() {
                    @Override
                    public void onResponse(Call<AllAuction> call, Response<AllAuction> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().isBlack()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }
                            AllAuction allAuction = response.body();
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            msg.arg1 = appendingPosition;
                            msg.arg2 = page;
                            bundle.putSerializable("allAuction", allAuction);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<AllAuction> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Lists the auctions of a performance group by index and code, with an empty first search
     * argument. Each Auction is converted to an AuctionObject and the ArrayList is posted under
     * "auctions", which putSerializable accepts because ArrayList is Serializable. An empty array
     * gives an empty list with OKAY.
     */
    public void getAuctionsInPerformanceGroup(Handler handler, final int performanceGroupIndex, final String performanceGroupCode) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().getAuctionsInPerformanceGroup("", Integer.toString(performanceGroupIndex), performanceGroupCode)
                .enqueue(new Callback<AllAuction>() {
                    @Override
                    public void onResponse(Call<AllAuction> call, Response<AllAuction> response) {
                        if (!response.isSuccessful() || response.body() == null || response.body().getArrAuction() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().isBlack()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }
                            Auction[] auctionItems = response.body().getArrAuction();
                            ArrayList<AuctionObject> auctions = new ArrayList<>();

                            for (Auction auction : auctionItems) {
                                auctions.add(new AuctionObject(auction));
                            }

                            Bundle bundle = new Bundle();
                            Message msg = new Message();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            bundle.putSerializable("auctions", auctions);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<AllAuction> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Fetches one page of lots in an auction with the six field codes and the UUID. The whole
     * RespLotInfos reply is posted under "respLotInfos". appendingPosition and page are echoed in
     * the Bundle, not in arg1/arg2 as in getAuctionsByPageAndFilter.
     */
    public void getLotsInAuction(Handler handler, final int auctionIndex, final int page, final int appendingPosition) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        final List<String> dataElement = new ArrayList<>();
        final String[] dataElementSrc = {"LOT_1", "LOT_2", "LOT_3", "LOT_4", "LOT_5", "LOT_8"};
        dataElement.addAll(Arrays.asList(dataElementSrc));

        RestService.api().getLotsInAuction(dataElement, Integer.toString(auctionIndex),
                Integer.toString(page), LiveAuctionArtApplication.mUUID).enqueue(new Callback<RespLotInfos>() {
            @Override
            public void onResponse(Call<RespLotInfos> call, Response<RespLotInfos> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().getPage() == null ||
                        response.body().getArrLot() == null) {
                    handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                } else {
                    if (response.body().isBlack()) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                        return;
                    }
                    RespLotInfos respLotInfos = response.body();
                    Bundle bundle = new Bundle();
                    Message msg = new Message();
                    bundle.putSerializable("respLotInfos", respLotInfos);
                    bundle.putInt("appendingPosition", appendingPosition);
                    bundle.putInt("page", page);
                    msg.what = TYPE_API_RESPONSE_OKAY;
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call<RespLotInfos> call, Throwable t) {
                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                mLogMsg.e(t);
            }
        });
    }

    /**
     * Fetches a single lot of an auction by lot index, with five field codes (no LOT_8). If the
     * reply holds a lot, the first one is posted as a LotObject under "lot" with arg1 RETURN_TRUE.
     * An empty array posts OKAY with RETURN_FALSE and no Bundle.
     */
    public void getLotInAuction(Handler handler, final int auctionIndex, final int lotIndex) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        final List<String> dataElement = new ArrayList<>();
        final String[] dataElementSrc = {"LOT_1", "LOT_2", "LOT_3", "LOT_4", "LOT_5"};
        dataElement.addAll(Arrays.asList(dataElementSrc));

        RestService.api().getLotInAuction(dataElement, Integer.toString(auctionIndex),
                Integer.toString(lotIndex), LiveAuctionArtApplication.mUUID).enqueue(new Callback<RespLotInfos>() {
            @Override
            public void onResponse(Call<RespLotInfos> call, Response<RespLotInfos> response) {
                // Page info is required even though only the lot array is used.
                if (!response.isSuccessful() || response.body() == null || response.body().getPage() == null ||
                        response.body().getArrLot() == null) {
                    handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                } else {
                    if (response.body().isBlack()) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                        return;
                    }
                    RespLotInfos respLotInfos = response.body();

                    if (respLotInfos.getArrLot().length > 0) {
                        Lot lot = respLotInfos.getArrLot()[0];
                        LotObject lotObject = new LotObject(lot);

                        Bundle bundle = new Bundle();
                        Message msg = new Message();
                        bundle.putSerializable("lot", lotObject);
                        msg.what = TYPE_API_RESPONSE_OKAY;
                        msg.arg1 = RETURN_TRUE;
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = TYPE_API_RESPONSE_OKAY;
                        msg.arg1 = RETURN_FALSE;
                        handler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<RespLotInfos> call, Throwable t) {
                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                mLogMsg.e(t);
            }
        });
    }

    /**
     * Same request and replies as getLotInAuction, except that the lot index is passed through as
     * the given string instead of being converted from an int.
     */
    public void getNextLotInAuction(Handler handler, final int auctionIndex, String lotIndex) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        final List<String> dataElement = new ArrayList<>();
        final String[] dataElementSrc = {"LOT_1", "LOT_2", "LOT_3", "LOT_4", "LOT_5"};
        dataElement.addAll(Arrays.asList(dataElementSrc));

        RestService.api().getLotInAuction(dataElement, Integer.toString(auctionIndex),
                lotIndex, LiveAuctionArtApplication.mUUID).enqueue(new Callback<RespLotInfos>() {
            @Override
            public void onResponse(Call<RespLotInfos> call, Response<RespLotInfos> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().getPage() == null ||
                        response.body().getArrLot() == null) {
                    handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                } else {
                    if (response.body().isBlack()) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                        return;
                    }
                    RespLotInfos respLotInfos = response.body();

                    if (respLotInfos.getArrLot().length > 0) {
                        Lot lot = respLotInfos.getArrLot()[0];
                        LotObject lotObject = new LotObject(lot);

                        Bundle bundle = new Bundle();
                        Message msg = new Message();
                        bundle.putSerializable("lot", lotObject);
                        msg.what = TYPE_API_RESPONSE_OKAY;
                        msg.arg1 = RETURN_TRUE;
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = TYPE_API_RESPONSE_OKAY;
                        msg.arg1 = RETURN_FALSE;
                        handler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<RespLotInfos> call, Throwable t) {
                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                mLogMsg.e(t);
            }
        });
    }

    /**
     * Paged lots of an auction filtered by tab; the reply is posted as in getLotsInAuction, with
     * appendingPosition and page in the Bundle. tabType picks the extra arguments. 1 sends type
     * "win", 2 sends type "los", 3 sends point "d", and any other value sends both empty. Example:
     * tabType 3 gives type "" and point "d".
     */
    public void getLotsInAuctionByTabType(Handler handler, final int tabType, final int auctionIndex, final int page, final int appendingPosition) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        final List<String> dataElement = new ArrayList<>();
        final String[] dataElementSrc = {"LOT_1", "LOT_2", "LOT_3", "LOT_4", "LOT_5", "LOT_8"};
        dataElement.addAll(Arrays.asList(dataElementSrc));

        String type = "";
        if (tabType == 1) {
            type = "win";
        } else if (tabType == 2) {
            type = "los";
        }
        String point = "";
        if (tabType == 3) {
            point = "d";
        }

        RestService.api().getLotsInAuctionByTabType(dataElement, Integer.toString(auctionIndex),
                Integer.toString(page), LiveAuctionArtApplication.mUUID, type, "android", point).enqueue(new Callback<RespLotInfos>() {
            @Override
            public void onResponse(Call<RespLotInfos> call, Response<RespLotInfos> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().getPage() == null ||
                        response.body().getArrLot() == null) {
                    handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                } else {
                    if (response.body().isBlack()) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                        return;
                    }
                    RespLotInfos respLotInfos = response.body();
                    Bundle bundle = new Bundle();
                    Message msg = new Message();
                    bundle.putSerializable("respLotInfos", respLotInfos);
                    bundle.putInt("appendingPosition", appendingPosition);
                    bundle.putInt("page", page);
                    msg.what = TYPE_API_RESPONSE_OKAY;
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call<RespLotInfos> call, Throwable t) {
                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                mLogMsg.e(t);
            }
        });
    }

    /**
     * Fetches the lot counts of an auction and posts getSaleInfoLotCount(), a Lot, under
     * "saleInfoLotCount". Only the body is checked, so a reply without that field posts null under
     * the key.
     */
    public void getLotCountInfo(Handler handler, int auctionIndex) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().searchAuctionLotCount(Integer.toString(auctionIndex))
                .enqueue(new Callback<RespLotInfos>() {
                    @Override
                    public void onResponse(Call<RespLotInfos> call, Response<RespLotInfos> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().isBlack()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }
                            Lot lotCountInfo = response.body().getSaleInfoLotCount();
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            bundle.putSerializable("saleInfoLotCount", lotCountInfo);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<RespLotInfos> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    //    ---------------------- For News
    public void getNewsByCategoryCode(Handler handler, final String page, String tableCode) {
        // Fetches a page of news for a category code. The page string is sent unchanged and also
        // converted by Util.getIntegerOrMinus1 into arg1, so the posted "allNews" reply carries
        // the page it belongs to. Both the news array and the page info must be present.
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api()
                .searchNewsListChk(page, tableCode)
                .enqueue(new Callback<AllNews>() {
                    @Override
                    public void onResponse(Call<AllNews> call, Response<AllNews> response) {
                        if (!response.isSuccessful() || response.body() == null || response.body().getArrNews() == null ||
                                response.body().getPage() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().isBlack()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }
                            AllNews allNews = response.body();
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            msg.arg1 = Util.getIntegerOrMinus1(page);
                            bundle.putSerializable("allNews", allNews);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<AllNews> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Fetches one news item by index and posts the News reply under "news", after the blacklist
     * test.
     */
    public void getNewsDetail(Handler handler, int newsIndex) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().searchNewsInfoChk(Integer.toString(newsIndex))
                .enqueue(new Callback<News>() {
                    @Override
                    public void onResponse(Call<News> call, Response<News> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().isBlack()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }
                            News news = response.body();
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            bundle.putSerializable("news", news);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<News> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    // ---------------------------- Search
    public void getSearchedArtistWithSearchWord(Handler handler, final String searchWord) {
        // An empty or null search word returns without posting anything, so a caller waiting on
        // the Handler gets no message in that case. This test comes before the online check, so
        // the same silence holds offline.
        if (TextUtils.isEmpty(searchWord)) {
            return;
        }

        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        mLogMsg.e(searchWord);
        // Searches artists by word. The array is posted under "artist" and the word is echoed
        // under "searchWord", so each reply carries the query it answers.
        RestService.api().searchArtist(searchWord)
                .enqueue(new Callback<Artist[]>() {
                    @Override
                    public void onResponse(Call<Artist[]> call, Response<Artist[]> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            // Blacklisting is read from the first element. An empty array skips
                            // the test and posts an empty result with OKAY.
                            if (response.body().length > 0) {
                                if (response.body()[0].isBlack()) {
                                    handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                    return;
                                }
                            }
                            Artist[] artists = response.body();
                            if (artists.length > 0) {
                                mLogMsg.e("" + artists[0]);
                            }
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            bundle.putSerializable("artist", artists);
                            bundle.putString("searchWord", searchWord);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<Artist[]> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Same as getSearchedArtistWithSearchWord but limited to one auction index; an empty word
     * likewise returns without a message.
     */
    public void getSearchedArtistInAuctionWithSearchWord(Handler handler, int auctionIndex, final String searchWord) {
        if (TextUtils.isEmpty(searchWord)) {
            return;
        }

        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().searchInAucArtist(Integer.toString(auctionIndex), searchWord)
                .enqueue(new Callback<Artist[]>() {
                    @Override
                    public void onResponse(Call<Artist[]> call, Response<Artist[]> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().length > 0) {
                                if (response.body()[0].isBlack()) {
                                    handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                    return;
                                }
                            }
                            Artist[] artists = response.body();
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            bundle.putSerializable("artist", artists);
                            bundle.putString("searchWord", searchWord);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<Artist[]> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Artist search sent to the full address built below. The empty-word return, the first-element
     * blacklist test and the Bundle keys "artist" and "searchWord" are the same as in the other
     * artist searches.
     */
    public void getArtistBySearchText(Handler handler, final String searchWord) {
        if (TextUtils.isEmpty(searchWord)) {
            return;
        }

        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        // The endpoint is passed as a full address argument, built from the old_server_url
        // resource, rather than taken from the service's base address.
        RestService.api().searchArtistBySearchText(LiveAuctionArtApplication.getInstance().getString(R.string.old_server_url) + "selectArtistBySearchText", searchWord)
                .enqueue(new Callback<Artist[]>() {
                    @Override
                    public void onResponse(Call<Artist[]> call, Response<Artist[]> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().length > 0) {
                                if (response.body()[0].isBlack()) {
                                    handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                    return;
                                }
                            }
                            Artist[] artists = response.body();
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            bundle.putSerializable("artist", artists);
                            bundle.putString("searchWord", searchWord);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<Artist[]> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Paged lots of an artist with search words, sort, filter, auction house and price range. An
     * auctionIndex of -1 becomes an empty auction argument. The whole reply is posted under
     * "respLotInfos", with the requested page under "page".
     */
    public void getLotsInArtist(Handler handler, int artistIndex, int auctionIndex, final int page,
                                List<String> searchWordList, List<String> sortByList, List<String> filterList,
                                List<String> auctionHouseList, String priceFrom, String priceTo) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        String auctionInfoIndex = "";
        if (auctionIndex != -1) {
            auctionInfoIndex = Integer.toString(auctionIndex);
        }

        String viewName = "";
        try {
            viewName = URLEncoder.encode("search result in auction view", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // When no sort is chosen, the default code mSortByItemCodes[0] is added to the caller's
        // own list, so the list passed in keeps that entry after the call.
        if (sortByList.size() == 0) {
            sortByList.add(FilterManager.mSortByItemCodes[0]);
        }

        // Words are joined with "|" and the trailing separator is cut off. Example: ["oil",
        // "canvas"] becomes "oil|canvas"; an empty list stays "".
        String searchWord = "";
        if (searchWordList.size() > 0) {
            for (String word : searchWordList) {
                searchWord += word + "|";
            }
            searchWord = searchWord.substring(0, searchWord.length() - 1);
        }

        RestService.api().searchArtistLot(Integer.toString(artistIndex), Integer.toString(page), "android",
                viewName, LiveAuctionArtApplication.mUUID, searchWord, sortByList, filterList, auctionInfoIndex,
                auctionHouseList, priceFrom, priceTo)
                .enqueue(new Callback<RespLotInfos>() {
                    @Override
                    public void onResponse(Call<RespLotInfos> call, Response<RespLotInfos> response) {
                        if (!response.isSuccessful() || response.body() == null || response.body().getPage() == null ||
                                response.body().getArrLot() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().isBlack()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }
                            RespLotInfos respLotInfos = response.body();

                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            bundle.putSerializable("respLotInfos", respLotInfos);
                            bundle.putInt("page", page);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<RespLotInfos> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Paged gallery lots of an artist. Only one sort code is sent, and search words are joined
     * with "|" as in getLotsInArtist. The reply must carry page info and gallery lots. It is
     * posted under "respLotInfos" with the requested page.
     */
    public void getGalleryLotsByArtist(Handler handler, int artistIndex, final int page,
                                List<String> searchWordList, List<String> sortByList) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        String viewName = "";
        try {
            viewName = URLEncoder.encode("search result in auction view", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The first chosen sort code is used, or mSortByItemCodes[0] when none is chosen; unlike
        // getLotsInArtist, the caller's list is not changed.
        String sortBy = sortByList.size() == 0 ? FilterManager.mSortByItemCodes[0] : sortByList.get(0);

        String searchWord = "";
        if (searchWordList.size() > 0) {
            for (String word : searchWordList) {
                searchWord += word + "|";
            }
            searchWord = searchWord.substring(0, searchWord.length() - 1);
        }

        RestService.api().searchGalleryLotByArtist(artistIndex, page, "android",
                viewName, LiveAuctionArtApplication.mUUID, searchWord, sortBy)
                .enqueue(new Callback<RespLotInfos>() {
                    @Override
                    public void onResponse(Call<RespLotInfos> call, Response<RespLotInfos> response) {
                        if (!response.isSuccessful() || response.body() == null || response.body().getPage() == null ||
                                response.body().getGalleryLots() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().isBlack()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }
                            RespLotInfos respLotInfos = response.body();

                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            bundle.putSerializable("respLotInfos", respLotInfos);
                            bundle.putInt("page", page);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<RespLotInfos> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Paged lots of one artist within one auction, using the six field codes and empty strings for
     * two further arguments. The reply is posted under "respLotInfos" with the requested page.
     */
    public void getLotsInArtistAndAuction(Handler handler, final int auctionIndex, final int artistIndex, final int page) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        final List<String> dataElement = new ArrayList<>();
        final String[] dataElementSrc = {"LOT_1", "LOT_2", "LOT_3", "LOT_4", "LOT_5", "LOT_8"};
        dataElement.addAll(Arrays.asList(dataElementSrc));

        RestService.api().getLotsInAuctionByArtist(dataElement, Integer.toString(auctionIndex),
                Integer.toString(artistIndex), Integer.toString(page),
                LiveAuctionArtApplication.getInstance().mUUID, "", "android", "").enqueue(new Callback<RespLotInfos>() {
            @Override
            public void onResponse(Call<RespLotInfos> call, Response<RespLotInfos> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().getPage() == null ||
                        response.body().getArrLot() == null) {
                    handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                } else {
                    if (response.body().isBlack()) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                        return;
                    }
                    RespLotInfos respLotInfos = response.body();
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    msg.what = TYPE_API_RESPONSE_OKAY;
                    bundle.putSerializable("respLotInfos", respLotInfos);
                    bundle.putInt("page", page);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call<RespLotInfos> call, Throwable t) {
                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                mLogMsg.e(t);
            }
        });
    }

    /**
     * Lists all artists in an auction and posts them under "artists" (plural, unlike the "artist"
     * key of the searches). An empty array posts OKAY.
     */
    public void getArtistsInAuction(Handler handler, int auctionIndex) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().searchInAucAllArtist(Integer.toString(auctionIndex))
                .enqueue(new Callback<Artist[]>() {
                    @Override
                    public void onResponse(Call<Artist[]> call, Response<Artist[]> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().length > 0) {
                                if (response.body()[0].isBlack()) {
                                    handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                    return;
                                }
                            }
                            Artist[] artists = response.body();
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            bundle.putSerializable("artists", artists);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<Artist[]> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Asks the server to create a share link for an auction, lot or artist. Each index goes
     * through Util.getStringByIntegerOrEmptyStringByMinusOne before sending. The ShareSMS reply is
     * posted under "shareSMS"; no blacklist test is made.
     */
    public void getShareableLink(Handler handler, int auctionIndex, int lotIndex, int artistIndex,
                                 String systemMessage) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().insertShareLink(LiveAuctionArtApplication.mUUID, systemMessage,
                Util.getStringByIntegerOrEmptyStringByMinusOne(auctionIndex),
                Util.getStringByIntegerOrEmptyStringByMinusOne(lotIndex),
                Util.getStringByIntegerOrEmptyStringByMinusOne(artistIndex))
                .enqueue(new Callback<ShareSMS>() {
                    @Override
                    public void onResponse(Call<ShareSMS> call, Response<ShareSMS> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            ShareSMS shareSMS = response.body();
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            msg.what = TYPE_API_RESPONSE_OKAY;
                            bundle.putSerializable("shareSMS", shareSMS);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<ShareSMS> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Sends purchase data for server-side validation under the mobile user index. An empty index
     * is reported as FAIL without any request. On a reply with a "result" field, arg1 is 1 for
     * true and 0 for false, and obj holds the "message" text, or "" when absent.
     */
    public void billingValidate(Handler handler, String purchaseData) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        final String userIndex = LiveAuctionArtApplication.getInstance().getMobileUserIndexAsString();
        if (TextUtils.isEmpty(userIndex)) {
            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
            return;
        }

        RestService.api().billingValidate(userIndex, purchaseData)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            if (response.body().has("isBlack") && response.body().get("isBlack") != null &&
                                    response.body().get("isBlack").getAsBoolean()) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_BLACK_LIST);
                                return;
                            }

                            JsonObject jsonObject = response.body();
                            if (!jsonObject.has("result") || jsonObject.get("result") == null) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                            } else {
                                // Example: a body of {"result":true,"message":"ok"} posts
                                // what=OKAY, arg1=1, obj="ok"; {"result":false} posts arg1=0,
                                // obj="".
                                int result = jsonObject.get("result").getAsBoolean() ? 1 : 0;
                                String message = "";
                                if (jsonObject.has("message")) {
                                    message = jsonObject.get("message").getAsString();
                                }

                                Message msg = new Message();
                                msg.what = TYPE_API_RESPONSE_OKAY;
                                msg.arg1 = result;
                                msg.obj = message;
                                handler.sendMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Loads the auction location filters, copies them into an ArrayList and stores that in Config;
     * the Handler gets only a status.
     */
    public void getLocationInfo(Handler handler) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        RestService.api().locFilter()
                .enqueue(new Callback<AuctionLocation[]>() {
                    @Override
                    public void onResponse(Call<AuctionLocation[]> call, Response<AuctionLocation[]> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {

                            mLogMsg.d("locFilter raw: " + response.raw().toString());
                            mLogMsg.d("locFilter Headers: " + response.headers().toString());

                            AuctionLocation[] filters = response.body();
                            // Arrays.asList returns a fixed-size view of the array; wrapping it in
                            // a new ArrayList gives Config a list that can grow or shrink.
                            ArrayList<AuctionLocation> localFilters = new ArrayList<>(Arrays.asList(filters));

                            Config.getInstance().setLocationFilter(localFilters);
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_OKAY);
                        }
                    }

                    @Override
                    public void onFailure(Call<AuctionLocation[]> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Queries account usage for the mobile user index. An empty index fails without a request. The
     * reply is reduced to arg1 1/0 from "result" and obj holding the "message" text, as in
     * billingValidate. No blacklist test is made here.
     */
    public void accountUsage(Handler handler) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        final String userIndex = LiveAuctionArtApplication.getInstance().getMobileUserIndexAsString();
        if (TextUtils.isEmpty(userIndex)) {
            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
            return;
        }

        RestService.api().accountUsage(userIndex)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            JsonObject jsonObject = response.body();

                            if (!jsonObject.has("result") || jsonObject.get("result") == null) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                            } else {
                                int result = jsonObject.get("result").getAsBoolean() ? 1 : 0;
                                String message = "";
                                if (jsonObject.has("message")) {
                                    message = jsonObject.get("message").getAsString();
                                }

                                Message msg = new Message();
                                msg.what = TYPE_API_RESPONSE_OKAY;
                                msg.arg1 = result;
                                msg.obj = message;
                                handler.sendMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }

    /**
     * Submits an account request with the given name, phone, email, address and memo for the
     * mobile user index. An empty index fails without a request, and the reply is reduced to arg1
     * and obj as in accountUsage.
     */
    public void accountRequest(Handler handler, String name, String phone, String email,
                               String address, String memo) {
        if (!LiveAuctionArtApplication.getInstance().isOnline()) {
            handler.sendEmptyMessage(TYPE_NOT_ON_LINE);
            return;
        }

        final String userIndex = LiveAuctionArtApplication.getInstance().getMobileUserIndexAsString();
        if (TextUtils.isEmpty(userIndex)) {
            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
            return;
        }

        RestService.api().accountRequest(userIndex, name, phone, email, address, memo)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        } else {
                            JsonObject jsonObject = response.body();

                            if (!jsonObject.has("result") || jsonObject.get("result") == null) {
                                handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                            } else {
                                int result = jsonObject.get("result").getAsBoolean() ? 1 : 0;
                                String message = "";
                                if (jsonObject.has("message")) {
                                    message = jsonObject.get("message").getAsString();
                                }

                                Message msg = new Message();
                                msg.what = TYPE_API_RESPONSE_OKAY;
                                msg.arg1 = result;
                                msg.obj = message;
                                handler.sendMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        handler.sendEmptyMessage(TYPE_API_RESPONSE_FAIL);
                        mLogMsg.e(t);
                    }
                });
    }
}
