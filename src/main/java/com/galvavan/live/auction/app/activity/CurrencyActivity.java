/*
 * A settings screen for choosing the display currency from Config's currency table and for
 * switching the price type between the two entries of Config.mPriceTypeName. The list adapter
 * reports a row tap through mHandlerForAdapter, with what 0 and the row position in arg1. The
 * handler saves the chosen code to the "code_value" preference and to Config, refreshes the list
 * and closes the screen. The two price buttons write the "show_price_in" preference and Config and
 * update the icon and description on the spot. When started with the "welcome" extra set, the
 * screen neither registers with nor unregisters from MainActivity.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.adapter.CurrencyAdapter;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.InsetsKt;
import com.galvavan.live.auction.app.models.CurrencyInfoObject;
import com.galvavan.live.auction.app.util.Config;

import java.util.ArrayList;

public class CurrencyActivity extends BaseActivity {

    private CurrencyAdapter mAdapter;

    private ArrayList<CurrencyInfoObject> mItems = new ArrayList<>();

    /**
     * Taken from the "welcome" extra. When true, onCreate skips addExtraActivity and finish skips
     * removeExtraActivity, which keeps the two calls paired.
     */
    private boolean mbWelcome = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.animator.slide_filter_enter, R.animator.slide_hold);
        super.onCreate(savedInstanceState);

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
        }

        setContentView(R.layout.layout_currency);
        ExtensionsKt.setTranslucentStatusBar(this);
        InsetsKt.addSystemTopPadding(findViewById(R.id.rl_currency), findViewById(R.id.rl_currency));

        final Intent intent = getIntent();
        mbWelcome = intent.getBooleanExtra("welcome", false);

        if (!mbWelcome) MainActivity.addExtraActivity(this);


        RecyclerView rvList = findViewById(R.id.currency_rv_list);

        ImageView backBtn = findViewById(R.id.currency_rl_back);
        RelativeLayout hammerButton = findViewById(R.id.currency_rl_button_hammer);
        RelativeLayout premiumButton = findViewById(R.id.currency_rl_button_premium);
        ImageView hammerIv = findViewById(R.id.currency_iv_hammer);
        TextView descriptionTv = findViewById(R.id.currency_tv_description);

        backBtn.setOnClickListener(this);
        hammerButton.setOnClickListener(this);
        premiumButton.setOnClickListener(this);

        Config config = Config.getInstance();
        int priceType = config.getPriceType();

        // Price type 0 shows the first icon and text; any other value shows the second. onClick
        // repeats these same strings, so both places must change together.
        if (priceType == 0) {
            hammerIv.setImageResource(R.drawable.setting_btn_01);
            descriptionTv.setText("The winning bid price excluding\nbuyer's premium and excluding VAT.");
        } else {
            hammerIv.setImageResource(R.drawable.setting_btn_02);
            descriptionTv.setText("Hammer price plus buyer's\npremium, net of any applicable fees.");
        }

        // The handler indexes into this same list, so a position reported by the adapter maps
        // directly to a row here.
        mItems = config.getCurrencyInfoTable();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new CurrencyAdapter(mHandlerForAdapter, this, mItems);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(mAdapter);

        // Scrolls to the saved currency by a case-insensitive code match ("usd" matches "USD"). If
        // no currency is saved, the list stays at the top; if several rows match, the last match
        // decides the scroll.
        int index = 0;
        CurrencyInfoObject currencyInfo = Config.getInstance().getCurrencyInfoInSettingsOrNull();
        for(CurrencyInfoObject item : mItems) {
            if(currencyInfo != null && item.getCurrencyCode().equalsIgnoreCase(currencyInfo.getCurrencyCode())) {
                rvList.scrollToPosition(index);
            }
            index++;
        }
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
    }

    @Override
    public void finish() {
        if (!mbWelcome) MainActivity.removeExtraActivity(this);
        super.finish();
        overridePendingTransition(R.animator.slide_hold, R.animator.slide_filter_exit);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.currency_rl_back) {
            finish();
        } else if (id == R.id.currency_rl_button_hammer) {
            ImageView hammerIv = findViewById(R.id.currency_iv_hammer);
            TextView descriptionTv = findViewById(R.id.currency_tv_description);
            // Index 0 is the hammer-price type. Writing both the preference and Config makes the
            // choice persist and take effect now.
            LiveAuctionArtApplication.getInstance().setPref("show_price_in", Config.mPriceTypeName[0]);
            Config.getInstance().setPriceType(Config.mPriceTypeName[0]);
            hammerIv.setImageResource(R.drawable.setting_btn_01);
            descriptionTv.setText("The winning bid price excluding\nbuyer's premium and excluding VAT.");

        } else if (id == R.id.currency_rl_button_premium) {
            ImageView hammerIv = findViewById(R.id.currency_iv_hammer);
            TextView descriptionTv = findViewById(R.id.currency_tv_description);
            LiveAuctionArtApplication.getInstance().setPref("show_price_in", Config.mPriceTypeName[1]);
            Config.getInstance().setPriceType(Config.mPriceTypeName[1]);
            hammerIv.setImageResource(R.drawable.setting_btn_02);
            descriptionTv.setText("Hammer price plus buyer's\npremium, net of any applicable fees.");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MainActivity.getInstance().onNewIntent(intent);
    }

    /**
     * Only what 0 is handled. arg1 must be a valid index into mItems, or get throws
     * IndexOutOfBoundsException.
     */
    private Handler mHandlerForAdapter = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                int position = message.arg1;
                String newCurrencyCode = mItems.get(position).getCurrencyCode();

                LiveAuctionArtApplication.getInstance().setPref("code_value", newCurrencyCode);
                Config.getInstance().setCurrencyCodeInSettings(newCurrencyCode);
                // The list is refreshed with the new selection before the screen closes.
                mAdapter.notifyDataSetChanged();

                finish();
            }
            return false;
        }
    });
}
