package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the root, arrow container, drawer icon, containers layout and divider. The other layouts,
 * progress bar, second image, recycler view and both text views are not stored.
 */
public final class ItemRowBinding {
    public final LinearLayout arrowContainer;
    public final RelativeLayout containers;
    public final View divider;
    public final ImageView drawerIcon;
    public final LinearLayout rootView;

    public ItemRowBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, RelativeLayout relativeLayout, LinearLayout linearLayout3, LinearLayout linearLayout4, ProgressBar progressBar, ImageView imageView2, RecyclerView recyclerView, TextView textView, TextView textView2, View view) {
        this.rootView = linearLayout;
        this.arrowContainer = linearLayout2;
        this.drawerIcon = imageView;
        this.containers = relativeLayout;
        this.divider = view;
    }
}
