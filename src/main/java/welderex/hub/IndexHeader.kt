package welderex.hub

/** A side index bar entry (see [IndexIndicatorInfo]) under the name the index bar uses. */
typealias IndexHeader = IndexIndicatorInfo
