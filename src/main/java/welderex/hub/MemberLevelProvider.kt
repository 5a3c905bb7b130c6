package welderex.hub

/** The member level of the signed-in user, resolved from the member grants (see [MemberLevelResolver]). */
typealias MemberLevelProvider = MemberLevelResolver
