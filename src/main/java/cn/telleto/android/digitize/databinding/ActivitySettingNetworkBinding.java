/*
 * Wraps the settings network layout, which needs no child views by ID, so the binding holds only
 * its LinearLayout root. inflate builds the tree and passes its root to bind, which checks it for
 * null and casts it; getRoot returns that root.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class ActivitySettingNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySettingNetworkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNetworkBinding bind(@NonNull View rootView) {
    // This explicit check is the only null failure here, since there are no child lookups that
    // could report a missing ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySettingNetworkBinding((LinearLayout) rootView);
  }
}
