/*
 * View binding for the reset-password layout. inflate builds the view tree from the layout and
 * passes the root to bind. bind finds the three password inputs and three show-password toggles by
 * id and returns a binding that holds them and the LinearLayout root. A missing child makes bind
 * throw, naming the first id it could not find.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * ViewBinding for {@code layout_reset_password}.
 */
public final class LayoutResetPasswordBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText inputNewPwd;

    @NonNull
    public final EditText inputNewPwdConfirm;

    @NonNull
    public final EditText inputOldPwd;

    @NonNull
    public final ImageView showNewPwd;

    @NonNull
    public final ImageView showNewPwdConfirm;

    @NonNull
    public final ImageView showOldPwd;

    /** The show-password toggles under the names the reset screen uses. */
    @NonNull
    public final ImageView ivShowNewPwd, ivShowNewPwdConfirm, ivShowOldPwd;

    /**
     * Each toggle is stored twice, under its show- name and its iv- name, so both names refer to
     * the same view object.
     */
    public LayoutResetPasswordBinding(@NonNull EditText inputNewPwd,
                                      @NonNull EditText inputNewPwdConfirm,
                                      @NonNull EditText inputOldPwd,
                                      @NonNull ImageView showNewPwd,
                                      @NonNull ImageView showNewPwdConfirm,
                                      @NonNull ImageView showOldPwd,
                                      @NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.inputNewPwd = inputNewPwd;
        this.inputNewPwdConfirm = inputNewPwdConfirm;
        this.inputOldPwd = inputOldPwd;
        this.showNewPwd = showNewPwd;
        this.showNewPwdConfirm = showNewPwdConfirm;
        this.showOldPwd = showOldPwd;
        this.ivShowNewPwd = showNewPwd;
        this.ivShowNewPwdConfirm = showNewPwdConfirm;
        this.ivShowOldPwd = showOldPwd;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The view is always inflated unattached; when asked, it is then added to the parent here.
        // attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutResetPasswordBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so on failure it names the first view that was
        // missing. If input_old_pwd is absent, for example, the error names input_old_pwd.
        int id = R.id.input_new_pwd;
        EditText inputNewPwd = ViewBindings.findChildViewById(rootView, id);
        if (inputNewPwd != null) {
            id = R.id.input_new_pwd_confirm;
            EditText inputNewPwdConfirm = ViewBindings.findChildViewById(rootView, id);
            if (inputNewPwdConfirm != null) {
                id = R.id.input_old_pwd;
                EditText inputOldPwd = ViewBindings.findChildViewById(rootView, id);
                if (inputOldPwd != null) {
                    id = R.id.iv_show_new_pwd;
                    ImageView showNewPwd = ViewBindings.findChildViewById(rootView, id);
                    if (showNewPwd != null) {
                        id = R.id.iv_show_new_pwd_confirm;
                        ImageView showNewPwdConfirm = ViewBindings.findChildViewById(rootView, id);
                        if (showNewPwdConfirm != null) {
                            id = R.id.iv_show_old_pwd;
                            ImageView showOldPwd = ViewBindings.findChildViewById(rootView, id);
                            if (showOldPwd != null) {
                                // The root is cast to LinearLayout, so a layout with any other
                                // root type fails here.
                                return new LayoutResetPasswordBinding(inputNewPwd, inputNewPwdConfirm, inputOldPwd,
                                        showNewPwd, showNewPwdConfirm, showOldPwd, (LinearLayout) rootView);
                            }
                        }
                    }
                }
            }
        }
        // The resource name is looked up only in the failure path, to build the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
