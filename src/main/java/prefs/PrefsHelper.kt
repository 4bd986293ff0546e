package prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

/**
 * Hands out the app's default shared preferences, which AlarmReceiver and BaseApplication read too.
 */
object PrefsHelper {
    @JvmStatic
    operator fun get(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
