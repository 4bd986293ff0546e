/*
 * Runs a timed quiz built from a bundled JSON asset. onCreate loads the questions and reorders
 * them, then displayQuestion shows the current one in one of three layouts (O/X, three options, or
 * letter-button entry) and starts a ProgressCountDownTimer sized for that type. Taps and timer
 * expiry both go through showResult. It stops the timer, updates score, lives and streaks, and
 * then either offers a next-question bar or ends the game. ProgressCountDownTimer reaches the
 * shared currentIndex and questions through getters, and calls back through the static finishQuiz
 * and submitAnswer. Best results are read from and written to PrefsHelper preferences.
 */
package com.sydatia.economyterm;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import com.sydatia.economyterm.free.R;

import app.binding.QuizBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.model.QuestionList;
import app.model.QuestionList.Question;
import prefs.PrefsHelper;
import app.view.AssetReader;

public final class QuizActivity extends BaseActivity<QuizBinding> {
    /**
     * Play order for every question once prepareQuestions has run. currentIndex indexes into this
     * list, and ProgressCountDownTimer reads it through getQuestions.
     */
    private List<Question> questions = new ArrayList<>();
    /**
     * Questions of any type other than 3, shuffled, which are placed ahead of the essay questions.
     */
    private List<Question> objectiveQuestions = new ArrayList<>();
    /**
     * Type-3 questions, shuffled, which are placed after every objective question.
     */
    private List<Question> essayQuestions = new ArrayList<>();
    /**
     * The ten letter buttons of the type-3 layout. showEssayQuestion pads its letter list to
     * exactly ten and fills these buttons in this order.
     */
    private int[] answerButtonIds = {R.id.btnA1, R.id.btnA2, R.id.btnA3, R.id.btnA4, R.id.btnA5, R.id.btnB1, R.id.btnB2, R.id.btnB3, R.id.btnB4, R.id.btnB5};
    /**
     * Zero-based position in questions. It starts at 0 and only onNextClicked advances it.
     */
    private int currentIndex;
    /**
     * Total number of questions, set by prepareQuestions. onNextClicked uses it to detect the last
     * question.
     */
    private int questionCount;
    /**
     * The current type-3 answer with spaces removed and trimmed. clickEssay compares the typed
     * letters against it.
     */
    private String essayAnswer = "";
    /**
     * Text of the correct option for a type-2 question. It is compared against the option labels,
     * so a match does not depend on where the shuffle placed it.
     */
    private String correctAnswer = "";
    /**
     * A wrong answer or a timeout costs one life, and every tenth correct answer adds one.
     * showResult ends the game once this is no longer above 0.
     */
    private int lives = 5;
    /**
     * Kept so that showGameOver can dismiss a next-question bar that is still showing.
     */
    private Snackbar snackbar;
    private int correctCount;
    /**
     * Current run of consecutive correct answers, reset to 0 by any wrong answer or timeout.
     */
    private int seriesCorrect;
    private int score;
    /**
     * The countdown for the question on screen. It is replaced by startTimer and cancelled by
     * showResult, showGameOver and onDestroy.
     */
    private CountDownTimer timer;
    /**
     * The three best values are loaded from preferences in onCreate, and updated and saved only
     * when the current game beats them.
     */
    private int bestScore;
    private int bestSeriesCorrect;
    private int bestCorrect;

    public AnimatorSet animatorSet;
    private final String adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Created enabled, so a back press ends the game and shows the game-over panel instead of
     * leaving the screen.
     */
    private final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finishQuiz(QuizActivity.this);
        }
    };

    public QuizActivity() {
        // Hands BaseActivity the function that inflates QuizBinding.
        super(BindingInflater.INSTANCE);
    }

    /**
     * Resets the O/X layout after any marks left by the previous O/X question. It then re-enables
     * both choices, which clickOX and the timer disable, and starts a 30-second countdown.
     */
    private final void showOxQuestion() {
        getBinding().layoutType1.correctOImage.setVisibility(View.GONE);
        getBinding().layoutType1.correctXImage.setVisibility(View.GONE);
        getBinding().layoutType1.layoutO.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke_round));
        getBinding().layoutType1.layoutX.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke_round));
        getBinding().layoutType1.textO.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        getBinding().layoutType1.textX.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        getBinding().layoutType1.layoutO.setClickable(true);
        getBinding().layoutType1.layoutX.setClickable(true);
        // A max of 30 matches the 30,000 ms timer, because onTick writes the whole seconds
        // remaining.
        getBinding().pbTime.setMax(30);
        startTimer(30000L);
    }

    private final void showMultipleChoice(Question q) {
        String answerText;
        // An answer of "1", "2" or "3" selects option A, B or C. Any other value is taken as the
        // correct option text itself.
        switch (q.getAnswer()) {
            case "1":
                answerText = q.getA();
                break;
            case "2":
                answerText = q.getB();
                break;
            case "3":
                answerText = q.getC();
                break;
            default:
                answerText = q.getAnswer();
        }
        // clickMultiple compares this text with the label the player tapped.
        this.correctAnswer = answerText;

        // random permutation of the three options
        int[] order = new int[3];
        // first and second record the indexes already used, so the last slot waits for the one
        // remaining index. For example, picks 2, 2, 0, 1 give order {2, 0, 1}, because the second
        // 2 is rejected.
        int first = -1;
        int second = -1;
        int filled = 0;
        while (filled < 3) {
            int pick = new Random().nextInt(3);
            if (first != pick && second != pick) {
                order[filled] = pick;
                if (filled == 0) {
                    first = pick;
                } else if (filled == 1) {
                    second = pick;
                }
                filled++;
            }
        }

        // Each label gets the option at its shuffled index. Label 1 shows options[order[0]], and
        // so on.
        String[] options = new String[]{q.getA(), q.getB(), q.getC()};
        getBinding().layoutType2.textEx1.setText(options[order[0]]);
        getBinding().layoutType2.textEx2.setText(options[order[1]]);
        getBinding().layoutType2.textEx3.setText(options[order[2]]);
        getBinding().layoutType2.correct01Image.setVisibility(View.GONE);
        getBinding().layoutType2.correct02Image.setVisibility(View.GONE);
        getBinding().layoutType2.correct03Image.setVisibility(View.GONE);
        getBinding().layoutType2.layoutMulti1.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke_round));
        getBinding().layoutType2.layoutMulti2.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke_round));
        getBinding().layoutType2.layoutMulti3.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke_round));
        getBinding().layoutType2.textEx1.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        getBinding().layoutType2.textEx2.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        getBinding().layoutType2.textEx3.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        // Re-enabled here because clickMultiple and the timer disable all three options.
        getBinding().layoutType2.layoutMulti1.setClickable(true);
        getBinding().layoutType2.layoutMulti2.setClickable(true);
        getBinding().layoutType2.layoutMulti3.setClickable(true);
        getBinding().pbTime.setMax(40);
        startTimer(40000L);
    }

    private final void showEssayQuestion(Question q) {
        TextView questionView = getBinding().tvQuestion;
        // Appends the length of the raw answer to the question text. Spaces are counted here,
        // although they are removed from essayAnswer below.
        questionView.setText(questionView.getText() + "\n[Hint] " + q.getAnswer().length() + "\uc790");
        getBinding().layoutType3.answerLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke_round));
        getBinding().layoutType3.deleteImage.setVisibility(View.VISIBLE);
        getBinding().layoutType3.correctType3Image.setVisibility(View.GONE);
        getBinding().layoutType3.answerText.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        getBinding().layoutType3.answerText.setText("");
        // Spaces are removed because the letter buttons only build unspaced text. For example, "A
        // B" becomes "AB".
        essayAnswer = StringsKt.trim(StringsKt.replace(q.getAnswer(), " ", "", false)).toString();
        char[] answerChars = essayAnswer.toCharArray();
        List<String> chars = new ArrayList<>();

        // Each answer character becomes one button label, and repeated characters keep one label
        // each.
        for (char c : answerChars) {
            chars.add(String.valueOf(c));
        }

        // fill up to ten buttons with random Hangul syllables, mostly without a final consonant
        while (chars.size() != 10) {
            // The three indexes feed the Unicode Hangul composition formula: U+AC00 + (initial ×
            // 21 + medial) × 28 + final, where 588 = 21 × 28. For example, initial 1, medial 0,
            // final 0 gives U+AC00 + 588.
            int initial = (new Random()).nextInt(19);
            int medial = (new Random()).nextInt(21);
            int finalConsonant = (new Random()).nextInt(28);
            char syllable = (char) (new Random().nextInt(10) < 7 ? initial * 588 + '\uac00' + medial * 28 : initial * 588 + '\uac00' + medial * 28 + finalConsonant);
            // A decoy equal to any label already in the list is skipped and drawn again, so decoys
            // never duplicate the answer letters or each other.
            if (!chars.contains(String.valueOf(syllable))) {
                chars.add(String.valueOf(syllable));
            }
        }

        // Shuffles so the answer letters are not laid out in order.
        Collections.shuffle(chars);
        int size = chars.size();

        // After padding, size is ten, which matches the length of answerButtonIds.
        for (int i = 0; i < size; ++i) {
            ((Button) this.findViewById(this.answerButtonIds[i])).setText(chars.get(i));
        }

        // Type-3 questions get 60 seconds on a bar with max 60.
        getBinding().pbTime.setMax(60);
        startTimer(60000L);
    }

    /**
     * Switches from the explanation panel back to the question panel and fills in the counter,
     * question and explanation text. It then runs the per-type setup, which also starts the timer.
     */
    private final void showQuestion(Question question) {
        getBinding().layoutQuizQuestion.setVisibility(View.VISIBLE);
        getBinding().layoutQuizEx.setVisibility(View.GONE);
        TextView quizNumView = getBinding().tvQuizNum;
        // Zero-padded one-based number. For example, currentIndex 4 shows "005/" followed by the
        // total.
        String number = String.format("%03d", currentIndex + 1);
        quizNumView.setText(number + "/" + this.questions.size());
        getBinding().tvQuestion.setText(String.valueOf(question.getQuestion()));
        getBinding().tvExplanation.setText(question.getExplain());
        // Both views scroll through ScrollingMovementMethod, so their offset from the previous
        // question is cleared here.
        getBinding().tvQuestion.scrollTo(0, 0);
        getBinding().tvExplanation.scrollTo(0, 0);
        // A type outside 1 to 3 gets text only, with no answer setup and no timer.
        switch (question.getQType()) {
            case 1:
                showOxQuestion();
                break;
            case 2:
                showMultipleChoice(question);
                break;
            case 3:
                showEssayQuestion(question);
        }

    }

    /**
     * Shows the layout for the type of the question at currentIndex, hides the other two, and then
     * calls showQuestion. A type outside 1 to 3 changes nothing.
     */
    private final void displayQuestion(List<Question> questions) {
        switch (questions.get(this.currentIndex).getQType()) {
            case 1:
                getBinding().layoutType1.getRoot().setVisibility(View.VISIBLE);
                getBinding().layoutType2.getRoot().setVisibility(View.GONE);
                getBinding().layoutType3.getRoot().setVisibility(View.GONE);
                this.showQuestion(questions.get(this.currentIndex));
                break;
            case 2:
                getBinding().layoutType1.getRoot().setVisibility(View.GONE);
                getBinding().layoutType2.getRoot().setVisibility(View.VISIBLE);
                getBinding().layoutType3.getRoot().setVisibility(View.GONE);
                this.showQuestion(questions.get(this.currentIndex));
                break;
            case 3:
                getBinding().layoutType1.getRoot().setVisibility(View.GONE);
                getBinding().layoutType2.getRoot().setVisibility(View.GONE);
                getBinding().layoutType3.getRoot().setVisibility(View.VISIBLE);
                this.showQuestion(questions.get(this.currentIndex));
        }

    }

    private final void updateScore(boolean isCorrect) {
        if (isCorrect) {
            ++correctCount;
            // Dividing by 10 excludes a count of 0, so a life is added at 10, 20, 30 and so on.
            // The streak check below works the same way at 5, 10, 15.
            if (this.correctCount / 10 != 0 && this.correctCount % 10 == 0) {
                showToast(this, "Life +1");
                ++lives;
                getBinding().tvLifeNum.setText(String.valueOf(lives));
            }

            ++seriesCorrect;
            if (seriesCorrect/5 != 0 && seriesCorrect%5 == 0){
                showToast(this, "연속 정답 횟수 : "+seriesCorrect);
            }
            // A correct answer adds 20 and a wrong one subtracts 10, so the score can go below
            // zero.
            score += 20;
            getBinding().tvQuizScore.setText("Score : " + this.score);
            // nextInt(10) == 0 holds for one value in ten.
            if ((new Random().nextInt(10)) == 0) {
                showInterstitialAd(adUnitId);
            }

        } else {
            // The best streak is checked only here, when a wrong answer or a timeout breaks the
            // run.
            if (seriesCorrect > bestSeriesCorrect){
                bestSeriesCorrect = seriesCorrect;
                PrefsHelper.get(this).edit().putInt("KEY_BEST_SERIES_CORRECT", bestSeriesCorrect).apply();
            }
            seriesCorrect = 0;
            score -= 10;
            getBinding().tvQuizScore.setText("Score : " + this.score);
            --lives;
            // The lives label is updated for 0 and above. A negative count leaves the label
            // unchanged.
            if (lives > 0){
                getBinding().tvLifeNum.setText(String.valueOf(lives));
            } else if (lives == 0){
                getBinding().tvLifeNum.setText(String.valueOf(lives));
            }
        }
    }

    /**
     * The single place where an answer is settled, whether it came from a tap or from a timeout.
     */
    private final void showResult(boolean isCorrect) {
        // Cancelling first stops a pending onFinish from settling the same question a second time.
        if (this.timer != null) {
            this.timer.cancel();
        }

        updateScore(isCorrect);
        getBinding().layoutQuizQuestion.setVisibility(View.GONE);
        getBinding().layoutQuizEx.setVisibility(View.VISIBLE);
        // Fades the explanation panel in over 1.5 s, stepping alpha from 0.25 up to 1.0.
        animatorSet = new AnimatorSet();
        float[] alphaValues = new float[] {0.25f, 0.5f, 0.75f, 1.0f};
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(getBinding().layoutQuizEx, "alpha", alphaValues);
        animatorSet.playTogether(alphaAnimator);
        animatorSet.setDuration(1500L);
        animatorSet.start();
        // While lives remain, the player moves on from the bar. Otherwise the game-over panel
        // appears right away.
        if(lives > 0) {
            CoordinatorLayout coordinator = getBinding().layoutCoordi;
            String message = isCorrect ? "정답 (정답 횟수 : " + correctCount + ")" : "오답";
            // The bar stays until its action is used, and that action is the only path to the next
            // question.
            Snackbar nextSnackbar = Snackbar.make(coordinator, String.valueOf(message), Snackbar.LENGTH_INDEFINITE).setBehavior(new NoSwipeBehavior())
                    .setAction("다음문제", view -> onNextClicked(this, view));
            this.snackbar = nextSnackbar;
            if (nextSnackbar != null) {
                nextSnackbar.show();
            }
        }else {
            this.showGameOver();
        }
    }

    /**
     * Moves to the next question when currentIndex is below the last index, questionCount - 1.
     * After the last question it shows a message and ends the game through showGameOver.
     */
    private static final void onNextClicked(QuizActivity activity, View view) {
        if (activity.currentIndex < activity.questionCount - 1) {
            ++activity.currentIndex;
            activity.displayQuestion(activity.questions);

        } else {
            activity.showToast(activity,
                    "\ucd95\ud558\ud569\ub2c8\ub2e4! \ubaa8\ub4e0 \ubb38\uc81c\ub97c \ud480\uc5c8\uc2b5\ub2c8\ub2e4\n\ub2f9\uc2e0\uc744 \uc815\uce58/\uacbd\uc81c \ucd5c\uace0\uc218\ub85c \uc778\uc815\ud569\ub2c8\ub2e4!");
            activity.showGameOver();
        }
    }

    /**
     * The new timer replaces the field. showResult has already cancelled the previous one, so only
     * one countdown runs.
     */
    private final void startTimer(long time){
        this.timer = new ProgressCountDownTimer(time, this);
        this.timer.start();
    }

    private final void showGameOver(){
        // Setting the field to null makes later cancel calls in showResult and onDestroy skip it.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        // A back press can end the game while the next-question bar is still up.
        if (this.snackbar != null) {
            this.snackbar.dismiss();
        }

        // Each best value is saved only when beaten, under the keys that onCreate reads back.
        if (bestScore < score){
            bestScore = score;
            PrefsHelper.get(this).edit().putInt("KEY_BEST_SCORE",bestScore).apply();
        }
        if (bestCorrect < correctCount){
            bestCorrect = correctCount;
            PrefsHelper.get(this).edit().putInt("KEY_BEST_CORRECT",bestCorrect).apply();
        }


        // Shows the final and best scores, then the game-over panel, whose buttons call
        // onGameOver.
        getBinding().layoutGameOver.nowScoreText.setText("Score : " + this.score);
        getBinding().layoutGameOver.bestScoreText.setText("Best Score : " + this.bestScore);

        getBinding().layoutGameOver.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Reads assets/json/<fileName>.json as text and maps it through Gson onto QuestionList,
     * returning its question list.
     */
    private final List<Question> loadQuestions(String fileName) {
        Gson gson = new Gson();
        String fileContent = AssetReader.Companion.readAsset("json/" + fileName + ".json", this);
        return gson.fromJson(fileContent, QuestionList.class).getList();
    }

    /**
     * Splits the questions by type and shuffles each group. It then rebuilds the given list in
     * place with every non-type-3 question ahead of every type-3 one, and shows the first
     * question.
     */
    private final void prepareQuestions(List<Question> questions) {
        List<Question> objective = new ArrayList<>();
        for (Question item : questions) {
            if (item.getQType() != 3) {
                objective.add(item);
            }
        }

        this.objectiveQuestions = objective;
        List<Question> essay = new ArrayList<>();
        for (Question item : questions) {
            if (item.getQType() == 3) {
                essay.add(item);
            }
        }

        this.essayQuestions = essay;
        Collections.shuffle(this.objectiveQuestions);
        Collections.shuffle(this.essayQuestions);
        // Clearing is safe because objective and essay are separate new lists. Rebuilding in place
        // keeps the same list that the questions field and the timer read.
        questions.clear();
        questions.addAll(this.objectiveQuestions);
        questions.addAll(this.essayQuestions);
        // currentIndex is still 0 here, so displayQuestion shows the first question and starts its
        // timer.
        this.questionCount = questions.size();
        this.displayQuestion(questions);
    }

    public final void setAnimatorSet(AnimatorSet set) {
        this.animatorSet = set;
    }

    /**
     * Adds the tapped button's label to the typed text. When the trimmed text equals essayAnswer,
     * it marks the answer correct and settles it. A mismatch does nothing, so a wrong entry ends
     * only by timeout unless cleared with type03Del.
     */
    public final void clickEssay(View v) {
        v = this.findViewById(v.getId());
        Button view = (Button)v;
        TextView answerView = getBinding().layoutType3.answerText;
        answerView.setText("" + answerView.getText() + view.getText());
        if (Intrinsics.areEqual(this.essayAnswer, StringsKt.trim(answerView.getText()))) {
            getBinding().layoutType3.answerLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_correct));
            getBinding().layoutType3.deleteImage.setVisibility(View.GONE);
            getBinding().layoutType3.correctType3Image.setVisibility(View.VISIBLE);
            getBinding().layoutType3.answerText.setTextColor(ContextCompat.getColor(this, R.color.white));
            showResult(true);
        }

    }

    /**
     * Disables all three options first, so only the first tap is scored.
     */
    public final void clickMultiple(View v) {
        getBinding().layoutType2.layoutMulti1.setClickable(false);
        getBinding().layoutType2.layoutMulti2.setClickable(false);
        getBinding().layoutType2.layoutMulti3.setClickable(false);
        switch (v.getId()) {
            case R.id.layout_multi_01:
                // Compared by text against correctAnswer, since the shuffle decides which label
                // holds the correct option.
                if (Intrinsics.areEqual(this.correctAnswer, getBinding().layoutType2.textEx1.getText())) {
                    getBinding().layoutType2.layoutMulti1.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_correct));
                    getBinding().layoutType2.correct01Image.setVisibility(View.VISIBLE);
                    getBinding().layoutType2.correct01Image.setImageResource(R.drawable.ic_correct);
                    showResult(true);
                } else {
                    getBinding().layoutType2.layoutMulti1.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_false));
                    getBinding().layoutType2.correct01Image.setVisibility(View.VISIBLE);
                    getBinding().layoutType2.correct01Image.setImageResource(R.drawable.ic_false);
                    showResult(false);
                }

                // The tapped option's text turns white to stand out on its result background.
                getBinding().layoutType2.textEx1.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case R.id.layout_multi_02:
                if (Intrinsics.areEqual(this.correctAnswer, getBinding().layoutType2.textEx2.getText())) {
                    getBinding().layoutType2.layoutMulti2.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_correct));
                    getBinding().layoutType2.correct02Image.setVisibility(View.VISIBLE);
                    getBinding().layoutType2.correct02Image.setImageResource(R.drawable.ic_correct);
                    showResult(true);
                } else {
                    getBinding().layoutType2.layoutMulti2.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_false));
                    getBinding().layoutType2.correct02Image.setVisibility(View.VISIBLE);
                    getBinding().layoutType2.correct02Image.setImageResource(R.drawable.ic_false);
                    showResult(false);
                }

                getBinding().layoutType2.textEx2.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case R.id.layout_multi_03:
                if (Intrinsics.areEqual(this.correctAnswer, getBinding().layoutType2.textEx3.getText())) {
                    getBinding().layoutType2.layoutMulti3.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_correct));
                    getBinding().layoutType2.correct03Image.setVisibility(View.VISIBLE);
                    getBinding().layoutType2.correct03Image.setImageResource(R.drawable.ic_correct);
                    showResult(true);
                } else {
                    getBinding().layoutType2.layoutMulti3.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_false));
                    getBinding().layoutType2.correct03Image.setVisibility(View.VISIBLE);
                    getBinding().layoutType2.correct03Image.setImageResource(R.drawable.ic_false);
                    showResult(false);
                }

                getBinding().layoutType2.textEx3.setTextColor(ContextCompat.getColor(this, R.color.white));
        }

        getBinding().layoutQuizQuestion.setVisibility(View.GONE);
        getBinding().layoutQuizEx.setVisibility(View.VISIBLE);
    }

    /**
     * Disables both choices, then checks the tapped side against the stored answer. The answer is
     * trimmed and lower-cased, so " O " counts as "o".
     */
    public final void clickOX(View v) {
        getBinding().layoutType1.layoutX.setClickable(false);
        getBinding().layoutType1.layoutO.setClickable(false);
        int id = v.getId();
        String answer;
        switch (id) {
            case R.id.layout_X:
                answer = StringsKt.trim(this.questions.get(this.currentIndex).getAnswer()).toString().toLowerCase(Locale.ROOT);
                if (Intrinsics.areEqual(answer, "x")) {
                    getBinding().layoutType1.layoutX.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_correct));
                    getBinding().layoutType1.correctXImage.setVisibility(View.VISIBLE);
                    getBinding().layoutType1.correctXImage.setImageResource(R.drawable.ic_correct);
                    showResult(true);
                } else {
                    getBinding().layoutType1.layoutX.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_false));
                    getBinding().layoutType1.correctXImage.setVisibility(View.VISIBLE);
                    getBinding().layoutType1.correctXImage.setImageResource(R.drawable.ic_false);
                    showResult(false);
                }

                getBinding().layoutType1.textX.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case R.id.layout_O:
                answer = StringsKt.trim(this.questions.get(this.currentIndex).getAnswer()).toString().toLowerCase(Locale.ROOT);
                if (Intrinsics.areEqual(answer, "o")) {
                    getBinding().layoutType1.layoutO.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_correct));
                    getBinding().layoutType1.correctOImage.setVisibility(View.VISIBLE);
                    getBinding().layoutType1.correctOImage.setImageResource(R.drawable.ic_correct);
                    showResult(true);
                } else {
                    getBinding().layoutType1.layoutO.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_false));
                    getBinding().layoutType1.correctOImage.setVisibility(View.VISIBLE);
                    getBinding().layoutType1.correctOImage.setImageResource(R.drawable.ic_false);
                    showResult(false);
                }

                getBinding().layoutType1.textO.setTextColor(ContextCompat.getColor(this, R.color.white));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.hide();
        // API 30 and later hide the status bar through WindowInsetsController. Older versions set
        // FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = this.getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // This keeps the display awake during timed questions.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Makes long question and explanation text scroll inside their views.
        getBinding().tvQuestion.setMovementMethod(new ScrollingMovementMethod());
        getBinding().tvExplanation.setMovementMethod(new ScrollingMovementMethod());
        // Loads the questions before prepareQuestions, which shows the first question and starts
        // its timer. The labels and best values below are set afterwards.
        this.questions.addAll(this.loadQuestions("q_economy"));
        this.prepareQuestions(this.questions);
        getBinding().tvLifeNum.setText(String.valueOf(lives));
        getBinding().tvQuizScore.setText("Score : 0");
        // Previous best values, defaulting to 0 when none have been stored.
        this.bestScore = PrefsHelper.get(this).getInt("KEY_BEST_SCORE",0);
        this.bestSeriesCorrect = PrefsHelper.get(this).getInt("KEY_BEST_SERIES_CORRECT",0);
        this.bestCorrect = PrefsHelper.get(this).getInt("KEY_BEST_CORRECT",0);
        FrameLayout adContainer = getBinding().adViewContainer;
        this.loadBannerAd(this, adContainer, "YOUR_BANNER_AD_UNIT_ID");

        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, this.backPressCallback);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending tick or onFinish from reaching this activity's views after it
        // is destroyed.
        if (this.timer != null) {
            this.timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * "retry" finishes this screen and relaunches it with the same intent, which starts a new game
     * with fresh state. "home" only finishes.
     */
    public final void onGameOver(View v){
        switch (v.getId()){
            case R.id.retry:
                getBinding().layoutGameOver.getRoot().setVisibility(View.GONE);
                Intent intent = this.getIntent();
                this.finish();
                this.startActivity(intent);
                break;
            case R.id.home:
                this.finish();
                break;
        }
    }

    /**
     * Clears the typed letters so the player can retry before the timer expires.
     */
    public final void type03Del(View v){
        getBinding().layoutType3.answerText.setText("");
    }

    public final AnimatorSet getAnimatorSet() {
        return this.animatorSet;
    }

    /**
     * Read by ProgressCountDownTimer to find the type of the question on screen.
     */
    public final int getCurrentIndex(){ return currentIndex;}
    public final List<Question> getQuestions(){ return questions;}
    /**
     * Static entry points through which ProgressCountDownTimer ends the game and settles an
     * answer.
     */
    public static final void finishQuiz(QuizActivity activity) {
        activity.showGameOver();
    }

    public static
    final void submitAnswer(QuizActivity activity, boolean isCorrect) {
        activity.showResult(isCorrect);
    }

    /**
     * Singleton function object that BaseActivity calls with a LayoutInflater to build
     * QuizBinding. super(1) gives it an arity of one to match Function1.
     */
    static final class BindingInflater extends Lambda<QuizBinding> implements Function1<LayoutInflater, QuizBinding> {
        public static final BindingInflater INSTANCE = new BindingInflater();

        public final QuizBinding inflate(LayoutInflater it) {
            return QuizBinding.inflate(it);
        }

        @Override
        public QuizBinding invoke(LayoutInflater it) {
            return inflate(it);
        }

        BindingInflater() {
            super(1);
        }
    }
}
