/*
 * Runs many screens' clicks through one listener. The constructor stores an integer code and a
 * target, and onClick casts the target to the type that code expects and runs one action. Most
 * actions close a screen, go back, or dismiss a dialog. Others forward list item clicks, open the
 * collection editor or network settings, or refresh an expired QR code. A mismatched code and
 * target pair fails with a ClassCastException only when the view is clicked, not when the listener
 * is built. Any code outside 0–28 takes the default branch.
 */
package welderex.hub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.base.binding.BaseViewBindingActivity;
import cn.telleto.android.digitize.databinding.ActivityMyCollectionBinding;
import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.module.camera.ui.BookScanGuideActivity;
import cn.telleto.android.digitize.module.camera.ui.BookScanGuideFragment;
import cn.telleto.android.digitize.module.collection.adapter.CollectionSentenceContentAdapter;
import cn.telleto.android.digitize.module.collection.ui.CollectionActivity;
import cn.telleto.android.digitize.module.collection.ui.CollectionEditActivity;
import cn.telleto.android.digitize.module.home.fragment.DailyWordsFragment;
import cn.telleto.android.digitize.module.home.vm.WordShowViewModel;
import cn.telleto.android.digitize.module.sceneimage.ui.AppendixWebActivity;
import cn.telleto.android.digitize.module.set.ui.AccordingMeaningFindPoetry;
import cn.telleto.android.digitize.module.set.ui.AppShareRouteActivity;
import cn.telleto.android.digitize.module.set.ui.NetworkSettingActivity;
import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.widgets.dialog.DialogAddCollection;
import cn.telleto.android.digitize.widgets.dialog.DialogBihuaWebCompatShow;
import cn.telleto.android.digitize.widgets.dialog.DialogBihuaWebShow;
import cn.telleto.android.digitize.widgets.dialog.DialogCollectionShowSetting;
import cn.telleto.android.digitize.widgets.dialog.DialogCommonSelectionList;
import cn.telleto.android.digitize.widgets.dialog.DialogDailyStudyEnglishWordSetting;
import cn.telleto.android.digitize.widgets.dialog.DialogDailyStudySentenceSetting;
import cn.telleto.android.digitize.widgets.dialog.DialogIndexBookSelect;
import cn.telleto.android.digitize.widgets.dialog.DialogResourceDownload;
import cn.telleto.android.digitize.widgets.dialog.DialogStudyWebSetting;
import cn.telleto.android.digitize.widgets.dialog.DialogUserSurveyWebShow;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.ciku.ui.AppStrokeShowActivity;
import com.welderex.collection.ui.collection.ui.CollectionReviewContentsActivity;
import com.welderex.framework.base.AppBaseActivity;
import com.welderex.framework.base.AppBaseFragment;
import com.welderex.framework.base.BaseBindingHolder;
import com.welderex.framework.base.BaseListAdapter;
import com.welderex.pay.ui.DialogQrPay;
import com.welderex.policy.ui.AppMemberServicePolicyView;
import com.welderex.policy.ui.ContactCustomerServiceDialog;

import kotlin.reflect.KProperty;

// Shared click listener; actionType selects what a click does with target.
public final class ClickRouter implements View.OnClickListener {

    /**
     * Chooses the branch in onClick, and must match the runtime type of target.
     */
    public final int actionType;
    public final Object target;

    /**
     * Fixes actionType at 13 and keeps the adapter as target, so it always matches the cast in
     * case 13.
     */
    public ClickRouter(CollectionSentenceContentAdapter adapter, DictWord word) {
        this.actionType = 13;
        this.target = adapter;
    }

    /**
     * Accepts any pairing without checking; the code is only interpreted when a click arrives.
     */
    public ClickRouter(Object obj, int i) {
        this.actionType = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target to its own type, so adding a case means picking a code no
        // existing branch uses.
        switch (this.actionType) {
            case 0: {
                AppBaseActivity activity = (AccordingMeaningFindPoetry) this.target;
                int initMarker = AccordingMeaningFindPoetry.INIT_MARKER;
                activity.onBackClicked();
                return;
            }
            case 1: {
                // Forwards a list row's click to the adapter's item callback, along with the
                // clicked view, the row position and the row's item.
                BaseBindingHolder holder = (BaseBindingHolder) this.target;
                NullChecks.checkParameterNotNull(holder, "");
                int position = holder.getBindingAdapterPosition();
                // getBindingAdapterPosition gives -1 when the holder is no longer bound to an
                // adapter position, for example while its row is being removed; such clicks are
                // dropped.
                if (position != -1) {
                    BaseListAdapter adapter = holder.adapter;
                    // A missing adapter or callback makes the click a silent no-op. The item
                    // itself goes through NullChecks.checkNotNull before the callback receives it.
                    if (adapter != null) {
                        ItemClickCallback callback = adapter.itemClickCallback;
                        if (callback != null) {
                            Object item = holder.item;
                            NullChecks.checkNotNull(item);
                            callback.onItemClick(view, position, item);
                        }
                    }
                }
                return;
            }
            case 2:
                AppMemberServicePolicyView.a((AppMemberServicePolicyView) this.target, view);
                return;
            case 3: {
                AppBaseActivity activity = (AppShareRouteActivity) this.target;
                int initMarker = AppShareRouteActivity.INIT_MARKER;
                activity.onBackClicked();
                return;
            }
            case 4: {
                Activity activity = (AppStrokeShowActivity) this.target;
                KProperty[] properties = AppStrokeShowActivity.properties;
                NullChecks.checkParameterNotNull(activity, "");
                activity.finish();
                return;
            }
            case 5: {
                // Back navigation inside the web page history: while the WebView can go back, each
                // click steps back one page, and only when there is no history, or no WebView,
                // does the activity finish.
                AppendixWebActivity activity = (AppendixWebActivity) this.target;
                int initMarker = AppendixWebActivity.INIT_MARKER;
                WebView webView = activity.webView;
                if (webView != null && webView.canGoBack()) {
                    WebView currentWebView = activity.webView;
                    NullChecks.checkNotNull(currentWebView);
                    currentWebView.goBack();
                } else {
                    activity.finish();
                }
                return;
            }
            case 6: {
                BaseActivity activity = (BaseActivity) this.target;
                int initMarker = BaseActivity.INIT_MARKER;
                activity.finish();
                return;
            }
            case 7: {
                BaseActivity activity = (BaseViewBindingActivity) this.target;
                int initMarker = BaseViewBindingActivity.INIT_MARKER;
                activity.finish();
                return;
            }
            case 8: {
                // The stored callback is optional; a holder without one ignores the click.
                ClickCallbackHolder callbackHolder = (ClickCallbackHolder) this.target;
                NullChecks.checkParameterNotNull(callbackHolder, "");
                NoArgCallback onClick = callbackHolder.onClick;
                if (onClick != null) {
                    onClick.invoke();
                }
                return;
            }
            case 9: {
                AppBaseActivity activity = (BookScanGuideActivity) this.target;
                int initMarker = BookScanGuideActivity.INIT_MARKER;
                activity.onBackClicked();
                return;
            }
            case 10: {
                AppBaseFragment fragment = (BookScanGuideFragment) this.target;
                NullChecks.checkParameterNotNull(fragment, "");
                fragment.onBackClicked();
                return;
            }
            case 11: {
                CollectionActivity activity = (CollectionActivity) this.target;
                int initMarker = CollectionActivity.INIT_MARKER;
                // Opens the collection editor with extra_item_type taken from the current pager
                // page. The mapping depends on how many pages the adapter has. With 2 pages: page
                // 0 gives 1, page 1 gives 5. With 3 pages: 1, 7, 5. With 4 pages: 1, 7, 5, 8. For
                // example, with three pages on page 2 the editor receives 5.
                Intent intent = new Intent(activity.context, CollectionEditActivity.class);
                CollectionPagerAdapter twoPageAdapter = activity.pagerAdapter;
                // Each page count is matched in turn. With a null adapter or any other count, no
                // extra is added, but the editor is still started.
                if (twoPageAdapter != null && twoPageAdapter.getCount() == 2) {
                    if (((ActivityMyCollectionBinding) activity.getBinding()).viewPager.getCurrentItem() == 0) {
                        intent.putExtra("extra_item_type", 1);
                    } else if (((ActivityMyCollectionBinding) activity.getBinding()).viewPager.getCurrentItem() == 1) {
                        intent.putExtra("extra_item_type", 5);
                    }
                } else {
                    CollectionPagerAdapter threePageAdapter = activity.pagerAdapter;
                    if (threePageAdapter != null && threePageAdapter.getCount() == 3) {
                        if (((ActivityMyCollectionBinding) activity.getBinding()).viewPager.getCurrentItem() == 0) {
                            intent.putExtra("extra_item_type", 1);
                        } else if (((ActivityMyCollectionBinding) activity.getBinding()).viewPager.getCurrentItem() == 1) {
                            intent.putExtra("extra_item_type", 7);
                        } else if (((ActivityMyCollectionBinding) activity.getBinding()).viewPager.getCurrentItem() == 2) {
                            intent.putExtra("extra_item_type", 5);
                        }
                    } else {
                        CollectionPagerAdapter fourPageAdapter = activity.pagerAdapter;
                        if (fourPageAdapter != null && fourPageAdapter.getCount() == 4) {
                            if (((ActivityMyCollectionBinding) activity.getBinding()).viewPager.getCurrentItem() == 0) {
                                intent.putExtra("extra_item_type", 1);
                            } else if (((ActivityMyCollectionBinding) activity.getBinding()).viewPager.getCurrentItem() == 1) {
                                intent.putExtra("extra_item_type", 7);
                            } else if (((ActivityMyCollectionBinding) activity.getBinding()).viewPager.getCurrentItem() == 2) {
                                intent.putExtra("extra_item_type", 5);
                            } else if (((ActivityMyCollectionBinding) activity.getBinding()).viewPager.getCurrentItem() == 3) {
                                intent.putExtra("extra_item_type", 8);
                            }
                        }
                    }
                }
                activity.startActivity(intent);
                return;
            }
            case 12: {
                Activity activity = (CollectionReviewContentsActivity) this.target;
                int initMarker = CollectionReviewContentsActivity.INIT_MARKER;
                NullChecks.checkParameterNotNull(activity, "");
                activity.finish();
                return;
            }
            case 13:
                NullChecks.checkParameterNotNull((CollectionSentenceContentAdapter) this.target, "");
                return;
            case 14: {
                DialogFragment fragment = (ContactCustomerServiceDialog) this.target;
                NullChecks.checkParameterNotNull(fragment, "");
                fragment.dismiss();
                return;
            }
            case 15: {
                // A click either fetches or opens a word. Without a current word, the fragment's
                // view model is asked to loadWord. Otherwise the current word is passed to the
                // fragment's onWordClick callback.
                DailyWordsFragment fragment = (DailyWordsFragment) this.target;
                KProperty[] properties = DailyWordsFragment.properties;
                NullChecks.checkParameterNotNull(fragment, "");
                DictWord word = fragment.currentWord;
                if (word == null) {
                    ((WordShowViewModel) fragment.getViewModel()).loadWord();
                } else {
                    fragment.onWordClick.invoke(word);
                }
                return;
            }
            case 16: {
                DialogFragment fragment = (DialogAddCollection) this.target;
                int initMarker = DialogAddCollection.INIT_MARKER;
                // Closes the fragment's underlying Dialog only when getDialog returns one, which
                // it does not before the dialog is created or when the fragment is not shown as a
                // dialog.
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 17: {
                DialogBihuaWebCompatShow show = (DialogBihuaWebCompatShow) this.target;
                NullChecks.checkParameterNotNull(show, "");
                show.onCloseClicked();
                return;
            }
            case 18:
                NullChecks.checkParameterNotNull((DialogBihuaWebShow) this.target, "");
                return;
            case 19: {
                DialogFragment fragment = (DialogCollectionShowSetting) this.target;
                CollectionShowSettingCompanion companion = DialogCollectionShowSetting.Companion;
                NullChecks.checkParameterNotNull(fragment, "");
                fragment.dismiss();
                return;
            }
            case 20: {
                DialogFragment fragment = (DialogCommonSelectionList) this.target;
                int initMarker = DialogCommonSelectionList.INIT_MARKER;
                // Same guarded close as case 16, for the selection list dialog.
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 21: {
                DialogDailyStudyEnglishWordSetting setting = (DialogDailyStudyEnglishWordSetting) this.target;
                NullChecks.checkParameterNotNull(setting, "");
                setting.dismiss();
                return;
            }
            case 22: {
                DialogDailyStudySentenceSetting setting = (DialogDailyStudySentenceSetting) this.target;
                NullChecks.checkParameterNotNull(setting, "");
                setting.dismiss();
                return;
            }
            case 23:
                // Here target is any Context rather than a specific screen, and it starts the
                // network settings activity from that context.
                Context context = (Context) this.target;
                context.startActivity(new Intent(context, NetworkSettingActivity.class));
                return;
            case 24: {
                DialogFragment fragment = (DialogIndexBookSelect) this.target;
                NullChecks.checkParameterNotNull(fragment, "");
                fragment.dismiss();
                return;
            }
            case 25:
                // Refresh for an expired QR code: the expired label is set to 8 (View.GONE) before
                // refreshQrCode runs, so the old notice is hidden while a new code is fetched. The
                // binding must be non-null and is cast to LayoutQrCodeBinding.
                DialogQrPay dialogQrPay = (DialogQrPay) this.target;
                NullChecks.checkParameterNotNull(dialogQrPay, "");
                ViewBinding binding = dialogQrPay.binding;
                NullChecks.checkNotNull(binding);
                ((LayoutQrCodeBinding) binding).tvQrCodeExpired.setVisibility(8);
                dialogQrPay.refreshQrCode();
                return;
            case 26:
                cn.telleto.android.digitize.widgets.dialog.DialogQrPay dialogQrPay2 =
                        (cn.telleto.android.digitize.widgets.dialog.DialogQrPay) this.target;
                // Same refresh for the second DialogQrPay type. It locates the label by ID in the
                // fragment's view, and requireView throws if the fragment currently has no view.
                View findViewById = dialogQrPay2.requireView().findViewById(R.id.tv_qr_code_expired);
                NullChecks.checkExpressionNotNull(findViewById, "findViewById(...)");
                TextView textView = (TextView) findViewById;
                textView.setVisibility(8);
                dialogQrPay2.refreshQrCode();
                return;
            case 27: {
                DialogResourceDownload download = (DialogResourceDownload) this.target;
                int initMarker = DialogResourceDownload.INIT_MARKER;
                // Dismisses the download dialog and then finishes its host activity. The activity
                // step is skipped when the fragment is no longer attached and getActivity returns
                // null.
                download.dismiss();
                Activity activity = download.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 28: {
                DialogFragment fragment = (DialogStudyWebSetting) this.target;
                StudyWebSettingCompanion companion = DialogStudyWebSetting.Companion;
                NullChecks.checkParameterNotNull(fragment, "");
                fragment.dismiss();
                return;
            }
            default: {
                // Every code not handled above lands here, so any unexpected code is treated as a
                // close of the user survey web dialog.
                DialogUserSurveyWebShow show = (DialogUserSurveyWebShow) this.target;
                NullChecks.checkParameterNotNull(show, "");
                show.onCloseClicked();
                return;
            }
        }
    }
}
