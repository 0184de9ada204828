/*
 * Click handler that lowers the number in the frequency field by one, e.g. "5" becomes "4"; the
 * field's text must parse as an integer.
 */
package app.ui.listener;

import android.view.View;

import com.PhoneAddiction_WhatsTracker.activity.AppDetailsActivity;

public class FrequencyMinusListener implements View.OnClickListener {

    public final AppDetailsActivity activity;

    public FrequencyMinusListener(AppDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        int value = Integer.parseInt(activity.frequencyEditText.getText().toString()) - 1;
        activity.frequencyEditText.setText("" + value);
    }
}
