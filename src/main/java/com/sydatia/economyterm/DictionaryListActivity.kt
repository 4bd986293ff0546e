/*
 * Lists the terms of one category received through the intent, sorted by title. Empty placeholder
 * entries are inserted at every sixth position so MixedListAdapter can show native ads there.
 * Native ads are requested in a single batch of three, and each one that arrives is appended to
 * the nativeAds list the adapter also holds. The adapter is refreshed once the loader stops
 * loading, whether the last request succeeded or failed. setupRecyclerView must run before
 * loadNativeAds because the ad callbacks call refreshAds on mAdapter.
 */
package com.sydatia.economyterm

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.list.MixedListAdapter

import com.sydatia.economyterm.BaseActivity

import app.binding.DictionaryListBinding

import app.model.ContentList

import com.sydatia.economyterm.free.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

import java.io.Serializable
import java.util.ArrayList

class DictionaryListActivity : BaseActivity<DictionaryListBinding>(DictionaryListBinding::inflate) {
    lateinit var mAdapter : MixedListAdapter
    lateinit var adLoader: AdLoader

    private var nativeAds: MutableList<NativeAd> = mutableListOf()
    private val adsPerLoad = 3
    private val insertOffset = 5
    /**
     * Six positions per cycle: five terms and then one ad slot; the adapter receives this value so
     * it can map positions.
     */
    private val cycleLength = insertOffset + 1

    // inserts an empty entry at every position reserved for a native ad
    private fun insertAdPlaceholders(list: MutableList<ContentList.ContentEntry>): MutableList<ContentList.ContentEntry> {
        // For example, 12 terms give totalCount 14, with inserts at 5 and 11 and terms at 0–4,
        // 6–10 and 12–13. With 10 terms the second insert lands at index 11, which is the end of
        // the list. Fewer than 5 terms get no placeholder.
        val totalCount = list.size + (list.size / insertOffset)
        for (i in 0 until totalCount) {
            if (i % cycleLength == insertOffset) {
                // Placeholders carry zero and empty values and are added to the caller's list in
                // place, shifting the later terms right.
                list.add(i, ContentList.ContentEntry(0,"","", "","",false, ""))
            }
        }
        return list
    }

    @Suppress("DEPRECATION")
    private fun <T : Serializable> Intent.getSerializableExtraCompat(key: String, clazz: Class<T>): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(key, clazz)
        } else {
            getSerializableExtra(key) as? T
        }
    }

    private fun loadNativeAds() {
        initAds()

        adLoader = AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000002")
            .forNativeAd { nativeAd ->
                // refresh the list once no more ads are being loaded
                nativeAds.add(nativeAd)
                // Refreshing only when isLoading is false means the list is redrawn once after the
                // whole batch rather than once per ad.
                if (!adLoader.isLoading) {
                    refreshAds()
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError : LoadAdError) {
                    // A failure also ends loading, so the ads that did arrive still get shown.
                    if (!adLoader.isLoading) {
                        refreshAds()
                    }
                }
            })
            .build()

        val adRequest = AdRequest.Builder().build()
        adLoader.loadAds(adRequest, adsPerLoad)
    }

    /**
     * A full refresh rebinds every row, placeholders included, against the current contents of
     * nativeAds.
     */
    fun refreshAds() = mAdapter.notifyDataSetChanged()

    private fun setupRecyclerView(termList: MutableList<ContentList.ContentEntry>, nativeAds: MutableList<NativeAd>) {
        // The adapter gets the same nativeAds list instance, so ads added later appear after
        // refreshAds without passing them again.
        mAdapter = MixedListAdapter(this, termList, nativeAds, cycleLength)
        binding.rvTerm.apply {
            layoutManager = LinearLayoutManager(this@DictionaryListActivity)
            adapter = this@DictionaryListActivity.mAdapter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAds()

        supportActionBar!!.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        supportActionBar!!.setCustomView(R.layout.custom_abs)

        val tv_title : TextView = findViewById(R.id.abs_title)
        val btn_left_frm : FrameLayout = findViewById(R.id.layout_left)

        btn_left_frm.setOnClickListener { _ ->
            finish()
        }
        tv_title.text = intent.getStringExtra("INTNET_KEY_INDEX")
        // 배열 데이터를 Intent에서 추출합니다.

        val termList: MutableList<ContentList.ContentEntry> =
            intent.getSerializableExtraCompat("INTNET_KEY_DICTIONARY", ArrayList::class.java) as MutableList<ContentList.ContentEntry>

        // Sorting happens before placeholders are inserted, so the ad slots stay at fixed
        // positions.
        termList.sortBy { it.title }

        // The adapter must exist here because the loadNativeAds callbacks call refreshAds on it.
        setupRecyclerView(insertAdPlaceholders(termList), this@DictionaryListActivity.nativeAds)

        loadNativeAds()

        val adContainerView = binding.adViewContainer
        val adId = "ca-app-pub-0000000000000000/0000000003"
        loadBannerAd(this, adContainerView, adId)
    }

    override fun onDestroy() {
        // Each NativeAd is destroyed to release its resources when the list closes.
        nativeAds.forEach { it.destroy() }
        super.onDestroy()
    }
}
