/*
 * Binds the fragment_word_search_history layout, whose root is a NestedScrollView, to typed fields
 * for its two RecyclerViews and for the root itself. inflate builds the tree and delegates to
 * bind. bind looks up the two lists by id and fails with a NullPointerException naming the first
 * absent one.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class FragmentWordSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView historyRecycleView;

  @NonNull
  public final RecyclerView hotwordRecycleView;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final NestedScrollView nestedScrollview;

  private FragmentWordSearchHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView historyRecycleView, @NonNull RecyclerView hotwordRecycleView,
      @NonNull NestedScrollView nestedScrollview) {
    this.rootView = rootView;
    this.historyRecycleView = historyRecycleView;
    this.hotwordRecycleView = hotwordRecycleView;
    this.nestedScrollview = nestedScrollview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_word_search_history, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordSearchHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // Only two ids are checked. If history_recycleView is absent, the hotword lookup never runs
    // and the message names history_recycleView.
    missingId: {
      id = R.id.history_recycleView;
      RecyclerView historyRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycleView == null) {
        break missingId;
      }

      id = R.id.hotword_recycleView;
      RecyclerView hotwordRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (hotwordRecycleView == null) {
        break missingId;
      }

      // Not looked up by id: the root is cast and reused, so this cast and the next throw
      // ClassCastException if the root is not a NestedScrollView.
      NestedScrollView nestedScrollview = (NestedScrollView) rootView;

      return new FragmentWordSearchHistoryBinding((NestedScrollView) rootView, historyRecycleView,
          hotwordRecycleView, nestedScrollview);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
