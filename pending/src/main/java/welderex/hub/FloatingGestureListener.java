/*
 * One gesture listener serves several widgets, and the mode fixed at construction picks both the
 * behaviour and the type that target is cast to. Each callback switches on mode and falls back to
 * the platform default for modes it doesn't handle. A target whose type doesn't match its mode
 * fails with ClassCastException the first time a handling callback runs. In mode 4 a long press is
 * hit-tested against word boxes, and the result drives a scene image screen through the attacher's
 * tap listeners.
 */
package welderex.hub;

import android.app.Activity;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity;
import cn.telleto.android.digitize.pojo.SceneImageRectInfo;
import cn.telleto.android.digitize.pojo.WordExtraInfo;
import cn.telleto.android.digitize.widgets.GestureWebView;
import cn.telleto.android.digitize.widgets.ProgressLayout;

import com.contrarywind.view.WheelView;
import com.welderex.framework.repo.media.AppMediaClient;
import com.welderex.framework.ui.view.AppFloatingMediaPlayView;
import com.welderex.framework.ui.view.AppFloatingSearchView;
import com.welderex.log.api.WelderexLogApi;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class FloatingGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Mode 0 expects a floating media view, 1 a floating search view, 2 a gesture web view, 3 a
     * wheel view, 4 a zoom image attacher and 5 a progress layout.
     */
    public final Object target;
    public final int mode;

    public FloatingGestureListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Wheel views always get mode 3, the only mode whose fling handling works on a WheelView.
     */
    public FloatingGestureListener(WheelView wheelView) {
        this.mode = 3;
        this.target = wheelView;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTap(MotionEvent e) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 2:
                NullChecks.checkParameterNotNull(e, "e");
                WelderexLogApi welderexLogApi = WelderexLogApi.INSTANCE;
                GestureWebView gestureWebView = (GestureWebView) obj;
                String readTag = GestureWebView.readTag(gestureWebView);
                welderexLogApi.error(readTag, "onDoubleTap() time=" + System.currentTimeMillis()
                        + " currentScale=" + gestureWebView.getCurrentScale()
                        + " initScale=" + gestureWebView.initScale
                        + " topGap=" + gestureWebView.getTopGap()
                        + " contentHeight=" + gestureWebView.getContentHeight());
                // Any scale more than 20% above initScale counts as zoomed in, and a double tap
                // then zooms by initScale; otherwise the tap is stored and the view zooms by its
                // reciprocal. With initScale 0.5 and scale 0.5: 0.5 > 0.6 fails, so zoomBy(2.0);
                // at scale 1.0 the test passes, so zoomBy(0.5).
                if (gestureWebView.getCurrentScale() > gestureWebView.initScale * 1.2d) {
                    gestureWebView.zoomBy(gestureWebView.initScale);
                    return true;
                }
                gestureWebView.setTapEvent(e);
                gestureWebView.zoomBy(1.0f / gestureWebView.initScale);
                return true;
            default:
                return super.onDoubleTap(e);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 3:
                WheelView wheelView = (WheelView) obj;
                wheelView.a();
                // Each fling schedules a FlingScrollTask carrying the vertical velocity on the
                // wheel's executor, starting at once and repeating with a 5 ms delay.
                wheelView.j = wheelView.i.scheduleWithFixedDelay(new FlingScrollTask(wheelView, velocityY), 0L, 5L, TimeUnit.MILLISECONDS);
                return true;
            case 4:
                ((ZoomImageAttacher) obj).getClass();
                return false;
            case 5:
                ProgressLayout progressLayout = (ProgressLayout) obj;
                boolean z = false;
                // A fling counts as a back gesture only when it moves right faster than 1000 px/s
                // and its vertical speed stays under 800 px/s in either direction. vx 1500, vy
                // -300 presses back and returns true; vx 1500, vy 900 returns false. It still
                // returns true when no activity is attached.
                if (velocityX > 1000.0f && Math.abs(velocityY) < 800.0f) {
                    z = true;
                    Activity activity = progressLayout.activity;
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                return z;
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public void onLongPress(MotionEvent e) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 4:
                ZoomImageAttacher attacher = (ZoomImageAttacher) obj;
                // The long-click listener fires first, and the same press is then hit-tested as a
                // photo tap.
                View.OnLongClickListener onLongClickListener = attacher.longClickListener;
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(attacher.imageView);
                }
                RectF displayRect = attacher.getDisplayRect();
                float x = e.getX();
                float y = e.getY();
                if (displayRect != null) {
                    if (displayRect.contains(x, y)) {
                        // The press becomes a fraction of the displayed image rect: with left 100,
                        // width 400 and x 300, x2 is 0.5.
                        float x2 = (x - displayRect.left) / displayRect.width();
                        float y2 = (y - displayRect.top) / displayRect.height();
                        PhotoTapListener tapListener = attacher.photoTapListener;
                        if (tapListener != null) {
                            // The photo tap listener must be a SceneImageTapListener, or this cast
                            // throws.
                            SceneImageShowActivity activity = ((SceneImageTapListener) tapListener).activity;
                            WelderexLogApi.INSTANCE.error(activity.getLogTag(), "onPhotoTap() e.x=" + x2 + "  e.y=" + y2);
                            SceneImageRectInfo sceneImageRectInfo = activity.rectInfo;
                            if (sceneImageRectInfo != null) {
                                List<SceneImageRectInfo.SceneImageDataInfo> data = sceneImageRectInfo.getData();
                                if (data != null) {
                                    // The selection is cleared before the search, so a press that
                                    // hits no box leaves nothing selected.
                                    activity.getSceneViewModel().selectedDataInfo.postValue(null);
                                    Iterator<SceneImageRectInfo.SceneImageDataInfo> it = data.iterator();
                                    while (it.hasNext()) {
                                        SceneImageRectInfo.SceneImageDataInfo sceneImageDataInfo = it.next();
                                        // word box widened by 20px on each side, normalized to the image size
                                        SceneImageRectInfo.RectInfo leftTop = sceneImageDataInfo.getLeft_top();
                                        // Box corners are in image pixels, and dividing by the
                                        // image size moves them into the same 0 to 1 space as x2
                                        // and y2. A left_top.x of 120 on a 1000-wide image gives
                                        // (120 - 20) / 1000 = 0.1. A missing corner counts as 0;
                                        // left and top are clamped at 0, right and bottom are not
                                        // capped.
                                        float left = Math.max(0.0f, (leftTop != null ? leftTop.getX() : 0.0f) - 20.0f) / sceneImageRectInfo.getWidth();
                                        SceneImageRectInfo.RectInfo leftTop2 = sceneImageDataInfo.getLeft_top();
                                        float top = Math.max(0.0f, (leftTop2 != null ? leftTop2.getY() : 0.0f) - 20.0f) / sceneImageRectInfo.getHeight();
                                        SceneImageRectInfo.RectInfo rightBottom = sceneImageDataInfo.getRight_bottom();
                                        float right = ((rightBottom != null ? rightBottom.getX() : 0.0f) + 20.0f) / sceneImageRectInfo.getWidth();
                                        SceneImageRectInfo.RectInfo rightBottom2 = sceneImageDataInfo.getRight_bottom();
                                        float bottom = ((rightBottom2 != null ? rightBottom2.getY() : 0.0f) + 20.0f) / sceneImageRectInfo.getHeight();
                                        RectF rectF = new RectF(left, top, right, bottom);
                                        // Boxes are tested in list order, and the first one
                                        // containing the press wins.
                                        if (rectF.contains(x2, y2)) {
                                            List<SceneImageRectInfo.WordSubItem> list = sceneImageDataInfo.getList();
                                            // A box holding more than one word cancels the
                                            // activity's pending task and posts the box as the
                                            // selection.
                                            if ((list != null ? list.size() : 0) > 1) {
                                                activity.getCallbackHost().removeCallbacks(activity.pendingTask);
                                                activity.getSceneViewModel().selectedDataInfo.postValue(sceneImageDataInfo);
                                                return;
                                            }
                                            List<SceneImageRectInfo.WordSubItem> list2 = sceneImageDataInfo.getList();
                                            // Otherwise the word info uses the uwid of the item
                                            // from d.L, or null when the list or that item is
                                            // null.
                                            String str = null;
                                            if (list2 != null) {
                                                SceneImageRectInfo.WordSubItem wordSubItem = (SceneImageRectInfo.WordSubItem) kotlin.collections.d.L(list2);
                                                if (wordSubItem != null) {
                                                    str = wordSubItem.getUwid();
                                                }
                                            }
                                            activity.showWordInfo(new WordExtraInfo(str));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A press outside the image clears the selection. When displayRect is
                        // null, nothing beyond the long-click listener runs.
                        OutsidePhotoTapListener outsideListener = attacher.outsideTapListener;
                        if (outsideListener != null) {
                            SceneImageShowActivity activity = ((SceneImageTapListener) outsideListener).activity;
                            activity.getSceneViewModel().selectedDataInfo.postValue(null);
                        }
                    }
                }
                return;
            default:
                super.onLongPress(e);
                return;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onSingleTapConfirmed(MotionEvent e) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 2:
                NullChecks.checkParameterNotNull(e, "e");
                WelderexLogApi.INSTANCE.error(GestureWebView.readTag((GestureWebView) obj), "onSingleTapConfirmed() time=" + System.currentTimeMillis());
                GestureWebView gestureWebView = (GestureWebView) obj;
                // The tap is marked confirmed, and a mode-3 ViewActionRunnable is posted 100 ms
                // later; the default return value is kept.
                gestureWebView.setSingleTapConfirmed(true);
                gestureWebView.postDelayed(new ViewActionRunnable(gestureWebView, 3), 100L);
                return super.onSingleTapConfirmed(e);
            default:
                return super.onSingleTapConfirmed(e);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent e) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                NullChecks.checkParameterNotNull(e, "e");
                WelderexLogApi.INSTANCE.uLog("media floating view openMediaPlayPage()");
                AppFloatingMediaPlayView appFloatingMediaPlayView = (AppFloatingMediaPlayView) obj;
                // With the menu in state 2, a tap only moves it to state 1 and doesn't open the
                // player page.
                if (appFloatingMediaPlayView.menuState == 2) {
                    appFloatingMediaPlayView.setMenuState(1);
                    return super.onSingleTapUp(e);
                }
                // The shared client is created on first use and checked again under the class
                // lock, so two threads racing here don't both create one.
                if (AppMediaClient.instance == null) {
                    synchronized (AppMediaClient.class) {
                        if (AppMediaClient.instance == null) {
                            AppMediaClient.instance = new AppMediaClient();
                        }
                    }
                }
                AppMediaClient appMediaClient = AppMediaClient.instance;
                NullChecks.checkNotNull(appMediaClient);
                MediaSessionController controller = appMediaClient.controller;
                // With no controller yet, the tap only logs; otherwise the open action goes out as
                // a custom transport action.
                if (controller != null) {
                    controller.getTransportControls().controls.sendCustomAction("com.welderex.media.action.open", null);
                }
                return super.onSingleTapUp(e);
            case 1:
                NullChecks.checkParameterNotNull(e, "e");
                // Mode 1 logs and runs the collapsed view's click callback.
                WelderexLogApi.INSTANCE.nLog(AppFloatingSearchView.getTagOf((AppFloatingSearchView) obj) + "->floating->collapsed view->onClick()");
                ((AppFloatingSearchView) obj).getOnCollapsedViewClickListener().invoke();
                // Always consumes the tap.
                return true;
            default:
                return super.onSingleTapUp(e);
        }
    }
}
