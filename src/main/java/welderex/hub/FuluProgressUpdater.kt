/*
 * Computes a progress percentage from cached content and posts it to the toolbar progress of
 * FuluCacheViewModel. The denominator counts sense entries across all cached categories. The
 * numerator is the number of seen terms for the intro's dtype. A missing introInfo then posts -1.
 */
package welderex.hub

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 进度更新器
 * 计算进度并更新 toolbarConfig
 */
class FuluProgressUpdater(
    private val viewModel: FuluCacheViewModel,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = update()

    /**
     * 更新进度
     */
    fun update() {
        // 计算总释义数
        var total = 0f
        for (entry in viewModel.contentCache) {
            val content = entry.value

            content.categorys?.forEach { category ->
                category.sense?.forEach { item ->
                    if (item.num == 0) {
                        // A num of 0 still counts as one. Example: nums 0 and 3 give a total of 4,
                        // and with 2 seen terms the posted value is 50.
                        total += 1f
                    } else {
                        total += item.num
                    }
                }
            }
        }

        // 匹配到的 dtype 数量
        val introInfo = viewModel.introInfo
        val seenTerms = DtypeTracker.seenTerms(introInfo?.dtype)
        val mem = if (seenTerms != null) {
            seenTerms.size.toFloat()
        } else {
            0f
        }

        // 计算当前进度
        val currentProgress = if (total > 0f) mem / total else 0f

        // 更新进度
        viewModel.toolbarConfig.value?.progress?.postValue(currentProgress * 100)

        // 如果没有 introInfo，设置为 -1
        if (viewModel.introInfo == null) {
            // Posted after the ratio, so when introInfo is null the -1 is the later of the two
            // posts.
            viewModel.toolbarConfig.value?.progress?.postValue(-1f)
        }
    }
}
