// The app's view binding of the permission description banner: layout base_layout_permission_desc.
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * View binding for the permission description banner: the root, the title and the description.
 * {@link #title} and {@link #description} are the same views as {@link #tvTitle} and
 * {@link #tvDescription}, under the names other callers use.
 */
public final class BaseLayoutPermissionDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  public BaseLayoutPermissionDescBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.title = tvTitle;
    this.description = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutPermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutPermissionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is added only when asked for. Passing attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.base_layout_permission_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutPermissionDescBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up. If a lookup fails, the exception names the first
    // view that is missing.
    int id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    // If the title is missing, the description lookup is skipped and the title's id is reported.
    if (tvTitle != null) {
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription != null) {
        // The cast needs the layout's root to be a LinearLayout.
        return new BaseLayoutPermissionDescBinding((LinearLayout) rootView, tvTitle, tvDescription);
      }
    }
    // getResourceName gives the id's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
