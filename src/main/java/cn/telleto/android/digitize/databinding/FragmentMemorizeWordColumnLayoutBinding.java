/*
 * Binds the memorize word column layout to its two recycler views without data variables. The
 * inflate methods inflate the layout and then call bind, which looks up each child by id and
 * builds the holder around the root scroll view. If either child is missing, bind throws instead
 * of returning a partly filled binding.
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

public final class FragmentMemorizeWordColumnLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView classifyWordRv;

  @NonNull
  public final RecyclerView examWordRv;

  private FragmentMemorizeWordColumnLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView classifyWordRv, @NonNull RecyclerView examWordRv) {
    this.rootView = rootView;
    this.classifyWordRv = classifyWordRv;
    this.examWordRv = examWordRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemorizeWordColumnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemorizeWordColumnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false and then added by hand, so with
    // attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_memorize_word_column_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemorizeWordColumnLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its id in id and breaks out of the labeled block, so the error
    // names the first missing view; classify_word_rv is checked before exam_word_rv.
    missingId: {
      id = R.id.classify_word_rv;
      RecyclerView classifyWordRv = ViewBindings.findChildViewById(rootView, id);
      if (classifyWordRv == null) {
        break missingId;
      }

      id = R.id.exam_word_rv;
      RecyclerView examWordRv = ViewBindings.findChildViewById(rootView, id);
      if (examWordRv == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentMemorizeWordColumnLayoutBinding((NestedScrollView) rootView, classifyWordRv,
          examWordRv);
    }
    // The resource name is used in the message instead of the numeric id, so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
