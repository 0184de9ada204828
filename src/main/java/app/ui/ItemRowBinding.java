/*
 * Keeps direct references to the views of one list row, so callers can reach them through fields
 * instead of looking them up.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemRowBinding {
    public final LinearLayout arrowContainer;
    public final RelativeLayout containers;
    public final View divider;
    public final ImageView drawerIcon;
    public final LinearLayout rootView;

    /**
     * Takes twelve views but stores only five: rootView, arrowContainer, drawerIcon, containers
     * and divider. The other seven arguments are dropped, and divider comes last in the argument
     * order.
     */
    public ItemRowBinding(LinearLayout rootView, LinearLayout arrowContainer, ImageView drawerIcon, RelativeLayout containers, LinearLayout linearLayout3, LinearLayout linearLayout4, ProgressBar progressBar, ImageView imageView2, RecyclerView recyclerView, TextView textView, TextView textView2, View divider) {
        this.rootView = rootView;
        this.arrowContainer = arrowContainer;
        this.drawerIcon = drawerIcon;
        this.containers = containers;
        this.divider = divider;
    }
}
