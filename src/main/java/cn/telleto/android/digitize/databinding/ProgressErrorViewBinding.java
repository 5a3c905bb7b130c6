/*
 * Exposes the views of the progress_error_view resource as typed fields. The root is a
 * RelativeLayout that also fills errorStateRelativeLayout. inflate builds the tree and hands it to
 * bind. bind requires a Button, a content TextView, an ImageView and a descendant RelativeLayout
 * by id, casting the root between the third and fourth lookups. Any missing view or wrong root
 * type makes bind throw.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class ProgressErrorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The generic lookup result is cast to Button on assignment, so the XML element with this id
   * must be a Button or a subclass.
   */
  @NonNull
  public final Button errorStateButton;

  @NonNull
  public final TextView errorStateContentTextView;

  @NonNull
  public final ImageView errorStateImageView;

  /**
   * Same object as rootView, taken from the root cast in bind rather than looked up by id.
   */
  @NonNull
  public final RelativeLayout errorStateRelativeLayout;

  @NonNull
  public final RelativeLayout errorViewRelativeLayout;

  private ProgressErrorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button errorStateButton, @NonNull TextView errorStateContentTextView,
      @NonNull ImageView errorStateImageView, @NonNull RelativeLayout errorStateRelativeLayout,
      @NonNull RelativeLayout errorViewRelativeLayout) {
    this.rootView = rootView;
    this.errorStateButton = errorStateButton;
    this.errorStateContentTextView = errorStateContentTextView;
    this.errorStateImageView = errorStateImageView;
    this.errorStateRelativeLayout = errorStateRelativeLayout;
    this.errorViewRelativeLayout = errorViewRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params, and addView below does the attaching. A null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.progress_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned inside each lookup call, so when one returns null the break leaves that
    // view's id behind. For example, a layout without errorStateImageView reports that id, and
    // errorViewRelativeLayout is never looked for.
    missingId: {
      Button errorStateButton = ViewBindings.findChildViewById(rootView, id = R.id.errorStateButton);
      if (errorStateButton == null) {
        break missingId;
      }

      TextView errorStateContentTextView = ViewBindings.findChildViewById(rootView, id = R.id.errorStateContentTextView);
      if (errorStateContentTextView == null) {
        break missingId;
      }

      ImageView errorStateImageView = ViewBindings.findChildViewById(rootView, id = R.id.errorStateImageView);
      if (errorStateImageView == null) {
        break missingId;
      }

      // The cast follows the first three lookups, so a missing button, text or image is reported
      // before a non-RelativeLayout root throws ClassCastException.
      RelativeLayout errorStateRelativeLayout = (RelativeLayout) rootView;

      RelativeLayout errorViewRelativeLayout = ViewBindings.findChildViewById(rootView, id = R.id.errorViewRelativeLayout);
      if (errorViewRelativeLayout == null) {
        break missingId;
      }

      return new ProgressErrorViewBinding((RelativeLayout) rootView, errorStateButton,
          errorStateContentTextView, errorStateImageView, errorStateRelativeLayout,
          errorViewRelativeLayout);
    }
    // Only reached by break; getResourceName gives the missing view's resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
