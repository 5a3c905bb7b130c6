/*
 * Exposes the views of the progress_empty_view resource as typed fields. The root is a
 * RelativeLayout that doubles as emptyStateRelativeLayout. inflate builds the tree and delegates
 * to bind. bind requires four descendants, content text, image, title text and
 * emptyViewRelativeLayout, and casts the root between the second and third lookups. Any missing
 * view or a non-RelativeLayout root makes bind throw instead of returning a binding.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class ProgressEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyStateContentTextView;

  @NonNull
  public final ImageView emptyStateImageView;

  /**
   * Same object as rootView, filled from the root cast rather than an id lookup.
   */
  @NonNull
  public final RelativeLayout emptyStateRelativeLayout;

  @NonNull
  public final TextView emptyStateTitleTextView;

  /**
   * Found by id under the root, unlike emptyStateRelativeLayout, so it must exist in the layout
   * XML as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout emptyViewRelativeLayout;

  private ProgressEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyStateContentTextView, @NonNull ImageView emptyStateImageView,
      @NonNull RelativeLayout emptyStateRelativeLayout, @NonNull TextView emptyStateTitleTextView,
      @NonNull RelativeLayout emptyViewRelativeLayout) {
    this.rootView = rootView;
    this.emptyStateContentTextView = emptyStateContentTextView;
    this.emptyStateImageView = emptyStateImageView;
    this.emptyStateRelativeLayout = emptyStateRelativeLayout;
    this.emptyStateTitleTextView = emptyStateTitleTextView;
    this.emptyViewRelativeLayout = emptyViewRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a non-null parent provides layout params and the explicit addView
    // attaches. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.progress_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id inline so that a null result leaves the matching id for the message.
    // Lookups stop at the first miss.
    missingId: {
      TextView emptyStateContentTextView = ViewBindings.findChildViewById(rootView, id = R.id.emptyStateContentTextView);
      if (emptyStateContentTextView == null) {
        break missingId;
      }

      ImageView emptyStateImageView = ViewBindings.findChildViewById(rootView, id = R.id.emptyStateImageView);
      if (emptyStateImageView == null) {
        break missingId;
      }

      // This cast sits after the content and image lookups. If either of those views is missing,
      // that is reported first. Otherwise a non-RelativeLayout root throws ClassCastException
      // before the title and layout lookups run.
      RelativeLayout emptyStateRelativeLayout = (RelativeLayout) rootView;

      TextView emptyStateTitleTextView = ViewBindings.findChildViewById(rootView, id = R.id.emptyStateTitleTextView);
      if (emptyStateTitleTextView == null) {
        break missingId;
      }

      RelativeLayout emptyViewRelativeLayout = ViewBindings.findChildViewById(rootView, id = R.id.emptyViewRelativeLayout);
      if (emptyViewRelativeLayout == null) {
        break missingId;
      }

      return new ProgressEmptyViewBinding((RelativeLayout) rootView, emptyStateContentTextView,
          emptyStateImageView, emptyStateRelativeLayout, emptyStateTitleTextView,
          emptyViewRelativeLayout);
    }
    // getResourceName turns the id of the first missing view into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
