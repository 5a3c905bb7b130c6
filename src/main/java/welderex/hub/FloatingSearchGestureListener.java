package welderex.hub;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.welderex.framework.ui.view.AppFloatingSearchView;
import com.welderex.log.api.WelderexLogApi;

/** Gestures of the floating search view: a tap on the collapsed view runs its click listener. */
public final class FloatingSearchGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final AppFloatingSearchView target;

    public FloatingSearchGestureListener(AppFloatingSearchView target) {
        this.target = target;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent e) {
        NullChecks.checkParameterNotNull(e, "e");
        WelderexLogApi.INSTANCE.nLog(this.target.getTAG() + "->floating->collapsed view->onClick()");
        this.target.getOnCollapsedViewClickListener().invoke();
        // Always consumes the tap.
        return true;
    }
}
