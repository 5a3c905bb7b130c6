package welderex.hub

/** The media client's on-connected callback of the lesson unit list, under the name its caller uses (see [OnConnectedLogger]). */
typealias MediaConnectionCallback = OnConnectedLogger
