package app.view;

import android.content.Context;

import com.sydatia.economyterm.BootReceiver;

/**
 * Registers the daily reminder alarm at the saved time, as BootReceiver does after boot.
 */
public final class LaunchTask {
    private final Context context;

    public LaunchTask(Context context) {
        this.context = context;
    }

    public void start() {
        BootReceiver.scheduleDailyAlarm(context);
    }
}
