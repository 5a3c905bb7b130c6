/*
 * Fills in the study home layout's binding. The constructor maps 22 views into an array, passes
 * them to the base class and registers the included reference-book binding as a child. Flag 0x2,
 * raised by invalidateAll, asks for the upgrade hint text to be written. Flag 0x1 is raised when
 * the child reports a change. executeBindings clears both flags, writes the hint only under 0x2
 * and then hands the child to executeBindingsOn. invalidateAll, hasPendingBindings and
 * setLifecycleOwner forward to the child so the two act as one unit.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.FontHelper;

public class FragmentHomeMainStudyBindingImpl extends FragmentHomeMainStudyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 3, kept as mboundView3, contains an include whose binding goes into slot 5. The 22
        // is the size of the binding array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(3, 
            new String[] {"layout_reference_english_book_index_binding"},
            new int[] {5},
            new int[] {R.layout.layout_reference_english_book_index_binding});
        // The views found by ID fill slots 4 and 6 to 21. Slots 0 to 2 are the root and the two
        // views whose tags the constructor clears, so each index below 22 is used once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_title_input, 4);
        sViewsWithIds.put(R.id.appbar_layout, 6);
        sViewsWithIds.put(R.id.ll_home_name_content, 7);
        sViewsWithIds.put(R.id.ic_home_name, 8);
        sViewsWithIds.put(R.id.ic_home_english_name, 9);
        sViewsWithIds.put(R.id.tool_bar, 10);
        sViewsWithIds.put(R.id.ic_home_menu, 11);
        sViewsWithIds.put(R.id.iv_home_menu_alert, 12);
        sViewsWithIds.put(R.id.ic_home_english_name_expanded, 13);
        sViewsWithIds.put(R.id.iv_gift_promotion_container, 14);
        sViewsWithIds.put(R.id.ic_home_notices, 15);
        sViewsWithIds.put(R.id.iv_home_notices_alert, 16);
        sViewsWithIds.put(R.id.iv_detail, 17);
        sViewsWithIds.put(R.id.view_home_input_bg, 18);
        sViewsWithIds.put(R.id.nsv_home_content_scroller, 19);
        sViewsWithIds.put(R.id.ll_content, 20);
        sViewsWithIds.put(R.id.iv_home_float_container, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public FragmentHomeMainStudyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMainStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the reference-book child, seen as localFieldId
        // 0 in onFieldChange. Slot 4 is a plain view that is wrapped with
        // LayoutHomeTitleInputBinding.bind, or passed as null when it is absent.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (cn.telleto.android.digitize.databinding.LayoutReferenceEnglishBookIndexBindingBinding) bindings[5]
            , (bindings[4] != null) ? cn.telleto.android.digitize.databinding.LayoutHomeTitleInputBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (cn.telleto.android.digitize.widgets.ObservableScrollView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[18]
            );
        this.flHomeInputContent.setTag(null);
        // Marks the child as contained in this binding, so the child's rebind requests are
        // forwarded here.
        setContainedBinding(this.includeReferenceBookBd);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvUpgradeHint.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 and the child invalidated, so the first executeBindings writes
        // the hint text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, because its bindings run from this binding's
        // executeBindings.
        includeReferenceBookBd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (includeReferenceBookBd.hasPendingBindings()) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeReferenceBookBd((cn.telleto.android.digitize.databinding.LayoutReferenceEnglishBookIndexBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeReferenceBookBd(cn.telleto.android.digitize.databinding.LayoutReferenceEnglishBookIndexBindingBinding IncludeReferenceBookBd, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1. Any other field ID returns false and
        // changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the child's observers follow the same lifecycle.
        includeReferenceBookBd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: after invalidateAll the flags are 0x2, so the hint is written. A later child
        // change sets only 0x1, which is cleared here without rewriting the text.
        if ((dirtyFlags & 0x2L) != 0) {
            // The hint comes from a string resource and is applied through FontHelper.applyText
            // rather than a direct setText.
            FontHelper.applyText(this.tvUpgradeHint, this.tvUpgradeHint.getResources().getString(R.string.upgrade_v7_hint));
        }
        // Runs after this binding's flags are cleared, so the child's pending bindings are carried
        // out in the same pass.
        executeBindingsOn(includeReferenceBookBd);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeReferenceBookBd
        flag 1 (0x2L): null
    flag mapping end*/
}
