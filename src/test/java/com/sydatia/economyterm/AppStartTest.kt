/*
 * Drives a cold start: it builds the splash screen from the package's launch intent and checks
 * that back is ignored. After one second of main-looper time it checks that the splash has started
 * the main screen and is finishing. It then builds the main screen from that same intent and
 * checks the index list, the saved channel flag and the single notification channel.
 */
package com.sydatia.economyterm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.sydatia.economyterm.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /** Starts the app as a launcher does and prints the main index it reaches. */
    @Test
    fun launcherOpensSplashThenMainIndex() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        splash.onBackPressedDispatcher.onBackPressed()
        assertTrue("back is ignored on the splash", !splash.isFinishing)

        // The splash hands off only after main-looper time passes, so the clock is moved 1000 ms
        // before the next started intent is read.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val rows = main.findViewById<RecyclerView>(R.id.rv_index)
        // Row views exist only after a measure and layout pass, so childCount counts the rows laid
        // out in the 1080x4000 box, while itemCount below counts the adapter's whole list.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        val screen = (0 until rows.childCount).map {
            val row = rows.getChildAt(it)
            row.findViewById<TextView>(R.id.tv_index).text.toString() + " " + row.findViewById<TextView>(R.id.tv_num).text
        }
        println("Main index:\n" + screen.joinToString("\n"))
        assertEquals(15, rows.adapter!!.itemCount)
        assertEquals("ㄱ 7", screen[0])
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isCreateDailyChanner", false))
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels
        // Comparing with a one-element list means an extra channel fails the test as surely as a
        // missing one.
        assertEquals(listOf(app.getString(R.string.daliy_noti_id)), channels.map { it.id })
    }
}
