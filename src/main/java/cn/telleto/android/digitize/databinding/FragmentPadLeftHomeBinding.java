/*
 * Declares the view fields and two bindable variables (a FragmentStateAdapter and a
 * PadLeftHomeViewModel) of the pad left home layout, and leaves both setters to a subclass. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_pad_left_home. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.telleto.android.digitize.widgets.tablayout.SegmentTabLayout;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.PadLeftHomeViewModel;

public abstract class FragmentPadLeftHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMainLeftContent;

  @NonNull
  public final ImageView ivUsingHelp;

  @NonNull
  public final LinearLayout llMainLeft;

  @NonNull
  public final SegmentTabLayout tabMainLeft;

  @NonNull
  public final ViewPager2 vpMainLeft;

  /**
   * Read by getLeftAdapter and written only by the subclass setter.
   */
  @Bindable
  protected FragmentStateAdapter mLeftAdapter;

  @Bindable
  protected PadLeftHomeViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   */
  public FragmentPadLeftHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMainLeftContent, ImageView ivUsingHelp, LinearLayout llMainLeft,
      SegmentTabLayout tabMainLeft, ViewPager2 vpMainLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMainLeftContent = flMainLeftContent;
    this.ivUsingHelp = ivUsingHelp;
    this.llMainLeft = llMainLeft;
    this.tabMainLeft = tabMainLeft;
    this.vpMainLeft = vpMainLeft;
  }

  @Nullable
  public FragmentStateAdapter getLeftAdapter() {
    return mLeftAdapter;
  }

  public abstract void setLeftAdapter(@Nullable FragmentStateAdapter leftAdapter);

  @Nullable
  public PadLeftHomeViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable PadLeftHomeViewModel vm);

  /**
   * Inflates without a parent, so the root is not attached.
   */
  @NonNull
  public static FragmentPadLeftHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPadLeftHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout with no parent and attachToRoot set to false.
    return ViewDataBinding.<FragmentPadLeftHomeBinding>inflateInternal(inflater, R.layout.fragment_pad_left_home, null, false, component);
  }

  @NonNull
  public static FragmentPadLeftHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPadLeftHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPadLeftHomeBinding>inflateInternal(inflater, R.layout.fragment_pad_left_home, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static FragmentPadLeftHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPadLeftHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind maps the view to a binding for the given layout id, and the cast expects it to
    // be a FragmentPadLeftHomeBinding.
    return (FragmentPadLeftHomeBinding)bind(component, view, R.layout.fragment_pad_left_home);
  }
}
