package welderex.hub

/** The name OtherLoginView uses for the runnable that unticks the auth helper's protocol checkbox. */
typealias CheckResetRunnable = ResetProtocolCheckRunnable
