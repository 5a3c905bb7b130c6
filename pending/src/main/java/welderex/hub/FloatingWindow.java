/*
 * Builds a draggable overlay window around a SurfaceView that shows video from the player field.
 * The constructor prepares the overlay layout parameters and the view. The holder callback passes
 * surface events on to the player when one is set. The touch listener moves the window by
 * rewriting layoutParams.x and y and pushing them through updateViewLayout, which needs
 * surfaceView to be attached to this WindowManager first.
 */
package welderex.hub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public final class FloatingWindow
{
    /**
     * May be null, in which case surface events are ignored; if it is assigned after
     * surfaceCreated has run, the display is not attached until the surface is created again.
     */
    public au1 player;
    public final SurfaceView surfaceView;
    public final WindowManager windowManager;
    /**
     * Raw screen coordinates of the finger at the last ACTION_DOWN; every move is measured from
     * them.
     */
    public int downX;
    public int downY;
    public final WindowManager.LayoutParams layoutParams;
    /**
     * Window position at the last ACTION_DOWN, so the window shifts by the finger's offset instead
     * of jumping to the finger.
     */
    public int startX;
    public int startY;

    final class VideoSurfaceHolderCallback implements SurfaceHolder.Callback {

        @Override
        public final void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
            au1 player = FloatingWindow.this.player;
            if (player != null) {
                // Sends the new surface to the player's a object so its video is drawn into this
                // view.
                player.a.setDisplay(surfaceHolder);
            }
        }

        @Override
        public final void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {
            au1 player = FloatingWindow.this.player;
            if (player != null) {
                // Only tells the player that the surface changed; the new format, width and height
                // are not passed on.
                player.a.surfaceChanged();
            }
        }

        @Override
        public final void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
        }
    }

    // drags the floating window with the finger
    final class VideoTouchListener implements View.OnTouchListener {

        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            // Action 0 is ACTION_DOWN: record where both the finger and the window start.
            if (action == 0) {
                FloatingWindow.this.downX = (int) motionEvent.getRawX();
                FloatingWindow.this.downY = (int) motionEvent.getRawY();
                FloatingWindow.this.startX = FloatingWindow.this.layoutParams.x;
                FloatingWindow.this.startY = FloatingWindow.this.layoutParams.y;
            } else if (action == 2) {
                // Action 2 is ACTION_MOVE: each axis is start plus finger offset; for example,
                // start x 500, down at raw x 800 and now at 830 gives x 530.
                int rawX = (int) motionEvent.getRawX();
                FloatingWindow window = FloatingWindow.this;
                FloatingWindow.this.layoutParams.x = FloatingWindow.this.startX + (rawX - window.downX);
                FloatingWindow.this.layoutParams.y = FloatingWindow.this.startY + (((int) motionEvent.getRawY()) - FloatingWindow.this.downY);
                FloatingWindow.this.windowManager.updateViewLayout(FloatingWindow.this.surfaceView, FloatingWindow.this.layoutParams);
            }
            // Returning true for every action keeps the rest of the gesture, including the moves,
            // coming to this listener.
            return true;
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public FloatingWindow(Context context) {

        // "window" is the value of Context.WINDOW_SERVICE.
        Object systemService = context.getSystemService("window");
        this.windowManager = (WindowManager) systemService;

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // 350 by 450 pixels; the type, flags and format passed here are all replaced by the
        // assignments below.
        layoutParams = new
                WindowManager.LayoutParams(350, 450,0,0,WindowManager.LayoutParams.WRAP_CONTENT);
        // From API 26 an app overlay must use TYPE_APPLICATION_OVERLAY; earlier releases use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // Touches outside the window go to the windows behind it, and the window never takes key
        // focus, so the app underneath stays usable.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Both coordinates are the screen size minus 100 pixels; a 1080 by 2340 screen, for
        // example, gives x 980 and y 2240.
        layoutParams.x = displayMetrics.widthPixels - 100;
        layoutParams.y = displayMetrics.heightPixels - 100;

        this.surfaceView = new SurfaceView(context);
        // The callback ties the surface lifecycle to the player, and the touch listener turns the
        // whole view into a drag handle.
        this.surfaceView.getHolder().addCallback(new VideoSurfaceHolderCallback());
        this.surfaceView.setOnTouchListener(new VideoTouchListener());

    }
}
