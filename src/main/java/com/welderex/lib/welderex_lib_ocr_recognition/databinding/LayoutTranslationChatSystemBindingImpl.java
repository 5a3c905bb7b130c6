/*
 * Keeps the system chat bubble's two TextViews in step with the content and translation strings.
 * Each setter records its string, ORs its bit into mDirtyFlags under the object lock, notifies
 * listeners and requests a rebind. executeBindings later snapshots and clears the flags, then
 * writes only the TextViews whose own bit, or the full-rebind bit 0x4, is set. The constructor
 * maps five slots, hands four views to the base class and starts with the full-rebind bit set.
 */
package com.welderex.lib.welderex_lib_ocr_recognition.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout_translation_chat_system: content and translation into their text views. Dirty bits: 0x1 content, 0x2 translation, 0x4 everything. */
public class LayoutTranslationChatSystemBindingImpl extends LayoutTranslationChatSystemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers fix the indices the constructor below reads. Slot 0 is the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_content, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_voice_content, 2);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_translation, 3);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_voice_translate, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutTranslationChatSystemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutTranslationChatSystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class wants the audio views first, so slots 2 and 4 come before the TextViews
        // in slots 1 and 3.
        super(bindingComponent, root, 0
            , (com.welderex.widget.AppAudioPlayView) bindings[2]
            , (com.welderex.widget.AppAudioPlayView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first executeBindings writes both TextViews even if no setter was
        // called.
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
        // A non-String value for either id throws ClassCastException at the cast, and any other id
        // returns false.
        if (cn.telleto.android.digitize.BR.content == variableId) {
            setContent((String) variable);
        } else if (cn.telleto.android.digitize.BR.translation == variableId) {
            setTranslation((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable String content) {
        this.mContent = content;
        synchronized(this) {
            // Uses the same lock that executeBindings holds when it reads and clears the flags, so
            // a bit set in between is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.telleto.android.digitize.BR.content);
        // Only schedules executeBindings; the TextView is not updated within this call.
        super.requestRebind();
    }

    @Override
    public void setTranslation(@Nullable String translation) {
        this.mTranslation = translation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.telleto.android.digitize.BR.translation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing in one locked step means that a setter running after this point
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is content's bit plus the full bit. For example, after the constructor (0x4) and
        // setContent (0x1) the snapshot is 0x5. That passes both this test and the 0x6 test below,
        // so both views are written. A later setTranslation alone gives 0x2, which fails this test
        // and passes the one below.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvContent, mContent);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvTranslation, mTranslation);
        }
    }
}
