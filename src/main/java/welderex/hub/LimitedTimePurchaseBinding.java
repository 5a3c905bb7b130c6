/*
 * Holds the views of the limited_time_purchase layout so callers reach them as fields instead of
 * looking them up. inflate creates the layout and hands its root to bind. bind finds the
 * countdown-tips box and the two allotted-count text views, and builds the binding only when all
 * three exist.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * View binding of limited_time_purchase, the floating coupon badge of AppLimitedTimePurchaseView:
 * its countdown-tips box and the two allotted-count rows.
 */
public final class LimitedTimePurchaseBinding implements ViewBinding {
    /**
     * Reached through getRoot. bind casts the layout's root to FrameLayout, so a different root
     * type throws ClassCastException there.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout containerCountdownTips;

    @NonNull
    public final TextView tvAllotted1;

    @NonNull
    public final TextView tvAllotted2;

    /**
     * The constructor is private, so a binding comes only from bind, directly or through inflate,
     * after all three views are found.
     */
    private LimitedTimePurchaseBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout containerCountdownTips, @NonNull TextView tvAllotted1,
            @NonNull TextView tvAllotted2) {
        this.rootView = rootView;
        this.containerCountdownTips = containerCountdownTips;
        this.tvAllotted1 = tvAllotted1;
        this.tvAllotted2 = tvAllotted2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have no parent to apply them to, so the caller
     * sets the layout params when adding the view.
     */
    @NonNull
    public static LimitedTimePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LimitedTimePurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the call returns the layout's own root and
        // not the parent; the parent is used only for layout params, and the root is added by hand
        // below when asked.
        View root = inflater.inflate(R.layout.limited_time_purchase, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LimitedTimePurchaseBinding bind(@NonNull View rootView) {
        LinearLayout containerCountdownTips = rootView.findViewById(R.id.container_countdown_tips);
        TextView tvAllotted1 = rootView.findViewById(R.id.tv_allotted_1);
        TextView tvAllotted2 = rootView.findViewById(R.id.tv_allotted_2);
        // All three views are required: a layout that lacks any of them fails here with a message
        // naming the layout, instead of failing later when a field is used.
        if (containerCountdownTips == null || tvAllotted1 == null || tvAllotted2 == null) {
            throw new NullPointerException("Missing required view in limited_time_purchase");
        }
        return new LimitedTimePurchaseBinding((FrameLayout) rootView, containerCountdownTips,
                tvAllotted1, tvAllotted2);
    }
}
