/*
 * Receives push messages and turns those with a notification body into a notification that opens
 * MainActivity with the message's "link" data value. onMessageReceived filters the messages and
 * calls showNotification. showNotification builds the pending intent, makes sure the channel
 * exists and posts the notification. onNewToken logs each refreshed token and passes it to
 * sendTokenToServer.
 */
package com.jalterex.sazae.ishq.urdu.novel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Worker whose doWork returns success at once, so a scheduled run completes immediately.
     */
    public static class MyWorker extends Worker {

        public MyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
            super(context, workerParams);
        }

        @NonNull
        @Override
        public ListenableWorker.Result doWork() {
            // Do nothing
            return ListenableWorker.Result.success();
        }
    }

    private void showNotification(String messageBody, String link, String messageTitle) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity. MainActivity.onCreate
        // reads and opens the "link" extra, and a null link makes it fall back to the more-apps
        // link.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("link", link);
        PendingIntent pendingIntent;
        // On API 31 and later a mutability flag must be given. Request code 0 with
        // FLAG_UPDATE_CURRENT reuses one pending intent, so a newer message's link replaces the
        // extra in an older notification's intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);
        String channelId = "fcm_default_channel";
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(messageTitle)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setStyle(new NotificationCompat.BigTextStyle())
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id of 0 means each new notification replaces the one still showing rather than
        // stacking.
        int notificationId = 0;
        // Channels exist only on API 26 and later and must be created before posting there;
        // creating an existing channel id again does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Only messages with a notification body produce a notification; data-only messages just
        // get their sender logged. While the app is in the background, the system usually shows
        // notification messages itself without calling this method.
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
            String link = remoteMessage.getData().get("link");
            showNotification(remoteMessage.getNotification().getBody(), link,  remoteMessage.getNotification().getTitle());
        }

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        sendTokenToServer(token);
    }

    private void sendTokenToServer(String token) {
        return;
    }


}
