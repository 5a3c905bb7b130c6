/*
 * Concrete binding for a variant of fragment_home_main_evolve. It fills the shared superclass
 * fields from a 34-slot view array and handles the single darkSearchBox variable. The static
 * tables place the banner include in slot 7, under the LinearLayout in slot 6, and map views with
 * ids to slots 8 to 33. Slots 1 to 5 are absent from the id table, so mapBindings finds those
 * views by their binding tags. setVariable sends BR.darkSearchBox to setDarkSearchBox, which
 * stores the value, sets dirty bit 0x1 and requests a rebind; executeBindings then resets the
 * flags to 0.
 */
package cn.telleto.android.digitize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;

/** Binds fragment_home_main_evolve: darkSearchBox. Dirty bits: 0x1 darkSearchBox, 0x2 everything. */
public class FragmentHomeMainEvolveBindingW600dpImpl extends FragmentHomeMainEvolveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 34 slots, the same count given to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The banner include's parent is slot 6, the LinearLayout kept as mboundView6; the
        // include's binding goes to slot 7.
        sIncludes.setIncludes(6, new String[] {"layout_home_banner_bd"}, new int[] {7}, new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_home_banner_bd});
        // Views that carry ids but no binding expressions, found by id during mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_app_logo, 8);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_home_vip, 9);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.ic_home_notices, 10);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_home_notices_alert, 11);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_home_setting, 12);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.appbar_layout, 13);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fl_header_bg, 14);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.cl_home_true_bg, 15);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.ll_plan_role, 16);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_plan_role, 17);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_app_help, 18);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_app_detail, 19);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.home_history_recycleview, 20);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_empty_history_hint, 21);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.bv_home_search, 22);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.home_search_blur_view, 23);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rv_home_main_search, 24);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.guideline_history, 25);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tool_bar, 26);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.nsv_home_content_scroller, 27);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fragment_scrollable_container, 28);
        // probationViewStub and stickyNavStub (slot 32) are ViewStubs; the constructor wraps them
        // in ViewStubProxy instead of casting them to views.
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.probationViewStub, 29);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_home_float_container, 30);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fl_guide_cover, 31);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.stickyNavStub, 32);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fl_switch_tips, 33);
    }

    /**
     * Root FrameLayout in slot 0; kept privately only to clear its tag.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeMainEvolveBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the slots that the two static tables describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private FragmentHomeMainEvolveBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the superclass constructor's parameter order; e.g. the
        // AppBarLayout comes from slot 13 and the banner binding from slot 7.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[33]
            , (androidx.fragment.app.FragmentContainerView) bindings[28]
            , null
            , (android.view.View) bindings[25]
            , (cn.telleto.android.digitize.widgets.HorizontalRecycleView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (cn.telleto.android.digitize.databinding.LayoutHomeBannerBdBinding) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , null
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[29])
            , (android.widget.RelativeLayout) bindings[24]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[32])
            , (androidx.appcompat.widget.Toolbar) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // These five views were located through their binding tags; clearing the tags leaves the
        // views free of the tags used only during mapping.
        this.ivBtnCamera.setTag(null);
        this.ivBtnMic.setTag(null);
        this.ivIconSearch.setTag(null);
        // Links each stub proxy to this binding, so a binding created when the stub inflates
        // belongs to this one.
        this.probationViewStub.setContainingBinding(this);
        this.stickyNavStub.setContainingBinding(this);
        this.tvSearchHint.setTag(null);
        this.viewSearchSepline.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the all-fields bit; assignment drops a pending 0x1 as well.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts; e.g. 0x1 left by setDarkSearchBox returns true until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.darkSearchBox is accepted; any other id returns false and changes nothing.
        if (BR.darkSearchBox == variableId) {
            // The cast accepts null but throws ClassCastException for any value that is not a
            // Boolean.
            setDarkSearchBox((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDarkSearchBox(@Nullable java.lang.Boolean DarkSearchBox) {
        // Stored in the superclass field before the dirty bit is set, so a rebind that sees the
        // bit also sees the new value.
        this.mDarkSearchBox = DarkSearchBox;
        synchronized(this) {
            // OR keeps other pending bits: 0x2 from construction plus this gives 0x3 until
            // executeBindings clears both.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that darkSearchBox changed.
        notifyPropertyChanged(BR.darkSearchBox);
        // Schedules executeBindings instead of running it at once, so several setter calls before
        // the next rebind lead to a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets both bits; no view property is written in this method.
            mDirtyFlags = 0;
        }
    }
}
