/*
 * Robolectric tests of the usage-limit dialog opened from AppDetailsActivity. Every test starts
 * with two hours of use today spread over three launches. Each test then clicks through the
 * dialog's widgets and checks what lands in the dbHelper table, the latest toast, whether the
 * dialog still shows, and the overlay-permission request. A limit is either a duration, set on the
 * hour and minute pickers, or a launch count, set in the frequency field. Each limit carries a
 * notification or a dialog alert type.
 */
package com.PhoneAddiction_WhatsTracker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.PhoneAddiction_WhatsTracker.R;
import com.PhoneAddiction_WhatsTracker.utility.MyAppPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UsageLimitDialogTest {

    static final String APP = AppDetailsActivityTest.APP;

    AppDetailsActivity activity;

    @Before
    public void openWithTwoHoursInThreeLaunches() {
        // The three sessions add up to 60 + 30 + 30 = 120 minutes. A limit below 2 h is therefore
        // already passed today, and a limit above it is not.
        Sessions.add(APP, Sessions.at(0, 8, 0), 60);
        Sessions.add(APP, Sessions.at(0, 10, 0), 30);
        Sessions.add(APP, Sessions.at(0, 11, 0), 30);
        activity = AppDetailsActivityTest.open(APP);
    }

    void openDialog() {
        activity.findViewById(R.id.btn_usage_limit).performClick();
    }

    /**
     * The switch is turned on before the pickers are set, so the duration layout is in use. The
     * values are set directly rather than scrolled.
     */
    void saveTimeLimit(int hours, int minutes) {
        openDialog();
        activity.usageLimitSwitch.setChecked(true);
        activity.hourPicker.setValue(hours);
        activity.minutePicker.setValue(minutes);
        activity.saveButton.performClick();
    }

    /**
     * Moves to the first row so that the getters read it. With no rows, only getCount is
     * meaningful.
     */
    Cursor storedLimit() {
        final Cursor cursor = activity.dbHelper.getAllTracks();
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * getColumnIndex gives -1 for an unknown name, and getInt then fails, so names must match the
     * table's columns.
     */
    int column(Cursor cursor, String name) {
        return cursor.getInt(cursor.getColumnIndex(name));
    }

    @Test
    public void savingATimeLimitStoresOneRowAndAsksThePermissionOnce() {
        // 1:30 is under the 120 minutes already used, so the limit is stored with CT_notify 0 and
        // applies from tomorrow, as the toast says.
        saveTimeLimit(1, 30);
        assertEquals(View.VISIBLE, activity.switchOnLayout.getVisibility());
        assertEquals(View.GONE, activity.switchOffLayout.getVisibility());

        final Cursor row = storedLimit();
        assertEquals(1, row.getCount());
        // The duration is kept as the text "1:30". CT_u_f 0 marks a duration limit, and
        // CT_alert_type 0 marks a notification.
        assertEquals("1:30", row.getString(row.getColumnIndex("CT_u_limit")));
        assertEquals(0, column(row, "CT_u_f"));
        assertEquals(0, column(row, "CT_alert_type"));
        assertEquals(0, column(row, "CT_notify"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("set for tomorrow"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The first save asks for the draw-over-apps permission and sets NotifyOn in the
        // preferences.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        new MyAppPref();
        assertTrue(MyAppPref.preferences.getBoolean("NotifyOn", false));

        // Saving again starts no second permission request and keeps a single row instead of
        // adding one.
        openDialog();
        activity.saveButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, storedLimit().getCount());
    }

    @Test
    public void aLimitAboveTodaysUseAlertsToday() {
        // 2:30 is above the 120 minutes used today, so the alert can still fire today: CT_notify
        // is 1 and the toast confirms it.
        saveTimeLimit(2, 30);

        assertEquals(1, column(storedLimit(), "CT_notify"));
        assertEquals("The notification is set.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePickersShowTwoDigitsAndNeverRestOnZero() {
        openDialog();
        activity.minutePicker.setValue(5);
        // The minute picker's first child is its text field, where 5 shows as 05.
        assertEquals("05", ((EditText) activity.minutePicker.getChildAt(0)).getText().toString());
        activity.hourPicker.setValue(0);
        activity.minutePicker.setValue(0);
        // With both pickers at 0, a change on the hour picker bumps the minute to 1, so the
        // pickers do not stay at 0:00.
        shadowOf(activity.hourPicker).getOnValueChangeListener().onValueChange(activity.hourPicker, 1, 0);
        assertEquals(1, activity.minutePicker.getValue());
    }

    @Test
    public void reopeningShowsTheStoredLimitAndALaunchCountReplacesIt() {
        saveTimeLimit(1, 30);

        // Reopening reads the stored row back into the widgets: the switch is on, the pickers show
        // 1 and 30, the duration layout shows and notification is selected.
        openDialog();
        assertTrue(activity.usageLimitSwitch.isChecked());
        assertEquals(1, activity.hourPicker.getValue());
        assertEquals(30, activity.minutePicker.getValue());
        assertEquals(View.VISIBLE, activity.durationLayout.getVisibility());
        assertTrue(activity.notificationRadioButton.isChecked());

        // Switching to a launch count hides the duration layout. The count starts at 1, so two
        // plus clicks make 3.
        activity.frequencyButton.performClick();
        assertEquals(View.VISIBLE, activity.frequencyLayout.getVisibility());
        assertEquals(View.GONE, activity.durationLayout.getVisibility());
        activity.plusButton.performClick();
        activity.plusButton.performClick();
        assertEquals("3", activity.frequencyEditText.getText().toString());
        activity.dialogRadioButton.performClick();
        activity.saveButton.performClick();

        // Still one row, now holding the launch count. CT_u_f 1 marks a count, CT_f_limit is 3 and
        // CT_alert_type 1 is the dialog, with CT_notify 0 after three launches today.
        final Cursor row = storedLimit();
        assertEquals(1, row.getCount());
        assertEquals(1, column(row, "CT_u_f"));
        assertEquals(3, column(row, "CT_f_limit"));
        assertEquals(1, column(row, "CT_alert_type"));
        assertEquals(0, column(row, "CT_notify"));

        // Reopening restores the launch-count layout, the value 3 and the dialog radio button from
        // the stored row.
        openDialog();
        assertEquals(View.VISIBLE, activity.frequencyLayout.getVisibility());
        assertEquals("3", activity.frequencyEditText.getText().toString());
        assertTrue(activity.dialogRadioButton.isChecked());
    }

    @Test
    public void switchingOffAndConfirmingRemovesTheLimit() {
        saveTimeLimit(1, 30);
        assertEquals(1, storedLimit().getCount());

        openDialog();
        // Turning the switch off swaps in the confirm layout, and the row is removed by the
        // confirm click that follows.
        activity.usageLimitSwitch.setChecked(false);
        assertEquals(View.VISIBLE, activity.switchOffLayout.getVisibility());
        assertEquals(View.GONE, activity.switchOnLayout.getVisibility());
        activity.confirmButton.performClick();

        assertEquals(0, storedLimit().getCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cancelClosesWithoutSaving() {
        openDialog();
        activity.usageLimitSwitch.setChecked(true);
        // Cancel discards the switch change: no row is written and the dialog closes.
        activity.cancelButton.performClick();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, storedLimit().getCount());
    }
}
