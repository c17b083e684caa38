/*
 * Runs the artist search tab. The list starts with recommended artists. Typing two or more
 * characters sends a search request, and its reply handler replaces the list with results and may
 * show a gallery banner. Clearing the text puts the recommendations back. Every path changes
 * mItems in place and then calls notifyDataSetChanged on the adapter built over it. Picking an
 * artist arrives through mAdapterHandler, moves that artist to the front of the recommendations,
 * saves them through the application object and hands navigation to the parent ActivityTracer.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Intent;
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
import com.galvavan.live.auction.app.data.source.storage.Prefs;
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

import javax.inject.Inject;

import junit.framework.Assert;

import toothpick.ktp.KTP;

public class TabSearchActivity extends BaseActivity {
	/**
	 * Added to the progress dial at the start of view setup and removed on the last line of
	 * onCreate.
	 */
	private static final int BIT_CREATED = 1;
	private ArrayList<ArtistObject> mItems = new ArrayList<ArtistObject>();
    /**
     * Most recently picked artists come first. This is the list shown whenever the search text is
     * empty and the one saved under the key recom_artist.
     */
    private ArrayList<ArtistObject> mRecommendedArtists = new ArrayList<ArtistObject>();
	private RecyclerView mListView;
	private LinearLayoutManager mLayoutManager;
    private SearchAdapter mAdapter;
    private EditText etSearchText;
    private ViewGroup gallery_layout;
    @Inject
    Prefs prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Fills prefs and the base class members from the named scope; onResume reads prefs, so
		// this must run first.
		KTP.INSTANCE.openScopes("server scope").inject(this);
		AnalyticsLog.getInstance().tabSearch();

		setContentView(R.layout.layout_search);
		ExtensionsKt.setTranslucentStatusBar(TabSearchActivity.this);
		InsetsKt.addSystemTopPadding(findViewById(R.id.rl_search), findViewById(R.id.rl_search));
		
		
		// The parent activity handles navigation, sign-in and dialogs for this tab; getParent
		// returns null when the activity is not embedded in another.
		mActivityTracer = (ActivityTracer) getParent();

		rlNotice = (RelativeLayout) findViewById(R.id.search_notice_layout);
        RelativeLayout rlProgressDial = (RelativeLayout) findViewById(R.id.search_progress_dial);
        rlProgressDial.setOnClickListener(this);
        rlProgressDial.setVisibility(View.GONE);
        mProgressDial = new ProgressDial(rlProgressDial, 1000, 200);
        mProgressDial.addFlag(BIT_CREATED);
        mProgressDial.periodicTaskToCheckProgressDial(0);

		mListView = (RecyclerView) findViewById(R.id.search_rv_result);
        gallery_layout = (ViewGroup) findViewById(R.id.search_rl_gallery_title);

		etSearchText = (EditText) findViewById(R.id.search_top_et_search);
		TextView tvSearchCancel = (TextView)findViewById(R.id.search_top_cancel);
		// Recommendations are loaded once here, and mItems starts as a copy of them so the list is
		// filled before any search.
		mRecommendedArtists.addAll(loadRecommendedArtists());
        mItems.addAll(mRecommendedArtists);
		mLayoutManager = new LinearLayoutManager(TabSearchActivity.this,LinearLayoutManager.VERTICAL,false);
        mListView.setLayoutManager(mLayoutManager);
        mAdapter = new SearchAdapter(mAdapterHandler, TabSearchActivity.this, mItems);
        mListView.setAdapter(mAdapter);
		etSearchText.addTextChangedListener(watch);
		tvSearchCancel.setOnClickListener(this);

		super.onCreateAfterApiCall();
        mProgressDial.removeFlag(BIT_CREATED);
	}

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, not only at creation, so the banner follows a sign-in made on
        // another screen; the click listener is attached only while it is visible.
        if (prefs.isSignIn()) {
            findViewById(R.id.search_rl_premium).setVisibility(View.GONE);
        } else {
            findViewById(R.id.search_rl_premium).setVisibility(View.VISIBLE);
            findViewById(R.id.search_rl_premium).setOnClickListener(this);
        }
    }

    TextWatcher watch = new TextWatcher(){
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing the text runs refreshSearching here and again in afterTextChanged; the
            // second call leaves the same state.
            if(TextUtils.isEmpty(s.toString()))
    			refreshSearching();
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		@Override
		public void afterTextChanged(Editable s) {
			String searchWord = s.toString();
			if (TextUtils.isEmpty(searchWord)) {
				refreshSearching();
			} else if (searchWord.length() >= 2) {
                AnalyticsManager.INSTANCE.logEvent("Artist Searched", AnalyticsManager.INSTANCE.getArtistSearchedProperty(null, null, null, searchWord));
                mRestManager.getArtistBySearchText(mApiHandlerGetSearchedArtistWithSearchWord, searchWord);
			}
		}
	};

	@Override
	public void onClick(View v) {
		// Repeated taps are dropped before the base class sees them.
		if (isDoubleClick())
			return;
		
		super.onClick(v);
		int resourceId = v.getId();
		if (resourceId == R.id.search_rl_premium) {
			showSignIn();
		} else if (resourceId == R.id.search_top_cancel) {
			etSearchText.setText("");
			refreshSearching();
			InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(etSearchText.getWindowToken(), 0);
		} else if (resourceId == R.id.search_rl_gallery_title) {
			// The tag is the ArtistObject that showGalleryView stored just before it made the
			// banner visible.
			ArtistObject artistObject = (ArtistObject) v.getTag();
			startActivity(new Intent("android.intent.action.VIEW", Uri.parse(artistObject.getGalleryUrl())));
			AnalyticsLog.getInstance().goGalleryWithArtistIndex(artistObject.getArtistIndex());
		} else if (resourceId == R.id.search_progress_dial) {
			// event is eating, prevent to input
		} else {
			// Any other id fails the assertion, which throws.
			Assert.assertFalse("this resourceId is not available", true);
		}
	}

	private Handler mAdapterHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// 37: an artist item in the list was clicked
			if( msg.what == 37 ) {
                // The adapter sends the picked artist serialized in the bundle under the key
                // "artist".
                Bundle bundle = msg.getData();
				ArtistObject artist = (ArtistObject)(bundle.getSerializable("artist"));
                showSearchResult(artist);
			} else {
				Assert.assertFalse("this type is not available", true);
			}
			return false;
		}
	});
	
	private Handler mApiHandlerGetSearchedArtistWithSearchWord = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// A what of 0 carries results, 1 or 2 shows the no-internet notice, 3 shows the
			// blacklist dialog, and any other value fails the assertion.
			if (msg.what == 0) {
                // A reply that arrives after the box was cleared is dropped, so it cannot replace
                // the recommended list that refreshSearching has put back.
                if (etSearchText == null || TextUtils.isEmpty(etSearchText.getText()))
                    return false;

                Bundle bundle = msg.getData();
				Artist[] arrSearchedArtist = (Artist[]) bundle.getSerializable("artist");
                String searchWord = msg.getData().getString("searchWord");
                // The search word is read from the reply's bundle, not from the box.
                mAdapter.setSearchText(searchWord);
				mItems.clear();
                int galleryItemIndex = -1;
				// A null or empty result becomes a single placeholder row.
				if(arrSearchedArtist == null || arrSearchedArtist.length < 1) {
                    Artist noArtist = new Artist();
                    noArtist.setArtistName("No Matched artists");
                    mItems.add(new ArtistObject(noArtist));
                } else {
					for(int i=0; i<arrSearchedArtist.length; i++) {
                        // Null entries are skipped, and names are uppercased in the reply's own
                        // objects before they are wrapped.
                        if (arrSearchedArtist[i] == null)
                            continue;
                        if (arrSearchedArtist[i].getArtistName() != null)
                            arrSearchedArtist[i].setArtistName(arrSearchedArtist[i].getArtistName().toUpperCase());
                        // The last entry with a gallery title wins. For [A, B with a title, C with
                        // a title] the index ends at 2, and C is shown in the banner.
                        if (!TextUtils.isEmpty(arrSearchedArtist[i].getGalleryTitle())) {
                            galleryItemIndex = i;
                        }
						mItems.add(new ArtistObject(arrSearchedArtist[i]));
					}
                }
                if (galleryItemIndex == -1) {
                    hideGalleryView();
                } else {
                    showGalleryView(new ArtistObject(arrSearchedArtist[galleryItemIndex]));
                }
                mAdapter.notifyDataSetChanged();
			} else if (msg.what == 2 || msg.what == 1) {
				showNoInternetNotice();
			} else if( msg.what == 3 ) {
				showBlackListDialog(mActivityTracer);
			} else {
				Assert.assertFalse("this type is not available", true);
			}
			return false;
		}
	});

    private void hideGalleryView() {
        gallery_layout.setVisibility(View.GONE);
        AnalyticsLog.getInstance().searchingArtistView();
    }

    private void showGalleryView(ArtistObject object) {
        // Each view is looked up on the first call only and then cached in the fields below.
        if (ivGalleryTitle == null) {
            ivGalleryTitle = (ImageView) findViewById(R.id.search_iv_gallery_title);
        }
        if (tvGalleryArtist == null) {
            tvGalleryArtist = (TextView) findViewById(R.id.search_tv_gallery_artist);
        }
        if (tvCurrentlyAt == null) {
            tvCurrentlyAt = (TextView) findViewById(R.id.search_tv_gallery_currently_at);
        }
        if (tvGalleryTitle == null) {
            tvGalleryTitle = (TextView) findViewById(R.id.search_tv_gallery_title);
        }
        String showImage = object.getShowImgList();
        PicassoTransformationsForNews transformationForNews = new PicassoTransformationsForNews();
        // The image is resized to a 40dp square, converted to pixels for this screen.
        transformationForNews.setTargetSize(Util.dp2px(this, 40),Util.dp2px(this, 40));
        Picasso.with(this).load(showImage).transform(transformationForNews.resizeCustomTransformation).into(ivGalleryTitle);
        tvGalleryArtist.setText(object.getArtistName());
        tvGalleryTitle.setText(object.getGalleryTitle());
        gallery_layout.setTag(object);
        gallery_layout.setOnClickListener(this);
        gallery_layout.setVisibility(View.VISIBLE);
        AnalyticsLog.getInstance().searchingArtistView();
        AnalyticsLog.getInstance().showGalleryWithArtistIndex(object.getArtistIndex());
    }

    private ImageView ivGalleryTitle;
    private TextView tvGalleryArtist;
    private TextView tvCurrentlyAt;
    private TextView tvGalleryTitle;

	/**
	 * Removes the first entry with the same artistIndex, then inserts the given object at the
	 * front. For example, [5, 9, 3] with 3 picked gives [3, 5, 9], and with 7 picked gives [7, 5,
	 * 9, 3]; no size limit is applied. The visible list is then reset to the recommendations.
	 */
	public void moveFrontRecommendedArtists(ArtistObject artist){
        for (int i = 0; i < mRecommendedArtists.size(); i++) {
            if (mRecommendedArtists.get(i).getArtistIndex() == artist.getArtistIndex()) {
                mRecommendedArtists.remove(i);
                break;
            }
        }
        mRecommendedArtists.add(0, artist);
        mItems.clear();
        mItems.addAll(mRecommendedArtists);
        mAdapter.notifyDataSetChanged();
	}

    private void saveRecommendedArtists() {
        LiveAuctionArtApplication.getInstance().saveRecomendedArtist("recom_artist", mRecommendedArtists);
    }

    /**
     * Falls back to the list from Config when nothing is saved or the saved list is empty.
     */
    private ArrayList<ArtistObject> loadRecommendedArtists() {
        ArrayList<ArtistObject> recomArtist = LiveAuctionArtApplication.getInstance().getRecomendedArtist("recom_artist");
        if (recomArtist == null || recomArtist.size() == 0) {
            return Config.getInstance().getRecommendedArtists();
        }
        return recomArtist;
    }

	/**
	 * Shows the recommended list again, sets the adapter's search text to empty and hides the
	 * gallery banner.
	 */
	private void refreshSearching() {
        mItems.clear();
        mItems.addAll(mRecommendedArtists);
        mAdapter.setSearchText("");
        mAdapter.notifyDataSetChanged();
        hideGalleryView();
	}

	private void showNoInternetNotice() {
		// Skipped when the guard reports a repeat, so a run of failed replies shows one notice.
		if( mCheckNoInternetNotice.isDoubleClick() )
			return;
		
		DialogSet.getInstance().showNoticeNoInternet(mActivityTracer, rlNotice);
	}
	
	@Override
	public void onBackPressed() {
		if( Config.getInstance().mCheckBackPressed.isDoubleClick() )
			return;

		backPressed();
	}

	private void showSearchResult(ArtistObject artist) {
        // When offline, the method returns before anything changes, so the text, the list and the
        // saved recommendations all stay as they were.
        if (isNotOnline())
            return;

        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearchText.getWindowToken(), 0);
        // The artist is moved to the front and saved before the text is cleared, so the refreshed
        // list already shows it first.
        moveFrontRecommendedArtists(artist);
        saveRecommendedArtists();
        // Setting empty text also fires the watcher, which refreshes the list as well.
        etSearchText.setText("");
        refreshSearching();
        String artistId = String.valueOf(artist.getArtistIndex());
        String artistName = artist.getArtistName();
        String artistPage = "mobile_home_search_search_an_artist";
        String auctionId = String.valueOf(artist.getArtistIndex());
        AnalyticsManager.INSTANCE.logEvent("Artist Page Viewed", AnalyticsManager.INSTANCE.getArtistPageViewedProperty(artistId, artistName, artistPage, auctionId));
        // Navigation to the artist page is left to the parent activity.
        mActivityTracer.showSearchResult(artist.getArtistIndex(), artist.getArtistName());
	}

    private void showSignIn() {
        String isFromWhere = "mobile_search_an_artist";
        String em = "mobile_search_an_artist_signin_to_search_all_data";
        AnalyticsManager.INSTANCE.logEvent("Registration Form Opened", AnalyticsManager.INSTANCE.getRegistrationFormProperty(isFromWhere, null, null, null, null, em, null, null, null, null, null));
        mActivityTracer.showSignIn();
    }
}
