/*
 * Shows the memorize center's empty-state image depending on whether the view-model's list of
 * units is empty. setVm stores the model and sets dirty bit 0x2. The observed LiveData list
 * reports changes through onFieldChange and sets bit 0x1, and invalidateAll sets bit 0x4.
 * executeBindings takes and clears the bits, re-registers the LiveData observer, reads the current
 * list, and sets the image's visibility. Every flag update synchronizes on this.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import cn.telleto.android.digitize.pojo.MemorizeUnitInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.MemorizeUnitViewModel;
import welderex.hub.ViewVisibilityUtils;

import java.util.List;

public class FragmentMemorizeCenterBindingImpl extends FragmentMemorizeCenterBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 2 to 8 of the bindings array hold the views with ids; slot 0 is the root scroll view
    // and slot 1 the tagged empty-state image.
    sViewsWithIds.put(R.id.rv_memorize_list, 2);
    sViewsWithIds.put(R.id.rl_add_more_column, 3);
    sViewsWithIds.put(R.id.ll_add, 4);
    sViewsWithIds.put(R.id.add_icon, 5);
    sViewsWithIds.put(R.id.add_text, 6);
    sViewsWithIds.put(R.id.hint1, 7);
    sViewsWithIds.put(R.id.hint2, 8);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public FragmentMemorizeCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentMemorizeCenterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 declares one observed local field, slot 0, which holds the memorize-units LiveData.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.ivEmptyMemorize.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starting with the full-refresh bit makes the first executeBindings register the LiveData and
    // set the image visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    if (BR.vm == variableId) {
      setVm((MemorizeUnitViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Setting a new model, including null, marks bit 0x2, so the next pass re-reads the list from
   * the new model.
   */
  public void setVm(@Nullable MemorizeUnitViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field slot 0 is the only one registered, so any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeVmMemorizeList((androidx.lifecycle.MutableLiveData<java.util.List<cn.telleto.android.digitize.pojo.MemorizeUnitInfo>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmMemorizeList(androidx.lifecycle.MutableLiveData<java.util.List<cn.telleto.android.digitize.pojo.MemorizeUnitInfo>> VmMemorizeList, int fieldId) {
    // Only a whole-object change marks the list dirty; returning true tells the base class that a
    // rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MemorizeUnitViewModel vm = mVm;
    boolean vmMemorizeUnitsEmpty = false;

    if ((dirtyFlags & 0x7L) != 0) {
        List<MemorizeUnitInfo> vmMemorizeUnits = null;
        LiveData<List<MemorizeUnitInfo>> vmMemorizeUnitsLiveData = null;

        if (vm != null) {
          vmMemorizeUnitsLiveData = vm.getMemorizeUnits();
        }
        // Registration runs on every pass so that swapping or clearing the model moves the
        // observer to the new LiveData, or drops it when the LiveData is null.
        updateLiveDataRegistration(0, vmMemorizeUnitsLiveData);

        if (vmMemorizeUnitsLiveData != null) {
          // The LiveData may not hold a value yet, and getValue then returns null, which counts as
          // empty.
          vmMemorizeUnits = vmMemorizeUnitsLiveData.getValue();
        }

        // the empty-state image shows when there is no unit
        vmMemorizeUnitsEmpty = vmMemorizeUnits == null || vmMemorizeUnits.size() == 0;
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: a list of size 0 gives true, and 3 units give false; the result is passed to
      // ViewVisibilityUtils together with the image view.
      ViewVisibilityUtils.setVisible(this.ivEmptyMemorize, vmMemorizeUnitsEmpty);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
