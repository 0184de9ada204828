/*
 * Static helpers that write day keys in two text forms and request the overlay permission.
 */
package lib.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppUtils {

    /**
     * The day of millis as "dd/MM/yyyy", the form usageList and the unlock counts are keyed by.
     */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(millis);
    }

    /**
     * The day of millis as "yyyy/MM/dd", so that comparing the texts compares the dates.
     */
    public static String formatCompareDate(long millis) {
        // In the dd/MM/yyyy form the first day of a month sorts before the last day of the month
        // before; putting the year first avoids that, and UsageDaoTest stores Date_COMPARE this
        // way.
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(millis);
    }

    /**
     * Asks for display over other apps, which the dialog alert needs, unless it is granted.
     */
    public static void requestPermission(Activity activity) {
        // This only opens the settings screen for this package and returns; the grant is not
        // awaited.
        if (!Settings.canDrawOverlays(activity)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
        }
    }
}
