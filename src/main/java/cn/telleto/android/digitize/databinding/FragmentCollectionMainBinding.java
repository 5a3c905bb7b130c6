/*
 * View binding for fragment_collection_main. inflate builds the tree, and bind looks up the tab
 * strip and the ViewPager2 by id under a LinearLayout root. If a view is absent, bind throws a
 * NullPointerException that names the first id not found. The root view is stored twice, as
 * rootView for getRoot and as the public collectionMain field.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentCollectionMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectionMain;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCollectionMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectionMain, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.collectionMain = collectionMain;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root itself, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_collection_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionMainBinding bind(@NonNull View rootView) {
    LinearLayout collectionMain = (LinearLayout) rootView;

    // id holds the id currently being looked up, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // error path.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentCollectionMainBinding((LinearLayout) rootView, collectionMain, tabLayout,
          viewPager);
    }
    // getResourceName turns the numeric id into the view's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
