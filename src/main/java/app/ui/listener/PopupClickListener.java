/*
 * Click handler that passes the clicked view on to the activity's showPopup.
 */
package app.ui.listener;

import android.view.View;

import com.PhoneAddiction_WhatsTracker.activity.AppDetailsActivity;

public class PopupClickListener implements View.OnClickListener {
    public final AppDetailsActivity activity;

    public PopupClickListener(AppDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.showPopup(view);
    }
}
