/*
 * Builds the sentence layout's binding by locating fifteen views and passing them to the base
 * constructor. The root card is found through its binding tag and the other fourteen through the
 * id table. With no variables or observed fields, the dirty-flag cycle only records that a first
 * rebind is due and clears it when executeBindings runs.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class HomeStudyColumnsItemDailySentenceLayoutBindingImpl extends HomeStudyColumnsItemDailySentenceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 14 and the root card takes slot 0, so mapBindings is asked for an
        // array of 15.
        sViewsWithIds.put(R.id.title_ll, 1);
        sViewsWithIds.put(R.id.sentence_refresh_iv, 2);
        sViewsWithIds.put(R.id.sentence_setting_iv, 3);
        sViewsWithIds.put(R.id.sentence_ll, 4);
        sViewsWithIds.put(R.id.sentence_tv, 5);
        sViewsWithIds.put(R.id.ll_pron, 6);
        sViewsWithIds.put(R.id.play_english_voice, 7);
        sViewsWithIds.put(R.id.play_america_voice, 8);
        sViewsWithIds.put(R.id.sentence_collect_iv, 9);
        sViewsWithIds.put(R.id.scene_sentence_ll, 10);
        sViewsWithIds.put(R.id.scene_sentence_title, 11);
        sViewsWithIds.put(R.id.scene_sentence_tv, 12);
        sViewsWithIds.put(R.id.word_symbol_tv, 13);
        sViewsWithIds.put(R.id.start_study_btn, 14);
    }

    public HomeStudyColumnsItemDailySentenceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HomeStudyColumnsItemDailySentenceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the id table. play_america_voice is slot 8 and
        // play_english_voice is slot 7, so the America view is read from bindings[8] even though
        // it is passed first.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (com.welderex.widget.AppAudioPlayView) bindings[8]
            , (com.welderex.widget.AppAudioPlayView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        // Only the root carried a binding tag, so only its tag is cleared.
        this.cvDailySentenceRoot.setTag(null);
        setRootTag(root);
        // A full rebind request here makes hasPendingBindings report true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any id even though nothing is stored, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the entire rebind. The field starts with every bit
        // set, and invalidateAll narrows it to bit 0 before this runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
