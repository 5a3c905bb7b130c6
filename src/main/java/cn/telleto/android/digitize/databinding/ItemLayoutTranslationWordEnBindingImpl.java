/*
 * Maps item_layout_translation_word_en onto its abstract binding without an id table. Every view
 * it holds, the root included, is found by its marker tag, so mapBindings fills slots 0 to 7 from
 * those tags alone. After casting the views and clearing their tags, the constructor calls
 * invalidateAll; executeBindings later clears the flag and writes to no view.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds item_layout_translation_word_en: no variables (the adapter writes the word, its definitions and parent word). Dirty bits: 0x1 everything. */
public class ItemLayoutTranslationWordEnBindingImpl extends ItemLayoutTranslationWordEnBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLayoutTranslationWordEnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and seven tagged children at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemLayoutTranslationWordEnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not numeric order: tvWordKey receives bindings[2]
        // and tvWordPos bindings[3], while llParentWord receives bindings[6]. These numbers must
        // match the tags in the layout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each mapped child also has its marker tag cleared, so no view keeps the tag that
        // mapBindings read.
        this.contentItemView.setTag(null);
        this.llParentWord.setTag(null);
        this.tvParentWord.setTag(null);
        this.tvWordDef.setTag(null);
        this.tvWordDefSub.setTag(null);
        this.tvWordKey.setTag(null);
        this.tvWordPos.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind once all fields are in place.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
