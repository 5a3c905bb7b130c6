/*
 * Serves as one click listener for several screens, where the int type given at construction picks
 * the action and target holds the object that action works on. onClick switches on type, casts
 * target to the class that branch expects, and then acts on it. The actions are: opening a login
 * or add-category dialog, launching settings screens, finishing a login screen, forwarding the
 * current favorite category, leaving OCR history edit mode, toggling the camera flash, or
 * refreshing a QR pay code. Type and target must be paired to match, because each branch casts
 * target and a mismatch throws ClassCastException on click.
 */
package welderex.hub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.app.BaseApplication;
import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.module.collection.ui.CollectionContentFragment;
import cn.telleto.android.digitize.module.set.ui.NetworkSettingActivity;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.account.ui.WelderexOtherLoginActivity;
import com.welderex.collection.pojo.FavoriteCategory;
import com.welderex.collection.ui.collection.ui.CollectionWordMainFragment;
import com.welderex.framework.api.WelderexAppAccountApi;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.lib.ocr.OcrHistoryActivity;
import com.welderex.lib.ocr.PhotoTranslationActivity;
import com.welderex.lib.ocr.bean.OcrTranslationInfo;
import com.welderex.log.api.WelderexLogApi;
import com.welderex.pay.ui.DialogQrPay;

import java.util.List;

public final class ClickActions implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 6 have their own cases and every other value goes to the
     * QR pay branch.
     */
    public final int type;
    /**
     * Object the chosen branch casts and acts on; its class must match type, for example a Context
     * for type 2.
     */
    public final Object target;

    public ClickActions(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CollectionContentFragment fragment = (CollectionContentFragment) this.target;
                NullChecks.checkParameter(fragment, "");
                // Users who are neither logged in nor on the free educational-device build are
                // sent to login; otherwise the add-category input dialog opens with an
                // AddCategoryCallback bound to this fragment.
                if (!WelderexAppAccountApi.Companion.isLogin()
                        && !WelderexAppEnvApi.Companion.isEducationalDevicesFreeApp()) {
                    BaseApplication.Companion.getInstance();
                    BaseApplication.toLogin(fragment.getActivity(), null, null, null);
                } else {
                    Context context = fragment.getContext();
                    Integer titleRes = R.string.category_add_cateName_isNull;
                    CollectionContentFragment.AddCategoryCallback callback =
                            new CollectionContentFragment.AddCategoryCallback(fragment);
                    DialogUtils.Companion.showInputDialog(context, null, titleRes, callback);
                }
                return;
            }
            case 1: {
                BaseActivity activity = (NetworkSettingActivity) this.target;
                NullChecks.checkParameter(activity, "");
                // Opens the system settings screen through its action string rather than through a
                // specific activity class.
                activity.startActivity(new Intent("android.settings.SETTINGS"));
                return;
            }
            case 2: {
                Context context = (Context) this.target;
                // Needs only a Context, so any activity or application context can be the target
                // for type 2.
                context.startActivity(new Intent(context, NetworkSettingActivity.class));
                return;
            }
            case 3: {
                Activity activity = (WelderexOtherLoginActivity) this.target;
                NullChecks.checkParameter(activity, "");
                activity.finish();
                return;
            }
            case 4: {
                CollectionWordMainFragment fragment = (CollectionWordMainFragment) this.target;
                NullChecks.checkParameter(fragment, "");
                // Nothing is forwarded when no category is selected in the view model or when no
                // shared listener is registered in CategoryListenerHolder.
                FavoriteCategory category = fragment.getViewModel().currentCategory;
                if (category != null) {
                    CategoryListener listener = CategoryListenerHolder.listener;
                    if (listener != null) {
                        listener.onCategoryClick(category);
                    }
                }
                return;
            }
            case 5: {
                OcrHistoryActivity activity = (OcrHistoryActivity) this.target;
                NullChecks.checkParameter(activity, "");
                // Clears the checked flag on every adapter item before leaving edit mode, so no
                // selection survives into the next edit session; a null item list skips the
                // clearing but still leaves edit mode.
                List items = activity.getAdapter().items;
                if (items != null) {
                    for (OcrTranslationInfo info : (List<OcrTranslationInfo>) items) {
                        info.setChecked(false);
                    }
                }
                // postValue hands the change to the main thread, so observers of editMode see
                // false after this click returns.
                activity.getViewModel().editMode.postValue(Boolean.FALSE);
                return;
            }
            case 6: {
                PhotoTranslationActivity activity = (PhotoTranslationActivity) this.target;
                NullChecks.checkParameter(activity, "");
                // flashOn records the flash state last applied to the preview; this branch
                // switches from torch back to off.
                if (activity.flashOn) {
                    activity.getBinding().flashButton.setImageResource(R.drawable.ic_flash_off);
                    try {
                        CaptureRequest.Builder builder = activity.previewRequestBuilder;
                        if (builder != null) {
                            // FLASH_MODE 0 is the camera2 off value; the builder is edited first
                            // and then rebuilt, so the repeating preview request carries the new
                            // mode.
                            builder.set(CaptureRequest.FLASH_MODE, 0);
                        }
                        CaptureRequest.Builder builder1 = activity.previewRequestBuilder;
                        if (builder1 != null) {
                            CaptureRequest request = builder1.build();
                            if (request != null) {
                                CameraCaptureSession session = activity.captureSession;
                                if (session != null) {
                                    // Replacing the repeating request applies the flash change to
                                    // the live preview; with no session, the builder still keeps
                                    // the mode for the next request built from it.
                                    session.setRepeatingRequest(request, null, null);
                                }
                            }
                        }
                        // The flag flips only after the request steps ran without an exception; a
                        // failure is only logged, and flashOn keeps its old value.
                        activity.flashOn = false;
                    } catch (Exception e) {
                        WelderexLogApi.INSTANCE.error(activity.getLogTag(), e.getMessage());
                    }
                } else {
                    activity.getBinding().flashButton.setImageResource(R.drawable.ic_flash_on);
                    try {
                        CaptureRequest.Builder builder = activity.previewRequestBuilder;
                        if (builder != null) {
                            // FLASH_MODE 2 is the camera2 torch value, which keeps the flash lit
                            // during preview.
                            builder.set(CaptureRequest.FLASH_MODE, 2);
                        }
                        CaptureRequest.Builder builder1 = activity.previewRequestBuilder;
                        if (builder1 != null) {
                            CaptureRequest request = builder1.build();
                            if (request != null) {
                                CameraCaptureSession session = activity.captureSession;
                                if (session != null) {
                                    session.setRepeatingRequest(request, null, null);
                                }
                            }
                        }
                        activity.flashOn = true;
                    } catch (Exception e) {
                        WelderexLogApi.INSTANCE.error(activity.getLogTag(), e.getMessage());
                    }
                }
                return;
            }
            default: {
                // Any type outside 0 to 6 lands here, so the target must then be a DialogQrPay.
                DialogQrPay this$0 = (DialogQrPay) this.target;
                NullChecks.checkParameter(this$0, "");
                ViewBinding binding = this$0.binding;
                NullChecks.checkNotNull(binding);
                ((QrPayViewBinding) binding).overlayView.setVisibility(8);
                this$0.refreshQrCode();
                return;
            }
        }
    }
}
