/*
 * A WebView subclass that sends each touch event first to a lazily built GestureDetector, whose
 * WebViewGestureListener receives this view. The event reaches the default WebView handling only
 * when the detector does not consume it. The constructor turns on pinch zoom without on-screen
 * zoom buttons. Scale, image-size, top-gap and tap state sit in public fields with accessors for
 * other code to read and write, and setting the initial scale also passes it to the WebView as a
 * percentage.
 */
package cn.telleto.android.digitize.widgets;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebSettings;

import cn.telleto.android.digitize.app.BaseApplication;
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageWebActivity;
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface;

import com.welderex.web.js.WelderexBaseInterface;
import com.welderex.web.view.WelderexWebView;

import welderex.hub.WebViewGestureListener;
import welderex.hub.NullChecks;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GestureWebView extends WelderexWebView {

    /**
     * Lazily yields the constant log tag, which getTAG reads.
     */
    @NotNull
    public final Lazy tag$delegate;
    @Nullable
    public WordPageJsInterface jsInterface;
    /**
     * Built on the first touch event, so the listener is constructed only after the constructor
     * has finished.
     */
    @NotNull
    public final Lazy gestureDetector$delegate;
    public boolean singleTapConfirmed;
    @Nullable
    public MotionEvent tapEvent;
    /**
     * Both scales start at 1.0, meaning unscaled.
     */
    public float initScale;
    public float currentScale;
    public double imageWidth;
    public double imageHeight;
    public double topGap;

    public GestureWebView(@NotNull final BaseApplication application, @NotNull WelderexBaseInterface baseInterface, @NotNull SceneImageWebActivity context) {
        super(application, baseInterface, context);
        // This check runs after super, so the parent constructor has already received
        // baseInterface before it can throw.
        NullChecks.checkNotNullParameter(baseInterface, "baseInterface");
        this.tag$delegate = LazyKt.lazy(() -> "GestureWebView");
        this.gestureDetector$delegate = LazyKt.lazy(() -> new GestureDetector(application, new WebViewGestureListener(this)));
        this.initScale = 1.0f;
        this.currentScale = 1.0f;
        WebSettings $this$apply;
        WebSettings $this$apply2;
        WebSettings $this$apply3;

        // Each getSettings result is null-checked separately. Zoom is enabled with built-in pinch
        // gestures while the on-screen zoom buttons stay hidden.
        $this$apply = getSettings();
        if ($this$apply != null) {
            $this$apply.setDisplayZoomControls(false);
        }
        $this$apply2 = getSettings();
        if ($this$apply2 != null) {
            $this$apply2.setBuiltInZoomControls(true);
        }
        $this$apply3 = getSettings();
        if ($this$apply3 != null) {
            $this$apply3.setSupportZoom(true);
        }
    }

    /**
     * Static bridge to the private tag getter for code outside this class.
     */
    public static final String access$getTAG(GestureWebView view) {
        return view.getTAG();
    }

    /** The log tag, for the gesture listener. */
    public static String readTag(GestureWebView view) {
        return view.getTAG();
    }

    private final String getTAG() {
        return (String) this.tag$delegate.getValue();
    }

    private final GestureDetector getGestureDetector() {
        return (GestureDetector) this.gestureDetector$delegate.getValue();
    }

    @Nullable
    public final WordPageJsInterface getJsInterface() {
        return this.jsInterface;
    }

    public final void setJsInterface(@Nullable WordPageJsInterface wordPageJsInterface) {
        this.jsInterface = wordPageJsInterface;
    }

    @Nullable
    public final MotionEvent getTapEvent() {
        return this.tapEvent;
    }

    public final void setTapEvent(@Nullable MotionEvent tapEvent) {
        this.tapEvent = tapEvent;
    }

    public final void setSingleTapConfirmed(boolean singleTapConfirmed) {
        this.singleTapConfirmed = singleTapConfirmed;
    }

    public final void setInitScale(float initScale) {
        this.initScale = initScale;
        // setInitialScale takes a percentage, so 1.5 becomes 150; the cast truncates, so 1.234
        // gives 123.
        setInitialScale((int) (initScale * 100));
    }

    public final float getCurrentScale() {
        return this.currentScale;
    }

    public final void setCurrentScale(float currentScale) {
        this.currentScale = currentScale;
    }

    public final double getImageWidth() {
        return this.imageWidth;
    }

    public final void setImageWidth(double imageWidth) {
        this.imageWidth = imageWidth;
    }

    public final double getImageHeight() {
        return this.imageHeight;
    }

    public final void setImageHeight(double imageHeight) {
        this.imageHeight = imageHeight;
    }

    public final double getTopGap() {
        return this.topGap;
    }

    public final void setTopGap(double topGap) {
        this.topGap = topGap;
    }

    @Override
    public final boolean onTouchEvent(@NotNull MotionEvent event) {
        NullChecks.checkNotNullParameter(event, "event");
        // The first call here builds the detector. If it reports the event consumed, the WebView's
        // own scroll and zoom handling is skipped for that event; otherwise the event falls
        // through to super.
        GestureDetector gestureDetector = getGestureDetector();
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
