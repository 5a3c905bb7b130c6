package welderex.hub

import android.content.Intent
import androidx.core.os.bundleOf
import com.welderex.collection.ui.collection.ui.TabletCollectionDetailFragment
import com.welderex.collection.ui.collection.ui.WordInputActivity

internal class WordInputIntentFactory(private val fragment: TabletCollectionDetailFragment) : () -> Unit {
	/**
	 * Passes the current category name, which may be null, and favoriteId as extras to
	 * WordInputActivity.
	 */
	override fun invoke() {
		val intent = Intent(fragment.context, WordInputActivity::class.java)
		intent.putExtras(
			bundleOf("extra_name" to fragment.viewModel.currentCategory?.name, "extra_fid" to fragment.favoriteId)
		)
		fragment.startActivity(intent)
	}
}
