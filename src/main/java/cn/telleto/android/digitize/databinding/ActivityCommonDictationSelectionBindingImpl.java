/*
 * Connects the dictation-selection screen to two variables and an included toolbar binding. The
 * adapter variable goes straight onto rv_book. The vm variable supplies a LiveData of toolbar
 * config whose current value is pushed into the toolbar, and that LiveData is registered as local
 * field 0, so later values call onFieldChange, set a dirty bit and trigger a rebind. Dirty flags
 * are read and reset under the object's lock, and each pass ends by running the toolbar's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to the toolbar
 * as well.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/**
 * Binds activity_common_dictation_selection: adapter (shown by rv_book); vm (StudyBookViewModel2) feeds the
 * included toolbar's config. Dirty bits: 0x1 adapter, 0x2 vm, 0x4 toolbar config, 0x8 everything.
 */
public class ActivityCommonDictationSelectionBindingImpl extends ActivityCommonDictationSelectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 is the included toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Include group 0 is the root LinearLayout. The toolbar is mapped to slot 2, so the
        // bindings array needs three entries.
        sIncludes.setIncludes(0,
            new String[] {"layout_binding_toolbar"},
            new int[] {2},
            new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_binding_toolbar});
        sViewsWithIds = new SparseIntArray();
        // rv_book takes slot 1, after the root at slot 0.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rv_book, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding mboundView01;
    @Nullable
    private welderex.hub.StudyBookViewModel2 mVm;
    /**
     * The constructor's invalidateAll replaces this with 0x8 before any bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCommonDictationSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityCommonDictationSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData: 0 the toolbar config.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding) bindings[2];
        // Registering the toolbar as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too, so a full refresh redraws it even when its config
        // reference is unchanged.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since this binding's executeBindings
        // is what runs it.
        return mboundView01.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            // Routed through setAdapter so the variable path and the direct setter share one
            // dirty-marking path.
            setAdapter((java.lang.Object) variable);
        }
        else if (BR.vm == variableId) {
            // Only the reference is stored here; the LiveData inside it is registered later, in
            // executeBindings.
            this.mVm = (welderex.hub.StudyBookViewModel2) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable java.lang.Object Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its own observations follow this binding's
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A new value of the toolbar config (field id 0) marks it dirty.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the type check and the cast see the same value.
        java.lang.Object adapter = mAdapter;
        // 0x9 covers the adapter bit and the full-refresh bit. A value that is not a
        // RecyclerView.Adapter, including null, leaves rvBook's current adapter in place.
        if ((dirtyFlags & 0x9L) != 0 && adapter instanceof androidx.recyclerview.widget.RecyclerView.Adapter) {
            this.rvBook.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter<?>) adapter);
        }
        // 0xe covers the config value (0x4), vm (0x2) and full refresh (0x8). For example, a new
        // vm sets 0x2, so the LiveData in slot 0 is replaced and its value is pushed.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.BaseToolbarConfig> config = mVm != null ? mVm.getToolbarConfigLiveData() : null;
            // Swaps the observed LiveData in slot 0; passing null when vm is null stops observing
            // the old one.
            updateLiveDataRegistration(0, config);
            // A null vm or LiveData passes a null config to the toolbar.
            mboundView01.setConfig(config != null ? config.getValue() : null);
        }
        // Runs the toolbar's bindings now, in the same pass, so it shows the config just set.
        executeBindingsOn(mboundView01);
    }
}
