/*
 * Watches scrolling of the PDF page list to enforce a free-page limit and to load more pages at
 * either end. Both callbacks map the last fully visible row to its page path, parse that path as a
 * page number and compare it with the activity's free page limit. Past the limit and without
 * authorization, a purchase dialog is shown, with a close callback that holds the dialog and the
 * activity. onScrolled also asks the activity to load data when the first or last row is fully
 * visible. All state lives in the activity; the listener only reads it and calls its methods.
 */
package cn.telleto.android.digitize.module.pdf;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.databinding.ActivityPdfViewerBinding;
import welderex.hub.DialogHelper;
import cn.telleto.android.digitize.widgets.dialog.DialogPurchase;

import com.welderex.log.api.WelderexLogApi;

import welderex.hub.NullChecks;
import welderex.hub.StringFormat;

import java.util.List;

public final class PdfViewerScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Owns the adapter, binding, limit and authorization state that every callback reads.
     */
    public final PdfViewerActivity activity;

    public PdfViewerScrollListener(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recycleView, int i) {
        NullChecks.checkParameterNotNull(recycleView, "recyclerView");
        super.onScrollStateChanged(recycleView, i);
        PdfViewerActivity pdfViewerActivity = this.activity;
        // State 0 is RecyclerView's idle state, so these checks run once after a scroll settles
        // rather than on every frame.
        if (i == 0) {
            RecyclerView.LayoutManager layoutManager = recycleView.getLayoutManager();
            // The list must use a LinearLayoutManager; any other layout manager fails the cast.
            NullChecks.checkNotNull(layoutManager);
            int findLastCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            // A -1 from either call skips the in-limit shortcut below and leaves only the dialog
            // check.
            if (findLastCompletelyVisibleItemPosition > -1 && pdfViewerActivity.getFreePageMax() > -1) {
                WelderexLogApi welderexLogApi = WelderexLogApi.INSTANCE;
                String tag = PdfViewerActivity.TAG;
                int i2 = pdfViewerActivity.getFreePageMax();
                List list = pdfViewerActivity.getAdapter().getPagePaths();
                welderexLogApi.debug(tag, StringFormat.buildWithInt("onScrollStateChanged() freeEndPage=", " page= ", list != null ? (String) list.get(findLastCompletelyVisibleItemPosition) : null, " newState=", i2).append(i).append(" findLastCompletely=").append(findLastCompletelyVisibleItemPosition).toString());
                List list2 = pdfViewerActivity.getAdapter().getPagePaths();
                if (list2 != null) {
                    String str = (String) list2.get(findLastCompletelyVisibleItemPosition);
                    if (str != null) {
                        // Grammar points are recorded for every settled page that has a path,
                        // before the limit test, so pages past the limit are recorded too.
                        pdfViewerActivity.checkAndRecordGrammarPoints();
                        // The path text must be an integer or parseInt throws. With a limit of 10,
                        // page 9 returns early, while page 10 or higher falls through to the
                        // dialog check.
                        if (Integer.parseInt(str) < pdfViewerActivity.getFreePageMax()) {
                            welderexLogApi.debug(PdfViewerActivity.TAG, StringFormat.joinWithInt(pdfViewerActivity.getFreePageMax(), "onScrollStateChanged() freeEndPage=", " freePage 之内 page= ", str));
                            return;
                        }
                    }
                }
            }
            // Only a single-pointer gesture by an unauthorized reader raises the dialog. This
            // branch does not read the limit, so it is also reached when the limit is -1.
            if (findLastCompletelyVisibleItemPosition > -1 && ((ActivityPdfViewerBinding) pdfViewerActivity.getBinding()).recycleView.getTouchPointerCount() == 1 && !pdfViewerActivity.isAuthorized()) {
                StringBuilder sb2 = new StringBuilder();
                WelderexLogApi welderexLogApi2 = WelderexLogApi.INSTANCE;
                sb2.append(PdfViewerActivity.TAG).append(" onScrollStateChanged() 弹窗 freeEndPage=").append(pdfViewerActivity.getFreePageMax()).append(" ");
                welderexLogApi2.uLog(sb2.toString());
                // No dialog is shown on a finishing activity.
                if (pdfViewerActivity.isFinishing()) {
                    return;
                }
                // showPurchaseDialog may return null, in which case no close callback is attached.
                DialogPurchase showPurchaseDialog = DialogHelper.DialogFactory.showPurchaseDialog(pdfViewerActivity, 5215, pdfViewerActivity.getLimitHit());
                if (showPurchaseDialog != null) {
                    showPurchaseDialog.setOnCloseCallback(new PurchaseDismissCallback(showPurchaseDialog, pdfViewerActivity));
                    return;
                }
                return;
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        DialogPurchase showPurchaseDialog;
        NullChecks.checkParameterNotNull(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, i, i2);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        NullChecks.checkNotNull(layoutManager);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int findLastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        PdfViewerActivity pdfViewerActivity = this.activity;
        // Unlike the idle path, authorization is tested here together with the page number. An
        // authorized reader or a page below the limit only logs; anything else raises the purchase
        // dialog and skips the paging checks below.
        if (pdfViewerActivity.getFreePageMax() > -1 && findLastCompletelyVisibleItemPosition > -1) {
            WelderexLogApi welderexLogApi = WelderexLogApi.INSTANCE;
            String tag = PdfViewerActivity.TAG;
            int i3 = pdfViewerActivity.getFreePageMax();
            List list = pdfViewerActivity.getAdapter().getPagePaths();
            welderexLogApi.debug(tag, StringFormat.joinWithInt(i3, "onScrolled() freeEndPage=", " page= ", list != null ? (String) list.get(findLastCompletelyVisibleItemPosition) : null));
            List list2 = pdfViewerActivity.getAdapter().getPagePaths();
            if (list2 != null) {
                String str = (String) list2.get(findLastCompletelyVisibleItemPosition);
                if (str != null) {
                    if (pdfViewerActivity.isAuthorized() || Integer.parseInt(str) < pdfViewerActivity.getFreePageMax()) {
                        WelderexLogApi welderexLogApi2 = WelderexLogApi.INSTANCE;
                        welderexLogApi2.debug(PdfViewerActivity.TAG, StringFormat.buildWithInt("onScrolled() freeEndPage=", " freePage 之内 page= ", str, " or hasAuth=", pdfViewerActivity.getFreePageMax()).append(pdfViewerActivity.isAuthorized()).toString());
                    } else {
                        StringBuilder sb2 = new StringBuilder();
                        WelderexLogApi welderexLogApi3 = WelderexLogApi.INSTANCE;
                        sb2.append(PdfViewerActivity.TAG).append(" onScrolled() 弹窗 freeEndPage=").append(pdfViewerActivity.getFreePageMax()).append(" ");
                        welderexLogApi3.uLog(sb2.toString());
                        if (pdfViewerActivity.isFinishing() || (showPurchaseDialog = DialogHelper.DialogFactory.showPurchaseDialog(pdfViewerActivity, 5215, pdfViewerActivity.getLimitHit())) == null) {
                            return;
                        }
                        showPurchaseDialog.setOnCloseCallback(new PurchaseDismissCallback(showPurchaseDialog, pdfViewerActivity));
                        return;
                    }
                }
            }
        }
        if (findFirstCompletelyVisibleItemPosition > -1 || findLastCompletelyVisibleItemPosition > -1) {
            WelderexLogApi.INSTANCE.debug(PdfViewerActivity.TAG, StringFormat.joinTwoInts(findFirstCompletelyVisibleItemPosition, findLastCompletelyVisibleItemPosition, "onScrolled findFirstCompletely=", " findLastCompletely="));
        }
        // Reaching the top row calls loadData with true as its first argument, and the bottom row
        // with false. A list of exactly one item skips both, so a lone row, which is both first
        // and last, triggers neither.
        if (findFirstCompletelyVisibleItemPosition == 0 && pdfViewerActivity.getAdapter().getItemCount() != 1) {
            pdfViewerActivity.loadData(true, false, false);
        }
        if (findLastCompletelyVisibleItemPosition == pdfViewerActivity.getAdapter().getItemCount() - 1 && pdfViewerActivity.getAdapter().getItemCount() != 1) {
            pdfViewerActivity.loadData(false, false, false);
        }
    }
}
