/*
 * Builds and shows the app's alert, progress, bottom-sheet and notice dialogs from one lazily
 * created shared instance. Most methods create a fresh AlertDialog.Builder on each call. They
 * report the user's choice by sending a Message whose what is POSITIVE or NEGATIVE to a caller's
 * Handler, by calling a listener interface, or by ending the process outright. The only instance
 * state is a Handler whose callback ignores every message, handed to the push-notification REST
 * call as its reply target. No dialog is remembered, so calling a method twice shows two dialogs.
 */
package com.galvavan.live.auction.app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.presentation.ui.dialog.listener.ConfirmationListener;
import com.galvavan.live.auction.app.presentation.ui.dialog.listener.GdprListener;
import com.galvavan.live.auction.app.presentation.ui.dialog.listener.OnboardingListener;
import com.galvavan.live.auction.app.presentation.ui.dialog.listener.VerifyEmailListener;
import com.galvavan.live.auction.app.rest.RestManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogSet {
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static DialogSet instance = null;
	/**
	 * Receives the reply of setPushNotifications from showPermissionDialog; its callback returns
	 * false for every message.
	 */
	private Handler mHandlerApiSetPushNotifications;
	/**
	 * Values for showPermissionDialog's dialogIndex; any value other than 0 is treated like
	 * DIALOG_INDEX_ALLOW_NOTIFICATION.
	 */
	public static final int DIALOG_INDEX_PERMISSION_NEEDED = 0;
	public static final int DIALOG_INDEX_ALLOW_NOTIFICATION = 1;

	/**
	 * Sent as Message.what to the Handlers passed to showShareDialog and showCheckYourInternet.
	 */
	public static final int NEGATIVE = 0;
	public static final int POSITIVE = 1;

	/**
	 * The first call builds the instance, and the constructor's Handler binds to the calling
	 * thread's Looper, so that first call needs a Looper thread such as the main thread.
	 */
	public static DialogSet getInstance() {
		if (instance == null) {
			instance = new DialogSet();
		}
		return instance;
	}

	/**
	 * Returns an unshown spinner dialog that neither the back key nor an outside touch can close,
	 * so the caller must dismiss it.
	 */
	public ProgressDialog getProgressDialog(Context context) {
		ProgressDialog progress = new ProgressDialog(context);
		progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progress.setCanceledOnTouchOutside(false);
		progress.setCancelable(false);
		progress.setMax(100);
		return progress;
	}

	/**
	 * YES ends the whole process with System.exit(0) rather than finishing an activity; NO only
	 * closes the dialog.
	 */
	public void showExitDialog(final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Confirmation");
		builder.setMessage("Are you sure want to exit from App?");
		builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				System.exit(0);
			}
		});
		builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	public void showFollowError(final Context context, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("PostApiHelperForFollowingFunction error");
		builder.setMessage(msg);
		builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.show();
	}

	/**
	 * Closing sends an empty message with what 0 to the handler before dismissing, so the handler
	 * must be non-null.
	 */
	public void showError(final Context context, String msg,
			final Handler handler) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Error");
		builder.setMessage(msg);
		builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						handler.sendEmptyMessage(0);
						dialog.dismiss();
					}
				});
		builder.show();
	}

	/**
	 * Handler(Callback) attaches to the current thread's Looper and throws if that thread has
	 * none.
	 */
	private DialogSet() {
		mHandlerApiSetPushNotifications = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				return false;
			}
		});
	}

	/**
	 * Title and message are joined by one newline and only the title is bold, e.g. a 5-character
	 * title bolds characters 0 to 5. Allow calls allowShare on the application and sends POSITIVE;
	 * Cancel sends NEGATIVE, and both buttons close the dialog as AlertDialog does after a click.
	 */
	public void showShareDialog(final Handler handler, final Context context) {
		String title = context.getResources().getString(
				R.string.share_allow_dialog_title);
		String message = context.getResources().getString(
				R.string.share_allow_dialog_message);

		Spannable spannable = new SpannableString(title + "\n" + message);
		spannable
				.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(),
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		TextView tvMessage = new TextView(context);
		tvMessage.setPadding(Util.dp2px(context, 10),
				Util.dp2px(context, 10), Util.dp2px(context, 10),
				Util.dp2px(context, 10));
		tvMessage.setTextColor(Color.rgb(0x28, 0x2c, 0x37));
		tvMessage.setText(spannable);
		tvMessage.setGravity(Gravity.CENTER);

		SpannableString ssPositive = new SpannableString("Allow");
		SpannableString ssNegative = new SpannableString("Cancel");

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(tvMessage);
		builder.setPositiveButton(ssPositive,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						LiveAuctionArtApplication.getInstance().allowShare();
						handler.sendEmptyMessage(POSITIVE);
					}
				});
		builder.setNegativeButton(ssNegative,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						handler.sendEmptyMessage(NEGATIVE);
						dialog.dismiss();
					}
				});
		builder.show();
	}

	/**
	 * setCancelable(false) blocks back and outside touches, so the only way out is Try again,
	 * which dismisses and then sends POSITIVE for the caller to retry.
	 */
	public void showCheckYourInternet(final Handler handler, final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Connection error");
		builder.setMessage("Please check your internet connection and try again.");
		builder.setCancelable(false);
		builder.setPositiveButton("Try again", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						handler.sendEmptyMessage(POSITIVE);
					}
				});
		builder.show();
	}

	/**
	 * OK exits the process; closing by back or an outside touch leaves the app running.
	 */
	public void showQuitDialogBecauseNotOnline(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Quit: Connection error");
		builder.setMessage("Please check your internet connection and try later.");
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						System.exit(0);
					}
				});
		builder.show();
	}

	/**
	 * Calls sendFeedBack and then exits in the same click; back or an outside touch closes the
	 * dialog without either.
	 */
	public void showQuitDialogBecauseBlackList(final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Access Denied");
		builder.setMessage("We have detected unusual connection attempts.");
		builder.setPositiveButton("Send us an email", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						LiveAuctionArtApplication.getInstance().sendFeedBack();
						System.exit(0);
					}
				});
		builder.show();
	}

	/**
	 * OK ends the current process through killProcess and System.exit.
	 */
	public void showErrorAlert(final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Connection error");
		builder.setMessage("Please check your internet connection and try again.");
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(0);
					}
				});
		builder.show();
	}

	/**
	 * dialogIndex 0 asks the user to enable notifications in system settings; any other value asks
	 * to allow them in-app. The same message follows the chosen title after a blank line.
	 */
	public void showPermissionDialog(final Context context,
			final int dialogIndex) {
		String title = null;
		if (dialogIndex == DIALOG_INDEX_PERMISSION_NEEDED) {
			title = context.getResources().getString(
					R.string.push_notification_permission_dialog_title);
		} else {
			title = context.getResources().getString(
					R.string.push_allow_dialog_title);
		}
		String message = context.getResources().getString(
				R.string.push_allow_dialog_message);

		// The text is title, two newlines, message; the first alignment span and the bold cover
		// the title, and the second starts at title.length(). E.g. a 10-character title and
		// 20-character message give 32 characters, bold on 0 to 10 and the second span on 10 to
		// 30.
		Spannable spannable = new SpannableString(title + "\n" + "\n" + message);
		spannable.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
				0, title.length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spannable.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
				title.length(), title.length() + message.length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		TextView tvMessage = new TextView(context);
		tvMessage.setPadding(Util.dp2px(context, 10),
				Util.dp2px(context, 10), Util.dp2px(context, 10),
				Util.dp2px(context, 10));
		tvMessage.setTextColor(Color.rgb(0x28, 0x2c, 0x37));
		tvMessage.setText(spannable);
		tvMessage.setGravity(Gravity.CENTER);

		SpannableString ssPositive = null;
		SpannableString ssNegative = null;
		if (dialogIndex == DIALOG_INDEX_PERMISSION_NEEDED) {
			ssPositive = new SpannableString("Go to Allow");
			ssNegative = new SpannableString("Cancel");
		} else {
			ssPositive = new SpannableString("Allow");
			ssNegative = new SpannableString("Don't Allow");
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(spannable);
		builder.setPositiveButton(ssPositive,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (dialogIndex == DIALOG_INDEX_PERMISSION_NEEDED) {
							try {
								Intent intent = new Intent(
										android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
								// Opens this app's own details page in settings. If no activity
								// handles that, it opens the general application settings list.
								intent.setData(Uri.parse("package:"
										+ context.getApplicationContext()
												.getPackageName()));
								context.startActivity(intent);
							} catch (ActivityNotFoundException e) {
								Intent intent = new Intent(
										android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
								context.startActivity(intent);
							}

							// Reached only if one of the two startActivity calls succeeded; an
							// ActivityNotFoundException from the fallback leaves this flag unset.
							Config.getInstance().setFlagGoToAllowAtMobileSettings(true);
						} else {
							// Sends three true flags to the server with the instance's no-op
							// Handler, so the reply is ignored here.
							RestManager.getInstance().setPushNotifications(mHandlerApiSetPushNotifications, true,
									true,	true);
							dialog.dismiss();
						}
					}
				});
		builder.setNegativeButton(ssNegative,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.show();
	}

	/**
	 * Shows a 35dp disconnect strip at the bottom of rootView for about 1.5 seconds: fade-in at
	 * once, fade-out after 750 ms, removal 750 ms later. context must be an Activity and rootView
	 * a RelativeLayout, since both are cast; a failed cast is caught and logged and nothing is
	 * shown.
	 */
	public void showNoticeNoInternet(Context context, ViewGroup rootView) {
		try {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			// Inflating with rootView as parent but not attaching gives rl layout params of
			// rootView's type without adding it yet; it is added on the UI thread below.
			final RelativeLayout rl = (RelativeLayout) inflater.inflate(
					R.layout.notice_view, rootView, false);
			RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) rl.getLayoutParams();
			rlp.height = Util.dp2px(context, 35);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			rl.setLayoutParams(rlp);
			final LinearLayout ll = (LinearLayout) rl
					.findViewById(R.id.notice_ll_notice);
			final RelativeLayout rlDisconnect = (RelativeLayout) rl
					.findViewById(R.id.notice_rl_notice_disconnect);
			// Only the disconnect child is visible; the other notice layout is hidden.
			ll.setVisibility(View.GONE);
			rlDisconnect.setVisibility(View.VISIBLE);

			final Animation animationIn = AnimationUtils.loadAnimation(context,
					R.anim.disconnect_fade_in);
			final Animation animationOut = AnimationUtils.loadAnimation(
					context, R.anim.disconnect_fade_out);

			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					rootView.addView(rl);
					rl.startAnimation(animationIn);
					// Both delays use Handlers made inside run, which executes on the UI thread,
					// so the fade-out and removal happen there too.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							rl.startAnimation(animationOut);
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									rootView.removeView(rl);
								}
							}, 750L);
						}
					}, 750L);
				}
			});
		} catch (Exception e) {
			LogMsg.getInstance().e(e);
		}
	}

	/**
	 * Same as getProgressDialog but with a Please Wait title and a transparent window background.
	 */
	public ProgressDialog getProgressDial(Context context) {
		ProgressDialog progress = new ProgressDialog(context);
		progress.setTitle("Please Wait");
		progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progress.getWindow().setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
		progress.setCanceledOnTouchOutside(false);
		progress.setCancelable(false);
		progress.setMax(100);
		return progress;
	}

	/**
	 * Shows message in a centered short toast using the custom_toast layout.
	 */
	private void showToastMessage(Activity mActivity, String message) {
		LayoutInflater inflater = mActivity.getLayoutInflater();
		View layout = inflater.inflate(R.layout.custom_toast,
				(ViewGroup) mActivity.findViewById(R.id.custom_toast_container));

		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText(message);

		Toast toast = new Toast(mActivity.getApplicationContext());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	public void showNoMoreAuctions(final Context context) {
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		builder.setTitle("");
		builder.setMessage("No more auctions");
		builder.setNegativeButton("OK",new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
 	}
	
	/**
	 * onOnboardingCancel is wired to both cancel and dismiss. A cancel by back or outside touch
	 * also dismisses, so it reaches the listener twice, while a plain dismiss reaches it once. The
	 * shown dialog is returned so the caller can dismiss it.
	 */
	public BottomSheetDialog showOnboarding(final Context context, final View view,
											final OnboardingListener onboardingListener) {
		BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context,
				R.style.Widget_LiveArt_BottomSheetDialog);

		bottomSheetDialog.setContentView(view);
		bottomSheetDialog.setCanceledOnTouchOutside(true);
		bottomSheetDialog.setOnCancelListener(dialogInterface
				-> onboardingListener.onOnboardingCancel());
		bottomSheetDialog.setOnDismissListener(dialogInterface
				-> onboardingListener.onOnboardingCancel());
		bottomSheetDialog.show();

		return bottomSheetDialog;
	}

	/**
	 * title may be null to show only the message; OK just closes the dialog.
	 */
	public void showError(final Context context, final String title,
						  final String message) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		if (title != null) {
			dialog.setTitle(title);
		}
		dialog.setMessage(message)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
		dialog.show();
	}

	/**
	 * onConfirmationCancel runs on every dismissal, including after OK, so the listener cannot
	 * tell OK from back or an outside touch.
	 */
	public void showConfirmation(final Context context, final String title,
								 final String message, final ConfirmationListener confirmationListener) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		if (title != null) {
			dialog.setTitle(title);
		}
		dialog.setMessage(message)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
		dialog.setOnDismissListener(dialogInterface ->
				confirmationListener.onConfirmationCancel());
		dialog.show();
	}

	/**
	 * Returned already shown; outside touches are ignored but back still cancels, and then neither
	 * listener method is called. Each button calls its listener and then closes the dialog as
	 * AlertDialog does.
	 */
	public Dialog showGDPR(final Context context, final String title,
						   final String message, final String positiveText,
						   final String neutralText,
						   final GdprListener gdprListener) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle(title);
		dialog.setMessage(message)
				.setPositiveButton(positiveText,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								gdprListener.onGdprAcceptClicked();
							}
						});
		dialog.setNeutralButton(neutralText,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						gdprListener.onGdprMoreInfoClicked();
					}
				});
		Dialog dlg = dialog.create();
		dlg.setCanceledOnTouchOutside(false);
		dlg.show();
		return dlg;
	}

	/**
	 * msg must contain the quoted phrase "Send again", since lastIndexOf returns -1 otherwise and
	 * setSpan throws. The bold goes on its last occurrence; e.g. msg Tap "Send again" gives start
	 * 4 and end 4 + 12 = 16.
	 */
	public void showVerifyEmailDialog(final Context context, final String title,
									  final String msg, final String positiveButton,
									  final String neutralButton,
									  final VerifyEmailListener listener) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		SpannableString spannedString = new SpannableString(msg);
		spannedString.setSpan(new StyleSpan(Typeface.BOLD),
				msg.lastIndexOf("\"Send again\""),
				msg.lastIndexOf("\"Send again\"") + "\"Send again\"".length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		dialog.setTitle(title);
		dialog.setMessage(spannedString)
				.setPositiveButton(positiveButton,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The positive button reports the click and the dialog then closes
								// on its own; the neutral button only closes it.
								listener.onVerifyEmailSendAgainClicked();
							}
						});
		dialog.setNeutralButton(neutralButton,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				});
		Dialog dlg = dialog.create();
		dlg.setCanceledOnTouchOutside(false);
		dlg.show();
	}
}
