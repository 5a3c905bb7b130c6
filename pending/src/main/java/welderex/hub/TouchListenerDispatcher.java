/*
 * One touch listener class serving three behaviors, chosen by kind; target and extra must have the
 * types that kind's branch casts them to, or a ClassCastException follows. Kind 0 copies each
 * event with raw screen coordinates and reports press state to a voice-input callback. Kind 1 lets
 * the user trace a region on an OCR canvas, then crops the bounding area of the trace from the
 * scaled bitmap and starts recognition. Any other kind drives a press-and-hold translate button,
 * scheduling a delayed runnable on press and cancelling it and ending speech recognition on
 * release.
 */
package welderex.hub;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.button.MaterialButton;
import com.welderex.asr.api.WelderexAppSpeechApi;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityOcrRecognitionBinding;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityTranslationHomeBinding;
import com.welderex.lib.ocr.OcrRecognitionActivity;
import com.welderex.lib.ocr.VoiceTranslationActivity;
import com.welderex.log.api.WelderexLogApi;

import java.util.ArrayList;

import kotlin.reflect.KProperty;

public final class TouchListenerDispatcher implements View.OnTouchListener {
    /**
     * Selects the branch in onTouch: 0 voice input, 1 OCR tracing, any other value translation
     * button.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public TouchListenerDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /** Kind 0 with the press listener as a trailing lambda: (pressed, event in screen coordinates). */
    public TouchListenerDispatcher(int kind, Object target, kotlin.jvm.functions.Function2<? super Boolean, ? super MotionEvent, kotlin.Unit> voiceInputListener) {
        this(kind, target, (Object) voiceInputListener);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0:
                View view = (View) target;
                @SuppressWarnings("unchecked")
                kotlin.jvm.functions.Function2<Boolean, MotionEvent, kotlin.Unit> voiceInputListener = (kotlin.jvm.functions.Function2<Boolean, MotionEvent, kotlin.Unit>) extra;
                NullChecks.checkNotNullParameter(view, "");
                NullChecks.checkNotNullParameter(voiceInputListener, "$voiceInputListener");
                // The location array is created inline and never read afterward.
                view.getLocationOnScreen(new int[2]);
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                WelderexLogApi.INSTANCE.info("TouchVoice", "" + rawX + "" + rawY);
                // The copy carries getRawX and getRawY as its coordinates, so the callback sees
                // screen positions instead of view-relative ones.
                MotionEvent event1 = MotionEvent.obtain(
                        event.getEventTime(),
                        event.getDownTime(),
                        event.getAction(),
                        rawX,
                        rawY,
                        event.getMetaState());
                int action = event.getAction();
                // ACTION_DOWN (0) reports true and returns true; UP (1) or CANCEL (3) report false
                // and return true; any other action, such as MOVE (2), reports true but returns
                // false.
                if (action != 0) {
                    if (action != 1 && action != 3) {
                        voiceInputListener.invoke(Boolean.TRUE, event1);
                        return false;
                    } else {
                        voiceInputListener.invoke(Boolean.FALSE, event1);
                    }
                } else {
                    voiceInputListener.invoke(Boolean.TRUE, event1);
                }
                return true;
            case 1:
                OcrRecognitionActivity ocrRecognitionActivity = (OcrRecognitionActivity) target;
                ActivityOcrRecognitionBinding activityOcrRecognitionBinding = (ActivityOcrRecognitionBinding) extra;
                int i = OcrRecognitionActivity.$stable;
                NullChecks.checkNotNullParameter(ocrRecognitionActivity, "");
                NullChecks.checkNotNullParameter(activityOcrRecognitionBinding, "$this_with");
                final int pointerCount = event.getPointerCount();
                WelderexLogApi.INSTANCE.error(ocrRecognitionActivity.getLogTag(), "触摸点个数：" + pointerCount);
                // Exactly two pointers go straight to the canvas view, so two-finger gestures
                // bypass tracing; one or three pointers take the tracing path.
                if (pointerCount == 2) {
                    activityOcrRecognitionBinding.canvasView.onTouchEvent(event);
                } else {
                    // While the canvas reports scaling, single-pointer events are not consumed.
                    if (!activityOcrRecognitionBinding.canvasView.getScaling()) {
                        // Coordinates are made relative to the canvas's getLeft_2 and getTop_2
                        // offsets so points line up with the canvas content.
                        Point point = new Point(
                                (int) (event.getX() - activityOcrRecognitionBinding.canvasView.getLeft_2()),
                                (int) (event.getY() - activityOcrRecognitionBinding.canvasView.getTop_2())
                        );
                        int action2 = event.getAction();
                        // DOWN clears the old trace and starts a new one, MOVE appends, UP appends
                        // and crops; other actions such as CANCEL are ignored but still consumed.
                        if (action2 != 0) {
                            if (action2 != 1) {
                                if (action2 == 2) {
                                    ocrRecognitionActivity.points.add(point);
                                }
                            } else {
                                ocrRecognitionActivity.points.add(point);
                                Bitmap scaledBitmap1 = ocrRecognitionActivity.getBinding().canvasView.getScaledBitmap();
                                if (scaledBitmap1 != null) {
                                    ArrayList points = ocrRecognitionActivity.points;

                                    // i2 and i3 track the largest x and y of the trace, and minX
                                    // and minY the smallest.
                                    int i2 = Integer.MIN_VALUE;
                                    int i3 = Integer.MIN_VALUE;

                                    int minX = Integer.MAX_VALUE;
                                    int minY = Integer.MAX_VALUE;

                                    // Bounding box of the traced points
                                    for (Point point1 : (ArrayList<Point>) points) {
                                        minX = Math.min(minX, point1.x);
                                        minY = Math.min(minY, point1.y);
                                        i2 = Math.max(i2, point1.x);
                                        i3 = Math.max(i3, point1.y);
                                    }
                                    // The crop rectangle is the bounding box grown by 60 pixels on
                                    // each side, with left and top clamped to at least 10, right
                                    // and bottom clamped to the bitmap size and then raised to at
                                    // least 10.
                                    int max = minX - 60;

                                    if (max < 10) {
                                        max = 10;
                                    }
                                    int max2 = minY - 60;

                                    if (max2 < 10) {
                                        max2 = 10;
                                    }
                                    Bitmap scaledBitmap2 = ocrRecognitionActivity.getBinding().canvasView.getScaledBitmap();
                                    // A null bitmap here gives width 0, so the right edge clamps
                                    // to 0 and then to 10.
                                    int i4 = scaledBitmap2 != null ? scaledBitmap2.getWidth() : 0;
                                    int i5 = i2 + 60;
                                    int i6 = i4 < i5 ? i4 : i5;

                                    if (i6 < 10) {
                                        i6 = 10;
                                    }

                                    Bitmap scaledBitmap3 = ocrRecognitionActivity.getBinding().canvasView.getScaledBitmap();
                                    int i7 = scaledBitmap3 != null ? scaledBitmap3.getHeight() : 0;
                                    int i8 = i3 + 60;
                                    int i9 = i7 < i8 ? i7 : i8;
                                    if (i9 < 10) {
                                        i9 = 10;
                                    }
                                    // For example, points spanning x 100 to 300 and y 50 to 150 on
                                    // a 1000 by 800 bitmap give left 40, top 10 (50-60 clamped),
                                    // right 360 and bottom 210, so the crop is 320 by 200 at
                                    // (40,10).
                                    try {
                                        Bitmap scaledBitmap = ocrRecognitionActivity.getBinding().canvasView.getScaledBitmap();
                                        if (scaledBitmap != null) {
                                            // Width and height are forced to at least 1 so
                                            // createBitmap never receives zero or negative sizes.
                                            int i10 = i6 - max;
                                            if (i10 < 1) {
                                                i10 = 1;
                                            }
                                            int i11 = i9 - max2;
                                            // If the rectangle still falls outside the bitmap,
                                            // createBitmap throws, and the catch below absorbs it
                                            // so the touch is still consumed.
                                            Bitmap zoomBitmap = Bitmap.createBitmap(scaledBitmap, max, max2, i10, i11 >= 1 ? i11 : 1);
                                            NullChecks.checkNotNullExpressionValue(zoomBitmap, "createBitmap(\n          …eAtLeast(1)\n            )");
                                            // The cropped bitmap becomes the recognition source
                                            // and the preview before startRecognition runs, so
                                            // recognition sees the new crop.
                                            ocrRecognitionActivity.sourceBitmap = zoomBitmap;
                                            ocrRecognitionActivity.getBinding().previewImage.setImageBitmap(zoomBitmap);
                                            ocrRecognitionActivity.startRecognition();
                                            kotlin.Unit unit = kotlin.Unit.INSTANCE;
                                        }
                                    } catch (Throwable th2) {
                                        // The wrapped failure is discarded, so a failed crop
                                        // leaves the previous source bitmap and preview in place.
                                        FailureResults.create(th2);
                                    }
                                }
                            }
                        } else {
                            ocrRecognitionActivity.points.clear();
                            ocrRecognitionActivity.points.add(point);
                        }
                    } else {
                        return false;
                    }
                }
                return true;
            default:
                ActivityTranslationHomeBinding activityTranslationHomeBinding = (ActivityTranslationHomeBinding) target;
                VoiceTranslationActivity voiceTranslationActivity = (VoiceTranslationActivity) extra;
                KProperty<Object>[] kPropertyArr = VoiceTranslationActivity.$$delegatedProperties;
                NullChecks.checkNotNullParameter(activityTranslationHomeBinding, "$this_with");
                NullChecks.checkNotNullParameter(voiceTranslationActivity, "");
                int action3 = event.getAction();
                Handler mainHandler = voiceTranslationActivity.mainHandler;
                Runnable mainThreadRunnable = voiceTranslationActivity.mainThreadRunnable;
                MaterialButton materialButton = activityTranslationHomeBinding.translateButton;
                // DOWN dims the button and sets its pressed text and mode hint; UP or CANCEL
                // restores it; MOVE and other actions only return true.
                if (action3 != 0) {
                    if (action3 == 1 || action3 == 3) {
                        materialButton.setAlpha(1.0f);
                        materialButton.setText(voiceTranslationActivity.getString(R.string.translation_button_en));
                        // isCreated records that the runnable is pending, so a release removes it
                        // only when it was posted, and repeated DOWN events do not post it twice.
                        if (voiceTranslationActivity.isCreated) {
                            voiceTranslationActivity.isCreated = false;
                            mainHandler.removeCallbacks(mainThreadRunnable);
                        }
                        // postValue lets the listening flag update through the view model, after
                        // which the result text is cleared and speech recognition is told to end.
                        voiceTranslationActivity.getViewModel().isListening.postValue(Boolean.FALSE);
                        voiceTranslationActivity.getBinding().resultText.setText("");
                        WelderexAppSpeechApi.INSTANCE.onSpeechRecognizerEnd();
                    }
                } else {
                    materialButton.setAlpha(0.5f);
                    materialButton.setText(voiceTranslationActivity.getString(R.string.long_touching_en));
                    voiceTranslationActivity.getViewModel().modeHint.postValue(voiceTranslationActivity.getString(R.string.voice_foreign_language_mode));
                    if (!voiceTranslationActivity.isCreated) {
                        voiceTranslationActivity.isCreated = true;
                        // The runnable fires only if the press lasts at least 300 ms; releasing
                        // sooner removes it through removeCallbacks.
                        mainHandler.postDelayed(mainThreadRunnable, 300L);
                    }
                }
                return true;
        }
    }
}
