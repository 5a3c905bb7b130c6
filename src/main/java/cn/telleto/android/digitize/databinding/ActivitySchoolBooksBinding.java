/*
 * Declares the data-binding holder for a layout that holds one FragmentContainerView, exposed as
 * navReviewHost. The inflate overloads inflate that layout through inflateInternal, and the bind
 * overloads attach to a view that is already inflated. Overloads without a component use
 * DataBindingUtil's default component. No bindable variables are declared here.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class ActivitySchoolBooksBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navReviewHost;

  /**
   * The container view arrives already located in the inflated tree, and _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  public ActivitySchoolBooksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navReviewHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navReviewHost = navReviewHost;
  }

  @NonNull
  public static ActivitySchoolBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySchoolBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the inflated root is added to parent; the layout id is the
    // same in every overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySchoolBooksBinding>inflateInternal(inflater, R.layout.activity_school_books, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySchoolBooksBinding>inflateInternal(inflater, R.layout.activity_school_books, null, false, component);
  }

  public static ActivitySchoolBooksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySchoolBooksBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited three-argument bind does the work for this layout id, and its result is cast
    // to this type.
    return (ActivitySchoolBooksBinding)bind(component, view, R.layout.activity_school_books);
  }
}
