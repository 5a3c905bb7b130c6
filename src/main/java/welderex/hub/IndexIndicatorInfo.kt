package welderex.hub

/**
 * One entry of a side index bar: its place in the bar ([index]), the list row it jumps to
 * ([listPosition]) and the texts shown for it (title/subtitle, label/letter, text/fallbackText,
 * depending on the list).
 */
class IndexIndicatorInfo {
    @JvmField
    var index: Int = 0

    @JvmField
    var listPosition: Int = 0

    @JvmField
    var key: String? = null

    @JvmField
    var title: String? = null

    @JvmField
    var subtitle: String? = null

    @JvmField
    var label: String? = null

    @JvmField
    var letter: String? = null

    @JvmField
    var text: String? = null

    @JvmField
    var fallbackText: String? = null
}
