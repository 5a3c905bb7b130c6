/*
 * Implements the reading-plan item binding by turning one ReadPlanInfo into view state: a state
 * icon and its tint, two colored backgrounds, a subtitle shown only when present, and texts for
 * phase, status and passed date. setData and invalidateAll only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the object lock, and only
 * it touches the views. In executeBindings, the unlocked flag decides between a lock state and a
 * passed-or-learning state. The passed flag is read only on the unlocked path.
 */
package cn.telleto.android.digitize.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.telleto.android.digitize.pojo.ReadPlanInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.ScreenUtilsHolder;
import welderex.hub.ViewVisibilityUtils;

public class LayoutReadPlanItemBindingImpl extends LayoutReadPlanItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * mboundView fields are bound children with no public field; the number is their position in the
   * bindings array.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final View mboundView2;

  @NonNull
  private final LinearLayout mboundView3;

  @NonNull
  private final TextView mboundView5;

  @NonNull
  private final TextView mboundView7;

  /**
   * Starts all-ones so a binding counts as pending before invalidateAll sets its proper bit; bit
   * values are listed at the bottom of the class.
   */
  private long mDirtyFlags = -1L;

  public LayoutReadPlanItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects the 8 tagged views of the layout into an array indexed by binding
    // position.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LayoutReadPlanItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Positions 1, 6 and 4 become the public icon, passed-date and phase-name fields; 0 is the
    // root, and 2, 3, 5 and 7 are kept privately.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    // Tags are cleared on each bound view, and setRootTag then marks the root, so the views are
    // treated as bound from here on.
    this.ivItemCircle.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.tvPassedDate.setTag(null);
    this.tvPhaseName.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so the views get initial values even before any setData call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any older bits with the single invalidate-all bit
        // 0x2.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.data is the only variable this layout declares; any other ID returns false so the caller
    // knows it was not applied.
    if (BR.data == variableId) {
      setData((ReadPlanInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable ReadPlanInfo Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x1 marks the data as changed; executeBindings treats it the same as 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is 0, so there is nothing
    // to react to.
    return false;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setData arriving during the bind sets fresh
      // bits and triggers a later rebind rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReadPlanInfo data = mData;
    String dataPassedDate = null;
    boolean dataUnlocked = false;
    String dataTitle = null;
    Drawable dataStateImage = null;
    boolean dataHasSubtitle = false;
    int dataStateColor = 0;
    String dataSubtitle = null;
    String tvPassedDatePhaseNameAndSeparatorStringTvPassedDatePhaseName = null;
    boolean dataPassed = false;
    boolean dataLock = false;

    // With null data every value keeps its default, so unlocked is false and the item falls into
    // the lock state with an empty title and a hidden subtitle.
    if ((dirtyFlags & 0x3L) != 0) {

        if (data != null) {
          // read data.title
          dataTitle = data.getTitle();
          // read data.stateColor
          dataStateColor = data.getStateColor();
          // read data.passedDate
          dataPassedDate = data.getPassedDate();
          // read data.unlocked
          dataUnlocked = data.getUnlocked();
          // read data.subtitle
          dataSubtitle = data.getSubtitle();
        }
        // These branch bits record which sub-expression the following steps need: 0x8 when
        // unlocked, 0x4 when locked.
        if ((dirtyFlags & 0x3L) != 0) {
          if (dataUnlocked) {
            dirtyFlags |= 0x8L;
          }
          else {
            dirtyFlags |= 0x4L;
          }
        }
        // read !data.unlocked
        dataLock = !dataUnlocked;
        // read data.subtitle != null
        dataHasSubtitle = dataSubtitle != null;
        // Inverse of the previous choice: 0x20 for locked, 0x10 for unlocked, so 0x18 is set
        // exactly when the item is unlocked.
        if ((dirtyFlags & 0x3L) != 0) {
          if (dataLock) {
            dirtyFlags |= 0x20L;
          }
          else {
            dirtyFlags |= 0x10L;
          }
        }
    }

    // Runs only for unlocked items, since 0x8 and 0x10 are both set only then; locked items never
    // call getPassed.
    if ((dirtyFlags & 0x18L) != 0) {

        if (data != null) {
          // read data.passed
          dataPassed = data.getPassed();
        }
        if ((dirtyFlags & 0x10L) != 0) {
          if (dataPassed) {
            dirtyFlags |= 0x80L;
          }
          else {
            dirtyFlags |= 0x40L;
          }
        }
        if ((dirtyFlags & 0x8L) != 0) {
          if (dataPassed) {
            dirtyFlags |= 0x200L;
          }
          else {
            dirtyFlags |= 0x100L;
          }
        }

        // read data.passed ? @string/read_plan_passed : @string/read_plan_learning
        tvPassedDatePhaseNameAndSeparatorStringTvPassedDatePhaseName = ((dirtyFlags & 0x10L) != 0) ? (dataPassed ? mboundView7.getResources().getString(R.string.read_plan_passed) : mboundView7.getResources().getString(R.string.read_plan_learning)) : null;
        // read data.passed ? @drawable/ic_check_circle_green_24dp : @drawable/ic_read_remind
        dataStateImage = ((dirtyFlags & 0x8L) != 0) ? (dataPassed ? AppCompatResources.getDrawable(ivItemCircle.getContext(), R.drawable.ic_check_circle_green_24dp) : AppCompatResources.getDrawable(ivItemCircle.getContext(), R.drawable.ic_read_remind)) : null;
    }
    // For locked items the two values from the previous block are still null, and here they become
    // the lock text and lock icon; unlocked items skip both assignments.
    if ((dirtyFlags & 0x3L) != 0) {

      if (dataLock) {
            tvPassedDatePhaseNameAndSeparatorStringTvPassedDatePhaseName = mboundView7.getResources().getString(R.string.read_plan_lock);
      }
      if (!dataUnlocked) {
            dataStateImage = AppCompatResources.getDrawable(ivItemCircle.getContext(), R.drawable.ic_read_lock);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The state color is applied to the icon tint, both background views, the status text and
      // the date text, so all of them change together.
      Integer colorFilter = dataStateColor;
      if (colorFilter != null && this.ivItemCircle != null) {
        this.ivItemCircle.setColorFilter(colorFilter.intValue());
      }
      ImageViewBindingAdapter.setImageDrawable(this.ivItemCircle, dataStateImage);
      ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(dataStateColor));
      ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(dataStateColor));
      // The subtitle view is shown only when getSubtitle returned non-null, which includes an
      // empty string.
      ViewVisibilityUtils.bindIsVisible(this.mboundView5, dataHasSubtitle);
      TextViewBindingAdapter.setText(this.mboundView5, dataSubtitle);
      TextViewBindingAdapter.setText(this.mboundView7, tvPassedDatePhaseNameAndSeparatorStringTvPassedDatePhaseName);
      this.mboundView7.setTextColor(dataStateColor);

      // dashed stroke in the state color around the passed-date label
      View passedDateView = this.tvPassedDate;
      Drawable background = passedDateView.getBackground();
      // Converts 1 dp to whole pixels with rounding; at density 2.75 this gives (int)(2.75 + 0.5)
      // = 3 px.
      int strokeWidth = (int) (1.0F * passedDateView.getContext().getResources().getDisplayMetrics().density + 0.5F);
      GradientDrawable strokedBackground;
      // The stroke is drawn only when the label's background is a GradientDrawable; any other
      // background, or none, is left untouched.
      if (background instanceof GradientDrawable) {
        strokedBackground = (GradientDrawable) background;
      } else {
        strokedBackground = null;
      }
      if (strokedBackground != null) {
        float width = strokeWidth;
        // Dash length is three stroke widths and the gap two, so a 3 px stroke gives 9 px dashes
        // with 6 px gaps in the state color.
        strokedBackground.setStroke(strokeWidth, dataStateColor, 3.0F * width, width * 2.0F);
      }

      TextViewBindingAdapter.setText(this.tvPassedDate, dataPassedDate);
      this.tvPassedDate.setTextColor(dataStateColor);
      TextViewBindingAdapter.setText(this.tvPhaseName, dataTitle);
    }
  }
  /* dirty flags
      0x1: data
      0x2: invalidate all
      0x4 / 0x8: data.unlocked false / true
      0x10 / 0x20: !data.unlocked false / true
      0x40 / 0x80: data.passed false / true (state text)
      0x100 / 0x200: data.passed false / true (state image)
  */
}
