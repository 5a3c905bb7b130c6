package welderex.hub

/** The server URL builder under the name the dictionary loaders use for it. */
typealias DictApiParams = ResourceUrls
