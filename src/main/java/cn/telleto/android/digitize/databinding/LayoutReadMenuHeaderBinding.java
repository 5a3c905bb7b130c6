/*
 * Binds the header of a menu: a ConstraintLayout root containing a MaterialCardView, an ImageView
 * and three TextViews. Inflation goes through one of the inflate overloads, which both end by
 * calling bind on the new root. Alternatively, bind can be called on a tree that already exists.
 * bind checks the five children one by one and constructs the binding only if none is missing. The
 * first missing child ends the lookup with an exception naming it.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.card.MaterialCardView;

public final class LayoutReadMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvBookCover;

  @NonNull
  public final ImageView imageBookCover;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookProgress;

  @NonNull
  public final TextView tvBookTitle;

  /**
   * Reached only from bind after all five lookups succeed, so every stored field is non-null.
   */
  private LayoutReadMenuHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvBookCover, @NonNull ImageView imageBookCover,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookProgress,
      @NonNull TextView tvBookTitle) {
    this.rootView = rootView;
    this.cvBookCover = cvBookCover;
    this.imageBookCover = imageBookCover;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookProgress = tvBookProgress;
    this.tvBookTitle = tvBookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the header itself; a requested attach is done next
    // and fails if parent is null.
    View root = inflater.inflate(R.layout.layout_read_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadMenuHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The ID of each lookup is stored before searching, so when a break leaves this block id
    // identifies the missing child.
    missingId: {
      id = R.id.cv_book_cover;
      MaterialCardView cvBookCover = ViewBindings.findChildViewById(rootView, id);
      if (cvBookCover == null) {
        break missingId;
      }

      id = R.id.image_book_cover;
      ImageView imageBookCover = ViewBindings.findChildViewById(rootView, id);
      if (imageBookCover == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_progress;
      TextView tvBookProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvBookProgress == null) {
        break missingId;
      }

      id = R.id.tv_book_title;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      // All five children exist here; a root that is not a ConstraintLayout makes the cast throw
      // ClassCastException.
      return new LayoutReadMenuHeaderBinding((ConstraintLayout) rootView, cvBookCover,
          imageBookCover, tvBookAuthor, tvBookProgress, tvBookTitle);
    }
    // The resource name of the failing ID is put into the message so the missing view can be
    // located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
