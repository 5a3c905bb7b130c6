/*
 * Gives typed access to the fragment_tab_reader layout, a LinearLayout root that must contain two
 * ImageViews, a SlidingTabLayout, a TextView and a ViewPager, each found by a fixed id. inflate
 * produces the tree detached, adds it to the parent only when attachToParent is true, and always
 * ends in bind. bind checks the five views in field order and throws a NullPointerException naming
 * the first absent one. A returned binding therefore never holds a null field.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.telleto.android.digitize.widgets.tablayout.SlidingTabLayout;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class FragmentTabReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolbarMenu;

  @NonNull
  public final ImageView ivToolbarScan;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView titleLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentTabReaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToolbarMenu,
      @NonNull ImageView ivToolbarScan, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView titleLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivToolbarMenu = ivToolbarMenu;
    this.ivToolbarScan = ivToolbarScan;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params have nothing to be resolved against and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout root. The
    // explicit addView attaches it, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_tab_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabReaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // When a lookup returns null, control leaves this block with id naming the missing view and
    // skips the return below.
    missingId: {
      id = R.id.iv_toolbar_menu;
      ImageView ivToolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarMenu == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_scan;
      ImageView ivToolbarScan = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarScan == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      TextView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, because the lookups search only its descendants. A
      // root of another type throws ClassCastException.
      return new FragmentTabReaderBinding((LinearLayout) rootView, ivToolbarMenu, ivToolbarScan,
          tabLayout, titleLayout, viewPager);
    }
    // A layout lacking tab_layout, for example, fails here with a message ending in that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
