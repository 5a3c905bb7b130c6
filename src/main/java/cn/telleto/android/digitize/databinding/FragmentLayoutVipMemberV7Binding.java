/*
 * Declares the views of the fragment_layout_vip_member_v7 layout as public final fields, together
 * with the PurchaseViewModel they are bound to; setVm and the updating of views are left to a
 * subclass. The static inflate and bind methods create an instance from that layout id through
 * ViewDataBinding. The constructor receives every view already found and cast, and stores each one
 * exactly once. Callers inflate or bind first and then pass a model to setVm; getVm returns
 * whatever is held in mVm.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.PurchaseViewModel;

/**
 * Each view field is assigned once in the constructor, so a view reference never changes for the
 * life of the binding.
 */
public abstract class FragmentLayoutVipMemberV7Binding extends ViewDataBinding {

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View bgMemberShipPrompt;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clUserBenefitsInfo;

    @NonNull
    public final com.welderex.policy.ui.AppMemberServicePolicyView contentMemberServicePolicy;

    @NonNull
    public final android.widget.LinearLayout contentPriceInfo;

    @NonNull
    public final android.widget.ImageView ivBgHeader;

    @NonNull
    public final android.widget.ImageView ivMemberPictureBannerBook;

    @NonNull
    public final android.widget.ImageView ivMemberShipVip;

    @NonNull
    public final android.widget.ImageView ivMembershipInfoUpgrade;

    @NonNull
    public final android.widget.ImageView ivPayTypeArrow;

    @NonNull
    public final android.widget.FrameLayout ivPurchasePromotionContainer;

    @NonNull
    public final android.widget.ImageView ivSelectPayType;

    @NonNull
    public final android.widget.ImageView ivUserIcon;

    @NonNull
    public final android.widget.LinearLayout llContentPayment;

    @NonNull
    public final android.widget.LinearLayout llMemberRight;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llPayContent;

    @NonNull
    public final android.widget.LinearLayout llPurchaseCommitFloating;

    @NonNull
    public final android.widget.LinearLayout llSelectPayType;

    @NonNull
    public final androidx.cardview.widget.CardView llUserIcon;

    @NonNull
    public final android.widget.RelativeLayout rlAccountInfo;

    @NonNull
    public final android.widget.ScrollView scrollView;

    @NonNull
    public final android.widget.TextView tvCopyrightTitle;

    @NonNull
    public final android.widget.TextView tvFakePriceUnit;

    @NonNull
    public final android.widget.TextView tvMemberServerPrivacy;

    @NonNull
    public final android.widget.TextView tvMemberShipExpire;

    @NonNull
    public final android.widget.TextView tvMemberShipTitle;

    @NonNull
    public final android.widget.TextView tvMemberTitle;

    @NonNull
    public final android.widget.TextView tvPayFakePrice;

    @NonNull
    public final android.widget.TextView tvPayPrice;

    @NonNull
    public final android.widget.TextView tvPayPriceDesc;

    @NonNull
    public final android.widget.TextView tvPayPriceUnit;

    @NonNull
    public final android.widget.TextView tvPriceContainGift;

    @NonNull
    public final android.widget.TextView tvPurchaseCommit;

    @NonNull
    public final android.widget.TextView tvPurchaseCommitFloating;

    @NonNull
    public final android.widget.TextView tvSelectPayType;

    @NonNull
    public final android.widget.TextView tvUserAccount;

    @NonNull
    public final android.widget.TextView tvUserMemberShipBenefitsInfo;

    @NonNull
    public final android.widget.TextView tvUserName;

    @NonNull
    public final android.widget.TextView tvVipExclusiveDiscount;

    @Bindable
    protected PurchaseViewModel mVm;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views arrive in
     * the order of this parameter list, so a subclass must pass them in exactly that order or
     * fields end up holding the wrong views.
     */
    public FragmentLayoutVipMemberV7Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bgMemberShipPrompt
        , androidx.constraintlayout.widget.ConstraintLayout clUserBenefitsInfo
        , com.welderex.policy.ui.AppMemberServicePolicyView contentMemberServicePolicy
        , android.widget.LinearLayout contentPriceInfo
        , android.widget.ImageView ivBgHeader
        , android.widget.ImageView ivMemberPictureBannerBook
        , android.widget.ImageView ivMemberShipVip
        , android.widget.ImageView ivMembershipInfoUpgrade
        , android.widget.ImageView ivPayTypeArrow
        , android.widget.FrameLayout ivPurchasePromotionContainer
        , android.widget.ImageView ivSelectPayType
        , android.widget.ImageView ivUserIcon
        , android.widget.LinearLayout llContentPayment
        , android.widget.LinearLayout llMemberRight
        , androidx.constraintlayout.widget.ConstraintLayout llPayContent
        , android.widget.LinearLayout llPurchaseCommitFloating
        , android.widget.LinearLayout llSelectPayType
        , androidx.cardview.widget.CardView llUserIcon
        , android.widget.RelativeLayout rlAccountInfo
        , android.widget.ScrollView scrollView
        , android.widget.TextView tvCopyrightTitle
        , android.widget.TextView tvFakePriceUnit
        , android.widget.TextView tvMemberServerPrivacy
        , android.widget.TextView tvMemberShipExpire
        , android.widget.TextView tvMemberShipTitle
        , android.widget.TextView tvMemberTitle
        , android.widget.TextView tvPayFakePrice
        , android.widget.TextView tvPayPrice
        , android.widget.TextView tvPayPriceDesc
        , android.widget.TextView tvPayPriceUnit
        , android.widget.TextView tvPriceContainGift
        , android.widget.TextView tvPurchaseCommit
        , android.widget.TextView tvPurchaseCommitFloating
        , android.widget.TextView tvSelectPayType
        , android.widget.TextView tvUserAccount
        , android.widget.TextView tvUserMemberShipBenefitsInfo
        , android.widget.TextView tvUserName
        , android.widget.TextView tvVipExclusiveDiscount
    ) {
        // The base constructor runs first and receives the component, the root view and the
        // observed-field count before any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgMemberShipPrompt = bgMemberShipPrompt;
        this.clUserBenefitsInfo = clUserBenefitsInfo;
        this.contentMemberServicePolicy = contentMemberServicePolicy;
        this.contentPriceInfo = contentPriceInfo;
        this.ivBgHeader = ivBgHeader;
        this.ivMemberPictureBannerBook = ivMemberPictureBannerBook;
        this.ivMemberShipVip = ivMemberShipVip;
        this.ivMembershipInfoUpgrade = ivMembershipInfoUpgrade;
        this.ivPayTypeArrow = ivPayTypeArrow;
        this.ivPurchasePromotionContainer = ivPurchasePromotionContainer;
        this.ivSelectPayType = ivSelectPayType;
        this.ivUserIcon = ivUserIcon;
        this.llContentPayment = llContentPayment;
        this.llMemberRight = llMemberRight;
        this.llPayContent = llPayContent;
        this.llPurchaseCommitFloating = llPurchaseCommitFloating;
        this.llSelectPayType = llSelectPayType;
        this.llUserIcon = llUserIcon;
        this.rlAccountInfo = rlAccountInfo;
        this.scrollView = scrollView;
        this.tvCopyrightTitle = tvCopyrightTitle;
        this.tvFakePriceUnit = tvFakePriceUnit;
        this.tvMemberServerPrivacy = tvMemberServerPrivacy;
        this.tvMemberShipExpire = tvMemberShipExpire;
        this.tvMemberShipTitle = tvMemberShipTitle;
        this.tvMemberTitle = tvMemberTitle;
        this.tvPayFakePrice = tvPayFakePrice;
        this.tvPayPrice = tvPayPrice;
        this.tvPayPriceDesc = tvPayPriceDesc;
        this.tvPayPriceUnit = tvPayPriceUnit;
        this.tvPriceContainGift = tvPriceContainGift;
        this.tvPurchaseCommit = tvPurchaseCommit;
        this.tvPurchaseCommitFloating = tvPurchaseCommitFloating;
        this.tvSelectPayType = tvSelectPayType;
        this.tvUserAccount = tvUserAccount;
        this.tvUserMemberShipBenefitsInfo = tvUserMemberShipBenefitsInfo;
        this.tvUserName = tvUserName;
        this.tvVipExclusiveDiscount = tvVipExclusiveDiscount;
    }

    /**
     * A subclass implements this and is responsible for storing the model in mVm, the only field
     * getVm reads.
     */
    public abstract void setVm(@Nullable PurchaseViewModel VM);

    @Nullable
    public PurchaseViewModel getVm() {
        // Returns null until a model has been stored in mVm.
        return mVm;
    }

    @NonNull
    public static FragmentLayoutVipMemberV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLayoutVipMemberV7Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLayoutVipMemberV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with false means the returned view has no parent, and the caller must add it
        // to a view hierarchy itself.
        return (FragmentLayoutVipMemberV7Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_layout_vip_member_v7, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentLayoutVipMemberV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All four inflate overloads end either here or in the method above, with the same layout
        // id, and the result is cast to this type.
        return (FragmentLayoutVipMemberV7Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_layout_vip_member_v7, root, attachToRoot, bindingComponent);
    }
    public static FragmentLayoutVipMemberV7Binding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLayoutVipMemberV7Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be a root inflated from fragment_layout_vip_member_v7, because the base
        // bind builds the binding for that layout id before the cast.
        return (FragmentLayoutVipMemberV7Binding)bind(bindingComponent, view, R.layout.fragment_layout_vip_member_v7);
    }
}
