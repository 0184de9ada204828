/*
 * Click handler that raises the number in the frequency field by one, e.g. "5" becomes "6"; the
 * field's text must parse as an integer.
 */
package app.ui.listener;

import android.view.View;

import com.PhoneAddiction_WhatsTracker.activity.AppDetailsActivity;

public class FrequencyPlusListener implements View.OnClickListener {

    public final AppDetailsActivity activity;

    public FrequencyPlusListener(AppDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.frequencyEditText.setText(
                "" + (Integer.parseInt(activity.frequencyEditText.getText().toString()) + 1));
    }
}
