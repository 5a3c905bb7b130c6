/*
 * Wraps an inflated home-style layout whose root LinearLayout holds four included sub-layouts and
 * sixteen other views with ids, using Android data binding. The public constructor runs
 * mapBindings once to fill a 21-slot array, and the private constructor casts each slot into the
 * parent class's fields. The binding keeps no variables of its own, so its work is forwarding to
 * the four included bindings: it links them as contained bindings, passes lifecycle owners and
 * invalidation to them, and runs their pending bindings in executeBindings. A bit field guarded by
 * the instance lock records which includes have reported a change.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class LayoutReferenceEnglishBookIndexBindingBindingImpl extends LayoutReferenceEnglishBookIndexBindingBinding {

    /**
     * Registers the four included layouts under the view in slot 0 and assigns them slots 1 to 4
     * in that order, so bindings[1] becomes the home-banner binding and bindings[4] the
     * column-item binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, covering slots 5 to 20, so mapBindings
     * can place views found by id at fixed positions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the slot count: root at 0, four includes at 1–4 and sixteen id views at 5–20; it
        // must agree with the 21 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_home_banner", "layout_upgrade_banner", "layout_home_suggest_bd", "home_column_item_characteristic_layout_bd"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.layout_home_banner, R.layout.layout_upgrade_banner, R.layout.layout_home_suggest_bd, R.layout.home_column_item_characteristic_layout_bd});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id ll_history lands in bindings[5], which the private
        // constructor casts to ConstraintLayout.
        sViewsWithIds.put(R.id.ll_history, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.home_history_recycleview, 7);
        sViewsWithIds.put(R.id.fab_english_history, 8);
        sViewsWithIds.put(R.id.ll_home_collection, 9);
        sViewsWithIds.put(R.id.collect_red_point_image, 10);
        sViewsWithIds.put(R.id.iv_collect, 11);
        sViewsWithIds.put(R.id.tv_collection, 12);
        sViewsWithIds.put(R.id.cv_collection_feature_tip, 13);
        sViewsWithIds.put(R.id.tv_feature_tip, 14);
        sViewsWithIds.put(R.id.guide_center, 15);
        sViewsWithIds.put(R.id.ll_home_history, 16);
        sViewsWithIds.put(R.id.tv_search_history, 17);
        sViewsWithIds.put(R.id.guide_center_2, 18);
        sViewsWithIds.put(R.id.ll_home_read, 19);
        sViewsWithIds.put(R.id.tv_search_reading, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutReferenceEnglishBookIndexBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the filled slot array that
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutReferenceEnglishBookIndexBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per include, matching localFieldId
        // values 0 to 3 in onFieldChange; each cast must agree with the view type actually placed
        // in that slot, or a ClassCastException is thrown here.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (cn.telleto.android.digitize.widgets.RecyclerViewAtViewPager2) bindings[7]
            , (cn.telleto.android.digitize.databinding.LayoutHomeBannerBinding) bindings[1]
            , (cn.telleto.android.digitize.databinding.LayoutHomeSuggestBdBinding) bindings[3]
            , (cn.telleto.android.digitize.databinding.LayoutUpgradeBannerBinding) bindings[2]
            , (cn.telleto.android.digitize.databinding.HomeColumnItemCharacteristicLayoutBdBinding) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            );
        // Marks each include as contained in this binding, so a rebind requested by an include is
        // handled through this binding's rebind.
        setContainedBinding(this.includeHomeBanner);
        setContainedBinding(this.includeSuggest);
        setContainedBinding(this.includeUpgradeBanner);
        setContainedBinding(this.includeVideoItem);
        // Slot 0 is the root LinearLayout itself; clearing its tag removes the layout tag that
        // data binding uses while locating views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field, including the include bindings, is already assigned before
        // invalidation touches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment sets only bit 4 (0x10), which none of the includes uses,
                // marking this binding dirty while the includes are invalidated separately below.
                mDirtyFlags = 0x10L;
        }
        includeHomeBanner.invalidateAll();
        includeUpgradeBanner.invalidateAll();
        includeSuggest.invalidateAll();
        includeVideoItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags under the lock first, then asks each include, so the
            // answer is true if any of the five has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHomeBanner.hasPendingBindings()) {
            return true;
        }
        if (includeUpgradeBanner.hasPendingBindings()) {
            return true;
        }
        if (includeSuggest.hasPendingBindings()) {
            return true;
        }
        if (includeVideoItem.hasPendingBindings()) {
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
        includeHomeBanner.setLifecycleOwner(lifecycleOwner);
        includeUpgradeBanner.setLifecycleOwner(lifecycleOwner);
        includeSuggest.setLifecycleOwner(lifecycleOwner);
        includeVideoItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the observer slot to its include: 0 upgrade banner, 1 suggest, 2 video item, 3 home
        // banner; an unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeUpgradeBanner((cn.telleto.android.digitize.databinding.LayoutUpgradeBannerBinding) object, fieldId);
            case 1 :
                return onChangeIncludeSuggest((cn.telleto.android.digitize.databinding.LayoutHomeSuggestBdBinding) object, fieldId);
            case 2 :
                return onChangeIncludeVideoItem((cn.telleto.android.digitize.databinding.HomeColumnItemCharacteristicLayoutBdBinding) object, fieldId);
            case 3 :
                return onChangeIncludeHomeBanner((cn.telleto.android.digitize.databinding.LayoutHomeBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeUpgradeBanner(cn.telleto.android.digitize.databinding.LayoutUpgradeBannerBinding IncludeUpgradeBanner, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other field id returns false, so
        // no rebind follows from it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSuggest(cn.telleto.android.digitize.databinding.LayoutHomeSuggestBdBinding IncludeSuggest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeVideoItem(cn.telleto.android.digitize.databinding.HomeColumnItemCharacteristicLayoutBdBinding IncludeVideoItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHomeBanner(cn.telleto.android.digitize.databinding.LayoutHomeBannerBinding IncludeHomeBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change reported during their
            // execution marks a bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeHomeBanner);
        executeBindingsOn(includeUpgradeBanner);
        executeBindingsOn(includeSuggest);
        executeBindingsOn(includeVideoItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeUpgradeBanner
        flag 1 (0x2L): includeSuggest
        flag 2 (0x4L): includeVideoItem
        flag 3 (0x8L): includeHomeBanner
        flag 4 (0x10L): null
    flag mapping end*/
}
