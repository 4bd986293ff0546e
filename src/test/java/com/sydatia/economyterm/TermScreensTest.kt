/*
 * Drives the app's term screens under Robolectric and checks what they show and where their taps
 * lead. Term data comes from the bundled economy JSON asset, the same data the screens display.
 * Rows are read from each RecyclerView after a forced layout. Favourites go through a Realm store
 * backed by a file, so the tests call Realm.init before reading back what an activity wrote. Ads
 * never fill, so each ad row shows the app's placeholder.
 */
package com.sydatia.economyterm

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ContentList.ContentEntry
import app.model.ContentRecord
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sydatia.economyterm.free.R
import io.realm.Realm
import io.realm.RealmConfiguration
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TermScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Parses the asset's "list" array into entries once per test instance; the expected titles and
     * contents below are taken from it.
     */
    private val terms: List<ContentEntry> = Gson().fromJson(
        app.assets.open("json/h_economy.json").reader().readText(), JsonObject::class.java)
        .getAsJsonArray("list").map { Gson().fromJson(it, ContentEntry::class.java) }

    /**
     * single throws unless exactly one entry has the title, so a renamed or duplicated term fails
     * the test here.
     */
    private fun term(title: String) = terms.single { it.title == title }

    private fun rows(list: RecyclerView): List<View> {
        // Without a window nothing lays the list out, so it is measured and laid out by hand; the
        // 20000-pixel height lets every row of these small lists attach as a child.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * The extra keys must match, character for character, the ones the list activity reads.
     */
    private fun termList(index: String, list: List<ContentEntry>) = Robolectric.buildActivity(DictionaryListActivity::class.java,
        Intent(app, DictionaryListActivity::class.java).putExtra("INTNET_KEY_INDEX", index).putExtra("INTNET_KEY_DICTIONARY", ArrayList(list))).setup().get()

    private fun detail(entry: ContentEntry) = Robolectric.buildActivity(DictionaryDetailActivity::class.java,
        Intent(app, DictionaryDetailActivity::class.java).putExtra("KEY_INTENT_TERM", entry)).setup().get()

    /**
     * Both the activity and this helper open the same file-backed store; an unreadable file is
     * deleted rather than failing.
     */
    private fun store() = Realm.getInstance(RealmConfiguration.Builder().allowWritesOnUiThread(true).deleteRealmIfMigrationNeeded().build())

    @Test
    fun termListIsSortedWithAnAdSlotAfterEveryFiveTerms() {
        // The syllable range covers only syllables whose initial is the plain first consonant.
        // Shuffling makes the order on screen come from the activity's own sort.
        val giyeok = terms.filter { it.title.first() in '가'..'깋' }.shuffled()
        val screen = termList("ㄱ", giyeok)
        assertEquals("ㄱ", screen.findViewById<TextView>(R.id.abs_title).text)
        val rows = rows(screen.findViewById(R.id.rv_term))
        // One extra row is the ad slot after the fifth term.
        assertEquals(giyeok.size + 1, rows.size)
        // The ad load fails at once, so the slot shows the placeholder headline.
        assertEquals("No AD", text(rows[5], R.id.ad_headline))
        assertTrue(screen.findViewById<ViewGroup>(R.id.ad_view_container).getChildAt(0) is AdView)
        val titles = rows.filterIndexed { i, _ -> i != 5 }.map { text(it, R.id.title) }
        // Sorting goes by title only; the subtitle in brackets does not decide the order.
        assertEquals(giyeok.map { it.title + "(" + it.subTitle + ")" }.sortedBy { it.substringBefore('(') }, titles)

        rows[0].performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(DictionaryDetailActivity::class.java.name, opened.component!!.className)
        screen.findViewById<View>(R.id.layout_left).performClick()
        // The back area finishes the activity.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun adSlotsFallAtEverySixthRow() {
        // A slot is any row that has an ad headline view.
        fun slots(count: Int) = (rows(termList("x", terms.take(count)).findViewById(R.id.rv_term)))
            .withIndex().filter { it.value.findViewById<View>(R.id.ad_headline) != null }.map { it.index }
        // Twelve terms give fourteen rows, with slots at 5 and 11, after the fifth and the tenth
        // term.
        assertEquals(listOf(5, 11), slots(12))
        assertEquals(emptyList<Int>(), slots(4))
        // Five terms still get a slot, added as the last row.
        assertEquals(listOf(5), slots(5))
    }

    @Test
    fun detailShowsTheTermAndTheStarTogglesTheFavourite() {
        val lorenz = term("로렌츠 곡선")
        var screen = detail(lorenz)
        // The title reads as title(subtitle) followed by " : ".
        assertEquals("로렌츠 곡선(Lorenz Curve) : ", screen.findViewById<TextView>(R.id.tv_title).text)
        assertEquals(lorenz.contents, screen.findViewById<TextView>(R.id.tv_contents).text)
        val picture = screen.findViewById<ImageView>(R.id.img_contents)
        assertEquals(View.VISIBLE, picture.visibility)
        assertEquals(R.drawable.img_eco_011, shadowOf(picture.drawable).createdFromResId)
        assertEquals(lorenz.imgEx, screen.findViewById<TextView>(R.id.tv_img_ex).text)
        // A term without a picture hides the image view.
        assertEquals(View.GONE, detail(term("환율")).findViewById<View>(R.id.img_contents).visibility)

        screen.findViewById<View>(R.id.btn_acb_right).performClick()
        assertEquals("즐겨찾기에 저장되었습니다!", ShadowToast.getTextOfLatestToast())
        // init empties the cached stores, so the next store() reads the file the activity just
        // wrote.
        Realm.init(app)
        assertEquals(listOf("로렌츠 곡선"), store().where(ContentRecord::class.java).findAll().map { it.title })

        // A fresh screen reads the saved favourite and starts with the star selected.
        screen = detail(lorenz)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.select).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.unSelect).visibility)
        screen.findViewById<View>(R.id.btn_acb_right).performClick()
        assertEquals("즐겨찾기가 취소되었습니다!", ShadowToast.getTextOfLatestToast())
        Realm.init(app)
        assertEquals(0, store().where(ContentRecord::class.java).findAll().size)
    }

    @Test
    fun favouritesAreGroupedByInitialAndOpenTheirTerms() {
        // With nothing saved, the favourites screen only shows the empty-list toast.
        Robolectric.buildActivity(FavoriteActivity::class.java).setup()
        assertEquals("즐겨찾기에 저장한 '정치/경제 용어'가 없습니다!", ShadowToast.getTextOfLatestToast())

        for (title in listOf("쌍무계약", "수요의 법칙", "FTA", "환율")) detail(term(title)).findViewById<View>(R.id.btn_acb_right).performClick()
        // Adds two made-up records: one with an empty title and one whose title starts with a
        // symbol.
        store().executeTransaction { realm ->
            realm.createObject(ContentRecord::class.java).apply { no = 99; index = "eco"; title = ""; subTitle = ""; contents = ""; imgEx = "" }
            realm.createObject(ContentRecord::class.java).apply { no = 98; index = "eco"; title = "\uFF05"; subTitle = ""; contents = ""; imgEx = "" }
        }
        // Makes the new screen read the file again, so the records written above are loaded.
        Realm.init(app)
        val screen = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val rows = rows(screen.findViewById(R.id.rv_favorite))
        val counts = rows.associate { text(it, R.id.tv_index) to text(it, R.id.tv_num) }
        // One row per initial group, fifteen in all, including groups with a count of zero.
        assertEquals(15, counts.size)
        // Two "ㅅ" terms, one "ㅎ" term, and two in "ect": FTA and one of the made-up records, so
        // the other made-up record adds nothing to any count.
        assertEquals(mapOf("ㅅ" to "2", "ㅎ" to "1", "ect" to "2"), counts.filterValues { it != "0" })

        rows.single { text(it, R.id.tv_index) == "ㅅ" }.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(DictionaryListActivity::class.java.name, opened.component!!.className)
        rows.single { text(it, R.id.tv_index) == "ㄱ" }.performClick()
        // A group with no terms opens nothing and shows a toast instead.
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals("'ㄱ' 으로 시작하는 '정치/경제 용어'가 없습니다.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun searchMatchesTitleOrSubtitleIgnoringCase() {
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val field = screen.findViewById<EditText>(R.id.et_search)
        val results = screen.findViewById<RecyclerView>(R.id.rv_search)
        // Typing alone filters the results; no key press is needed.
        field.setText("gdp")
        assertEquals(listOf("국내총생산(GDP)"), rows(results).map { text(it, R.id.title) })
        field.setText("곡선")
        // The match is on a substring of the title, and the results come in title order.
        assertEquals(listOf("로렌츠 곡선(Lorenz Curve)", "필립스 곡선(Phillips Curve)"), rows(results).map { text(it, R.id.title) })
        field.setText("자유무역")
        // This query matches only the subtitle.
        assertEquals(listOf("FTA(자유무역협정)"), rows(results).map { text(it, R.id.title) })

        field.setText("")
        // Clearing the field shows a prompt to enter a word.
        assertEquals("검색어를 입력해 주세요!", ShadowToast.getTextOfLatestToast())
        field.setText("inflation")
        val imm = app.getSystemService(InputMethodManager::class.java)
        val keyboard = shadowOf(imm)
        imm.showSoftInput(field, 0)
        // The Done action hides the keyboard shown just before.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertFalse(keyboard.isSoftInputVisible)
        assertEquals(listOf("인플레이션(Inflation)"), rows(results).map { text(it, R.id.title) })
        imm.showSoftInput(field, 0)
        // The search icon also hides the keyboard and keeps the single result.
        screen.findViewById<View>(R.id.layout_ic_search).performClick()
        assertFalse(keyboard.isSoftInputVisible)
        assertEquals(1, results.adapter!!.itemCount)

        rows(results)[0].performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(DictionaryDetailActivity::class.java.name, opened.component!!.className)
        // The detail screen gets the tapped entry itself as a serializable extra.
        assertEquals("인플레이션", (opened.getSerializableExtra("KEY_INTENT_TERM", ContentEntry::class.java))!!.title)
    }
}
