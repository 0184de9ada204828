/*
 * Reads and writes the usage database through one SQLiteDatabase held in the database field, which
 * the constructor opens and several methods replace with a new handle from the helper. It stores
 * per-package alert settings in the track table, keeps a per-day unlock counter, and selects
 * app-usage rows within a range of days back from now. Methods that return a Cursor leave closing
 * it to the caller.
 */
package app.usage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import lib.util.AppUtils;

import app.model.settings.NotifySettings;

import java.util.Calendar;

public class UsageDao {

    public UsageDbHelper helper;

    /**
     * Shared by every method. getUnlockCount leaves it pointing at the readable database, while
     * openDatabase and incrementUnlockCount set it to the writable one.
     */
    public SQLiteDatabase database;

    public UsageDao(Context context) {

        helper = new UsageDbHelper(context);

        openDatabase();
    }

    /**
     * Returns every track row for the package. An unknown package gives an empty cursor.
     */
    public Cursor getNotification(String pkg) {

        return database.query(UsageDbHelper.TABLE_TRACK_NAME,null,UsageDbHelper.CT_PACKAGE_NAME +"=?",new String[]{pkg},null,null,null);
    }

    /**
     * from and to are day offsets back from now. For example, from=7 and to=0 bound the range by
     * the dates for seven days ago and today. BETWEEN is inclusive and compares the stored
     * Usage_date_fmt_2 text against the two formatted bounds.
     */
    public Cursor queryUsageRange(int from,int to){

        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.add(Calendar.DATE,  -from);

        long fromMillis = fromCalendar.getTimeInMillis();

        String fromDate = AppUtils.formatCompareDate(fromMillis);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.add(Calendar.DATE,  -to);

        long toMillis = toCalendar.getTimeInMillis();
        String toDate = AppUtils.formatCompareDate(toMillis);

        Cursor cursor = database.rawQuery("SELECT * FROM " + UsageDbHelper.TABLE_NAME + " WHERE " + UsageDbHelper.Date_COMPARE + " BETWEEN '" + fromDate +"' AND '" + toDate + "'" , null);

        return cursor;
    }

    /**
     * Matches today's formatDate text exactly and returns UC_count from the first matching row. It
     * returns 0 when no row exists.
     */
    public int getUnlockCount(){

        database = helper.getReadableDatabase();

        String fmt = AppUtils.formatDate(Calendar.getInstance().getTimeInMillis());
        String q = "SELECT * FROM " + UsageDbHelper.UC_TABLE_NAME + " where " +  UsageDbHelper.UC_DATE + " = ?";
        Cursor c = database.rawQuery(q, new String[] {fmt});

        if(c != null && c.getCount() > 0 && c.moveToFirst() ){
            int count = c.getInt(c.getColumnIndex(UsageDbHelper.UC_COUNT));
            c.close();
            return count;
        }

        c.close();
        return 0;
    }



    public void openDatabase() {
        database = helper.getWritableDatabase();
    }

    /**
     * Reopens the writable database, then adds a new row even if the package already has one,
     * since nothing in the table prevents duplicates.
     */
    public boolean insertNotification(NotifySettings task) {
        openDatabase();
        ContentValues values = new ContentValues();
        values.put(UsageDbHelper.CT_PACKAGE_NAME, task.packageName);
        values.put(UsageDbHelper.CT_USAGE, task.usage);

        values.put(UsageDbHelper.CT_U_LIMIT, task.usageLimit);

        values.put(UsageDbHelper.CT_FREQUENCY, task.frequency);

        values.put(UsageDbHelper.CT_F_LIMIT, task.frequencyLimit);

        values.put(UsageDbHelper.CT_DATE,task.date);
        values.put(UsageDbHelper.CT_U_F,task.usageOrFrequency);

        values.put(UsageDbHelper.CT_ALERT_TYPE,task.alertType);
        values.put(UsageDbHelper.CT_Notify,task.notifyFlag);


        // true means only that insert returned without throwing. The row id that insert returns is
        // not checked.
        try{
            database.insert(UsageDbHelper.TABLE_TRACK_NAME, null, values);

        }
        catch (Exception E)
        {
            return false;
        }
        return true;
    }

    /**
     * Removes every row for the package, including duplicates, and reports whether at least one
     * was removed.
     */
    public boolean deleteNotification(String pkg) {

        int deletecount = database.delete(UsageDbHelper.TABLE_TRACK_NAME, UsageDbHelper.CT_PACKAGE_NAME +"=?", new String[]{pkg});// 执行删除方法

        return deletecount > 0;

    }

    public Cursor getAllTracks()
    {
        String selectQuery = "select * from " + UsageDbHelper.TABLE_TRACK_NAME;
        // Returns a cursor over the whole track table. Calling getCount runs the query at once so
        // the row count can be logged.
        Cursor cursor = database.rawQuery(selectQuery, null);

        Log.d("Constraints","pkg_getData: " + cursor.getCount());

        return cursor;
    }

    /**
     * Rewrites every row whose package equals task.packageName but leaves the package column
     * itself unchanged. When no row matches, nothing is written or inserted.
     */
    public void updateNotification(NotifySettings task)
    {
        openDatabase();
        ContentValues values = new ContentValues();
        values.put(UsageDbHelper.CT_USAGE, task.usage);

        values.put(UsageDbHelper.CT_U_LIMIT, task.usageLimit);

        values.put(UsageDbHelper.CT_FREQUENCY, task.frequency);

        values.put(UsageDbHelper.CT_F_LIMIT, task.frequencyLimit);

        values.put(UsageDbHelper.CT_DATE,task.date);
        values.put(UsageDbHelper.CT_U_F,task.usageOrFrequency);

        values.put(UsageDbHelper.CT_ALERT_TYPE,task.alertType);
        values.put(UsageDbHelper.CT_Notify,task.notifyFlag);


        String whereClause = UsageDbHelper.CT_PACKAGE_NAME + "=?";
        database.update(UsageDbHelper.TABLE_TRACK_NAME, values, whereClause, new String[]{task.packageName});

    }

    /**
     * Adds one to today's unlock count. If no row exists yet, or the row's count reads 0, it
     * inserts a new row with count 1, the time in millis and the compare-format date. Otherwise it
     * writes count+1 (for example, 3 becomes 4) to every row dated today.
     */
    public void incrementUnlockCount(){

        database = helper.getWritableDatabase();

        // getUnlockCount reassigns database to the readable handle. The insert branch fetches the
        // writable handle again, but the update branch uses whatever handle is current.
        int count = getUnlockCount();

        if(count == 0){

            database = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(UsageDbHelper.UC_DATE, AppUtils.formatDate(Calendar.getInstance().getTimeInMillis()));
            values.put(UsageDbHelper.UC_COUNT, 1);
            values.put(UsageDbHelper.UC_DATE_fmt_Long, Calendar.getInstance().getTimeInMillis());
            values.put(UsageDbHelper.UC_Date_fmt_cmp, AppUtils.formatCompareDate(Calendar.getInstance().getTimeInMillis()));

            database.insert(UsageDbHelper.UC_TABLE_NAME, null, values);


        }else{

            ContentValues values = new ContentValues();
            values.put(UsageDbHelper.UC_COUNT, (count + 1));
            String whereClause = UsageDbHelper.UC_DATE + "=?";
            database.update(UsageDbHelper.UC_TABLE_NAME, values, whereClause, new String[]{AppUtils.formatDate(Calendar.getInstance().getTimeInMillis())});
        }

    }

    /**
     * Writes value as text into the column named by field for every row of the package. It uses
     * the current handle without reopening it.
     */
    public void updateTrackField(String pkg, String field, String value)
    {
        ContentValues values = new ContentValues();
        values.put(field, value);

        String whereClause = UsageDbHelper.CT_PACKAGE_NAME + "=?";
        database.update(UsageDbHelper.TABLE_TRACK_NAME, values, whereClause, new String[]{pkg});

    }
}
