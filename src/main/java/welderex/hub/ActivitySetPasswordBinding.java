/*
 * View binding for the set-password layout. The inflate overloads build the view tree and hand its
 * root to bind, which looks up each child by ID and returns a holder of typed references. The
 * commit button, password input, show-password icon and toolbar include are required, and a
 * missing one throws NullPointerException naming that resource. The logo include may be absent and
 * is then null, and included layouts are wrapped in their own bindings.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class ActivitySetPasswordBinding implements ViewBinding {

    public final LinearLayout root;
    public final Button btnCommit;
    public final AccountLogoBinding logoInclude;
    public final EditText inputPwd;
    public final ImageView ivShowPwd;
    public final ToolbarBinding toolbarInclude;

    public ActivitySetPasswordBinding(LinearLayout root, Button btnCommit, AccountLogoBinding logoInclude, EditText inputPwd, ImageView ivShowPwd, ToolbarBinding toolbarInclude) {
        this.root = root;
        this.btnCommit = btnCommit;
        this.logoInclude = logoInclude;
        this.inputPwd = inputPwd;
        this.ivShowPwd = ivShowPwd;
        this.toolbarInclude = toolbarInclude;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so bind always receives the
        // layout's own root rather than the parent. A true attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_set_password, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
        // The id variable holds the most recent required ID looked up, so the exception names the
        // first one missing. For example, if input_pwd is absent, id is still R.id.input_pwd when
        // the message is built.
        int id = R.id.btn_commit;
        Button btnCommit = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnCommit != null) {
            // The logo lookup does not update id, so a missing logo never triggers the exception.
            View logoRoot = ViewBindings.findChildViewById(rootView, R.id.include_logo_view);
            AccountLogoBinding logoInclude = logoRoot != null ? AccountLogoBinding.bind(logoRoot) : null;

            id = R.id.input_pwd;
            EditText inputPwd = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputPwd != null) {
                id = R.id.iv_show_pwd;
                ImageView ivShow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivShow != null) {
                    id = R.id.toolbar_include;
                    View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
                    if (toolbarRoot != null) {
                        ToolbarBinding toolbarInclude = ToolbarBinding.bind(toolbarRoot);
                        // The layout root must be a LinearLayout, because rootView is cast to it
                        // here.
                        return new ActivitySetPasswordBinding((LinearLayout) rootView, btnCommit, logoInclude, inputPwd, ivShow, toolbarInclude);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
