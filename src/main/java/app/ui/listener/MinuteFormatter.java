/*
 * Adds nothing to HourFormatter, so minute values also pad to two digits, 7 as 07.
 */
package app.ui.listener;

import com.PhoneAddiction_WhatsTracker.activity.AppDetailsActivity;

/**
 * Shows the minute picker's values with two digits, as the hour picker does.
 */
public class MinuteFormatter extends HourFormatter {

    public MinuteFormatter(AppDetailsActivity activity) {
        super(activity);
    }
}
