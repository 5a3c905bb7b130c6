package cn.telleto.android.digitize.repo.user

/** UserAccountApi 的 TAG 延遲初始化：回傳類別簡名。 */
private object UserAccountApiTag : () -> String { override operator fun invoke(): String = UserAccountApiConstants::class.java.simpleName }
