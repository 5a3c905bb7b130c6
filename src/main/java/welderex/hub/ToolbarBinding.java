// The app's view binding of the account screens' toolbar: layout layout_account_toolbar.
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * View binding for the account toolbar: the left icon (back, or close where a screen sets it;
 * {@link #ivToolbarLeft} is the same view), the title and the right text buttons.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivToolbarLeft;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarRight1;

  @NonNull
  public final TextView tvToolbarRight2;

  public ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivToolbarBack,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvToolbarRight,
      @NonNull TextView tvToolbarRight1, @NonNull TextView tvToolbarRight2) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    // Both left-icon fields hold this one back ImageView, so setting an icon or listener through
    // ivToolbarLeft changes the back view as well.
    this.ivToolbarLeft = ivToolbarBack;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarRight1 = tvToolbarRight1;
    this.tvToolbarRight2 = tvToolbarRight2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is always inflated unattached and added by hand only when asked, so bind sees the
    // layout's own root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_account_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, so when a lookup returns null the chain falls through
    // with id naming that missing view for the message below.
    int id = R.id.iv_toolbar_back;
    ImageView back = ViewBindings.findChildViewById(rootView, id);
    if (back != null) {
      id = R.id.tv_toolbar_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        id = R.id.tv_toolbar_right;
        TextView right = ViewBindings.findChildViewById(rootView, id);
        if (right != null) {
          id = R.id.tv_toolbar_right1;
          TextView right1 = ViewBindings.findChildViewById(rootView, id);
          if (right1 != null) {
            id = R.id.tv_toolbar_right2;
            TextView right2 = ViewBindings.findChildViewById(rootView, id);
            if (right2 != null) {
              // Reached only when all five views are found; the root is cast to RelativeLayout, so
              // a layout with another root type throws ClassCastException here.
              return new ToolbarBinding((RelativeLayout) rootView, back, title, right, right1, right2);
            }
          }
        }
      }
    }
    // getResourceName gives the full resource name of the missing ID, in the form package:id/name,
    // so the exception tells which child the layout lacks; no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
