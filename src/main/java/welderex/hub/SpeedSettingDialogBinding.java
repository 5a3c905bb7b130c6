/*
 * View binding for a dialog layout made of a RecyclerView and a dismiss TextView under a
 * LinearLayout root. The inflate methods load the layout, attach it to a parent if asked, and hand
 * it to bind. bind looks up both child views and builds the binding.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class SpeedSettingDialogBinding implements ViewBinding {

    @NonNull
    public final TextView dismissText;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final LinearLayout rootView;

    public SpeedSettingDialogBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.recycleView = recyclerView;
        this.dismissText = textView;
    }

    @NonNull
    public static SpeedSettingDialogBinding bind(@NonNull View view) {
        // i holds the id currently being looked up, so the error names whichever view was missing
        // first, the recycler view before the dismiss text.
        int i = R.id.recycle_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.tv_dialog_dismiss;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The root itself is cast to LinearLayout, so binding a view of any other type
                // throws ClassCastException.
                return new SpeedSettingDialogBinding((LinearLayout) view, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SpeedSettingDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SpeedSettingDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is never attached during inflation; when attaching is requested, addView is
        // called afterwards, which needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.module_media_layout_dialog_speed_setting, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
