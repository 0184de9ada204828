/*
 * Chart axis formatter that labels each x position with the date of the usage entry at that index.
 * The label is "TODAY" when the date equals today's date as formatted by AppUtils; otherwise it is
 * the first two slash-separated parts, e.g. "a/b/c" shows as "a/b". Any exception, such as an
 * index out of range or a date without a slash, gives an empty label.
 */
package app.ui.listener;

import com.PhoneAddiction_WhatsTracker.activity.AppDetailsActivity;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import lib.util.AppUtils;

import java.util.Calendar;

public class UsageAxisFormatter extends ValueFormatter {
    public final AppDetailsActivity activity;

    public UsageAxisFormatter(AppDetailsActivity activity) {
        this.activity = activity;
    }

    public String getAxisLabel(float value, AxisBase axis) {
        try {
            String date = activity.usageList.get((int) value).date;
            String label = "";
            final String[] parts = date.split("/");
            if ((parts != null) && (parts.length > 0)) {
                label = parts[0] + "/" + parts[1];
            }
            if (date.equalsIgnoreCase(AppUtils.formatDate(Calendar.getInstance().getTimeInMillis()))) {
                return "TODAY";
            }
            return label;
        } catch (Exception e) {
        }
        return "";
    }
}
