/*
 * Tests the screens and receivers around the daily reminder, plus the terms and web screens. The
 * alarms and notifications getters re-read the shadow services on each access, so every check sees
 * the current state. alarmAt reads the single scheduled alarm and fails if there is none or more
 * than one. The reminder time lives in the NOTI_HOUR and NOTI_MINUTE preferences, from which the
 * time screen and the boot broadcast schedule the alarm.
 */
package com.sydatia.economyterm

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.sydatia.economyterm.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTimePickerDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun alarmAt(): Calendar = Calendar.getInstance().apply { timeInMillis = alarms.single().triggerAtTime }

    @Test
    fun alarmTimeScreenSavesTheTimeAndRegistersTheAlarm() {
        val screen = Robolectric.buildActivity(AlarmTimeSettingActivity::class.java).setup().get()
        // The time picker opens during setup, preset to 8:50 when nothing is saved.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        assertEquals(8, (shadowOf(picker) as ShadowTimePickerDialog).hourOfDay)
        assertEquals(50, (shadowOf(picker) as ShadowTimePickerDialog).minute)
        // Picking 7:05 and confirming stores both values, toasts them padded to two digits,
        // registers the single daily alarm at 07:05 and closes the screen.
        picker.updateTime(7, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(7, prefs.getInt("NOTI_HOUR", 0))
        assertEquals(5, prefs.getInt("NOTI_MINUTE", 0))
        assertEquals("07시 05분 설정", ShadowToast.getTextOfLatestToast())
        assertEquals(7 to 5, alarmAt().get(Calendar.HOUR_OF_DAY) to alarmAt().get(Calendar.MINUTE))
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.single().interval)
        assertTrue(screen.isFinishing)

        // Reopening presets the picker from the saved hour 7; cancelling closes the screen and
        // leaves the saved hour as it was.
        val again = Robolectric.buildActivity(AlarmTimeSettingActivity::class.java).setup().get()
        val reopened = ShadowDialog.getLatestDialog() as TimePickerDialog
        assertEquals(7, (shadowOf(reopened) as ShadowTimePickerDialog).hourOfDay)
        reopened.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(again.isFinishing)
        assertEquals(7, prefs.getInt("NOTI_HOUR", 0))
    }

    @Test
    fun bootRegistersTheSavedTimeRollingPastTimesToTomorrow() {
        // Midnight has already passed when the test runs, so the boot path must move the trigger
        // to tomorrow, which the day-of-year check confirms.
        prefs.edit().putInt("NOTI_HOUR", 0).putInt("NOTI_MINUTE", 0).apply()
        app.sendBroadcast(Intent("android.intent.action.BOOT_COMPLETED"))
        // Idling the main looper delivers the broadcast before the alarm is read.
        ShadowLooper.idleMainLooper()
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), alarmAt().get(Calendar.DAY_OF_YEAR))
        assertEquals(0 to 0, alarmAt().get(Calendar.HOUR_OF_DAY) to alarmAt().get(Calendar.MINUTE))
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.single().interval)
    }

    @Test
    fun alarmPostsTheReminderUnlessTurnedOffAndCountsEachDelivery() {
        // alarmCount is read through the class, not an instance, and may be above zero from
        // earlier deliveries, so the checks are relative to before.
        val before = AlarmReceiver.alarmCount
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java))
        ShadowLooper.idleMainLooper()
        // With no saved opt-out the reminder is posted with the app name as title and opens the
        // splash screen when tapped, and the delivery count is saved under KEY_ALARM_COUNT.
        val posted = notifications.single()
        assertEquals(app.getString(R.string.app_name), posted.extras.getString("android.title"))
        assertEquals(SplashActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
        assertEquals(before + 1, prefs.getInt("KEY_ALARM_COUNT", 0))

        app.getSystemService(NotificationManager::class.java).cancelAll()
        // With IsReceiveDaily false, no notification is posted, yet both the counter and its saved
        // copy still go up.
        prefs.edit().putBoolean("IsReceiveDaily", false).apply()
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java))
        ShadowLooper.idleMainLooper()
        assertTrue(notifications.isEmpty())
        assertEquals(before + 2, AlarmReceiver.alarmCount)
        assertEquals(before + 2, prefs.getInt("KEY_ALARM_COUNT", 0))
    }

    @Test
    fun termsScreenShowsBothTextsWithLineBreaks() {
        val screen = Robolectric.buildActivity(TermsActivity::class.java).setup().get()
        assertEquals("약관 및 정책", screen.findViewById<TextView>(R.id.abs_title).text)
        for (id in listOf(R.id.termstext1, R.id.termstext2)) {
            val text = screen.findViewById<TextView>(id).text.toString()
            // Each text must have its #n# markers turned into real line breaks.
            assertTrue(text.contains("\n") && !text.contains("#n#"))
        }
        screen.findViewById<View>(R.id.layout_left).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun webScreenLoadsItsHomePageAndBackStepsBackThenCloses() {
        val screen = Robolectric.buildActivity(JafeelTimeWebViewActivity::class.java).setup().get()
        val web = shadowOf(screen.findViewById<WebView>(R.id.webView))
        assertEquals("https://webview-home.example/", web.lastLoadedUrl)
        val progress = screen.findViewById<View>(R.id.pb)
        // The client's callbacks are called by hand: page start shows the progress bar and page
        // finish hides it.
        web.webViewClient.onPageStarted(screen.findViewById(R.id.webView), web.lastLoadedUrl, null)
        assertEquals(View.VISIBLE, progress.visibility)
        web.webViewClient.onPageFinished(screen.findViewById(R.id.webView), web.lastLoadedUrl)
        assertEquals(View.GONE, progress.visibility)

        // Back steps through the web history while it can go back, and finishes the screen only
        // when it cannot.
        web.setCanGoBack(true)
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(screen.isFinishing)
        web.setCanGoBack(false)
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
