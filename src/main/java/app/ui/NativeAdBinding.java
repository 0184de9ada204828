/*
 * Keeps direct references to the views of a native ad layout, so callers can reach them through
 * fields.
 */
package app.ui;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.ads.NativeAdLayout;

public final class NativeAdBinding {
    public final NativeAdLayout adLayout;
    public final RelativeLayout adNativeHeader;
    public final FrameLayout adNativeIconFrame;
    public final AppCompatImageView adNativeIconImage;
    public final LinearLayout rootView;

    /**
     * Takes eleven views but stores only five: rootView, adNativeIconFrame, adNativeIconImage,
     * adNativeHeader and adLayout. The checkbox, the four inner LinearLayouts and the TextView are
     * not kept.
     */
    public NativeAdBinding(LinearLayout rootView, CheckBox checkBox, FrameLayout adNativeIconFrame, AppCompatImageView adNativeIconImage, RelativeLayout adNativeHeader, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, NativeAdLayout adLayout, TextView textView) {
        this.rootView = rootView;
        this.adNativeIconFrame = adNativeIconFrame;
        this.adNativeIconImage = adNativeIconImage;
        this.adNativeHeader = adNativeHeader;
        this.adLayout = adLayout;
    }
}
