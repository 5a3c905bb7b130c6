/*
 * Typed binding for the activity_word_viewpage_db layout that exposes its image view, guide
 * layout, view stub proxy and ViewPager2 as final fields. Each static inflate and bind method ends
 * in ViewDataBinding.inflateInternal or the inherited bind, keyed by the same layout id, so the
 * data binding runtime creates the concrete binding. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class ActivityWordViewpageDbBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClickInquiry;

  @NonNull
  public final LinearLayout llWordPageGuide;

  @NonNull
  public final ViewStubProxy probationViewStub;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called by the concrete binding once it has found the views. The views are stored as given, and
   * _localFieldCount is passed up to size the tracking of observed fields.
   */
  public ActivityWordViewpageDbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClickInquiry, LinearLayout llWordPageGuide, ViewStubProxy probationViewStub,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClickInquiry = ivClickInquiry;
    this.llWordPageGuide = llWordPageGuide;
    this.probationViewStub = probationViewStub;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityWordViewpageDbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWordViewpageDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWordViewpageDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout parameters, and the returned root is
    // not added to it.
    return ViewDataBinding.<ActivityWordViewpageDbBinding>inflateInternal(inflater, R.layout.activity_word_viewpage_db, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWordViewpageDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityWordViewpageDbBinding>inflateInternal(inflater, R.layout.activity_word_viewpage_db, null, false, component);
  }

  public static ActivityWordViewpageDbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordViewpageDbBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The result is cast because the inherited bind is
    // not typed to this class.
    return (ActivityWordViewpageDbBinding)bind(component, view, R.layout.activity_word_viewpage_db);
  }
}
