/*
 * Turns the header's expand icon by 180 degrees when expand is TRUE and back to 0 otherwise.
 * setExpand stores the value, marks its bit and asks for a rebind, and executeBindings later takes
 * and clears the bits under the object's lock before rotating the icon. The constructor locates
 * the views, clears their lookup tags and leaves a full refresh pending.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout_translation_recommend_word_header: expand turns the arrow up. Dirty bits: 0x1 expand, 0x2 everything. */
public class LayoutTranslationRecommendWordHeaderBindingImpl extends LayoutTranslationRecommendWordHeaderBinding {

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
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll replaces it with the single full-refresh bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutTranslationRecommendWordHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, slot 0 for the root layout and slots 1 to 3 for the
        // views, found by tag because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutTranslationRecommendWordHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 1 is the header text, 2 the number text and 3 the expand icon;
        // passing 0 local fields means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to locate the views are no longer needed once the views are held in
        // fields, so they are cleared.
        this.mboundView0.setTag(null);
        this.ivExpand.setTag(null);
        this.tvHotWordHeader.setTag(null);
        this.tvHotWordNumber.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the icon is set even if setExpand is never called; with expand
        // still null that pass gives 0 degrees.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces any single pending bits, which costs nothing because 0x2
            // alone makes executeBindings redo every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so a caller setting variables by id can tell this layout has
        // no such variable.
        if (cn.telleto.android.digitize.BR.expand == variableId) {
            setExpand((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpand(@Nullable Boolean expand) {
        this.mExpand = expand;
        synchronized(this) {
            // OR keeps bits already pending; a pending 0x2 from the constructor becomes 0x3 and
            // one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.telleto.android.digitize.BR.expand);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setExpand on another thread after this point
        // sets its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean expand = mExpand;
        // Mask 0x3 catches either setExpand (0x1) or a full refresh (0x2); for example
        // setExpand(true) followed by a pass gives 180f, while false or null gives 0f.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null expand shows the group closed.
            this.ivExpand.setRotation(Boolean.TRUE.equals(expand) ? 180f : 0f);
        }
    }
}
