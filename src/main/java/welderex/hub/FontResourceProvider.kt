package welderex.hub

/**
 * A callable supplier, so the typeface is only loaded when invoked.
 */
object FontResourceProvider : () -> Any? {

	override fun invoke(): Any? {
		// reading the field makes sure DictResourceCache is initialized
		DictResourceCache.tagLazy
		return Helpers.loadTypeface("font/wys_lwddgjyycd.ttf")
	}
}
