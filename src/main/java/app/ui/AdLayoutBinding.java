/*
 * Both views are final and set once in each activity's onCreate; onAdLoadFailed hides adLayout,
 * which also hides adContainer and any ad inside it.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Keeps a screen's banner area: the ad layout and the container inside it that a loaded ad view is
 * added to.
 */
public final class AdLayoutBinding {
    public final FrameLayout adContainer;
    public final LinearLayout adLayout;

    public AdLayoutBinding(LinearLayout adLayout, FrameLayout adContainer) {
        this.adLayout = adLayout;
        this.adContainer = adContainer;
    }
}
