/*
 * Builds fake phone-usage history for the Robolectric tests. at turns a day offset and a clock
 * time into epoch milliseconds, and add records a foreground and background event pair in the test
 * application's shadow UsageStatsManager. The activities under test then read each pair as one
 * session.
 */
package com.PhoneAddiction_WhatsTracker.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/**
 * Adds foreground sessions to the UsageStatsManager that the app reads.
 */
class Sessions {

    /**
     * Uses the default time zone and counts whole days back from now, then fixes the clock time.
     * For example, at(1, 9, 0) gives yesterday at 09:00:00.000 and at(0, 11, 0) gives today at
     * 11:00.
     */
    static long at(int daysAgo, int hour, int minute) {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -daysAgo);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Each call adds one session. Calls for the same package accumulate, and nothing is cleared
     * between calls within a test.
     */
    static void add(String packageName, long start, int minutes) {
        final UsageStatsManager manager = (UsageStatsManager) RuntimeEnvironment.getApplication().getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(manager).addEvent(packageName, start, UsageEvents.Event.MOVE_TO_FOREGROUND);
        // The L suffix keeps the product in long arithmetic, and the background event closes the
        // session. For example, add(p, t, 10) spans t to t + 600000 ms.
        shadowOf(manager).addEvent(packageName, start + minutes * 60_000L, UsageEvents.Event.MOVE_TO_BACKGROUND);
    }
}
