package com.sydatia.economyterm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import java.util.Calendar

import prefs.PrefsHelper

/**
 * Alarms are cleared on reboot, so this registers the daily alarm again at the saved time.
 */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "android.intent.action.BOOT_COMPLETED") {
            scheduleDailyAlarm(context)
        }
    }

    companion object {
        /**
         * Registers the daily repeating alarm for AlarmReceiver at the time the alarm time screen saved.
         */
        @JvmStatic
        fun scheduleDailyAlarm(context: Context) {
            // If nothing was saved, the time defaults to 8:50.
            val hour = PrefsHelper[context].getInt("NOTI_HOUR", 8)

            val min = PrefsHelper[context].getInt("NOTI_MINUTE", 50)

            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, min)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }


            // 현재 시간 호출(기기에 설정되어있는 시간을 기준으로 시간을 비교함)
            val cur_calendar = Calendar.getInstance()

            // 입력된 시간과 현재 가져와진 Calender를 비교하여, 그 시간이 이전이라면 하루 이후로 설정
            if (cur_calendar.after(calendar)) {
                // Booting at 9:00 with 8:50 saved schedules tomorrow at 8:50, so the alarm does
                // not fire immediately.
                calendar.add(Calendar.DATE, 1)
            }

            // 인텐트 및 펜딩 인텐트 설정
            val am: AlarmManager  = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val myIntent: Intent = Intent(context, AlarmReceiver::class.java)

            val pendingIntent: PendingIntent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Request code 0 with the same target identifies one alarm, so registering again
                // replaces it instead of adding a second.
                PendingIntent.getBroadcast(context, 0, myIntent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getBroadcast(context, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }

            am.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, // 24시간마다 알람을 받습니다.
                pendingIntent
            )

        }
    }
}
