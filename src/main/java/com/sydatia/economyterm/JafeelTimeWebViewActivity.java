/*
 * Shows a web page under a custom action bar, with a banner ad below and a chance of an
 * interstitial ad on each page load. A WebViewClient shows the progress bar while each page loads
 * and hides it when loading ends. A back callback registered in onCreate walks back through the
 * WebView history before closing the screen, and the custom bar's left area closes the screen
 * directly.
 */
package com.sydatia.economyterm;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;

import com.sydatia.economyterm.free.R;

import java.util.Objects;
import java.util.Random;

import app.binding.JafeelTimeWebViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * "자극이 필요할 때" 액티비티
 */
public final class JafeelTimeWebViewActivity extends BaseActivity<JafeelTimeWebViewBinding> {

  /**
   * Start page, loaded once in onCreate; later navigation stays inside the WebView.
   */
  private final String homeUrl;
  private final BackCallback backCallback;


  public JafeelTimeWebViewActivity() {
    super(BindingInflater.INSTANCE);

    homeUrl = "https://webview-home.example/";

    backCallback = new BackCallback();
  }

  private static final void onBackClicked(JafeelTimeWebViewActivity activity, View view) {
    activity.finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setupActionBar();
    // requireNonNull throws if setupActionBar left no support action bar; passing only
    // DISPLAY_SHOW_CUSTOM clears the other display flags, so the default title and home button
    // give way to the custom view.
    Objects.requireNonNull(getSupportActionBar())
        .setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    Objects.requireNonNull(getSupportActionBar()).setCustomView(R.layout.custom_abs);

    // Both views come from the custom_abs layout, so they are looked up only after setCustomView
    // has attached it.
    TextView customTitle = findViewById(R.id.abs_title);
    FrameLayout layoutLeft = findViewById(R.id.layout_left);

    layoutLeft.setOnClickListener(v -> onBackClicked(this, v));

    customTitle.setText("자극이 필요할 때");


    getBinding().webView.setWebViewClient(
        new WebViewClient() {
          @Override
          public void onPageFinished(WebView view, String url) {
            getBinding().progressBar.setVisibility(View.GONE);
          }

          @Override
          public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs on each new page navigation, so the ad roll below happens per page and not once
            // per screen.
            getBinding().progressBar.setVisibility(View.VISIBLE);

            // 로드 될때마다 20% 확률로 인터스티셜 광고 표시
            if((new Random()).nextInt(5) == 0) {
              loadInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
            }
          }
        }
    );

    WebSettings webSettings = getBinding().webView.getSettings();
    webSettings.setJavaScriptEnabled(true); // 자바스크립트 실행 허용
    webSettings.setSupportZoom(true); // 줌 가능 옵션
    webSettings.setBuiltInZoomControls(true); // 정식 지원되는 줌 컨트롤 사용
    webSettings.setDisplayZoomControls(false); // 줌 컨트롤버튼 가리기

    getBinding().webView.loadUrl(homeUrl);


    // 백 버튼 처리 위해 (들어올때부터 막음)
    getOnBackPressedDispatcher().addCallback(this, backCallback);


    FrameLayout adViewContainer = getBinding().adViewContainer;
    loadBannerAd(this, adViewContainer, "YOUR_BANNER_AD_UNIT_ID");
  }

  // 들어올때부터 백 막음 (웹뷰 back => 앱 back)
  private final class BackCallback extends OnBackPressedCallback {

    BackCallback() {
      // Enabled from construction, so once added it receives every back press while this activity
      // is active.
      super(true);
    }

    @Override
    public void handleOnBackPressed() {
      // Example: after the home page and one link, the first back returns to the home page and the
      // second finds no history and finishes the activity.
      if (getBinding().webView.canGoBack()) {
        getBinding().webView.goBack();
      } else {
        finish();
      }
    }
  }

  /**
   * Hands binding inflation to BaseActivity as a one-argument function. super(1) is that arity.
   */
  static final class  BindingInflater extends Lambda<JafeelTimeWebViewBinding> implements Function1<LayoutInflater, JafeelTimeWebViewBinding> {

    public static final BindingInflater INSTANCE = new BindingInflater();

    public final JafeelTimeWebViewBinding inflate(LayoutInflater it) {
      return JafeelTimeWebViewBinding.inflate(it);
    }

    @Override
    public JafeelTimeWebViewBinding invoke(LayoutInflater it) {
      return inflate(it);
    }

    BindingInflater() {
      super(1);
    }
  }
}
