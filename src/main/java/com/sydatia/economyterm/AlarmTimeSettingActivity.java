/*
 * Shows a time picker as soon as the screen opens, seeded with the stored notification hour and
 * minute. On confirm it stores the new time, shows it in a toast, starts LaunchTask and closes,
 * and any dismissal also closes it, so the screen lives only as long as the dialog.
 */
package com.sydatia.economyterm;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TimePicker;

import com.sydatia.economyterm.free.R;

import app.view.LaunchTask;
import prefs.PrefsHelper;

/**
 * 알림 받을 시간 설정하는 액티비티.
 */
public final class AlarmTimeSettingActivity extends BaseActivity {

  public static final Companion COMPANION = new Companion();

  public static final class Companion {

    private Companion() {
    }
  }

  private static final void saveAlarmTime(AlarmTimeSettingActivity activity, TimePicker view,
      int hourOfDay, int minute) {
    // 설정한 시간 prefs에 담기
    PrefsHelper.get(activity).edit().putInt("NOTI_HOUR", hourOfDay).apply();
    PrefsHelper.get(activity).edit().putInt("NOTI_MINUTE", minute).apply();

    // Zero-pads both parts for the toast, so 8 and 5 become "08시 05분 설정".
    String hour = String.format("%02d", hourOfDay);
    String min = String.format("%02d", minute);
    activity.showToast(activity, hour + "시 " + min + "분 설정");

    // 알람 재설정
    new LaunchTask(activity).start();

    activity.finish();
  }

  private static final void finishOnDismiss(AlarmTimeSettingActivity activity, DialogInterface dialog) {
    activity.finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_alarm_time_setting);

    // Falls back to 8:50 when no time has been saved yet.
    int initHour = PrefsHelper.get(this)
        .getInt("NOTI_HOUR", 8);
    int initMinute = PrefsHelper.get(this)
        .getInt("NOTI_MINUTE", 50);

    TimePickerDialog.OnTimeSetListener listener = (view, hourOfDay, minute) ->
        saveAlarmTime(this, view, hourOfDay, minute);
    // The final false selects the 12-hour picker, while the listener still delivers the hour as
    // 0–23 for storage.
    TimePickerDialog timePickerDialog = new TimePickerDialog(this, listener, initHour, initMinute, false);

    timePickerDialog.setCanceledOnTouchOutside(false);  // 다이얼로그 밖을 눌러도 닫히지 않게
    timePickerDialog.show();
    // Set after show(), so any way the dialog closes, the back key included, ends the activity
    // rather than leaving it behind the dialog.
    timePickerDialog.setOnDismissListener(dialog ->
        finishOnDismiss(this, dialog));
  }
}
