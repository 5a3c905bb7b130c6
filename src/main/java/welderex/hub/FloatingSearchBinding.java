/*
 * inflate creates the layout and bind looks up its child frames by id, failing with a
 * NullPointerException that names the first missing id. Three containers must be present, but only
 * the content and search view containers are kept, and the root is cast to LinearLayout.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the floating search fragment layout.
 */
public final class FloatingSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout searchViewContainer;

  public FloatingSearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentContainer,
      @NonNull FrameLayout searchViewContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.searchViewContainer = searchViewContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind sees the same root either way;
    // parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.base_layout_floating_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the missing view's
    // id, which the code after the block turns into a resource name.
    missingId: {
      id = R.id.floating_search_content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.floating_search_view_container;
      FrameLayout searchViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchViewContainer == null) {
        break missingId;
      }

      // Required to be present, but not kept in the binding.
      id = R.id.hub_floating_welderex_input_container;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FloatingSearchBinding((LinearLayout) rootView, contentContainer,
          searchViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
