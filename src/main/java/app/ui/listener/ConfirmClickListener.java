/*
 * Click handler for the confirm button: when the activity's usage limit switch is off it deletes
 * the stored notification for the activity's package, then closes the dialog if it is showing.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import com.PhoneAddiction_WhatsTracker.activity.AppDetailsActivity;

public class ConfirmClickListener implements View.OnClickListener {
    public final AppDetailsActivity activity;
    public final Dialog dialog;

    public ConfirmClickListener(AppDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        if (!activity.usageLimitSwitch.isChecked()) {
            activity.dbHelper.deleteNotification(activity.appPackageName);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
