// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.embedding.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.window.layout.WindowLayoutInfo;

/** The view a Flutter UI would draw into: here a plain empty FrameLayout. */
public class FlutterView extends FrameLayout {
    private WindowLayoutInfo windowLayoutInfo;

    public FlutterView(Context context) {
        super(context);
    }

    public FlutterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the window's display features (folds, hinges) last reported for this view. */
    public void setWindowInfoListenerDisplayFeatures(WindowLayoutInfo layoutInfo) {
        this.windowLayoutInfo = layoutInfo;
    }

    public WindowLayoutInfo getWindowLayoutInfo() {
        return windowLayoutInfo;
    }
}
