/*
 * Passes every touch on the voice button to a listener as a pressed flag plus a copy of the event
 * placed at the touch's raw screen coordinates. Down and move report pressed, while up and cancel
 * report released. Only down, up and cancel are consumed; any other action returns false after
 * notifying.
 */
package welderex.hub;

import android.view.MotionEvent;
import android.view.View;

import com.welderex.log.api.WelderexLogApi;

/**
 * The hold-to-talk voice button (TouchListenerDispatcher kind 0): tells the press listener
 * (pressed, event in screen coordinates) about each touch.
 */
public final class VoiceButtonTouchListener implements View.OnTouchListener {
    private final View view;
    private final kotlin.jvm.functions.Function2<? super Boolean, ? super MotionEvent, kotlin.Unit> voiceInputListener;

    public VoiceButtonTouchListener(View view, kotlin.jvm.functions.Function2<? super Boolean, ? super MotionEvent, kotlin.Unit> voiceInputListener) {
        this.view = view;
        this.voiceInputListener = voiceInputListener;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        View view = this.view;
        kotlin.jvm.functions.Function2<? super Boolean, ? super MotionEvent, kotlin.Unit> voiceInputListener = this.voiceInputListener;
        NullChecks.checkNotNullParameter(view, "");
        NullChecks.checkNotNullParameter(voiceInputListener, "$voiceInputListener");
        view.getLocationOnScreen(new int[2]);
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        WelderexLogApi.INSTANCE.info("TouchVoice", "" + rawX + "" + rawY);
        // The copy carries the raw screen X and Y instead of the button-relative ones, so the
        // listener always gets screen positions.
        MotionEvent event1 = MotionEvent.obtain(
                event.getEventTime(),
                event.getDownTime(),
                event.getAction(),
                rawX,
                rawY,
                event.getMetaState());
        // The action codes are ACTION_DOWN 0, ACTION_UP 1 and ACTION_CANCEL 3. ACTION_MOVE (2)
        // takes the first inner branch: it reports pressed true but returns false.
        int action = event.getAction();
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
    }
}
