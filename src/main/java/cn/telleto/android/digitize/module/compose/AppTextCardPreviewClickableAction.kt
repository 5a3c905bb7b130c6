package cn.telleto.android.digitize.module.compose

/**
 * Does nothing. It only gives the clickable preview a handler to pass.
 */
internal object AppTextCardPreviewClickableAction : () -> Unit {

    // 作为 onClick 参数传递给 AppTextCard
    override fun invoke() {
    }

}
