/*
 * Opens AppDetailsActivity under Robolectric for a package and checks the seven-day totals and
 * chart labels, the banner fallback chain, the no-limit check box, the App info popup and the
 * timeline button. open builds the activity with only the "pkgName" extra and runs it to the
 * resumed state.
 */
package com.PhoneAddiction_WhatsTracker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;

import com.PhoneAddiction_WhatsTracker.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import app.model.settings.NotifySettings;
import app.ui.listener.BannerAdListener;
import app.ui.listener.FacebookBannerAdListener;

import lib.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {

    static final String APP = "com.example.game";

    static AppDetailsActivity open(String packageName) {
        return Robolectric.buildActivity(AppDetailsActivity.class, new Intent().putExtra("pkgName", packageName)).setup().get();
    }

    @Test
    public void showsTodaysUseAndTheLastSevenDaysOnTheChart() {
        // The last add argument is minutes: 30 + 45 = 75 min = 4,500,000 ms today, and 20 min =
        // 1,200,000 ms yesterday.
        Sessions.add(APP, Sessions.at(0, 9, 0), 30);
        Sessions.add(APP, Sessions.at(0, 11, 0), 45);
        Sessions.add(APP, Sessions.at(1, 9, 0), 20);
        // Another package's session on the same day must not count.
        Sessions.add("com.example.other", Sessions.at(0, 10, 0), 50);

        final AppDetailsActivity activity = open(APP);

        assertEquals("4500000", activity.usageTime);
        assertEquals(2, activity.launchCount);
        assertEquals(7, activity.usageList.size());
        // Index 6 is today and index 5 is yesterday, since the activity builds the list oldest
        // first.
        assertEquals("4500000", activity.usageList.get(6).usage);
        assertEquals("1200000", activity.usageList.get(5).usage);
        assertEquals("0", activity.usageList.get(0).usage);
        // Only the day is compared, so the noon time passed to at does not matter.
        assertEquals(AppUtils.formatDate(Sessions.at(6, 12, 0)), activity.usageList.get(0).date);
        final AxisBase xAxis = ((BarChart) activity.findViewById(R.id.chart)).getXAxis();
        assertEquals("TODAY", xAxis.getValueFormatter().getAxisLabel(6, xAxis));
        // Past days are labelled with the first five characters of dd/MM/yyyy, the day and month.
        assertEquals(AppUtils.formatDate(Sessions.at(1, 12, 0)).substring(0, 5), xAxis.getValueFormatter().getAxisLabel(5, xAxis));
    }

    @Test
    public void anUnknownPackageShowsNoUse() {
        final AppDetailsActivity activity = open("no.such.app");

        // No matching events yields zero millis as "0" and no launches, not an error.
        assertEquals("0", activity.usageTime);
        assertEquals(0, activity.launchCount);
    }

    @Test
    public void aFailedBannerBringsTheAudienceNetworkBannerThenHidesTheAdArea() {
        final AppDetailsActivity activity = open(APP);
        assertEquals(View.VISIBLE, activity.binding.adLayout.getVisibility());
        assertSame(activity.binding.adContainer, activity.adView.getParent());
        // A refreshed banner reports a load again.
        activity.adView.loadAd(new AdRequest.Builder().build());
        // One child after a second load shows that a reported load does not add the banner again.
        assertEquals(1, activity.binding.adContainer.getChildCount());

        // The listener is called directly with a null error; the first failure creates and loads
        // the fallback banner in the same container.
        new BannerAdListener(activity).onAdFailedToLoad(null);
        assertNotNull(activity.facebookAdView);
        assertSame(activity.binding.adContainer, activity.facebookAdView.getParent());
        activity.facebookAdView.loadAd();
        // The fallback sits beside the first banner, so the container now holds two children.
        assertEquals(2, activity.binding.adContainer.getChildCount());

        new FacebookBannerAdListener(activity).onError(activity.facebookAdView, null);
        // The fallback's error is the second failure, which hides the whole ad area.
        assertEquals(View.GONE, activity.binding.adLayout.getVisibility());
    }

    @Test
    public void theCheckBoxDimsTheSettingsAndDeletesTheLimit() {
        final AppDetailsActivity activity = open(APP);
        final NotifySettings limit = new NotifySettings();
        limit.packageName = APP;
        // A limit row is stored first so that the click's deletion can be checked.
        activity.dbHelper.insertNotification(limit);
        final CheckBox checkBox = (CheckBox) activity.findViewById(R.id.cb_no_limit);

        checkBox.performClick();
        // Checking the box dims the first child to 0.3 alpha, disables the settings layout and
        // deletes the stored limit.
        assertEquals(0.3f, activity.settingsLayout.getChildAt(0).getAlpha(), 0);
        assertFalse(activity.settingsLayout.isEnabled());
        assertEquals(0, activity.dbHelper.getNotification(APP).getCount());

        checkBox.performClick();
        // Unchecking restores full alpha and enables the layout again.
        assertEquals(1f, activity.settingsLayout.getChildAt(0).getAlpha(), 0);
        assertTrue(activity.settingsLayout.isEnabled());
    }

    @Test
    public void thePopupOpensTheAppsSystemSettings() {
        final AppDetailsActivity activity = open(APP);
        activity.findViewById(R.id.btn_popup).performClick();

        final PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("App info", popup.getMenu().getItem(0).getTitle().toString());
        // The menu's click listener is invoked directly instead of through a touch.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + APP, intent.getDataString());
    }

    @Test
    public void theTimelineButtonOpensTheTimelineOfThisApp() {
        final AppDetailsActivity activity = open(APP);
        activity.findViewById(R.id.btn_timeline).performClick();

        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleAppTimeLineActivity.class.getName(), intent.getComponent().getClassName());
        // The timeline screen gets the same package through its own "pkgName" extra.
        assertEquals(APP, intent.getStringExtra("pkgName"));
    }
}
