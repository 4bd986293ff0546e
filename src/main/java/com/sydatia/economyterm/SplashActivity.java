/*
 * Full-screen splash that hides the action bar and status bar, then opens MainActivity one second
 * later through a Runnable posted to a main-thread Handler. Back presses are swallowed by a no-op
 * callback meanwhile. onDestroy removes the pending Runnable, and goToMain also checks canProceed,
 * so a splash that is already finishing does not start the main screen.
 */
package com.sydatia.economyterm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import java.util.Objects;

import app.binding.SplashBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 스플래시 액티비티
 */
@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseActivity<SplashBinding> {

  private final NoOpBackCallback backCallback;
  /**
   * Public and set in onCreate; onDestroy needs both set so it can remove the exact Runnable that
   * was posted.
   */
  public Handler handler;
  public Runnable runnable;

  public SplashActivity() {
    super(BindingInflater.INSTANCE);

    backCallback = new NoOpBackCallback();
  }

  private static final void goToMain(SplashActivity activity) {
    if(activity.canProceed()) {
      Intent intent = new Intent(activity, MainActivity.class);
      activity.startActivity(intent);
      // Finishing drops the splash from the back stack, so back from the main screen does not
      // return here.
      activity.finish();
    }
  }

  /**
   * True while this screen is still showing, so a late runnable does not open a second main screen.
   */
  private boolean canProceed() {
    return !isFinishing() && !isDestroyed();
  }

  public final Handler getHandler() {
    return handler;
  }

  public final Runnable getRunnable() {
    return runnable;
  }

  public final void setHandler(Handler handler) {
    this.handler = handler;
  }

  public final void setRunnable(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // 액션바 안 보이게
    Objects.requireNonNull(getSupportActionBar()).hide();

    // 전체화면
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      // From Android 11 the insets controller hides the status bar; older versions use the
      // window's full-screen flag instead.
      WindowInsetsController insetsController = getWindow().getInsetsController();
      if(insetsController != null) {
        insetsController.hide(WindowInsets.Type.statusBars());
      }
    } else {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    setRunnable(
        () -> goToMain(this)
    );
    // Bound to the main looper so goToMain runs on the UI thread, where startActivity and finish
    // are called.
    setHandler(new Handler(Looper.getMainLooper()));

    getHandler().postDelayed(getRunnable(), 1000);  // 1초간 스플래시 보여줌

    getOnBackPressedDispatcher().addCallback(this, backCallback);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Removing the posted Runnable keeps a delayed goToMain from firing after the splash is gone.
    getHandler().removeCallbacks(getRunnable());
  }

  static final class  BindingInflater extends Lambda<SplashBinding> implements Function1<LayoutInflater, SplashBinding> {

    public static final BindingInflater INSTANCE = new BindingInflater();

    public final SplashBinding inflate(LayoutInflater it) {
      return SplashBinding.inflate(it);
    }

    @Override
    public SplashBinding invoke(LayoutInflater it) {
      return inflate(it);
    }

    BindingInflater() {
      super(1);
    }
  }
}
