/*
 * Builds a search screen over a fixed dictionary. onCreate reads every entry from a JSON asset
 * into allItems once, then wires both the keyboard Done action and every text change to
 * filterItems. filterItems lowercases the query and keeps the entries whose title or subTitle
 * contains it, copying them into filteredItems. It then binds a fresh TermListAdapter through
 * showResults. An empty query shows a toast and leaves the last results on screen.
 */
package com.sydatia.economyterm

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.appcompat.app.ActionBar
import app.binding.SearchBinding
import com.sydatia.economyterm.free.R
import com.google.gson.Gson
import java.util.Locale
import app.ui.list.TermListAdapter
import app.model.ContentList
import app.view.AssetReader

/**
 * 용어 검색 화면
 */
class SearchActivity : BaseActivity<SearchBinding>(SearchBinding::inflate) {
    /**
     * Filled once in onCreate and only read afterwards; every search scans it from the start.
     */
    private val allItems: ArrayList<ContentList.ContentEntry> = ArrayList<ContentList.ContentEntry>()
    /**
     * Reused across searches: emptied and refilled by filterItems, then handed to a new adapter
     * each time.
     */
    private val filteredItems: ArrayList<ContentList.ContentEntry> = ArrayList<ContentList.ContentEntry>()

    /**
     * Builds the asset path from the name, so "h_economy" becomes "json/h_economy.json". It reads
     * the file as text, parses it with Gson into a ContentList and returns only its inner list.
     */
    private fun loadDictionary(dicName: String): List<ContentList.ContentEntry> {
        //--------------------------------------------------------------------------
        // JSON 파일을 문자열(String)로 읽어들인다.
        //--------------------------------------------------------------------------
        val filename = "json/$dicName.json"
        val strJson =
            AssetReader.readAsset(filename, this)
        val contentList: ContentList = Gson().fromJson(
            strJson,
            ContentList::class.java
        )

        // 내부 list 항목만 반환을 한다.
        return contentList.list
    }

    // 검색 결과를 표시한다.
    private fun showResults(results: List<ContentList.ContentEntry>) {
        // RecyclerView 를 생성하기 위해서... 프로젝트의 RecyclerView 를 획득한다.
        val rvSearch = binding.rvSearch

        // - RecyclerView 를 수직으로 빌드업한다.
        rvSearch.layoutManager = LinearLayoutManager(this)

        // - 정의한 adapter 를 rv 에 등록한다.
        rvSearch.setAdapter(TermListAdapter(this, results))
    }

    //---------------------------------------------------------
    // 키보드를 숨기고 검색을 수행한다.
    //---------------------------------------------------------
    fun onSearch(v: View) { // Hide Keyboard
        // Hides the soft keyboard using the window token of the view that triggered the search,
        // before filtering runs.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)

        // 검색을 수행한다.
        filterItems()
    }

    // Activity 의 onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //---------------------------------------------------------
        // 상단 툴바 커스터마이징 (뒤로가기만 표시해준다.)
        //---------------------------------------------------------
        setupActionBar()
        // Showing only the custom view replaces the default title and home button, so the custom
        // layout must be set right after.
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.custom_abs)
        val actionbarTitle: TextView = findViewById(R.id.abs_title)
        val backLayout: FrameLayout = findViewById(R.id.layout_left)
        backLayout.setOnClickListener { v: View? ->
            finish()
        }
        actionbarTitle.text = "교과서 속 정치/경제 용어 검색"

        //---------------------------------------------------------
        // JSON 파일에서 모든 목록을 읽어들인다.
        //---------------------------------------------------------
        val results = loadDictionary("h_economy")
        // allItems has to be filled before the listeners below are registered, because any text
        // change immediately scans it.
        allItems.addAll(results)

        // 키보드의 완료 버튼 클릭 시 이벤트와 검색 연동!!!
        binding.etSearch.setOnEditorActionListener { textView: TextView?, actionId: Int, event: KeyEvent? ->
            if (textView!!.id == R.id.et_search) {
                // Only the Done action starts a search; other editor actions fall through with no
                // effect.
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> onSearch(textView)
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        // 텍스트 변화감지 리스너 등록!!!
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int, i1: Int, i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Filters on every keystroke; erasing the last character makes the query empty,
                // which triggers the toast instead.
                filterItems()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // 배너 광고를 표시한다.
        loadBannerAd(
            this,
            binding.adViewContainer,
            "ca-app-pub-0000000000000000/0000000000"
        )
    }

    // 실제로 글자를 받아서 목록을 필터링하는 메소드
    private fun filterItems() {
        // Both the query and each entry are lowercased with the same default locale, so a query of
        // "Gdp" matches a title containing "GDP".
        val searchKeyword =
            binding.etSearch.text.toString().lowercase(Locale.getDefault())
        if (searchKeyword.isEmpty() == true) {
            showToast(this, "검색어를 입력해 주세요!")
        } else {
            // Cleared first so results from the previous query don't pile up with the new ones.
            if (filteredItems.size != 0) {
                filteredItems.clear()
            }

            // 해당의 글자만 매칭이 되는지 검색한다.
            var keyword: String
            var foundItems: MutableList<ContentList.ContentEntry> =
                ArrayList<ContentList.ContentEntry>()
            for (i in allItems.indices) {
                val item: ContentList.ContentEntry = allItems.get(i)

                val tempTitle: String = item.title.lowercase(Locale.getDefault())
                var foundTitle: Boolean = tempTitle.contains(searchKeyword)

                keyword = item.subTitle

                val tempKeyword =
                    keyword.lowercase(Locale.getDefault())
                val foundKeyword: Boolean = tempKeyword.contains(searchKeyword)
                // An entry matches if either its title or its subTitle contains the query.
                foundTitle = foundTitle or foundKeyword
                if (foundTitle) { // 둘 중에 하나라도 포함된 경우~
                    foundItems.add(item)
                }
            }
            // Adds a new ContentEntry built from each match's fields rather than the matched
            // object itself.
            for (item in foundItems) {
                filteredItems.add(
                    ContentList.ContentEntry(
                        item.no, item.index, item.title, item.subTitle, item.contents, item.isImg, item.imgEx
                    )
                )
            }

            // 필터링 된 결과를 표시한다.
            showResults(filteredItems)
        }
    }
}
