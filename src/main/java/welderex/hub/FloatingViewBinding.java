/*
 * Binds the floating search layout's collapsed and expanded FrameLayout containers so callers get
 * them as typed fields. The constructor is private, so instances come only from inflate or bind.
 * bind requires both containers and throws, naming the first missing id.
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

/** View binding of base_layout_floating_search_view: the collapsed and expanded containers. */
public final class FloatingViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final FrameLayout containerCollapsedView;
    @NonNull
    public final FrameLayout containerExpandedView;

    private FloatingViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerCollapsedView,
            @NonNull FrameLayout containerExpandedView) {
        this.root = rootView;
        this.containerCollapsedView = containerCollapsedView;
        this.containerExpandedView = containerExpandedView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FloatingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so the returned root is the
        // layout itself and not parent. Passing attachToParent true with a null parent throws in
        // addView.
        View root = inflater.inflate(R.layout.base_layout_floating_search_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed one it names the missing
        // container for the exception message.
        int id = R.id.floating_content_collapsed;
        FrameLayout collapsed = ViewBindings.findChildViewById(rootView, id);
        if (collapsed != null) {
            id = R.id.floating_content_expanded;
            FrameLayout expanded = ViewBindings.findChildViewById(rootView, id);
            if (expanded != null) {
                // The root is cast to FrameLayout; a different root type throws
                // ClassCastException.
                return new FloatingViewBinding((FrameLayout) rootView, collapsed, expanded);
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
