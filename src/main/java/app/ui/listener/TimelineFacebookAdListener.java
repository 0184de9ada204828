/*
 * Receives Facebook banner callbacks for the single-app timeline screen. A load attaches the
 * activity's Facebook banner view to the ad container the first time and shows the container and
 * its layout. An error hands off to the activity's onAdLoadFailed, and clicks and impressions do
 * nothing.
 */
package app.ui.listener;

import android.view.View;

import com.PhoneAddiction_WhatsTracker.activity.SingleAppTimeLineActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class TimelineFacebookAdListener implements AdListener {
    public final SingleAppTimeLineActivity activity;

    public TimelineFacebookAdListener(SingleAppTimeLineActivity activity) {
        this.activity = activity;
    }


    public void onAdClicked(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
        // A refresh reports a load again while the view is already shown.
        if (this.activity.facebookAdView.getParent() == null) {
            this.activity.binding.adContainer.addView(this.activity.facebookAdView);
        }
        activity.binding.adContainer.setVisibility(View.VISIBLE);
        activity.binding.adLayout.setVisibility(View.VISIBLE);
    }

    public void onError(Ad ad, AdError adError) {
        SingleAppTimeLineActivity.onAdLoadFailed(activity);
    }

    public void onLoggingImpression(Ad ad) {

    }
}
