/*
 * Opens AppendixWebActivity from the interface's context with a page type and a relative appendix
 * page path built from the name and aim.
 */
package cn.telleto.android.digitize.repo.web.js

import android.content.Intent
import cn.telleto.android.digitize.module.sceneimage.ui.AppendixWebActivity

fun appendixOpenCoroutine(context: WordPageJsInterface, name: String, aim: String) {
    val intent = Intent(context.context, AppendixWebActivity::class.java)
    intent.putExtra("extra_page_type", 816)
    // The first placeholder gets an empty prefix, so name "3" and aim "x" give
    // "fulu/html/page3.html?aim=x".
    intent.putExtra(
        "extra_fulu_suffix",
        "%sfulu/html/page%s.html?aim=%s".format(
            "",
            name,
            aim
        )
    )
    context.context!!.startActivity(intent)
}
