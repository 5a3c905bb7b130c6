/*
 * Gives typed access to the views of the activity_lw_grading_assessment layout, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. Callers
 * get an instance from inflate or bind and then read the public final fields, which the
 * constructor sets once. Each shorter overload passes DataBindingUtil's default component to a
 * longer one. The longer overloads hand the layout resource id to ViewDataBinding's internal
 * inflate or bind.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityLwGradingAssessmentBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final MaterialButton btnPrimaryAction;

  @NonNull
  public final MaterialButton btnReassess;

  @NonNull
  public final MaterialButton btnViewReport;

  @NonNull
  public final FrameLayout flPrimaryContainer;

  /**
   * A nested binding object for the included toolbar layout, not a View; reach the toolbar's own
   * views through its fields.
   */
  @NonNull
  public final LayoutToolbarBddBinding includeToolbarLayout;

  @NonNull
  public final LinearLayout llDualActions;

  /**
   * Typed as a LinearLayout container, so TextView methods cannot be called on it; the badge text
   * lives in tvCountdownBadge.
   */
  @NonNull
  public final LinearLayout tvCountdown;

  @NonNull
  public final TextView tvCountdownBadge;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * Only stores the references passed in by the subclass, which supplies them from its mapped view
   * array. _localFieldCount goes straight to ViewDataBinding; the subclass passes 1.
   */
  public ActivityLwGradingAssessmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomPanel, MaterialButton btnPrimaryAction,
      MaterialButton btnReassess, MaterialButton btnViewReport, FrameLayout flPrimaryContainer,
      LayoutToolbarBddBinding includeToolbarLayout, LinearLayout llDualActions,
      LinearLayout tvCountdown, TextView tvCountdownBadge, FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPanel = bottomPanel;
    this.btnPrimaryAction = btnPrimaryAction;
    this.btnReassess = btnReassess;
    this.btnViewReport = btnViewReport;
    this.flPrimaryContainer = flPrimaryContainer;
    this.includeToolbarLayout = includeToolbarLayout;
    this.llDualActions = llDualActions;
    this.tvCountdown = tvCountdown;
    this.tvCountdownBadge = tvCountdownBadge;
    this.webContainer = webContainer;
  }

  /**
   * If root is non-null and attachToRoot is true, the inflated hierarchy is added to root.
   * Otherwise root, when present, only provides the layout params for the new root view.
   */
  @NonNull
  public static ActivityLwGradingAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and does not attach the result.
   */
  @NonNull
  public static ActivityLwGradingAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLwGradingAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned hierarchy is detached and its root gets no
    // parent-derived layout params.
    return ViewDataBinding.<ActivityLwGradingAssessmentBinding>inflateInternal(inflater, R.layout.activity_lw_grading_assessment, null, false, component);
  }

  /**
   * Expects the root view of a hierarchy inflated from this same layout, not an arbitrary child
   * view.
   */
  @NonNull
  public static ActivityLwGradingAssessmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLwGradingAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLwGradingAssessmentBinding>inflateInternal(inflater, R.layout.activity_lw_grading_assessment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLwGradingAssessmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the base bind returning the binding registered for this layout resource
    // id.
    return (ActivityLwGradingAssessmentBinding)bind(component, view, R.layout.activity_lw_grading_assessment);
  }
}
