/*
 * Binds the fragment_home_main_evolve view tree to its one variable, darkSearchBox, which chooses
 * the colours of the search bar. Construction maps the 34 binding slots of the tree, links the
 * included banner binding and the two stub proxies to this binding, then calls invalidateAll.
 * Setters and change callbacks only OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings later snapshots and clears those bits, recomputes tints and colours when
 * the darkSearchBox or invalidate-all bit is set, then runs the nested bindings of the banner and
 * of any inflated stub.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public class FragmentHomeMainEvolveBindingImpl extends FragmentHomeMainEvolveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirty-four slots: 0 to 6 are views found by their binding tags, 7 holds the included
        // banner binding, and 8 to 33 are views found by id through sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The banner layout is included inside the view in slot 6 (mboundView6), and its binding
        // goes to slot 7, which the constructor passes as includeHomeBanner.
        sIncludes.setIncludes(6, 
            new String[] {"layout_home_banner_bd"},
            new int[] {7},
            new int[] {cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_home_banner_bd});
        // Maps each view id to its slot; executeBindings never touches these views, which are only
        // exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.probationViewStub, 29);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_home_float_container, 30);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fl_guide_cover, 31);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.stickyNavStub, 32);
        sViewsWithIds.put(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fl_switch_tips, 33);
    }
    /**
     * Root of the tree (slot 0), held so its tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public FragmentHomeMainEvolveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 34 entries, indexed as set up
        // in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMainEvolveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is includeHomeBanner, matching
        // onFieldChange. guideToolbarBottom and ivPadExpand have no view in this tree and get
        // null, and the two stubs are wrapped in new ViewStubProxy objects.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[33]
            , (androidx.fragment.app.FragmentContainerView) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) null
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
            , (android.widget.ImageView) null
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
        // Clears the tags that identified the bound views during mapping, so the views carry no
        // leftover binding tags.
        this.ivBtnCamera.setTag(null);
        this.ivBtnMic.setTag(null);
        this.ivIconSearch.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Registers the banner binding as a child of this one.
        setContainedBinding(this.includeHomeBanner);
        // Lets each stub's future binding be attached to this one once the stub inflates.
        this.probationViewStub.setContainingBinding(this);
        this.stickyNavStub.setContainingBinding(this);
        this.tvSearchHint.setTag(null);
        this.viewSearchSepline.setTag(null);
        // Stores this binding on the root so a later bind or DataBindingUtil lookup on that view
        // returns it.
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; executeBindings tests mask 0x6 (0x2 | 0x4), so
                // this bit alone is enough to apply every colour.
                mDirtyFlags = 0x4L;
        }
        // The banner keeps its own dirty flags, so it is invalidated separately.
        includeHomeBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pass is pending if this binding has dirty bits or the banner does; the stubs are
            // not checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHomeBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.darkSearchBox; other ids leave state unchanged and return
        // false. A non-Boolean value for that id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.darkSearchBox == variableId) {
            setDarkSearchBox((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDarkSearchBox(@Nullable Boolean DarkSearchBox) {
        // The field is written before the bit is set, so a pass that sees bit 0x2 reads the new
        // value.
        this.mDarkSearchBox = DarkSearchBox;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers, then asks for a rebind; the views change only when
        // executeBindings runs.
        notifyPropertyChanged(BR.darkSearchBox);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included banner binding follows the same lifecycle.
        includeHomeBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the banner binding, is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeHomeBanner((cn.telleto.android.digitize.databinding.LayoutHomeBannerBdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeHomeBanner(cn.telleto.android.digitize.databinding.LayoutHomeBannerBdBinding IncludeHomeBanner, int fieldId) {
        // Only a change of all the banner's properties sets bit 0x1; executeBindings does not test
        // this bit and runs the banner's bindings on every pass.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
            // bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean darkSearchBox = mDarkSearchBox;
        int ivBtnCameraTint = 0;
        int viewSearchSeplineColor = 0;
        int ivIconSearchTint = 0;
        int ivBtnMicTint = 0;
        int tvSearchHintTextColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox maps null to false, so an unset darkSearchBox gives the light colours.
                // Example: setDarkSearchBox(true) sets bit 0x2; 0x2 & 0x6 is nonzero, so the
                // camera, mic and search-icon tints and the separator all take color_B8112D and
                // the hint text takes font_color_main. With false or null, every one takes
                // color_C5C5C5.
                boolean darkSearchBoxValue = safeUnbox(darkSearchBox);
            if ((dirtyFlags & 0x6L) != 0) {
                // marks the branches of the conditional colours as dirty
                dirtyFlags |= darkSearchBoxValue ? 0x1550L : 0xaa8L;
            }

                // getColorFromResource resolves each colour through the given view's context.
                ivBtnCameraTint = darkSearchBoxValue ? getColorFromResource(ivBtnCamera, R.color.color_B8112D) : getColorFromResource(ivBtnCamera, R.color.color_C5C5C5);
                viewSearchSeplineColor = darkSearchBoxValue ? getColorFromResource(viewSearchSepline, R.color.color_B8112D) : getColorFromResource(viewSearchSepline, R.color.color_C5C5C5);
                ivIconSearchTint = darkSearchBoxValue ? getColorFromResource(ivIconSearch, R.color.color_B8112D) : getColorFromResource(ivIconSearch, R.color.color_C5C5C5);
                ivBtnMicTint = darkSearchBoxValue ? getColorFromResource(ivBtnMic, R.color.color_B8112D) : getColorFromResource(ivBtnMic, R.color.color_C5C5C5);
                tvSearchHintTextColor = darkSearchBoxValue ? getColorFromResource(tvSearchHint, R.color.font_color_main) : getColorFromResource(tvSearchHint, R.color.color_C5C5C5);
            }

        if ((dirtyFlags & 0x6L) != 0) {

            // setImageTintList exists from API 21, so on older builds the three icons keep their
            // tint while the hint colour and separator still update.
            if (getBuildSdkInt() >= 21) {

                this.ivBtnCamera.setImageTintList(Converters.convertColorToColorStateList(ivBtnCameraTint));
                this.ivBtnMic.setImageTintList(Converters.convertColorToColorStateList(ivBtnMicTint));
                this.ivIconSearch.setImageTintList(Converters.convertColorToColorStateList(ivIconSearchTint));
            }
            this.tvSearchHint.setTextColor(tvSearchHintTextColor);
            // The separator's colour is applied as a colour drawable set as its background.
            ViewBindingAdapter.setBackground(this.viewSearchSepline, Converters.convertColorToDrawable(viewSearchSeplineColor));
        }
        // The banner's pending bindings run on every pass, whatever bits were set here.
        executeBindingsOn(includeHomeBanner);
        // A stub's binding exists only after the stub is inflated, hence the null checks.
        if (probationViewStub.getBinding() != null) {
            executeBindingsOn(probationViewStub.getBinding());
        }
        if (stickyNavStub.getBinding() != null) {
            executeBindingsOn(stickyNavStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeHomeBanner
        flag 1 (0x2L): darkSearchBox
        flag 2 (0x4L): null
    flag mapping end*/
}
