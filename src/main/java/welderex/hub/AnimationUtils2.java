/*
 * Reports whether an animation's play time has reached its duration, both in nanoseconds.
 */
package welderex.hub;

import androidx.compose.animation.core.Animation;

public abstract class AnimationUtils2 {

    /**
     * A play time exactly equal to the duration counts as finished, for example 300000000 of
     * 300000000 ns.
     */
    public static boolean isFinishedFromNanos(Animation animation, long playTimeNanos) {
        return playTimeNanos >= animation.getDurationNanos();// 根据动画时间及时间戳判断动画是否播放完毕
    }

    public static boolean isFinished(Animation animation, long playTimeNanos) {
        return isFinishedFromNanos(animation, playTimeNanos);
    }

}
