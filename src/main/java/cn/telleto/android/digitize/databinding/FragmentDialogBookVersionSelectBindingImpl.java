/*
 * Drives the book-version dialog. The adapter variable is put on the version list, and the vm's
 * study-book LiveData supplies the rows passed to DataBindingAdapters.setItems. The setters and
 * LiveData callbacks only raise dirty bits. executeBindings reads and clears those bits under the
 * lock, then decides which of its two steps to run. The LiveData is watched as local field 0, so a
 * new value in it leads through onFieldChange to a later rebind of the rows.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_dialog_book_version_select: adapter (shown by the version list), vm (its studyBooksLiveData are the list's rows). Dirty bits: 0x1 adapter, 0x2 vm, 0x4 everything, 0x8 vm.studyBooksLiveData. */
public class FragmentDialogBookVersionSelectBindingImpl extends FragmentDialogBookVersionSelectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_dialog_title, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_dialog_close, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycler_view, 3);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.btn_version_sure, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDialogBookVersionSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root at 0, found by tag, and the four id'd views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentDialogBookVersionSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the LiveData that executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((java.lang.Object) variable);
        }
        else if (BR.vm == variableId) {
            setVm((java.lang.Object) variable);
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

    public void setVm(@Nullable java.lang.Object Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change from field 0 raises 0x8, and returning true asks the library for a rebind. Any
        // other field id is ignored.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The version list shows the adapter, one row under another.
        if ((dirtyFlags & 0x5L) != 0 && mAdapter instanceof androidx.recyclerview.widget.RecyclerView.Adapter) {
            // A LinearLayoutManager is added only when the list has none, so a manager set in the
            // layout or by code is kept.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(recyclerView.getContext()));
            }
            recyclerView.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter<?>) mAdapter);
        }
        // The rows are the vm's version list, handed to the adapter whenever it or the list changes.
        if ((dirtyFlags & 0xfL) != 0) {
            // If vm is null or of another type, books is null.
            androidx.lifecycle.LiveData<?> books = mVm instanceof welderex.hub.StudyBookViewModel2
                ? ((welderex.hub.StudyBookViewModel2) mVm).getStudyBooksLiveData() : null;
            // Registering a null LiveData drops the watch on any earlier one, so a replaced vm's
            // list stops causing rebinds.
            updateLiveDataRegistration(0, books);
            // A missing LiveData, or one with no value yet, passes null as the rows.
            welderex.hub.DataBindingAdapters.setItems(recyclerView, books != null ? (java.util.List<?>) books.getValue() : null);
        }
    }
}
