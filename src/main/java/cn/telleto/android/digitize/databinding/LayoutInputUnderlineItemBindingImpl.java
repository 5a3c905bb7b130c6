/*
 * Concrete binding for an underlined input item. Each setter stores its value, sets its own dirty
 * bit under the object's lock, sends a property-change notice and requests a rebind. setVariable
 * routes a variable id to the matching setter. executeBindings takes and clears the mask, then
 * updates the text from word when word or the full-refresh bit changed. It updates the underline
 * view's visibility from underLine when underLine or full refresh changed. The constructor maps
 * three slots (root, text view and underline view) and starts with a full refresh.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds layout_input_underline_item: click, isLast, pos, underLine, word. Dirty bits: 0x1 click, 0x2 isLast, 0x4 pos, 0x8 underLine, 0x10 word, 0x20 everything. */
public class LayoutInputUnderlineItemBindingImpl extends LayoutInputUnderlineItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the text view has an id entry. The root and the underline view in slot 2 are found
        // by tag, which is why mapBindings is told 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_input_text, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Overwritten with 0x20 by invalidateAll in the constructor, before the first binding pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutInputUnderlineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutInputUnderlineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        // Removes the marker tag now that the underline view is held in mboundView2.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone is enough for a full refresh, because both checks in executeBindings
            // include it.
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
        boolean variableSet = true;
        // Ids are matched in this order. An id that matches none leaves variableSet false and
        // changes nothing.
        if (BR.click == variableId) {
            setClick((java.lang.Object) variable);
        }
        else if (BR.isLast == variableId) {
            setIsLast((java.lang.Object) variable);
        }
        else if (BR.pos == variableId) {
            setPos((java.lang.Object) variable);
        }
        else if (BR.underLine == variableId) {
            setUnderLine((java.lang.Object) variable);
        }
        else if (BR.word == variableId) {
            setWord((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable java.lang.Object Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setIsLast(@Nullable java.lang.Object IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLast);
        super.requestRebind();
    }

    public void setPos(@Nullable java.lang.Object Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pos);
        super.requestRebind();
    }

    public void setUnderLine(@Nullable java.lang.Object UnderLine) {
        this.mUnderLine = UnderLine;
        synchronized(this) {
            // Example: setUnderLine(true) sets 0x8. Since 0x8 & 0x28 is nonzero, the next pass
            // updates visibility. Since 0x8 & 0x30 is zero, the text is left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.underLine);
        super.requestRebind();
    }

    public void setWord(@Nullable java.lang.Object Word) {
        this.mWord = Word;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.word);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared together under the lock. A setter that runs during this
            // pass therefore sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The chip's character, and the line under a blank to fill.
        if ((dirtyFlags & 0x30L) != 0) {
            // A null word gives null text. Any other value is converted with toString, so an
            // Integer 5 shows as 5.
            TextViewBindingAdapter.setText(this.tvInputText, mWord != null ? mWord.toString() : null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Only Boolean.TRUE shows the line. Null, false or the String "true" hide it with
            // GONE, which also frees its layout space.
            this.mboundView2.setVisibility(Boolean.TRUE.equals(mUnderLine) ? View.VISIBLE : View.GONE);
        }
    }
}
