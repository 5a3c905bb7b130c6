package welderex.hub

/** Where a membership dialog was opened from, passed on to the host's member dialog (AiHomeCallback). */
enum class MemberEntrance {
    GRAMMATICAL_ANALYSIS
}
