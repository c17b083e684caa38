/*
 * Sends a share message by SMS: it reads the recipients, share message and item indexes from the
 * launching intent, logs analytics for the share category, posts a share record to the server, and
 * then opens an SMS app addressed to every recipient. The activity finishes when the SMS app
 * returns a result, or at once when no app handles the smsto intent.
 */
package com.galvavan.live.auction.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.aes.Base64;
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.ShareSMS;
import com.galvavan.live.auction.app.models.UserContacts;
import com.galvavan.live.auction.app.rest.RestThreadPost;
import com.galvavan.live.auction.app.util.LogMsg;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendSMSActivity extends Activity{
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
        try 
		{
			// An IllegalStateException from the orientation request is swallowed, and the screen
			// keeps its default orientation.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
		} 
		catch (IllegalStateException e) 
		{
			
		}
        
        Intent getIntent = getIntent(); 
        
        // The recipient list must be non-null and non-empty; index 0 is read unconditionally
        // further down.
        ArrayList<UserContacts> mItems = (ArrayList<UserContacts>) getIntent.getSerializableExtra("extraSendTo");
        ShareSMS share = (ShareSMS) getIntent().getSerializableExtra("extraShareSMS");
		String saleIdx = getIntent().getStringExtra("saleIdx");
		String lotIdx = getIntent().getStringExtra("lotIdx");
		String gIdx = getIntent().getStringExtra("gIdx");
		String type = getIntent().getStringExtra("type");
		String category = getIntent().getStringExtra("category");
		String saleName = getIntent().getStringExtra("saleName");
		String lotName = getIntent().getStringExtra("lotName");
        
        // Turns literal backslash-n pairs from the share text into real line breaks, so
        // "Hi\\nThere" becomes two lines.
        String sendMsg = share.getMsg().replace("\\n","\n");        
        
        LogMsg.getInstance().e("[ saleIdx ] "+saleIdx);
        LogMsg.getInstance().e("[ lotIdx ] "+lotIdx);
        LogMsg.getInstance().e("[ gIdx ] "+gIdx);
        LogMsg.getInstance().e("[ type ] "+type);
        LogMsg.getInstance().e("[ category ] "+category);
        LogMsg.getInstance().e("[ sendMsg ] "+sendMsg);
        
        String tels = "";
        
        // Joins all numbers with ';' for the smsto address; three contacts give "n1;n2;n3".
        for(int i=0; i<mItems.size(); i++)
        {
        	LogMsg.getInstance().e("[ mItems "+i+" ] " + mItems.get(i).toString());           
        	
        	if(i == 0)
        		 tels = mItems.get(i).getNumber();        	
        	else
        	{
        		tels = tels +";"+ mItems.get(i).getNumber();
        	}
        }

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("uuid", LiveAuctionArtApplication.mUUID);
        params.put("category", category);
        params.put("type", type);
        
        AnalyticsLog aLog = AnalyticsLog.getInstance();
        // category must be non-null, and the index parsed for a matching branch must be numeric,
        // or parseInt throws NumberFormatException; "matching list" parses lotIdx, and "salesroom"
        // logs nothing here.
        if(category.equalsIgnoreCase("lot list")){
        	aLog.sendSmsOfShareAuction("lot list", Integer.parseInt(saleIdx));

			AnalyticsManager.INSTANCE.logEvent("Auction Shared", AnalyticsManager.INSTANCE.getAuctionSharedProperty(String.valueOf(saleIdx), saleName));
		} else if(category.equalsIgnoreCase("lot detail")){
            aLog.sendSmsOfShareLot("lot detail", Integer.parseInt(lotIdx));

			AnalyticsManager.INSTANCE.logEvent("Lot Shared", AnalyticsManager.INSTANCE.getLotSharedProperty(String.valueOf(saleIdx), saleName, lotIdx, lotName));
		} else if(category.equalsIgnoreCase("matching list")){
            aLog.sendSmsOfShareMatching("matching list", Integer.parseInt(lotIdx));
        }else if(category.equalsIgnoreCase("rank detail")) {
			aLog.sendSmsOfShareMatching("rank detail", Integer.parseInt(gIdx));

			AnalyticsManager.INSTANCE.logEvent("Performance Rank Shared", AnalyticsManager.INSTANCE.getPerformanceRankSharedProperty());
		}

        // udata is chosen from the same categories, plus "salesroom"; any other category sends no
        // udata.
        if(category.equalsIgnoreCase("lot list") || category.equalsIgnoreCase("salesroom")){
        	params.put("udata", saleIdx);
        } else if(category.equalsIgnoreCase("lot detail") || category.equalsIgnoreCase("matching list")) {
        	params.put("udata", lotIdx);
        } else if(category.equalsIgnoreCase("rank detail")) { 
        	params.put("udata", gIdx);
        } 

        ArrayList<String> tel = new ArrayList<String>();
        ArrayList<String> shareUser = new ArrayList<String>();        
        // Only the first recipient's number and name are recorded, the name Base64-encoded from
        // its bytes in the platform default charset.
        tel.add(mItems.get(0).getNumber());
        shareUser.add(new String(Base64.encodeBase64(mItems.get(0).getName().getBytes())));

        
        params.put("tel", tel);
        params.put("shareUser", shareUser);
        params.put("shareCode", share.getShareCode());
        
        // Gson serializes the map, including the lists, to a JSON string, which is re-parsed into
        // the JSONObject that RestThreadPost takes; on a parse error data stays null.
        Gson gson = new GsonBuilder().create();
        String jString = gson.toJson(params);
        
        JSONObject data = null;
		try {
			data = new JSONObject(jString);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
        
	    // MODE_DEBUG selects the unversioned endpoint path, and otherwise the v2 path.
	    String url = getString(R.string.old_server_url) + (LiveAuctionArtApplication.MODE_DEBUG ?
	        "api/m/insertShareMsgUsers" :
	        "api/v2/m/insertShareMsgUsers");
	
        // The share record is posted before the SMS app opens, whether or not the user then sends
        // the message.
        new RestThreadPost(data).execute(url);
             
        Intent intent    = new Intent(Intent.ACTION_SENDTO);
		// exit_on_sent asks the messaging app to return once the message is sent.
		intent.putExtra("exit_on_sent", true);
		intent.setData(Uri.parse("smsto:"+tels));  
		
		intent.putExtra("sms_body", sendMsg);  
		
		// When no app handles smsto, nothing is started, and the activity finishes at once.
		if (intent.resolveActivity(getPackageManager()) != null) {
		    startActivityForResult(intent, 999);
		} else {
		    finish();
		}
        
    }
	
	 @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{	
		super.onActivityResult(requestCode, resultCode, data);
		// Finishes on any result code, whether the message was sent or cancelled.
		finish();
	}
	
}
