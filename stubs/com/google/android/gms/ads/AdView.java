// Stand-in for Google Mobile Ads (not served here): no ad is fetched; a load shows a plain box with
// the word "Ad" and tells the listener that the ad has loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No ad unit id or size is required and onAdLoaded runs at once, unlike the real banner.
     */
    public void loadAd(AdRequest adRequest) {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(0xFF000000);
        setBackgroundColor(0xFFFFCC80);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        adListener.onAdLoaded();
    }
}
