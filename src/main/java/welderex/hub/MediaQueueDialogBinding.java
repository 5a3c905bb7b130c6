/*
 * Binds the dialog layout to typed view fields. The inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, then call bind. bind looks up each required child
 * by id in a fixed order and builds the binding only if all of them are present. The first missing
 * view stops the lookup, and its resource name goes into the NullPointerException message.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class MediaQueueDialogBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView reserveText;

  @NonNull
  public final TextView totalText;

  /**
   * All views must come from the same inflated layout; bind supplies them only after checking that
   * each one exists.
   */
  public MediaQueueDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull ImageView closeIcon,
      @NonNull RecyclerView recycleView, @NonNull RelativeLayout header,
      @NonNull TextView reserveText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeIcon = closeIcon;
    this.recycleView = recycleView;
    this.header = header;
    this.reserveText = reserveText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaQueueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaQueueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets inflate return the layout's own root; attaching here would make inflate
    // return the parent instead.
    View root = inflater.inflate(R.layout.module_media_layout_dialog_media_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaQueueDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Each lookup breaks out of this block on null; reaching the return means every view was
    // found.
    missingId: {
      id = R.id.bottom_sheet;
      NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The menu icon is required in the layout but not kept in the binding.
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_reserver;
      TextView reserveText = ViewBindings.findChildViewById(rootView, id);
      if (reserveText == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so bind expects the root of this layout.
      return new MediaQueueDialogBinding((CoordinatorLayout) rootView, bottomSheet, closeIcon,
          recycleView, header, reserveText, totalText);
    }
    // For example, if the close icon is absent, id still holds its id and the message ends with
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
