/*
 * Zero-pads single digits for display; values of two or more digits, such as 12, pass through
 * unchanged.
 */
package app.ui.listener;

import android.widget.NumberPicker;

import com.PhoneAddiction_WhatsTracker.activity.AppDetailsActivity;

/**
 * Shows the hour picker's values with two digits, 5 as 05. The activity argument is accepted but
 * not stored.
 */
public class HourFormatter implements NumberPicker.Formatter {

    public HourFormatter(AppDetailsActivity activity) {
    }

    public String format(int value) {
        return String.format("%02d", value);
    }
}
