package welderex.hub

import android.content.Intent
import androidx.core.os.bundleOf
import com.welderex.collection.ui.collection.ui.TabletCollectionDetailFragment
import com.welderex.collection.ui.collection.ui.WordInputActivity

internal class WordInputIntentFactory(private val fragment: TabletCollectionDetailFragment) : () -> Unit {
	/**
	 * Passes the current category name, which may be null, and the collection id (typeId, the fid the word list passes) as extras to
	 * WordInputActivity.
	 */
	override fun invoke() {
		val intent = Intent(fragment.context, WordInputActivity::class.java)
		intent.putExtras(
			bundleOf("extra_name" to fragment.viewModel.currentCategory?.name, "extra_fid" to fragment.typeId)
		)
		fragment.startActivity(intent)
	}
}
