/*
 * Binds a card whose LinearLayout includes layout_tab_drop_popwindow next to a close image. The
 * static include table makes mapBindings create the nested binding in slot 2, and the constructor
 * registers it as local field 0. Invalidation, pending checks, the lifecycle owner and execution
 * are all forwarded to the nested binding, so the two rebind together. Dirty bit 1 marks a full
 * refresh, and bit 0 records a whole-object change reported by the include.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

public class FragmentBottomWordBookSwitchBindingImpl extends FragmentBottomWordBookSwitchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);

        final String[] newStr = new String[] {"layout_tab_drop_popwindow"};
        final int[] newInt = new int[]{2};
        final int[] newIntArray = new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_tab_drop_popwindow};

        // The include sits inside slot 1, the LinearLayout; the parallel arrays give its tag, its
        // slot (2) and the layout to inflate for it.
        sIncludes.setIncludes(1, newStr, newInt, newIntArray);

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_book_switch_close, 3);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.LinearLayout linearLayout;

    public FragmentBottomWordBookSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the card, 1 the LinearLayout, 2 the include and 3 the close image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBottomWordBookSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LayoutTabDropPopwindowBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        // Registers the include as local field 0, reserved by the count 1 passed to super, so that
        // its changes reach onFieldChange. This has to come after super, which is what stores
        // includeDropPop.
        setContainedBinding(this.includeDropPop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full refresh of this binding, and the include is invalidated
                // as well.
                mDirtyFlags = 0x2L;
        }
        includeDropPop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts as pending here.
        if (includeDropPop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeDropPop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeDropPop((LayoutTabDropPopwindowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeDropPop(LayoutTabDropPopwindowBinding IncludeDropPop, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no views of its own to update, executing means running the include's pending
        // bindings in the same pass.
        executeBindingsOn(includeDropPop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeDropPop
        flag 1 (0x2L): null
    flag mapping end*/
}
