/*
 * Binds the views of the activity_unbind_mobile layout to typed fields. inflate produces the root
 * view. bind looks up the commit button, the optional logo include and the required login and
 * toolbar includes, wrapping each include in its own binding. Callers either inflate through this
 * class or pass an already inflated root to bind.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UnbindMobileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnCommit;

    /**
     * Null when the layout has no include_logo_view child, so callers must check it before use.
     */
    @Nullable
    public final LogoBinding includeLogoView;

    @NonNull
    public final MobileLoginBinding mobileLoginView;

    @NonNull
    public final ToolbarBinding toolbarInclude;

    public UnbindMobileBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
            @Nullable LogoBinding includeLogoView, @NonNull MobileLoginBinding mobileLoginView,
            @NonNull ToolbarBinding toolbarInclude) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.includeLogoView = includeLogoView;
        this.mobileLoginView = mobileLoginView;
        this.toolbarInclude = toolbarInclude;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UnbindMobileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnbindMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. When attachToParent is true, the root is
        // added afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.activity_unbind_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnbindMobileBinding bind(@NonNull View rootView) {
        int id;
        // Each required lookup stores its resource id in id before searching, and a miss breaks
        // out of this block, so the error below names the view that was absent.
        missingId: {
            id = ResourceIds.btn_commit;
            Button btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            // The logo view is optional
            View include_logo_viewView = ViewBindings.findChildViewById(rootView, ResourceIds.include_logo_view);
            // id is left unchanged for the logo lookup, because a missing logo never reaches the
            // error path.
            LogoBinding includeLogoView;
            if (include_logo_viewView != null) {
                includeLogoView = LogoBinding.bind(include_logo_viewView);
            } else {
                includeLogoView = null;
            }

            id = ResourceIds.mobile_login_view;
            View mobileLoginView = ViewBindings.findChildViewById(rootView, id);
            if (mobileLoginView == null) {
                break missingId;
            }
            MobileLoginBinding binding_mobileLoginView = MobileLoginBinding.bind(mobileLoginView);

            id = ResourceIds.toolbar_include;
            View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
            if (toolbarInclude == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

            // The root is cast to LinearLayout, so binding a root of another view type throws
            // ClassCastException.
            return new UnbindMobileBinding((LinearLayout) rootView, btnCommit, includeLogoView,
                    binding_mobileLoginView, binding_toolbarInclude);
        }
        // Reached only through a break; the message carries the full resource name of the missing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
