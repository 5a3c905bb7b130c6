/*
 * Turns touches on a pie or radar chart into dragging rotation, tap highlighting and a fling
 * velocity. onTouch first offers each event to the gesture detector, which sends taps to
 * onSingleTapUp. Events the detector does not consume go through a down, move and up state machine
 * kept in touchMode (0 idle, 6 rotating), but only while the chart's F flag is set. While the
 * chart's e flag is set, addVelocitySample keeps a rolling list of timestamped angles. On release
 * those samples become mDecelerationVelocity, and mDecelerationLastTime records when it was set.
 */
package welderex.hub;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.github.mikephil.charting.listener.ChartTouchListener$ChartGesture;

import java.util.ArrayList;

public final class PieRadarTouchListener extends BaseChartTouchListener {
    /**
     * Time the fling velocity was recorded, taken from AnimationUtils so it shares a clock with
     * the samples.
     */
    public long mDecelerationLastTime;
    /**
     * Signed angle change per second from the last release; it is reset to 0 on each down and each
     * up before being recomputed.
     */
    public float mDecelerationVelocity;
    /**
     * Offset between the finger's angle and the chart's raw rotation at touch-down, so a drag
     * turns the chart by exactly the angle the finger moves.
     */
    public float mStartAngle;
    /**
     * Position of the last down event, used to measure drag distance before rotation starts.
     */
    public TouchPoint touchPoint;
    public ArrayList velocitySamples;

    /**
     * Appends a sample holding the current animation time and the chart's k result at the given
     * point.
     */
    public final void addVelocitySample(float x, float y) {
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        ArrayList arrayList = this.velocitySamples;
        float angle = ((PieRadarChartBase) this.chart).k(x, y);
        VelocitySample velocitySample = new VelocitySample();
        velocitySample.timeMillis = currentAnimationTimeMillis;
        velocitySample.angle = angle;
        arrayList.add(velocitySample);
        // Drop samples older than one second, keeping at least two
        for (int size = arrayList.size(); size - 2 > 0 && currentAnimationTimeMillis - ((VelocitySample) arrayList.get(0)).timeMillis > 1000L; size--) {
            arrayList.remove(0);
        }
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        ChartTouchListener$ChartGesture gesture = ChartTouchListener$ChartGesture.NONE;
        ((PieRadarChartBase) this.chart).getOnChartGestureListener();
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        ChartTouchListener$ChartGesture gesture = ChartTouchListener$ChartGesture.NONE;
        Chart chart = this.chart;
        ((PieRadarChartBase) chart).getOnChartGestureListener();
        // When the chart's d flag is clear the tap is not consumed and the highlight is left as it
        // is.
        if (!((PieRadarChartBase) chart).d) {
            return false;
        }
        HighlightEntry highlight = ((PieRadarChartBase) chart).c(motionEvent.getX(), motionEvent.getY());
        // Tapping the highlighted entry again, or tapping where c returns null, clears the
        // highlight; any other entry replaces it.
        if (highlight == null || highlight.isSameAs(this.lastHighlighted)) {
            chart.d(null);
            this.lastHighlighted = null;
        } else {
            chart.d(highlight);
            this.lastHighlighted = highlight;
        }
        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ArrayList velocitySamples = this.velocitySamples;
        TouchPoint touchPoint = this.touchPoint;
        // The gesture detector gets every event first; if it consumes one, the rotation logic
        // skips that event.
        if (!this.gestureDetector.onTouchEvent(motionEvent)) {
            Chart chart = this.chart;
            PieRadarChartBase pieRadarChartBase = (PieRadarChartBase) chart;
            if (pieRadarChartBase.F) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                int action = motionEvent.getAction();
                // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE; any other action
                // falls through to the final return.
                if (action != 0) {
                    if (action == 1) {
                        if (pieRadarChartBase.e) {
                            this.mDecelerationVelocity = 0.0f;
                            addVelocitySample(x, y);
                            float velocity;
                            if (!velocitySamples.isEmpty()) {
                                VelocitySample firstSample = (VelocitySample) velocitySamples.get(0);
                                VelocitySample lastSample = (VelocitySample) ActivityViewModelsHelper.getFromEnd(1, velocitySamples);
                                // Latest sample whose angle differs from the last one decides the direction
                                VelocitySample previousSample = firstSample;
                                // The scan starts at the last sample itself, so it needs an
                                // earlier, different angle; if none exists it ends on sample 0.
                                for (int index = velocitySamples.size() - 1; index >= 0; index--) {
                                    previousSample = (VelocitySample) velocitySamples.get(index);
                                    if (previousSample.angle != lastSample.angle) {
                                        break;
                                    }
                                }
                                float seconds = (lastSample.timeMillis - firstSample.timeMillis) / 1000.0f;
                                // Samples taken within the same millisecond would divide by zero,
                                // so 0.1 s is used instead.
                                if (seconds == 0.0f) {
                                    seconds = 0.1f;
                                }
                                float lastAngle = lastSample.angle;
                                float previousAngle = previousSample.angle;
                                boolean clockwise = lastAngle >= previousAngle;
                                // A jump of more than 270 is read as a wrap past 0/360, not a
                                // near-full turn. Example: from 355 to 5 first reads as
                                // counter-clockwise, then flips to clockwise.
                                if (Math.abs(lastAngle - previousAngle) > 270.0) {
                                    clockwise = !clockwise;
                                }
                                float newestAngle = lastSample.angle;
                                float oldestAngle = firstSample.angle;
                                // Unwrap angles that crossed the 0/360 boundary
                                if (newestAngle - oldestAngle > 180.0) {
                                    firstSample.angle = (float) (oldestAngle + 360.0);
                                } else if (oldestAngle - newestAngle > 180.0) {
                                    lastSample.angle = (float) (newestAngle + 360.0);
                                }
                                velocity = Math.abs((lastSample.angle - firstSample.angle) / seconds);
                                if (!clockwise) {
                                    velocity = -velocity;
                                }
                            } else {
                                velocity = 0.0f;
                            }
                            this.mDecelerationVelocity = velocity;
                            // A zero velocity starts no fling; a nonzero one stamps the start time
                            // and asks for a redraw on the next animation frame.
                            if (velocity != 0.0f) {
                                this.mDecelerationLastTime = AnimationUtils.currentAnimationTimeMillis();
                                DisplayMetrics displayMetrics = ChartUtils.displayMetrics;
                                chart.postInvalidateOnAnimation();
                            }
                        }
                        // On release the parent may intercept touches again.
                        ViewParent parent = pieRadarChartBase.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        }
                        this.touchMode = 0;
                        chart.getOnChartGestureListener();
                        return true;
                    }
                    if (action == 2) {
                        if (pieRadarChartBase.e) {
                            addVelocitySample(x, y);
                        }
                        // Rotation does not begin until the finger has moved more than 8 dp from
                        // the down point; the event that crosses this only switches the mode.
                        if (this.touchMode == 0) {
                            float deltaX = x - touchPoint.x;
                            float deltaY = y - touchPoint.y;
                            if ((float) Math.sqrt(deltaY * deltaY + deltaX * deltaX) > ChartUtils.convertDpToPixel(8.0f)) {
                                ChartTouchListener$ChartGesture gesture = ChartTouchListener$ChartGesture.NONE;
                                this.touchMode = 6;
                                ViewParent parent = pieRadarChartBase.getParent();
                                if (parent != null) {
                                    // Once rotating, the parent (for example a scrolling
                                    // container) is blocked from taking the gesture.
                                    parent.requestDisallowInterceptTouchEvent(true);
                                }
                                chart.getOnChartGestureListener();
                                return true;
                            }
                        }
                        if (this.touchMode == 6) {
                            // The new rotation is the finger's current angle minus the down-time
                            // offset. Example: an offset of 20 and a finger at 110 give a rotation
                            // of 90.
                            pieRadarChartBase.setRotationAngle(pieRadarChartBase.k(x, y) - this.mStartAngle);
                            pieRadarChartBase.invalidate();
                        }
                        chart.getOnChartGestureListener();
                        return true;
                    }
                } else {
                    chart.getOnChartGestureListener();
                    this.mDecelerationVelocity = 0.0f;
                    velocitySamples.clear();
                    if (pieRadarChartBase.e) {
                        addVelocitySample(x, y);
                    }
                    // Storing the offset rather than the raw angle stops the chart jumping to the
                    // finger's angle when the drag starts.
                    this.mStartAngle = pieRadarChartBase.k(x, y) - pieRadarChartBase.getRawRotationAngle();
                    touchPoint.x = x;
                    touchPoint.y = y;
                }
            }
        }
        // Returning true on every path keeps the following events of the gesture coming to this
        // listener.
        return true;
    }

    public PieRadarTouchListener(Chart chart) {
        super(chart);
    }
}
