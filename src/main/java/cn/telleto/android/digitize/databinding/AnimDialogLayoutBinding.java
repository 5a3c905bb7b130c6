/*
 * Wraps the animated dialog layout. The root RelativeLayout doubles as animBackView, and bind
 * finds the container, the content frame and the close icon by id. inflate creates the layout and
 * hands its root to bind. bind throws NullPointerException naming the first id it cannot find.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class AnimDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout animBackView;

  @NonNull
  public final RelativeLayout animContainer;

  @NonNull
  public final FrameLayout flContentContainer;

  @NonNull
  public final ImageView ivClose;

  /**
   * bind passes the same root object as both rootView and animBackView.
   */
  private AnimDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout animBackView, @NonNull RelativeLayout animContainer,
      @NonNull FrameLayout flContentContainer, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.animBackView = animBackView;
    this.animContainer = animContainer;
    this.flContentContainer = flContentContainer;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually, so bind always receives the layout's
    // root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.anim_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break leaves it naming the missing view.
    int id;
    missingId: {
      // The back view is the root itself, so it needs no lookup and can never be reported missing;
      // a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout animBackView = (RelativeLayout) rootView;

      id = R.id.anim_container;
      RelativeLayout animContainer = ViewBindings.findChildViewById(rootView, id);
      if (animContainer == null) {
        break missingId;
      }

      id = R.id.fl_content_container;
      FrameLayout flContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new AnimDialogLayoutBinding((RelativeLayout) rootView, animBackView, animContainer,
          flContentContainer, ivClose);
    }
    // Only a failed lookup reaches this; the message uses the resource name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
