/*
 * Plain holder of six nullable Long timing fields, each null until assigned.
 */
package welderex.hub;

public final class TimestampHolder {
    public Long endTime;
    public Long idleTime;
    public Long pauseTime;
    public Long resumeTime;
    public Long startTime;
    public Long totalTime;
}
