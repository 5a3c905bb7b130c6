package welderex.hub

/** The history header's "look all" link: ActionClickListener2 kind 0 opens LookupHistoryActivity. */
typealias LookAllHistoryClickListener = ActionClickListener2
