/*
 * Binds the start split screen's views to a StartSplitViewModel, a list adapter and a click
 * handler. Each setter and each change callback sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits and updates only the views those bits cover. The
 * exam phase list is observed as LiveData in slot 0 and the book title as an observable string
 * field in slot 1. A click on the back image walks the view's context up to its activity and calls
 * its back handling.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.DataBindingAdapters;

public class ActivityListenStartSplitBindingImpl extends ActivityListenStartSplitBinding implements welderex.hub.ClickForwarder.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the app bar and the toolbar are found by id, at slots 4 and 5; the RecyclerView sits at
     * slot 3 among the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar_layout, 4);
        sViewsWithIds.put(R.id.tool_bar, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    // ===========================================================
    // Binding Implementation
    // ===========================================================

    public ActivityListenStartSplitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: four tagged views plus the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityListenStartSplitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: the exam phase LiveData and the book title field.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The RecyclerView is reached through the base-class field because the base class exposes
        // this bound view.
        this.nsvHomeMainContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new welderex.hub.ClickForwarder(this, 1);
        // Begins with only the full-rebind bit, so the first pass sets the listener and every
        // value-driven view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x20 alone; every mask in executeBindings includes it,
                // so all blocks run.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids leave variableSet false; a wrong type for a known id fails in the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((welderex.hub.StartSplitViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((cn.telleto.android.digitize.module.listen.ui.ListenStartSplitActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable welderex.hub.StartSplitViewModel Vm) {
        // Flag 0x4 is in both the 0x25 and 0x26 masks, so both fields are re-read from the new
        // view model and re-registered.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable cn.telleto.android.digitize.module.listen.ui.ListenStartSplitActivity.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only schedules a pass; mClick is read when a click arrives, not in executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is a LiveData and slot 1 an observable field; changes from either arrive here
        // with the slot they were registered under.
        switch (localFieldId) {
            case 0 :
                return onChangeVmExamPhases((androidx.lifecycle.MutableLiveData<java.util.List<cn.telleto.android.digitize.pojo.ExamPhaseInfo>>) object, fieldId);
            case 1 :
                return onChangeVmBookTitle((welderex.hub.ObservableStringField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmExamPhases(androidx.lifecycle.MutableLiveData<java.util.List<cn.telleto.android.digitize.pojo.ExamPhaseInfo>> VmExamPhases, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBookTitle(welderex.hub.ObservableStringField VmBookTitle, int fieldId) {
        // Only BR._all marks the title dirty; any other property id from this field is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits set during the pass trigger another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmBookTitleGet = null;
        welderex.hub.StartSplitViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        androidx.lifecycle.LiveData<java.util.List<cn.telleto.android.digitize.pojo.ExamPhaseInfo>> vmExamPhases = null;
        java.util.List<cn.telleto.android.digitize.pojo.ExamPhaseInfo> vmExamPhasesGetValue = null;
        welderex.hub.ObservableStringField vmBookTitle = null;

        // 0x25 combines the list bit, the vm bit and the full-rebind bit.
        if ((dirtyFlags & 0x25L) != 0) {



                if (vm != null) {
                    // read vm.examPhases
                    vmExamPhases = vm.examPhases;
                }
                updateLiveDataRegistration(0, vmExamPhases);


                if (vmExamPhases != null) {
                    // read vm.examPhases.getValue()
                    vmExamPhasesGetValue = vmExamPhases.getValue();
                }
        }
        // 0x26 combines the title bit, the vm bit and the full-rebind bit; a title change sets
        // only 0x2, so only this read and the text update run.
        if ((dirtyFlags & 0x26L) != 0) {



                if (vm != null) {
                    // read vm.bookTitle
                    vmBookTitle = vm.bookTitle;
                }
                // Uses updateRegistration rather than the LiveData variant because the title is an
                // observable field; passing null removes the listener on the previous title.
                updateRegistration(1, vmBookTitle);


                if (vmBookTitle != null) {
                    // read vm.bookTitle.get()
                    vmBookTitleGet = vmBookTitle.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Set only on a full rebind; unlike the list in the bookshelf binding, this list gets
            // no spacing decoration.
            this.mboundView1.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Receives null when the view model or its title is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmBookTitleGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Runs on setAdapter or a full rebind, before the list refresh below.
            DataBindingAdapters.setRecyclerAdapter(this.nsvHomeMainContent, adapter);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Receives null when the view model or its phase list is missing.
            DataBindingAdapters.refreshRecyclerList(this.nsvHomeMainContent, vmExamPhasesGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.telleto.android.digitize.module.listen.ui.ListenStartSplitActivity.ClickHandler click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            // Clicks that arrive before setClick, or after setClick(null), do nothing.
            // ClickHandler is an inner class of the screen and exposes no activity; the back
            // arrow's context is that screen, whose toolbar back handling runs here.
            android.content.Context context = callbackArg_0.getContext();
            // Unwraps ContextWrapper layers until it reaches an activity; the loop also stops at a
            // non-wrapper or a null base context, and then the check below fails and nothing
            // happens.
            while (!(context instanceof android.app.Activity) && context instanceof android.content.ContextWrapper) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            // An activity that is not an AppBaseActivity ignores the click.
            if (context instanceof com.welderex.framework.base.AppBaseActivity) {
                ((com.welderex.framework.base.AppBaseActivity) context).onBackClicked();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.examPhases
        flag 1 (0x2L): vm.bookTitle
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
