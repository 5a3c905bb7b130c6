/*
 * Orders group headers so the given header always sorts after every other one, titles of o1
 * containing Module, Unit or Lesson compare by their parsed numbers, and anything else compares as
 * plain strings.
 */
package welderex.hub

class HeaderComparator(
    private val header: String,
    private val viewModel: UnitTitleViewModel
) : Comparator<String?> {

    override fun compare(o1: String?, o2: String?): Int {
        return when {
            o1 == header && o2 == header -> 0
            o1 == header -> 1
            o2 == header -> -1
            o1 != null && o1.contains("Module") || o1?.contains("Unit") == true || o1?.contains("Lesson") == true -> UnitTitleViewModel.parseUnitTitleToInt(
                o1 ?: ""
            ).compareTo(UnitTitleViewModel.parseUnitTitleToInt(o2 ?: ""))
            else -> {
                o1?.compareTo(o2 ?: "") ?: 0
            }
        }
    }
}
