/*
 * Wraps the layout_divider view tree in a plain view binding that holds only its root view. There
 * is no data binding, no dirty state and no rebinding. Both inflate paths end in bind, which just
 * stores the view it is given.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Holds layout_divider, the thin line that pages include between their rows: only its root.
 */
public final class LayoutDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that attaching is controlled only by the line below.
    // The parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.layout_divider, parent, false);
    if (attachToParent) {
      // Adds the new view here when asked, so the view is inflated before it is added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDividerBinding bind(@NonNull View rootView) {
    // Keeps the view as given, with no lookup of child views.
    return new LayoutDividerBinding(rootView);
  }
}
