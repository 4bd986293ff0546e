/*
 * Application subclass that stores itself as a static instance and initializes Realm and Mobile
 * Ads at startup. It also creates the daily notification channel once per install. It owns a
 * single loading dialog shared across activities: showLoading creates and shows it only when none
 * is on screen and starts its frame animation, and dismissLoading hides it. requireInstance throws
 * until onCreate has run.
 */
package com.sydatia.economyterm

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDialog
import androidx.preference.PreferenceManager

import com.sydatia.economyterm.free.R
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus

import io.realm.Realm

class BaseApplication : Application() {
    companion object {
        private var instance: BaseApplication? = null

        /**
         * Throws UninitializedPropertyAccessException if read before onCreate has assigned
         * instance.
         */
        val requireInstance: BaseApplication
            get() = instance ?: throw UninitializedPropertyAccessException("lateinit property baseApplication has not been initialized")

        private fun onInitComplete(it: InitializationStatus) {
        }

        private fun startFrameAnimation(frameAnimation: AnimationDrawable) {
            frameAnimation.start()
        }
    }

    private var loadingDialog: AppCompatDialog? = null

    fun dismissLoading() {
        loadingDialog?.let { dlg ->
            if (dlg.isShowing) {
                dlg.dismiss()
            }
        }
    }

    fun showLoading(activity: Activity?) {
        if (activity == null || activity.isFinishing) {
            return
        }

        // Reuses a dialog that is already showing, so repeated calls don't stack dialogs; a
        // dismissed dialog is replaced by a new one bound to the given activity.
        if (loadingDialog == null || !loadingDialog!!.isShowing) {
            loadingDialog = AppCompatDialog(activity).apply {
                // Back and outside touches can't close it, so dismissLoading is the only way it
                // goes away.
                setCancelable(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setContentView(R.layout.progress_loading)
                show()
            }
        }
        val view = loadingDialog?.findViewById<ImageView>(R.id.iv_frame_loading)
        // The cast needs iv_frame_loading to exist in progress_loading with an AnimationDrawable
        // background; otherwise it throws here.
        val drawable = view?.background as AnimationDrawable
        // Posting defers start until the view is attached to the dialog's window.
        view!!.post { startFrameAnimation(drawable) }
    }

    override fun onCreate() {
        super.onCreate()

        instance = this

        // Must run before any Realm.getInstance call, such as the one in DictionaryDetailActivity.
        Realm.init(this)

        // The stored "isCreateDailyChanner" flag limits channel creation to the first launch on
        // Android O and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && !PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isCreateDailyChanner", false)
        ) {
            //오레오 버전에서는 반드시 채널을 생성해야 한다
            val channelName : String = "Alarm"
            // The id comes from R.string.daliy_noti_id, the same resource AlarmReceiver posts to;
            // if the two differ, notifications on O and above are not shown.
            val channel = NotificationChannel(
                getString(R.string.daliy_noti_id),
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "Receive notification about our service's notice"
            channel.lightColor = Color.BLUE
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

            val notificationManager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

            // The flag is written only after createNotificationChannel returns, so a failure there
            // leaves it unset for the next launch to retry.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("isCreateDailyChanner", true).apply()
        }

        // Initialization runs asynchronously, and onInitComplete ignores the returned status.
        MobileAds.initialize(this) { onInitComplete(it) }
    }
}
