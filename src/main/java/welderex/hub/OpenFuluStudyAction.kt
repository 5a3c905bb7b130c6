/*
 * When an image is clicked, opens FuluStudyActivity with a key taken from the fragment's intro
 * info.
 */
package welderex.hub

import android.content.Intent
import android.widget.ImageView
import cn.telleto.android.digitize.module.fulu.ui.FuluStudyActivity
import cn.telleto.android.digitize.module.home.fragment.DailyDiscriminationFragment

internal class OpenFuluStudyAction(private val fragment: DailyDiscriminationFragment) : Function1<ImageView, Unit> {
    override fun invoke(it: ImageView) {
        val model = fragment.wordDiscriminationViewModel.introInfo
        val collectId = model?.parent
        val dtype = model?.dtype
        val intent = Intent(fragment.context, FuluStudyActivity::class.java)
        // The parent id is used when it is non-empty, and dtype otherwise; for example, parent ""
        // with dtype "x" sends "x". Both are null when the intro info is missing.
        val fuluKey = if (collectId.isNullOrEmpty()) dtype else collectId
        intent.putExtra("extra_fulu_key", fuluKey)
        fragment.startActivity(intent)
    }
}
