/*
 * Binds the floating search layout's root view and its two required child frames, collapsed and
 * expanded, into typed fields. Both inflate overloads build the view tree from the layout resource
 * and end in bind. bind looks up the children by id and fails if either is absent. root and
 * container both hold the same root view.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class BaseLayoutFloatingSearchBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public BaseLayoutFloatingSearchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout floatingContentCollapsed, @NonNull FrameLayout floatingContentExpanded, @NonNull FrameLayout container) {
        this.root = rootView;
        this.floatingContentCollapsed = floatingContentCollapsed;
        this.floatingContentExpanded = floatingContentExpanded;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static BaseLayoutFloatingSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutFloatingSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets the parent supply layout params; the view is then
        // added by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.base_layout_floating_search_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutFloatingSearchBinding bind(@NonNull View rootView) {

        // id tracks the lookup in progress, so a missing child's own resource is named in the
        // error. The collapsed frame is looked up first.
        int id = R.id.floating_content_collapsed;
        FrameLayout floatingContentCollapsed = ViewBindings.findChildViewById(rootView, id);
        if (floatingContentCollapsed != null) {

            id = R.id.floating_content_expanded;
            FrameLayout floatingContentExpanded = ViewBindings.findChildViewById(rootView, id);
            if (floatingContentExpanded != null) {

                // The root view must itself be a FrameLayout, since it fills both root and
                // container.
                return new BaseLayoutFloatingSearchBinding((FrameLayout) rootView, floatingContentCollapsed,
                    floatingContentExpanded, (FrameLayout) rootView);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
    @NonNull
    public final FrameLayout floatingContentCollapsed;
    @NonNull
    public final FrameLayout floatingContentExpanded;
    @NonNull
    public final FrameLayout container;
}
