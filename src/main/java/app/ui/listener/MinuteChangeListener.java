/*
 * Adds nothing to HourChangeListener; that class reads both pickers from the activity, so the
 * inherited check fits the minute picker too.
 */
package app.ui.listener;

import com.PhoneAddiction_WhatsTracker.activity.AppDetailsActivity;

/**
 * The minute picker keeps the same rule as the hour picker: the limit stays above 0:00.
 */
public class MinuteChangeListener extends HourChangeListener {

    public MinuteChangeListener(AppDetailsActivity activity) {
        super(activity);
    }
}
