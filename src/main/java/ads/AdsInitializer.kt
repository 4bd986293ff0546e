package ads

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.MobileAds

import prefs.PrefsHelper

/**
 * Starts the ads SDK and keeps the count of daily-alarm deliveries.
 */
object AdsInitializer {
    fun initialize(activity: Activity) {
        MobileAds.initialize(activity) {}
    }

    fun updateCount(context: Context, count: Int) {
        PrefsHelper[context].edit().putInt("KEY_ALARM_COUNT", count).apply()
    }
}
