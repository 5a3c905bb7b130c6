/*
 * Binds the fragment_word_show_fallibility layout, whose root is a RelativeLayout, to fields for
 * the ivShare ImageView and a RecyclerView. inflate builds the tree and calls bind. bind looks up
 * iv_share, then recycle_view, and throws a NullPointerException naming the first one it cannot
 * find.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class FragmentWordShowFallibilityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView recycleView;

  private FragmentWordShowFallibilityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShare, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordShowFallibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordShowFallibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_word_show_fallibility, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordShowFallibilityBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // Order affects only the message: when both views are missing, iv_share is reported because it
    // is checked first.
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // RelativeLayout.
      return new FragmentWordShowFallibilityBinding((RelativeLayout) rootView, ivShare, recycleView);
    }
    // Converts the failing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
