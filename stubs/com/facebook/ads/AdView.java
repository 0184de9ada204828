// Stand-in for Meta Audience Network (not served here): no ad is fetched; a load shows a plain box
// with the word "Ad", of the banner's height, and tells the listener that the ad has loaded.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

    private final AdSize adSize;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Fetches nothing and calls onAdLoaded at once. The real banner loads over the network and
     * reports later.
     */
    public void loadAd() {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setBackgroundColor(0xFF1565C0);
        setMinHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
        adListener.onAdLoaded(this);
    }
}
