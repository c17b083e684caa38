/*
 * Shows the artists of one auction and lets the user filter them by a typed search word, opening
 * an artist's lots when one is tapped. onCreate only builds the progress dial and reads the
 * auction extras. startAfterAnimation requests the artist list, and its handler fills
 * mArtistsInAuction and mItems before calling onCreateAfterApiCall, which binds the list, search
 * field and gallery banner. The search field, adapter and gallery layout exist only after that
 * binding, so the text watcher, refreshSearching and the back handling depend on it having run.
 * mItems is the one list the adapter shows, and it is refilled in place with either the full
 * auction list or the latest search results.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.adapter.SearchAdapter;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.InsetsKt;
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.Artist;
import com.galvavan.live.auction.app.models.ArtistObject;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.PicassoTransformationsForNews;
import com.galvavan.live.auction.app.util.ProgressDial;
import com.galvavan.live.auction.app.util.Util;
import com.galvavan.live.auction.app.view.ActivityTracer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.Assert;

public class SearchInAuctionActivity extends BaseActivity {

    /**
     * Each flag marks a pending step on the progress dial; the values are distinct powers of two,
     * so both can be set at once.
     */
    private static final int BIT_ARTISTS_IN_AUCTION = 1;     // 1 : 2^0
    private static final int BIT_CREATED = 1 << 1;     // 2 : 2^1


    private RelativeLayout mRlNoArtist;
    private RecyclerView mListView;
    private LinearLayoutManager mLayoutManager;
    private SearchAdapter mAdapter;

    private int mAuctionIndex;

    private EditText etSearchText;
    private ImageView ivGalleryTitle;
    private TextView tvGalleryArtist;
    private TextView tvGalleryTitle;
    private TextView tvCurrentlyAt;
    private ViewGroup gallery_layout;
    private String auctionName;

    /**
     * mArtistsInAuction keeps the full list loaded from the server, while mItems is the adapter's
     * backing list and must be changed in place, never reassigned.
     */
    private ArrayList<ArtistObject> mArtistsInAuction = new ArrayList<>();
    private ArrayList<ArtistObject> mItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
        }
        setContentView(R.layout.layout_search_fragment);
        ExtensionsKt.setTranslucentStatusBar(this);
        InsetsKt.addSystemTopPadding(findViewById(R.id.rl_search_fragment), findViewById(R.id.rl_search_fragment));



        // A parent that is not an ActivityTracer throws ClassCastException here; the tracer later
        // hosts the dialogs and the navigation to sign-in and search results.
        mActivityTracer = (ActivityTracer) getParent();

        //  Notice layout for internet connection status
        rlNotice = (RelativeLayout) findViewById(R.id.search_fragment_notice_layout);

        // Progress Dial
        RelativeLayout rlProgress = (RelativeLayout) findViewById(R.id.search_fragment_progress_dial);
        // The listener makes the overlay consume taps, which reach the empty progress-dial case in
        // onClick instead of the views beneath.
        rlProgress.setOnClickListener(this);
        rlProgress.setVisibility(View.GONE);
        mProgressDial = new ProgressDial(rlProgress, 1000, 200);
        // BIT_CREATED stays set until onCreateAfterApiCall removes it, which happens only after a
        // successful artist load.
        mProgressDial.addFlag(BIT_CREATED);
        mProgressDial.periodicTaskToCheckProgressDial(0);



        Intent intent = this.getIntent();
        // Without the extra the index is -1, and it is still passed to the API unchecked.
        mAuctionIndex = intent.getIntExtra("auctionIndex", -1);
        auctionName = intent.getStringExtra("auctionName");

    }

    @Override
    public void startAfterAnimation() {
        super.startAfterAnimation();

        // Each animation start gives the no-internet retry dialog a fresh count before the first
        // request.
        retryInternetCheckCount = 0; // Reset.
        getArtistsInAuction();
    }

    private void getArtistsInAuction() {
        // The response handler clears this flag first, whatever result code arrives.
        this.mProgressDial.addFlag(BIT_ARTISTS_IN_AUCTION);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getArtistsInAuction(mApiHandlerGetArtistsInAuction, mAuctionIndex);                   //Artists in Auction Artist(s)
    }

    // API 호출 이후에 처리되는 view binding 등을 이 곳에서 해 준다.
    @Override
    public void onCreateAfterApiCall() {
        // Runs only from the success branch of the artist-list handler, so the views below are
        // never bound after a failed load.
        this.mProgressDial.removeFlag(BIT_CREATED);

        mListView = (RecyclerView) findViewById(R.id.search_fragment_rv_result);

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(mLayoutManager);

        // The adapter holds the same mItems reference, so later clear/addAll calls plus
        // notifyDataSetChanged are what update the screen.
        mAdapter = new SearchAdapter(mAdapterHandler, this, mItems);
        mListView.setAdapter(mAdapter);

        mRlNoArtist = (RelativeLayout) findViewById(R.id.search_fragment_ll_refresh_empty);
        final TextView tvPullToRefreshEmpty = (TextView) findViewById(R.id.search_fragment_iv_pull_to_refresh_empty);

        // The empty layout is chosen only here, from the initial load; later search results do not
        // change these visibilities.
        if (mItems.size() == 0) {
            mRlNoArtist.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            mListView.setVisibility(RecyclerView.VISIBLE);
            mRlNoArtist.setVisibility(View.GONE);
        }

        // Top bar
        etSearchText = (EditText) findViewById(R.id.search_fragment_top_et_search);
        gallery_layout = (ViewGroup) findViewById(R.id.search_fragment_rl_gallery_title);
        TextView tvCancel = (TextView) findViewById(R.id.search_fragment_top_cancel);
        TextView tvArtistName = (TextView) findViewById(R.id.search_fragment_tv_artist_name);
        TextView tvMatchingCnt = (TextView) findViewById(R.id.search_fragment_tv_matching_count);
        ImageView ivBack = (ImageView) findViewById(R.id.search_fragment_iv_back);

        // Because the watcher is attached here, any later setText("") also runs refreshSearching
        // through it.
        etSearchText.addTextChangedListener(watch);
        etSearchText.setOnClickListener(this);
        // The cursor stays hidden until the field is tapped (see onClick) and is hidden again when
        // a result is chosen.
        etSearchText.setCursorVisible(false);

        tvArtistName.setText("Artists in this auction");
        int artistCount = mArtistsInAuction.size();
        // A zero count shows blank rather than "0".
        tvMatchingCnt.setText(artistCount != 0 ? Integer.toString(artistCount)
                : "");
        tvCancel.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        RelativeLayout search_fragment_rl_view = (RelativeLayout) findViewById(R.id.search_fragment_rl_view);
        search_fragment_rl_view.setVisibility(View.VISIBLE); // show the search fragment view after setting settings.

        super.onCreateAfterApiCall();

    }


    @Override
    protected void onResume() {
        super.onResume();

        View rlPremium = findViewById(R.id.search_fragment_rl_premium);
        rlPremium.setVisibility(View.GONE);
    }


    /**
     * Reads the saved list under "recom_artist" and falls back to Config's defaults when it is
     * null or empty.
     */
    private ArrayList<ArtistObject> loadRecommendedArtists() {
        ArrayList<ArtistObject> artists = LiveAuctionArtApplication
                .getInstance().getRecomendedArtist("recom_artist");

        if (artists == null || artists.size() == 0) {
            artists = Config.getInstance().getRecommendedArtists();
        }

        return artists;
    }


    /**
     * move recommended artist to front of list.
     *
     * @param list   : recommendedArtist list
     * @param artist : selected artist
     */
    public void moveFrontRecommendedArtists(ArrayList<ArtistObject> list, ArtistObject artist) {

        // Removes at most the first entry with the same artist index, then prepends the artist;
        // for [A(5), B(7), C(9)] and B the result is [B, A, C], and an artist not yet present just
        // grows the list by one.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getArtistIndex() == artist.getArtistIndex()) {
                list.remove(i);
                break;
            }
        }
        list.add(0, artist);
    }

    private void saveRecommendedArtists(ArrayList<ArtistObject> list) {
        LiveAuctionArtApplication.getInstance().saveRecomendedArtist(
                "recom_artist", list);

    }


    // 검색어가 비었을 때 경매 작가 목록으로 되돌린다.
    private void refreshSearching() {
        // Copies the same ArtistObject instances back from the full auction list, so the adapter
        // shows every auction artist again.
        mItems.clear();
        mItems.addAll(mArtistsInAuction);

        mAdapter.setSearchText("");
        mAdapter.notifyDataSetChanged();

        hideGalleryView();
    }


    private void showNoInternetNotice() {
        // Returns without showing anything when mCheckNoInternetNotice reports a repeated call.
        if (mCheckNoInternetNotice.isDoubleClick()) {
            return;
        }
        DialogSet.getInstance().showNoticeNoInternet(mActivityTracer, rlNotice);
    }


    private void hideGalleryView() {
        gallery_layout.setVisibility(View.GONE);
        // Both hiding and showing the banner log searchingArtistView.
        AnalyticsLog.getInstance().searchingArtistView();
    }


    private void showGalleryView(ArtistObject item) {
        // The banner views are looked up lazily on the first banner shown and reused afterwards.
        if (ivGalleryTitle == null) {
            ivGalleryTitle = (ImageView) findViewById(R.id.search_fragment_iv_gallery_title);
        }
        if (tvGalleryArtist == null) {
            tvGalleryArtist = (TextView) findViewById(R.id.search_fragment_tv_gallery_artist);
        }
        if (tvCurrentlyAt == null) {
            tvCurrentlyAt = (TextView) findViewById(R.id.search_fragment_tv_gallery_currently_at);
        }
        if (tvGalleryTitle == null) {
            tvGalleryTitle = (TextView) findViewById(R.id.search_fragment_tv_gallery_title);
        }

        // set gallery image
        String showImgList = item.getShowImgList();
        PicassoTransformationsForNews t = new PicassoTransformationsForNews();
        // The gallery image is resized to a 40dp by 40dp target before being placed in the banner.
        t.setTargetSize(Util.dp2px(this, 40), Util.dp2px(this, 40));
        Picasso.with(this).load(showImgList).transform(t.resizeCustomTransformation).into(ivGalleryTitle);
        tvGalleryArtist.setText(item.getArtistName());
        tvGalleryTitle.setText(item.getGalleryTitle());
        // The tag carries the artist so the banner's onClick case can open its gallery URL.
        gallery_layout.setTag(item);
        gallery_layout.setOnClickListener(this);
        gallery_layout.setVisibility(View.VISIBLE);
        AnalyticsLog.getInstance().searchingArtistView();
        AnalyticsLog.getInstance().showGalleryWithArtistIndex(item.getArtistIndex());
    }
    // 네트웍 점검 다이얼로그에서 retry 를 눌렀을 때의 처리
    private Handler mDialogHandlerToRetry = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 1) { // 사용자가 네트웍 점검 다이얼로그에서 긍정 버튼을 눌렀을 경우...
                // The count starts at 0, so positive answers retry at counts 0, 1, 2 and 3; the
                // fifth positive answer, at count 4, shows the quit dialog instead.
                if (retryInternetCheckCount > 3) {
                    DialogSet.getInstance().showQuitDialogBecauseNotOnline(mActivityTracer);
                } else {
                    retryInternetCheckCount++;
                    getArtistsInAuction();     //Artists in Auction Artist(s)
                }
            } else {
                // Any other message code fails this JUnit assertion, which throws
                // AssertionFailedError.
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });


    @Override
    public void onBackPressed() {
        // A back press repeated within Config's double-click window is ignored.
        if (Config.getInstance().mCheckBackPressed.isDoubleClick()) {
            return;
        }
        backPressedWithSearchTextClear();
    }

    /**
     * Clears the search and hides the keyboard only once the views are bound; before that
     * etSearchText is null and only backPressed runs.
     */
    private void backPressedWithSearchTextClear() {
        if (etSearchText != null) {
            etSearchText.setText("");
            refreshSearching();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    etSearchText.getWindowToken(), 0);
        }
        backPressed();
    }

    private Handler mApiHandlerGetArtistsInAuction  = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_ARTISTS_IN_AUCTION);

            // Code 0 carries the artist list; codes 1 and 2 open the retry dialog, and code 3 the
            // blacklist dialog.
            switch (msg.what) {
                case 0: {

                    Bundle bundle = msg.getData();

                    Artist[] artists = (Artist[]) bundle.getSerializable("artists");

                    // Each Artist is wrapped once; mItems then receives the same ArtistObject
                    // instances, so both lists share them.
                    for (Artist artist : artists) {
                        mArtistsInAuction.add(new ArtistObject(artist));
                    }
                    mItems.addAll(mArtistsInAuction);

                    // 처음 세 작가만 로그로 보낸다.
                    List<Map<String, String>> items = new ArrayList<Map<String, String>>();
                    // Collects at most the first three artist indexes: five artists give three
                    // entries, and none gives an empty list that is sent as null.
                    for (ArtistObject aa : mArtistsInAuction) {
                        Map<String, String> item = new HashMap<String, String>();
                        item.put("product_id", String.valueOf(aa.getArtistIndex()));
                        items.add(item);
                        if (items.size() == 3) break;
                    }
                    AnalyticsManager.INSTANCE.logEvent("Auction Artists Viewed",
                            AnalyticsManager.INSTANCE.getAuctionArtistsViewedProperty(String.valueOf(mAuctionIndex),
                                    auctionName, null, null, items.size() == 0 ? null : items));
                    onCreateAfterApiCall();
                    break;
                }

                case 1:
                case 2: {
                    // The dialog reports the user's choice back through mDialogHandlerToRetry,
                    // which may repeat getArtistsInAuction.
                    DialogSet.getInstance().showCheckYourInternet(mDialogHandlerToRetry, mActivityTracer);
                    break;
                }

                case 3: {
                    showBlackListDialog(mActivityTracer);
                    break;
                }

                default: {
                    Assert.assertFalse("this type is not available", true);
                    break;
                }
            }
            return false;
        }
    });

    @Override
    public void onClick(View v) {
        // Repeated taps are dropped before the base class sees them.
        if (isDoubleClick()) return;
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_fragment_progress_dial:
                break;
            // Tapping the field only reveals the cursor; typing is handled by the watcher.
            case R.id.search_fragment_top_et_search:
                etSearchText.setCursorVisible(true);
                break;

            case R.id.search_fragment_top_cancel:
                etSearchText.setText("");
                refreshSearching();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        etSearchText.getWindowToken(), 0);

                break;

            // Opens the banner artist's gallery URL with ACTION_VIEW, then logs the visit by
            // artist index.
            case R.id.search_fragment_rl_gallery_title:
                ArtistObject gallery = (ArtistObject) v.getTag();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(gallery.getGalleryUrl()));
                startActivity(intent);
                AnalyticsLog.getInstance().goGalleryWithArtistIndex(gallery.getArtistIndex());
                break;

            case R.id.search_fragment_iv_back:
                backPressedWithSearchTextClear();
                break;

            case R.id.search_fragment_rl_premium:
                showPremiumPopup();
                break;

            default:
                // Any unlisted view id fails this assertion.
                Assert.assertFalse("this resourceId is not available", true);
                break;
        }
    }

    TextWatcher watch = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Clearing the field refreshes here and again in afterTextChanged, so the reset runs
            // more than once per clear.
            if (TextUtils.isEmpty(s.toString())) {
                refreshSearching();
            }
        }

        /**
         * When Type the Query...
         */
        @Override
        public void afterTextChanged(Editable s) {
            String searchWord = s.toString();
            if (TextUtils.isEmpty(searchWord)) {
                refreshSearching();
            } else {
                // A one-character word sends no request and leaves the list as it was; "a" is
                // ignored, "ab" searches.
                if (s.length() < 2) {
                    return;
                }

                AnalyticsManager.INSTANCE.logEvent("Artist Searched",
                        AnalyticsManager.INSTANCE.getArtistSearchedProperty(null, null, searchWord, null));
                // Every change to a word of two or more characters sends a request; the result
                // handler drops any response that arrives after the field was emptied.
                mRestManager.getSearchedArtistInAuctionWithSearchWord(mApiHandlerGetSearchedArtistWithSearchWord, mAuctionIndex, searchWord);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }
    };

    private Handler mApiHandlerGetSearchedArtistWithSearchWord = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {

                    if (etSearchText == null
                            || TextUtils.isEmpty(etSearchText.getText())) {
                        // 검색어가 이미 지워졌으면 결과를 무시한다.
                        return false;
                    }

                    Bundle bundle = msg.getData();
                    // The search response uses the key "artist", unlike "artists" in the
                    // auction-list response.
                    Artist[] artists = (Artist[]) bundle.getSerializable("artist");
                    String searchWord = bundle.getString("searchWord");

                    // The word comes from the response bundle, not the field, so highlighting
                    // matches the word that was searched.
                    mAdapter.setSearchText(searchWord);
                    mItems.clear();

                    ArtistObject artistItem;
                    int galleryIdx;
                    // Null entries are skipped and names are upper-cased in place; galleryIdx ends
                    // at the last entry with a gallery title, so titles at indexes 1 and 3 give 3
                    // and only that artist gets the banner.
                    if (artists != null && artists.length >= 1) {
                        galleryIdx = -1;
                        for (int i = 0; i < artists.length; i++) {
                            if (artists[i] == null)
                                continue;
                            if (artists[i].getArtistName() != null)
                                artists[i].setArtistName(artists[i].getArtistName().toUpperCase());
                            if (!TextUtils.isEmpty(artists[i].getGalleryTitle())) {
                                galleryIdx = i;
                            }
                            artistItem = new ArtistObject(artists[i]);
                            mItems.add(artistItem);
                        }
                    } else {
                        // [ ui exception handling ] If no search result Artist(s)
                        Artist artist = new Artist();
                        // An empty or null result becomes a single placeholder row carrying only
                        // this name, and the banner is hidden.
                        artist.setArtistName("No Matched artists");

                        mItems.add(new ArtistObject(artist));
                        galleryIdx = -1;

                    }

                    // Search Gallery Artist
                    if (galleryIdx == -1) {
                        hideGalleryView();
                    } else {
                        showGalleryView(new ArtistObject(artists[galleryIdx]));
                    }

                    mAdapter.notifyDataSetChanged();

                    break;
                }

                case 1:
                case 2: {
                    // Search failures show only the notice, without the retry dialog used for the
                    // initial load.
                    showNoInternetNotice();
                    break;
                }

                case 3: {
                    showBlackListDialog(mActivityTracer);
                    break;
                }

                default: {
                    Assert.assertFalse("this type is not available", true);
                    break;
                }
            }
            return false;
        }
    });

    /**
     * Does nothing while offline; otherwise it hides the keyboard, moves the tapped artist to the
     * front of the recommended list and saves it, resets the list, logs two events and hands the
     * artist and auction to the tracer.
     */
    private void showSearchResult(ArrayList<ArtistObject> recommends, ArtistObject artist, int auctionIdx) {
        if (isNotOnline())
            return;

        etSearchText.setCursorVisible(false);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etSearchText.getWindowToken(), 0);

        moveFrontRecommendedArtists(recommends, artist);
        saveRecommendedArtists(recommends);
        etSearchText.setText("");

        refreshSearching();


        AnalyticsManager.INSTANCE.logEvent("Artist Page Viewed",
                AnalyticsManager.INSTANCE.getArtistPageViewedProperty(String.valueOf(artist.getArtistIndex()), artist.getArtistName(), "mobile_auction_artists_in_this_auction", String.valueOf(artist.getArtistIndex())));


        AnalyticsManager.INSTANCE.logEvent("Auction Artist Lots Viewed",
                AnalyticsManager.INSTANCE.getAuctionArtistLotsViewedProperty(String.valueOf(auctionIdx),
                        null, String.valueOf(artist.getArtistIndex()), artist.getArtistName()));

        mActivityTracer.showSearchResult(artist.getArtistIndex(), artist.getArtistName(), auctionIdx);
    }

    private Handler mAdapterHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Code 37 is the adapter's item-tap message, carrying the tapped ArtistObject under
            // "artist".
            if (msg.what == 37) { // search item clicked

                ArtistObject artist = (ArtistObject) msg.getData().getSerializable("artist");

                // The recommended list is reloaded on every tap, so the save in showSearchResult
                // builds on the latest stored order.
                ArrayList<ArtistObject> recommends = loadRecommendedArtists();

                showSearchResult(recommends, artist, mAuctionIndex);
            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    // PremiumPopup 띄우기, 즉, 프리미엄 sign-in 페이지로
    private void showPremiumPopup() {
        // Sign-in is shown by the tracer, not by this activity.
        mActivityTracer.showSignIn();
    }
}
