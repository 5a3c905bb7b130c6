/*
 * Binds one content item, a ConstraintLayout root holding two ImageViews, a LinearLayout and two
 * TextViews, to typed final fields. Both inflate overloads end in bind. bind looks up each child
 * by id in a fixed order and builds the instance only when all five are found; otherwise it
 * throws, naming the id it failed on.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class HomeColumnItemContentV5LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collectRedPointImage;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemNum;

  private HomeColumnItemContentV5LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collectRedPointImage, @NonNull ImageView ivItemIcon,
      @NonNull LinearLayout llItem, @NonNull TextView tvItemName, @NonNull TextView tvItemNum) {
    this.rootView = rootView;
    this.collectRedPointImage = collectRedPointImage;
    this.ivItemIcon = ivItemIcon;
    this.llItem = llItem;
    this.tvItemName = tvItemName;
    this.tvItemNum = tvItemNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeColumnItemContentV5LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeColumnItemContentV5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than the
    // parent. The parent still supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.home_column_item_content_v5_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeColumnItemContentV5LayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.collect_red_point_image;
      ImageView collectRedPointImage = ViewBindings.findChildViewById(rootView, id);
      if (collectRedPointImage == null) {
        break missingId;
      }

      id = R.id.iv_item_icon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_num;
      TextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNum == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new HomeColumnItemContentV5LayoutBinding((ConstraintLayout) rootView,
          collectRedPointImage, ivItemIcon, llItem, tvItemName, tvItemNum);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
