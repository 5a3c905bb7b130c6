// The app's view binding of the change-password screen: layout activity_reset_password.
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

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * View binding for the change-password screen: toolbar, app icon (optional include), the password
 * inputs and the commit button.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * The inflated layout's root, which getRoot returns; bind casts the root view to LinearLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  /**
   * Null when the layout has no layout_app_icon child; bind looks it up without touching the id it
   * reports, so its absence never throws.
   */
  @Nullable
  public final AccountLogoBinding layoutAppIcon;

  @NonNull
  public final LayoutResetPasswordBinding resetPwdView;

  @NonNull
  public final Button btnCommit;

  public ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbarInclude, @Nullable AccountLogoBinding layoutAppIcon,
      @NonNull LayoutResetPasswordBinding resetPwdView, @NonNull Button btnCommit) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    this.layoutAppIcon = layoutAppIcon;
    this.resetPwdView = resetPwdView;
    this.btnCommit = btnCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; addView attaches it only when
    // attachToParent is set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // id always holds the last required id looked up, so the exception at the end names the first
    // one missing: with the toolbar found but no reset_pwd_view, id is reset_pwd_view when the
    // lookup fails.
    int id = R.id.toolbar_include;
    View toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar != null) {
      ToolbarBinding toolbarInclude = ToolbarBinding.bind(toolbar);
      View icon = ViewBindings.findChildViewById(rootView, R.id.layout_app_icon);
      AccountLogoBinding layoutAppIcon = icon != null ? AccountLogoBinding.bind(icon) : null;
      id = R.id.reset_pwd_view;
      View form = ViewBindings.findChildViewById(rootView, id);
      if (form != null) {
        LayoutResetPasswordBinding resetPwdView = LayoutResetPasswordBinding.bind(form);
        id = R.id.btn_commit;
        Button btnCommit = ViewBindings.findChildViewById(rootView, id);
        if (btnCommit != null) {
          return new ActivityResetPasswordBinding((LinearLayout) rootView, toolbarInclude,
              layoutAppIcon, resetPwdView, btnCommit);
        }
      }
    }
    // Reached only when one of the three required lookups returned null; getResourceName turns the
    // id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
