/*
 * Packs many small deferred actions into one Runnable: the constructor stores a target object and
 * an integer tag, and run() switches on the tag, casts the target to the type that case expects
 * and acts on it. The actions range from hiding views and fading out video controls to shutting
 * down executors, showing toasts, binding the camera and scrolling a book list to the selected
 * book. Tag and target must agree: a target of the wrong type for its tag throws
 * ClassCastException when run() executes, and any tag outside 0 to 28 takes the default branch.
 */
package welderex.hub;

import android.graphics.Typeface;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.FullyDrawnReporter;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.material.ripple.RippleHostView;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.paging.LivePagedList;
import androidx.room.InvalidationTracker;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.databinding.FragmentSchoolBookSelectBinding;
import cn.telleto.android.digitize.databinding.FragmentScrollableContainerBinding;
import cn.telleto.android.digitize.module.base.BaseVmDbFragment;
import cn.telleto.android.digitize.module.camera.ui.CameraBindRunnable;
import cn.telleto.android.digitize.module.home.adapter.MemorizeColumnAdapter;
import cn.telleto.android.digitize.module.home.fragment.ScrollableContainerFragment;
import cn.telleto.android.digitize.module.lesson.ui.ReviewStudyActivity;
import cn.telleto.android.digitize.module.memorize.ui.SchoolBookSelectFragment;
import cn.telleto.android.digitize.module.pdf.PdfJsInterface;
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity;
import cn.telleto.android.digitize.pojo.StudyBookEntity;
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean;
import cn.telleto.android.digitize.widgets.GestureWebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.welderex.collection.databinding.FragmentQrcodeCollectionScanBinding;
import com.welderex.collection.ui.collection.ui.CameraBindTask;
import com.welderex.collection.ui.collection.ui.QrCodeXFragment;
import com.welderex.flutter.bridge.ui.WelderexFlutterBridgeActivity;
import com.welderex.framework.api.WelderexAppResApi;
import com.welderex.image.zoom.ui.WelderexZoomImageView;
import com.welderex.lib.lesson.databinding.FragmentLessonVideoPlayBinding;
import com.welderex.lib.lesson.repo.media.LessonAudioPlayFragment;
import com.welderex.lib.lesson.repo.media.LessonVideoPlayFragment;
import com.welderex.lib.ocr.PhotoEditorActivity;
import com.welderex.lib.ocr.photoeditor.DrawingView;
import com.welderex.log.api.WelderexLogApi;
import com.welderex.media.components.WelderexVideoPlayerFragment;
import com.welderex.vector.hdx.HdxSearchBridge;
import com.welderex.web.view.WelderexWebView;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

import io.flutter.plugin.platform.PlatformViewsController;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.Functions;

/**
 * Runs one of several deferred actions on {@code target}, chosen by {@code tag}.
 */
public final class CacheTrimmer implements Runnable {
    /**
     * Values 0 to 28 pick a specific case in run(); every other value, negatives included, takes
     * the default branch that re-lays out a ScrollableContainerFragment's nav tab group.
     */
    public final int tag;
    /**
     * Its runtime type must match what the chosen case casts to, for example an ExecutorService
     * for tag 8 and a String message for tag 24.
     */
    public final Object target;

    /**
     * Reads the fields each time and runs exactly one branch; nothing is recorded between calls,
     * so running the same instance twice repeats the action.
     */
    @Override
    public final void run() {
        Object target = this.target;
        switch (this.tag) {
            case 0: {
                Fragment.s((Fragment) target);
                return;
            }
            case 1: {
                FullyDrawnReporter.a((FullyDrawnReporter) target);
                return;
            }
            case 2: {
                Functions.l((Functions.FailableRunnable) target);
                return;
            }
            case 3: {
                GestureWebView webView = (GestureWebView) target;
                webView.setSingleTapConfirmed(false);
                return;
            }
            case 4: {
                WelderexFlutterBridgeActivity activity = (WelderexFlutterBridgeActivity) target;
                // Either the pending callback or its loadView may be null; each is checked, so a
                // missing holder or view just skips hiding the loading view.
                ActivityLayoutHolder layoutHolder = activity.pendingCallback;
                if (layoutHolder != null) {
                    FrameLayout loadView = layoutHolder.loadView;
                    if (loadView != null) {
                        ViewUtils2.setVisible(loadView, false);
                    }
                }
                return;
            }
            case 5: {
                WelderexVideoPlayerFragment fragment = (WelderexVideoPlayerFragment) target;
                ViewBinding binding = fragment.binding;
                // The binding is re-read and null-checked before each use; the controls first
                // start a fade-out animation and are then set to visibility 8 (GONE) right away.
                NullChecks.checkNotNull(binding);
                ((FragmentVideoPlayerBinding) binding).controlView
                        .startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), android.R.anim.fade_out));
                ViewBinding binding1 = fragment.binding;
                NullChecks.checkNotNull(binding1);
                ((FragmentVideoPlayerBinding) binding1).controlView.setVisibility(8);
                ViewBinding binding2 = fragment.binding;
                NullChecks.checkNotNull(binding2);
                // Visibility 0 is VISIBLE, so the tips view is hidden only when it is currently
                // shown.
                if (((FragmentVideoPlayerBinding) binding2).tipsLayout.tipsView.getVisibility() == 0) {
                    ViewBinding binding3 = fragment.binding;
                    NullChecks.checkNotNull(binding3);
                    ((FragmentVideoPlayerBinding) binding3).tipsLayout.tipsView.setVisibility(8);
                }
                return;
            }
            case 6: {
                HdxSearchManager manager = (HdxSearchManager) target;
                // lastIndexTime acts as a pending trim size, and a negative value means nothing is
                // pending. A value of 0 or more is logged, passed to trimMemory and then reset to
                // -1, so running again does nothing until a new value is stored.
                if (manager.lastIndexTime >= 0L) {
                    WelderexLogApi.INSTANCE.nLog("[HdxSearchManager] trimMemory (lazy): deferred execution, size="
                            + manager.lastIndexTime);
                    HdxSearchBridge.INSTANCE.trimMemory(manager.lastIndexTime);
                    manager.lastIndexTime = -1L;
                }
                return;
            }
            case 7: {
                ImageCapture.i((ImageCapture.OnImageCapturedCallback) target);
                return;
            }
            // shutdown() lets already submitted tasks finish but accepts no new ones.
            case 8: {
                ((ExecutorService) target).shutdown();
                return;
            }
            case 9: {
                InvalidationTracker.a((InvalidationTracker) target);
                return;
            }
            case 10: {
                LessonAudioPlayFragment fragment = (LessonAudioPlayFragment) target;
                // Stops playback through the fragment's media client; a null client makes this
                // throw NullPointerException.
                fragment.getMediaClient().stop();
                return;
            }
            case 11: {
                // Same fade-out and hide sequence as case 5, applied to the lesson video player's
                // binding.
                LessonVideoPlayFragment fragment = (LessonVideoPlayFragment) target;
                ViewBinding binding = fragment.binding;
                NullChecks.checkNotNull(binding);
                ((FragmentLessonVideoPlayBinding) binding).controlView
                        .startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), android.R.anim.fade_out));
                ViewBinding binding1 = fragment.binding;
                NullChecks.checkNotNull(binding1);
                ((FragmentLessonVideoPlayBinding) binding1).controlView.setVisibility(8);
                ViewBinding binding2 = fragment.binding;
                NullChecks.checkNotNull(binding2);
                if (((FragmentLessonVideoPlayBinding) binding2).tipsLayout.tipsView.getVisibility() == 0) {
                    ViewBinding binding3 = fragment.binding;
                    NullChecks.checkNotNull(binding3);
                    ((FragmentLessonVideoPlayBinding) binding3).tipsLayout.tipsView.setVisibility(8);
                }
                return;
            }
            case 12: {
                LivePagedList.a((LivePagedList) target);
                return;
            }
            case 13: {
                MaterialTimePicker.K((MaterialTimePicker) target);
                return;
            }
            case 14: {
                Toast toast = ((ToastHolder) target).toast;
                // The holder's toast may be null, in which case nothing is shown.
                if (toast != null) {
                    toast.show();
                }
                return;
            }
            case 15: {
                ((MaterialBackOrchestrator) target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            }
            case 16: {
                PdfJsInterface jsInterface = (PdfJsInterface) target;
                WelderexWebView welderexWebView = jsInterface.webView;
                // Asks the web view to call the page's onPaySuccess only while the interface still
                // holds a web view.
                if (welderexWebView != null) {
                    welderexWebView.callJsMethod("onPaySuccess");
                }
                return;
            }
            case 17: {
                PhotoEditorActivity activity = (PhotoEditorActivity) target;
                // Resets the drawing layer (cleared, visibility 0 = VISIBLE, drawing enabled) and
                // then posts false to the loading LiveData; postValue lets this step run off the
                // main thread.
                DrawingView drawingView = activity.getBinding().photoEditorView
                        .getDrawingView$welderex_lib_ocr_recognition_release();
                drawingView.clear();
                drawingView.setVisibility(0);
                drawingView.setDrawingEnabled(true);
                activity.getViewModel().getLoading().postValue(Boolean.FALSE);
                return;
            }
            case 18: {
                PlatformViewsController.c((PlatformViewsController) target);
                return;
            }
            // quitSafely lets messages that are already due be handled before the thread's looper
            // stops.
            case 19: {
                ((HandlerThread) target).quitSafely();
                return;
            }
            case 20: {
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) target);
                return;
            }
            case 21: {
                QrCodeXFragment fragment = (QrCodeXFragment) target;
                // A new single-thread executor for camera work is created and stored in the
                // fragment's cameraExecutor field on every run.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                fragment.cameraExecutor = executorService;
                // Lens facing 1 is CameraX's back camera.
                CameraSelector selector = new CameraSelector.Builder().requireLensFacing(1).build();
                CameraProviderFuture providerFuture = ProcessCameraProvider.getInstance(fragment.requireContext());
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ViewDataBinding binding = fragment.binding;
                NullChecks.checkNotNull(binding);
                ((FragmentQrcodeCollectionScanBinding) binding).viewFinder.getDisplay().getRealMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;
                // Long side over short side, so orientation doesn't matter; for example 1080x2340
                // gives about 2.17, which is 0.83 from 4:3 and 0.39 from 16:9, so 1 is chosen. An
                // exact tie picks 0 because the test uses <=.
                double ratio = (double) Math.max(width, height) / Math.min(width, height);
                // 0 selects 4:3, 1 selects 16:9, whichever is closer to the screen ratio
                int aspectRatio = Math.abs(ratio - 1.3333333333333333) <= Math.abs(ratio - 1.7777777777777777) ? 0 : 1;
                ViewDataBinding binding1 = fragment.binding;
                NullChecks.checkNotNull(binding1);
                int rotation = ((FragmentQrcodeCollectionScanBinding) binding1).viewFinder.getDisplay().getRotation();
                // Binding happens later: once the camera provider future completes, the task runs
                // on the main executor with the selector, aspect ratio and rotation captured here.
                providerFuture.addListener(new CameraBindTask(providerFuture, fragment, selector, aspectRatio, rotation),
                        ContextCompat.getMainExecutor(fragment.requireContext()));
                return;
            }
            case 22: {
                cn.telleto.android.digitize.module.camera.ui.QrCodeXFragment fragment = (cn.telleto.android.digitize.module.camera.ui.QrCodeXFragment) target;
                // Same camera setup as case 21 for the other QrCodeXFragment class, except that
                // the executor goes to its executor field, the display comes from getPreviewView()
                // and the listener is a CameraBindRunnable.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                fragment.executor = executorService;
                CameraSelector selector = new CameraSelector.Builder().requireLensFacing(1).build();
                CameraProviderFuture providerFuture = ProcessCameraProvider.getInstance(fragment.requireContext());
                DisplayMetrics displayMetrics = new DisplayMetrics();
                fragment.getPreviewView().getDisplay().getRealMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;
                double ratio = (double) Math.max(width, height) / Math.min(width, height);
                // 0 selects 4:3, 1 selects 16:9, whichever is closer to the screen ratio
                int aspectRatio = Math.abs(ratio - 1.3333333333333333) <= Math.abs(ratio - 1.7777777777777777) ? 0 : 1;
                int rotation = fragment.getPreviewView().getDisplay().getRotation();
                providerFuture.addListener(new CameraBindRunnable(providerFuture, fragment, selector, aspectRatio, rotation),
                        ContextCompat.getMainExecutor(fragment.requireContext()));
                return;
            }
            case 23: {
                RadialPickerLayout layout = (RadialPickerLayout) target;
                layout.l.setAmOrPmPressed(layout.v);
                layout.l.invalidate();
                return;
            }
            case 24: {
                String message = (String) target;
                // Duration 0 is Toast.LENGTH_SHORT. The custom typeface and the converted message
                // are applied only if the toast's view is a ViewGroup whose first child is a
                // TextView; otherwise, including when getView() returns null, the toast shows
                // without these changes.
                Toast toast = Toast.makeText(AppContext.getContext(), message, 0);
                Typeface typeface = WelderexAppResApi.Companion.getTypefaceByName("font/wys_lwddgjyycd.ttf");
                View view = toast.getView();
                ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
                View child = viewGroup != null ? viewGroup.getChildAt(0) : null;
                TextView textView = child instanceof TextView ? (TextView) child : null;
                if (textView != null) {
                    textView.setTypeface(typeface);
                }
                if (textView != null) {
                    textView.setText(HtmlEscaper.parseFromHexStrict(message));
                }
                toast.show();
                return;
            }
            case 25: {
                ReviewStudyActivity activity = (ReviewStudyActivity) target;
                // postValue hands the true value to observers on the main thread, so this works
                // from any thread.
                activity.getViewModel().jsDoDot.postValue(Boolean.TRUE);
                return;
            }
            case 26: {
                RippleHostView.a((RippleHostView) target);
                return;
            }
            case 27: {
                SceneImageShowActivity activity = (SceneImageShowActivity) target;
                WelderexZoomImageView imageView = activity.getZoomImageView();
                float scale = activity.zoomScale;
                imageView.attacher.setScale(scale, 0.0f, 0.0f, true);
                return;
            }
            case 28: {
                SchoolBookSelectFragment fragment = (SchoolBookSelectFragment) target;
                String bookId = fragment.getParentViewModel().bookId;
                // Does nothing when no book is selected (bookId null or empty). Otherwise it finds
                // the first entry that is a StudyCategoryChildBean whose book id equals bookId;
                // the index counts every entry, including entries of other types.
                if (bookId != null && bookId.length() != 0) {
                    BaseQuickAdapter adapter = fragment.getMultiBookAdapter();
                    List list;
                    int size;
                    if (adapter != null && (list = adapter.getData()) != null) {
                        size = list.size();
                    } else {
                        size = 0;
                    }
                    BaseQuickAdapter searchAdapter = fragment.getMultiBookAdapter();
                    // Stays -1 when the adapter, its data or a matching entry is missing.
                    int position = -1;
                    if (searchAdapter != null) {
                        List items = searchAdapter.getData();
                        if (items != null) {
                            int index = 0;
                            for (MultiItemEntity entity : (List<MultiItemEntity>) items) {
                                if (entity instanceof StudyCategoryChildBean) {
                                    StudyBookEntity bookEntity = ((StudyCategoryChildBean) entity).getBookInfo();
                                    if (NullChecks.areEqual(bookEntity != null ? bookEntity.getBookId() : null,
                                            fragment.getParentViewModel().bookId)) {
                                        position = index;
                                        break;
                                    }
                                }
                                index++;
                            }
                        }
                    }
                    // Scrolls and selects only for a found index below the item count taken above.
                    // For example, a match at index 3 in a 5-item list scrolls to 3 and passes
                    // bookId, or an empty string if it is now null, to handleBookSelection with
                    // that position.
                    if (position >= 0 && position < size) {
                        ((FragmentSchoolBookSelectBinding) fragment.getDataBinding()).rvSchoolBooksOthers
                                .smoothScrollToPosition(position);
                        MemorizeColumnAdapter memorizeColumnAdapter = fragment.getMultiBookAdapter();
                        String selectedBookId = fragment.getParentViewModel().bookId;
                        fragment.handleBookSelection(selectedBookId == null ? "" : selectedBookId, position,
                                memorizeColumnAdapter);
                    }
                }
                return;
            }
            default: {
                // Every tag not handled above lands here and asks the container's nav tab group to
                // lay out again.
                BaseVmDbFragment fragment = (ScrollableContainerFragment) target;
                ((FragmentScrollableContainerBinding) fragment.getDataBinding()).groupNavTab.requestLayout();
                return;
            }
        }
    }

    public CacheTrimmer(Object object, int n) {
        this.tag = n;
        this.target = object;
    }
}
