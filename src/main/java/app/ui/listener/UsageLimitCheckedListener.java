/*
 * Reacts to a switch being toggled on the details screen. Turning it on dims every child of the
 * settings layout to 30% opacity, disables the layout and deletes the package's stored
 * notification. Turning it off restores full opacity and enables the layout again.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.PhoneAddiction_WhatsTracker.activity.AppDetailsActivity;

public class UsageLimitCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AppDetailsActivity activity;

    public UsageLimitCheckedListener(AppDetailsActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int i;
        if (isChecked) {
            i = 0;
            while (i < this.activity.settingsLayout.getChildCount()) {
                this.activity.settingsLayout.getChildAt(i).setAlpha(0.3F);
                i += 1;
            }
            // setEnabled acts on the layout itself; its children change only in opacity.
            this.activity.settingsLayout.setEnabled(false);
            this.activity.dbHelper.deleteNotification(activity.appPackageName);
        } else {
            i = 0;
            while (i < this.activity.settingsLayout.getChildCount()) {
                this.activity.settingsLayout.getChildAt(i).setAlpha(1.0F);
                i += 1;
            }
            this.activity.settingsLayout.setEnabled(true);
        }
    }
}
