package welderex.hub

// The queue a NamedMetric belongs to; NamedMetric.parent holds it and nothing reads more of it.
interface MetricOwner
