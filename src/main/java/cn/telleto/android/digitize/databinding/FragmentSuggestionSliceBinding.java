/*
 * Turns the fragment_suggestion_slice layout into an object with typed references to four required
 * child views. Both inflate overloads build the view tree unattached, add it to the parent only
 * when asked, and pass the root to bind. bind looks up the children by id in a fixed order. It
 * either returns a complete binding or throws a NullPointerException naming the first id it could
 * not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class FragmentSuggestionSliceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSuggestGuide;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvReload;

  private FragmentSuggestionSliceBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llSuggestGuide, @NonNull RecyclerView recycleView,
      @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llSuggestGuide = llSuggestGuide;
    this.recycleView = recycleView;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestionSliceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root view's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionSliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root, not the
    // parent, and attaching happens below. If attachToParent is true but parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_suggestion_slice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestionSliceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the failing id. Only a full
    // set of views reaches the return inside it.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_suggest_guide;
      LinearLayout llSuggestGuide = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestGuide == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new FragmentSuggestionSliceBinding((FrameLayout) rootView, ivClose, llSuggestGuide,
          recycleView, tvReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
