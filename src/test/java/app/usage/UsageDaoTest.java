/*
 * Tests UsageDao against a fresh app database: today's unlock count, date-range queries on usage
 * rows, insert, update and delete of limit rows, and an upgrade that empties every table.
 * addUsageRow inserts straight into dao.database with only a package and a compare date, and
 * stored reads one column of the game's limit row.
 */
package app.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.settings.NotifySettings;

import lib.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class UsageDaoTest {

    UsageDao dao;

    @Before
    public void open() {
        dao = new UsageDao(RuntimeEnvironment.getApplication());
    }

    static long daysAgo(int days) {
        // The L suffix makes the product long: 30 days is 2,592,000,000 ms, beyond the int maximum
        // of 2,147,483,647.
        return System.currentTimeMillis() - days * 86_400_000L;
    }

    void addUsageRow(String packageName, long millis) {
        final ContentValues values = new ContentValues();
        values.put("Usage_pkgNM", packageName);
        // formatCompareDate puts the year first so the range query can compare dates as text.
        values.put(UsageDbHelper.Date_COMPARE, AppUtils.formatCompareDate(millis));
        dao.database.insert(UsageDbHelper.TABLE_NAME, null, values);
    }

    String stored(String column) {
        final Cursor cursor = dao.getNotification("com.example.game");
        // Only the first row is read; the test inserts one row per package.
        cursor.moveToFirst();
        return cursor.getString(cursor.getColumnIndex(column));
    }

    @Test
    public void countsTodaysUnlocks() {
        // A fresh database starts at 0, and each increment adds one.
        assertEquals(0, dao.getUnlockCount());
        dao.incrementUnlockCount();
        dao.incrementUnlockCount();
        assertEquals(2, dao.getUnlockCount());
    }

    @Test
    public void queriesUsageRowsByDateRange() {
        addUsageRow("com.example.recent", daysAgo(3));
        addUsageRow("com.example.old", daysAgo(30));

        // Seven days back to today includes the row from 3 days ago and excludes the one from 30.
        final Cursor cursor = dao.queryUsageRange(7, 0);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("com.example.recent", cursor.getString(cursor.getColumnIndex("Usage_pkgNM")));
    }

    @Test
    public void storesUpdatesAndDeletesLimitRows() {
        final NotifySettings limit = new NotifySettings();
        limit.packageName = "com.example.game";
        limit.usageLimit = "1:30";
        assertTrue(dao.insertNotification(limit));
        assertEquals(1, dao.getNotification("com.example.game").getCount());
        assertEquals(0, dao.getNotification("com.example.other").getCount());

        limit.usageLimit = "2:00";
        limit.alertType = 1;
        dao.updateNotification(limit);
        assertEquals("2:00", stored("CT_u_limit"));
        // alertType is an int on NotifySettings but reads back as text through getString.
        assertEquals("1", stored("CT_alert_type"));
        dao.updateTrackField("com.example.game", "CT_notify", "1");
        assertEquals("1", stored("CT_notify"));
        assertEquals(1, dao.getAllTracks().getCount());

        assertTrue(dao.deleteNotification("com.example.game"));
        // A second delete finds no row and returns false.
        assertFalse(dao.deleteNotification("com.example.game"));
        assertEquals(0, dao.getAllTracks().getCount());
    }

    @Test
    public void anUpgradeLeavesEmptyTables() {
        assertTrue(dao.insertNotification(new NotifySettings()));
        dao.incrementUnlockCount();

        // Going from version 1 to 2 empties the limit, unlock and usage tables alike.
        dao.helper.onUpgrade(dao.database, 1, 2);

        assertEquals(0, dao.getAllTracks().getCount());
        assertEquals(0, dao.getUnlockCount());
        assertEquals(0, dao.queryUsageRange(7, 0).getCount());
    }
}
