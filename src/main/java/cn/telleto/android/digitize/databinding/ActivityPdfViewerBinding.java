/*
 * Gives view-binding access, not data-binding, to activity_pdf_viewer. inflate turns the layout
 * into views, and bind looks up the two required children by id, wrapping the toolbar include in
 * its own LayoutToolbarBddBinding. Nothing is observed or rebound, and the object only holds
 * references to the root and its children.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.module.pdf.PdfRecyclerView;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * View binding for activity_pdf_viewer: a LinearLayout root holding the included toolbar and the
 * page list.
 */
public final class ActivityPdfViewerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutToolbarBddBinding includeToolbarLayout;

    /**
     * findChildViewById returns this view through a generic cast, so if the view at recycle_view
     * is of another class, a ClassCastException is thrown at the assignment in bind.
     */
    @NonNull
    public final PdfRecyclerView recycleView;

    private ActivityPdfViewerBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutToolbarBddBinding includeToolbarLayout, @NonNull PdfRecyclerView recycleView) {
        this.rootView = rootView;
        this.includeToolbarLayout = includeToolbarLayout;
        this.recycleView = recycleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced false here and the view is added by hand afterwards, so the
        // binding wraps the inflated layout itself and not the parent; when attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
        int id;
        // Inside this labelled block, any missing view breaks out with id still holding the id
        // that failed, and the code after the block turns that id into a readable resource name.
        missingId: {
            id = R.id.include_toolbar_layout;
            View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbarLayout == null) {
                break missingId;
            }
            LayoutToolbarBddBinding binding_includeToolbarLayout = LayoutToolbarBddBinding.bind(includeToolbarLayout);

            id = R.id.recycle_view;
            PdfRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout, so calling bind on a root of
            // another type throws a ClassCastException.
            return new ActivityPdfViewerBinding((LinearLayout) rootView, binding_includeToolbarLayout,
                    recycleView);
        }
        // This is reached only through a break. For example, if recycle_view is absent, the
        // exception message names that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
