/*
 * Click handler that passes the timeline activity to TimelineHelper.start and does nothing else.
 */
package app.ui.listener;

import android.view.View;

import com.PhoneAddiction_WhatsTracker.activity.SingleAppTimeLineActivity;

import app.ui.helper.TimelineHelper;

public class TimelineStartListener implements View.OnClickListener {
    public final SingleAppTimeLineActivity activity;

    public TimelineStartListener(SingleAppTimeLineActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        TimelineHelper.start(activity);
    }
}
