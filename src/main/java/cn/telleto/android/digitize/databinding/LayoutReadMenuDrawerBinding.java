/*
 * Binds the views of a drawer layout whose RelativeLayout root holds a RecyclerView, a TabLayout
 * with three TabItem entries and a plain separator View. Either inflate overload inflates the
 * layout and hands the tree to bind, or the caller passes an existing tree straight to bind. bind
 * resolves the six children in a fixed order and builds the binding only when all of them exist.
 * If one is missing, bind throws with that view's resource name. The instance then keeps final
 * references to these views for as long as it is used.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class LayoutReadMenuDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView readIvCategory;

  @NonNull
  public final TabItem readMenuTabBookmark;

  @NonNull
  public final TabItem readMenuTabCollect;

  @NonNull
  public final TabItem readMenuTabMenu;

  @NonNull
  public final TabLayout tabReadMenu;

  @NonNull
  public final View viewSepLine;

  /**
   * Private; bind calls it only once all six lookups have returned non-null views.
   */
  private LayoutReadMenuDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView readIvCategory, @NonNull TabItem readMenuTabBookmark,
      @NonNull TabItem readMenuTabCollect, @NonNull TabItem readMenuTabMenu,
      @NonNull TabLayout tabReadMenu, @NonNull View viewSepLine) {
    this.rootView = rootView;
    this.readIvCategory = readIvCategory;
    this.readMenuTabBookmark = readMenuTabBookmark;
    this.readMenuTabCollect = readMenuTabCollect;
    this.readMenuTabMenu = readMenuTabMenu;
    this.tabReadMenu = tabReadMenu;
    this.viewSepLine = viewSepLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadMenuDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadMenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, so it remains the value handed to bind; when attachToParent
    // is true, the attach is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_read_menu_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadMenuDrawerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block on a null
    // result leaves the failing ID available for the error message below.
    missingId: {
      id = R.id.read_iv_category;
      RecyclerView readIvCategory = ViewBindings.findChildViewById(rootView, id);
      if (readIvCategory == null) {
        break missingId;
      }

      id = R.id.read_menu_tab_bookmark;
      TabItem readMenuTabBookmark = ViewBindings.findChildViewById(rootView, id);
      if (readMenuTabBookmark == null) {
        break missingId;
      }

      id = R.id.read_menu_tab_collect;
      TabItem readMenuTabCollect = ViewBindings.findChildViewById(rootView, id);
      if (readMenuTabCollect == null) {
        break missingId;
      }

      id = R.id.read_menu_tab_menu;
      TabItem readMenuTabMenu = ViewBindings.findChildViewById(rootView, id);
      if (readMenuTabMenu == null) {
        break missingId;
      }

      id = R.id.tab_read_menu;
      TabLayout tabReadMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabReadMenu == null) {
        break missingId;
      }

      id = R.id.view_sep_line;
      View viewSepLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSepLine == null) {
        break missingId;
      }

      // Every required view was found; the cast assumes the layout's root is a RelativeLayout.
      return new LayoutReadMenuDrawerBinding((RelativeLayout) rootView, readIvCategory,
          readMenuTabBookmark, readMenuTabCollect, readMenuTabMenu, tabReadMenu, viewSepLine);
    }
    // Converts the failing numeric ID to its resource name so the exception identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
