/*
 * Binds a history word item, a FrameLayout root containing one AppCompatTextView. inflate creates
 * the view tree and passes its root to bind. bind fetches the text view by id and throws a
 * NullPointerException naming the id when it is missing.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class HomeHistoryWordItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvHistoryWord;

  private HomeHistoryWordItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvHistoryWord) {
    this.rootView = rootView;
    this.tvHistoryWord = tvHistoryWord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHistoryWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHistoryWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides LayoutParams. Attachment happens below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.home_history_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHistoryWordItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.tv_history_word;
      // The result is typed as AppCompatTextView, so a view of another type under this id fails on
      // assignment with ClassCastException.
      AppCompatTextView tvHistoryWord = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryWord == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new HomeHistoryWordItemBinding((FrameLayout) rootView, tvHistoryWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
