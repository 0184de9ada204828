/*
 * Guards the hour and minute pickers of the limit dialog against a zero limit.
 */
package app.ui.listener;

import android.widget.NumberPicker;

import com.PhoneAddiction_WhatsTracker.activity.AppDetailsActivity;

/**
 * Keeps the limit above 0:00: a change that leaves both pickers at 0 moves the minute
 * picker to 1.
 */
public class HourChangeListener implements NumberPicker.OnValueChangeListener {
    public final AppDetailsActivity activity;

    public HourChangeListener(AppDetailsActivity activity) {
        this.activity = activity;
    }

    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        // Both values are read from the activity, not from the picker argument, so one rule serves
        // either picker; moving the hour from 1 to 0 with 00 minutes yields 0:01.
        if (activity.hourPicker.getValue() == 0 && activity.minutePicker.getValue() == 0) {
            activity.minutePicker.setValue(1);
        }
    }
}
