/*
 * Binds a retry layout whose root LinearLayout contains one reload text view. inflate builds the
 * tree, and bind looks up the text view by id, failing with NullPointerException that names the
 * missing id.
 */
package cn.telleto.android.digitize.databinding;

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

public final class LayoutRetryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final TextView tvReload;

  private LayoutRetryViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRetry, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.llRetry = llRetry;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRetryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRetryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater; a null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_retry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRetryViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tv_reload is the only lookup, so it is the only id this method can report as missing.
    missingId: {
      // llRetry is the root cast to LinearLayout, not a child found by id; a root of another type
      // throws ClassCastException here.
      LinearLayout llRetry = (LinearLayout) rootView;

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      return new LayoutRetryViewBinding((LinearLayout) rootView, llRetry, tvReload);
    }
    // Reached only by the break above; id still holds tv_reload's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
