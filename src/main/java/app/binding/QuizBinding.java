/*
 * Binds the activity_quiz layout to sixteen typed children under a ConstraintLayout root. Most
 * children are plain views, but four are sub-layout roots handed to their own binding classes:
 * ScoreBinding for layout_game_over, and OxAnswerBinding, MultiAnswerBinding and KeypadBinding for
 * layout_type1 to layout_type3. bind walks the ids in a fixed order and binds each sub-layout root
 * as soon as it is found. It then either returns one binding holding all sixteen results or throws
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.economyterm.free.R;

public final class QuizBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout adViewContainer;

  /**
   * Filled from id layout_coordi, whose name differs from this field's.
   */
  @androidx.annotation.NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout layoutCoordi;

  /**
   * Holds a binding, not a view: its children are reached through this object, which is built from
   * the view with id layout_game_over.
   */
  @androidx.annotation.NonNull
  public final ScoreBinding layoutGameOver;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutLinear;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout layoutQuizEx;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout layoutQuizQuestion;

  /**
   * The three answer-area bindings below come from layout_type1, layout_type2 and layout_type3, in
   * that order.
   */
  @androidx.annotation.NonNull
  public final OxAnswerBinding layoutType1;

  @androidx.annotation.NonNull
  public final MultiAnswerBinding layoutType2;

  @androidx.annotation.NonNull
  public final KeypadBinding layoutType3;

  @androidx.annotation.NonNull
  public final android.widget.ProgressBar pbTime;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvExTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvExplanation;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvLifeNum;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvQuestion;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvQuizNum;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvQuizScore;

  /**
   * Seventeen arguments: the root plus the sixteen children, in the same order that bind finds
   * them.
   */
  private QuizBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout adViewContainer,
      @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout layoutCoordi,
      @androidx.annotation.NonNull ScoreBinding layoutGameOver,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutLinear,
      @androidx.annotation.NonNull android.widget.RelativeLayout layoutQuizEx,
      @androidx.annotation.NonNull android.widget.RelativeLayout layoutQuizQuestion,
      @androidx.annotation.NonNull OxAnswerBinding layoutType1,
      @androidx.annotation.NonNull MultiAnswerBinding layoutType2,
      @androidx.annotation.NonNull KeypadBinding layoutType3,
      @androidx.annotation.NonNull android.widget.ProgressBar pbTime,
      @androidx.annotation.NonNull android.widget.TextView tvExTitle,
      @androidx.annotation.NonNull android.widget.TextView tvExplanation,
      @androidx.annotation.NonNull android.widget.TextView tvLifeNum,
      @androidx.annotation.NonNull android.widget.TextView tvQuestion,
      @androidx.annotation.NonNull android.widget.TextView tvQuizNum,
      @androidx.annotation.NonNull android.widget.TextView tvQuizScore) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.layoutCoordi = layoutCoordi;
    this.layoutGameOver = layoutGameOver;
    this.layoutLinear = layoutLinear;
    this.layoutQuizEx = layoutQuizEx;
    this.layoutQuizQuestion = layoutQuizQuestion;
    this.layoutType1 = layoutType1;
    this.layoutType2 = layoutType2;
    this.layoutType3 = layoutType3;
    this.pbTime = pbTime;
    this.tvExTitle = tvExTitle;
    this.tvExplanation = tvExplanation;
    this.tvLifeNum = tvLifeNum;
    this.tvQuestion = tvQuestion;
    this.tvQuizNum = tvQuizNum;
    this.tvQuizScore = tvQuizScore;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static QuizBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static QuizBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent, when passed, only shapes the root's layout params; a true attachToParent adds
    // the root afterwards and requires a non-null parent.
    android.view.View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static QuizBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id is updated before each lookup, so when the block is left by a break the message names the
    // exact view that returned null.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      android.widget.FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.layout_coordi;
      androidx.coordinatorlayout.widget.CoordinatorLayout layoutCoordi =
          ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordi == null) {
        break missingId;
      }

      id = R.id.layout_game_over;
      // The sub-layout root is taken as a plain View because its typed children are reached
      // through the nested binding; it is null-checked before ScoreBinding.bind sees it.
      View layoutGameOver = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameOver == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining ids are checked. If
      // ScoreBinding.bind throws, that exception leaves this method instead of the missing-view
      // error below.
      ScoreBinding binding_layoutGameOver = ScoreBinding.bind(layoutGameOver);

      id = R.id.layout_linear;
      android.widget.LinearLayout layoutLinear = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinear == null) {
        break missingId;
      }

      id = R.id.layout_quiz_ex;
      android.widget.RelativeLayout layoutQuizEx = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuizEx == null) {
        break missingId;
      }

      id = R.id.layout_quiz_question;
      android.widget.RelativeLayout layoutQuizQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuizQuestion == null) {
        break missingId;
      }

      id = R.id.layout_type1;
      View layoutType1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutType1 == null) {
        break missingId;
      }
      // An exception from OxAnswerBinding.bind, like those from the other nested binds, propagates
      // uncaught from this method.
      OxAnswerBinding binding_layoutType1 = OxAnswerBinding.bind(layoutType1);

      id = R.id.layout_type2;
      View layoutType2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutType2 == null) {
        break missingId;
      }
      MultiAnswerBinding binding_layoutType2 = MultiAnswerBinding.bind(layoutType2);

      id = R.id.layout_type3;
      View layoutType3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutType3 == null) {
        break missingId;
      }
      KeypadBinding binding_layoutType3 = KeypadBinding.bind(layoutType3);

      // From here on the lookups are plain views again; by this point all four nested bindings
      // exist.
      id = R.id.pb_time;
      android.widget.ProgressBar pbTime = ViewBindings.findChildViewById(rootView, id);
      if (pbTime == null) {
        break missingId;
      }

      id = R.id.tv_ex_title;
      android.widget.TextView tvExTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExTitle == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      android.widget.TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_life_num;
      android.widget.TextView tvLifeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeNum == null) {
        break missingId;
      }

      id = R.id.tv_question;
      android.widget.TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_quiz_num;
      android.widget.TextView tvQuizNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizNum == null) {
        break missingId;
      }

      id = R.id.tv_quiz_score;
      android.widget.TextView tvQuizScore = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizScore == null) {
        break missingId;
      }

      // The nested bindings, not their root views, are stored, so callers reach the sub-layouts'
      // children through layoutGameOver and layoutType1 to layoutType3. A root that is not a
      // ConstraintLayout makes the cast throw ClassCastException.
      return new QuizBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          adViewContainer, layoutCoordi, binding_layoutGameOver, layoutLinear, layoutQuizEx,
          layoutQuizQuestion, binding_layoutType1, binding_layoutType2, binding_layoutType3, pbTime,
          tvExTitle, tvExplanation, tvLifeNum, tvQuestion, tvQuizNum, tvQuizScore);
    }
    // Reached only by a break from one of the sixteen null checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
