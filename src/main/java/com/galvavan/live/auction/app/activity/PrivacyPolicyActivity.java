/*
 * Shows the privacy policy on a portrait screen that slides up when it opens and down when it
 * closes. onCreate builds one inflated item per entry of four parallel string arrays (title,
 * sub-title, sub-sub-title, body) inside a scroll view, hiding empty fields. It then hides the
 * agree bar and shows the close bar. One shared click listener handles the bottom buttons:
 * disagree opens a dialog, agree returns result code 10029 and close just finishes, while back
 * presses do nothing.
 */
package com.galvavan.live.auction.app.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.extension.ExtensionsKt;

public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the opening transition is the slide-up animation while
        // the previous screen holds still.
        overridePendingTransition(R.animator.slide_down_to_up, R.animator.slide_hold);
        super.onCreate(savedInstanceState);
        try {
            // Requesting a fixed orientation can throw IllegalStateException on some Android
            // versions (for example, translucent activities on 8.0); it is ignored so the screen
            // still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException ignored) {
        }
        setContentView(R.layout.layout_privacy_policy);
        ExtensionsKt.setTranslucentStatusBar(this);

        ((TextView) findViewById(R.id.policy_top_tv_title)).setText("PRIVACY POLICY");
        RelativeLayout bottomRlDisagree = (RelativeLayout) findViewById(R.id.policy_bottom_rl_disagree);
        RelativeLayout bottomRlAgree = (RelativeLayout) findViewById(R.id.policy_bottom_rl_agree);
        TextView bottomTvDisagree = (TextView)findViewById(R.id.policy_bottom_tv_disagree);
        TextView bottomTvAgree = (TextView)findViewById(R.id.policy_bottom_tv_agree);
        TextView bottomTvClose = (TextView)findViewById(R.id.policy_bottom_tv_close);

        bottomRlDisagree.setOnClickListener(buttonClickListener);
        bottomRlAgree.setOnClickListener(buttonClickListener);
        findViewById(R.id.policy_bottom_rl_close).setOnClickListener(buttonClickListener);


        ScrollView rv_Terms = (ScrollView)findViewById(R.id.policy_rv_terms);
        LinearLayout ll_addLayout = (LinearLayout)rv_Terms.findViewById(R.id.policy_ll_sv_add_layout);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        String[] arrayTitle = getResources().getStringArray(R.array.privacy_policy_title);
        String[] arraySubTitle = getResources().getStringArray(R.array.privacy_policy_sub_title);
        String[] arraySubSubTitle = getResources().getStringArray(R.array.privacy_policy_sub_sub_title);
        String[] arrayBody = getResources().getStringArray(R.array.privacy_policy_body);

        // The four arrays are read in parallel by index i up to the title count, so each of the
        // other three must be at least as long as the title array, or an
        // ArrayIndexOutOfBoundsException follows; if any array is empty, no items are built.
        if (arrayTitle.length > 0 && arraySubTitle.length > 0 && arraySubSubTitle.length > 0 && arrayBody.length > 0) {
            for (int i = 0; i < arrayTitle.length; i++) {
                // Inflated with a null parent, so the item's root layout params from XML are
                // dropped and addView gives it LinearLayout defaults.
                LinearLayout ll_template = (LinearLayout)inflater.inflate(R.layout.privacy_policy_item, null);
                TextView template_Title = (TextView)ll_template.findViewById(R.id.policy_item_title);
                TextView template_SubTitle = (TextView)ll_template.findViewById(R.id.policy_item_sub_title);
                TextView template_SubSubTitle = (TextView)ll_template.findViewById(R.id.policy_item_sub_sub_title);
                TextView template_Body = (TextView)ll_template.findViewById(R.id.policy_item_body);
                template_Title.setText(arrayTitle[i]);
                template_SubTitle.setText(arraySubTitle[i]);
                template_SubSubTitle.setText(arraySubSubTitle[i]);
                template_Body.setText(arrayBody[i]);

                // An empty or null string marks a field as absent; GONE removes its space, so a
                // section with only a body shows just that text.
                if (TextUtils.isEmpty(arrayTitle[i])) template_Title.setVisibility(View.GONE);
                if (TextUtils.isEmpty(arraySubTitle[i])) template_SubTitle.setVisibility(View.GONE);
                if (TextUtils.isEmpty(arraySubSubTitle[i])) template_SubSubTitle.setVisibility(View.GONE);
                if (TextUtils.isEmpty(arrayBody[i])) template_Body.setVisibility(View.GONE);

                ll_addLayout.addView(ll_template);
            }
        }

        // One more item, with none of its text set from the arrays, is appended after the loop
        // whether or not the loop ran.
        LinearLayout ll_sv_template = (LinearLayout)inflater.inflate(R.layout.privacy_policy_item, null);
        ll_addLayout.addView(ll_sv_template);

        getIntent().getBooleanExtra("fromPremium", false);
        // Each time the screen opens, the agree bar is hidden and the close bar shown.
        findViewById(R.id.policy_bottom_ll_agree).setVisibility(View.GONE);
        findViewById(R.id.policy_bottom_ll_close).setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish() for the slide-down exit animation to replace the default
        // transition.
        overridePendingTransition(R.animator.slide_hold, R.animator.slide_up_to_down);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back presses are swallowed, so the screen closes through the listener's finish() calls.
     */
    @Override
    public void onBackPressed() {}

    /**
     * Shared by the disagree, agree and close containers; isDoubleClick from the base activity
     * drops a repeated tap.
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isDoubleClick()) return;
            switch (v.getId()) {
                // Disagree does not close the screen: it shows a dialog built from its own layout,
                // whose OK container only dismisses it.
                case R.id.policy_bottom_rl_disagree: {
                    LayoutInflater inflaterPolicyDialog = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogLayout = inflaterPolicyDialog.inflate(R.layout.privacy_policy_dialog, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(PrivacyPolicyActivity.this);
                    builder.setView(dialogLayout);
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    TextView dialogTvTitle = (TextView)dialogLayout.findViewById(R.id.policy_dialog_title);
                    TextView dialogTvBody = (TextView)dialogLayout.findViewById(R.id.policy_dialog_body);
                    TextView dialogTvOk = (TextView)dialogLayout.findViewById(R.id.policy_dialog_tv_ok);
                    RelativeLayout dialogRlOk = (RelativeLayout)dialogLayout.findViewById(R.id.policy_dialog_rl_ok);
                    dialogRlOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } break;
                case R.id.policy_bottom_rl_agree:
                    // Result code 10029 tells the caller the policy was accepted; the close branch
                    // finishes with no result set.
                    setResult(10029);
                    finish();
                    break;
                case R.id.policy_bottom_rl_close:
                    finish();
                    break;
            }
        }
    };
}
