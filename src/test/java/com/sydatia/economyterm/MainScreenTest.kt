/*
 * Exercises the main screen through its views: the index list and what each row opens, the
 * double-back exit, the drawer header built from saved bests, the scroll-driven search button, the
 * daily-alarm switch and the drawer menu actions. Each test starts a fresh MainActivity with
 * start(), which runs it up to resumed. The next started intent is read from the activity's
 * shadow. Dialog-based actions are confirmed by clicking the positive button of the latest
 * AlertDialog and idling the main looper before the intent is read. Settings live in the default
 * shared preferences, the same ones the app reads.
 */
package com.sydatia.economyterm

import android.Manifest
import android.app.AlarmManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ContentList
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.sydatia.economyterm.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    private fun start(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * Rows exist as children only after a measure and layout pass; the tall 4000-pixel box gives
     * childCount room for the rows the tests click.
     */
    private fun rowViews(main: MainActivity): List<View> {
        val rows = main.findViewById<RecyclerView>(R.id.rv_index)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        return (0 until rows.childCount).map { rows.getChildAt(it) }
    }

    private fun menu(main: MainActivity) = main.findViewById<NavigationView>(R.id.navigationView).menu

    /**
     * Each call takes one intent off the shadow's queue and gives null when none is left, so two
     * calls in a row see different intents.
     */
    private fun nextStarted(main: MainActivity): Intent? = shadowOf(main).nextStartedActivity

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @Test
    fun indexRowsOpenTheirTermsAndAnEmptyRowToasts() {
        val main = start().get()
        val rows = rowViews(main)
        val labels = rows.map { it.findViewById<TextView>(R.id.tv_index).text.toString() }
        assertEquals(listOf("ㄱ", "ㄴ", "ㄷ", "ㄹ", "ㅁ", "ㅂ", "ㅅ", "ㅇ", "ㅈ", "ㅊ", "ㅋ", "ㅌ", "ㅍ", "ㅎ", "ect"), labels)

        // A row click passes its label and that letter's term list as extras; the extra keys are
        // spelled exactly as the app writes them.
        rows[labels.indexOf("ㅅ")].performClick()
        val intent = nextStarted(main)!!
        assertEquals(DictionaryListActivity::class.java.name, intent.component!!.className)
        assertEquals("ㅅ", intent.getStringExtra("INTNET_KEY_INDEX"))
        // The ㅅ list holds 3 entries, one of them starting with the doubled ㅆ, so terms with the
        // doubled consonant are grouped under the plain one.
        val siot = intent.getSerializableExtra("INTNET_KEY_DICTIONARY") as List<ContentList.ContentEntry>
        assertTrue("doubled initial ㅆ merges into ㅅ", siot.any { it.title == "쌍무계약" })
        assertEquals(3, siot.size)

        // The last row, labelled ect, collects terms whose first letter is none of the 14
        // consonant rows; here it holds only FTA.
        rows[labels.indexOf("ect")].performClick()
        val other = nextStarted(main)!!.getSerializableExtra("INTNET_KEY_DICTIONARY") as List<ContentList.ContentEntry>
        assertEquals(listOf("FTA"), other.map { it.title })

        // A letter with no terms starts nothing and instead shows a toast naming that letter.
        rows[labels.indexOf("ㅋ")].performClick()
        assertNull(nextStarted(main))
        assertEquals("'ㅋ' 으로 시작하는 '정치/경제 용어'가 없습니다.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backTwiceWithinTwoSecondsLeaves() {
        val main = start().get()
        // The first back only warns with a toast; a second back right after it finishes the
        // screen.
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals("'뒤로'버튼을 한번 더 누르시면 종료됩니다.", ShadowToast.getTextOfLatestToast())
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun drawerHeaderShowsLevelAndBests() {
        // Bests are written before start so the header is built from them; a best of 60 correct
        // answers maps to the fourth level image and its title.
        prefs.edit().putInt("KEY_BEST_CORRECT", 60).putInt("KEY_BEST_SCORE", 340).putInt("KEY_BEST_SERIES_CORRECT", 7).apply()
        val controller = start()
        val header = { controller.get().findViewById<NavigationView>(R.id.navigationView).getHeaderView(0) }
        assertEquals("Lv 과장", header().findViewById<TextView>(R.id.tv_lv).text)
        assertEquals("340", header().findViewById<TextView>(R.id.tv_best_score).text)
        assertEquals("7회", header().findViewById<TextView>(R.id.tv_correct_series).text)
        assertEquals(R.drawable.img_lv_04, shadowOf(header().findViewById<android.widget.ImageView>(R.id.img_lv).drawable).createdFromResId)

        // The pairs straddle two level boundaries: 20 still gets the lowest title and 21 the next,
        // and 140 still gets the title below the top while 141 gets the top one, so each upper
        // bound is inclusive.
        for ((best, level) in listOf(20 to "Lv 사원", 21 to "Lv 대리", 140 to "Lv 사장", 141 to "Lv CEO")) {
            prefs.edit().putInt("KEY_BEST_CORRECT", best).apply()
            // pause then resume must refresh the header from preferences without adding a second
            // header view.
            controller.pause().resume()
            assertEquals(1, controller.get().findViewById<NavigationView>(R.id.navigationView).headerCount)
            assertEquals(level, header().findViewById<TextView>(R.id.tv_lv).text)
        }
    }

    @Test
    fun searchButtonHidesOnScrollDownShowsOnScrollUpAndOpensSearch() {
        val main = start().get()
        val fab = main.findViewById<FloatingActionButton>(R.id.fab_search)
        val rows = main.findViewById<RecyclerView>(R.id.rv_index)
        // Scrolling down 200 pixels hides the button and scrolling back up 100 shows it; the
        // looper is idled after each scroll so that any posted visibility change has run before
        // the check.
        rows.scrollBy(0, 200)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, fab.visibility)
        rows.scrollBy(0, -100)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, fab.visibility)
        fab.performClick()
        assertEquals(SearchActivity::class.java.name, nextStarted(main)!!.component!!.className)
    }

    @Test
    fun dailyAlarmSwitchStoresChoiceAndBellFollows() {
        val main = start().get()
        val item = menu(main).findItem(R.id.daliy_alarm)
        val switch = item.actionView!!.findViewById<SwitchCompat>(R.id.dailyAlarmSwitch)
        // The runtime starts without the notification permission, and the switch reads as off in
        // that state.
        assertFalse("off without the notification permission", switch.isChecked)

        // Turning the switch on without the permission requests exactly POST_NOTIFICATIONS, yet
        // still stores the choice and swaps in the ringing-bell icon at once.
        switch.isChecked = true
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        assertTrue(prefs.getBoolean("IsReceiveDaily", false))
        assertEquals(R.drawable.ic_turn_on_bell, shadowOf(item.icon).createdFromResId)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        switch.isChecked = false
        // Reading with a default of true shows that the key was written as false, not left absent.
        assertFalse(prefs.getBoolean("IsReceiveDaily", true))
        assertEquals(R.drawable.ic_turn_off_bell, shadowOf(item.icon).createdFromResId)
    }

    @Test
    fun startRegistersTheDailyAlarmAtTheSavedTime() {
        start()
        // Starting the main screen alone registers exactly one alarm, repeating daily and waking
        // the device.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // With no time saved the trigger falls at 08:50 within the next 24 hours, so when today's
        // 08:50 has passed it lands tomorrow.
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(50, at.get(Calendar.MINUTE))
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        assertTrue(alarm.triggerAtTime <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY)
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
    }

    @Test
    fun notificationSettingsItemOpensTheAppSettingsPage() {
        val main = start().get()
        assertTrue(menu(main).findItem(R.id.alarm_setting).isVisible)
        // The settings item first shows a confirm dialog, and only its positive button opens the
        // app's details page with a package: URI.
        menu(main).performIdentifierAction(R.id.alarm_setting, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val intent = nextStarted(main)!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals(Uri.parse("package:" + app.packageName), intent.data)
    }

    @Test
    fun drawerItemsOpenTheirScreens() {
        val main = start().get()
        // These four items start their screens at once, with no dialog in between.
        for ((id, screen) in listOf(R.id.favorite to FavoriteActivity::class, R.id.time_setting to AlarmTimeSettingActivity::class,
                R.id.terms to TermsActivity::class, R.id.jafeeltime to JafeelTimeWebViewActivity::class)) {
            menu(main).performIdentifierAction(id, 0)
            assertEquals(screen.java.name, nextStarted(main)!!.component!!.className)
        }

        // The report item starts a mail intent of type message/rfc822 with the fixed subject.
        menu(main).performIdentifierAction(R.id.email, 0)
        val email = nextStarted(main)!!
        assertEquals("message/rfc822", email.type)
        assertEquals("<'교과서 속 정치/경제 용어' 오류 신고>", email.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun storeDialogsOpenTheStoreOrItsWebPage() {
        val main = start().get()
        menu(main).performIdentifierAction(R.id.paid, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(Uri.parse("market://details?id=com.example.economyterm.paid"), nextStarted(main)!!.data)

        // For the recommended app the test registers a handler for the web store URL and turns on
        // activity checking, so starting an intent succeeds only if something can handle it; the
        // web URL is the expected data.
        val web = Uri.parse("https://play.google.com/store/apps/details?id=com.example.historyterm.free")
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, web),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        shadowOf(app).checkActivities(true)
        menu(main).performIdentifierAction(R.id.rmd02, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(web, nextStarted(main)!!.data)
    }

    @Test
    fun shareGoesToKakaoTalkOrAsksToInstallIt() {
        val main = start().get()
        menu(main).performIdentifierAction(R.id.share, 0)
        assertNull(nextStarted(main))
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("카카오톡 설치가 필요합니다.", ask.findViewById<TextView>(android.R.id.message)!!.text)
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(Uri.parse("market://details?id=com.kakao.talk"), nextStarted(main)!!.data)

        // A launcher entry for the package makes it look installed; share then starts a chooser
        // wrapping an intent aimed at that package, whose text ends with this app's id.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.kakao.talk")
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.kakao.talk"; name = "Main" } })
        menu(main).performIdentifierAction(R.id.share, 0)
        val chooser = nextStarted(main)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("com.kakao.talk", send.`package`)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + app.packageName))
    }
}
