/*
 * Wraps the fragment_tab_dictionary layout in a binding with one field per required view. The
 * layout's root is a LinearLayout, and it must contain an ImageView, a RelativeLayout, a
 * SlidingTabLayout and a ViewPager with fixed ids. inflate creates the tree without letting the
 * inflater attach it, optionally adds it to the given parent itself, then calls bind. bind finds
 * the four views by id in declaration order and throws with the resource name of the first one
 * missing.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.telleto.android.digitize.widgets.tablayout.SlidingTabLayout;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class FragmentTabDictionaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolbarMore;

  @NonNull
  public final RelativeLayout rlDictionaryToolbar;

  @NonNull
  public final SlidingTabLayout titleTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentTabDictionaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToolbarMore, @NonNull RelativeLayout rlDictionaryToolbar,
      @NonNull SlidingTabLayout titleTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivToolbarMore = ivToolbarMore;
    this.rlDictionaryToolbar = rlDictionaryToolbar;
    this.titleTabLayout = titleTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout's own root and
    // bind receives the right view. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_tab_dictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabDictionaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A successful run returns from inside this labelled block, so the code after the block runs
    // only when a view is missing.
    missingId: {
      id = R.id.iv_toolbar_more;
      ImageView ivToolbarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarMore == null) {
        break missingId;
      }

      id = R.id.rl_dictionary_toolbar;
      RelativeLayout rlDictionaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlDictionaryToolbar == null) {
        break missingId;
      }

      id = R.id.title_tab_layout;
      SlidingTabLayout titleTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, so the root itself is cast rather than
      // looked up. A root that is not a LinearLayout throws ClassCastException.
      return new FragmentTabDictionaryBinding((LinearLayout) rootView, ivToolbarMore,
          rlDictionaryToolbar, titleTabLayout, viewPager);
    }
    // Converts the numeric id into its full package:type/name form, so the exception message names
    // view_pager, for example, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
