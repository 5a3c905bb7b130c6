/*
 * Binds a layout whose LinearLayout root holds four LinearLayout entries, each paired with a
 * TextView. Callers get all nine children plus the root as non-null fields. inflate builds the
 * tree and delegates to bind. bind looks up eight views by id, in field order, and fails fast on
 * the first absent one. The root is exposed twice, as getRoot() and as llIndex.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class LayoutReferenceBookIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chineseCalligraphySearch;

  @NonNull
  public final LinearLayout chinesePoetrySearch;

  @NonNull
  public final LinearLayout chineseWordClassification;

  @NonNull
  public final LinearLayout chineseWordIndex;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final TextView tvCalligraphySearch;

  @NonNull
  public final TextView tvPoetrySearch;

  @NonNull
  public final TextView tvWordClassification;

  @NonNull
  public final TextView tvWordIndex;

  /**
   * Private, so the only way to get an instance is through bind, after each looked-up view has
   * proved non-null.
   */
  private LayoutReferenceBookIndexBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chineseCalligraphySearch, @NonNull LinearLayout chinesePoetrySearch,
      @NonNull LinearLayout chineseWordClassification, @NonNull LinearLayout chineseWordIndex,
      @NonNull LinearLayout llIndex, @NonNull TextView tvCalligraphySearch,
      @NonNull TextView tvPoetrySearch, @NonNull TextView tvWordClassification,
      @NonNull TextView tvWordIndex) {
    this.rootView = rootView;
    this.chineseCalligraphySearch = chineseCalligraphySearch;
    this.chinesePoetrySearch = chinesePoetrySearch;
    this.chineseWordClassification = chineseWordClassification;
    this.chineseWordIndex = chineseWordIndex;
    this.llIndex = llIndex;
    this.tvCalligraphySearch = tvCalligraphySearch;
    this.tvPoetrySearch = tvPoetrySearch;
    this.tvWordClassification = tvWordClassification;
    this.tvWordIndex = tvWordIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferenceBookIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferenceBookIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false. The parent, when given, only
    // supplies layout params, and addView below attaches it, so attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.layout_reference_book_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferenceBookIndexBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The four LinearLayout entries are searched first and the TextViews after them. If, say,
      // chinese_word_index and tv_word_index were both absent, the exception would name
      // chinese_word_index.
      id = R.id.chinese_calligraphy_search;
      LinearLayout chineseCalligraphySearch = ViewBindings.findChildViewById(rootView, id);
      if (chineseCalligraphySearch == null) {
        break missingId;
      }

      id = R.id.chinese_poetry_search;
      LinearLayout chinesePoetrySearch = ViewBindings.findChildViewById(rootView, id);
      if (chinesePoetrySearch == null) {
        break missingId;
      }

      id = R.id.chinese_word_classification;
      LinearLayout chineseWordClassification = ViewBindings.findChildViewById(rootView, id);
      if (chineseWordClassification == null) {
        break missingId;
      }

      id = R.id.chinese_word_index;
      LinearLayout chineseWordIndex = ViewBindings.findChildViewById(rootView, id);
      if (chineseWordIndex == null) {
        break missingId;
      }

      // llIndex is the root view itself, not a child. So it needs no lookup and no null check, and
      // findChildViewById, which searches below the root, would not return it anyway.
      LinearLayout llIndex = (LinearLayout) rootView;

      // A failure from here on reports a TextView id, since every LinearLayout lookup above has
      // already passed.
      id = R.id.tv_calligraphy_search;
      TextView tvCalligraphySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCalligraphySearch == null) {
        break missingId;
      }

      id = R.id.tv_poetry_search;
      TextView tvPoetrySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvPoetrySearch == null) {
        break missingId;
      }

      id = R.id.tv_word_classification;
      TextView tvWordClassification = ViewBindings.findChildViewById(rootView, id);
      if (tvWordClassification == null) {
        break missingId;
      }

      id = R.id.tv_word_index;
      TextView tvWordIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvWordIndex == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even though
      // every child was found. The same object is passed both as rootView and as llIndex.
      return new LayoutReferenceBookIndexBinding((LinearLayout) rootView, chineseCalligraphySearch,
          chinesePoetrySearch, chineseWordClassification, chineseWordIndex, llIndex,
          tvCalligraphySearch, tvPoetrySearch, tvWordClassification, tvWordIndex);
    }
    // id holds the last id assigned before the break, so it is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
