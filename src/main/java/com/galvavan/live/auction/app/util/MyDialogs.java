/*
 * Shows a yes/no confirmation dialog for unfollowing. On YES it passes the UserFollowObject to the
 * caller's Handler as a message; on NO it just closes the dialog. One lazily created instance is
 * shared.
 */
package com.galvavan.live.auction.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.text.style.StyleSpan;

import com.galvavan.live.auction.app.models.UserFollowObject;

public class MyDialogs {
  private static MyDialogs  mInstance;

  private MyDialogs() { }

  public static MyDialogs getInstance() {
    if (mInstance == null) {
      mInstance = new MyDialogs();
    }

    return mInstance;
  }
  
  public void showUnfollowDialog(final Handler handler, final UserFollowObject userFollow, Context context) {
    
  	AlertDialog.Builder builder = new AlertDialog.Builder(context);
    
    SpannableString message = new SpannableString("Unfollow Artist");
    // The span end 15 is the length of "Unfollow Artist"; changing the text needs a matching end,
    // since an end past the text length makes setSpan throw.
    message.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    message.setSpan(new StyleSpan(Typeface.BOLD), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    builder.setMessage(message);
    
    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      	// The receiving handler gets what 0 and must read the object from the bundle under the key
      	// "userFollow".
      	Message msg = new Message();
        Bundle msgData = new Bundle();
        msg.what = 0;
        msgData.putSerializable("userFollow", userFollow);
        msg.setData(msgData);
        handler.sendMessage(msg);
      }});
    
    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }});
    
    builder.show();
  	
  }
  
}
