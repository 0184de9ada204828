/*
 * Flips the two halves of the limit dialog to match the switch state, reading the layouts from the
 * activity at each change.
 */
package app.ui.listener;

import android.view.View;
import android.widget.CompoundButton;

import com.PhoneAddiction_WhatsTracker.activity.AppDetailsActivity;

/**
 * Switched on, the limit dialog shows its limit settings; switched off, the part that confirms
 * removing the limit.
 */
public class UsageLimitSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AppDetailsActivity activity;

    public UsageLimitSwitchListener(AppDetailsActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Both visibilities come from one flag, so exactly one half shows; the layouts must
        // already be stored on the activity or these calls throw.
        activity.switchOnLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        activity.switchOffLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }
}
