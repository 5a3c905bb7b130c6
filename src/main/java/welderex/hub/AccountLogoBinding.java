/*
 * View binding for the account logo layout: inflate builds the view tree, and bind looks up the
 * one required ImageView and fails fast if it is absent. The single icon view is exposed through
 * two fields that point to the same object.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class AccountLogoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  /** The icon under the name the reset-password screen uses. */
  @NonNull
  public final ImageView appIcon;

  public AccountLogoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAppIcon) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.appIcon = ivAppIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the root by hand gives the same result; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_account_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLogoBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException before any lookup.
    FrameLayout root = (FrameLayout) rootView;
    ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, R.id.iv_app_icon);
    if (ivAppIcon == null) {
      // The error names the missing id by its resource name.
      String missingId = rootView.getResources().getResourceName(R.id.iv_app_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AccountLogoBinding(root, ivAppIcon);
  }
}
