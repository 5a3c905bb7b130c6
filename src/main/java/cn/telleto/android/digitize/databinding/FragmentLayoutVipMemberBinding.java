/*
 * Declares the typed view references and the single bindable variable vm for the
 * fragment_layout_vip_member layout, plus static factories that either inflate that layout or bind
 * a view that already exists. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource, so the binding class mapped to that layout
 * is the one created. The constructor fills each view field once, so callers reach views through
 * these final fields instead of findViewById. A purchase view model is attached through the
 * abstract setVm, and getVm returns whatever value mVm currently holds.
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

/** Binding for fragment_layout_vip_member: the views the code uses and the variables vm. */
public abstract class FragmentLayoutVipMemberBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout contentLimitTimePrompt;
    @NonNull
    public final com.welderex.policy.ui.AppMemberServicePolicyView contentMemberServicePolicy;
    @NonNull
    public final android.widget.ImageView ivPayTypeArrow;
    /**
     * This field is a FrameLayout, not an ImageView, so code can add child views to it.
     */
    @NonNull
    public final android.widget.FrameLayout ivPurchasePromotionContainer;
    @NonNull
    public final android.widget.ImageView ivSelectPayType;
    @NonNull
    public final android.widget.ImageView ivUserIcon;
    @NonNull
    public final android.widget.ImageView ivVipLogo;
    @NonNull
    public final android.widget.LinearLayout llMemberRight;
    @NonNull
    public final android.widget.LinearLayout llPayContent;
    @NonNull
    public final android.widget.LinearLayout llSelectPayType;
    /**
     * This field is typed as a CardView, not a LinearLayout, so any cast or method call on it must
     * follow that type.
     */
    @NonNull
    public final androidx.cardview.widget.CardView llUserIcon;
    @NonNull
    public final android.widget.RelativeLayout rlAccountInfo;
    @NonNull
    public final android.widget.TextView tvBroadcast;
    @NonNull
    public final android.widget.TextView tvCopyrightTitle;
    @NonNull
    public final android.widget.TextView tvFakePriceUnit;
    @NonNull
    public final android.widget.TextView tvLimitTimePrompt;
    @NonNull
    public final android.widget.TextView tvMemberRight;
    @NonNull
    public final android.widget.TextView tvMemberServerPrivacy;
    @NonNull
    public final android.widget.TextView tvMemberTitle;
    @NonNull
    public final android.widget.TextView tvPayFakePrice;
    @NonNull
    public final android.widget.TextView tvPayPrice;
    @NonNull
    public final android.widget.TextView tvPurchaseCommit;
    @NonNull
    public final android.widget.TextView tvSelectPayType;
    @NonNull
    public final android.widget.TextView tvUserInfo;
    @NonNull
    public final android.widget.TextView tvUserMobile;
    @NonNull
    public final android.widget.TextView tvUserVipDeadline;
    @NonNull
    public final android.widget.TextView tvUserVipInfo;
    @Bindable
    protected welderex.hub.PurchaseViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable fields the concrete binding
     * watches, and the base class sizes its listener slots from it. The view arguments arrive in
     * the same order as the fields are declared and are stored unchanged.
     */
    protected FragmentLayoutVipMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout contentLimitTimePrompt, com.welderex.policy.ui.AppMemberServicePolicyView contentMemberServicePolicy, android.widget.ImageView ivPayTypeArrow, android.widget.FrameLayout ivPurchasePromotionContainer, android.widget.ImageView ivSelectPayType, android.widget.ImageView ivUserIcon, android.widget.ImageView ivVipLogo, android.widget.LinearLayout llMemberRight, android.widget.LinearLayout llPayContent, android.widget.LinearLayout llSelectPayType, androidx.cardview.widget.CardView llUserIcon, android.widget.RelativeLayout rlAccountInfo, android.widget.TextView tvBroadcast, android.widget.TextView tvCopyrightTitle, android.widget.TextView tvFakePriceUnit, android.widget.TextView tvLimitTimePrompt, android.widget.TextView tvMemberRight, android.widget.TextView tvMemberServerPrivacy, android.widget.TextView tvMemberTitle, android.widget.TextView tvPayFakePrice, android.widget.TextView tvPayPrice, android.widget.TextView tvPurchaseCommit, android.widget.TextView tvSelectPayType, android.widget.TextView tvUserInfo, android.widget.TextView tvUserMobile, android.widget.TextView tvUserVipDeadline, android.widget.TextView tvUserVipInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLimitTimePrompt = contentLimitTimePrompt;
        this.contentMemberServicePolicy = contentMemberServicePolicy;
        this.ivPayTypeArrow = ivPayTypeArrow;
        this.ivPurchasePromotionContainer = ivPurchasePromotionContainer;
        this.ivSelectPayType = ivSelectPayType;
        this.ivUserIcon = ivUserIcon;
        this.ivVipLogo = ivVipLogo;
        this.llMemberRight = llMemberRight;
        this.llPayContent = llPayContent;
        this.llSelectPayType = llSelectPayType;
        this.llUserIcon = llUserIcon;
        this.rlAccountInfo = rlAccountInfo;
        this.tvBroadcast = tvBroadcast;
        this.tvCopyrightTitle = tvCopyrightTitle;
        this.tvFakePriceUnit = tvFakePriceUnit;
        this.tvLimitTimePrompt = tvLimitTimePrompt;
        this.tvMemberRight = tvMemberRight;
        this.tvMemberServerPrivacy = tvMemberServerPrivacy;
        this.tvMemberTitle = tvMemberTitle;
        this.tvPayFakePrice = tvPayFakePrice;
        this.tvPayPrice = tvPayPrice;
        this.tvPurchaseCommit = tvPurchaseCommit;
        this.tvSelectPayType = tvSelectPayType;
        this.tvUserInfo = tvUserInfo;
        this.tvUserMobile = tvUserMobile;
        this.tvUserVipDeadline = tvUserVipDeadline;
        this.tvUserVipInfo = tvUserVipInfo;
    }

    /**
     * Returns the field directly. It is therefore null until a model has been set, and null again
     * after setVm(null) if the concrete binding stores that null.
     */
    @Nullable
    public welderex.hub.PurchaseViewModel getVm() {
        return mVm;
    }

    /**
     * Storing the model and refreshing the views are left to the concrete binding. The annotation
     * allows a null argument.
     */
    public abstract void setVm(@Nullable welderex.hub.PurchaseViewModel vm);

    /**
     * Uses the default component from DataBindingUtil. With attachToRoot true, the new layout is
     * added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static FragmentLayoutVipMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the layout's root layout_ attributes have nothing to resolve
     * against. The caller must supply layout parameters when it adds the view.
     */
    @NonNull
    public static FragmentLayoutVipMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a view inflated from fragment_layout_vip_member, because the layout
     * id is passed on so the base class can create the matching binding.
     */
    public static FragmentLayoutVipMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component may be null. It goes to inflateInternal together with this layout's resource id,
     * and that id selects the binding class.
     */
    @Deprecated
    @NonNull
    public static FragmentLayoutVipMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLayoutVipMemberBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_layout_vip_member, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLayoutVipMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLayoutVipMemberBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_layout_vip_member, null, false, component);
    }

    @Deprecated
    public static FragmentLayoutVipMemberBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLayoutVipMemberBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_layout_vip_member);
    }
}
