package welderex.hub

/** UserInfoCollectActivity's chip lists use [UserInfoChipAdapter] under this name. */
typealias UserInfoCollectAdapter = UserInfoChipAdapter
