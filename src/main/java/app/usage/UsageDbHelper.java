/*
 * Defines the table and column names that UsageDao uses, and creates the four tables of the usage
 * database at schema version 1: the daily unlock counter, per-app usage rows, per-package alert
 * settings and screen-on time. Any upgrade drops all four tables and rebuilds them empty through
 * onCreate, so stored rows do not survive a version change.
 */
package app.usage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UsageDbHelper extends SQLiteOpenHelper {

    public final static int FLAGS = 0;

    public final static String TABLE_NAME = "AppsUsage";
    public final static String UC_TABLE_NAME = "UnlockCount";
    public final static String ST_TABLE_NAME = "ScreenOnTime";


    public static final String Date_DESCRip = "Usage_date_fmt";

    /**
     * The column that queryUsageRange filters on with a text BETWEEN.
     */
    public static final String Date_COMPARE = "Usage_date_fmt_2";

    public static final String Date_COUNT = "Usage_t_count";

    public static final String Date_LENGTH = "Usage_t_time";


    /**
     * Holds per-package alert settings. CT_pkg has no unique constraint, so several rows can share
     * one package.
     */
    public static final String TABLE_TRACK_NAME = "AppUsageTrack";

    public static final String CT_PACKAGE_NAME = "CT_pkg";

    public static final String CT_USAGE = "CT_usage";

    public static final String CT_U_LIMIT = "CT_u_limit";

    public static final String CT_U_F = "CT_u_f";

    public static final String CT_F_LIMIT = "CT_f_limit";

    public static final String CT_FREQUENCY = "CT_frequency";

    public static final String CT_DATE = "CT_date";

    public static final String CT_Notify = "CT_notify";


    public static final String CT_ALERT_TYPE = "CT_alert_type";



    public static final String UC_DATE = "UC_date";

    public static final String UC_COUNT = "UC_count";

    public static final String UC_DATE_fmt_Long = "UC_date_Long";

    public static final String UC_Date_fmt_cmp = "UC_date_fmt_cmp";



    /**
     * Unlike the other three statements, this one lacks "if not exists". SQLiteOpenHelper calls
     * onCreate only for a new database file, or here after onUpgrade has dropped the table.
     */
    public  String createSql = "Create Table "+TABLE_TRACK_NAME +" ("
            +"" + "CT_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            +CT_PACKAGE_NAME+" TEXT,"
            +CT_USAGE + " TEXT,"

            +CT_U_LIMIT + " TEXT,"
            +CT_FREQUENCY + " INTEGER,"
            +CT_F_LIMIT + " INTEGER,"

            +CT_DATE+" TEXT,"
            + CT_U_F + " INTEGER,"

            +CT_Notify+ " INTEGER,"

            +CT_ALERT_TYPE + " INTEGER" +");";


    public UsageDbHelper(Context context) {
        // The file name and schema version 1. Raising the version number makes the next open call
        // onUpgrade.
        super(context, "AppUsage_2.o.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {



        // UC_date holds formatDate text that UsageDao matches exactly, and UC_count defaults to 0.
        String sql = "create table if not exists " + UC_TABLE_NAME + " ("
                + "UC_id integer primary key autoincrement, "
                + UC_DATE + " text, "
                + UC_COUNT + " integer DEFAULT 0, "
                +  UC_DATE_fmt_Long + " text, "
                + UC_Date_fmt_cmp + " text );";

        db.execSQL(sql);

        // Dates, counts and lengths are all stored as text, so any ordering or range test on them
        // compares strings.
        String sql1 = "create table if not exists " + TABLE_NAME + " ("
                + "Usage_ID integer primary key autoincrement, "
                + "Usage_pkgNM text, "
                + "Usage_date text, "
                + Date_DESCRip + " text, "
                + Date_COMPARE + " text, "
                + Date_COUNT + " text, "
                + Date_LENGTH + " text );";

        db.execSQL(sql1);


        db.execSQL(createSql);


        String sql3 = "create table if not exists " + ST_TABLE_NAME + " ("
                + "ST_id integer primary key autoincrement, "
                +  "ST_datLong text, "
                + "ST_dateFMT text, "
                + "ST_dateFMT_cmp text, "
                + "ST_ScreenTime text );";


        db.execSQL(sql3);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


        // Drops all four tables and their rows, and onCreate then recreates them empty.
        db.execSQL("DROP TABLE IF EXISTS "+UC_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_TRACK_NAME);

        db.execSQL("DROP TABLE IF EXISTS "+ST_TABLE_NAME);


        onCreate(db);
    }
}
