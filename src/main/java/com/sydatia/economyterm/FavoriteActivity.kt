package com.sydatia.economyterm

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FavoriteBinding
import com.sydatia.economyterm.free.R
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.Serializable
import app.ui.list.DictionaryIndexAdapter
import app.model.ContentList
import app.model.ContentRecord
import app.model.IndexedNumber

/**
 * 용어 즐겨찾기 목록 화면
 */
class FavoriteActivity : BaseActivity<FavoriteBinding>(FavoriteBinding::inflate), DictionaryIndexAdapter.ItemClickListener {
    /**
     * Opened in onCreate. Each favorite record is copied into a ContentEntry, so the grouped lists
     * below do not hold Realm objects.
     */
    private lateinit var realm: Realm

    /**
     * Holds every favorite in the order the Realm query returns them. The per-initial lists below
     * split it up.
     */
    private val allItems = ArrayList<ContentList.ContentEntry>()
    /**
     * The bucket lists are only ever appended to. groupByInitial must therefore run once per
     * activity instance, or every entry would be counted twice.
     */
    private var giyeokItems = ArrayList<ContentList.ContentEntry>() // 기역(ㄱ) 인덱스
    private var nieunItems = ArrayList<ContentList.ContentEntry>() // 니은(ㄴ) 인덱스
    private var digeutItems = ArrayList<ContentList.ContentEntry>() // 디귿(ㄷ) 인덱스
    private var rieulItems = ArrayList<ContentList.ContentEntry>() // 리을(ㄹ) 인덱스
    private var mieumItems = ArrayList<ContentList.ContentEntry>() // 미음(ㅁ) 인덱스
    private var bieupItems = ArrayList<ContentList.ContentEntry>() // 비읍(ㅂ) 인덱스
    private var siotItems = ArrayList<ContentList.ContentEntry>() // 시옷(ㅅ) 인덱스
    private var ieungItems = ArrayList<ContentList.ContentEntry>() // 이응(ㅇ) 인덱스
    private var jieutItems = ArrayList<ContentList.ContentEntry>() // 지읒(ㅈ) 인덱스
    private var chieutItems = ArrayList<ContentList.ContentEntry>() // 치읓(ㅊ) 인덱스
    private var khieukhItems = ArrayList<ContentList.ContentEntry>() // 키읔(ㅋ) 인덱스
    private var thieuthItems = ArrayList<ContentList.ContentEntry>() // 티읕(ㅌ) 인덱스
    private var phieuphItems = ArrayList<ContentList.ContentEntry>() // 피읖(ㅍ) 인덱스
    private var hieuhItems = ArrayList<ContentList.ContentEntry>() // 히읗(ㅎ) 인덱스
    private var otherItems = ArrayList<ContentList.ContentEntry>() // 기타 특수기호 인덱스

    // 한글 초성을 얻는다. 빈 문자열이면 null, 한글이 아닌 경우는 "ect", 한글인 경우는 "ㄱ,ㄴ,ㄷ" 등
    private fun getInitial(text: String): String? { // 초성 분리
        // Entries follow the Unicode order of initial consonants. The array position is the
        // computed initial index, so the order must not change. The doubled consonants are
        // included so that every index from 0 to 18 has an entry.
        val arrHangul = arrayOf( // 19 initial consonants
            "\u3131",
            "\u3132",
            "\u3134",
            "\u3137",
            "\u3138",
            "\u3139",
            "\u3141",
            "\u3142",
            "\u3143",
            "\u3145",
            "\u3146",
            "\u3147",
            "\u3148",
            "\u3149",
            "\u314a",
            "\u314b",
            "\u314c",
            "\u314d",
            "\u314e"
        )
        val len = text.length
        if (len > 0)
        {
            val uniVal = text[0]
            // Any first character outside 0xAC00..0xD7A3, such as a Latin letter, a digit, a
            // standalone jamo or a full-width symbol, falls through to "ect".
            if (uniVal.code in 0xac00..0xd7a3)
            { // 가 ~ 힣
                val temp = (uniVal.code - 0xAC00)
                val chosung = ((temp - temp % 28) / 28 / 21)
                return arrHangul[chosung]
            }
            return "ect"
        }
        // An empty title yields null, which callers treat as "no index".
        return null
    }

    // 사전목록 화면을 띄운다.
    private fun startDictionaryList(dictionary: List<ContentList.ContentEntry>, index: String) {
        // -> DictionaryListActivity 실행
        val intent = Intent(this, DictionaryListActivity::class.java).apply {
            // These key strings must match the reading side exactly as spelled here.
            putExtra("INTNET_KEY_DICTIONARY", dictionary as Serializable)
            putExtra("INTNET_KEY_INDEX", index)
        }
        startActivity(intent)
    }

    private fun groupByInitial(items: List<ContentList.ContentEntry>) {
        for (i in items.indices) {
            val index = getInitial(items[i].title)
            // Entries with an empty title go into no bucket, not even "ect". The index counts can
            // therefore add up to fewer than the number of favorites.
            if (index == null) continue

            when (index) {
                "\u3131", "\u3132" -> giyeokItems.add(items[i]) // 기역(ㄱ) 인덱스
                "\u3134" -> nieunItems.add(items[i]) // 니은(ㄴ) 인덱스
                "\u3137", "\u3138" -> digeutItems.add(items[i]) // 디귿(ㄷ) 인덱스
                "\u3139" -> rieulItems.add(items[i]) // 리을(ㄹ) 인덱스
                "\u3141" -> mieumItems.add(items[i]) // 미음(ㅁ) 인덱스
                "\u3142", "\u3143" -> bieupItems.add(items[i]) // 비읍(ㅂ) 인덱스
                "\u3145", "\u3146" -> siotItems.add(items[i]) // 시옷(ㅅ) 인덱스
                "\u3147" -> ieungItems.add(items[i]) // 이응(ㅇ) 인덱스
                "\u3148", "\u3149" -> jieutItems.add(items[i]) // 지읒(ㅈ) 인덱스
                "\u314a" -> chieutItems.add(items[i]) // 치읓(ㅊ) 인덱스
                "\u314b" -> khieukhItems.add(items[i]) // 키읔(ㅋ) 인덱스
                "\u314c" -> thieuthItems.add(items[i]) // 티읕(ㅌ) 인덱스
                "\u314d" -> phieuphItems.add(items[i]) // 피읖(ㅍ) 인덱스
                "\u314e" -> hieuhItems.add(items[i]) // 히읗(ㅎ) 인덱스
                else -> otherItems.add(items[i]) // 기타 특수기호 인덱스
            }
        }

        // 추출한 '글자별 인덱스 목록'을 리스트로 만든다.
        val indexedList = ArrayList<IndexedNumber>()
        // All 15 rows are always listed in this fixed order, including rows with a count of 0. The
        // index strings must match the branches in onItemClick.
        indexedList.add(IndexedNumber("\u3131", giyeokItems.size)) // 기역(ㄱ) 인덱스
        indexedList.add(IndexedNumber("\u3134", nieunItems.size)) // 니은(ㄴ) 인덱스
        indexedList.add(IndexedNumber("\u3137", digeutItems.size)) //디귿(ㄷ) 인덱스
        indexedList.add(IndexedNumber("\u3139", rieulItems.size)) // 리을(ㄹ) 인덱스
        indexedList.add(IndexedNumber("\u3141", mieumItems.size)) // 미음(ㅁ) 인덱스
        indexedList.add(IndexedNumber("\u3142", bieupItems.size)) // 비읍(ㅂ) 인덱스
        indexedList.add(IndexedNumber("\u3145", siotItems.size)) // 시옷(ㅅ) 인덱스
        indexedList.add(IndexedNumber("\u3147", ieungItems.size)) // 이응(ㅇ) 인덱스
        indexedList.add(IndexedNumber("\u3148", jieutItems.size)) // 지읒(ㅈ) 인덱스
        indexedList.add(IndexedNumber("\u314a", chieutItems.size)) // 치읓(ㅊ) 인덱스
        indexedList.add(IndexedNumber("\u314b", khieukhItems.size)) // 키읔(ㅋ) 인덱스
        indexedList.add(IndexedNumber("\u314c", thieuthItems.size)) //티읕(ㅌ) 인덱스
        indexedList.add(IndexedNumber("\u314d", phieuphItems.size)) //피읖(ㅍ) 인덱스
        indexedList.add(IndexedNumber("\u314e", hieuhItems.size)) //히읗(ㅎ) 인덱스
        indexedList.add(IndexedNumber("ect", otherItems.size)) // 기타 특수기호 인덱스

        // 한글별 사전 RecyclerView 생성
        val rvFavorite = binding.rvFavorite
        rvFavorite.layoutManager = LinearLayoutManager(this)
        rvFavorite.addItemDecoration(
            DividerItemDecoration(
                this,
                LinearLayoutManager.VERTICAL
            )
        )

        // Adapter 생성 및 등록
        val adapter = DictionaryIndexAdapter(this, indexedList)
        adapter.setListener(this)  // 별도의 touch event listener 를 설정한다.
        rvFavorite.setAdapter(adapter)
    }

    // onItemClick : ItemClickListener 의 콜백
    override fun onItemClick(item: IndexedNumber) {
        // Rows with a count of 0 are still shown. Tapping one shows a toast instead of opening an
        // empty list.
        if (item.num > 0) {
            when (item.index) {
                "\u3131" -> startDictionaryList(giyeokItems, item.index) // 기역(ㄱ) 인덱스
                "\u3134" -> startDictionaryList(nieunItems, item.index) // 니은(ㄴ) 인덱스
                "\u3137" -> startDictionaryList(digeutItems, item.index) //디귿(ㄷ) 인덱스
                "\u3139" -> startDictionaryList(rieulItems, item.index) // 리을(ㄹ) 인덱스
                "\u3141" -> startDictionaryList(mieumItems, item.index) // 미음(ㅁ) 인덱스
                "\u3142" -> startDictionaryList(bieupItems, item.index) // 비읍(ㅂ) 인덱스
                "\u3145" -> startDictionaryList(siotItems, item.index) // 시옷(ㅅ) 인덱스
                "\u3147" -> startDictionaryList(ieungItems, item.index) // 이응(ㅇ) 인덱스
                "\u3148" -> startDictionaryList(jieutItems, item.index) // 지읒(ㅈ) 인덱스
                "\u314a" -> startDictionaryList(chieutItems, item.index) // 치읓(ㅊ) 인덱스
                "\u314b" -> startDictionaryList(khieukhItems, item.index) // 키읔(ㅋ) 인덱스
                "\u314c" -> startDictionaryList(thieuthItems, item.index) //티읕(ㅌ) 인덱스
                "\u314d" -> startDictionaryList(phieuphItems, item.index) //피읖(ㅍ) 인덱스
                "\u314e" -> startDictionaryList(hieuhItems, item.index) //히읗(ㅎ) 인덱스
                "ect" -> startDictionaryList(otherItems, item.index) // 기타 특수기호 인덱스
            }
        } else {
            showToast(this, "'${item.index}' 으로 시작하는 '정치/경제 용어'가 없습니다.")
        }
    }

    // Activity 의 onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //---------------------------------------------------------
        // 상단 툴바 커스터마이징 (뒤로가기만 표시해준다.)
        //---------------------------------------------------------
        setupActionBar()
        // Showing only the custom view hides the default title and home button, so setupActionBar must
        // have set up the action bar first.
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.custom_abs)
        // These ids resolve only because setCustomView has already inflated custom_abs.
        val actionbarTitle: TextView = findViewById(R.id.abs_title)
        val backLayout: FrameLayout = findViewById(R.id.layout_left)
        backLayout.setOnClickListener { v: View? ->
            finish()
        }
        actionbarTitle.text = "용어 즐겨찾기"

        // realm 객체 획득
        realm = Realm.getInstance(RealmConfiguration.Builder().allowWritesOnUiThread(true).deleteRealmIfMigrationNeeded().build())
        val favoriteList = realm.where(ContentRecord::class.java).findAll()
        // With no favorites, groupByInitial never runs and the list gets no adapter.
        if (favoriteList.size > 0) {
            val nCount = favoriteList.size
            for (i in 0 until nCount) {
                // Every nullable field is forced with !!, so a stored record with a null field
                // throws here.
                val favorite = favoriteList[i]!!
                val item = ContentList.ContentEntry(
                    favorite.no!!,
                    favorite.index!!,
                    favorite.title!!,
                    favorite.subTitle!!,
                    favorite.contents!!,
                    favorite.isImg,
                    favorite.imgEx!!
                )
                // i always equals the current size, so this insert is the same as appending.
                allItems.add(i, item)
            }

            // 글자별 인덱스로 그룹를 수행한다.
            groupByInitial(allItems)
        } else { // 즐겨찾기 항목이 없는 경우!
            // 즐겨찾기 항목이 없다고 알린다!
            showToast(this, "즐겨찾기에 저장한 '정치/경제 용어'가 없습니다!")
        }

        // 배너 광고를 표시한다.
        loadBannerAd(
            this,
            binding.adViewContainer,
            "ca-app-pub-0000000000000000/0000000000"
        )
    }
}
