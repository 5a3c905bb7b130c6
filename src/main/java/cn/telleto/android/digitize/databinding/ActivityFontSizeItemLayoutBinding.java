/*
 * Binds the font-size list item layout: a LinearLayout root holding a check ImageView and a
 * font-size TextView. inflate always inflates without attaching, adds the view to the parent
 * itself when asked, and passes the root to bind. bind resolves both children by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class ActivityFontSizeItemLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFontSizeCheck;

    @NonNull
    public final TextView tvFontSize;

    private ActivityFontSizeItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivFontSizeCheck, @NonNull TextView tvFontSize) {
        this.rootView = rootView;
        this.ivFontSizeCheck = ivFontSizeCheck;
        this.tvFontSize = tvFontSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFontSizeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFontSizeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the item itself. Passing attachToParent true
        // with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_font_size_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFontSizeItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the id that failed. The check ImageView is tested first, so if both views are
        // missing the message names it.
        missingId: {
            id = R.id.iv_font_size_check;
            ImageView ivFontSizeCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivFontSizeCheck == null) {
                break missingId;
            }

            id = R.id.tv_font_size;
            TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFontSize == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check, so any other root type throws a
            // ClassCastException here.
            return new ActivityFontSizeItemLayoutBinding((LinearLayout) rootView, ivFontSizeCheck,
                    tvFontSize);
        }
        // getResourceName returns the full package:type/entry name. For example, a missing text
        // view gives a message ending in id/tv_font_size.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
