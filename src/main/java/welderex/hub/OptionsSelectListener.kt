// Stand-in for the options-picker library, which is not served.
package welderex.hub

/**
 * Told the index chosen in each wheel when the picker is confirmed (0 for a wheel not shown).
 */
interface OptionsSelectListener {
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int)
}
