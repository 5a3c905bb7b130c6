/*
 * Handles the study VIP payment fragment's buy buttons, chosen by mode. Each click parses the
 * fragment's grant JSON into a HomeModuleInfo. If its intro info has a non-empty buy-confirm text,
 * the text appears in a confirm dialog and the purchase runs only on confirm; otherwise it runs at
 * once. Mode 0 starts a view-model payment for non-VIP users only. Other modes start that payment
 * for VIP users and call the fragment's directPurchase for the rest. A successful view-model
 * payment refreshes the fragment.
 */
package cn.telleto.android.digitize.module.auth.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.telleto.android.digitize.module.base.BaseViewModel;
import cn.telleto.android.digitize.pojo.HomeModuleInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.framework.base.AppBaseActivity;
import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import welderex.hub.DialogHelper;
import welderex.hub.GsonUtils;

public final class BuyButtonClickListener implements View.OnClickListener {
    /**
     * 0 selects the button that acts only for non-VIP users; every other value selects the button
     * that acts in both VIP states.
     */
    public final int mode;
    public final StudyVipPaymentFragment fragment;

    public BuyButtonClickListener(StudyVipPaymentFragment studyVipPaymentFragment, int i) {
        this.mode = i;
        this.fragment = studyVipPaymentFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        String confirmText = null;
        // Always null; passed as the activity when the host is not an AppBaseActivity.
        AppBaseActivity noActivity = null;
        // Replaced by the buy-confirm text before any dialog opens, since that same text was
        // already found non-empty.
        String dialogText = "";
        StudyVipPaymentFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // VIP users get no action at all from this button.
                if (!fragment.isVip) {
                    String grant = fragment.grant;
                    // Without a grant the click does nothing: no dialog and no payment.
                    if (grant != null) {
                        // Parsing uses the view model's Gson; a null result counts as having no
                        // confirm text, so payment starts without a dialog.
                        HomeModuleInfo info = GsonUtils.fromJson(grant, fragment.getViewModel().getGson());
                        HomeModuleInfo.HomeModuleIntroInfo introInfo;
                        String buyConfirmText;
                        if (info != null && (introInfo = info.getIntroInfo()) != null) {
                            buyConfirmText = introInfo.getBuyConfirmText();
                        } else {
                            buyConfirmText = null;
                        }
                        // Example: a confirm text of null or "" skips the dialog and pays at once,
                        // while "Buy now?" is shown first and pays only on confirm.
                        if (buyConfirmText != null && buyConfirmText.length() != 0) {
                            FragmentActivity activity = fragment.getActivity();
                            if (info != null) {
                                HomeModuleInfo.HomeModuleIntroInfo confirmInfo = info.getIntroInfo();
                                if (confirmInfo != null) {
                                    String text = confirmInfo.getBuyConfirmText();
                                    if (text != null) {
                                        dialogText = text;
                                    }
                                }
                            }
                            // Captures fragment and grant, so confirming starts the same payment
                            // the else branch starts directly.
                            Function2<DialogInterface, Integer, Unit> onConfirm = (d, which) -> {
                                startPay(fragment, grant);
                                return Unit.INSTANCE;
                            };
                            DialogHelper.DialogFactory.showConfirmDialog(activity, null, dialogText,
                                    fragment.getString(R.string.action_confirm), onConfirm);
                        } else {
                            BaseViewModel viewModel = fragment.getViewModel();
                            FragmentActivity activity = fragment.getActivity();
                            // A host that is not an AppBaseActivity, including a detached fragment
                            // whose getActivity returns null, is passed as null.
                            viewModel.startPay(activity instanceof AppBaseActivity ? (AppBaseActivity) activity : noActivity,
                                    grant, payResultCallback(fragment));
                        }
                    }
                }
                return;
            default:
                // VIP users follow the same view-model payment path as mode 0, repeated step for
                // step.
                if (fragment.isVip) {
                    String grant = fragment.grant;
                    if (grant != null) {
                        HomeModuleInfo info = GsonUtils.fromJson(grant, fragment.getViewModel().getGson());
                        HomeModuleInfo.HomeModuleIntroInfo introInfo;
                        String buyConfirmText;
                        if (info != null && (introInfo = info.getIntroInfo()) != null) {
                            buyConfirmText = introInfo.getBuyConfirmText();
                        } else {
                            buyConfirmText = null;
                        }
                        if (buyConfirmText != null && buyConfirmText.length() != 0) {
                            FragmentActivity activity = fragment.getActivity();
                            if (info != null) {
                                HomeModuleInfo.HomeModuleIntroInfo confirmInfo = info.getIntroInfo();
                                if (confirmInfo != null) {
                                    String text = confirmInfo.getBuyConfirmText();
                                    if (text != null) {
                                        dialogText = text;
                                    }
                                }
                            }
                            Function2<DialogInterface, Integer, Unit> onConfirm = (d, which) -> {
                                startPay(fragment, grant);
                                return Unit.INSTANCE;
                            };
                            DialogHelper.DialogFactory.showConfirmDialog(activity, null, dialogText,
                                    fragment.getString(R.string.action_confirm), onConfirm);
                        } else {
                            BaseViewModel viewModel = fragment.getViewModel();
                            FragmentActivity activity = fragment.getActivity();
                            viewModel.startPay(activity instanceof AppBaseActivity ? (AppBaseActivity) activity : noActivity,
                                    grant, payResultCallback(fragment));
                        }
                    }
                } else {
                    // Non-VIP path: the purchase goes through directPurchase with the parsed info
                    // instead of through the view model.
                    String grant = fragment.grant;
                    if (grant != null) {
                        HomeModuleInfo info = GsonUtils.fromJson(grant, fragment.getViewModel().getGson());
                        if (info != null) {
                            HomeModuleInfo.HomeModuleIntroInfo introInfo = info.getIntroInfo();
                            if (introInfo != null) {
                                confirmText = introInfo.getBuyConfirmText();
                            }
                        }
                        // confirmText can only be non-null when parsing produced info with intro
                        // info, so the dialog path always has info.
                        if (confirmText != null && confirmText.length() != 0) {
                            FragmentActivity activity = fragment.getActivity();
                            if (info != null) {
                                HomeModuleInfo.HomeModuleIntroInfo introInfo = info.getIntroInfo();
                                if (introInfo != null) {
                                    String buyConfirmText = introInfo.getBuyConfirmText();
                                    if (buyConfirmText != null) {
                                        dialogText = buyConfirmText;
                                    }
                                }
                            }
                            Function2<DialogInterface, Integer, Unit> onConfirm = (d, which) -> {
                                // The lambda captures info, which is non-null here because the
                                // confirm text came from it.
                                fragment.directPurchase(grant, info);
                                return Unit.INSTANCE;
                            };
                            DialogHelper.DialogFactory.showConfirmDialog(activity, null, dialogText,
                                    fragment.getString(R.string.action_confirm), onConfirm);
                        } else if (info != null) {
                            fragment.directPurchase(grant, info);
                        }
                    }
                }
                return;
        }
    }

    /** Starts the payment for grant from the confirm dialog, as the buttons do without one. */
    private static void startPay(StudyVipPaymentFragment fragment, String grant) {
        // Uses the same rule as the direct path: a host that is not an AppBaseActivity becomes
        // null.
        FragmentActivity activity = fragment.getActivity();
        fragment.getViewModel().startPay(activity instanceof AppBaseActivity ? (AppBaseActivity) activity : null,
                grant, payResultCallback(fragment));
    }

    /** A successful payment shows the purchase state again; a failed one changes nothing. */
    private static Function1<AppPurchaseResultInfo, Unit> payResultCallback(StudyVipPaymentFragment fragment) {
        // Each payment gets a fresh callback holding the fragment, so updateView runs on that
        // fragment when the result arrives.
        return result -> {
            if (result.getPayStatus()) {
                fragment.updateView();
            }
            return Unit.INSTANCE;
        };
    }
}
