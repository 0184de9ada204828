/*
 * Click handler that opens the single-app timeline screen in a new task. It passes the activity's
 * package name under "pkgName" and the string "11" under "DayUse".
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.PhoneAddiction_WhatsTracker.activity.AppDetailsActivity;
import com.PhoneAddiction_WhatsTracker.activity.SingleAppTimeLineActivity;

public class TimelineOpenListener implements View.OnClickListener {
    public final AppDetailsActivity activity;

    public TimelineOpenListener(AppDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(), SingleAppTimeLineActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("pkgName", activity.appPackageName).putExtra("DayUse", "11"));
    }
}
