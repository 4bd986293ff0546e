/*
 * Checks the shared helpers behind the screens: the application-wide loading dialog,
 * MessageDialog's builder, SparseArrayMap's ordered storage, DisplaySize's window size and
 * RewardedAdLoader's load and error handling. When a window is needed, a test builds a bare
 * resumed AppCompatActivity through activity(). The test application is cast to BaseApplication to
 * reach showLoading and dismissLoading. The ad tests use Recorder, which appends loaded or failed
 * in the order callbacks arrive, so an empty list means no callback ran.
 */
package com.sydatia.economyterm

import android.graphics.drawable.AnimationDrawable
import android.util.Size
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ad.reward.RewardedAdCallback
import app.ad.reward.RewardedAdLoader
import app.util.SparseArrayMap
import app.view.DisplaySize
import app.view.MessageDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.sydatia.economyterm.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import request.AdRequestFactory

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private val app = RuntimeEnvironment.getApplication() as BaseApplication
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun loadingDialogIsSharedAndDismissed() {
        val act = activity()
        app.showLoading(act)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<ImageView>(R.id.iv_frame_loading).background is AnimationDrawable)
        // A second showLoading while one is showing must reuse it: after idling, the latest dialog
        // is the same object and only one was ever shown.
        app.showLoading(act)
        ShadowLooper.idleMainLooper()
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        app.dismissLoading()
        assertFalse(dialog.isShowing)
        // After dismissLoading the next call builds a fresh dialog instead of reshowing the
        // dismissed one.
        app.showLoading(act)
        assertTrue("a new dialog after dismiss", ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun loadingIgnoresNullOrFinishingActivity() {
        // A null activity and a finishing one are both ignored without throwing, so no dialog is
        // ever created, and dismissLoading with nothing shown does nothing visible.
        app.showLoading(null)
        val act = activity()
        act.finish()
        app.showLoading(act)
        app.dismissLoading()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun messageDialogShowsTextAndRunsConfirm() {
        var clicked = 0
        val dialog = MessageDialog.Builder(activity()).setMessage("Saved")
            .setPositiveButton(R.string.confirm, View.OnClickListener { clicked++ })
            .setCancelable(false).build()
        dialog.show()
        assertEquals("Saved", dialog.findViewById<TextView>(R.id.dg_msg)!!.text.toString())
        assertEquals(app.getString(R.string.confirm), dialog.findViewById<TextView>(R.id.dg_ok_btn_nm)!!.text.toString())
        val ok = dialog.findViewById<View>(R.id.dg_ok_btn)!!
        assertEquals(View.VISIBLE, ok.visibility)
        ok.performClick()
        assertEquals(1, clicked)
        // With setCancelable(false) back leaves the dialog open, while the cancelable one built
        // below closes on back.
        dialog.onBackPressed()
        assertTrue("not cancelable", dialog.isShowing)

        val cancelable = MessageDialog.Builder(activity()).setMessage("Saved").setCancelable(true).build()
        cancelable.show()
        cancelable.onBackPressed()
        assertFalse(cancelable.isShowing)
    }

    @Test
    fun sparseArrayMapRules() {
        val map = SparseArrayMap()
        // insert then put on key 3 leaves a single entry holding the later value, and toString
        // lists keys ascending whatever the insertion order.
        map.put(5, "b"); map.put(1, "a"); map.insert(3, "x"); map.put(3, "c")
        assertEquals("{1=a, 3=c, 5=b}", map.toString())
        assertEquals(listOf(1, 3, 5), (0 until map.size()).map { map.keyAt(it) })
        assertEquals("c", map.valueAt(1))
        assertEquals("none", map.getOrDefault(4, "none"))
        // indexOfValue compares by identity: an equal string built separately gives -1, while the
        // very object stored under key 1 is found at index 0.
        assertEquals(-1, map.indexOfValue(StringBuilder("a").toString()))
        assertEquals(0, map.indexOfValue(map.get(1)))
        // Both a starting capacity of 0 and the default one must grow: 15 odd keys put in
        // descending order, then 15 even keys ascending, force inserts at the front and in the
        // middle across several reallocations, yet the keys end sorted 1..30 and each maps to
        // itself.
        for (m in listOf(SparseArrayMap(0), SparseArrayMap())) {
            for (k in 29 downTo 1 step 2) m.put(k, k)
            for (k in 2..30 step 2) m.put(k, k)
            assertEquals(30, m.size())
            assertEquals((1..30).toList(), (0 until 30).map { m.keyAt(it) })
            assertEquals((1..30).toList(), (1..30).map { m.get(it) })
        }
        // The clone is independent: adding 9 to the copy and overwriting 1 in the original show up
        // only in the map that was changed.
        val copy = map.clone()
        copy.put(9, "d"); map.put(1, "z")
        assertEquals("{1=a, 3=c, 5=b, 9=d}", copy.toString())
        assertEquals("{1=z, 3=c, 5=b}", map.toString())
        // clear empties the map, and get on a key that is gone returns null instead of throwing.
        map.clear()
        assertEquals("{}", map.toString())
        assertNull(map.get(1))
    }

    @Test
    fun screenSizeIsCurrentWindowBounds() {
        // The expected size comes from the window manager's current bounds, so the check holds for
        // whatever screen the runner emulates.
        val bounds = app.getSystemService(WindowManager::class.java).currentWindowMetrics.bounds
        val size = DisplaySize.INSTANCE.getScreenSize(app)
        assertEquals(Size(bounds.width(), bounds.height()), size)
        assertTrue(size.width > 0 && size.height > 0)
    }

    /**
     * Recorder asserts that a failure carries a non-null error, so a null error fails the test
     * inside the callback.
     */
    private class Recorder : RewardedAdCallback() {
        val events = mutableListOf<String>()
        override fun onAdLoaded(ad: Any?) { events += "loaded" }
        override fun onAdFailedToLoad(error: LoadAdError) { assertNotNull(error); events += "failed" }
    }

    @Test
    fun rewardedAdLoadReportsNoFill() {
        val cb = Recorder()
        // The test name states that this environment serves no ad, so the only callback expected
        // is a single failure.
        RewardedAdLoader(app, "unit", AdRequestFactory { AdRequest.Builder().build() }, cb).run()
        assertEquals(listOf("failed"), cb.events)
    }

    @Test
    fun rewardedAdLoaderCatchesOnlyIllegalState() {
        val cb = Recorder()
        // A factory throwing IllegalStateException must be caught inside run() and logged under
        // the tag Ads with its throwable, and no callback may run.
        RewardedAdLoader(app, "unit", AdRequestFactory { throw IllegalStateException("no init") }, cb).run()
        assertTrue(cb.events.isEmpty())
        assertTrue(ShadowLog.getLogsForTag("Ads").any { it.throwable is IllegalStateException })
        // Any other exception, here IllegalArgumentException, must pass out of run() to the
        // caller, again with no callback.
        val thrown = runCatching {
            RewardedAdLoader(app, "unit", AdRequestFactory { throw IllegalArgumentException("bad") }, cb).run()
        }.exceptionOrNull()
        assertTrue(thrown is IllegalArgumentException)
        assertTrue(cb.events.isEmpty())
    }
}
