/*
 * Binds one screen layout of a membership purchase page to a PurchaseViewModel, turning its
 * LiveData values into text, images, widths and visibilities on views located when the binding is
 * built. A 64-bit dirty mask is shared, under a lock on the instance, between the writers
 * (invalidateAll, setVm and onFieldChange with its per-field handlers) and the single reader,
 * executeBindings, which snapshots and clears it. Bits 0 to 18 each stand for one observed
 * LiveData, bit 19 for a new view model and bit 20 for a full refresh, and every update block in
 * executeBindings tests a mask that includes bit 20. The constructor ends with invalidateAll, so
 * the first pass reads every LiveData and registers an observer on each. Later value changes come
 * back through onFieldChange, set one bit and schedule another pass.
 */
package cn.telleto.android.digitize.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cn.telleto.android.digitize.pojo.HomeModuleInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.policy.ui.AppMemberServicePolicyView;

import welderex.hub.FontHelper;
import welderex.hub.ImageBindingAdapter;
import welderex.hub.NullChecks;
import welderex.hub.PurchaseViewModel;
import welderex.hub.ViewVisibilityUtils;

public class FragmentLayoutVipMemberV7BindingW600dpImpl extends FragmentLayoutVipMemberV7Binding {

    /**
     * No layouts are registered here as includes, so the divider in slot 26 is bound by hand in
     * the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array, 27 through 42.
     * The lower slots, 0 to 26, are filled from the layout itself, giving the 43 slots requested
     * in the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 27);
        sViewsWithIds.put(R.id.ll_user_icon, 28);
        sViewsWithIds.put(R.id.iv_user_icon, 29);
        sViewsWithIds.put(R.id.tv_user_name, 30);
        sViewsWithIds.put(R.id.tv_user_account, 31);
        sViewsWithIds.put(R.id.bg_member_ship_prompt, 32);
        sViewsWithIds.put(R.id.content_price_info, 33);
        sViewsWithIds.put(R.id.tv_pay_price_unit, 34);
        sViewsWithIds.put(R.id.ll_select_pay_type, 35);
        sViewsWithIds.put(R.id.iv_select_pay_type, 36);
        sViewsWithIds.put(R.id.tv_select_pay_type, 37);
        sViewsWithIds.put(R.id.iv_pay_type_arrow, 38);
        sViewsWithIds.put(R.id.content_member_service_policy, 39);
        sViewsWithIds.put(R.id.iv_purchase_promotion_container, 40);
        sViewsWithIds.put(R.id.tv_copyright_title, 41);
        sViewsWithIds.put(R.id.tv_member_server_privacy, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding for the divider layout read from slot 26. It stays null when that slot holds
     * nothing, and no method here reads it after construction.
     */
    @Nullable
    private final cn.telleto.android.digitize.databinding.LayoutDividerBinding mboundView24;
    /**
     * The three image views in slots 4, 5 and 6 receive the start, middle and end drawables that
     * the authorization flag selects in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Lets mapBindings walk the root view into a 43-slot array, using sViewsWithIds for untagged
     * ids, and hands the filled array to the private constructor.
     */
    public FragmentLayoutVipMemberV7BindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the superclass expects and passes 19 as the count of
     * observable fields, matching local ids 0 to 18 in onFieldChange. It finishes with
     * invalidateAll so the first pass binds everything.
     */
    private FragmentLayoutVipMemberV7BindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
            , (android.view.View) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (AppMemberServicePolicyView) bindings[39]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ScrollView) bindings[27]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag that mapBindings used to locate each bound view, so the view's tag is
        // free once the view has been found.
        this.clUserBenefitsInfo.setTag(null);
        this.ivBgHeader.setTag(null);
        this.ivMemberPictureBannerBook.setTag(null);
        this.ivMemberShipVip.setTag(null);
        this.ivMembershipInfoUpgrade.setTag(null);
        this.llContentPayment.setTag(null);
        this.llMemberRight.setTag(null);
        this.llPayContent.setTag(null);
        this.llPurchaseCommitFloating.setTag(null);
        // The root layout in slot 0 is held here rather than in the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The divider view sits in slot 26 and is wrapped in its own binding only when that slot
        // is non-null.
        Object temp_mboundView24 = bindings[26];
        this.mboundView24 = (temp_mboundView24 != null) ? cn.telleto.android.digitize.databinding.LayoutDividerBinding.bind((View) temp_mboundView24) : null;
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.rlAccountInfo.setTag(null);
        this.tvFakePriceUnit.setTag(null);
        this.tvMemberShipExpire.setTag(null);
        this.tvMemberShipTitle.setTag(null);
        this.tvMemberTitle.setTag(null);
        this.tvPayFakePrice.setTag(null);
        this.tvPayPrice.setTag(null);
        this.tvPayPriceDesc.setTag(null);
        this.tvPriceContainGift.setTag(null);
        this.tvPurchaseCommit.setTag(null);
        this.tvPurchaseCommitFloating.setTag(null);
        this.tvUserMemberShipBenefitsInfo.setTag(null);
        this.tvVipExclusiveDiscount.setTag(null);
        // Links the root view back to this binding so the binding can be retrieved from the view
        // later.
        setRootTag(root);
        // Must come last: it sets the full-refresh bit only after every view field is assigned,
        // and the pass it schedules reads those fields.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 20 instead of OR-ing it in, which drops any finer pending
     * bits. Nothing is lost by that, because every test in executeBindings includes bit 20, so the
     * next pass rereads every LiveData and also reapplies the fonts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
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
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((welderex.hub.PurchaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable welderex.hub.PurchaseViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowMemberRight((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmMemberGiftImage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmNoAuthorizedTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPurchasePriceInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmIsVipUpgrade((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmIsAuthorizeV7((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmPurchaseTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmVipUpgradeTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmMemberShipDeadLine((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmPurchaseBannerWidth((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeVmUserFixedPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmShowAccountView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmMemberShipDeadLineTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeVmMemberShipTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmPriceInfoData((androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModulePriceInfo.HomeModulePriceSubInfo>) object, fieldId);
            case 15 :
                return onChangeVmPurchaseBannerPlaceHolder((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeVmPurchaseFloatingButtonText((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeVmPriceOriginalText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeVmPurchaseButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all, so only that case marks the field dirty.
     * Returning true makes the base class schedule executeBindings; the other handlers below
     * follow the same pattern, each with its own bit.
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
    /**
     * Bit 1 drives only the upgrade icon's image resource, so a change here reapplies just that
     * image.
     */
    private boolean onChangeVmMemberGiftImage(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMemberGiftImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 feeds the benefits text, whose visibility is controlled separately by the
     * authorization flag on bit 5.
     */
    private boolean onChangeVmNoAuthorizedTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmNoAuthorizedTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPurchasePriceInfo(androidx.lifecycle.MutableLiveData<java.lang.String> VmPurchasePriceInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsVipUpgrade(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsVipUpgrade, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAuthorizeV7(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsAuthorizeV7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPurchaseTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmPurchaseTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVipUpgradeTip(androidx.lifecycle.MutableLiveData<java.lang.String> VmVipUpgradeTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMemberShipDeadLine(androidx.lifecycle.MutableLiveData<java.lang.String> VmMemberShipDeadLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPurchaseBannerWidth(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmPurchaseBannerWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserFixedPrice(androidx.lifecycle.MutableLiveData<java.lang.String> VmUserFixedPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowAccountView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowAccountView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMemberShipDeadLineTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMemberShipDeadLineTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMemberShipTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmMemberShipTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 reruns the whole price-entry section, including the banner image load that it shares
     * with bit 15.
     */
    private boolean onChangeVmPriceInfoData(androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModulePriceInfo.HomeModulePriceSubInfo> VmPriceInfoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 alone reloads the banner image but leaves the payment-area visibility and the gift
     * text untouched.
     */
    private boolean onChangeVmPurchaseBannerPlaceHolder(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmPurchaseBannerPlaceHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPurchaseFloatingButtonText(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmPurchaseFloatingButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPriceOriginalText(androidx.lifecycle.MutableLiveData<java.lang.String> VmPriceOriginalText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPurchaseButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> VmPurchaseButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that lands while this pass runs sets a fresh
        // bit in mDirtyFlags and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against a single model reference even if setVm runs
        // meanwhile.
        PurchaseViewModel vm = mVm;
        // Locals keep these defaults when their section is skipped. Each is applied later only
        // under the same mask that computes it, so a default never reaches a view in place of real
        // data.
        int vmShowMemberRightVisibility = 0;
        Integer vmMemberGiftImageValue = null;
        String vmNoAuthorizedTitleValue = null;
        String vmPurchasePriceInfoValue = null;
        boolean vmPurchasePriceInfoIsNull = false;
        int vmIsVipUpgradeVisibility = 0;
        Drawable vmIsAuthorizeV7StartDrawable = null;
        Drawable vmIsAuthorizeV7MiddleDrawable = null;
        Drawable vmIsAuthorizeV7EndDrawable = null;
        int vmIsAuthorizeV7Visibility = 0;
        int vmIsAuthorizeV7BenefitsVisibility = 0;
        String vmPurchaseTitleValue = null;
        String vmVipUpgradeTipValue = null;
        String vmMemberShipDeadLineValue = null;
        int vmMemberShipDeadLineVisibility = 0;
        int vmPurchaseBannerWidthValue = 0;
        String vmUserFixedPriceValue = null;
        int vmShowAccountViewVisibility = 0;
        int vmMemberShipDeadLineTextColorValue = 0;
        String vmMemberShipTitleValue = null;
        Integer vmPurchaseBannerPlaceHolderValue = null;
        String vmPriceInfoDataOrgpriceMsg = null;
        int vmPriceInfoDataVisibility = 0;
        boolean vmPriceInfoDataOrgpriceMsgNotNull = false;
        String vmPriceInfoDataShowbanner = null;
        int vmPurchaseFloatingButtonTextVisibility = 0;
        String vmPriceOriginalTextValue = null;
        boolean vmPriceOriginalTextNotNull = false;
        String vmPurchaseButtonTextValue = null;

        // Bits 0 to 20 cover every input. With none set, all reads are skipped, though the apply
        // phase still tests each of its masks.
        if ((dirtyFlags & 0x1fffffL) != 0) {

            // Mask 0x180001 is bit 0 (this LiveData), bit 19 (new model) and bit 20 (full
            // refresh). Every later section follows the same layout with its own low bit.
            if ((dirtyFlags & 0x180001L) != 0) {
                LiveData<Boolean> vmShowMemberRight = null;
                if (vm != null) {
                    vmShowMemberRight = vm.getShowMemberRight();
                }
                // Must run even when the model is null: passing null drops any observer left on a
                // previous model's LiveData, and a non-null value starts observing under local id
                // 0.
                updateLiveDataRegistration(0, vmShowMemberRight);
                // safeUnbox turns a null model, LiveData or value into false, so the member-rights
                // row is GONE until the value is true.
                boolean vmShowMemberRightValue = ViewDataBinding.safeUnbox(vmShowMemberRight != null ? vmShowMemberRight.getValue() : null);
                if ((dirtyFlags & 0x180001L) != 0) {
                    // Records the branch taken in a higher bit of the local copy only; mDirtyFlags
                    // itself is not changed.
                    dirtyFlags |= vmShowMemberRightValue ? 0x4000000000L : 0x2000000000L;
                }
                vmShowMemberRightVisibility = vmShowMemberRightValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x180002L) != 0) {
                LiveData<Integer> vmMemberGiftImage = null;
                if (vm != null) {
                    vmMemberGiftImage = vm.getBannerIcon();
                }
                updateLiveDataRegistration(1, vmMemberGiftImage);
                // Left null when absent. The apply step then skips setImageResource, and the
                // upgrade icon keeps whatever image it already had.
                if (vmMemberGiftImage != null) {
                    vmMemberGiftImageValue = vmMemberGiftImage.getValue();
                }
            }

            if ((dirtyFlags & 0x180004L) != 0) {
                LiveData<String> vmNoAuthorizedTitle = null;
                if (vm != null) {
                    vmNoAuthorizedTitle = vm.getSubtitle();
                }
                updateLiveDataRegistration(2, vmNoAuthorizedTitle);
                if (vmNoAuthorizedTitle != null) {
                    vmNoAuthorizedTitleValue = vmNoAuthorizedTitle.getValue();
                }
            }

            if ((dirtyFlags & 0x180008L) != 0) {
                LiveData<String> vmPurchasePriceInfo = null;
                if (vm != null) {
                    vmPurchasePriceInfo = vm.getPriceInfo();
                }
                updateLiveDataRegistration(3, vmPurchasePriceInfo);
                if (vmPurchasePriceInfo != null) {
                    vmPurchasePriceInfoValue = vmPurchasePriceInfo.getValue();
                }
                // Kept for the null-or-empty test after this section. A non-null value sets local
                // bit 0x200000, which that test requires before it calls isEmpty.
                vmPurchasePriceInfoIsNull = vmPurchasePriceInfoValue == null;
                if ((dirtyFlags & 0x180008L) != 0) {
                    dirtyFlags |= vmPurchasePriceInfoIsNull ? 0x400000L : 0x200000L;
                }
            }

            if ((dirtyFlags & 0x180010L) != 0) {
                LiveData<Boolean> vmIsVipUpgrade = null;
                if (vm != null) {
                    vmIsVipUpgrade = vm.isMember();
                }
                updateLiveDataRegistration(4, vmIsVipUpgrade);
                boolean vmIsVipUpgradeValue = ViewDataBinding.safeUnbox(vmIsVipUpgrade != null ? vmIsVipUpgrade.getValue() : null);
                if ((dirtyFlags & 0x180010L) != 0) {
                    dirtyFlags |= vmIsVipUpgradeValue ? 0x40000000000L : 0x20000000000L;
                }
                // isMember drives only the visibility of the discount line; its text comes from
                // bit 7.
                vmIsVipUpgradeVisibility = vmIsVipUpgradeValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x180020L) != 0) {
                LiveData<Boolean> vmIsAuthorizeV7 = null;
                if (vm != null) {
                    vmIsAuthorizeV7 = vm.isAuthorized();
                }
                updateLiveDataRegistration(5, vmIsAuthorizeV7);
                // Unlike most flags here, false also shows something: the benefits text is visible
                // when not authorized and hidden when authorized, while the VIP badge and
                // membership title do the opposite.
                boolean vmIsAuthorizeV7Value = ViewDataBinding.safeUnbox(vmIsAuthorizeV7 != null ? vmIsAuthorizeV7.getValue() : null);
                if ((dirtyFlags & 0x180020L) != 0) {
                    dirtyFlags |= vmIsAuthorizeV7Value ? 0x501500000000L : 0x280A80000000L;
                }
                // Each drawable is loaded with its target view's context, so theme attributes
                // resolve against that view. True picks the _vip variants; false, including a null
                // model, picks the _normal ones.
                vmIsAuthorizeV7StartDrawable = AppCompatResources.getDrawable(mboundView4.getContext(),
                        vmIsAuthorizeV7Value ? R.drawable.pic_membership_start_vip : R.drawable.pic_membership_start_normal);
                vmIsAuthorizeV7EndDrawable = AppCompatResources.getDrawable(mboundView6.getContext(),
                        vmIsAuthorizeV7Value ? R.drawable.pic_membership_end_vip : R.drawable.pic_membership_end_normal);
                vmIsAuthorizeV7BenefitsVisibility = vmIsAuthorizeV7Value ? View.GONE : View.VISIBLE;
                vmIsAuthorizeV7MiddleDrawable = AppCompatResources.getDrawable(mboundView5.getContext(),
                        vmIsAuthorizeV7Value ? R.drawable.pic_membership_middle_vip : R.drawable.pic_membership_middle_normal);
                vmIsAuthorizeV7Visibility = vmIsAuthorizeV7Value ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x180040L) != 0) {
                LiveData<String> vmPurchaseTitle = null;
                if (vm != null) {
                    vmPurchaseTitle = vm.getTitle();
                }
                updateLiveDataRegistration(6, vmPurchaseTitle);
                if (vmPurchaseTitle != null) {
                    vmPurchaseTitleValue = vmPurchaseTitle.getValue();
                }
            }

            if ((dirtyFlags & 0x180080L) != 0) {
                LiveData<String> vmVipUpgradeTip = null;
                if (vm != null) {
                    vmVipUpgradeTip = vm.getDiscountText();
                }
                updateLiveDataRegistration(7, vmVipUpgradeTip);
                if (vmVipUpgradeTip != null) {
                    vmVipUpgradeTipValue = vmVipUpgradeTip.getValue();
                }
            }

            if ((dirtyFlags & 0x180100L) != 0) {
                LiveData<String> vmMemberShipDeadLine = null;
                if (vm != null) {
                    vmMemberShipDeadLine = vm.getStatusText();
                }
                updateLiveDataRegistration(8, vmMemberShipDeadLine);
                if (vmMemberShipDeadLine != null) {
                    vmMemberShipDeadLineValue = vmMemberShipDeadLine.getValue();
                }
                // Visibility follows nullness only, so an empty string still counts as present and
                // keeps the expiry text VISIBLE.
                boolean vmMemberShipDeadLineNotNull = vmMemberShipDeadLineValue != null;
                if ((dirtyFlags & 0x180100L) != 0) {
                    dirtyFlags |= vmMemberShipDeadLineNotNull ? 0x10000000L : 0x8000000L;
                }
                vmMemberShipDeadLineVisibility = vmMemberShipDeadLineNotNull ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x180200L) != 0) {
                LiveData<Integer> vmPurchaseBannerWidth = null;
                if (vm != null) {
                    vmPurchaseBannerWidth = vm.getBannerSize();
                }
                updateLiveDataRegistration(9, vmPurchaseBannerWidth);
                // A null model or value unboxes to 0, which later sets the banner width to 0
                // pixels.
                vmPurchaseBannerWidthValue = ViewDataBinding.safeUnbox(vmPurchaseBannerWidth != null ? vmPurchaseBannerWidth.getValue() : null);
            }

            if ((dirtyFlags & 0x180400L) != 0) {
                LiveData<String> vmUserFixedPrice = null;
                if (vm != null) {
                    vmUserFixedPrice = vm.getSavedPrice();
                }
                updateLiveDataRegistration(10, vmUserFixedPrice);
                if (vmUserFixedPrice != null) {
                    vmUserFixedPriceValue = vmUserFixedPrice.getValue();
                }
            }

            if ((dirtyFlags & 0x180800L) != 0) {
                LiveData<Boolean> vmShowAccountView = null;
                if (vm != null) {
                    vmShowAccountView = vm.getShowAccountView();
                }
                updateLiveDataRegistration(11, vmShowAccountView);
                boolean vmShowAccountViewValue = ViewDataBinding.safeUnbox(vmShowAccountView != null ? vmShowAccountView.getValue() : null);
                if ((dirtyFlags & 0x180800L) != 0) {
                    dirtyFlags |= vmShowAccountViewValue ? 0x40000000L : 0x20000000L;
                }
                vmShowAccountViewVisibility = vmShowAccountViewValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x181000L) != 0) {
                LiveData<Integer> vmMemberShipDeadLineTextColor = null;
                if (vm != null) {
                    vmMemberShipDeadLineTextColor = vm.getStatusColor();
                }
                updateLiveDataRegistration(12, vmMemberShipDeadLineTextColor);
                // Null unboxes to 0, which as a color int is fully transparent, so the expiry text
                // would not be seen.
                vmMemberShipDeadLineTextColorValue = ViewDataBinding.safeUnbox(vmMemberShipDeadLineTextColor != null ? vmMemberShipDeadLineTextColor.getValue() : null);
            }

            if ((dirtyFlags & 0x182000L) != 0) {
                LiveData<String> vmMemberShipTitle = null;
                if (vm != null) {
                    vmMemberShipTitle = vm.getMembershipName();
                }
                updateLiveDataRegistration(13, vmMemberShipTitle);
                if (vmMemberShipTitle != null) {
                    vmMemberShipTitleValue = vmMemberShipTitle.getValue();
                }
            }

            // Mask 0x18c000 is bits 14 and 15 together with bits 19 and 20. The selected price
            // entry and the placeholder resource both feed the single banner image load, so a
            // change to either one rereads both.
            if ((dirtyFlags & 0x18c000L) != 0) {
                LiveData<HomeModuleInfo.HomeModulePriceInfo.HomeModulePriceSubInfo> vmPriceInfoData = null;
                LiveData<Integer> vmPurchaseBannerPlaceHolder = null;
                if (vm != null) {
                    vmPriceInfoData = vm.getSelectedSubInfo();
                    vmPurchaseBannerPlaceHolder = vm.getBookIconRes();
                }
                updateLiveDataRegistration(14, vmPriceInfoData);
                updateLiveDataRegistration(15, vmPurchaseBannerPlaceHolder);
                HomeModuleInfo.HomeModulePriceInfo.HomeModulePriceSubInfo vmPriceInfoDataValue = null;
                if (vmPriceInfoData != null) {
                    vmPriceInfoDataValue = vmPriceInfoData.getValue();
                }
                if (vmPurchaseBannerPlaceHolder != null) {
                    vmPurchaseBannerPlaceHolderValue = vmPurchaseBannerPlaceHolder.getValue();
                }
                // Visibility and the original-price message depend only on the price entry. They
                // are derived when bit 14, 19 or 20 is set, not when only the placeholder changed,
                // and their apply step uses the same mask.
                if ((dirtyFlags & 0x184000L) != 0) {
                    boolean vmPriceInfoDataNotNull = vmPriceInfoDataValue != null;
                    if ((dirtyFlags & 0x184000L) != 0) {
                        dirtyFlags |= vmPriceInfoDataNotNull ? 0x4000000L : 0x2000000L;
                    }
                    if (vmPriceInfoDataValue != null) {
                        vmPriceInfoDataOrgpriceMsg = vmPriceInfoDataValue.getOrgpriceMsg();
                    }
                    vmPriceInfoDataVisibility = vmPriceInfoDataNotNull ? View.VISIBLE : View.GONE;
                    // The gift line is shown only when the entry has a non-null original-price
                    // message; an empty message still shows it.
                    vmPriceInfoDataOrgpriceMsgNotNull = vmPriceInfoDataOrgpriceMsg != null;
                }
                // The banner URL is read outside the inner check because a placeholder-only change
                // still reloads the image with the current entry's URL.
                if (vmPriceInfoDataValue != null) {
                    vmPriceInfoDataShowbanner = vmPriceInfoDataValue.getShowbanner();
                }
            }

            if ((dirtyFlags & 0x190000L) != 0) {
                LiveData<Boolean> vmPurchaseFloatingButtonText = null;
                if (vm != null) {
                    vmPurchaseFloatingButtonText = vm.getShowFloatingCommit();
                }
                updateLiveDataRegistration(16, vmPurchaseFloatingButtonText);
                boolean vmPurchaseFloatingButtonTextValue = ViewDataBinding.safeUnbox(vmPurchaseFloatingButtonText != null ? vmPurchaseFloatingButtonText.getValue() : null);
                if ((dirtyFlags & 0x190000L) != 0) {
                    dirtyFlags |= vmPurchaseFloatingButtonTextValue ? 0x1000000L : 0x800000L;
                }
                // Decides whether the floating purchase bar shows; a null model or value means
                // GONE.
                vmPurchaseFloatingButtonTextVisibility = vmPurchaseFloatingButtonTextValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1a0000L) != 0) {
                LiveData<String> vmPriceOriginalText = null;
                if (vm != null) {
                    vmPriceOriginalText = vm.getPriceText();
                }
                updateLiveDataRegistration(17, vmPriceOriginalText);
                if (vmPriceOriginalText != null) {
                    vmPriceOriginalTextValue = vmPriceOriginalText.getValue();
                }
                // Only nullness matters for visibility: a non-null value shows both the unit view
                // and the price view, and the text is then set unchanged.
                vmPriceOriginalTextNotNull = vmPriceOriginalTextValue != null;
            }

            if ((dirtyFlags & 0x1c0000L) != 0) {
                LiveData<String> vmPurchaseButtonText = null;
                if (vm != null) {
                    vmPurchaseButtonText = vm.getActionText();
                }
                // One text feeds both the inline purchase button and the floating one.
                updateLiveDataRegistration(18, vmPurchaseButtonText);
                if (vmPurchaseButtonText != null) {
                    vmPurchaseButtonTextValue = vmPurchaseButtonText.getValue();
                }
            }
        }

        // the price description is hidden when it is null or empty
        boolean vmPurchasePriceInfoNullOrEmpty = (dirtyFlags & 0x200000L) != 0 && vmPurchasePriceInfoValue != null
                ? vmPurchasePriceInfoValue.isEmpty() : false;
        // Worked cases: null sets vmPurchasePriceInfoIsNull, giving GONE. An empty string carries
        // the non-null marker, isEmpty returns true, giving GONE. Any other text gives VISIBLE.
        int vmPurchasePriceInfoVisibility = 0;
        if ((dirtyFlags & 0x180008L) != 0) {
            if (vmPurchasePriceInfoIsNull) {
                vmPurchasePriceInfoNullOrEmpty = true;
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                dirtyFlags |= vmPurchasePriceInfoNullOrEmpty ? 0x10000000000L : 0x8000000000L;
            }
            vmPurchasePriceInfoVisibility = vmPurchasePriceInfoNullOrEmpty ? View.GONE : View.VISIBLE;
        }

        // From here each view update runs only under the mask that produced its value. Order
        // between blocks matters only where two blocks write the same view.
        if ((dirtyFlags & 0x180800L) != 0) {
            this.clUserBenefitsInfo.setVisibility(vmShowAccountViewVisibility);
            this.ivBgHeader.setVisibility(vmShowAccountViewVisibility);
            this.rlAccountInfo.setVisibility(vmShowAccountViewVisibility);
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            // The width is written into the view's existing layout params and set back, because
            // setLayoutParams is what makes the view request a new layout.
            View bannerView = this.ivMemberPictureBannerBook;
            NullChecks.checkParameterNotNull(bannerView, "view");
            ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
            layoutParams.width = vmPurchaseBannerWidthValue;
            bannerView.setLayoutParams(layoutParams);
        }
        if ((dirtyFlags & 0x18c000L) != 0) {
            // Both the URL and the placeholder can be null here when the model, the entry or the
            // resource is missing.
            ImageBindingAdapter.loadImage(this.ivMemberPictureBannerBook, vmPriceInfoDataShowbanner, vmPurchaseBannerPlaceHolderValue);
        }
        // tvMemberShipTitle gets its text from the bit-13 block; this block decides only whether
        // it shows.
        if ((dirtyFlags & 0x180020L) != 0) {
            this.ivMemberShipVip.setVisibility(vmIsAuthorizeV7Visibility);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, vmIsAuthorizeV7StartDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, vmIsAuthorizeV7MiddleDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, vmIsAuthorizeV7EndDrawable);
            this.tvMemberShipTitle.setVisibility(vmIsAuthorizeV7Visibility);
            this.tvUserMemberShipBenefitsInfo.setVisibility(vmIsAuthorizeV7BenefitsVisibility);
        }
        // Without a selected price entry, the payment area, the pay content and the upgrade icon
        // are all GONE together.
        if ((dirtyFlags & 0x184000L) != 0) {
            this.ivMembershipInfoUpgrade.setVisibility(vmPriceInfoDataVisibility);
            this.llContentPayment.setVisibility(vmPriceInfoDataVisibility);
            this.llPayContent.setVisibility(vmPriceInfoDataVisibility);
            ViewVisibilityUtils.setVisibleIf(this.tvPriceContainGift, vmPriceInfoDataOrgpriceMsgNotNull);
            TextViewBindingAdapter.setText(this.tvPriceContainGift, vmPriceInfoDataOrgpriceMsg);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            // Setting the image only when a resource id exists means a null value never clears the
            // icon.
            ImageView upgradeImageView = this.ivMembershipInfoUpgrade;
            NullChecks.checkParameterNotNull(upgradeImageView, "view");
            if (vmMemberGiftImageValue != null) {
                upgradeImageView.setImageResource(vmMemberGiftImageValue.intValue());
            }
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            this.llMemberRight.setVisibility(vmShowMemberRightVisibility);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            this.llPurchaseCommitFloating.setVisibility(vmPurchaseFloatingButtonTextVisibility);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            ViewVisibilityUtils.setVisibleIf(this.tvFakePriceUnit, vmPriceOriginalTextNotNull);
            ViewVisibilityUtils.setVisibleIf(this.tvPayFakePrice, vmPriceOriginalTextNotNull);
            TextViewBindingAdapter.setText(this.tvPayFakePrice, vmPriceOriginalTextValue);
        }
        // Only bit 20 triggers this, so fonts are applied on construction and on invalidateAll,
        // never on a model change or value change alone.
        if ((dirtyFlags & 0x100000L) != 0) {
            FontHelper.applyFont(this.tvFakePriceUnit);
            FontHelper.applyFont(this.tvPayFakePrice);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            // setVisibility runs after setTextOrHide, so the final visibility of the expiry text
            // is the null test from the status-text section, whatever setTextOrHide did.
            FontHelper.setTextOrHide(this.tvMemberShipExpire, vmMemberShipDeadLineValue);
            this.tvMemberShipExpire.setVisibility(vmMemberShipDeadLineVisibility);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            // The color has its own block on bit 12, so a color change does not rewrite the expiry
            // text.
            this.tvMemberShipExpire.setTextColor(vmMemberShipDeadLineTextColorValue);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            TextViewBindingAdapter.setText(this.tvMemberShipTitle, vmMemberShipTitleValue);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            FontHelper.setTextOrHide(this.tvMemberTitle, vmPurchaseTitleValue);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            TextViewBindingAdapter.setText(this.tvPayPrice, vmUserFixedPriceValue);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            // Same order as the expiry text: the visibility from the null-or-empty test is applied
            // last and decides the result.
            FontHelper.setTextOrHide(this.tvPayPriceDesc, vmPurchasePriceInfoValue);
            this.tvPayPriceDesc.setVisibility(vmPurchasePriceInfoVisibility);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {
            TextViewBindingAdapter.setText(this.tvPurchaseCommit, vmPurchaseButtonTextValue);
            TextViewBindingAdapter.setText(this.tvPurchaseCommitFloating, vmPurchaseButtonTextValue);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserMemberShipBenefitsInfo, vmNoAuthorizedTitleValue);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            TextViewBindingAdapter.setText(this.tvVipExclusiveDiscount, vmVipUpgradeTipValue);
        }
        // The discount line's text and visibility come from different LiveData (bits 7 and 4) and
        // update independently of each other.
        if ((dirtyFlags & 0x180010L) != 0) {
            this.tvVipExclusiveDiscount.setVisibility(vmIsVipUpgradeVisibility);
        }
    }
}
