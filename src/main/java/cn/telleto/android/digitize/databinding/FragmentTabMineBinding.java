/*
 * Declares the typed view fields of the data-bound fragment_tab_mine layout and the static
 * factories that create it; the concrete subclass locates the views and passes them to the
 * constructor. The inflate overloads without a component argument fill in DataBindingUtil's
 * default component. They then delegate to the deprecated overloads, which hand the layout id to
 * ViewDataBinding.inflateInternal. bind follows the same pattern through ViewDataBinding's static
 * bind. In each case the data binding library chooses the generated class registered for this
 * layout, so callers receive a subclass instance typed as this abstract class.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class FragmentTabMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buyHintImage;

  @NonNull
  public final ConstraintLayout clUpgradeHint;

  @NonNull
  public final LinearLayout copyright;

  @NonNull
  public final FrameLayout flChooseRole;

  @NonNull
  public final ImageView icFeedbackAlert;

  @NonNull
  public final ImageView icSettingAlert;

  @NonNull
  public final FrameLayout ivAppPromotionContainer;

  @NonNull
  public final FrameLayout ivBannerPromotionContainer;

  @NonNull
  public final RelativeLayout memberCentreLl;

  /**
   * Unlike the other fields, this is a nested binding for an included divider layout, so its views
   * are reached through its own fields rather than directly.
   */
  @NonNull
  public final LayoutDividerBinding shareDivider;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvChooseRole;

  @NonNull
  public final TextView tvChooseRoleCurrent;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvMemberCentre;

  @NonNull
  public final TextView tvMemberCentreHint;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShareToOther;

  @NonNull
  public final TextView tvUpgradeSix;

  @NonNull
  public final ImageView upgradeIcon;

  /**
   * Public so the generated subclass can call it after mapping the views. _localFieldCount is the
   * number of observable fields the subclass watches, and FragmentTabMineBindingImpl passes 0.
   */
  public FragmentTabMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buyHintImage, ConstraintLayout clUpgradeHint, LinearLayout copyright,
      FrameLayout flChooseRole, ImageView icFeedbackAlert, ImageView icSettingAlert,
      FrameLayout ivAppPromotionContainer, FrameLayout ivBannerPromotionContainer,
      RelativeLayout memberCentreLl, LayoutDividerBinding shareDivider, TextView tvAbout,
      TextView tvChooseRole, TextView tvChooseRoleCurrent, TextView tvFeedback, TextView tvGrade,
      TextView tvMemberCentre, TextView tvMemberCentreHint, TextView tvSetting,
      TextView tvShareToOther, TextView tvUpgradeSix, ImageView upgradeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyHintImage = buyHintImage;
    this.clUpgradeHint = clUpgradeHint;
    this.copyright = copyright;
    this.flChooseRole = flChooseRole;
    this.icFeedbackAlert = icFeedbackAlert;
    this.icSettingAlert = icSettingAlert;
    this.ivAppPromotionContainer = ivAppPromotionContainer;
    this.ivBannerPromotionContainer = ivBannerPromotionContainer;
    this.memberCentreLl = memberCentreLl;
    this.shareDivider = shareDivider;
    this.tvAbout = tvAbout;
    this.tvChooseRole = tvChooseRole;
    this.tvChooseRoleCurrent = tvChooseRoleCurrent;
    this.tvFeedback = tvFeedback;
    this.tvGrade = tvGrade;
    this.tvMemberCentre = tvMemberCentre;
    this.tvMemberCentreHint = tvMemberCentreHint;
    this.tvSetting = tvSetting;
    this.tvShareToOther = tvShareToOther;
    this.tvUpgradeSix = tvUpgradeSix;
    this.upgradeIcon = upgradeIcon;
  }

  @NonNull
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
    // or null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root's layout params come from no container.
    return ViewDataBinding.<FragmentTabMineBinding>inflateInternal(inflater, R.layout.fragment_tab_mine, null, false, component);
  }

  @NonNull
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the library performs the attach itself, unlike the view-binding
    // classes in this package, which call addView manually.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabMineBinding>inflateInternal(inflater, R.layout.fragment_tab_mine, root, attachToRoot, component);
  }

  public static FragmentTabMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id, so the cast holds only when view is
    // the root of a fragment_tab_mine layout.
    return (FragmentTabMineBinding)bind(component, view, R.layout.fragment_tab_mine);
  }
}
