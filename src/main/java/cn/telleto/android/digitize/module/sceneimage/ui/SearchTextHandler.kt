/*
 * Handles search text for the scene image screen: empty text resets the list fragment's search,
 * and other text searches its current image list.
 */
package cn.telleto.android.digitize.module.sceneimage.ui

import android.view.View

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import kotlinx.coroutines.launch

class SearchTextHandler(private val activity: SceneImageActivity) : Function1<String, Unit> {
  override fun invoke(original: String) {
    val fragments = activity.fragments
    if (original.isEmpty()) {
      activity.getClearButton().visibility = View.GONE
      // Fragment index 0 must be a SceneImageListFragment, or the cast throws.
      val listFragment = fragments[0] as SceneImageListFragment
      listFragment.resetSearch()
    } else {
      activity.getClearButton().visibility = View.VISIBLE
      val listFragment = fragments[0] as SceneImageListFragment
      // Removes every space, not only the outer ones, so " a b " becomes "ab".
      val cleaned = original.trim().replace(" ", "")
      listFragment.searchHintView?.text = listFragment.getString(R.string.search_ing_hint)
      val list = listFragment.viewModel.imageList.value
      // With no image list loaded yet, no search is started.
      if (list != null) {
        listFragment.launch { listFragment.searchDeal(list, cleaned) }
      }
    }
  }
}
