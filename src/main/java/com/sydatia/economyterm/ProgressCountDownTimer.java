/*
 * Runs the countdown for the current QuizActivity question, ticking once per second. Each tick
 * shows the whole seconds left in the time bar. On expiry it calls QuizActivity's game-over path,
 * locks the answer areas of an O/X or three-option question, and then submits the question as
 * wrong.
 */
package com.sydatia.economyterm;

import android.os.CountDownTimer;

public final class ProgressCountDownTimer extends CountDownTimer {
   final QuizActivity activity;

   ProgressCountDownTimer(long time, QuizActivity activity) {
      super(time, 1000L);
      this.activity = activity;
   }

   public void onFinish() {
      QuizActivity.finishQuiz(this.activity);
      if(this.activity.getQuestions().get(this.activity.getCurrentIndex()).getQType() == 1){
         this.activity.getBinding().layoutType1.layoutO.setClickable(false);
         this.activity.getBinding().layoutType1.layoutX.setClickable(false);
      }else if(this.activity.getQuestions().get(this.activity.getCurrentIndex()).getQType() == 2){
         this.activity.getBinding().layoutType2.layoutMulti1.setClickable(false);
         this.activity.getBinding().layoutType2.layoutMulti2.setClickable(false);
         this.activity.getBinding().layoutType2.layoutMulti3.setClickable(false);
      }
      QuizActivity.submitAnswer(this.activity,false);
   }

   public void onTick(long millisUntilFinished) {
      // Integer division truncates, so 29,999 ms left shows as 29. The bar's max, which the caller
      // sets to the full seconds (for example 30), therefore lines up with this value.
      int seconds = (int) (millisUntilFinished / 1000);
      this.activity.getBinding().pbTime.setProgress(seconds);
   }
}
