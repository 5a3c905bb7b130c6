package welderex.hub

/** How a list of promoted apps is laid out (the callers use LIST: one row per app). */
enum class SpreadingStyle { LIST }
