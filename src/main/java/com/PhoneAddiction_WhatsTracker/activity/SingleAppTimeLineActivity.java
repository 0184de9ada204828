/*
 * Shows one app's timeline for today. onCreate stores the package and the row container, then
 * TimelineHelper.start fills timelineLayout, and the refresh button is wired to
 * TimelineStartListener. The banner ad follows the same path as AppDetailsActivity, one fallback
 * and then hiding, with its own listener classes.
 */
package com.PhoneAddiction_WhatsTracker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.PhoneAddiction_WhatsTracker.R;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.ui.AdLayoutBinding;
import app.ui.helper.TimelineHelper;
import app.ui.listener.TimelineBannerAdListener;
import app.ui.listener.TimelineFacebookAdListener;
import app.ui.listener.TimelineStartListener;

/**
 * Today's sessions of the app named by the intent extra "pkgName", with the Happy Time between
 * them.
 */
public class SingleAppTimeLineActivity extends Activity {

    public AdLayoutBinding binding;
    public AdView adView;
    public com.facebook.ads.AdView facebookAdView;
    public String appPackageName;
    public LinearLayout timelineLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_app_timeline);
        // A missing extra leaves this null, and sessions() then finds no sessions.
        appPackageName = getIntent().getStringExtra("pkgName");
        binding = new AdLayoutBinding(findViewById(R.id.adLayout), findViewById(R.id.adContainer));
        // Must be found before TimelineHelper.start runs below, since start clears and fills this
        // layout.
        timelineLayout = findViewById(R.id.timelineLayout);
        findViewById(R.id.btn_refresh).setOnClickListener(new TimelineStartListener(this));
        TimelineHelper.start(this);

        adView = new AdView(this);
        adView.setAdListener(new TimelineBannerAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The first failed banner load tries the Audience Network banner; a failure after that hides
     * the ad area.
     */
    public static void onAdLoadFailed(SingleAppTimeLineActivity activity) {
        // A null facebookAdView marks that no fallback was tried yet; it is never reset, so the
        // second failure of any banner hides adLayout.
        if (activity.facebookAdView == null) {
            activity.facebookAdView = new com.facebook.ads.AdView(activity, "banner", AdSize.BANNER_HEIGHT_50);
            activity.facebookAdView.setAdListener(new TimelineFacebookAdListener(activity));
            activity.facebookAdView.loadAd();
        } else {
            activity.binding.adLayout.setVisibility(View.GONE);
        }
    }
}
