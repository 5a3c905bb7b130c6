package welderex.hub

/** Which end of the Int range a dimension without a pixel size stands for. */
enum class IntLimit {
    MIN,
    MAX,
}
