/*
 * A RangeTaskBase created with the fixed kind 8 that also carries a direction flag and a start and
 * end index.
 */
package welderex.hub;

public final class IndexedRangeTask extends RangeTaskBase {
    public final boolean reversed;
    public final int startIndex;
    public final int endIndex;

    public IndexedRangeTask(TaskSource taskSource, TaskEntry[] taskEntries, boolean z, int i, int i2) {
        super(8, taskSource, taskEntries);
        this.reversed = z;
        this.startIndex = i;
        this.endIndex = i2;
    }
}
