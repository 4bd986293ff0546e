package com.sydatia.economyterm

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import ads.AdsInitializer

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The base of every screen. A screen that hands in an inflater gets its binding inflated and set as
 * the content view in onCreate; one without sets its own content view.
 */
open class BaseActivity<B : ViewBinding>(private val inflate: ((LayoutInflater) -> B)? = null) : AppCompatActivity() {

    lateinit var binding: B

    private var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate?.let {
            binding = it(layoutInflater)
            setContentView(binding.root)
        }
    }

    /**
     * Runs before a screen sets its custom action-bar view.
     */
    fun setupActionBar() {
        supportActionBar?.setDisplayShowCustomEnabled(true)
    }

    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun initAds() {
        AdsInitializer.initialize(this)
    }

    fun loadBannerAd(activity: Activity, container: FrameLayout, adUnitId: String) {
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(adUnitId)
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    fun loadInterstitialAd(adUnitId: String) {
        InterstitialAd.load(this, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                interstitialAd = null
            }
        })
    }

    /**
     * Shows the ad that loadInterstitialAd loaded, or loads one for the next call.
     */
    fun showInterstitialAd(adUnitId: String) {
        val ad = interstitialAd
        interstitialAd = null
        if (ad != null) ad.show(this) else loadInterstitialAd(adUnitId)
    }
}
