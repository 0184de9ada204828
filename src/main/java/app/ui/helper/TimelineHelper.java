/*
 * Turns the system's usage events into foreground sessions of one package and shows them as
 * timeline rows. sessions() is the common source: start() uses today's list, and
 * AppDetailsActivity sums it for each of the last seven days. start() adds gap rows, passes the
 * list through UsageEntry.mergeEntries, then rebuilds timelineLayout from scratch, so calling it
 * again refreshes the screen.
 */
package app.ui.helper;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.widget.TextView;

import com.PhoneAddiction_WhatsTracker.activity.SingleAppTimeLineActivity;

import app.model.UsageEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimelineHelper {

    /**
     * Lists today's sessions of the activity's app, one row each, with the gap between two
     * sessions as a Happy Time row. mergeEntries joins sessions that touch and starts each Happy
     * Time where the session before it ends.
     */
    public static void start(SingleAppTimeLineActivity activity) {
        final ArrayList<UsageEntry> entries = new ArrayList<>();
        for (UsageEntry session : sessions(activity, activity.appPackageName, 0)) {
            if (!entries.isEmpty()) {
                final UsageEntry previous = entries.get(entries.size() - 1);
                // The gap runs from the previous session's end to this start: a session at 100 for
                // 5 ends at 105, and a next start at 120 gives 15; sessions that touch give 0 and
                // add no row.
                final long gap = session.startTime - previous.startTime - previous.duration;
                if (gap > 0) {
                    // The gap row's startTime is left at 0; mergeEntries sets it to the previous
                    // end, as ModelParcelTest shows with 110.
                    final UsageEntry happyTime = new UsageEntry();
                    happyTime.packageName = "Happy Time";
                    happyTime.duration = gap;
                    entries.add(happyTime);
                }
            }
            entries.add(session);
        }
        // Clearing first keeps a repeated call from appending a second copy of the rows.
        activity.timelineLayout.removeAllViews();
        for (UsageEntry entry : UsageEntry.mergeEntries(entries)) {
            final TextView row = new TextView(activity);
            row.setText(new SimpleDateFormat("HH:mm", Locale.US).format(entry.startTime) + "   " + entry.packageName + "   " + formatDuration(entry.duration));
            activity.timelineLayout.addView(row);
        }
    }

    /**
     * The foreground sessions of packageName on the day daysAgo days before today, in order, from
     * UsageStatsManager's events. A session starts with a move to the foreground and ends with the
     * next move to the background.
     */
    public static ArrayList<UsageEntry> sessions(Context context, String packageName, int daysAgo) {
        final Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        // The query window runs from local midnight of the chosen day to the next midnight.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        final long begin = day.getTimeInMillis();
        day.add(Calendar.DATE, 1);
        final UsageEvents events = ((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE)).queryEvents(begin, day.getTimeInMillis());
        final UsageEvents.Event event = new UsageEvents.Event();
        final ArrayList<UsageEntry> sessions = new ArrayList<>();
        // -1 marks that no session is open. A second foreground event replaces the open start, a
        // background event with none open is ignored, and a session still open at the day's end is
        // dropped.
        long start = -1;
        while (events.getNextEvent(event)) {
            if (!event.getPackageName().equals(packageName)) {
                continue;
            }
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                start = event.getTimeStamp();
            } else if (event.getEventType() == UsageEvents.Event.MOVE_TO_BACKGROUND && start >= 0) {
                final UsageEntry session = new UsageEntry();
                session.packageName = packageName;
                session.startTime = start;
                session.duration = event.getTimeStamp() - start;
                sessions.add(session);
                start = -1;
            }
        }
        return sessions;
    }

    /**
     * 15 minutes as "15 min", 105 minutes as "1 h 45 min".
     */
    public static String formatDuration(long millis) {
        final long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        // Minutes are truncated, so 59.9 min shows as "59 min"; 105 splits as 105 / 60 = 1 and 105
        // % 60 = 45.
        return minutes < 60 ? minutes + " min" : minutes / 60 + " h " + minutes % 60 + " min";
    }
}
