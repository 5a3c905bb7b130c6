/*
 * Builds a promotion row's views in code and hands them out as a view binding. Both inflate
 * overloads create a vertical LinearLayout that holds a TextView and then an ImageView. bind
 * instead looks the same two children up by id in a root that already exists. The ids set during
 * inflate are what let bind and the adapter find the children again.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * View binding of a promotion row (PromotionAdapter): the date line above the promotion's banner.
 * No layout of this row is in the tree, so the row is built in code with the ids the adapter reads.
 */
public final class ItemPromotionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPromotionTime;

    @NonNull
    public final ImageView ivBanner;

    private ItemPromotionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPromotionTime,
            @NonNull ImageView ivBanner) {
        this.rootView = rootView;
        this.tvPromotionTime = tvPromotionTime;
        this.ivBanner = ivBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        float density = inflater.getContext().getResources().getDisplayMetrics().density;
        // Padding is 12 dp converted to pixels and truncated. At density 2.0 it is 24 px, so the
        // root gets 24 px at the sides and 12 px above and below.
        int padding = (int) (12 * density);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding / 2, padding, padding / 2);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView time = new TextView(inflater.getContext());
        // This id must match the one bind searches for; without it, a root built here and later
        // passed to bind would yield a null TextView.
        time.setId(R.id.tv_promotion_time);
        time.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView banner = new ImageView(inflater.getContext());
        banner.setId(R.id.iv_banner);
        // Adjusting view bounds with a wrap_content height lets the banner's height follow the
        // image's aspect ratio at the full row width.
        banner.setAdjustViewBounds(true);
        banner.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The root is added only when asked and a parent exists, and it keeps the
        // match_parent/wrap_content params set above.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemPromotionBinding(root, time, banner);
    }

    @NonNull
    public static ItemPromotionBinding bind(@NonNull View rootView) {
        // Unlike inflate, nothing is checked here: a root that is not a LinearLayout throws
        // ClassCastException at this cast.
        return new ItemPromotionBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.tv_promotion_time),
                (ImageView) rootView.findViewById(R.id.iv_banner));
    }
}
