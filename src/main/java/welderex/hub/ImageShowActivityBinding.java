/*
 * Wraps the inflated image pager layout: inflate builds the view tree, and bind looks up the
 * pager, the back and close icons and the page indicator by id, then keeps them in the binding's
 * fields. bind throws an exception naming the first id it cannot find, so a binding is never built
 * with one of its views missing.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.welderex.viewpagerindicator.CirclePageIndicator;

/**
 * View binding for the full-size image pager screen (app_activity_image_show).
 */
public final class ImageShowActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView ivImageBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CirclePageIndicator indicator;

  public ImageShowActivityBinding(@NonNull FrameLayout rootView, @NonNull ViewPager viewPager, @NonNull ImageView ivImageBack, @NonNull ImageView ivClose, @NonNull CirclePageIndicator indicator) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.ivImageBack = ivImageBack;
    this.ivClose = ivClose;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageShowActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageShowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params here; attaching, when asked
    // for, is the separate step below.
    View root = inflater.inflate(R.layout.app_activity_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageShowActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id of the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.iv_image_back;
      ImageView ivImageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // bind requires the root it is given to be a FrameLayout; any other root fails this cast
      // with ClassCastException.
      return new ImageShowActivityBinding((FrameLayout) rootView, viewPager, ivImageBack, ivClose, indicator);
    }
    // Reached only through a break: getResourceName turns the missing id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
