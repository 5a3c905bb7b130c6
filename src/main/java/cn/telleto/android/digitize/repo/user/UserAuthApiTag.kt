package cn.telleto.android.digitize.repo.user

/** UserAuthApi 的 TAG 延遲初始化：回傳類別簡名。 */
private object UserAuthApiTag : () -> String? { override operator fun invoke(): String? = UserAuthApiConstants::class.simpleName }
