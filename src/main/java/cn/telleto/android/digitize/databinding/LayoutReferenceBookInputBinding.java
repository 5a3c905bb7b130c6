/*
 * Gives non-null access to two ImageViews and a TextView under a LinearLayout root, which is also
 * exposed as llSearch. inflate creates the tree and passes its root to bind. bind resolves the
 * three children by id and throws on the first that is absent.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class LayoutReferenceBookInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final ImageView ivWrite;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvSearchContent;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private LayoutReferenceBookInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRobot, @NonNull ImageView ivWrite, @NonNull LinearLayout llSearch,
      @NonNull TextView tvSearchContent) {
    this.rootView = rootView;
    this.ivRobot = ivRobot;
    this.ivWrite = ivWrite;
    this.llSearch = llSearch;
    this.tvSearchContent = tvSearchContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferenceBookInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferenceBookInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent only supplies layout params, and addView does
    // the attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_reference_book_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferenceBookInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Order is iv_robot, iv_write, tv_search_content. If both images are missing, the message
      // names iv_robot.
      id = R.id.iv_robot;
      ImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.iv_write;
      ImageView ivWrite = ViewBindings.findChildViewById(rootView, id);
      if (ivWrite == null) {
        break missingId;
      }

      // llSearch is the root itself, so it is not searched for and cannot be reported missing.
      LinearLayout llSearch = (LinearLayout) rootView;

      id = R.id.tv_search_content;
      TextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws after all three lookups
      // succeeded.
      return new LayoutReferenceBookInputBinding((LinearLayout) rootView, ivRobot, ivWrite,
          llSearch, tvSearchContent);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
