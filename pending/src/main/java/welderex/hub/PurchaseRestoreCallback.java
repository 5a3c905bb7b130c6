/*
 * Handles one page of an HMS owned-purchases query: each purchase JSON string in the result is
 * parsed into InAppPurchaseData and acted on according to priceType. With 0 it consumes matching
 * purchases, with 1 it batches and reports purchases of the same resolved dtype, and with 2 it
 * reports the first matching auto-renewing purchase. For 0 and 1, a non-empty continuation token
 * makes it call store.queryOwnedPurchases again with the same arguments, so pages are walked one
 * callback at a time and onComplete is handed on rather than fired. Errors on single items are
 * logged and skipped; any other Throwable is captured in a kotlin Result and logged under
 * store.logTag().
 */
package welderex.hub;

import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.log.api.WelderexLogApi;
import com.welderex.pay.dao.PayOrder;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;

import java.util.ArrayList;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * HMS の所有購入照会結果を処理する回調。
 */
public final class PurchaseRestoreCallback implements PurchaseCallback {
    public final String accountId;
    /**
     * Optional: null is allowed, and every completion path checks it before invoking it.
     */
    public final Callback onComplete;
    /**
     * Selects the branch in onSuccess. Values 0, 1 and 2 are handled; any other value only logs
     * the summary line and never calls onComplete.
     */
    public final int priceType;
    public final String productId;
    public final IapClient iapClient;
    /**
     * Supplies the log tag, the reporting calls and the next-page query. It is dereferenced
     * without a null check, even inside the catch blocks, so it must not be null.
     */
    public final PayOrder store;

    /**
     * Stores the arguments as given. iapClient may be null, in which case priceType 0 finds
     * matching purchases but does not consume them.
     */
    public PurchaseRestoreCallback(String productId, int priceType, PayOrder store, String accountId, IapClient iapClient, Callback onComplete) {
        this.productId = productId;
        this.priceType = priceType;
        this.store = store;
        this.accountId = accountId;
        this.iapClient = iapClient;
        this.onComplete = onComplete;
    }

    /**
     * Logs the exception message, or null when no exception is passed, and still invokes
     * onComplete, so a failed query ends the flow the same way an exhausted one does.
     */
    @Override
    public final void onFailure(Exception exception) {
        int priceType = this.priceType;
        WelderexLogApi api = WelderexLogApi.INSTANCE;
        api.eLog(("") + priceType + " continuationToken=null error message=" + (exception != null ? exception.getMessage() : null));
        Callback onComplete = this.onComplete;
        if (onComplete != null) {
            onComplete.invoke();
        }
    }

    /**
     * The cast happens outside the Result guard, so an argument that is not an
     * OwnedPurchasesResult or null throws straight to the caller instead of being logged.
     */
    @Override
    public final void onSuccess(Object obj) {
        InAppPurchaseData inAppPurchaseDataBean;
        Integer purchaseState;
        OwnedPurchasesResult result = (OwnedPurchasesResult) obj;
        WelderexLogApi api = WelderexLogApi.INSTANCE;
        StringBuilder builder = new StringBuilder((""));
        // The logged count is 0 when the result or its purchase list is null.
        builder.append(this.productId).append(" priceType=").append(this.priceType).append(" continuationToken=null ").append("\u5185\u8d2d\u8ba2\u5355\u6570=").append(result != null && result.getInAppPurchaseDataList() != null ? result.getInAppPurchaseDataList().size() : 0);
        api.nLog(builder.toString());
        PayOrder payOrder = this.store;
        UnitValue unit = UnitValue.INSTANCE;
        String accountId = this.accountId;
        int priceType = this.priceType;
        String productId = this.productId;
        IapClient iapClient = this.iapClient;
        Callback onComplete = this.onComplete;
        Object outcome;
        try {
            if (priceType != 0) {
                if (priceType != 1) {
                    if (priceType == 2) {
                        // priceType 2 scans only this page, in list order, and never follows the
                        // continuation token.
                        if (result != null && result.getInAppPurchaseDataList() != null) {
                            int size = result.getInAppPurchaseDataList().size();
                            for (int i = 0; i < size; i++) {
                                try {
                                    String str = result.getInAppPurchaseDataList().get(i);
                                    try {
                                        // A string that fails to parse leaves the bean null. A
                                        // null bean fails every later check, so the item is simply
                                        // skipped.
                                        inAppPurchaseDataBean = new InAppPurchaseData(str);
                                    } catch (Exception parseError) {
                                        WelderexLogApi.INSTANCE.exception(payOrder.logTag(), parseError);
                                        inAppPurchaseDataBean = null;
                                    }
                                    if (inAppPurchaseDataBean != null) {
                                        purchaseState = inAppPurchaseDataBean.getPurchaseState();
                                    } else {
                                        purchaseState = null;
                                    }
                                    Boolean isAutoRenewing = inAppPurchaseDataBean != null ? inAppPurchaseDataBean.isAutoRenewing() : null;
                                    WelderexLogApi.INSTANCE.nLog(("") + productId + " purchaseState=" + purchaseState + " autoRenewing=" + isAutoRenewing);
                                    // The product id must match exactly, the state must be 0, and
                                    // autoRenewing must be exactly TRUE; a null autoRenewing
                                    // counts as not renewing.
                                    if (NullChecks.areEqual(productId, inAppPurchaseDataBean != null ? inAppPurchaseDataBean.getProductId() : null) && purchaseState != null && purchaseState == 0 && NullChecks.areEqual(isAutoRenewing, Boolean.TRUE)) {
                                        // Reports only this single purchase and returns at once.
                                        // Later items are ignored, and onComplete is not invoked
                                        // on this path.
                                        payOrder.reportPurchases(accountId, true, priceType, true, StringHasher.toList(str), inAppPurchaseDataBean);
                                        return;
                                    }
                                } catch (Exception e) {
                                    WelderexLogApi.INSTANCE.exception(payOrder.logTag(), e);
                                }
                            }
                        }
                        // Reached when no item matched or the list was missing.
                        if (onComplete != null) {
                            onComplete.invoke();
                        } else {
                            unit = null;
                        }
                    }
                } else {
                    // Tracks whether the exact requested product was among the purchases collected
                    // on this page.
                    boolean found = false;
                    if (result != null && result.getInAppPurchaseDataList() != null) {
                        ArrayList purchaseDataList = new ArrayList();
                        // Purchases are grouped by the dtype resolved from the product id. Other
                        // products that share the dtype are collected and reported too.
                        String resolveDtypeByProductId = WelderexAppEnvApi.Companion.resolveDtypeByProductId(productId);
                        int size = result.getInAppPurchaseDataList().size();
                        for (int i = 0; i < size; i++) {
                            try {
                                String str2 = result.getInAppPurchaseDataList().get(i);
                                try {
                                    inAppPurchaseDataBean = new InAppPurchaseData(str2);
                                } catch (Exception parseError) {
                                    WelderexLogApi.INSTANCE.exception(payOrder.logTag(), parseError);
                                    inAppPurchaseDataBean = null;
                                }
                                if (NullChecks.areEqual(resolveDtypeByProductId, WelderexAppEnvApi.Companion.resolveDtypeByProductId(inAppPurchaseDataBean != null ? inAppPurchaseDataBean.getProductId() : null))) {
                                    Integer purchaseState2 = inAppPurchaseDataBean != null ? inAppPurchaseDataBean.getPurchaseState() : null;
                                    WelderexLogApi.INSTANCE.nLog(("") + productId + " purchaseState=" + purchaseState2);
                                    // The bean cannot be null here, because a null bean gives a
                                    // null state; that is why the getProductId call below needs no
                                    // null check.
                                    if (purchaseState2 != null && purchaseState2 == 0) {
                                        NullChecks.checkNotNullValue(str2, "inAppPurchaseData");
                                        purchaseDataList.add(str2);
                                        if (NullChecks.areEqual(productId, inAppPurchaseDataBean.getProductId())) {
                                            found = true;
                                        }
                                    }
                                } else {
                                    // Items of a different dtype are only logged as warnings.
                                    WelderexLogApi.INSTANCE.wLog(("") + productId + " inAppPurchaseProductId=" + (inAppPurchaseDataBean != null ? inAppPurchaseDataBean.getProductId() : null));
                                }
                            } catch (Exception e) {
                                WelderexLogApi.INSTANCE.exception(payOrder.logTag(), e);
                            }
                        }
                        // All collected strings from this page are reported in one call; a page
                        // with no matches reports nothing.
                        if (!purchaseDataList.isEmpty()) {
                            PayOrder.reportPurchasesWithDefaults(payOrder, accountId, true, priceType, true, purchaseDataList, 32);
                        }
                    }
                    String continuationToken = result != null ? result.getContinuationToken() : null;
                    if (continuationToken == null || continuationToken.length() == 0) {
                        // If the exact product was found on the last page, onComplete is
                        // deliberately left uncalled here.
                        if (!found) {
                            if (onComplete != null) {
                                onComplete.invoke();
                            } else {
                                unit = null;
                            }
                        }
                    } else {
                        // Queries the next page with the same arguments. The current onComplete is
                        // passed along instead of being invoked.
                        payOrder.queryOwnedPurchases(iapClient, priceType, productId, accountId, onComplete);
                    }
                }
            } else {
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    int size = result.getInAppPurchaseDataList().size();
                    for (int i = 0; i < size; i++) {
                        try {
                            String str3 = result.getInAppPurchaseDataList().get(i);
                            try {
                                inAppPurchaseDataBean = new InAppPurchaseData(str3);
                            } catch (Exception parseError) {
                                WelderexLogApi.INSTANCE.exception(payOrder.logTag(), parseError);
                                inAppPurchaseDataBean = null;
                            }
                            Integer purchaseState3 = inAppPurchaseDataBean != null ? inAppPurchaseDataBean.getPurchaseState() : null;
                            WelderexLogApi.INSTANCE.nLog(("") + productId + " purchaseState=" + purchaseState3);
                            // As with priceType 2, a non-null state means the bean parsed, so the
                            // following getPurchaseToken call is made on a non-null bean.
                            if (NullChecks.areEqual(productId, inAppPurchaseDataBean != null ? inAppPurchaseDataBean.getProductId() : null) && purchaseState3 != null && purchaseState3 == 0) {
                                String purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
                                NullChecks.checkNotNullValue(purchaseToken, "inAppPurchaseDataBean.purchaseToken");
                                // When iapClient is null, matching purchases are only logged and
                                // never consumed.
                                if (iapClient != null) {
                                    ConsumeOwnedPurchaseReq consumeOwnedPurchaseReq = new ConsumeOwnedPurchaseReq();
                                    consumeOwnedPurchaseReq.setPurchaseToken(purchaseToken);
                                    consumeOwnedPurchaseReq.setDeveloperChallenge("testConsume");
                                    // Consumption is asynchronous and nothing here waits for its
                                    // listeners, so the completion logic below can run before
                                    // consumption finishes.
                                    Task<Void> consumeOwnedPurchase = iapClient.consumeOwnedPurchase(consumeOwnedPurchaseReq);
                                    if (consumeOwnedPurchase != null) {
                                        Task<Void> addOnSuccessListener = consumeOwnedPurchase.addOnSuccessListener(new TaskListener(2));
                                        if (addOnSuccessListener != null) {
                                            addOnSuccessListener.addOnFailureListener(new TaskListener(3));
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            WelderexLogApi.INSTANCE.exception(payOrder.logTag(), e);
                        }
                    }
                }
                String continuationToken = result != null ? result.getContinuationToken() : null;
                // Page handling for priceType 0: with no further page, onComplete ends the flow;
                // otherwise the next query is issued.
                if (continuationToken == null || continuationToken.length() == 0) {
                    if (onComplete != null) {
                        onComplete.invoke();
                    } else {
                        unit = null;
                    }
                } else {
                    payOrder.queryOwnedPurchases(iapClient, priceType, productId, accountId, onComplete);
                }
            }
            // Wraps unit, which is null when there was no onComplete, as a success. Only the
            // failure side of the Result is inspected afterwards.
            outcome = Result.constructor_impl(unit);
        } catch (Throwable throwable) {
            outcome = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        Throwable failure = Result.exceptionOrNull_impl(outcome);
        if (failure != null) {
            WelderexLogApi.INSTANCE.exception(payOrder.logTag(), failure);
        }
    }
}
