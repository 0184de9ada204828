/*
 * Click handler that asks the activity to show its frequency layout; ShowUsageDialogListener
 * attaches it to the dialog's frequency button.
 */
package app.ui.listener;

import android.view.View;

import com.PhoneAddiction_WhatsTracker.activity.AppDetailsActivity;

public class FrequencyClickListener implements View.OnClickListener {

    public final AppDetailsActivity activity;

    public FrequencyClickListener(AppDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.showFrequencyLayout();
    }
}
