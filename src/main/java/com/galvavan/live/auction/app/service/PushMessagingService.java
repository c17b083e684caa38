package com.galvavan.live.auction.app.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.activity.MainActivity;
import com.galvavan.live.auction.app.models.PushNotification;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives the FCM messages. Each one is shown as a notification whose tap opens MainActivity
 * with "pushType" (the PushNotification type as a string) and the message's items under their
 * own names (newsIdx, saleInfoIdx, lotIdx, ...), which MainActivity reads to pick the tab.
 */
public class PushMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "push";

    @Override
    public void onNewToken(String token) {
        LiveAuctionArtApplication.getInstance().setRegIdAndDeviceToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        PushNotification push = new PushNotification(remoteMessage);

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(PushNotification.pushType, String.valueOf(push.getType()));
        for (int i = 0; i < PushNotification.ITEM_NUM; i++) {
            if (push.getItem(i) != null) {
                intent.putExtra(push.getItemName(i), push.getItem(i));
            }
        }

        // A request code of its own per message, so an earlier notification keeps its extras.
        int requestCode = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(push.getItem(PushNotification.ITEM_INDEX_TITLE))
                .setContentText(push.getItem(PushNotification.ITEM_INDEX_BODY))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(requestCode, builder.build());
    }
}
