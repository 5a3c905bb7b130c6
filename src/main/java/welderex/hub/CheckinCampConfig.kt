// The app's check-in camp settings: the camp's word books, as kept in ReviewSettings.listCodes.
package welderex.hub

/** Settings of the check-in camp. */
object CheckinCampConfig {
    /** Index keys of the camp's word books ("3308" to "3330"). */
    @JvmStatic
    val CAMP_BOOK_IDS: Array<String>
        get() = ReviewSettings.listCodes
}
