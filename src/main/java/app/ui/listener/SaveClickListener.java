/*
 * Saves the usage alert set in the limit dialog, reading the dialog's widgets through fields on
 * the activity. It builds a NotifySettings with either a duration limit in "H:MM" form or a launch
 * count limit. notifyFlag is set to 0 when today's usage or launches already reach the limit and 1
 * otherwise, with a toast for each case. It then updates the package's stored row if one exists or
 * inserts one, and closes the dialog. If NotifyOn is still unset, it requests a permission through
 * AppUtils and records NotifyOn.
 */
package app.ui.listener;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Build;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.PhoneAddiction_WhatsTracker.R;
import com.PhoneAddiction_WhatsTracker.activity.AppDetailsActivity;
import com.PhoneAddiction_WhatsTracker.utility.MyAppPref;

import app.model.settings.NotifySettings;

import lib.util.AppUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class SaveClickListener implements View.OnClickListener {
    public final AppDetailsActivity activity;
    public final Dialog dialog;

    public SaveClickListener(AppDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        final RadioGroup alertTypeGroup = activity.alertTypeGroup;
        // Assumes one alert type is checked; with none, the id is -1 and the lookup finds no
        // button.
        final RadioButton radioButton = alertTypeGroup.findViewById(alertTypeGroup.getCheckedRadioButtonId());
        final NotifySettings notifySettings = new NotifySettings();
        notifySettings.packageName = activity.appPackageName;
        notifySettings.usageOrFrequency = activity.limitType;
        // limitType 0 is a duration limit and 1 a launch count limit; e.g. pickers at 1 and 5
        // store "1:05".
        if (activity.limitType == 0) {
            notifySettings.usageLimit = (activity.hourPicker.getValue() + ":" + String.format("%02d", activity.minutePicker.getValue()));
        } else if (activity.limitType == 1) {
            notifySettings.frequencyLimit = Integer.parseInt(activity.frequencyEditText.getText().toString());
        }
        notifySettings.usage = activity.usageTime;
        notifySettings.frequency = activity.launchCount;
        notifySettings.date = String.valueOf(Calendar.getInstance().getTimeInMillis());
        if (activity.limitType == 0) {
            // usageTime is today's usage in milliseconds as a string; e.g. 3,900,000 ms gives 1
            // hour and 5 minutes.
            final long millis = Long.parseLong(activity.usageTime);
            final long hours = TimeUnit.MILLISECONDS.toHours(millis);
            final long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1L);
            // Today's usage as an "HMM" number with two-digit minutes (2 h 0 min is 200), compared
            // with the limit in the same form
            final StringBuilder sb = new StringBuilder();
            if (hours > 0L) {
                sb.append(hours);
            } else {
                // With no full hour the "00" prefix still parses as just the minutes, e.g. 45
                // minutes gives "0045", which is 45.
                sb.append("00");
            }
            if (minutes > 0L) {
                sb.append(String.format("%02d", minutes));
            } else {
                sb.append("00");
            }
            // Example: 1 h 5 min used gives 105 and a 1:30 limit gives 130, so the alert stays on
            // for today (notifyFlag 1).
            if (Integer.parseInt(sb.toString()) >= Integer.parseInt((activity.hourPicker.getValue() + String.format("%02d", activity.minutePicker.getValue())))) {
                Toast.makeText(activity, "The notification is set for tomorrow, because you have exceeded the limit today.", Toast.LENGTH_SHORT).show();
                notifySettings.notifyFlag = 0;
            } else {
                Toast.makeText(activity, "The notification is set.", Toast.LENGTH_SHORT).show();
                notifySettings.notifyFlag = 1;
            }
        } else {
            // A launch count already at or above the limit defers the alert to tomorrow
            // (notifyFlag 0).
            if (activity.launchCount >= Integer.parseInt(activity.frequencyEditText.getText().toString())) {
                Toast.makeText(activity, "The notification is set for tomorrow, because you have exceeded the limit today.", Toast.LENGTH_SHORT).show();
                notifySettings.notifyFlag = 0;
            } else {
                Toast.makeText(activity, "The notification is set.", Toast.LENGTH_SHORT).show();
                notifySettings.notifyFlag = 1;
            }
        }
        // The notification button maps to alertType 0 and the dialog button to 1; any other id
        // leaves alertType unset here.
        if (radioButton.getId() == R.id.rbtn_notification) {
            notifySettings.alertType = 0;
        } else if (radioButton.getId() == R.id.rbtn_dialog) {
            notifySettings.alertType = 1;
        }
        // A stored row for the package decides between update and insert; the cursor is closed
        // once it has been counted.
        final Cursor stored = activity.dbHelper.getNotification(activity.appPackageName);
        if (stored.getCount() > 0) {
            activity.dbHelper.updateNotification(notifySettings);
        } else {
            activity.dbHelper.insertNotification(notifySettings);
        }
        stored.close();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        new MyAppPref();
        if (!MyAppPref.preferences.getBoolean("NotifyOn", false)) {
            // The permission request runs only on API 23 and up, yet NotifyOn is set on every
            // version, so later saves skip this block.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppUtils.requestPermission(activity);
            }
            new MyAppPref();
            MyAppPref.editor.putBoolean("NotifyOn", true).apply();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
