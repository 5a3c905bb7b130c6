package welderex.hub

/** What the audio player does at the end of a track: loop it or release the player. */
enum class LoopMode {
    LOOP,
    RELEASE,
}
