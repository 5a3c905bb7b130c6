/*
 * Declares the bindable view set for the microlessons list layout: a loading frame, two view stubs
 * wrapped as ViewStubProxy, an index scroller bar with its tip text, and the list. It also holds
 * two bindable variables, the list adapter and the view-model, each with an abstract setter for
 * the concrete subclass. The inflate and bind overloads resolve a missing component to the default
 * one and then inflate or bind R.layout.fragment_microlessons_list through the base class helpers.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.widgets.QuickIndexBar;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.MicrolessonViewModel;

public abstract class FragmentMicrolessonsListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLoading;

  /**
   * A ViewStubProxy stands in for a layout part that is inflated only when asked; until then it
   * exposes the stub rather than the inflated view.
   */
  @NonNull
  public final ViewStubProxy guideImageStub;

  @NonNull
  public final ViewStubProxy loadingViewStub;

  @NonNull
  public final QuickIndexBar qibIndexScroller;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView tvIndexScrollerTip;

  /**
   * The adapter is a raw RecyclerView.Adapter, so any adapter type can be bound; getAdapter
   * returns the last value set, or null.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected MicrolessonViewModel mVm;

  /**
   * The constructor only stores the views passed by the subclass; the stub proxies arrive already
   * wrapped around the layout's stubs.
   */
  public FragmentMicrolessonsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flLoading, ViewStubProxy guideImageStub,
      ViewStubProxy loadingViewStub, QuickIndexBar qibIndexScroller, RecyclerView recycleView,
      AppCompatTextView tvIndexScrollerTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLoading = flLoading;
    this.guideImageStub = guideImageStub;
    this.loadingViewStub = loadingViewStub;
    this.qibIndexScroller = qibIndexScroller;
    this.recycleView = recycleView;
    this.tvIndexScrollerTip = tvIndexScrollerTip;
  }

  /**
   * Implementations store the adapter and schedule a rebind so that the list picks it up on the
   * next binding pass.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  /**
   * Setting the view-model follows the same pattern; a null model is allowed by the annotation.
   */
  public abstract void setVm(@Nullable MicrolessonViewModel vm);

  @Nullable
  public MicrolessonViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMicrolessonsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMicrolessonsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMicrolessonsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding matched to it, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentMicrolessonsListBinding>inflateInternal(inflater, R.layout.fragment_microlessons_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMicrolessonsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent and false for attach means the caller must add the returned root
    // view to a container.
    return ViewDataBinding.<FragmentMicrolessonsListBinding>inflateInternal(inflater, R.layout.fragment_microlessons_list, null, false, component);
  }

  public static FragmentMicrolessonsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMicrolessonsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_microlessons_list; views from other layouts do
    // not bind to this type.
    return (FragmentMicrolessonsListBinding)bind(component, view, R.layout.fragment_microlessons_list);
  }
}
