/*
 * Shows the icon and message of the empty layout. setIcon and setMsg store their value, set their
 * own dirty bit and schedule a rebind. executeBindings then pushes each changed value into the
 * ImageView or the TextView. Bits 0x1 and 0x2 let one setter refresh only its own view, while
 * invalidateAll's 0x4 refreshes both. Every access to mDirtyFlags holds the lock on this binding.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds layout_binding_empty: icon, msg. Dirty bits: 0x1 icon, 0x2 msg, 0x4 everything. */
public class LayoutBindingEmptyBindingImpl extends LayoutBindingEmptyBinding {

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
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * All ones only until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutBindingEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 views: index 0 is the root LinearLayout, 1 the ImageView, 2 the TextView. No ids are
        // needed to find them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutBindingEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first pass to write both views, null values included.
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
        // Ids are matched against BR. An unknown id leaves both fields untouched and returns
        // false.
        if (BR.icon == variableId) {
            setIcon((java.lang.Object) variable);
        }
        else if (BR.msg == variableId) {
            setMsg((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIcon(@Nullable java.lang.Object Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            // OR merges with bits still pending. Setting icon and msg before the rebind runs gives
            // 0x3, and one pass updates both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    public void setMsg(@Nullable java.lang.Object Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.msg);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter that runs during the pass sets a
            // new bit for the next one.
            mDirtyFlags = 0;
        }

        // The icon and the message of the empty view, as the including layout gives them.
        if ((dirtyFlags & 0x5L) != 0) {
            // 0x5 means icon or everything. If only setMsg ran, 0x2 & 0x5 = 0, so the image is
            // left as it was. A non-Drawable icon throws ClassCastException here.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, (android.graphics.drawable.Drawable) mIcon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 means msg or everything. A String passes the CharSequence cast, and null clears
            // the text.
            TextViewBindingAdapter.setText(this.mboundView2, (CharSequence) mMsg);
        }
    }
}
