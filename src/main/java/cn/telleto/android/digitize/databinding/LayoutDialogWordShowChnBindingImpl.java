/*
 * Binds the Chinese word dialog layout, which includes two header layouts, each with its own
 * binding. mapBindings fills nine slots in one walk: the root in slot 0, the close button in 1,
 * the two included bindings in 2 and 3, and five id-tagged views in 4 to 8. This binding has no
 * variables of its own but acts as a parent to the two headers. Invalidation, pending checks,
 * lifecycle owner and rebind execution are all passed down to both headers, so callers only talk
 * to this outer binding.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout_dialog_word_show_chn: no variables. Dirty bits: 0x1 everything. */
public class LayoutDialogWordShowChnBindingImpl extends LayoutDialogWordShowChnBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 9 is the size of the slot array. The includes are registered under index 0, so they are
        // looked up inside the root view.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both arrays are read in step. Entry 0 puts the parse header layout in slot 2, and entry
        // 1 puts the word header layout in slot 3.
        sIncludes.setIncludes(0, new String[] {"layout_parse_header_bd", "layout_word_header_bd"}, new int[] {2, 3}, new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_parse_header_bd, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_word_header_bd});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are taken by the includes, so the ids skip from slot 1 to slot 4.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fab_close, 1);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_collect, 4);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.play_sound, 5);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view, 6);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_no_result, 7);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_word, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set keeps the binding pending from the start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutDialogWordShowChnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, the close button, two includes and five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutDialogWordShowChnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (cn.telleto.android.digitize.databinding.LayoutParseHeaderBdBinding) bindings[2]
            , (cn.telleto.android.digitize.databinding.LayoutWordHeaderBdBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Registers each header as a child, so its own rebind requests are routed through this
        // binding.
        setContainedBinding(this.includePhraseHeader);
        setContainedBinding(this.includeWordHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the headers are linked, because invalidateAll calls into both of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only this binding's own bit is set under its lock. The headers track their own
            // flags.
            mDirtyFlags = 0x1L;
        }
        // Both headers are marked dirty too, so one call refreshes the whole dialog.
        this.includePhraseHeader.invalidateAll();
        this.includeWordHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either header makes the whole dialog pending, even when this binding's
        // flag is clear.
        if (this.includePhraseHeader.hasPendingBindings()) {
            return true;
        }
        if (this.includeWordHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable id is accepted here, and nothing is forwarded to the headers.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The headers get the same owner, so anything they observe follows the dialog's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includePhraseHeader.setLifecycleOwner(lifecycleOwner);
        this.includeWordHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding has no expressions of its own, so clearing the flag is all it does
            // locally.
            mDirtyFlags = 0;
        }
        // Runs each header's pending bindings now, inside the outer rebind pass.
        executeBindingsOn(this.includePhraseHeader);
        executeBindingsOn(this.includeWordHeader);
    }
}
