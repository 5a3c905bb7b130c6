/*
 * Holds the typed view references for the study home layout, shared by whichever data-binding
 * implementation inflates it. Instances come from the static methods. The inflate overloads route
 * to ViewDataBinding.inflateInternal with fragment_home_main_study, and bind attaches to a view
 * already inflated from that layout. The non-deprecated forms pass DataBindingUtil's default
 * component. The constructor only stores views that its caller has already located in the inflated
 * tree.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.widgets.ObservableScrollView;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentHomeMainStudyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FrameLayout flHomeInputContent;

  @NonNull
  public final ImageView icHomeEnglishName;

  @NonNull
  public final ImageView icHomeEnglishNameExpanded;

  @NonNull
  public final ImageView icHomeMenu;

  @NonNull
  public final ImageView icHomeName;

  @NonNull
  public final ImageView icHomeNotices;

  /**
   * Included layout that has its own data binding, so unlike the plain view fields it can hold
   * pending bindings of its own.
   */
  @NonNull
  public final LayoutReferenceEnglishBookIndexBindingBinding includeReferenceBookBd;

  @NonNull
  public final LayoutHomeTitleInputBinding includeTitleInput;

  @NonNull
  public final TextView ivDetail;

  @NonNull
  public final FrameLayout ivGiftPromotionContainer;

  @NonNull
  public final FrameLayout ivHomeFloatContainer;

  @NonNull
  public final ImageView ivHomeMenuAlert;

  @NonNull
  public final ImageView ivHomeNoticesAlert;

  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final LinearLayout llHomeNameContent;

  @NonNull
  public final ObservableScrollView nsvHomeContentScroller;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvUpgradeHint;

  @NonNull
  public final View viewHomeInputBg;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass registers
   * listeners for. Every other argument is stored unchanged in the matching field.
   */
  public FragmentHomeMainStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, FrameLayout flHomeInputContent, ImageView icHomeEnglishName,
      ImageView icHomeEnglishNameExpanded, ImageView icHomeMenu, ImageView icHomeName,
      ImageView icHomeNotices, LayoutReferenceEnglishBookIndexBindingBinding includeReferenceBookBd,
      LayoutHomeTitleInputBinding includeTitleInput, TextView ivDetail,
      FrameLayout ivGiftPromotionContainer, FrameLayout ivHomeFloatContainer,
      ImageView ivHomeMenuAlert, ImageView ivHomeNoticesAlert, FrameLayout llContent,
      LinearLayout llHomeNameContent, ObservableScrollView nsvHomeContentScroller, Toolbar toolBar,
      TextView tvUpgradeHint, View viewHomeInputBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.flHomeInputContent = flHomeInputContent;
    this.icHomeEnglishName = icHomeEnglishName;
    this.icHomeEnglishNameExpanded = icHomeEnglishNameExpanded;
    this.icHomeMenu = icHomeMenu;
    this.icHomeName = icHomeName;
    this.icHomeNotices = icHomeNotices;
    this.includeReferenceBookBd = includeReferenceBookBd;
    this.includeTitleInput = includeTitleInput;
    this.ivDetail = ivDetail;
    this.ivGiftPromotionContainer = ivGiftPromotionContainer;
    this.ivHomeFloatContainer = ivHomeFloatContainer;
    this.ivHomeMenuAlert = ivHomeMenuAlert;
    this.ivHomeNoticesAlert = ivHomeNoticesAlert;
    this.llContent = llContent;
    this.llHomeNameContent = llHomeNameContent;
    this.nsvHomeContentScroller = nsvHomeContentScroller;
    this.toolBar = toolBar;
    this.tvUpgradeHint = tvUpgradeHint;
    this.viewHomeInputBg = viewHomeInputBg;
  }

  /**
   * With attachToRoot true the layout is added to root, but the returned binding still refers to
   * the layout's own root view.
   */
  @NonNull
  public static FragmentHomeMainStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMainStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding class is resolved from the layout ID through data binding's mapping, so the
    // object returned is a concrete subclass of this abstract type.
    return ViewDataBinding.<FragmentHomeMainStudyBinding>inflateInternal(inflater, R.layout.fragment_home_main_study, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMainStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMainStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMainStudyBinding>inflateInternal(inflater, R.layout.fragment_home_main_study, null, false, component);
  }

  /**
   * view should be the root of a fragment_home_main_study inflation. The layout ID is passed so
   * data binding can pick the matching implementation.
   */
  public static FragmentHomeMainStudyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMainStudyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeMainStudyBinding)bind(component, view, R.layout.fragment_home_main_study);
  }
}
