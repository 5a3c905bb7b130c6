/*
 * Concrete binding for a fulu index row. It drives the lock icon from auth and the included
 * layout's three text views from fulu. setAuth and setFulu set bits 0x1 and 0x2, and invalidateAll
 * sets 0x4 and also invalidates the include. executeBindings tests each group against its own
 * mask, so a change to one variable only rewrites its views. Each pass ends by running the
 * include's own pass, so its pending work finishes in the same frame.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds item_fulu_index: auth (lock icon), fulu (word, pinyin, Chinese). Dirty bits: 0x1 auth, 0x2 fulu, 0x4 everything. */
public class ItemFuluIndexBindingImpl extends ItemFuluIndexBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root 0, the include 1, and the lock icon 2. setIncludes places
        // item_fulu_index_layout, found under slot 0, into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"item_fulu_index_layout"}, new int[] {1}, new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_fulu_index_layout});
        sViewsWithIds = new SparseIntArray();
        // Only the lock icon needs an id lookup; the include is found through the includes table.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_lock, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFuluIndexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFuluIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.telleto.android.digitize.databinding.ItemFuluIndexLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Links the include to this binding, so its rebind requests run through this binding's
        // pass.
        setContainedBinding(this.includeItemLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the include too makes a full refresh reach its views.
        this.includeItemLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row still counts as pending when only the include has work left.
        if (this.includeItemLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.auth == variableId) {
            // The cast throws ClassCastException if a non-Boolean value is passed under BR.auth.
            setAuth((java.lang.Boolean) variable);
        } else if (BR.fulu == variableId) {
            setFulu((cn.telleto.android.digitize.pojo.FuluIndexInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAuth(@Nullable java.lang.Boolean Auth) {
        this.mAuth = Auth;
        synchronized(this) {
            // OR keeps other pending bits, so setting auth after fulu gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.auth);
        super.requestRebind();
    }

    public void setFulu(@Nullable cn.telleto.android.digitize.pojo.FuluIndexInfo Fulu) {
        this.mFulu = Fulu;
        synchronized(this) {
            // Bit 0x2 selects the text block in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fulu);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the include observe LiveData with the same lifecycle.
        this.includeItemLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is auth or full refresh. For example, after setFulu alone the flags are 0x2, and 0x2
        // & 0x5 is 0, so the lock is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            // Rows the user may not open show the lock.
            boolean auth = mAuth != null && mAuth;
            // Example: auth true hides the lock (GONE), while null or false shows it.
            this.ivLock.setVisibility(auth ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is fulu or full refresh. The bianxi word, when present, supplies all three
            // texts.
            cn.telleto.android.digitize.pojo.BianxiWordInfo word = mFulu != null ? mFulu.getBianxiWord() : null;
            // Falls back to the fulu name when there is no bianxi word or it has no word text. For
            // example, a name "A" with no bianxi word shows "A" and clears pinyin and define.
            String text = word != null && word.getWord() != null ? word.getWord() : (mFulu != null ? mFulu.getName() : null);
            // Parses the text as HTML, so markup in it appears as styled spans. A null text clears
            // the view.
            this.includeItemLayout.tvWord.setText(text != null ? android.text.Html.fromHtml(text, android.text.Html.FROM_HTML_MODE_LEGACY) : null);
            this.includeItemLayout.tvPinyin.setText(word != null ? word.getPinyin() : null);
            this.includeItemLayout.tvDefine.setText(word != null ? word.getChn() : null);
        }
        // Runs the include's own pending pass after the texts above are set.
        executeBindingsOn(this.includeItemLayout);
    }
}
