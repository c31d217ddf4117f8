/*
 * Process-wide reporter that decides when the loggly CacheUploader runs. Work reaches flushTask on
 * the stat dispatcher in two ways: a connectivity change reposts it after 3 seconds, and the
 * package-specific alarm broadcast posts it at once. flushTask checks only when a network is
 * available. A NEED_CHECK_LATER result sets an exact wake-up alarm five minutes ahead, which posts
 * flushTask again. init must run before getInstance.
 */
package com.privovio.basebusiness.startup;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.privovio.basebusiness.scheduling.HandlerDispatcher;
import com.privovio.basebusiness.scheduling.TaskDispatcher;

import java.util.concurrent.TimeUnit;

public class StatReporter {
    private static StatReporter instance;

    private Context context;
    private TaskDispatcher scheduler;
    private ConnectivityManager connectivityManager;
    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;
    private Uploader uploader;
    private String alarmAction;
    private StatConfig config;


    private StatReporter(Context context, StatConfig config) {
        alarmAction = context.getPackageName() + ".ACTION_STAT_ALARM";

        this.context = context;
        scheduler = new HandlerDispatcher("stat");
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        this.config = config;
        // config is assigned just above because createUploader reads it.
        createUploader();

        // Create alarm intent
        alarmIntent = PendingIntent.getBroadcast(this.context,
                ALARM_REQUEST_CODE,
                new Intent(alarmAction),
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        // Register alarm receiver
        this.context.registerReceiver(connectivityReceiver, new IntentFilter(alarmAction));

        uploader.configure(this.config);

        // Connectivity broadcasts go through rescheduleFlush, so a burst of them yields one flush
        // 3 seconds after the last.
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                rescheduleFlush();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            flushIfOnline();
        }
    };

    private void flushIfOnline() {
        if (isNetworkAvailable()) {
            // check and upload.
            final Uploader.CheckStatus status = uploader.check();
            if (status == Uploader.CheckStatus.NEED_CHECK_LATER) {
                scheduleAlarm();
            }
        }
    }

    public static StatReporter getInstance() {
        if (instance == null) {
            // Calling getInstance before init fails immediately.
            throw new RuntimeException("need init first.");
        }
        return instance;
    }

    public static void init(Context context, StatConfig config) {
        // Each call builds a new reporter, which registers its receivers again.
        instance = new StatReporter(context, config);
    }

    private void createUploader() {
        final String loggly_token = config.getLogglyToken();
        // The endpoint is the bulk base, then the token (or DEFAULT_LOGGLY_TOKEN when the token is
        // null), then /tag/ and the tag.
        final StringBuilder endpointUrl = new StringBuilder("https://logs-01.loggly.com/bulk/")
                .append(loggly_token != null ? loggly_token : DEFAULT_LOGGLY_TOKEN)
                .append("/tag/").append(config.getLogglyTag());
        uploader = new CacheUploader(context, "loggly", endpointUrl.toString());
    }

    private boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    private void scheduleAlarm() {
        // Cancelling first keeps at most one pending alarm for this intent; the new one fires
        // 300000 ms from now and wakes the device.
        alarmManager.cancel(alarmIntent);
        alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5L), alarmIntent);
    }

    /**
     * Registered for the alarm action. Field initializers run before the constructor body, so this
     * receiver is non-null when the constructor registers it.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            scheduler.post(flushTask);
        }
    };

    private void rescheduleFlush() {
        // Cancelling and then posting pushes the flush back each time: broadcasts at 0 s and 2 s
        // give one flush at 5 s.
        scheduler.cancel(flushTask);
        scheduler.postDelayed(flushTask, CONNECTIVITY_CHECK_DELAY_MS);
    }

    private static final String DEFAULT_LOGGLY_TOKEN = "YOUR_LOGGLY_TOKEN";

    private static final long CONNECTIVITY_CHECK_DELAY_MS = TimeUnit.SECONDS.toMillis(3);

    private static final int ALARM_REQUEST_CODE = 1024;
}
