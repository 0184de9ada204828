/*
 * Robolectric tests of the single-app timeline screen. Sessions are planted before the activity is
 * built, because each row is read back as the text of a TextView child of timelineLayout right
 * after setup. One test checks merged sessions, the Happy Time gaps between them and the refresh
 * button. Another checks that an app with no sessions gives an empty list. The last calls both ad
 * listeners by hand to walk through the banner fallback and the hiding of the ad area.
 */
package com.PhoneAddiction_WhatsTracker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.PhoneAddiction_WhatsTracker.R;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.listener.TimelineBannerAdListener;
import app.ui.listener.TimelineFacebookAdListener;

@RunWith(RobolectricTestRunner.class)
public class SingleAppTimeLineActivityTest {

    /**
     * Shares the package name with AppDetailsActivityTest, so both suites plant sessions for the
     * same app.
     */
    static final String APP = AppDetailsActivityTest.APP;

    /**
     * setup() runs create, start and resume, so the timeline is already filled when this returns.
     * The package reaches the activity in the pkgName extra.
     */
    static SingleAppTimeLineActivity open(String packageName) {
        return Robolectric.buildActivity(SingleAppTimeLineActivity.class, new Intent().putExtra("pkgName", packageName)).setup().get();
    }

    /**
     * Assumes every child of timelineLayout is a TextView; any other view there throws
     * ClassCastException.
     */
    static String row(SingleAppTimeLineActivity activity, int index) {
        return ((TextView) activity.timelineLayout.getChildAt(index)).getText().toString();
    }

    @Test
    public void listsTodaysSessionsWithHappyTimeBetweenThemAndTheButtonRerunsIt() {
        // The 9:00 and 9:10 sessions touch and show as one 15 min row. The other package's 10:00
        // session and yesterday's session are left out, which leaves three rows.
        Sessions.add(APP, Sessions.at(0, 9, 0), 10);
        Sessions.add(APP, Sessions.at(0, 9, 10), 5);
        Sessions.add(APP, Sessions.at(0, 11, 0), 30);
        Sessions.add("com.example.other", Sessions.at(0, 10, 0), 20);
        Sessions.add(APP, Sessions.at(1, 9, 0), 20);

        final SingleAppTimeLineActivity activity = open(APP);

        assertEquals(3, activity.timelineLayout.getChildCount());
        assertEquals("09:00   " + APP + "   15 min", row(activity, 0));
        // The gap runs from the end of the merged session, 09:15, to the next start, 11:00, which
        // is 1 h 45 min.
        assertEquals("09:15   Happy Time   1 h 45 min", row(activity, 1));
        assertEquals("11:00   " + APP + "   30 min", row(activity, 2));

        // This session is added after the activity opened, so it shows only once the refresh click
        // rebuilds the list. The 11:00 session ends at 11:30, which leaves a 30 min gap before
        // 12:00, and the count goes from 3 to 5.
        Sessions.add(APP, Sessions.at(0, 12, 0), 5);
        activity.findViewById(R.id.btn_refresh).performClick();
        assertEquals(5, activity.timelineLayout.getChildCount());
        assertEquals("11:30   Happy Time   30 min", row(activity, 3));
        assertEquals("12:00   " + APP + "   5 min", row(activity, 4));
    }

    @Test
    public void anAppWithNoSessionsShowsAnEmptyList() {
        // A package with no events gives no rows at all, not even a Happy Time row.
        assertEquals(0, open("no.such.app").timelineLayout.getChildCount());
    }

    @Test
    public void aFailedBannerBringsTheAudienceNetworkBannerThenHidesTheAdArea() {
        final SingleAppTimeLineActivity activity = open(APP);
        assertEquals(View.VISIBLE, activity.binding.adLayout.getVisibility());
        assertSame(activity.binding.adContainer, activity.adView.getParent());
        // A refreshed banner reports a load again.
        activity.adView.loadAd(new AdRequest.Builder().build());
        // Still one child, so a second onAdLoaded does not add another copy of the banner to
        // adContainer.
        assertEquals(1, activity.binding.adContainer.getChildCount());

        // Calling the listener directly with a null error simulates a failed Google load. After
        // that, the Audience Network banner must be attached to adContainer.
        new TimelineBannerAdListener(activity).onAdFailedToLoad(null);
        assertSame(activity.binding.adContainer, activity.facebookAdView.getParent());
        activity.facebookAdView.loadAd();
        // Two children, because the Google banner stays in place when the fallback is added.
        assertEquals(2, activity.binding.adContainer.getChildCount());

        new TimelineFacebookAdListener(activity).onError(activity.facebookAdView, null);
        // When the fallback fails too, the whole ad area is hidden rather than left empty.
        assertEquals(View.GONE, activity.binding.adLayout.getVisibility());
    }
}
