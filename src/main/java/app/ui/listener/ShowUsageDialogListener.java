/*
 * Builds and shows the usage limit dialog for the app details screen. Each of the dialog's widgets
 * is stored in a field of the activity, which is how the other listeners reach them. It sets up
 * the hour and minute pickers, then fills them from the package's stored notification row, if any:
 * the switch, the duration or frequency view with its limit, and the alert type. Finally it shows
 * the on or off section to match the switch and attaches the listeners that edit, confirm, cancel
 * and save.
 */
package app.ui.listener;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.PhoneAddiction_WhatsTracker.R;
import com.PhoneAddiction_WhatsTracker.activity.AppDetailsActivity;

public class ShowUsageDialogListener implements View.OnClickListener {
    public final AppDetailsActivity activity;

    public ShowUsageDialogListener(AppDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        final Dialog dialog = new Dialog(activity);
        // No title bar, full width, a transparent window background so the layout's own background
        // shows, and taps outside do not close it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_today_notify_set);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        // Each new dialog replaces these activity fields, so the other listeners always act on the
        // widgets of the dialog opened last.
        activity.usageLimitSwitch = dialog.findViewById(R.id.nf_switch_usage_limit);
        activity.switchOnLayout = dialog.findViewById(R.id.nf_ly_switch_on);
        activity.switchOffLayout = dialog.findViewById(R.id.nf_ly_switch_off);
        activity.confirmButton = dialog.findViewById(R.id.nf_btn_confirm);
        activity.durationButton = dialog.findViewById(R.id.nf_tv_btn_duration);
        activity.frequencyButton = dialog.findViewById(R.id.nf_tv_btn_frequency);
        activity.durationLayout = dialog.findViewById(R.id.nf_ly_duration);
        activity.frequencyLayout = dialog.findViewById(R.id.nf_ly_frequency);
        activity.cancelButton = dialog.findViewById(R.id.nf_btn_cancel);
        activity.saveButton = dialog.findViewById(R.id.nf_btn_save);
        activity.hourPicker = dialog.findViewById(R.id.np1);
        activity.minutePicker = dialog.findViewById(R.id.np2);
        activity.plusButton = dialog.findViewById(R.id.button_plus);
        activity.minusButton = dialog.findViewById(R.id.button_minus);
        activity.frequencyEditText = dialog.findViewById(R.id.editText_frequency);
        activity.alertTypeGroup = dialog.findViewById(R.id.radioGroup);
        activity.dialogRadioButton = dialog.findViewById(R.id.rbtn_dialog);
        activity.notificationRadioButton = dialog.findViewById(R.id.rbtn_notification);
        activity.hourPicker.setMinValue(0);
        activity.hourPicker.setMaxValue(23);
        // Defaults to 1 hour and 5 minutes when nothing is stored; both pickers wrap, e.g.
        // scrolling past 23 returns to 0.
        activity.hourPicker.setValue(Integer.parseInt("01"));
        activity.hourPicker.setWrapSelectorWheel(true);
        activity.hourPicker.setFocusable(false);
        activity.hourPicker.setClickable(false);
        activity.hourPicker.setOnValueChangedListener(new HourChangeListener(activity));
        activity.hourPicker.setFormatter(new HourFormatter(activity));
        activity.minutePicker.setMinValue(0);
        activity.minutePicker.setMaxValue(59);
        activity.minutePicker.setValue(Integer.parseInt("05"));
        activity.minutePicker.setWrapSelectorWheel(true);
        activity.minutePicker.setOnValueChangedListener(new MinuteChangeListener(activity));
        activity.minutePicker.setFormatter(new MinuteFormatter(activity));
        // A row for the package means a limit is set, so the switch starts on and the row's values
        // are restored.
        final Cursor mydata = activity.dbHelper.getNotification(activity.appPackageName);
        if (mydata.getCount() > 0) {
            activity.usageLimitSwitch.setChecked(true);
            if (mydata.moveToFirst()) {
                // CT_u_f 0 is a duration limit stored as "H:MM", e.g. "1:05" sets the pickers to 1
                // and 5; any other value is a launch count read from CT_f_limit.
                if (mydata.getInt(mydata.getColumnIndex("CT_u_f")) == 0) {
                    String[] time = mydata.getString(mydata.getColumnIndex("CT_u_limit")).split(":");
                    activity.hourPicker.setValue(Integer.parseInt(time[0]));
                    activity.minutePicker.setValue(Integer.parseInt(time[1]));
                    activity.showDurationLayout();
                } else {
                    activity.showFrequencyLayout();
                    activity.frequencyEditText.setText("" + mydata.getInt(mydata.getColumnIndex("CT_f_limit")));
                }
                // CT_alert_type 0 checks the notification button and 1 the dialog button; other
                // values leave the layout's own choice.
                if (mydata.getInt(mydata.getColumnIndex("CT_alert_type")) == 0) {
                    activity.notificationRadioButton.setChecked(true);
                } else if (mydata.getInt(mydata.getColumnIndex("CT_alert_type")) == 1) {
                    activity.dialogRadioButton.setChecked(true);
                }
            }
        } else {
            activity.usageLimitSwitch.setChecked(false);
        }
        mydata.close();
        // Exactly one of the two sections is visible, chosen by the switch.
        if (activity.usageLimitSwitch.isChecked()) {
            activity.switchOffLayout.setVisibility(View.GONE);
            activity.switchOnLayout.setVisibility(View.VISIBLE);
        } else {
            activity.switchOffLayout.setVisibility(View.VISIBLE);
            activity.switchOnLayout.setVisibility(View.GONE);
        }
        // Attached after the stored state is applied, so the setChecked calls above do not trigger
        // it.
        activity.usageLimitSwitch.setOnCheckedChangeListener(new UsageLimitSwitchListener(activity));
        activity.frequencyButton.setOnClickListener(new FrequencyClickListener(activity));
        activity.durationButton.setOnClickListener(new DurationClickListener(activity));
        activity.minusButton.setOnClickListener(new FrequencyMinusListener(activity));
        activity.plusButton.setOnClickListener(new FrequencyPlusListener(activity));
        activity.confirmButton.setOnClickListener(new ConfirmClickListener(activity, dialog));
        activity.cancelButton.setOnClickListener(new CancelClickListener(activity, dialog));
        activity.saveButton.setOnClickListener(new SaveClickListener(activity, dialog));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
