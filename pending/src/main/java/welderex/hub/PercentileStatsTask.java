/*
 * Runnable that turns the latency samples collected under one StatsKey into summary log events,
 * one per event kind, and queues each on a background executor. For each kind in the logger's
 * pendingStats entry, it sorts a copy of the samples and computes the mean and the 0/25/50/75/100
 * percentiles through LatencyStatsLogger.percentile. It wraps these with the sample count and a
 * thick or thin variant taken from config, then submits a LogDispatchTask. The key's entry is
 * removed afterwards, so a second run for the same key does nothing.
 */
package welderex.hub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class PercentileStatsTask implements Runnable {
    public final LatencyStatsLogger logger;
    public final StatsKey key;
    public final ConfigHolder config;

    public PercentileStatsTask(LatencyStatsLogger logger, StatsKey key, ConfigHolder config) {
        this.logger = logger;
        this.key = key;
        this.config = config;
    }

    @Override
    public final void run() {
        LatencyStatsLogger logger = this.logger;
        HashMap pending = logger.pendingStats;
        StatsKey key = this.key;
        StatsMultimap stats = (StatsMultimap) pending.get(key);
        // A key with no pending entry makes the run a no-op.
        if (stats != null) {
            for (Object obj : stats.keySet()) {
                // The samples are copied first, so sorting leaves the multimap's own collection
                // unchanged.
                ArrayList arrayList = new ArrayList<>(stats.get(obj));
                Collections.sort(arrayList);
                LatencyStats latencyStats = new LatencyStats();
                long j = 0;
                for (Long l : (ArrayList<Long>) arrayList) {
                    j = l.longValue() + j;
                }
                // Stored values are masked to stay non-negative.
                latencyStats.mean = Long.valueOf(j / arrayList.size()) & 0x7fffffffffffffffL;
                latencyStats.max = Long.valueOf(LatencyStatsLogger.percentile(arrayList, 100.0d)) & 0x7fffffffffffffffL;
                latencyStats.p75 = Long.valueOf(LatencyStatsLogger.percentile(arrayList, 75.0d)) & 0x7fffffffffffffffL;
                latencyStats.median = Long.valueOf(LatencyStatsLogger.percentile(arrayList, 50.0d)) & 0x7fffffffffffffffL;
                latencyStats.p25 = Long.valueOf(LatencyStatsLogger.percentile(arrayList, 25.0d)) & 0x7fffffffffffffffL;
                latencyStats.min = Long.valueOf(LatencyStatsLogger.percentile(arrayList, 0.0d)) & 0x7fffffffffffffffL;
                LatencyStatsSnapshot snapshot = new LatencyStatsSnapshot(latencyStats);
                int size = arrayList.size();
                ModelOptions options = (ModelOptions) this.config.value;
                EventKind kind = (EventKind) obj;
                EventBuilder builder = new EventBuilder();
                // The variant is TYPE_THICK when the ModelOptions in config has isThick set, and
                // TYPE_THIN otherwise; config.value must hold a ModelOptions.
                builder.variant = options.isThick ? ValueType.TYPE_THICK : ValueType.TYPE_THIN;
                AggregateBuilder aggregate = new AggregateBuilder();
                aggregate.count = Integer.valueOf(size).intValue() & 0x7fffffff;
                aggregate.kind = kind;
                aggregate.stats = snapshot;
                builder.aggregate = new AggregateInfo(aggregate);
                LogEvent event = new LogEvent(builder, 0);
                String c2 = logger.getLabel();
                Object obj3 = TaskQueue.sharedLock;
                BackgroundExecutor.INSTANCE.execute(new LogDispatchTask(logger, event, key, c2));
            }
            // The entry is removed only after every kind has been dispatched, so the key set being
            // iterated is not changed mid-loop.
            pending.remove(key);
        }
    }
}
