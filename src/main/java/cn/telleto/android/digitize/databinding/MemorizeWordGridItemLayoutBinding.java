/*
 * Exposes the views of the memorize_word_grid_item_layout resource as typed fields, so callers
 * avoid repeated lookups. Either inflate overload builds the view tree and hands it to bind. A
 * caller that already has an inflated tree can call bind directly. bind finds eight required
 * descendants by id and only then builds the immutable binding. If any of the eight is absent or
 * the root is not a FrameLayout, bind throws, so a partly filled binding never exists.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class MemorizeWordGridItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addColumn;

  @NonNull
  public final ImageView ivBookSelected;

  @NonNull
  public final ImageView ivBookSelector;

  @NonNull
  public final LinearLayout llBookTitleContent;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvBookSubtitle;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final View view;

  private MemorizeWordGridItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addColumn, @NonNull ImageView ivBookSelected,
      @NonNull ImageView ivBookSelector, @NonNull LinearLayout llBookTitleContent,
      @NonNull TextView tvBookCount, @NonNull TextView tvBookSubtitle,
      @NonNull TextView tvBookTitle, @NonNull View view) {
    this.rootView = rootView;
    this.addColumn = addColumn;
    this.ivBookSelected = ivBookSelected;
    this.ivBookSelector = ivBookSelector;
    this.llBookTitleContent = llBookTitleContent;
    this.tvBookCount = tvBookCount;
    this.tvBookSubtitle = tvBookSubtitle;
    this.tvBookTitle = tvBookTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemorizeWordGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemorizeWordGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params for the
    // root, and attaching happens through the explicit addView below. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.memorize_word_grid_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemorizeWordGridItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a view is missing the break leaves id holding that
    // view's id. Lookups stop at the first miss: with add_column present and iv_book_selected
    // absent, the message names iv_book_selected and later ids are never checked.
    missingId: {
      id = R.id.add_column;
      ImageView addColumn = ViewBindings.findChildViewById(rootView, id);
      if (addColumn == null) {
        break missingId;
      }

      id = R.id.iv_book_selected;
      ImageView ivBookSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivBookSelected == null) {
        break missingId;
      }

      id = R.id.iv_book_selector;
      ImageView ivBookSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivBookSelector == null) {
        break missingId;
      }

      id = R.id.ll_book_title_content;
      LinearLayout llBookTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (llBookTitleContent == null) {
        break missingId;
      }

      id = R.id.tv_book_count;
      TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) {
        break missingId;
      }

      id = R.id.tv_book_subtitle;
      TextView tvBookSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_book_title;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new MemorizeWordGridItemLayoutBinding((FrameLayout) rootView, addColumn,
          ivBookSelected, ivBookSelector, llBookTitleContent, tvBookCount, tvBookSubtitle,
          tvBookTitle, view);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
