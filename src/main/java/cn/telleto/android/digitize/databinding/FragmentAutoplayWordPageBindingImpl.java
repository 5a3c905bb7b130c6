/*
 * Connects the autoplay word page layout to its view model: the tvWordKey text view shows the word
 * held by the view model's current-word LiveData. All state is one dirty-flag word guarded by the
 * instance lock. setVm, invalidateAll and LiveData changes set bits and request a rebind, and
 * executeBindings takes and clears the bits before deciding what to refresh. The constructor maps
 * the tree once, tags the root and invalidates everything, so the first pass runs the text binding
 * even before any view model is set.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_autoplay_word_page: vm. Dirty bits: 0x1 vm, 0x2 everything. */
public class FragmentAutoplayWordPageBindingImpl extends FragmentAutoplayWordPageBinding {

    /**
     * No included layouts; sViewsWithIds maps each view id to its slot in the array mapBindings
     * returns, slots 1 to 7, while slot 0 is the root LinearLayout kept as mboundView0.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rv_review_card_prons, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.siv_word_sound, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.cv_autoplay_word_root, 3);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.ll_word_exam_content, 4);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_word_key, 5);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_word_symbol, 6);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_word_def, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll sees
     * pending work; invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAutoplayWordPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentAutoplayWordPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.welderex.widget.AppAudioPlayView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Without this first invalidation the word key would stay unbound until vm or the LiveData
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping any pending vm or field bits; 0x2 alone is enough
            // because executeBindings tests the mask 0x103, which includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, the field bit 0x100 included, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false, telling the caller this layout has
        // no such variable.
        if (BR.vm == variableId) {
            setVm((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable java.lang.Object Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps bits already pending from other sources until the next executeBindings
            // clears them.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new vm at once, while requestRebind only schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are dirty bits 0x100 and up.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 0) {
            return false;
        }
        synchronized(this) {
            // For localFieldId 0 this sets 0x100; returning true asks ViewDataBinding to schedule
            // a rebind for the new current-word value.
            mDirtyFlags |= 0x100L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while bindings run sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        welderex.hub.AutoplayViewModel vm = (welderex.hub.AutoplayViewModel) mVm;
        // The key of the word that plays now.
        if ((dirtyFlags & 0x103L) != 0) {
            // With vm null every step falls to null and the text view is given null. Example:
            // dirty 0x100 alone gives 0x100 & 0x103 = 0x100, so a new LiveData value is reread
            // with vm unchanged.
            androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.DictWord> currentWord = vm != null ? vm.getCurrentWord() : null;
            // Registering slot 0 moves observation to this LiveData, or drops it on null, so its
            // later changes come back through onFieldChange as local field 0.
            updateLiveDataRegistration(0, currentWord);
            cn.telleto.android.digitize.pojo.DictWord word = currentWord != null ? currentWord.getValue() : null;
            // A null word clears the key text rather than leaving the previous word shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWordKey, word != null ? word.getWord() : null);
        }
    }
}
