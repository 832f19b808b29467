/*
 * Receives Firebase Cloud Messaging messages, shows each one that has a notification payload as a
 * system notification that opens AppActivity, and stores refreshed device tokens. A message's data
 * map supplies an optional deep link ("link") and picture URL ("image"), and the notification
 * payload supplies the title and body. Both methods write to the "KG_PERFERENCES" shared
 * preferences.
 */
package com.ralvovio.istartarabic.utils.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import logging.DebugLog
import java.io.IOException
import java.net.URL
import java.util.Random

class IsaFirebaseMessagingService  : FirebaseMessagingService(){

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("MyFirebaseMsgService", "data: " + remoteMessage.data)

        val intent = Intent(this, AppActivity::class.java)
        val pref = applicationContext.getSharedPreferences("KG_PERFERENCES", Context.MODE_PRIVATE)
        // This is set before the payload check, so data-only messages still set the flag; commit
        // writes synchronously.
        pref.edit().putBoolean("IS_FROM_NOTIFICATION", true).commit()
        val data = remoteMessage.data
        var deepLink = data.getOrDefault("link", null)
        // With a link, the URI becomes the intent's data; without one, AppActivity opens with no
        // data.
        if(!deepLink.isNullOrEmpty()){
            intent.data = Uri.parse(deepLink)
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE keeps the intent as built here, and FLAG_ONE_SHOT lets it be sent only
        // once.
        val pendingIntent = PendingIntent.getActivity(
                this,
                0 /* Request code */,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )



        // Messages with no notification payload end here and show nothing.
        var payload = remoteMessage.notification ?: return

        payload = remoteMessage.notification ?: return



        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val statusBarBody = payload.body
        val notificationBuilder =
                NotificationCompat.Builder(applicationContext, getString(R.string.default_notification_channel_id))
        notificationBuilder
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(payload.title)
                .setContentText(statusBarBody)

        val bigText =
                androidx.core.app.NotificationCompat.BigTextStyle()
        bigText.bigText(statusBarBody)
        notificationBuilder.setStyle(bigText)
        notificationBuilder.setSound(defaultSoundUri)

        // FCM delivery priority (RemoteMessage.PRIORITY_*) is mapped to a notification priority
        notificationBuilder.priority = if (remoteMessage.priority == RemoteMessage.PRIORITY_HIGH) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_DEFAULT
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setAutoCancel(true)

        var bitmap :Bitmap?= null
        var url = remoteMessage.data.getOrDefault("image", null)
        // Any IOException while opening or reading the image URL leaves bitmap null, and the
        // notification is built without a picture.
        try {
            var newUrl = url?: ""
            bitmap = URL(newUrl).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            // no image available, the notification is shown without it
        }

        // A fetched picture replaces the big-text style set above, so the body is then not shown
        // expanded.
        if(bitmap != null){
            notificationBuilder.setLargeIcon(bitmap)
            notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))

        }

        val notification = notificationBuilder.build()

        val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not fail; it only updates that
            // channel's name.
            val channel: NotificationChannel = NotificationChannel(getString(R.string.default_notification_channel_id), getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // nextInt(1001) yields 0 to 1000, so ids run from 4000 to 5000; for example, a draw of 237
        // gives 4237.
        val notificationId = 4000 + Random().nextInt(1001)
        notificationManager.notify(notificationId /* ID of notification */, notification)

    }

    override fun onNewToken(token: String) {
        Log.d("MyFirebaseMsgService", "Refreshed token")
        val pref = applicationContext.getSharedPreferences("KG_PERFERENCES", Context.MODE_PRIVATE)
        DebugLog.log(token)
        // Stored under "devToken"; commit blocks until the value is written.
        pref.edit().putString("devToken", token).commit()

    }
}
