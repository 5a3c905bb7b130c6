/*
 * One View.OnClickListener serves many screens: the constructor stores an owner object and an
 * integer kind, and each click runs the branch for that kind against the owner, cast to the type
 * that branch expects. Some branches make small changes, such as toggling a panel, flipping a
 * display mode, clearing a search box or closing a dialog or page. Others run longer flows:
 * starting a payment, asking for confirmation in a dialog, or cropping a picture into a new
 * bitmap. The payment and picture-clip branches check a flag on their owner (isPaying, isClipping)
 * so that a click made while work is under way is ignored.
 */
package welderex.hub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import cn.telleto.android.digitize.databinding.ActivityVideoMicrolessonBindingBinding;
import cn.telleto.android.digitize.module.auth.ui.PaymentConfirmCallback;
import cn.telleto.android.digitize.module.auth.ui.PaymentResultCallback;
import cn.telleto.android.digitize.module.auth.ui.StudyVipPaymentFragment;
import cn.telleto.android.digitize.module.base.BaseViewModel;
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment;
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity;
import cn.telleto.android.digitize.module.exam.popup.ExamTodayDoneDialog;
import cn.telleto.android.digitize.module.home.ui.VideiMicroSearchActivity;
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit;
import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity;
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskTwoResultDialog;
import cn.telleto.android.digitize.module.set.ui.AppShareRouteActivity;
import cn.telleto.android.digitize.pojo.HomeModuleInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.search.SearchView;
import com.welderex.framework.api.WelderexAppKeyboardApi;
import com.welderex.framework.base.AppBaseActivity;
import com.welderex.framework.ui.activity.AppImageShowActivity;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.PictureClipDialogBinding;
import com.welderex.lib.ocr.widget.clip.dialog.PictureClipDialog;
import com.welderex.lib.ocr.widget.clip.view.PictureClipView;

import kotlin.reflect.KProperty;

// Click listeners of several screens in one class; kind selects which one runs.
public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 11 each pick one screen's handler, and any other
     * value, including a negative one, falls through to the picture-clip handler.
     */
    public final int kind;
    /**
     * Screen object the branch acts on. Each branch casts it to its own type, so a kind paired
     * with the wrong owner fails with ClassCastException on the first click, not at construction.
     */
    public final Object owner;

    public ClickDispatcher3(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Dispatch happens on every click. The listener keeps no state of its own beyond kind and
        // owner.
        switch (kind) {
            case 0: {
                StudyVipPaymentFragment fragment = (StudyVipPaymentFragment) owner;
                int i = StudyVipPaymentFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // While a payment is marked in progress the click does nothing, so repeated taps
                // start nothing new. This branch only reads isPaying and never sets it.
                if (fragment.isPaying) return;
                
                String moduleId = fragment.moduleId;
                // Without a module id the whole branch is skipped and the click has no effect.
                if (moduleId != null) {
                    // Module info is read from local storage and decoded with the view model's
                    // Gson. It may be null, and then the confirm text stays null.
                    HomeModuleInfo moduleInfo = ModuleInfoRepository.ModuleInfoDb.loadLocalModuleInfo(moduleId, fragment.getViewModel().getGson());
                    
                    String buyConfirmText = null;
                    if (moduleInfo != null) {
                        HomeModuleInfo.HomeModuleIntroInfo introInfo = moduleInfo.getIntroInfo();
                        if (introInfo != null) {
                            buyConfirmText = introInfo.getBuyConfirmText();
                        }
                    }
                    
                    // Non-empty confirm text means the user must confirm before paying. Null or
                    // empty text goes straight to payment; for example, a module whose confirm
                    // text is "" skips the dialog.
                    if (buyConfirmText != null && buyConfirmText.length() != 0) {
                        // Show confirmation dialog first
                        DialogHelper.DialogFactory companion = DialogHelper.companion;
                        
                        FragmentActivity activity = fragment.getActivity();
                        // The text is read again with an empty fallback, so the dialog is never
                        // handed a null message.
                        String message = "";
                        if (moduleInfo != null) {
                            HomeModuleInfo.HomeModuleIntroInfo introInfo2 = moduleInfo.getIntroInfo();
                            if (introInfo2 != null) {
                                String buyConfirmTextFinal = introInfo2.getBuyConfirmText();
                                if (buyConfirmTextFinal != null) {
                                    message = buyConfirmTextFinal;
                                }
                            }
                        }
                        
                        companion.getClass();
                        // The confirm callback is given the fragment and the module id, the two
                        // values payment needs, so it can continue once the dialog is confirmed.
                        DialogHelper.DialogFactory.showBroadcast(activity, message, new PaymentConfirmCallback(fragment, moduleId));
                    } else {
                        // If no confirm text, start payment directly
                        BaseViewModel viewModel = fragment.getViewModel();
                        FragmentActivity fragmentActivity = fragment.getActivity();
                        // The host is passed only when it is an AppBaseActivity. A host of any
                        // other type, or no host at all, passes null to startPay.
                        AppBaseActivity activity = fragmentActivity instanceof AppBaseActivity ? (AppBaseActivity) fragmentActivity : null;
                        // The result callback keeps a reference to the fragment so that the
                        // outcome can be delivered back to it.
                        PaymentResultCallback paymentResultCallback = new PaymentResultCallback(fragment);
                        
                        viewModel.startPay(activity, moduleId, paymentResultCallback);
                    }
                }
                return;
            }
            case 1: {
                SearchEnglishTabFragment tabFragment = (SearchEnglishTabFragment) owner;
                SearchEnglishTabFragment.Companion companion2 = SearchEnglishTabFragment.Companion;
                Intrinsics.checkNotNullParameter(tabFragment, "this$0");
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. A visible panel is hidden, and
                // a panel in any other state, GONE or INVISIBLE, is made visible.
                if (tabFragment.findCachedViewById(R.id.ll_index_selection_content).getVisibility() == 0) {
                    tabFragment.findCachedViewById(R.id.ll_index_selection_content).setVisibility(8);
                    return;
                } else {
                    tabFragment.findCachedViewById(R.id.ll_index_selection_content).setVisibility(0);
                    return;
                }
            }
            case 2: {
                WordPagesActivity wordPagesActivity = (WordPagesActivity) owner;
                KProperty<Object>[] kPropertyArr = WordPagesActivity.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(wordPagesActivity, "this$0");
                Integer num = (Integer) wordPagesActivity.getPageViewModel().displayMode.getValue();
                // Mode 1 becomes 0, and anything else becomes 1. For example, null gives 1, 0
                // gives 1 and 1 gives 0, so the first click with no mode set switches to 1.
                wordPagesActivity.getPageViewModel().displayMode.postValue(Integer.valueOf(num != null && num.intValue() == 1 ? 0 : 1));
                return;
            }
            case 3: {
                ExamTodayDoneDialog examDialog = (ExamTodayDoneDialog) owner;
                int i2 = ExamTodayDoneDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(examDialog, "this$0");
                // The dialog is dismissed before the optional done callback runs. With no callback
                // set, the click only closes the dialog.
                examDialog.dismiss();
                Function0<Unit> function0 = examDialog.onDoneCallback;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            }
            case 4: {
                ActivityVideoMicrolessonBindingBinding activityVideoMicrolessonBindingBinding = (ActivityVideoMicrolessonBindingBinding) owner;
                int i3 = VideiMicroSearchActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activityVideoMicrolessonBindingBinding, "$this_apply");
                // The query is cleared first and the keyboard then shown on the same view, so the
                // user starts typing into an empty box.
                activityVideoMicrolessonBindingBinding.searchView.setText("");
                WelderexAppKeyboardApi.Companion.showKeyboard(activityVideoMicrolessonBindingBinding.searchView);
                return;
            }
            case 5: {
                StudyReviewFragmentSplit reviewFragment = (StudyReviewFragmentSplit) owner;
                StudyReviewFragmentSplit.StudyReviewFragmentCompanion studyReviewFragmentCompanion = StudyReviewFragmentSplit.Companion;
                Intrinsics.checkNotNullParameter(reviewFragment, "this$0");
                DialogHelper.DialogFactory companion3 = DialogHelper.companion;
                Context context = reviewFragment.getContext();
                // Title, message and button labels come from string resources and are passed in
                // the order title, message, confirm label, confirm listener, cancel label, cancel
                // listener.
                String string = reviewFragment.getString(R.string.title_prompt);
                String string2 = reviewFragment.getString(R.string.review_clear_hint);
                String string3 = reviewFragment.getString(R.string.dialog_sure);
                String string4 = reviewFragment.getString(R.string.title_cancel);
                // Only the confirm listener holds the fragment. The cancel listener is built
                // without any reference to it.
                StudyReviewConfirmListener studyReviewConfirmListener = new StudyReviewConfirmListener(reviewFragment);
                StudyReviewCancelListener studyReviewCancelListener = new StudyReviewCancelListener();
                companion3.getClass();
                DialogHelper.DialogFactory.showAlertDialog(context, string, string2, string3, studyReviewConfirmListener, string4, studyReviewCancelListener);
                return;
            }
            case 6: {
                ListenTrainingActivity listenActivity = (ListenTrainingActivity) owner;
                int i4 = ListenTrainingActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(listenActivity, "this$0");
                ((ListenTrainingViewModel) listenActivity.getMViewModel()).clickAction.postValue(1);
                return;
            }
            case 7: {
                ReadTrainTaskTwoResultDialog resultDialog = (ReadTrainTaskTwoResultDialog) owner;
                int i5 = ReadTrainTaskTwoResultDialog.CLASS_INIT;
                Intrinsics.checkNotNullParameter(resultDialog, "this$0");
                resultDialog.dismiss();
                return;
            }
            case 8: {
                AppShareRouteActivity shareRouteActivity = (AppShareRouteActivity) owner;
                int i6 = AppShareRouteActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(shareRouteActivity, "this$0");
                shareRouteActivity.closePage();
                return;
            }
            case 9: {
                // Here the owner is a SearchView. The click is forwarded, together with the
                // clicked view, to its static c.
                SearchView.c((SearchView) owner, v);
                return;
            }
            case 10: {
                PrivacyAgreementDialog privacyDialog = (PrivacyAgreementDialog) owner;
                Intrinsics.checkNotNullParameter(privacyDialog, "this$0");
                // A null view, a missing tag or a tag that is not a String all give null.
                Object tag = v != null ? v.getTag() : null;
                String str2 = tag instanceof String ? (String) tag : null;
                // clickedTag is written before the request check, so every click overwrites it,
                // possibly with null, even when nothing is opened.
                privacyDialog.clickedTag = str2;
                // openTag runs only when the tag is a String and onPrivacyRequest returns true.
                if (str2 != null && (Boolean) privacyDialog.getOnPrivacyRequest().invoke()) {
                    PrivacyAgreementDialog.openTag(privacyDialog, str2);
                    return;
                }
                return;
            }
            case 11: {
                AppImageShowActivity imageShowActivity = (AppImageShowActivity) owner;
                int i7 = AppImageShowActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(imageShowActivity, "this$0");
                imageShowActivity.finish();
                return;
            }
            default: {
                PictureClipDialog clipDialog = (PictureClipDialog) owner;
                int i8 = PictureClipDialog.CLASS_INIT;
                Intrinsics.checkNotNullParameter(clipDialog, "this$0");
                // Re-entry guard: a second tap while a clip is being built returns at once. The
                // flag is cleared only after the callback has run.
                if (clipDialog.isClipping) {
                    return;
                }
                clipDialog.isClipping = true;
                PictureClipDialogBinding pictureClipDialogBinding = clipDialog.binding;
                Intrinsics.checkNotNull(pictureClipDialogBinding);
                // Confirm is disabled and the progress view shown before any work starts, so the
                // button cannot be pressed again mid-clip.
                pictureClipDialogBinding.btnConfirm.setEnabled(false);
                PictureClipDialogBinding pictureClipDialogBinding2 = clipDialog.binding;
                Intrinsics.checkNotNull(pictureClipDialogBinding2);
                pictureClipDialogBinding2.progress.setVisibility(0);
                PictureClipDialogBinding pictureClipDialogBinding3 = clipDialog.binding;
                Intrinsics.checkNotNull(pictureClipDialogBinding3);
                ImageView imageView = pictureClipDialogBinding3.progress;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.progress");
                // The scan-line drawable is loaded into the progress view through an enqueued
                // image request. The same request is disposed further down, once the clip is done.
                int i9 = R.drawable.scan_ic_line;
                ImageLoader imageLoader = ImageLoaderHolder.imageLoader(imageView.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
                builder.data = i9;
                builder.target = new ImageViewTarget(imageView);
                builder.resolvedLifecycle = null;
                builder.resolvedSizeResolver = null;
                builder.resolvedScale = null;
                imageLoader.enqueue(builder.build());
                PictureClipDialogBinding pictureClipDialogBinding4 = clipDialog.binding;
                Intrinsics.checkNotNull(pictureClipDialogBinding4);
                PictureClipView pictureClipView = pictureClipDialogBinding4.clipView;
                pictureClipView.getClass();
                Paint paint = new Paint(1);
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setFilterBitmap(true);
                RectF rectF = pictureClipView.clipRect;
                // The output size is the clip rectangle, with fractions truncated: a 200.7 x 150.2
                // clip gives a 200 x 150 bitmap. A side shorter than 1 truncates to 0, which
                // Bitmap.createBitmap rejects with IllegalArgumentException.
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(width, heig\u2026 Bitmap.Config.ARGB_8888)");
                Canvas canvas = new Canvas(bitmapCreateBitmap);
                float f = -rectF.left;
                float f2 = -rectF.top;
                // Offsetting by (-left, -top) moves the clip's corner to the canvas origin. For
                // example, a clip at left 40, top 100, 200 wide and 150 tall becomes (0, 0, 200,
                // 150). The offset changes the view's own clipRect object.
                rectF.offset(f, f2);
                canvas.drawRect(rectF, paint);
                // With SRC_IN, the next draw keeps bitmap pixels only where the opaque rectangle
                // was drawn.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                RectF imageInitRect = pictureClipView.imageInitRect;
                // The image rectangle gets the same shift, so it stays aligned with the clip. An
                // image edge at left 10 under a clip at left 40 moves to -30.
                imageInitRect.offset(f, f2);
                Bitmap bitmap = pictureClipView.bitmap;
                // An unset bitmap throws here, before the UI is restored and before the callback
                // runs.
                if (bitmap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                    throw null;
                }
                canvas.drawBitmap(bitmap, null, imageInitRect, paint);
                PictureClipDialogBinding pictureClipDialogBinding5 = clipDialog.binding;
                Intrinsics.checkNotNull(pictureClipDialogBinding5);
                // Once the bitmap is drawn, confirm is re-enabled, progress hidden and its image
                // request disposed.
                pictureClipDialogBinding5.btnConfirm.setEnabled(true);
                PictureClipDialogBinding pictureClipDialogBinding6 = clipDialog.binding;
                Intrinsics.checkNotNull(pictureClipDialogBinding6);
                pictureClipDialogBinding6.progress.setVisibility(8);
                PictureClipDialogBinding pictureClipDialogBinding7 = clipDialog.binding;
                Intrinsics.checkNotNull(pictureClipDialogBinding7);
                ImageView imageView2 = pictureClipDialogBinding7.progress;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.progress");
                ViewRequests.requestManager(imageView2).dispose();
                BitmapCallback bitmapCallback = clipDialog.callback;
                if (bitmapCallback != null) {
                    // The bitmap is delivered before the flag is cleared and the dialog dismissed.
                    // With no callback set, the result is dropped.
                    bitmapCallback.onBitmapReady(bitmapCreateBitmap);
                }
                clipDialog.isClipping = false;
                clipDialog.dismiss();
                return;
            }
        }
    }
}
