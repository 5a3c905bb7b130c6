// View binding for layout_lesson_unit_pay (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Binds layout_lesson_unit_pay: a ConstraintLayout root, fourteen TextViews and three LinearLayout
 * price containers. Eight more fields give a second name to one of those seventeen views and hold
 * the same object.
 */
public final class LayoutLessonUnitPayBinding implements ViewBinding {
    /**
     * The inflated root. bind needs it to be a ConstraintLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * The same object as tvLoginTips, so text or visibility set through either name is the same
     * change.
     */
    @NonNull
    public final android.widget.TextView tvGoLogin;

    @NonNull
    public final android.widget.TextView tvVipBuy;

    @NonNull
    public final android.widget.TextView tvBuyNow;

    @NonNull
    public final android.widget.TextView tvFreeTrialStudy;

    /**
     * tvPrice, tvPricePrefix and tvOldPrice are three separate TextViews. None of them has a
     * second name.
     */
    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.widget.TextView tvPricePrefix;

    @NonNull
    public final android.widget.TextView tvOldPrice;

    @NonNull
    public final android.widget.TextView tvVipPrice;

    @NonNull
    public final android.widget.TextView tvVipPriceLabel;

    /**
     * tvVipPriceDesc and tvVipPriceValue have no second name, unlike tvVipPriceLabel.
     */
    @NonNull
    public final android.widget.TextView tvVipPriceDesc;

    @NonNull
    public final android.widget.TextView tvVipPriceValue;

    @NonNull
    public final android.widget.TextView tvPurchaseDetails;

    @NonNull
    public final android.widget.TextView tvVipPurchaseDetails;

    /**
     * The only price container without a second name, unlike layoutNormalPrice and layoutVipPrice.
     */
    @NonNull
    public final android.widget.LinearLayout layoutModulePrice;

    /**
     * Also reachable as clPrice.
     */
    @NonNull
    public final android.widget.LinearLayout layoutNormalPrice;

    /**
     * Also reachable as clVipPrice.
     */
    @NonNull
    public final android.widget.LinearLayout layoutVipPrice;

    /** The same view as {@link #tvGoLogin}, under the name other callers use. */
    @NonNull
    public final android.widget.TextView tvLoginTips;

    /** The same view as {@link #tvVipBuy}, under the name other callers use. */
    @NonNull
    public final android.widget.TextView btnOpenVip;

    /** The same view as {@link #tvBuyNow}, under the name other callers use. */
    @NonNull
    public final android.widget.TextView btnBuy;

    /** The same view as {@link #tvFreeTrialStudy}, under the name other callers use. */
    @NonNull
    public final android.widget.TextView btnFreeTrial;

    /** The same view as {@link #tvVipPurchaseDetails}, under the name other callers use. */
    @NonNull
    public final android.widget.TextView tvPurchaseDetailsVip;

    /** The same view as {@link #tvVipPriceLabel}, under the name other callers use. */
    @NonNull
    public final android.widget.TextView tvVipPriceTips;

    /** The same view as {@link #layoutNormalPrice}, under the name other callers use. */
    @NonNull
    public final android.widget.LinearLayout clPrice;

    /** The same view as {@link #layoutVipPrice}, under the name other callers use. */
    @NonNull
    public final android.widget.LinearLayout clVipPrice;

    /**
     * Private, so instances come only from bind, with every argument already null-checked. It
     * takes seventeen views and fills twenty-five view fields: eight are copies of references
     * already assigned.
     */
    private LayoutLessonUnitPayBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView tvGoLogin, @NonNull android.widget.TextView tvVipBuy, @NonNull android.widget.TextView tvBuyNow, @NonNull android.widget.TextView tvFreeTrialStudy, @NonNull android.widget.TextView tvPrice, @NonNull android.widget.TextView tvPricePrefix, @NonNull android.widget.TextView tvOldPrice, @NonNull android.widget.TextView tvVipPrice, @NonNull android.widget.TextView tvVipPriceLabel, @NonNull android.widget.TextView tvVipPriceDesc, @NonNull android.widget.TextView tvVipPriceValue, @NonNull android.widget.TextView tvPurchaseDetails, @NonNull android.widget.TextView tvVipPurchaseDetails, @NonNull android.widget.LinearLayout layoutModulePrice, @NonNull android.widget.LinearLayout layoutNormalPrice, @NonNull android.widget.LinearLayout layoutVipPrice) {
        this.rootView = rootView;
        this.tvGoLogin = tvGoLogin;
        this.tvVipBuy = tvVipBuy;
        this.tvBuyNow = tvBuyNow;
        this.tvFreeTrialStudy = tvFreeTrialStudy;
        this.tvPrice = tvPrice;
        this.tvPricePrefix = tvPricePrefix;
        this.tvOldPrice = tvOldPrice;
        this.tvVipPrice = tvVipPrice;
        this.tvVipPriceLabel = tvVipPriceLabel;
        this.tvVipPriceDesc = tvVipPriceDesc;
        this.tvVipPriceValue = tvVipPriceValue;
        this.tvPurchaseDetails = tvPurchaseDetails;
        this.tvVipPurchaseDetails = tvVipPurchaseDetails;
        this.layoutModulePrice = layoutModulePrice;
        this.layoutNormalPrice = layoutNormalPrice;
        this.layoutVipPrice = layoutVipPrice;
        // From here each field reuses a view from above. For example,
        // clPrice.setVisibility(View.GONE) also hides layoutNormalPrice, because both hold one
        // LinearLayout.
        this.tvLoginTips = tvGoLogin;
        this.btnOpenVip = tvVipBuy;
        this.btnBuy = tvBuyNow;
        this.btnFreeTrial = tvFreeTrialStudy;
        this.tvPurchaseDetailsVip = tvVipPurchaseDetails;
        this.tvVipPriceTips = tvVipPriceLabel;
        this.clPrice = layoutNormalPrice;
        this.clVipPrice = layoutVipPrice;
    }

    /**
     * Narrows the return type to ConstraintLayout, so no cast is needed for constraint-specific
     * calls.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflate with no parent. The caller must place the root in a container.
     */
    @NonNull
    public static LayoutLessonUnitPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static LayoutLessonUnitPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the pay layout's own root. Attaching, when asked, happens
        // by hand below.
        View root = inflater.inflate(R.layout.layout_lesson_unit_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up all seventeen children in the order of the fields and throws NullPointerException
     * naming the first missing ID. Checking ends there.
     */
    @NonNull
    public static LayoutLessonUnitPayBinding bind(@NonNull View view) {
        // Throws ClassCastException when the root is not a ConstraintLayout.
        androidx.constraintlayout.widget.ConstraintLayout rootView = (androidx.constraintlayout.widget.ConstraintLayout) view;
        android.widget.TextView tvGoLogin = rootView.findViewById(R.id.tv_go_login);
        if (tvGoLogin == null) throw new NullPointerException("Missing required view with ID: tv_go_login");
        android.widget.TextView tvVipBuy = rootView.findViewById(R.id.tv_vip_buy);
        if (tvVipBuy == null) throw new NullPointerException("Missing required view with ID: tv_vip_buy");
        android.widget.TextView tvBuyNow = rootView.findViewById(R.id.tv_buy_now);
        if (tvBuyNow == null) throw new NullPointerException("Missing required view with ID: tv_buy_now");
        android.widget.TextView tvFreeTrialStudy = rootView.findViewById(R.id.tv_free_trial_study);
        if (tvFreeTrialStudy == null) throw new NullPointerException("Missing required view with ID: tv_free_trial_study");
        android.widget.TextView tvPrice = rootView.findViewById(R.id.tv_price);
        if (tvPrice == null) throw new NullPointerException("Missing required view with ID: tv_price");
        android.widget.TextView tvPricePrefix = rootView.findViewById(R.id.tv_price_prefix);
        if (tvPricePrefix == null) throw new NullPointerException("Missing required view with ID: tv_price_prefix");
        android.widget.TextView tvOldPrice = rootView.findViewById(R.id.tv_old_price);
        if (tvOldPrice == null) throw new NullPointerException("Missing required view with ID: tv_old_price");
        android.widget.TextView tvVipPrice = rootView.findViewById(R.id.tv_vip_price);
        if (tvVipPrice == null) throw new NullPointerException("Missing required view with ID: tv_vip_price");
        android.widget.TextView tvVipPriceLabel = rootView.findViewById(R.id.tv_vip_price_label);
        if (tvVipPriceLabel == null) throw new NullPointerException("Missing required view with ID: tv_vip_price_label");
        android.widget.TextView tvVipPriceDesc = rootView.findViewById(R.id.tv_vip_price_desc);
        if (tvVipPriceDesc == null) throw new NullPointerException("Missing required view with ID: tv_vip_price_desc");
        android.widget.TextView tvVipPriceValue = rootView.findViewById(R.id.tv_vip_price_value);
        if (tvVipPriceValue == null) throw new NullPointerException("Missing required view with ID: tv_vip_price_value");
        android.widget.TextView tvPurchaseDetails = rootView.findViewById(R.id.tv_purchase_details);
        if (tvPurchaseDetails == null) throw new NullPointerException("Missing required view with ID: tv_purchase_details");
        android.widget.TextView tvVipPurchaseDetails = rootView.findViewById(R.id.tv_vip_purchase_details);
        if (tvVipPurchaseDetails == null) throw new NullPointerException("Missing required view with ID: tv_vip_purchase_details");
        // All three price containers are required. A layout lacking any one of them fails binding
        // here.
        android.widget.LinearLayout layoutModulePrice = rootView.findViewById(R.id.layout_module_price);
        if (layoutModulePrice == null) throw new NullPointerException("Missing required view with ID: layout_module_price");
        android.widget.LinearLayout layoutNormalPrice = rootView.findViewById(R.id.layout_normal_price);
        if (layoutNormalPrice == null) throw new NullPointerException("Missing required view with ID: layout_normal_price");
        android.widget.LinearLayout layoutVipPrice = rootView.findViewById(R.id.layout_vip_price);
        if (layoutVipPrice == null) throw new NullPointerException("Missing required view with ID: layout_vip_price");
        // Order must match the constructor. Thirteen of the arguments after the root are
        // TextViews, so a swap would compile but bind the wrong view.
        return new LayoutLessonUnitPayBinding(rootView, tvGoLogin, tvVipBuy, tvBuyNow, tvFreeTrialStudy, tvPrice, tvPricePrefix, tvOldPrice, tvVipPrice, tvVipPriceLabel, tvVipPriceDesc, tvVipPriceValue, tvPurchaseDetails, tvVipPurchaseDetails, layoutModulePrice, layoutNormalPrice, layoutVipPrice);
    }
}
