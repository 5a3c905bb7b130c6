/*
 * Wraps a layout whose LinearLayout root holds a FrameLayout with id content_fl. inflate inflates
 * the layout and passes the root to bind, which finds that child and builds the wrapper. If the
 * child is missing, bind fails with a NullPointerException naming the id.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class ActivitySearchHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFl;

  private ActivitySearchHistoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFl) {
    this.rootView = rootView;
    this.contentFl = contentFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so a null parent with attachToParent
    // true throws.
    View root = inflater.inflate(R.layout.activity_search_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the constructor, and the error path looks up the
    // id's resource name for the message. A root that is not a LinearLayout fails the cast.
    missingId: {
      id = R.id.content_fl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      return new ActivitySearchHistoryLayoutBinding((LinearLayout) rootView, contentFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
