/*
 * Shows a welcome screen with the configured price type and currency. The user can pick another
 * currency through CurrencyActivity and leaves with a result when start is tapped. setCurrencyView
 * reads everything from the Config singleton and runs again when the currency picker returns, so
 * the screen shows the new choice. Clicks arrive through this activity's onClick, which passes
 * them to the base handler first. The back key is ignored.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.CurrencyInfoObject;
import com.galvavan.live.auction.app.util.Config;

import junit.framework.Assert;

public class WelcomeActivity extends BaseActivity {

	private RelativeLayout rlDimLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		overridePendingTransition(R.animator.slide_down_to_up, R.animator.slide_hold);
		super.onCreate(savedInstanceState);
		try{ setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); } catch(IllegalStateException ise){ }
		setContentView(R.layout.layout_welcome);
		
		ExtensionsKt.setTranslucentStatusBar(this);

		RelativeLayout rlCurrency = (RelativeLayout)findViewById(R.id.welcome_rl_currency_layout);

		// The activity itself is the listener; the start button is registered inside
		// setCurrencyView, so both routes land in onClick.
		rlCurrency.setOnClickListener(this);

		setCurrencyView();

		rlDimLayout = (RelativeLayout)findViewById(R.id.welcome_dim_layout);

	}

	@Override
	public void onClick(View v) {
		// Repeat taps are dropped before the base onClick or the switch sees them.
		if (isDoubleClick()) {return;}
		super.onClick(v);
		switch(v.getId()){
			case R.id.welcome_rl_currency_layout : {
				showCurrencyActivity();

			}break;
			case R.id.welcome_bottom_rl_start : {

				// The chosen price type and currency code are logged before result 10030 is
				// returned and the screen closes.
				AnalyticsLog.getInstance().initial(Config.getInstance().getPriceTypeName(), Config.getInstance().getCurrencyCodeInSettings());

				setResult(10030);
				finish();

			}break;
			default:{
				// Any other view id fails this assertion at once, because only the two registered
				// views should reach this switch.
				Assert.assertFalse("this resource Id is not available ", true);
			}break;
		}
	}

	private void setCurrencyView(){
		TextView tvPriceType = (TextView)findViewById(R.id.welcome_tv_price_hammer);
		TextView tvCurName = (TextView)findViewById(R.id.welcome_tv_price_cur_name);
		TextView tvPriceImage = (TextView)findViewById(R.id.welcome_tv_price_image);
		RelativeLayout rlBottomStart = (RelativeLayout)findViewById(R.id.welcome_bottom_rl_start);

		// The start listener is set here, so it is registered again each time the view refreshes
		// after the picker returns.
		tvPriceType.setText(Config.getInstance().getPriceTypeName());

		rlBottomStart.setOnClickListener(this);

		CurrencyInfoObject obj = Config.getInstance().getCurrencyInfoInSettingsOrNull();
		// With no currency in settings, the screen falls back to "U.S. Dollars" with a "$" symbol
		// at 26dip.
		if(obj == null) {
			tvCurName.setText("U.S. Dollars");
			tvPriceImage.setText("$");
			tvPriceImage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
		} else {
			tvCurName.setText(obj.getCurrencyCodeDescription());
			tvPriceImage.setText(obj.getCurrencySymbol());
			// One-character symbols use 26dip and longer ones 22dip: "$" shows at 26, while a
			// three-character symbol shows at 22.
			if(obj.getCurrencySymbol().length() < 2){
				tvPriceImage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
			} else {
				tvPriceImage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
			}
		}

	}

	private void showCurrencyActivity(){
		Intent intent = new Intent(WelcomeActivity.this, CurrencyActivity.class).putExtra("welcome", true);
		// Request code 10004 is matched in onActivityResult to refresh the currency display.
		startActivityForResult(intent, 10004);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);


		// Code 10004 refreshes the view whatever the resultCode, so a cancelled pick still
		// re-reads Config.
		switch (requestCode) {

		case 10004: {

			setCurrencyView();

		}
			break;
		}
	}


	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.animator.slide_hold, R.animator.slide_up_to_down);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Left empty so the back key does nothing; the screen closes only through the start button.
	 */
	@Override
	public void onBackPressed() {
		
		
	}
	
}
