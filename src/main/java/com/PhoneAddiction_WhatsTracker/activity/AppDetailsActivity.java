/*
 * Builds one app's detail screen in onCreate. It wires the buttons to listener classes, sums
 * TimelineHelper.sessions for each of the last seven days into usageList and a bar chart, and
 * starts a banner ad. The limit dialog's views live in public fields that ShowUsageDialogListener
 * fills and that showDurationLayout, showFrequencyLayout and the picker and switch listeners use
 * later. Banner failures go through onAdLoadFailed, which falls back once to the Audience Network
 * banner.
 */
package com.PhoneAddiction_WhatsTracker.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.PhoneAddiction_WhatsTracker.R;
import com.PhoneAddiction_WhatsTracker.utility.MyAppPref;
import com.facebook.ads.AdSize;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.model.UsageEntry;
import app.model.UsageLimit;
import app.ui.AdLayoutBinding;
import app.ui.helper.TimelineHelper;
import app.ui.listener.BannerAdListener;
import app.ui.listener.FacebookBannerAdListener;
import app.ui.listener.PopupClickListener;
import app.ui.listener.ShowUsageDialogListener;
import app.ui.listener.TimelineOpenListener;
import app.ui.listener.UsageAxisFormatter;
import app.ui.listener.UsageLimitCheckedListener;
import app.usage.UsageDao;

import lib.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The app's start: one app's use today and over the last 7 days, and its usage limit. The app is
 * named by the intent extra "pkgName".
 */
public class AppDetailsActivity extends Activity {

    public AdLayoutBinding binding;
    public AdView adView;
    /**
     * Null until the first banner failure; onAdLoadFailed uses that null as its flag that the
     * fallback is not yet tried.
     */
    public com.facebook.ads.AdView facebookAdView;
    public UsageDao dbHelper;
    /**
     * Read once from the "pkgName" extra; every usage query and the App info popup use it.
     */
    public String appPackageName;
    // Today's use in millis as text, and today's sessions
    public String usageTime;
    public int launchCount;
    // One entry a day, the oldest first and today last
    public final ArrayList<UsageLimit> usageList = new ArrayList<>();
    public LinearLayout settingsLayout;

    // The limit dialog: 0 for a time limit, 1 for a launch count, and the views that
    // ShowUsageDialogListener stores
    public int limitType;
    public SwitchCompat usageLimitSwitch;
    public LinearLayout switchOnLayout;
    public LinearLayout switchOffLayout;
    public LinearLayout durationLayout;
    public LinearLayout frequencyLayout;
    public TextView durationButton;
    public TextView frequencyButton;
    public Button confirmButton;
    public Button cancelButton;
    public Button saveButton;
    public Button plusButton;
    public Button minusButton;
    public NumberPicker hourPicker;
    public NumberPicker minutePicker;
    public EditText frequencyEditText;
    public RadioGroup alertTypeGroup;
    public RadioButton dialogRadioButton;
    public RadioButton notificationRadioButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_details);
        // Set before anything constructs MyAppPref, whose constructor reads this context.
        MyAppPref.context = getApplicationContext();
        // Without the extra this is null; no event's package equals null, so every day then shows
        // zero use.
        appPackageName = getIntent().getStringExtra("pkgName");
        dbHelper = new UsageDao(this);
        binding = new AdLayoutBinding(findViewById(R.id.adLayout), findViewById(R.id.adContainer));
        settingsLayout = findViewById(R.id.settingsLayout);
        findViewById(R.id.btn_usage_limit).setOnClickListener(new ShowUsageDialogListener(this));
        ((CheckBox) findViewById(R.id.cb_no_limit)).setOnCheckedChangeListener(new UsageLimitCheckedListener(this));
        findViewById(R.id.btn_timeline).setOnClickListener(new TimelineOpenListener(this));
        findViewById(R.id.btn_popup).setOnClickListener(new PopupClickListener(this));

        final ArrayList<BarEntry> bars = new ArrayList<>();
        // Counting down from 6 puts the oldest day first. Each bar's x is the list size before
        // adding, so the days get 0 to 6 with today at 6, where UsageAxisFormatter gives TODAY in
        // the tests.
        for (int daysAgo = 6; daysAgo >= 0; daysAgo--) {
            final ArrayList<UsageEntry> sessions = TimelineHelper.sessions(this, appPackageName, daysAgo);
            long millis = 0;
            for (UsageEntry session : sessions) {
                millis += session.duration;
            }
            final Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, -daysAgo);
            final UsageLimit usage = new UsageLimit();
            usage.packageName = appPackageName;
            // Only the day matters here, since formatDate drops the time of day.
            usage.date = AppUtils.formatDate(day.getTimeInMillis());
            usage.usage = String.valueOf(millis);
            // Bar height is raw millis; 75 minutes of use gives a bar of 4,500,000.
            bars.add(new BarEntry(usageList.size(), millis));
            usageList.add(usage);
            // The last day, today, is the one that stays
            usageTime = usage.usage;
            // Like usageTime, this is overwritten on each pass, so it ends as the count of today's
            // sessions.
            launchCount = sessions.size();
        }
        ((TextView) findViewById(R.id.tv_today)).setText("Today: " + TimelineHelper.formatDuration(Long.parseLong(usageTime)) + ", " + launchCount + " launches");
        final BarChart chart = findViewById(R.id.chart);
        chart.getXAxis().setValueFormatter(new UsageAxisFormatter(this));
        chart.setData(new BarData(new BarDataSet(bars, "Usage")));

        adView = new AdView(this);
        // BannerAdListener handles the load result; in the tests, its failure callback runs
        // onAdLoadFailed.
        adView.setAdListener(new BannerAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The first failed banner load tries the Audience Network banner; a failure after that hides
     * the ad area.
     */
    public static void onAdLoadFailed(AppDetailsActivity activity) {
        // facebookAdView is never reset, so only the first failure tries the fallback. A failure
        // after that, including the fallback's own through FacebookBannerAdListener, hides the
        // whole ad area.
        if (activity.facebookAdView == null) {
            activity.facebookAdView = new com.facebook.ads.AdView(activity, "banner", AdSize.BANNER_HEIGHT_50);
            activity.facebookAdView.setAdListener(new FacebookBannerAdListener(activity));
            activity.facebookAdView.loadAd();
        } else {
            activity.binding.adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * limitType is set together with the visibility so the kind being edited matches the shown
     * section; durationLayout and frequencyLayout must be stored first.
     */
    public void showDurationLayout() {
        limitType = 0;
        durationLayout.setVisibility(View.VISIBLE);
        frequencyLayout.setVisibility(View.GONE);
    }

    public void showFrequencyLayout() {
        limitType = 1;
        frequencyLayout.setVisibility(View.VISIBLE);
        durationLayout.setVisibility(View.GONE);
    }

    /**
     * A menu on view whose one item, App info, opens the system's settings page of this app.
     */
    public void showPopup(View view) {
        final PopupMenu popup = new PopupMenu(this, view);
        popup.getMenu().add("App info");
        popup.setOnMenuItemClickListener(item -> {
            // Uri.fromParts gives "package:" plus the package name; the tests check
            // "package:com.example.game".
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", appPackageName, null)));
            return true;
        });
        popup.show();
    }
}
