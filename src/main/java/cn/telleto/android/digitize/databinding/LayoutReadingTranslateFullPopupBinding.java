/*
 * Gives typed, non-null access to four child views of a layout with a FrameLayout root: a
 * MaterialCardView, an ImageView and two TextViews. Both inflate overloads create the view tree
 * and pass its root to bind. bind finds each child by id and builds the holder only when all four
 * are present. bind can also be called on a view that was inflated elsewhere, so the same lookup
 * runs for both paths.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.card.MaterialCardView;

public final class LayoutReadingTranslateFullPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardReadingTranslate;

  @NonNull
  public final ImageView ivPopupTriangle;

  @NonNull
  public final TextView tvOriginalText;

  @NonNull
  public final TextView tvTranslateText;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private LayoutReadingTranslateFullPopupBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardReadingTranslate, @NonNull ImageView ivPopupTriangle,
      @NonNull TextView tvOriginalText, @NonNull TextView tvTranslateText) {
    this.rootView = rootView;
    this.cardReadingTranslate = cardReadingTranslate;
    this.ivPopupTriangle = ivPopupTriangle;
    this.tvOriginalText = tvOriginalText;
    this.tvTranslateText = tvTranslateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadingTranslateFullPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingTranslateFullPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_reading_translate_full_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadingTranslateFullPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so the exception names the first absent view. For example, if
      // only both text views are missing, the message names tv_original_text.
      id = R.id.card_reading_translate;
      MaterialCardView cardReadingTranslate = ViewBindings.findChildViewById(rootView, id);
      if (cardReadingTranslate == null) {
        break missingId;
      }

      id = R.id.iv_popup_triangle;
      ImageView ivPopupTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupTriangle == null) {
        break missingId;
      }

      id = R.id.tv_original_text;
      TextView tvOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalText == null) {
        break missingId;
      }

      id = R.id.tv_translate_text;
      TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a FrameLayout, even if
      // all four children were found.
      return new LayoutReadingTranslateFullPopupBinding((FrameLayout) rootView,
          cardReadingTranslate, ivPopupTriangle, tvOriginalText, tvTranslateText);
    }
    // id still holds the id whose lookup failed, because each step sets it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
