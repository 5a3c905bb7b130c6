/*
 * Base for named metrics. The final toString returns the name, lastUpdate starts at -1 and parent
 * starts as null.
 */
package welderex.hub

public abstract class NamedMetric(
    public val name: String,
    public val enabled: Boolean
) {
    public var parent: MetricOwner? = null
    public var lastUpdate = -1L

    public abstract fun elapsedTime(): Long

    final override fun toString(): String = name
}
