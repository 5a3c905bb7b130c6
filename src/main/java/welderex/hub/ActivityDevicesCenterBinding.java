/*
 * View binding for the devices center layout: a LinearLayout root holding a RecyclerView, an
 * included toolbar and an empty-list TextView. The inflate methods create the layout and pass it
 * to bind. bind finds each child by id and throws with the missing view's resource name if one is
 * absent.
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

public final class ActivityDevicesCenterBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final RecyclerView recycleView;

    public final ToolbarBinding toolbarInclude;

    public final TextView tvEmptyList;

    public ActivityDevicesCenterBinding(LinearLayout linearLayout, RecyclerView recyclerView, ToolbarBinding toolbarBinding, TextView textView) {
        rootView = linearLayout;
        recycleView = recyclerView;
        toolbarInclude = toolbarBinding;
        tvEmptyList = textView;
    }

    @NonNull
    public static ActivityDevicesCenterBinding bind(@NonNull View view) {
        View view2;
        // i holds the id of the view currently looked up, so a missing view is named in the error
        int i = ResourceIds.recycle_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        // The toolbar id is stored in i inside the condition, so a missing toolbar is the one
        // named in the exception.
        if (recyclerView != null && (view2 = ViewBindings.findChildViewById(view, (i = ResourceIds.toolbar_include))) != null) {
            ToolbarBinding bind = ToolbarBinding.bind(view2);
            int i2 = ResourceIds.tv_empty_list;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView != null) {
                // The root view itself is cast to LinearLayout, which throws ClassCastException if
                // the layout's root is another type.
                return new ActivityDevicesCenterBinding((LinearLayout) view, recyclerView, bind, textView);
            }
            // Reached only when the TextView is missing, so the error names it.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityDevicesCenterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevicesCenterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating without attaching returns the new root rather than the parent; it is added to
        // the parent only when z is true. Passing true with a null parent throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(LayoutIds.activity_devices_center, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
