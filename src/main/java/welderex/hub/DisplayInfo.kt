// A recognised text block's placement: its own box and the boxes of its primary and secondary sources.
package welderex.hub

class DisplayInfo(
    private val quad: Quad,
    private val primary: DisplayInfo? = null,
    private val secondary: DisplayInfo? = null,
) {
    fun quad(): Quad = quad

    fun hasPrimary(): Boolean = primary != null

    fun primary(): DisplayInfo = primary ?: this

    fun hasSecondary(): Boolean = secondary != null

    fun secondary(): DisplayInfo = secondary ?: this
}
