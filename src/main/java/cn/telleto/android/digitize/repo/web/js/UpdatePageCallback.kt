/*
 * Callback that asks the lesson page's JavaScript to run updatePage.
 */
package cn.telleto.android.digitize.repo.web.js

internal class UpdatePageCallback(
    private val jsInterface: LessonJsInterface,
) : (() -> Unit) {

    override fun invoke() {
        jsInterface.callJsMethod("updatePage")
    }

}
