package welderex.hub

/** A point or size with fractional coordinates; PixelPoint rounds it to whole pixels. */
data class SizeHolder(@JvmField val x: Double, @JvmField val y: Double)
