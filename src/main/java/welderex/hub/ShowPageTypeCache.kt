package welderex.hub

import cn.telleto.android.digitize.repo.user.LwddV7MemberLevel

/** The member level ShowPageTypeResolver last resolved, for [uid] under [gtypeId] at [timeMillis]. */
class ShowPageTypeCache(
    val uid: String,
    val gtypeId: Int,
    val timeMillis: Long,
    val level: LwddV7MemberLevel?
)
