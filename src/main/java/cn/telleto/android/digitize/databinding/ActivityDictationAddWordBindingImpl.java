/*
 * Connects the add-word screen to a search-suggestion view model and a list adapter, both shown
 * through rv_course. setVariable stores either value and sets its dirty bit. The view model's
 * suggestions LiveData is registered as local field 0, so each new list comes back through
 * onFieldChange as another dirty bit. executeBindings clears the flags under the lock, attaches
 * the adapter when needed, then hands the current suggestions to
 * DataBindingAdapters.refreshRecyclerList.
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
 * Binds activity_dictation_add_word: adapter is attached to rvCourse and vm's suggestions fill it.
 * Dirty bits: 0x1 suggestions, 0x2 vm, 0x4 adapter, 0x8 everything.
 */
public class ActivityDictationAddWordBindingImpl extends ActivityDictationAddWordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.edit_dictation_query, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_back, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_input_del, 3);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rv_course, 4);
        // These ids take slots 1 to 5 after the root at 0, giving the six entries that mapBindings
        // is asked for.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_dictation_add_word_tips, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private welderex.hub.SearchSuggestViewModel mVm;
    /**
     * Typed as the concrete adapter class, so setVariable's cast rejects any other adapter class.
     */
    @Nullable
    private cn.telleto.android.digitize.module.common.dictation.adapter.DictationAddWordAdapter mAdapter;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDictationAddWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityDictationAddWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData: 0 the suggestions.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x8, which both masks include, so the adapter and the
        // suggestions are applied even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        // 79 selects vm and 2 selects adapter; any other id is not this layout's.
        long flag;
        if (BR.vm == variableId) {
            mVm = (welderex.hub.SearchSuggestViewModel) variable;
            // Each branch only picks the bit to set; the shared code below marks it, notifies and
            // requests a rebind.
            flag = 0x2L;
        } else if (BR.adapter == variableId) {
            mAdapter = (cn.telleto.android.digitize.module.common.dictation.adapter.DictationAddWordAdapter) variable;
            flag = 0x4L;
        } else {
            // Returning early skips the notify and the rebind, since nothing changed.
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        // variableId is the matched id, so listeners are told the same id as the variable that
        // changed.
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A new list of suggestions (field id 0) marks them dirty.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
            // Reset inside the lock so a change made during the pass sets bits for the next one.
            mDirtyFlags = 0;
        }
        // The adapter goes on first, so the suggestions below reach it in the same pass.
        if ((dirtyFlags & 0xCL) != 0) {
            welderex.hub.DataBindingAdapters.setRecyclerAdapter(this.rvCourse, mAdapter);
        }
        // 0xB covers suggestions (0x1), vm (0x2) and full refresh (0x8). For example, suggestions
        // alone (0x1) give 0x1 & 0xB = 0x1, which refreshes the list without touching the adapter.
        if ((dirtyFlags & 0xBL) != 0) {
            androidx.lifecycle.MutableLiveData<java.util.List<String>> suggestions = mVm != null ? mVm.getSuggestions() : null;
            // Moves observation to the current vm's LiveData, or drops it when vm is null.
            updateLiveDataRegistration(0, suggestions);
            // A null vm or list passes null to the refresh helper.
            welderex.hub.DataBindingAdapters.refreshRecyclerList(this.rvCourse, suggestions != null ? suggestions.getValue() : null);
        }
    }
}
