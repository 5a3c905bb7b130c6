/*
 * Holds typed, non-null references to a MaterialCardView, an ImageView and one TextView under a
 * FrameLayout root. It has one text view fewer than the full popup holder and uses its own layout
 * resource. inflate creates the tree and calls bind. bind resolves every child by id and returns a
 * holder only when none is missing.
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

public final class LayoutReadingTranslatePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardReadingTranslate;

  @NonNull
  public final ImageView ivPopupTriangle;

  @NonNull
  public final TextView tvTranslateText;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private LayoutReadingTranslatePopupBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardReadingTranslate, @NonNull ImageView ivPopupTriangle,
      @NonNull TextView tvTranslateText) {
    this.rootView = rootView;
    this.cardReadingTranslate = cardReadingTranslate;
    this.ivPopupTriangle = ivPopupTriangle;
    this.tvTranslateText = tvTranslateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadingTranslatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no parent-derived layout params until added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingTranslatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A non-null parent only shapes the layout params, and addView does
    // the attaching, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_reading_translate_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadingTranslatePopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Checked in order card, triangle, text. If the triangle and the text are both absent, the
      // message names iv_popup_triangle.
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

      id = R.id.tv_translate_text;
      TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails after every lookup has succeeded.
      return new LayoutReadingTranslatePopupBinding((FrameLayout) rootView, cardReadingTranslate,
          ivPopupTriangle, tvTranslateText);
    }
    // id is whatever was assigned last before the break, so it is the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
