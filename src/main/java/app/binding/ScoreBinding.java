/*
 * Binds a score layout with a RelativeLayout root: two LinearLayouts held as homeButton and
 * retryButton, and two TextViews for the best score and the current score. bind looks up the four
 * children in the inflated root and throws a NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.economyterm.free.R;

public final class ScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bestScoreText;

  @NonNull
  public final LinearLayout homeButton;

  @NonNull
  public final TextView nowScoreText;

  @NonNull
  public final LinearLayout retryButton;

  /**
   * The constructor takes the two layouts first and the two texts after, unlike the field order.
   * Because each pair shares a type, swapping homeButton and retryButton, or the two texts, would
   * compile and bind the wrong views.
   */
  private ScoreBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout homeButton,
      @NonNull LinearLayout retryButton, @NonNull TextView bestScoreText,
      @NonNull TextView nowScoreText) {
    this.rootView = rootView;
    this.bestScoreText = bestScoreText;
    this.homeButton = homeButton;
    this.nowScoreText = nowScoreText;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // IDs are checked as home, retry, tv_best_score, tv_now_score, so a layout lacking both
      // score texts reports tv_best_score.
      id = R.id.home;
      LinearLayout homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.retry;
      LinearLayout retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.tv_best_score;
      TextView bestScoreText = ViewBindings.findChildViewById(rootView, id);
      if (bestScoreText == null) {
        break missingId;
      }

      id = R.id.tv_now_score;
      TextView nowScoreText = ViewBindings.findChildViewById(rootView, id);
      if (nowScoreText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ScoreBinding((RelativeLayout) rootView, homeButton, retryButton, bestScoreText,
          nowScoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
