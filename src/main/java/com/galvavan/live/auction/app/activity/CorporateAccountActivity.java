/*
 * A portrait form that collects an access code, department, full name, phone and email and sends
 * them as an account request through RestManager. Every edit to any field runs validateField,
 * which copies the trimmed texts into member strings and switches the required hint and the
 * apply-button colour. Tapping apply validates again, checks the email pattern and passes
 * mApiHandlerAccountRequest as the reply callback. The progress overlay is driven by flag bits
 * that are added before work starts and removed when it ends. The activity registers itself with
 * MainActivity in onCreate and unregisters in finish, so every exit path must go through finish.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.rest.RestManager;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.ProgressDial;

import junit.framework.Assert;

public class CorporateAccountActivity extends BaseActivity {

    /**
     * Flag bits handed to ProgressDial, one per kind of pending work; distinct powers of two let
     * each be added and removed independently of the other.
     */
    private static final int BIT_CREATED = 0x1;
    private static final int BIT_ACCOUNT_REQUEST = 0x2;

    protected ProgressDial mProgressDial = null;

    private Context mContext;

    private RelativeLayout rlApply;

    private TextView tvContact, tvRequired;

    private EditText etAccessCode, etDepartment, etFullName, etPhone, etEmail;
    private String accessCode, department, fullName, phone, email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Slides the screen up from the bottom; finish applies the matching slide-down exit.
        overridePendingTransition(R.animator.slide_down_to_up, R.animator.slide_hold);
        super.onCreate(savedInstanceState);

        try {
            // The IllegalStateException that some system versions throw for this request is
            // ignored, so the screen still opens in whatever orientation the system allows.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
        }

        setContentView(R.layout.layout_corporate_access_request);
        ExtensionsKt.setTranslucentStatusBar(this);

        // rlNotice is inherited from BaseActivity; showNoInternetNotice later hands it to
        // DialogSet as the place to show the notice.
        rlNotice = findViewById(R.id.settings_notice_layout);

        // progress dial 초기화
        RelativeLayout rlProgressDial = findViewById(R.id.settings_progress_dial);
        // The overlay is made clickable with this activity as listener, so while it shows, taps
        // land on it and reach onClick's empty branch instead of the form underneath.
        rlProgressDial.setOnClickListener(this);
        rlProgressDial.setVisibility(View.GONE);
        mProgressDial = new ProgressDial(rlProgressDial, 1000, 200);
        // BIT_CREATED stays set for the whole of onCreate and is cleared on its last line, so
        // setup counts as pending work for the overlay.
        mProgressDial.addFlag(BIT_CREATED);
        mProgressDial.periodicTaskToCheckProgressDial(0);

        mContext = this; // 액티비티 자신
        // Registration with MainActivity; finish undoes both calls, so the two must stay paired.
        MainActivity.addExtraActivity(this);
        MainActivity.getInstance().addUpdateLiveCastManager(this);

        etAccessCode = findViewById(R.id.access_request_et_access_code);
        etDepartment = findViewById(R.id.access_request_et_department);
        etFullName = findViewById(R.id.access_request_et_full_name);
        etPhone = findViewById(R.id.access_request_et_phone);
        etEmail = findViewById(R.id.access_request_et_email);

        tvRequired = findViewById(R.id.access_request_tv_required);
        tvContact = findViewById(R.id.access_request_tv_contact);
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the existing paint flags and only adds the underline
        // that marks the contact text as a link.
        tvContact.setPaintFlags(tvContact.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvContact.setOnClickListener(this);

        rlApply = findViewById(R.id.access_request_rl_apply);
        // Starts in the disabled colour because every field is empty. The colour is only visual:
        // the click listener stays active, and onClick re-validates before sending.
        rlApply.setBackgroundColor(ContextCompat.getColor(this, R.color.access_request_apply_disable));
        rlApply.setOnClickListener(this);

        // One shared watcher on all five fields, so any edit re-checks the whole form.
        etAccessCode.addTextChangedListener(textWatcher);
        etDepartment.addTextChangedListener(textWatcher);
        etFullName.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etEmail.addTextChangedListener(textWatcher);

        findViewById(R.id.access_request_rl_close).setOnClickListener(this);
        findViewById(R.id.access_request_rl_header).setOnClickListener(this);

        super.onCreateAfterApiCall();

        mProgressDial.removeFlag(BIT_CREATED);
    }

    @Override
    public void onClick(View view) {
        // Taps that BaseActivity reports as double clicks are dropped before any handling.
        if (isDoubleClick()) {
            return;
        }
        super.onClick(view);

        int id = view.getId();

        if (id == R.id.access_request_rl_apply){
            // validateField also refreshes the strings sent below. If any field is empty nothing
            // happens here; the required hint set by the text watcher is the only cue.
            if (validateField()) {
                boolean isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
                if (TextUtils.isEmpty(email) || !isEmailValid) moveFocusAndShowToast(etEmail, "A valid email is required");
                else {
                    // The bit is set before the call so the overlay covers the request; the reply
                    // handler clears it whatever the result.
                    mProgressDial.addFlag(BIT_ACCOUNT_REQUEST);
                    RestManager.getInstance().accountRequest(mApiHandlerAccountRequest, accessCode, department, fullName, phone, email);
                }
            }
        } else if (id == R.id.access_request_rl_close || id == R.id.access_request_rl_header) {
            finish();
        } else if (id == R.id.access_request_tv_contact) {
            LiveAuctionArtApplication.getInstance().sendFeedBack();
        } else if (id == R.id.settings_progress_dial) {
            // The overlay only absorbs taps while it is showing.
        } else {
            // Any other view id fails this JUnit assertion, which throws AssertionFailedError, so
            // an unhandled clickable view fails loudly.
            Assert.assertFalse("this resourceId is not available", true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents are forwarded to the MainActivity instance for handling.
        MainActivity.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mProgressDial != null) mProgressDial.clear();
        super.onPause();
    }

    @Override
    public void finish() {
        // Undoes onCreate's registration before super.finish. The close and header taps and the
        // dialog's closing OK button all come through here.
        MainActivity.removeExtraActivity(this);
        MainActivity.getInstance().removeUpdateLiveCastManager(this);

        super.finish();
        overridePendingTransition(R.animator.slide_hold, R.animator.slide_up_to_down);
    }

    /**
     * Stores the trimmed text of all five fields and returns true only when none is empty.
     * Whitespace counts as empty: "  " trims to "". onClick depends on the side effect, because it
     * sends these stored strings.
     */
    private boolean validateField() {

        accessCode = etAccessCode.getText().toString().trim();
        department = etDepartment.getText().toString().trim();
        fullName = etFullName.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        email = etEmail.getText().toString().trim();

        if (TextUtils.isEmpty(accessCode)) {
            return false;
        } else if (TextUtils.isEmpty(department)) {
            return false;
        } else if (TextUtils.isEmpty(fullName)) {
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            return false;
        } else if (TextUtils.isEmpty(email)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * After each edit: if the form is valid, the required hint is hidden (INVISIBLE keeps its
     * space) and the apply button takes the enabled colour; otherwise the hint shows and the
     * button takes the disabled colour.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (validateField()) {
                tvRequired.setVisibility(View.INVISIBLE);
                rlApply.setBackgroundColor(ContextCompat.getColor(mContext, R.color.access_request_apply_enable));
            } else {
                tvRequired.setVisibility(View.VISIBLE);
                rlApply.setBackgroundColor(ContextCompat.getColor(mContext, R.color.access_request_apply_disable));
            }

        }
    };

    /**
     * The toast shows at once. Focus and the soft keyboard are posted to the field's queue, so
     * they take effect after the current click has been handled.
     */
    private void moveFocusAndShowToast(EditText et, String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
        et.post(new Runnable() {
            @Override
            public void run() {
                et.setFocusableInTouchMode(true);
                et.requestFocus();
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(et, 0);
            }
        });
    }

    /**
     * Receives the request result. what 0 carries a reply text in obj and a close flag in arg1. 1
     * or 2 show the no-internet notice, 3 shows the blacklist dialog, and any other value fails an
     * assertion. The request bit is cleared first so the overlay never stays up after a reply.
     */
    private Handler mApiHandlerAccountRequest = new Handler (new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            LiveAuctionArtApplication.getInstance();
            mProgressDial.removeFlag(BIT_ACCOUNT_REQUEST);

            // message를 화면에 띄운다. done: 닫는다.
            if (message.what == 0) {
                String requestMessage;
                // A null obj becomes an empty string. An empty reply shows no dialog at all, so
                // the user simply stays on the form.
                if (message.obj != null) requestMessage = message.obj.toString();
                else requestMessage = "";

                if (!TextUtils.isEmpty(requestMessage)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("Confirmed");
                    builder.setMessage(requestMessage);
                    // arg1 of 1 makes OK close the screen. Any other value keeps the form open
                    // and, after OK, returns focus to the access-code field with the keyboard
                    // forced open.
                    if (message.arg1 == 1) {
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        });
                    } else {
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                etAccessCode.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        etAccessCode.setFocusableInTouchMode(true);
                                        etAccessCode.requestFocus();
                                        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                                    }
                                });
                            }
                        });

                    }
                    builder.show();
                }
            }
            else if (message.what == 2 || message.what == 1) {
                showNoInternetNotice();
            } else if (message.what == 3) {

                // mActivityTracer is inherited from BaseActivity and identifies this screen to the
                // dialog.
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    private void showNoInternetNotice() {
        // The notice is skipped when mCheckNoInternetNotice reports a double click, so repeated
        // failures in quick succession show it once.
        if (mCheckNoInternetNotice.isDoubleClick()) return;
        DialogSet.getInstance().showNoticeNoInternet(mActivityTracer, rlNotice);
    }
}
