/*
 * Concrete binding for the version item, whose root is a MaterialCardView holding one TextView.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the mask under the object's lock and updates only the views whose inputs
 * changed. The selection flag picks the card background and text colours, and the name sets the
 * text. The bits are 0x1 for select, 0x2 for name and 0x4 for a full refresh.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class LayoutBookVersionItemBindingImpl extends LayoutBookVersionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starting at -1 sets every bit until the constructor's invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutBookVersionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and returns the two bound views in an array indexed
        // by binding index: 0 is the card and 1 is the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutBookVersionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This runs after both view fields are assigned, so the first pass can write colours and
        // text into real views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks tested in executeBindings (0x5 and 0x6), so this
                // single bit recomputes every expression.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A known id with a value of the wrong type fails the cast with ClassCastException. An
        // unknown id returns false so the caller can tell this layout lacks that variable.
        boolean variableSet = true;
        if (BR.select == variableId) {
            setSelect((Boolean) variable);
        }
        else if (BR.name == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelect(@Nullable Boolean Select) {
        this.mSelect = Select;
        // The lock pairs with the locked read-and-clear in executeBindings, so a bit set while a
        // pass runs survives for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.select);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so every field change returns
        // false and never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a setter running concurrently
        // lands its bit in the fresh mask instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean select = mSelect;
        java.lang.String name = mName;
        int selectCardBackgroundColor = 0;
        java.lang.Boolean selectBooleanTrue = false;
        int selectTvNameAndroidColorWhiteAndroidColorFont787878 = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null select stays false, so null renders exactly like an unselected item.
                if (select != null) {
                    // read select
                    selectBooleanTrue = select;
                }


                if (selectBooleanTrue) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }


                // read select ? @color/color_3aafff : @color/font_30p999
                selectCardBackgroundColor = ViewDataBinding.getColorFromResource(mboundView0, selectBooleanTrue ? R.color.color_3aafff : R.color.font_30p999);
                // read select ? @color/base_white : @color/font_787878
                selectTvNameAndroidColorWhiteAndroidColorFont787878 = ViewDataBinding.getColorFromResource(mboundView1, selectBooleanTrue ? R.color.base_white : R.color.font_787878);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Mask 0x5 means select changed or a full refresh happened; both colours are written
            // together.
            this.mboundView0.setCardBackgroundColor(selectCardBackgroundColor);
            this.mboundView1.setTextColor(selectTvNameAndroidColorWhiteAndroidColorFont787878);
        }
        // Mask 0x6 means name changed or a full refresh happened. For example, setName alone
        // leaves 0x2, which passes here but fails the 0x5 test, so the colours are left untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
    }
}
