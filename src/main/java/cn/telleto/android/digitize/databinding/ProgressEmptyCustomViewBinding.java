/*
 * Exposes the views of the progress_empty_custom_view resource, whose root is a RelativeLayout, as
 * typed fields. inflate builds the tree and passes it to bind. bind reuses the root as
 * emptyStateRelativeLayout and requires one descendant, empty_textview.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class ProgressEmptyCustomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout emptyStateRelativeLayout;

  @NonNull
  public final TextView emptyTextview;

  private ProgressEmptyCustomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyStateRelativeLayout, @NonNull TextView emptyTextview) {
    this.rootView = rootView;
    this.emptyStateRelativeLayout = emptyStateRelativeLayout;
    this.emptyTextview = emptyTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressEmptyCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressEmptyCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attachToParent true needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.progress_empty_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressEmptyCustomViewBinding bind(@NonNull View rootView) {
    // This cast runs before the id check, so a root that is not a RelativeLayout throws
    // ClassCastException before empty_textview is looked for.
    RelativeLayout emptyStateRelativeLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      // The id is assigned inside the call so the failure path below can name empty_textview if
      // the lookup returns null.
      TextView emptyTextview = ViewBindings.findChildViewById(rootView, id = R.id.empty_textview);
      if (emptyTextview == null) {
        break missingId;
      }

      return new ProgressEmptyCustomViewBinding((RelativeLayout) rootView, emptyStateRelativeLayout,
          emptyTextview);
    }
    // Reached only when empty_textview is missing; getResourceName turns its id into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
