/*
 * Exposes the views of the motion_global_search_layout resource, whose root is itself a
 * MotionLayout, as typed fields. inflate builds the tree and passes it to bind. bind casts the
 * root and then requires two descendants, textView and viewCircle, by id.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class MotionGlobalSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Same object as rootView, because bind fills both fields from the one root cast.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View viewCircle;

  private MotionGlobalSearchLayoutBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout motionLayout, @NonNull TextView textView, @NonNull View viewCircle) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.textView = textView;
    this.viewCircle = viewCircle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotionGlobalSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotionGlobalSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. attachToParent true needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.motion_global_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotionGlobalSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the failure path can name whichever of textView or
    // viewCircle is missing first.
    missingId: {
      // This cast comes before any lookup, so a root that is not a MotionLayout throws
      // ClassCastException even when both children exist.
      MotionLayout motionLayout = (MotionLayout) rootView;
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewCircle;
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      return new MotionGlobalSearchLayoutBinding((MotionLayout) rootView, motionLayout, textView,
          viewCircle);
    }
    // Only reached through a break; id then holds the missing view's id and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
