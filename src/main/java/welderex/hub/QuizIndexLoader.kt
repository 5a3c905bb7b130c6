/*
 * Switches the membership page to quiz mode and reads the bundled quiz index JSON from assets. It
 * decodes the JSON with Moshi as a list of menu entries and publishes that list as the quiz menus.
 */
package welderex.hub

import android.content.Context

import cn.telleto.android.digitize.pojo.FuluCkxxMenuInfo

import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi
import com.squareup.moshi.Types

/**
 * 从 assets 读取 quiz_index.json 并更新测验菜单
 */
internal class QuizIndexLoader(
    private val context: Context,
    private val viewModel: MembershipViewModel,
) {

    suspend operator fun invoke() {
        viewModel.pageType.value = MembershipViewModel.PageType.QUIZ
        val tag = WelderexAppJsonApi
        val text = FileUtils.readAssetText(context, "json/quiz_index.json")
        var menuIds: List<FuluCkxxMenuInfo>? = null
        if (!text.isNullOrEmpty()) {
            val type = Types.newParameterizedType(List::class.java, FuluCkxxMenuInfo::class.java)
            // Parse errors are caught and logged with the raw text and target type, so a malformed
            // file ends as an empty menu and does not throw.
            val result = runCatching {
                tag.moshi.adapter<List<FuluCkxxMenuInfo>>(type).nullSafe().fromJson(text)
            }
            result.exceptionOrNull()?.let { e ->
                WelderexLogApi.exception("WelderexAppJsonApi", e, "fromJson() jsonStr=$text type=$type")
            }
            menuIds = result.getOrNull()
        }
        // A missing or empty asset, or JSON that decodes to null, also gives an empty list.
        viewModel.quizMenus.value = menuIds ?: emptyList()
    }
}
