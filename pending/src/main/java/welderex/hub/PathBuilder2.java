/*
 * Turns a path's drawing commands into a list of PathVector entries, each built from a point and
 * the offset from the previous point. The constructor feeds itself the path through enumerate, so
 * the callbacks run in path order and share current, the start of the open subpath, and three
 * flags. When a subpath is closed, its last vector is merged into the first one stored for that
 * subpath before the next subpath begins.
 */
package welderex.hub;

import java.util.ArrayList;

public final class PathBuilder2 implements PathConsumer {
    /**
     * False only while the arc helper runs; together with arcPending it makes cubicTo store
     * current once per arc, on its first call, and simply replace it on later calls.
     */
    public boolean arcActive;
    public boolean arcPending;
    public boolean dirty;
    public PathVector current;
    /**
     * Index in segments where the open subpath's first vector is stored; -1 before any moveTo,
     * while current is still null.
     */
    public int startIndex;
    public float startX;
    public float startY;
    public final ArrayList segments;

    @Override
    public final void arcTo(float rx, float ry, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag, float targetX, float targetY) {
        arcPending = true;
        arcActive = false;
        PathVector vector = current;
        float currX = vector.x;
        float currY = vector.y;
        com.caverock.androidsvg.l.a(currX, currY, rx, ry, xAxisRotation, largeArcFlag, sweepFlag, targetX, targetY, this);
        arcActive = true;
        dirty = false;
    }

    @Override
    public final void close() {
        segments.add(current);
        lineTo(startX, startY);
        dirty = true;
    }

    @Override
    public final void cubicTo(float x2, float y2, float x3, float y3, float x4, float y4) {
        if (arcActive || arcPending) {
            current.addPoint(x2, y2);
            segments.add(current);
            arcPending = false;
        }
        // The new vector's offset runs from the second control point to the end point, e.g. (3,4)
        // then (5,4) gives (2,0).
        current = new PathVector(x4, y4, x4 - x3, y4 - y3);
        dirty = false;
    }

    @Override
    public final void lineTo(float x, float y) {
        current.addPoint(x, y);
        segments.add(current);
        PathVector vector = current;
        current = new PathVector(x, y, x - vector.x, y - vector.y);
        dirty = false;
    }

    @Override
    public final void moveTo(float x, float y) {
        // A closed subpath merges its last vector into its first one
        if (dirty) {
            current.merge((PathVector) segments.get(startIndex));
            segments.set(startIndex, current);
            dirty = false;
        }
        PathVector vector = current;
        if (vector != null) {
            segments.add(vector);
        }
        startX = x;
        startY = y;
        current = new PathVector(x, y, 0.0f, 0.0f);
        // Next index to be filled, which is where this subpath's first stored vector will land.
        startIndex = segments.size();
    }

    @Override
    public final void quadTo(float x1, float y1, float x2, float y2) {
        current.addPoint(x1, y1);
        segments.add(current);
        current = new PathVector(x2, y2, x2 - x1, y2 - y1);
        dirty = false;
    }

    public PathBuilder2(com.caverock.androidsvg.l owner, PathData path) {
        this.segments = new ArrayList();
        this.current = null;
        this.arcPending = false;
        this.arcActive = true;
        this.startIndex = -1;
        // A null path leaves segments empty; otherwise the same closing step as moveTo finishes
        // the last subpath after enumeration.
        if (path != null) {
            path.enumerate(this);
            if (this.dirty) {
                this.current.merge((PathVector) this.segments.get(this.startIndex));
                this.segments.set(this.startIndex, this.current);
                this.dirty = false;
            }
            PathVector vector = this.current;
            if (vector != null) {
                this.segments.add(vector);
            }
        }
    }
}
