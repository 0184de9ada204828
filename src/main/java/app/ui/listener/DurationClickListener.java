/*
 * Click handler that asks the activity to show its duration layout; ShowUsageDialogListener
 * attaches it to the dialog's duration button.
 */
package app.ui.listener;

import android.view.View;

import com.PhoneAddiction_WhatsTracker.activity.AppDetailsActivity;

public class DurationClickListener implements View.OnClickListener {

    public final AppDetailsActivity activity;

    public DurationClickListener(AppDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.showDurationLayout();
    }
}
