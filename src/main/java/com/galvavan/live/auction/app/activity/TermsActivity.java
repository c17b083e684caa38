/*
 * Shows the terms and conditions screen. It builds a title in which one character uses a separate
 * typeface, and it inflates one title/body row for each entry of two string arrays into a
 * scrolling container. The bottom buttons are wired to one shared listener: agree sets a result
 * and finishes, disagree shows a dialog without closing the screen, and close finishes. At the end
 * of setup the agree bar is hidden and the close bar is shown. The back key does nothing, and
 * finish plays the reverse slide.
 */
package com.galvavan.live.auction.app.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.presentation.ui.global.span.CustomTypefaceSpan;

public class TermsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The enter animation is requested before super.onCreate so the screen slides up over the
		// held previous screen; finish plays the matching exit pair.
		overridePendingTransition(R.animator.slide_down_to_up, R.animator.slide_hold);
		super.onCreate(savedInstanceState);
		// Any IllegalStateException from locking to portrait is swallowed, so the screen still
		// opens.
		try{ setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); } catch(IllegalStateException ise){ }
		setContentView(R.layout.layout_terms);

		TextView tvTitle = (TextView)findViewById(R.id.terms_top_tv_title);
		String stitleText="TERMS & CONDITION";
		Spannable wordToSpan = new SpannableString(stitleText);
		Typeface Gotham_Light = Typeface.createFromAsset(getAssets(), "fonts/Gotham-Light.otf");

		// Only the single '&' character gets the light typeface, with the span ending one past its
		// index. For "TERMS & CONDITION" the '&' is at index 6, so the span covers 6 to 7;
		// EXCLUSIVE_EXCLUSIVE keeps it from growing when text is inserted at either edge.
		wordToSpan.setSpan(new CustomTypefaceSpan("", Gotham_Light),
				stitleText.indexOf("&"), stitleText.indexOf("&") + 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		tvTitle.setText(wordToSpan);

		RelativeLayout rlDisagree = (RelativeLayout)findViewById(R.id.terms_bottom_rl_disagree);
		RelativeLayout rlAgree = (RelativeLayout)findViewById(R.id.terms_bottom_rl_agree);
		TextView tvDisAgree = (TextView)findViewById(R.id.terms_bottom_tv_disagree);
		TextView tvAgree = (TextView)findViewById(R.id.terms_bottom_tv_agree);
		TextView tvClose = (TextView)findViewById(R.id.terms_bottom_tv_close);

		rlDisagree.setOnClickListener(buttonClickListener);
		rlAgree.setOnClickListener(buttonClickListener);

		View rlClose = findViewById(R.id.terms_bottom_rl_close);

		rlClose.setOnClickListener(buttonClickListener);

		ScrollView scroll = (ScrollView)findViewById(R.id.terms_rv_terms);
		LinearLayout addLayout = (LinearLayout)scroll.findViewById(R.id.terms_ll_sv_add_layout);

		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);


		String[] terms_title = getResources().getStringArray(R.array.terms_title);
		String[] terms_body = getResources().getStringArray(R.array.terms_body);

		LinearLayout ll_temp = null;

		// The loop length comes from the title array, and the body array is indexed with the same
		// i. Each title therefore needs a body entry at the same position, or the loop throws.
		if(terms_title.length > 0 && terms_body.length > 0){

			for (int i = 0; i < terms_title.length; i++) {

				// The row is inflated with a null parent, so its root layout params are not
				// resolved against addLayout.
				ll_temp = (LinearLayout)inflater.inflate(R.layout.terms_item, null);
				TextView title = (TextView)ll_temp.findViewById(R.id.terms_item_title);
				TextView body = (TextView)ll_temp.findViewById(R.id.terms_item_body);

				title.setText(terms_title[i]);
				body.setText(terms_body[i]);

				addLayout.addView(ll_temp);

			}

		}

		// One more empty row is appended after the terms, whether or not any terms rows were
		// added.
		ll_temp = (LinearLayout)inflater.inflate(R.layout.terms_item, null);
		addLayout.addView(ll_temp);


		getIntent().getBooleanExtra("fromPremium", false);
		findViewById(R.id.terms_bottom_ll_agree).setVisibility(View.GONE);
		findViewById(R.id.terms_bottom_ll_close).setVisibility(View.VISIBLE);

	}

	/**
	 * The exit slide is played after super.finish so it mirrors the entry animation set in
	 * onCreate.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.animator.slide_hold, R.animator.slide_up_to_down);

	}



	/**
	 * One listener serves all three bottom buttons, and isDoubleClick from the base class drops
	 * rapid repeat taps.
	 */
	View.OnClickListener buttonClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (isDoubleClick()) {return;}
			switch(v.getId()){
				case R.id.terms_bottom_rl_agree :{
					// Hands result code 10028 back to the caller before closing.
					setResult(10028);
					finish();
				}break;
				case R.id.terms_bottom_rl_disagree :{

					// Disagree keeps the screen open: it shows a dialog built from its own layout,
					// whose OK button only dismisses that dialog.
					LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View dialogLayout = inflater.inflate(R.layout.terms_dialog, null);

					AlertDialog.Builder builder = new AlertDialog.Builder(TermsActivity.this);
					builder.setView(dialogLayout);
					final AlertDialog dialog = builder.create();
					dialog.show();

					RelativeLayout rlOk = (RelativeLayout)dialogLayout.findViewById(R.id.terms_dialog_rl_ok);
					rlOk.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});

				}break;
				case R.id.terms_bottom_rl_close :{
					finish();
				}break;

			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Left empty so the back key does nothing; the screen closes only through the button handlers
	 * that call finish.
	 */
	@Override
	public void onBackPressed() {


	}

}
