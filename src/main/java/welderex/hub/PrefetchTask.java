/*
 * Runnable that sends its stored event id through DaoAppHdb.INSTANCE when run. The event argument
 * is always 0, because the only constructor fixes it, and the third value is the constant 64.
 */
package welderex.hub;

import com.welderex.ciku.DaoAppHdb;
import com.welderex.ciku.component.WordPageSliceView;

public final class PrefetchTask implements Runnable {
    public final int eventId;
    public final int eventArg;

    public PrefetchTask(int eventId) {
        this.eventId = eventId;
        this.eventArg = 0;
    }

    @Override
    public final void run() {
        int i = WordPageSliceView.$stable;
        DaoAppHdb.INSTANCE.sendEvent(this.eventId, this.eventArg, 64);
    }
}
