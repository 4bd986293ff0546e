/*
 * Handles each firing of the daily alarm. It builds a PendingIntent that opens SplashActivity and
 * posts a notification unless the "IsReceiveDaily" preference is false. It then bumps a
 * process-wide counter and reports it to AdsInitializer. showNotification uses the platform
 * builder with a channel id on Android O and above, and NotificationCompat below that. Both
 * branches post under id 0.
 */
package com.sydatia.economyterm

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.sydatia.economyterm.free.R

import ads.AdsInitializer

class AlarmReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Held only in memory in the companion, so all receivers in the process share it and it
         * restarts at 0 whenever the process is recreated.
         */
        var alarmCount: Int = 0

        private fun advanceAlarm(context : Context) {
            alarmCount = alarmCount + 1

            AdsInitializer.updateCount(context, alarmCount)
        }
    }

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent) {
        var pendingIntent: PendingIntent? = null

        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // used there; older versions get FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, Intent(context, SplashActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, Intent(context, SplashActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
        }

        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Defaults to true, so the notification is shown unless the user has explicitly turned the
        // daily preference off.
        val isReceived : Boolean = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("IsReceiveDaily", true)
        if(isReceived) {
            val title : String = context.getString(R.string.app_name)
            showNotification(context, title, "공부의 시작은 용어 정리부터 교과서 속 정치/경제 용어", pendingIntent!!)
        }

        // Runs on every alarm, so the counter advances even when the notification was suppressed
        // by the preference.
        advanceAlarm(context)
    }

    fun showNotification(context: Context, title: String, body: String, pendingIntent: PendingIntent) {
        val color : Int = ContextCompat.getColor(context, R.color.colorAccent)

        // On O and above a notification needs a channel id; this id must match the channel created
        // in BaseApplication.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel : String = context.getString(R.string.daliy_noti_id)

            val builder : Notification.Builder = Notification.Builder(context, notificationChannel)
                .setContentTitle(title)
                .setContentText(body)
                .setColor(color)
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

            val manager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The fixed id 0 means a new alarm replaces an unread earlier notification instead of
            // stacking a second one.
            manager?.notify(0, builder.build())
        }
        else {
            // Below O there are no channels, so PRIORITY_MAX on the builder is what sets how
            // prominently the notification appears.
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(context)
                .setColor(color)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)

            val manager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager?.notify(0, builder.build())
        }
    }
}
