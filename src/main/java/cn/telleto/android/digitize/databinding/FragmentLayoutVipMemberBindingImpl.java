/*
 * Keeps the VIP member screen's views in step with a PurchaseViewModel. setVm, or a change in one
 * of six LiveData values, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits and refreshes only the views tied to them. Bits 0 to 5 stand for the
 * six LiveData values, which are registered under local field ids 0 to 5. Bit 6 stands for the
 * view model itself and bit 7 for a full refresh. Every group mask in executeBindings also
 * contains bits 6 and 7, so a new model or invalidateAll refreshes every group, while one LiveData
 * change refreshes only its own views.
 */
package cn.telleto.android.digitize.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.ViewVisibilityUtils;
import welderex.hub.LazyValue;
import welderex.hub.PurchaseViewModel;
import welderex.hub.FontHelper;

/**
 * Keeps the root ScrollView itself and passes the other 27 mapped views to the parent constructor;
 * the binding's state is mDirtyFlags plus the model in mVm.
 */
public class FragmentLayoutVipMemberBindingImpl extends FragmentLayoutVipMemberBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout's view ids to slots 10 to 27 of the bindings array; slots 0 to 9 are not
        // in this map and are filled by mapBindings from the view tree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_user_icon, 10);
        sViewsWithIds.put(R.id.iv_user_icon, 11);
        sViewsWithIds.put(R.id.tv_user_info, 12);
        sViewsWithIds.put(R.id.tv_user_mobile, 13);
        sViewsWithIds.put(R.id.iv_vip_logo, 14);
        sViewsWithIds.put(R.id.tv_user_vip_info, 15);
        sViewsWithIds.put(R.id.tv_user_vip_deadline, 16);
        sViewsWithIds.put(R.id.ll_pay_content, 17);
        sViewsWithIds.put(R.id.ll_select_pay_type, 18);
        sViewsWithIds.put(R.id.iv_select_pay_type, 19);
        sViewsWithIds.put(R.id.tv_select_pay_type, 20);
        sViewsWithIds.put(R.id.iv_pay_type_arrow, 21);
        sViewsWithIds.put(R.id.content_member_service_policy, 22);
        sViewsWithIds.put(R.id.iv_purchase_promotion_container, 23);
        sViewsWithIds.put(R.id.tv_purchase_commit, 24);
        sViewsWithIds.put(R.id.tv_copyright_title, 25);
        sViewsWithIds.put(R.id.tv_member_right, 26);
        sViewsWithIds.put(R.id.tv_member_server_privacy, 27);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentLayoutVipMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 28, one slot for each index from 0 to 27 read in the private
        // constructor, and fills it before that constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentLayoutVipMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local fields, matching the LiveData ids 0 to 5 used with
        // updateLiveDataRegistration and onFieldChange. Each slot is cast to the type the parent
        // constructor expects, so a view whose type changes in the layout fails here with a
        // ClassCastException.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[7]
            , (com.welderex.policy.ui.AppMemberServicePolicyView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tag on each view that a binding expression updates, including the root
        // ScrollView kept in mboundView0.
        this.contentLimitTimePrompt.setTag(null);
        this.llMemberRight.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAccountInfo.setTag(null);
        this.tvBroadcast.setTag(null);
        this.tvFakePriceUnit.setTag(null);
        this.tvLimitTimePrompt.setTag(null);
        this.tvMemberTitle.setTag(null);
        this.tvPayFakePrice.setTag(null);
        this.tvPayPrice.setTag(null);
        // Links the root view to this binding so it can be looked up from the view; invalidateAll
        // then schedules the first full pass, which replaces the all-ones starting value of
        // mDirtyFlags.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x80 alone is enough: every group mask in
                // executeBindings includes it, so the next pass recomputes every view and also
                // runs the block that only 0x80 reaches.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set, that is, between a flag change and the
        // executeBindings pass that clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; for any other id nothing is stored, and false tells
        // the caller that the variable does not belong to this layout.
        if (BR.vm == variableId) {
            setVm((PurchaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PurchaseViewModel Vm) {
        // The model is stored before bit 0x40 is set, so a pass that sees the bit also sees the
        // new model. Since 0x40 is in every group mask, the next pass re-reads and re-registers
        // all six LiveData values from the new model, or drops them when it is null.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from the LiveData registered under a local id to the handler that sets
        // that id's bit. Any id outside 0 to 5 returns false and schedules nothing, while true
        // makes the binding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowMemberRight((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmUserFixedPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmShowAccountView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmPriceInfoData((androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModulePriceInfo.HomeModulePriceSubInfo>) object, fieldId);
            case 4 :
                return onChangeVmLimitTimePurchaseCouponName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmLimitTimePurchaseInfo((androidx.lifecycle.MutableLiveData<com.welderex.framework.repo.network.pojo.GenCouponBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for a whole-value change (the _all field id); any other field id returns
     * false and leaves the flags untouched. The next five handlers follow the same pattern with
     * bits 0x2 to 0x20.
     */
    private boolean onChangeVmShowMemberRight(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowMemberRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserFixedPrice(androidx.lifecycle.MutableLiveData<java.lang.String> VmUserFixedPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowAccountView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowAccountView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPriceInfoData(androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModulePriceInfo.HomeModulePriceSubInfo> VmPriceInfoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLimitTimePurchaseCouponName(androidx.lifecycle.MutableLiveData<java.lang.String> VmLimitTimePurchaseCouponName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLimitTimePurchaseInfo(androidx.lifecycle.MutableLiveData<com.welderex.framework.repo.network.pojo.GenCouponBean> VmLimitTimePurchaseInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserFixedPriceGetValue = null;
        int vmShowAccountViewVmBooleanViewVISIBLEViewGONE = 0;
        int vmLimitTimePurchaseInfoVmBooleanViewVISIBLEViewGONE = 0;
        java.lang.String vmLimitTimePurchaseCouponNameGetValue = null;
        cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModulePriceInfo.HomeModulePriceSubInfo vmPriceInfoDataGetValue = null;
        int vmShowMemberRightVmBooleanViewVISIBLEViewGONE = 0;
        java.lang.String vmPriceInfoDataPriceOriginalText = null;
        PurchaseViewModel vm = mVm;
        java.lang.String vmPriceInfoDataPriceInfoColor = null;
        com.welderex.framework.repo.network.pojo.GenCouponBean vmLimitTimePurchaseInfoGetValue = null;
        boolean vmPriceInfoDataPriceOriginalTextJavaLangObjectNull = false;

        // 0xff covers bits 0 to 7, and every mask tested below lies inside it, so with none of
        // these bits set nothing is read and no view is written.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a change to showMemberRight alone leaves 0x1. Then 0x1 & 0xc1 is nonzero,
            // so this group runs, while 0x1 & 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0 are all zero, so
            // only llMemberRight is updated.
            if ((dirtyFlags & 0xc1L) != 0) {


                    // read vm.showMemberRight
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowMemberRight = null;
                    // read vm.showMemberRight.getValue()
                    java.lang.Boolean vmShowMemberRightGetValue = null;
                    // read View.VISIBLE
                    int viewVISIBLE = View.VISIBLE;
                    // read View.GONE
                    int viewGONE = View.GONE;
                    if (vm != null) {
                        // read vm.showMemberRight
                        vmShowMemberRight = vm.getShowMemberRight();
                    }
                    // Registration is repeated on each pass, so id 0 always tracks whatever
                    // LiveData the current model returns; with no model, the null argument drops
                    // the earlier registration.
                    updateLiveDataRegistration(0, vmShowMemberRight);


                    if (vmShowMemberRight != null) {
                        // read vm.showMemberRight.getValue()
                        vmShowMemberRightGetValue = vmShowMemberRight.getValue();
                    }

                    // read vm.showMemberRight.getValue()
                    boolean vmShowMemberRightGetValueUnboxed = false;
                    // safeUnbox turns a null Boolean into false, so a missing model, a missing
                    // LiveData or an unset value all lead to GONE for llMemberRight.
                    vmShowMemberRightGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmShowMemberRightGetValue);
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(vmShowMemberRightGetValueUnboxed) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read vm.showMemberRight.getValue() ? View.VISIBLE : View.GONE
                    vmShowMemberRightVmBooleanViewVISIBLEViewGONE = ((vmShowMemberRightGetValueUnboxed) ? (viewVISIBLE) : (viewGONE));
            }
            // Reads the text for tvPayPrice from getSavedPrice under id 1; with a null model or
            // value, it stays null.
            if ((dirtyFlags & 0xc2L) != 0) {


                    // read vm.userFixedPrice
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmUserFixedPrice = null;
                    if (vm != null) {
                        // read vm.userFixedPrice
                        vmUserFixedPrice = vm.getSavedPrice();
                    }
                    updateLiveDataRegistration(1, vmUserFixedPrice);


                    if (vmUserFixedPrice != null) {
                        // read vm.userFixedPrice.getValue()
                        vmUserFixedPriceGetValue = vmUserFixedPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    // read vm.showAccountView
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowAccountView = null;
                    // read vm.showAccountView.getValue()
                    java.lang.Boolean vmShowAccountViewGetValue = null;
                    // read View.VISIBLE
                    int viewVISIBLE = View.VISIBLE;
                    // read View.GONE
                    int viewGONE = View.GONE;
                    if (vm != null) {
                        // read vm.showAccountView
                        vmShowAccountView = vm.getShowAccountView();
                    }
                    updateLiveDataRegistration(2, vmShowAccountView);


                    if (vmShowAccountView != null) {
                        // read vm.showAccountView.getValue()
                        vmShowAccountViewGetValue = vmShowAccountView.getValue();
                    }

                    // read vm.showAccountView.getValue()
                    boolean vmShowAccountViewGetValueUnboxed = false;
                    // As with showMemberRight, a null value unboxes to false and gives GONE, here
                    // for rlAccountInfo.
                    vmShowAccountViewGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmShowAccountViewGetValue);
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(vmShowAccountViewGetValueUnboxed) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read vm.showAccountView.getValue() ? View.VISIBLE : View.GONE
                    vmShowAccountViewVmBooleanViewVISIBLEViewGONE = ((vmShowAccountViewGetValueUnboxed) ? (viewVISIBLE) : (viewGONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    // read vm.priceInfoData
                    androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModulePriceInfo.HomeModulePriceSubInfo> vmPriceInfoData = null;
                    if (vm != null) {
                        // read vm.priceInfoData
                        vmPriceInfoData = vm.getSelectedSubInfo();
                    }
                    updateLiveDataRegistration(3, vmPriceInfoData);


                    if (vmPriceInfoData != null) {
                        // read vm.priceInfoData.getValue()
                        vmPriceInfoDataGetValue = vmPriceInfoData.getValue();
                    }


                    // If the selected sub-info value is null, both the original-price text and the
                    // colour stay null, which gives the hint colour and a false visibility flag
                    // below.
                    if (vmPriceInfoDataGetValue != null) {
                        // read vm.priceInfoData.getValue().priceOriginalText
                        vmPriceInfoDataPriceOriginalText = vmPriceInfoDataGetValue.getPriceOriginalText();
                        // read vm.priceInfoData.getValue().priceInfoColor
                        vmPriceInfoDataPriceInfoColor = vmPriceInfoDataGetValue.getPriceInfoColor();
                    }


                    // read vm.priceInfoData.getValue().priceOriginalText != null
                    vmPriceInfoDataPriceOriginalTextJavaLangObjectNull = (vmPriceInfoDataPriceOriginalText) != (null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    // read vm.limitTimePurchaseCouponName
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmLimitTimePurchaseCouponName = null;
                    // The coupon-name text for tvLimitTimePrompt comes from getCouponText,
                    // registered under id 4.
                    if (vm != null) {
                        // read vm.limitTimePurchaseCouponName
                        vmLimitTimePurchaseCouponName = vm.getCouponText();
                    }
                    updateLiveDataRegistration(4, vmLimitTimePurchaseCouponName);


                    if (vmLimitTimePurchaseCouponName != null) {
                        // read vm.limitTimePurchaseCouponName.getValue()
                        vmLimitTimePurchaseCouponNameGetValue = vmLimitTimePurchaseCouponName.getValue();
                    }
            }
            // This group depends only on whether getCouponData holds a value, not on its fields: a
            // non-null GenCouponBean gives VISIBLE for contentLimitTimePrompt, and null gives
            // GONE.
            if ((dirtyFlags & 0xe0L) != 0) {


                    // read vm.limitTimePurchaseInfo
                    androidx.lifecycle.MutableLiveData<com.welderex.framework.repo.network.pojo.GenCouponBean> vmLimitTimePurchaseInfo = null;
                    // read vm.limitTimePurchaseInfo.getValue() != null
                    boolean vmLimitTimePurchaseInfoGetValueNull = false;
                    // read View.VISIBLE
                    int viewVISIBLE = View.VISIBLE;
                    // read View.GONE
                    int viewGONE = View.GONE;
                    if (vm != null) {
                        // read vm.limitTimePurchaseInfo
                        vmLimitTimePurchaseInfo = vm.getCouponData();
                    }
                    updateLiveDataRegistration(5, vmLimitTimePurchaseInfo);


                    if (vmLimitTimePurchaseInfo != null) {
                        // read vm.limitTimePurchaseInfo.getValue()
                        vmLimitTimePurchaseInfoGetValue = vmLimitTimePurchaseInfo.getValue();
                    }


                    // read vm.limitTimePurchaseInfo.getValue() != null
                    vmLimitTimePurchaseInfoGetValueNull = (vmLimitTimePurchaseInfoGetValue) != (null);
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(vmLimitTimePurchaseInfoGetValueNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read vm.limitTimePurchaseInfo.getValue() != null ? View.VISIBLE : View.GONE
                    vmLimitTimePurchaseInfoVmBooleanViewVISIBLEViewGONE = ((vmLimitTimePurchaseInfoGetValueNull) ? (viewVISIBLE) : (viewGONE));
            }
        }
        // View writes happen after all reads, each guarded by the same mask as the read that
        // computed its value, so a view is written only when its own input or the model changed,
        // or on a full refresh.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.contentLimitTimePrompt.setVisibility(vmLimitTimePurchaseInfoVmBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.llMemberRight.setVisibility(vmShowMemberRightVmBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.rlAccountInfo.setVisibility(vmShowAccountViewVmBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.widget.TextView broadcastView = this.tvBroadcast;
            LazyValue lazyValue = FontHelper.lazyValue;
            // an empty or missing colour falls back to the hint colour
            if (vmPriceInfoDataPriceInfoColor != null && vmPriceInfoDataPriceInfoColor.length() != 0) {
                // A non-empty value must be a string Color.parseColor can read, such as #RRGGBB;
                // otherwise the call throws IllegalArgumentException.
                broadcastView.setTextColor(Color.parseColor(vmPriceInfoDataPriceInfoColor));
            }
            else {
                broadcastView.setTextColor(ContextCompat.getColor(broadcastView.getContext(), R.color.font_color_hint));
            }
            // Both views receive the same non-null result, so they always change together.
            ViewVisibilityUtils.setVisible(this.tvFakePriceUnit, vmPriceInfoDataPriceOriginalTextJavaLangObjectNull);
            ViewVisibilityUtils.setVisible(this.tvPayFakePrice, vmPriceInfoDataPriceOriginalTextJavaLangObjectNull);
            // A null original-price text leaves tvPayFakePrice empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayFakePrice, vmPriceInfoDataPriceOriginalText);
        }
        // Only invalidateAll sets 0x80. These resource-based updates therefore run on the first
        // pass and after later full invalidations, not on model or LiveData changes.
        if ((dirtyFlags & 0x80L) != 0) {

            FontHelper.setNumberSpan(this.tvFakePriceUnit);
            android.widget.TextView memberTitleView = this.tvMemberTitle;
            // Both strings come from resources, so the title depends on the configuration and not
            // on the model; String.format puts the app name into titleFormat's first specifier.
            java.lang.String titleFormat = memberTitleView.getResources().getString(R.string.title_rights_explanation_cn);
            java.lang.String appName = this.tvMemberTitle.getResources().getString(R.string.app_name_v6);
            // the title is only set when there is an app name to put into it
            if (appName.length() != 0) {
                memberTitleView.setText(java.lang.String.format(titleFormat, appName));
            }
            FontHelper.setNumberSpan(this.tvPayFakePrice);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // A null coupon name, including the case with no model, leaves tvLimitTimePrompt
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitTimePrompt, vmLimitTimePurchaseCouponNameGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The same null rule applies to tvPayPrice when there is no model or no saved price.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayPrice, vmUserFixedPriceGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showMemberRight
        flag 1 (0x2L): vm.userFixedPrice
        flag 2 (0x4L): vm.showAccountView
        flag 3 (0x8L): vm.priceInfoData
        flag 4 (0x10L): vm.limitTimePurchaseCouponName
        flag 5 (0x20L): vm.limitTimePurchaseInfo
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.showAccountView.getValue() ? View.VISIBLE : View.GONE, false branch
        flag 9 (0x200L): vm.showAccountView.getValue() ? View.VISIBLE : View.GONE, true branch
        flag 10 (0x400L): vm.limitTimePurchaseInfo.getValue() != null ? View.VISIBLE : View.GONE, false branch
        flag 11 (0x800L): vm.limitTimePurchaseInfo.getValue() != null ? View.VISIBLE : View.GONE, true branch
        flag 12 (0x1000L): vm.showMemberRight.getValue() ? View.VISIBLE : View.GONE, false branch
        flag 13 (0x2000L): vm.showMemberRight.getValue() ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/
}
