/*
 * Runs when the activity is created. onCreate takes the banner from the intent and closes at once
 * if there is none. Otherwise it fills the views from the banner's popup content or, when there is
 * no content, from the banner's own title and image. Phone or pad images are chosen by the
 * application's device check. The banner is kept in mBanner so onClick can read the button link
 * later. Taps pass the base class's double-click guard first, and both close and the button finish
 * the activity.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.models.BannerObject;
import com.galvavan.live.auction.app.models.BannerPopupContent;

/**
 * The popup of a "POPUP" banner (extra "banner", a BannerObject): header, image, title and body of
 * its content, and a button that opens the content's link. Close or back dismisses it.
 */
public class BannerPopupActivity extends BaseActivity {

    /**
     * Set once in onCreate. onClick reads getContent() from it again, which is non-null whenever
     * the button has a listener.
     */
    private BannerObject mBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The exception is swallowed, so the screen still opens in whatever orientation the system
        // allows.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
        }
        setContentView(R.layout.activity_banner_popup);

        // Returning before any view is touched leaves nothing bound for a missing banner.
        mBanner = (BannerObject) getIntent().getSerializableExtra("banner");
        if (mBanner == null) {
            finish();
            return;
        }

        findViewById(R.id.banner_popup_iv_close).setOnClickListener(this);
        TextView tvHeader = findViewById(R.id.banner_popup_tv_header);
        ImageView ivImage = findViewById(R.id.banner_popup_iv_image);
        TextView tvTitle = findViewById(R.id.banner_popup_tv_title);
        TextView tvBody = findViewById(R.id.banner_popup_tv_body);
        TextView tvButton = findViewById(R.id.banner_popup_tv_button);

        boolean phone = LiveAuctionArtApplication.getInstance().isThisPhone();
        BannerPopupContent content = mBanner.getContent();
        String imageUrl;
        if (content == null) {
            // Without popup content the banner itself is shown.
            tvTitle.setText(mBanner.getTitle());
            imageUrl = phone ? mBanner.getBannerImageUrl() : mBanner.getBannerImageUrlForPad();
        } else {
            tvHeader.setText(content.getHeaderText());
            tvTitle.setText(content.getTitle());
            tvBody.setText(content.getBody());
            String imageName = phone ? content.getImageName() : content.getImageNamePad();
            // The image URL is the banner's image base URL with the content's file name appended.
            // An empty name gives null, so no image is loaded.
            imageUrl = TextUtils.isEmpty(imageName) ? null : mBanner.getImageUrl() + imageName;
            // Without both a label and a link, the button keeps its layout state and never gets a
            // click listener.
            if (!TextUtils.isEmpty(content.getBtnText()) && !TextUtils.isEmpty(content.getBtnUrl())) {
                tvButton.setText(content.getBtnText());
                tvButton.setVisibility(View.VISIBLE);
                tvButton.setOnClickListener(this);
            }
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(imageUrl).into(ivImage);
        }
    }

    @Override
    public void onClick(View v) {
        if (isDoubleClick()) {
            return;
        }
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.banner_popup_iv_close) {
            finish();
        } else if (id == R.id.banner_popup_tv_button) {
            // Opening the link also closes the popup.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mBanner.getContent().getBtnUrl())));
            finish();
        }
    }
}
