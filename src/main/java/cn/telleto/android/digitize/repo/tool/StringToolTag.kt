package cn.telleto.android.digitize.repo.tool

/** StringTool 的 TAG 延遲初始化：回傳類別簡名。 */
private object StringToolTag : () -> String { override operator fun invoke(): String = StringToolConstants::class.java.simpleName }
