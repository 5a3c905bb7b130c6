package welderex.hub

/** The QQ entry object the share code sends through. */
typealias QqShareClient = TencentShareApi
