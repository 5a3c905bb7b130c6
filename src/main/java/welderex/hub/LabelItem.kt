package welderex.hub

/** One user label (e.g. a learning level) shown as a selectable item. */
data class LabelItem(val label: String)
