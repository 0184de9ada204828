/*
 * Checks that each model survives writeToParcel and CREATOR unchanged, and traces
 * UsageEntry.mergeEntries on a short list with a gap row. roundTrip writes one model into a fresh
 * Parcel and reads it back through the given creator; entry builds the UsageEntry values both
 * tests use.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {

    static <T> T roundTrip(Parcelable model, Parcelable.Creator<T> creator) {
        final Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Writing leaves the position at the end; without the rewind the creator would read past
        // the written data.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    static UsageEntry entry(String packageName, long startTime, long duration) {
        final UsageEntry entry = new UsageEntry();
        entry.packageName = packageName;
        entry.startTime = startTime;
        entry.duration = duration;
        return entry;
    }

    @Test
    public void eachModelKeepsItsFieldsThroughAParcel() {
        final AppInfo info = new AppInfo();
        info.packageName = "com.example.game";
        // A null appName checks that nulls survive the trip.
        info.appName = null;
        info.category = "Games";
        info.lastUsed = 42;
        final AppInfo infoBack = roundTrip(info, AppInfo.CREATOR);
        assertEquals("com.example.game", infoBack.packageName);
        assertNull(infoBack.appName);
        assertEquals("Games", infoBack.category);
        assertEquals(42, infoBack.lastUsed);

        final UsageEntry entryBack = roundTrip(entry("com.example.game", 100, 8), UsageEntry.CREATOR);
        assertEquals("com.example.game", entryBack.packageName);
        assertEquals(100, entryBack.startTime);
        assertEquals(8, entryBack.duration);

        final UsageLimit limit = new UsageLimit();
        limit.packageName = "com.example.game";
        limit.usage = "4500000";
        limit.date = "14/12/2026";
        // UsageLimit keeps usageLimit as a number, unlike the text field of NotifySettings.
        limit.usageLimit = 90;
        limit.lastUsed = 7;
        limit.frequency = 3;
        final UsageLimit limitBack = roundTrip(limit, UsageLimit.CREATOR);
        assertEquals("4500000", limitBack.usage);
        assertEquals("14/12/2026", limitBack.date);
        assertEquals(7, limitBack.lastUsed);
        assertEquals(3, limitBack.frequency);
        assertEquals(90, limitBack.usageLimit);

        // The list is checked through its second entry, so order must survive as well as count.
        final UsageList listBack = roundTrip(new UsageList(new ArrayList<>(Arrays.asList(entry("a", 1, 2), entry("b", 3, 4)))), UsageList.CREATOR);
        assertEquals(2, listBack.entries.size());
        assertEquals("b", listBack.entries.get(1).packageName);
        assertEquals(4, listBack.entries.get(1).duration);

        final UsageReport report = new UsageReport();
        report.timestamp = 5;
        report.name = "name";
        report.summary = "summary";
        report.total = 9;
        // report.entries must already exist, since the test adds to it without creating a list.
        report.entries.add(entry("a", 1, 2));
        final UsageReport reportBack = roundTrip(report, UsageReport.CREATOR);
        assertEquals(5, reportBack.timestamp);
        assertEquals("name", reportBack.name);
        assertEquals("summary", reportBack.summary);
        assertEquals(9, reportBack.total);
        assertEquals("a", reportBack.entries.get(0).packageName);
    }

    @Test
    public void mergeEntriesJoinsNeighboursOfOneAppAndStartsHappyTimeAtThePreviousEnd() {
        // Traced: A at 100 for 5 and A at 105 touch and join as A at 100 for 8; B at 108 for 2
        // stays; the Happy Time row's start of 0 becomes 108 + 2 = 110; the last A stays, so five
        // entries become four.
        final ArrayList<UsageEntry> merged = UsageEntry.mergeEntries(new ArrayList<>(Arrays.asList(
                entry("A", 100, 5), entry("A", 105, 3), entry("B", 108, 2), entry("Happy Time", 0, 10), entry("A", 120, 1))));

        assertEquals(4, merged.size());
        assertEquals("A", merged.get(0).packageName);
        assertEquals(8, merged.get(0).duration);
        assertEquals(100, merged.get(0).startTime);
        // Index 1 is B, whose duration of 2 is kept as it was.
        assertEquals(2, merged.get(1).duration);
        assertEquals(110, merged.get(2).startTime);
    }
}
