/*
 * Connects a PurchaseViewModel to a membership purchase screen: it keeps references to the
 * screen's views, watches nineteen LiveData values that the view model exposes, and copies their
 * current values into texts, images, colors, a background, a layout width and view visibility.
 * Every change is recorded as a bit in one shared dirty-flag word. Each LiveData slot owns one
 * bit, replacing the view model sets bit 0x80000 and a full invalidation sets bit 0x100000, and
 * requestRebind then schedules executeBindings. executeBindings takes and clears that word under
 * the object's lock, re-reads only the LiveData whose own bit or one of the two shared bits is
 * set, and then writes only the views fed by those values. With no view model set, every LiveData
 * reads as null, so booleans act as false and ints as 0.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cn.telleto.android.digitize.pojo.HomeModuleInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.BR;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.ImageBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import welderex.hub.FontHelper;
import welderex.hub.PurchaseViewModel;
import welderex.hub.ViewVisibilityUtils;

public class FragmentLayoutVipMemberV7BindingImpl extends FragmentLayoutVipMemberV7Binding  {

    /**
     * Null because no included layouts are registered through this table; the divider binding is
     * built by hand in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. These views, in slots 25 to 39, get
        // fields in the binding but never receive values from the view model.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 25);
        sViewsWithIds.put(R.id.ll_user_icon, 26);
        sViewsWithIds.put(R.id.iv_user_icon, 27);
        sViewsWithIds.put(R.id.tv_user_name, 28);
        sViewsWithIds.put(R.id.tv_user_account, 29);
        sViewsWithIds.put(R.id.content_price_info, 30);
        sViewsWithIds.put(R.id.tv_pay_price_unit, 31);
        sViewsWithIds.put(R.id.ll_select_pay_type, 32);
        sViewsWithIds.put(R.id.iv_select_pay_type, 33);
        sViewsWithIds.put(R.id.tv_select_pay_type, 34);
        sViewsWithIds.put(R.id.iv_pay_type_arrow, 35);
        sViewsWithIds.put(R.id.content_member_service_policy, 36);
        sViewsWithIds.put(R.id.iv_purchase_promotion_container, 37);
        sViewsWithIds.put(R.id.tv_copyright_title, 38);
        sViewsWithIds.put(R.id.tv_member_server_privacy, 39);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding for the divider layout, built from the view in slot 24. It stays null when that slot
     * holds no view, so any use of it must check for null first.
     */
    @Nullable
    private final LayoutDividerBinding mboundView22;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's hierarchy and fills an array of 40 slots. It places tagged
     * bound views by their tag index and places the views listed in sViewsWithIds at their mapped
     * index.
     */
    public FragmentLayoutVipMemberV7BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentLayoutVipMemberV7BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 given to the base class is the number of LiveData slots this binding observes. It
        // matches ids 0 to 18, which onFieldChange handles and executeBindings registers. Each
        // cast then hands one slot to the base-class field in the same position.
        super(bindingComponent, root, 19
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.welderex.policy.ui.AppMemberServicePolicyView) bindings[36]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ScrollView) bindings[25]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags removes the markers mapBindings used to locate these bound views, so
        // each view's tag is free again.
        this.bgMemberShipPrompt.setTag(null);
        this.clUserBenefitsInfo.setTag(null);
        this.ivBgHeader.setTag(null);
        this.ivMemberPictureBannerBook.setTag(null);
        this.ivMemberShipVip.setTag(null);
        this.ivMembershipInfoUpgrade.setTag(null);
        this.llContentPayment.setTag(null);
        this.llMemberRight.setTag(null);
        this.llPayContent.setTag(null);
        this.llPurchaseCommitFloating.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The divider binding is created only when slot 24 was filled during mapping; otherwise
        // the field keeps null.
        this.mboundView22 = bindings[24] != null ? LayoutDividerBinding.bind((android.view.View) bindings[24]) : null;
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
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // Starts with a full bind. This replaces the field's initial -1, which has every bit set,
        // with only the full-invalidation bit, and every block in executeBindings tests that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because every mask in executeBindings includes
                // 0x100000. All LiveData are re-read and all views rewritten, including the font
                // step that runs on this bit alone.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. executeBindings zeroes the word, so this
            // returns false after a pass until a new change arrives.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted. Any other id leaves the state untouched and returns
        // false, and a value of another type makes the cast throw ClassCastException.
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
            // Bit 0x80000 is part of every block mask, so a new or null view model makes each
            // LiveData be fetched again and re-registered, not only the ones whose value changed.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.vm);
        // Schedules executeBindings instead of running it here, so several setter calls made
        // before the next pass are merged into one bind.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The key is the slot id given to updateLiveDataRegistration for each LiveData, and slot n
        // owns bit 1 << n. For example, slot 9 (getBannerSize) owns 0x200. A true result tells the
        // base class to schedule a rebind.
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
        // Unknown slot ids report that nothing changed, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeVmShowMemberRight(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowMemberRight, int fieldId) {
        // LiveData changes arrive with BR._all, so only that id sets the slot's bit. Any other
        // field id is ignored and returns false; the same pattern holds for every handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMemberGiftImage(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMemberGiftImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 drives only the image resource of ivMembershipInfoUpgrade; that
                    // view's visibility comes from slot 14 instead.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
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
                    // Bit 0x20 controls four views at once: the prompt background, the VIP icon,
                    // the membership title and the benefits text.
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
                    // Bit 0x200 leads to a layout-width change on the banner view, which also
                    // triggers a new layout pass.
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
    private boolean onChangeVmPriceInfoData(androidx.lifecycle.MutableLiveData<cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModulePriceInfo.HomeModulePriceSubInfo> VmPriceInfoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4000 feeds the price views' visibility and the gift text. Together
                    // with bit 0x8000 it also feeds the banner image load.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPurchaseBannerPlaceHolder(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmPurchaseBannerPlaceHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8000 shares its block in executeBindings with slot 14, so a
                    // placeholder change also re-reads the selected price entry.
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
                    // Bit 0x40000 updates the text of both purchase buttons together.
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The local copy collects extra branch bits during this pass without touching the shared
        // word.
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while the
        // views are being written sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same view-model reference.
        PurchaseViewModel vm = mVm;
        // These defaults are what the views receive when the view model or a value is missing.
        // Each visibility local keeps its default 0, which is View.VISIBLE, only when its block
        // did not run, and it is written under that same mask, so that default never reaches a
        // view.
        Integer vmMemberGiftImageGetValue = null;
        String vmNoAuthorizedTitleGetValue = null;
        int vmIsAuthorizeV7ViewVisible = 0;
        int vmMemberShipDeadLineVisibility = 0;
        String vmVipUpgradeTipGetValue = null;
        String vmPurchaseTitleGetValue = null;
        int vmPurchaseBannerWidthGetValue = 0;
        String vmUserFixedPriceGetValue = null;
        int vmShowMemberRightVisibility = 0;
        String vmMemberShipTitleGetValue = null;
        int priceInfoDataVisibility = 0;
        Integer vmPurchaseBannerPlaceHolderGetValue = null;
        String vmPriceOriginalTextGetValue = null;
        int vmIsVipUpgradeVisibility = 0;
        boolean vmPurchasePriceInfoIsNull = false;
        int vmIsAuthorizeV7ViewGone = 0;
        String vmMemberShipDeadLineGetValue = null;
        int vmShowAccountViewVisibility = 0;
        int vmMemberShipDeadLineTextColorGetValue = 0;
        int vmPurchaseFloatingButtonTextVisibility = 0;
        String priceInfoDataOrgpriceMsg = null;
        Drawable bgMemberShipPromptBackground = null;
        boolean priceInfoDataOrgpriceMsgNotNull = false;
        String priceInfoDataShowbanner = null;
        String vmPurchasePriceInfoGetValue = null;
        boolean vmPriceOriginalTextNotNull = false;
        String vmPurchaseButtonTextGetValue = null;

        // 0x1fffff covers bits 0 to 20, which are the 19 LiveData slots, the view-model bit and
        // the full-invalidation bit. When none of them is set, no LiveData is read or
        // re-registered.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            // Each block's mask is its own slot bit plus 0x180000, for example 0x180001 for slot
            // 0. The block runs when that LiveData changed, when the view model was replaced, or
            // on a full invalidation.
            if ((dirtyFlags & 0x180001L) != 0) {
                LiveData<Boolean> vmShowMemberRight = null;
                if (vm != null) {
                    // read vm.showMemberRight
                    vmShowMemberRight = vm.getShowMemberRight();
                }
                // Registering before reading keeps slot 0 observing whichever LiveData the current
                // view model returns. Passing null, as happens with no view model, drops the
                // earlier observation.
                updateLiveDataRegistration(0, vmShowMemberRight);
                // safeUnbox turns a missing Boolean into false, so with no view model or no value
                // the member-right list is hidden.
                boolean showMemberRight = ViewDataBinding.safeUnbox(vmShowMemberRight != null ? vmShowMemberRight.getValue() : null);
                if ((dirtyFlags & 0x180001L) != 0) {
                    dirtyFlags |= showMemberRight ? 0x400000000L : 0x200000000L;
                }
                vmShowMemberRightVisibility = showMemberRight ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                LiveData<Integer> vmMemberGiftImage = null;
                if (vm != null) {
                    // read vm.memberGiftImage
                    vmMemberGiftImage = vm.getBannerIcon();
                }
                updateLiveDataRegistration(1, vmMemberGiftImage);
                if (vmMemberGiftImage != null) {
                    // The resource id stays null when there is none, and the image step below then
                    // leaves the current image in place.
                    vmMemberGiftImageGetValue = vmMemberGiftImage.getValue();
                }
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                LiveData<String> vmNoAuthorizedTitle = null;
                if (vm != null) {
                    // read vm.noAuthorizedTitle
                    vmNoAuthorizedTitle = vm.getSubtitle();
                }
                updateLiveDataRegistration(2, vmNoAuthorizedTitle);
                if (vmNoAuthorizedTitle != null) {
                    vmNoAuthorizedTitleGetValue = vmNoAuthorizedTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                LiveData<String> vmPurchasePriceInfo = null;
                if (vm != null) {
                    // read vm.purchasePriceInfo
                    vmPurchasePriceInfo = vm.getPriceInfo();
                }
                updateLiveDataRegistration(3, vmPurchasePriceInfo);
                if (vmPurchasePriceInfo != null) {
                    vmPurchasePriceInfoGetValue = vmPurchasePriceInfo.getValue();
                }
                // Null is recorded here because the empty check after this loop runs only for a
                // non-null value.
                vmPurchasePriceInfoIsNull = vmPurchasePriceInfoGetValue == null;
                if ((dirtyFlags & 0x180008L) != 0) {
                    if (vmPurchasePriceInfoIsNull) {
                        // This bit marks the null case; the else bit below is what lets the later
                        // empty check call isEmpty.
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                LiveData<Boolean> vmIsVipUpgrade = null;
                if (vm != null) {
                    // read vm.isVipUpgrade
                    vmIsVipUpgrade = vm.isMember();
                }
                updateLiveDataRegistration(4, vmIsVipUpgrade);
                // A value of true shows the exclusive-discount label; false or a missing value
                // hides it.
                boolean isVipUpgrade = ViewDataBinding.safeUnbox(vmIsVipUpgrade != null ? vmIsVipUpgrade.getValue() : null);
                if ((dirtyFlags & 0x180010L) != 0) {
                    dirtyFlags |= isVipUpgrade ? 0x10000000000L : 0x8000000000L;
                }
                vmIsVipUpgradeVisibility = isVipUpgrade ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                LiveData<Boolean> vmIsAuthorizeV7 = null;
                if (vm != null) {
                    // read vm.isAuthorizeV7
                    vmIsAuthorizeV7 = vm.isAuthorized();
                }
                updateLiveDataRegistration(5, vmIsAuthorizeV7);
                // True gives a VISIBLE icon and title, GONE benefits text and the activated
                // background. False reverses all of these and uses the inactivated background. For
                // example, with no view model this is false, so the benefits text is shown.
                boolean isAuthorizeV7 = ViewDataBinding.safeUnbox(vmIsAuthorizeV7 != null ? vmIsAuthorizeV7.getValue() : null);
                if ((dirtyFlags & 0x180020L) != 0) {
                    dirtyFlags |= isAuthorizeV7 ? 0x41100000000L : 0x20880000000L;
                }
                vmIsAuthorizeV7ViewGone = isAuthorizeV7 ? View.GONE : View.VISIBLE;
                // The drawables are resolved with the prompt view's own context, so they follow
                // that view's theme.
                bgMemberShipPromptBackground = isAuthorizeV7
                        ? AppCompatResources.getDrawable(bgMemberShipPrompt.getContext(), R.drawable.bg_member_ship_activate)
                        : AppCompatResources.getDrawable(bgMemberShipPrompt.getContext(), R.drawable.bg_member_ship_inactivate);
                vmIsAuthorizeV7ViewVisible = isAuthorizeV7 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                LiveData<String> vmPurchaseTitle = null;
                if (vm != null) {
                    // read vm.purchaseTitle
                    vmPurchaseTitle = vm.getTitle();
                }
                updateLiveDataRegistration(6, vmPurchaseTitle);
                if (vmPurchaseTitle != null) {
                    vmPurchaseTitleGetValue = vmPurchaseTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                LiveData<String> vmVipUpgradeTip = null;
                if (vm != null) {
                    // read vm.vipUpgradeTip
                    vmVipUpgradeTip = vm.getDiscountText();
                }
                updateLiveDataRegistration(7, vmVipUpgradeTip);
                if (vmVipUpgradeTip != null) {
                    vmVipUpgradeTipGetValue = vmVipUpgradeTip.getValue();
                }
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                LiveData<String> vmMemberShipDeadLine = null;
                if (vm != null) {
                    // read vm.memberShipDeadLine
                    vmMemberShipDeadLine = vm.getStatusText();
                }
                updateLiveDataRegistration(8, vmMemberShipDeadLine);
                if (vmMemberShipDeadLine != null) {
                    vmMemberShipDeadLineGetValue = vmMemberShipDeadLine.getValue();
                }
                // Only null hides the expiry text. An empty string still counts as present and
                // keeps the view VISIBLE.
                boolean memberShipDeadLineNotNull = vmMemberShipDeadLineGetValue != null;
                if ((dirtyFlags & 0x180100L) != 0) {
                    dirtyFlags |= memberShipDeadLineNotNull ? 0x10000000L : 0x8000000L;
                }
                vmMemberShipDeadLineVisibility = memberShipDeadLineNotNull ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                LiveData<Integer> vmPurchaseBannerWidth = null;
                if (vm != null) {
                    // read vm.purchaseBannerWidth
                    vmPurchaseBannerWidth = vm.getBannerSize();
                }
                updateLiveDataRegistration(9, vmPurchaseBannerWidth);
                // A null width unboxes to 0, which the layout step later writes as a layout width
                // of 0.
                vmPurchaseBannerWidthGetValue = ViewDataBinding.safeUnbox(vmPurchaseBannerWidth != null ? vmPurchaseBannerWidth.getValue() : null);
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                LiveData<String> vmUserFixedPrice = null;
                if (vm != null) {
                    // read vm.userFixedPrice
                    vmUserFixedPrice = vm.getSavedPrice();
                }
                updateLiveDataRegistration(10, vmUserFixedPrice);
                if (vmUserFixedPrice != null) {
                    vmUserFixedPriceGetValue = vmUserFixedPrice.getValue();
                }
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                LiveData<Boolean> vmShowAccountView = null;
                if (vm != null) {
                    // read vm.showAccountView
                    vmShowAccountView = vm.getShowAccountView();
                }
                updateLiveDataRegistration(11, vmShowAccountView);
                // A single flag from getShowAccountView later drives three views of the account
                // section.
                boolean showAccountView = ViewDataBinding.safeUnbox(vmShowAccountView != null ? vmShowAccountView.getValue() : null);
                if ((dirtyFlags & 0x180800L) != 0) {
                    dirtyFlags |= showAccountView ? 0x40000000L : 0x20000000L;
                }
                vmShowAccountViewVisibility = showAccountView ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                LiveData<Integer> vmMemberShipDeadLineTextColor = null;
                if (vm != null) {
                    // read vm.memberShipDeadLineTextColor
                    vmMemberShipDeadLineTextColor = vm.getStatusColor();
                }
                updateLiveDataRegistration(12, vmMemberShipDeadLineTextColor);
                // A null color becomes 0, which as an ARGB int is fully transparent text.
                vmMemberShipDeadLineTextColorGetValue = ViewDataBinding.safeUnbox(vmMemberShipDeadLineTextColor != null ? vmMemberShipDeadLineTextColor.getValue() : null);
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                LiveData<String> vmMemberShipTitle = null;
                if (vm != null) {
                    // read vm.memberShipTitle
                    vmMemberShipTitle = vm.getMembershipName();
                }
                updateLiveDataRegistration(13, vmMemberShipTitle);
                if (vmMemberShipTitle != null) {
                    vmMemberShipTitleGetValue = vmMemberShipTitle.getValue();
                }
            }
            // Mask 0x18c000 joins slots 14 and 15 because the banner image depends on both the
            // selected entry's banner and the placeholder. A change in either one reads both.
            if ((dirtyFlags & 0x18c000L) != 0) {
                LiveData<HomeModuleInfo.HomeModulePriceInfo.HomeModulePriceSubInfo> vmPriceInfoData = null;
                LiveData<Integer> vmPurchaseBannerPlaceHolder = null;
                if (vm != null) {
                    // read vm.priceInfoData
                    vmPriceInfoData = vm.getSelectedSubInfo();
                    // read vm.purchaseBannerPlaceHolder
                    vmPurchaseBannerPlaceHolder = vm.getBookIconRes();
                }
                // Both LiveData are registered on every run of this block, even when only one
                // changed, so neither observation lapses.
                updateLiveDataRegistration(14, vmPriceInfoData);
                updateLiveDataRegistration(15, vmPurchaseBannerPlaceHolder);
                HomeModuleInfo.HomeModulePriceInfo.HomeModulePriceSubInfo vmPriceInfoDataGetValue = null;
                if (vmPriceInfoData != null) {
                    vmPriceInfoDataGetValue = vmPriceInfoData.getValue();
                }
                vmPurchaseBannerPlaceHolderGetValue = vmPurchaseBannerPlaceHolder != null ? vmPurchaseBannerPlaceHolder.getValue() : null;
                // The narrower mask 0x184000 leaves out slot 15. Visibility and gift text depend
                // only on the selected entry, so a placeholder change skips this part.
                if ((dirtyFlags & 0x184000L) != 0) {
                    boolean priceInfoDataNotNull = vmPriceInfoDataGetValue != null;
                    if ((dirtyFlags & 0x184000L) != 0) {
                        dirtyFlags |= priceInfoDataNotNull ? 0x4000000L : 0x2000000L;
                    }
                    if (vmPriceInfoDataGetValue != null) {
                        // read vm.priceInfoData.getValue().getOrgpriceMsg()
                        priceInfoDataOrgpriceMsg = vmPriceInfoDataGetValue.getOrgpriceMsg();
                    }
                    // With an entry present the price views become visible, even if its message is
                    // null. In that case the gift label receives false and null text, while the
                    // payment rows are shown.
                    priceInfoDataVisibility = priceInfoDataNotNull ? View.VISIBLE : View.GONE;
                    priceInfoDataOrgpriceMsgNotNull = priceInfoDataOrgpriceMsg != null;
                }
                // The banner address is read whenever this block runs. It stays null when no entry
                // is selected and is passed to loadImage that way.
                if (vmPriceInfoDataGetValue != null) {
                    // read vm.priceInfoData.getValue().getShowbanner()
                    priceInfoDataShowbanner = vmPriceInfoDataGetValue.getShowbanner();
                }
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                LiveData<Boolean> vmPurchaseFloatingButtonText = null;
                if (vm != null) {
                    // read vm.purchaseFloatingButtonText
                    vmPurchaseFloatingButtonText = vm.getShowFloatingCommit();
                }
                updateLiveDataRegistration(16, vmPurchaseFloatingButtonText);
                boolean purchaseFloatingButtonText = ViewDataBinding.safeUnbox(vmPurchaseFloatingButtonText != null ? vmPurchaseFloatingButtonText.getValue() : null);
                if ((dirtyFlags & 0x190000L) != 0) {
                    dirtyFlags |= purchaseFloatingButtonText ? 0x1000000L : 0x800000L;
                }
                // The flag from getShowFloatingCommit controls only the floating purchase
                // container; the button's text comes from slot 18.
                vmPurchaseFloatingButtonTextVisibility = purchaseFloatingButtonText ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1a0000L) != 0) {
                LiveData<String> vmPriceOriginalText = null;
                if (vm != null) {
                    // read vm.priceOriginalText
                    vmPriceOriginalText = vm.getPriceText();
                }
                updateLiveDataRegistration(17, vmPriceOriginalText);
                if (vmPriceOriginalText != null) {
                    vmPriceOriginalTextGetValue = vmPriceOriginalText.getValue();
                }
                // Any non-null text, even an empty one, counts as present for the original-price
                // views.
                vmPriceOriginalTextNotNull = vmPriceOriginalTextGetValue != null;
            }
            if ((dirtyFlags & 0x1c0000L) != 0) {
                LiveData<String> vmPurchaseButtonText = null;
                if (vm != null) {
                    // read vm.purchaseButtonText
                    vmPurchaseButtonText = vm.getActionText();
                }
                updateLiveDataRegistration(18, vmPurchaseButtonText);
                if (vmPurchaseButtonText != null) {
                    // One value feeds both purchase buttons further down.
                    vmPurchaseButtonTextGetValue = vmPurchaseButtonText.getValue();
                }
            }
        }
        // a missing or empty price description hides its view
        boolean vmPurchasePriceInfoEmpty = (dirtyFlags & 0x200000L) != 0 && vmPurchasePriceInfoGetValue != null ? vmPurchasePriceInfoGetValue.isEmpty() : false;
        // Example: for "" the block above set bit 0x200000, so isEmpty gives true and the view
        // goes GONE. For "12.00" it stays VISIBLE. Null never reaches isEmpty and is forced to
        // empty in the next step.
        int vmPurchasePriceInfoVisibility = 0;
        if ((dirtyFlags & 0x180008L) != 0) {
            if (vmPurchasePriceInfoIsNull) {
                vmPurchasePriceInfoEmpty = true;
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                dirtyFlags |= vmPurchasePriceInfoEmpty ? 0x4000000000L : 0x2000000000L;
            }
            vmPurchasePriceInfoVisibility = vmPurchasePriceInfoEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            // Each view write below is guarded by the same mask that computed its value, so views
            // whose sources did not change are left alone.
            ViewBindingAdapter.setBackground(bgMemberShipPrompt, bgMemberShipPromptBackground);
            ivMemberShipVip.setVisibility(vmIsAuthorizeV7ViewVisible);
            tvMemberShipTitle.setVisibility(vmIsAuthorizeV7ViewVisible);
            tvUserMemberShipBenefitsInfo.setVisibility(vmIsAuthorizeV7ViewGone);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            // One flag shows or hides the benefits area, the header background and the account row
            // together.
            clUserBenefitsInfo.setVisibility(vmShowAccountViewVisibility);
            ivBgHeader.setVisibility(vmShowAccountViewVisibility);
            rlAccountInfo.setVisibility(vmShowAccountViewVisibility);
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            View bannerView = this.ivMemberPictureBannerBook;
            // Throws NullPointerException when the view is null, before the layout parameters are
            // read.
            Intrinsics.checkNotNullParameter(bannerView, "view");
            ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
            // Only the width is replaced; the other layout parameters are kept. Calling
            // setLayoutParams again is what makes the view request a new layout.
            layoutParams.width = vmPurchaseBannerWidthGetValue;
            bannerView.setLayoutParams(layoutParams);
        }
        if ((dirtyFlags & 0x18c000L) != 0) {
            // Receives the banner address from the selected entry and the placeholder resource id;
            // either one may be null.
            ImageBindingAdapter.loadImage(this.ivMemberPictureBannerBook, priceInfoDataShowbanner, vmPurchaseBannerPlaceHolderGetValue);
        }
        if ((dirtyFlags & 0x184000L) != 0) {
            // The gift image view shares its visibility with the payment rows, while its image
            // resource comes from slot 1 further down.
            this.ivMembershipInfoUpgrade.setVisibility(priceInfoDataVisibility);
            llContentPayment.setVisibility(priceInfoDataVisibility);
            llPayContent.setVisibility(priceInfoDataVisibility);
            // The gift label gets its visibility and its text from the same message, so a null
            // message gives false together with null text.
            ViewVisibilityUtils.setVisible(tvPriceContainGift, priceInfoDataOrgpriceMsgNotNull);
            TextViewBindingAdapter.setText(tvPriceContainGift, priceInfoDataOrgpriceMsg);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            ImageView giftImageView = this.ivMembershipInfoUpgrade;
            Intrinsics.checkNotNullParameter(giftImageView, "view");
            // Only a non-null resource id is applied; null leaves whatever image the view already
            // shows.
            if (vmMemberGiftImageGetValue != null) {
                giftImageView.setImageResource(vmMemberGiftImageGetValue.intValue());
            }
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            // Set from the member-right flag; a missing value has already become GONE.
            llMemberRight.setVisibility(vmShowMemberRightVisibility);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            llPurchaseCommitFloating.setVisibility(vmPurchaseFloatingButtonTextVisibility);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            // The currency unit and the original amount share one visibility, so neither shows
            // without the other.
            ViewVisibilityUtils.setVisible(tvFakePriceUnit, vmPriceOriginalTextNotNull);
            ViewVisibilityUtils.setVisible(tvPayFakePrice, vmPriceOriginalTextNotNull);
            TextViewBindingAdapter.setText(tvPayFakePrice, vmPriceOriginalTextGetValue);
        }
        // Fonts are applied only on a full invalidation, that is at construction and on each
        // invalidateAll call. A new view model or a LiveData change does not repeat this step.
        if ((dirtyFlags & 0x100000L) != 0) {
            FontHelper.applyFont(tvFakePriceUnit);
            FontHelper.applyFont(tvPayFakePrice);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            // Text and visibility come from the same value, so a null expiry string both clears
            // the text and hides the view.
            FontHelper.setStyledText(tvMemberShipExpire, vmMemberShipDeadLineGetValue);
            tvMemberShipExpire.setVisibility(vmMemberShipDeadLineVisibility);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            // The color has its own block, so slot 12 can change the color without resetting the
            // expiry text.
            tvMemberShipExpire.setTextColor(vmMemberShipDeadLineTextColorGetValue);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            TextViewBindingAdapter.setText(tvMemberShipTitle, vmMemberShipTitleGetValue);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            FontHelper.setStyledText(tvMemberTitle, vmPurchaseTitleGetValue);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            // The price amount is written as plain text; a null value gives an empty view.
            TextViewBindingAdapter.setText(tvPayPrice, vmUserFixedPriceGetValue);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            // The description text is written even when the visibility computed above hides the
            // view.
            FontHelper.setStyledText(tvPayPriceDesc, vmPurchasePriceInfoGetValue);
            tvPayPriceDesc.setVisibility(vmPurchasePriceInfoVisibility);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {
            // Both purchase buttons always receive the same text in the same pass.
            TextViewBindingAdapter.setText(tvPurchaseCommit, vmPurchaseButtonTextGetValue);
            TextViewBindingAdapter.setText(tvPurchaseCommitFloating, vmPurchaseButtonTextGetValue);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            // Only the text is set here. Whether this view shows is decided by the authorization
            // block, which makes it GONE when authorized.
            TextViewBindingAdapter.setText(tvUserMemberShipBenefitsInfo, vmNoAuthorizedTitleGetValue);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            // Text and visibility of the discount label come from different slots, 7 and 4, so
            // each can change without the other.
            TextViewBindingAdapter.setText(tvVipExclusiveDiscount, vmVipUpgradeTipGetValue);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            tvVipExclusiveDiscount.setVisibility(vmIsVipUpgradeVisibility);
        }
    }
}
