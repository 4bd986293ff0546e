/*
 * Plays the quiz through its views. answer() gives a right or wrong answer for each of the three
 * question types: an O/X pair, three options matched by their text, or a keypad on which the
 * answer is typed letter by letter. next() presses the snackbar action to move on. The tests then
 * check the score, lives, timer, saved bests and the game-over panel.
 */
package com.sydatia.economyterm

import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import app.binding.QuizBinding
import app.model.QuestionList.Question
import com.sydatia.economyterm.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class QuizTest {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    private fun start(): QuizActivity = Robolectric.buildActivity(QuizActivity::class.java).setup().get()
    /**
     * binding is cast to QuizBinding so the included layouts can be reached by name; question is
     * the entry at currentIndex.
     */
    private val QuizActivity.views get() = binding as QuizBinding
    private val QuizActivity.question get() = questions[currentIndex] as Question

    /** Answers the current question through its views, right or wrong. */
    private fun answer(quiz: QuizActivity, right: Boolean) {
        val q = quiz.question
        when (q.qType) {
            // An answer of o, ignoring case and outer spaces, makes O correct; O is clicked when
            // that agrees with right, otherwise X, so right=false with an answer of o clicks X.
            1 -> with(quiz.views.layoutType1) { (if ((q.answer.trim().lowercase() == "o") == right) layoutO else layoutX).performClick() }
            2 -> with(quiz.views.layoutType2) {
                // The stored answer may be an option number from 1 to 3 or the option text itself;
                // a number is mapped to its option text, anything else is compared as it is.
                val correct = mapOf("1" to q.a, "2" to q.b, "3" to q.c)[q.answer] ?: q.answer
                listOf(layoutMulti1 to textEx1, layoutMulti2 to textEx2, layoutMulti3 to textEx3)
                    .first { (it.second.text.toString() == correct) == right }.first.performClick()
            }
            else -> with(quiz.views.layoutType3) {
                val keys = listOf(btnA1, btnA2, btnA3, btnA4, btnA5, btnB1, btnB2, btnB3, btnB4, btnB5)
                // right is not used in this branch: spaces are stripped and each letter's key is
                // clicked, so an essay is always answered correctly.
                for (letter in q.answer.replace(" ", "")) keys.first { it.text.toString() == letter.toString() }.performClick()
            }
        }
        ShadowLooper.idleMainLooper()
    }

    private fun next(quiz: QuizActivity) {
        // The snackbar shown after each answer carries the action that moves to the next question.
        quiz.views.layoutCoordi.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun snackbarText(quiz: QuizActivity) =
        quiz.views.layoutCoordi.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()

    @Test
    fun objectiveQuestionsComeFirstEssaysLastWithTheirTimers() {
        val quiz = start()
        val types = quiz.questions.map { (it as Question).qType }
        // 25 questions with 20 of type 1 or 2 first and 5 essays last; the counter is padded to
        // three digits, lives start at 5 and the timer is 30 seconds for O/X and 40 for options.
        assertEquals(25, types.size)
        assertEquals(List(5) { 3 }, types.takeLast(5))
        assertTrue(types.take(20).none { it == 3 })
        assertEquals("001/25", quiz.views.tvQuizNum.text)
        assertEquals("5", quiz.views.tvLifeNum.text)
        assertEquals(mapOf(1 to 30, 2 to 40)[types[0]], quiz.views.pbTime.max)
        assertEquals(View.VISIBLE, (if (types[0] == 1) quiz.views.layoutType1 else quiz.views.layoutType2).root.visibility)
    }

    @Test
    fun rightAddsTwentyWrongTakesTenAndALife() {
        val quiz = start()
        // Right adds 20 and shows the explanation; wrong then takes 10 and a life, so 20 - 10 = 10
        // and lives go 5 to 4, while the streak of 1 is saved as the best.
        answer(quiz, true)
        assertEquals("Score : 20", quiz.views.tvQuizScore.text)
        assertEquals("정답 (정답 횟수 : 1)", snackbarText(quiz))
        assertEquals(View.VISIBLE, quiz.views.layoutQuizEx.visibility)
        next(quiz)
        assertEquals("002/25", quiz.views.tvQuizNum.text)
        answer(quiz, false)
        assertEquals("Score : 10", quiz.views.tvQuizScore.text)
        assertEquals("4", quiz.views.tvLifeNum.text)
        assertEquals("오답", snackbarText(quiz))
        assertEquals(1, prefs.getInt("KEY_BEST_SERIES_CORRECT", 0))
    }

    @Test
    fun allAnsweredRightGivesALifePerTenAndEndsInGameOver() {
        val quiz = start()
        repeat(25) { i ->
            if (quiz.question.qType == 3) {
                val keys = with(quiz.views.layoutType3) { listOf(btnA1, btnA2, btnA3, btnA4, btnA5, btnB1, btnB2, btnB3, btnB4, btnB5) }
                assertTrue(quiz.question.answer.all { c -> keys.any { it.text.toString() == c.toString() } })
                assertEquals(60, quiz.views.pbTime.max)
                keys.first { it.text.toString() == quiz.question.answer.take(1) }.performClick()
                quiz.views.layoutType3.deleteImage.performClick()
                assertEquals("", quiz.views.layoutType3.answerText.text.toString())
            }
            answer(quiz, true)
            // Five in a row toasts the streak, and every 10 right answers add a life: 5 becomes 6
            // after the tenth and 7 after the twentieth, and 25 x 20 = 500 points.
            if (i == 4) assertTrue(ShadowToast.showedToast("연속 정답 횟수 : 5"))
            if (i == 9) assertEquals("6", quiz.views.tvLifeNum.text)
            next(quiz)
        }
        assertEquals("7", quiz.views.tvLifeNum.text)
        assertTrue(ShadowToast.showedToast("축하합니다! 모든 문제를 풀었습니다\n당신을 정치/경제 최고수로 인정합니다!"))
        assertEquals(View.VISIBLE, quiz.views.layoutGameOver.root.visibility)
        assertEquals("Score : 500", quiz.views.layoutGameOver.nowScoreText.text)
        assertEquals(500, prefs.getInt("KEY_BEST_SCORE", 0))
        assertEquals(25, prefs.getInt("KEY_BEST_CORRECT", 0))
    }

    @Test
    fun lastLifeEndsTheGameAndSavesTheBests() {
        // A saved best of 5 is below this run's score, so it must be replaced.
        prefs.edit().putInt("KEY_BEST_SCORE", 5).apply()
        val quiz = start()
        // Three right then four wrong gives 60 - 40 = 20 points and 1 life, and the panel stays
        // hidden; the fifth wrong answer leaves 10 points and 0 lives and ends the game.
        repeat(3) { answer(quiz, true); next(quiz) }
        repeat(4) { answer(quiz, false); next(quiz) }
        assertEquals(View.GONE, quiz.views.layoutGameOver.root.visibility)
        answer(quiz, false)
        assertEquals("0", quiz.views.tvLifeNum.text)
        assertEquals(View.VISIBLE, quiz.views.layoutGameOver.root.visibility)
        assertEquals("Score : 10", quiz.views.layoutGameOver.nowScoreText.text)
        assertEquals("Best Score : 10", quiz.views.layoutGameOver.bestScoreText.text)
        assertEquals(10, prefs.getInt("KEY_BEST_SCORE", 0))
        assertEquals(3, prefs.getInt("KEY_BEST_CORRECT", 0))
        assertEquals(3, prefs.getInt("KEY_BEST_SERIES_CORRECT", 0))

        // Retry closes this screen and starts a new QuizActivity.
        quiz.findViewById<View>(R.id.retry).performClick()
        assertTrue(quiz.isFinishing)
        assertEquals(QuizActivity::class.java.name, shadowOf(quiz).nextStartedActivity.component!!.className)
    }

    @Test
    fun timeOutCountsAsWrong() {
        val quiz = start()
        val seconds = quiz.views.pbTime.max
        // After 10 seconds the bar shows the seconds left, with one second of slack; once the rest
        // runs out the timeout counts as wrong, giving -10 points, and the game-over panel shows
        // even with 4 lives left.
        ShadowLooper.idleMainLooper(10L, TimeUnit.SECONDS)
        assertTrue(quiz.views.pbTime.progress in seconds - 11..seconds - 10)
        assertEquals("5", quiz.views.tvLifeNum.text)
        ShadowLooper.idleMainLooper(seconds - 10L, TimeUnit.SECONDS)
        assertEquals("4", quiz.views.tvLifeNum.text)
        assertEquals("Score : -10", quiz.views.tvQuizScore.text)
        assertEquals(View.VISIBLE, quiz.views.layoutGameOver.root.visibility)
    }

    @Test
    fun backEndsTheGameAndHomeCloses() {
        val quiz = start()
        // Back shows the game-over panel instead of closing the screen; the panel's home button
        // then closes it.
        quiz.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.VISIBLE, quiz.views.layoutGameOver.root.visibility)
        quiz.findViewById<View>(R.id.home).performClick()
        assertTrue(quiz.isFinishing)
    }
}
