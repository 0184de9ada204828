/*
 * Click handler that closes the given dialog if it exists and is still showing; the activity
 * argument is accepted but not kept.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import com.PhoneAddiction_WhatsTracker.activity.AppDetailsActivity;

public class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelClickListener(AppDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
