package welderex.hub

/** The parser of the reading structure (the app's shared Gson), under the name its caller uses (see [GsonFactory]). */
typealias ReadingStructureLoader = GsonFactory
