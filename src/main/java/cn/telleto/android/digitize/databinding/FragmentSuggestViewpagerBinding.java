/*
 * Declares the typed binding for the fragment_suggest_viewpager layout. It holds the tab strip and
 * the ViewPager2 found in the inflated view, plus the search view model and pager adapter that are
 * bound to them. The static inflate and bind methods create or attach the binding through
 * ViewDataBinding, all with the same layout id. The abstract setters are implemented by the
 * concrete subclass, which records dirty state and schedules a rebind, while the getters just
 * return the stored fields.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.tabs.TabLayout;

import welderex.hub.SuggestionPagerAdapter;
import welderex.hub.SearchViewModel;

public abstract class FragmentSuggestViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabSuggest;

  @NonNull
  public final ViewPager2 vpSuggestPager;

  /**
   * Marked bindable so a change announced through notifyPropertyChanged with the vm id reaches
   * property listeners; the Impl writes it in setVm.
   */
  @Bindable
  protected SearchViewModel mVm;

  @Bindable
  protected SuggestionPagerAdapter mAdapter;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the view
   * arguments arrive already located in the inflated tree.
   */
  public FragmentSuggestViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabSuggest, ViewPager2 vpSuggestPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabSuggest = tabSuggest;
    this.vpSuggestPager = vpSuggestPager;
  }

  public abstract void setVm(@Nullable SearchViewModel vm);

  @Nullable
  public SearchViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable SuggestionPagerAdapter adapter);

  @Nullable
  public SuggestionPagerAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentSuggestViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component, which is null unless one was set
    // on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSuggestViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSuggestViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends up at inflateInternal with this layout id; the two-argument form
    // below passes a null root and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<FragmentSuggestViewpagerBinding>inflateInternal(inflater, R.layout.fragment_suggest_viewpager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSuggestViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSuggestViewpagerBinding>inflateInternal(inflater, R.layout.fragment_suggest_viewpager, null, false, component);
  }

  public static FragmentSuggestViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuggestViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one; the
    // cast relies on the view coming from fragment_suggest_viewpager.
    return (FragmentSuggestViewpagerBinding)bind(component, view, R.layout.fragment_suggest_viewpager);
  }
}
