package app.ui.listener;

import android.view.View;

import com.PhoneAddiction_WhatsTracker.activity.AppDetailsActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the banner area only once an ad has loaded. Load failures are passed to
 * AppDetailsActivity.onAdLoadFailed.
 */
public class BannerAdListener extends AdListener {
    public final AppDetailsActivity activity;

    public BannerAdListener(AppDetailsActivity activity) {
        this.activity = activity;
    }

    public void onAdClicked() {
        super.onAdClicked();
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AppDetailsActivity.onAdLoadFailed(activity);
    }

    public void onAdImpression() {
        super.onAdImpression();
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        // The ad view is added only on the first load, so the container and layout stay hidden
        // until an ad is ready; a refresh reports a load again while the view is already shown.
        if (activity.adView.getParent() == null) {
            activity.binding.adContainer.addView(activity.adView);
        }
        activity.binding.adContainer.setVisibility(View.VISIBLE);
        activity.binding.adLayout.setVisibility(View.VISIBLE);
    }
}
