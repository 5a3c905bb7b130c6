/*
 * Shows a daily word card: bindViews sets fonts and a horizontal word-type list. onClick handles
 * three taps: refresh, settings and the word card. Refresh first asks the activity-wide
 * DailyContentViewModel whether free use is allowed. It then fills or clears the card. Settings
 * opens a dialog. Tapping the card opens the word stored in its tag. Buttons are disabled while a
 * tap is handled, and onStop re-enables both of them.
 */
package cn.telleto.android.digitize.module.home.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.dict.adapter.DailyStudyWordTypeAdapter
import cn.telleto.android.digitize.widgets.dialog.DialogDailyStudyWordSetting
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppBaseDialogFragment
import com.welderex.log.api.WelderexLogApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.DailyContentViewModel
import welderex.hub.DailyWordDismissAction
import welderex.hub.DictResourceCache

class ModuleDailyWordFragment : BaseFragment(), View.OnClickListener {
	/**
	 * Scoped to the activity, so this fragment shares one instance with anything else that gets it
	 * from the same activity.
	 */
	private val viewModel: DailyContentViewModel by lazy {
		ViewModelProvider(requireActivity()).get(DailyContentViewModel::class.java)
	}

	override fun getLayoutResId(): Int = R.layout.fragment_home_module_daily_word

	/**
	 * Assigned in bindViews; the refresh branch of onClick uses it, so bindViews must run before
	 * any click.
	 */
	private lateinit var wordTypeAdapter: DailyStudyWordTypeAdapter

	override fun bindViews() {
		requireView().findViewById<ImageView>(R.id.iv_refresh).setOnClickListener(this)
		requireView().findViewById<ImageView>(R.id.iv_refresh).isEnabled = true
		requireView().findViewById<ImageView>(R.id.iv_setting).setOnClickListener(this)
		requireView().findViewById<ImageView>(R.id.iv_setting).isEnabled = true
		requireView().findViewById<LinearLayout>(R.id.ll_word).setOnClickListener(this)

		requireView().findViewById<TextView>(R.id.tv_word_key).typeface =
			DictResourceCache.loadAssetFont("font/wys_lwddgjyycd.ttf")
		requireView().findViewById<TextView>(R.id.tv_word_pinyin).typeface =
			DictResourceCache.loadAssetFont("font/hei.ttf")
		requireView().findViewById<TextView>(R.id.tv_word_def).typeface =
			DictResourceCache.loadAssetFont("font/hei.ttf")


        wordTypeAdapter = DailyStudyWordTypeAdapter()
        requireView().findViewById<RecyclerView>(R.id.word_type_recycle_view).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.word_type_recycle_view).adapter =
            wordTypeAdapter
	}

	override fun loadData5() {
		val currentMillis = System.currentTimeMillis()
	}

	override fun onClick(view: View?) {
		when (view?.id) {
			R.id.iv_refresh -> {
				// Disabled to block repeated taps; both outcomes below enable it again.
				requireView().findViewById<ImageView>(R.id.iv_refresh).isEnabled = false
				if (viewModel.canFreeUse(activity as? BaseActivity, 106, "")) {

					var word = viewModel.getDictWordByUwid("")
					WelderexLogApi.info(logTag, "uwid = ")
					// A found word fills the card and its type list; otherwise every field is
					// cleared.
					if (word != null) {
						// The card's click handler reads this tag, so a String here lets a tap
						// open the word.
						requireView().findViewById<LinearLayout>(R.id.ll_word).tag = ""
						wordTypeAdapter.setNewData(word.yuti)
						requireView().findViewById<TextView>(R.id.tv_word_pinyin).text =
							WelderexAppStringApi.text2Html(word.info?.pinyin)
						WelderexLogApi.info(logTag, "word = " + word.word)
						requireView().findViewById<TextView>(R.id.tv_word_key).text =
							WelderexAppStringApi.text2Html(word.word)
						requireView().findViewById<TextView>(R.id.tv_word_def).text =
							WelderexAppStringApi.text2Html(word.def)
					} else {
						// A null tag fails the String cast in the card click, so a tap then does
						// nothing.
						requireView().findViewById<LinearLayout>(R.id.ll_word).tag = null
						wordTypeAdapter.setNewData(null)
						requireView().findViewById<TextView>(R.id.tv_word_pinyin).text =null
						requireView().findViewById<TextView>(R.id.tv_word_key).text =null
						requireView().findViewById<TextView>(R.id.tv_word_def).text =null
					}
					requireView().findViewById<ImageView>(R.id.iv_refresh).isEnabled = true


				} else {
					requireView().findViewById<ImageView>(R.id.iv_refresh).isEnabled = true
				}
			}
			R.id.iv_setting -> {
				// Stays disabled while the dialog is up; onStop, or the dismiss action, may enable
				// it again.
				requireView().findViewById<ImageView>(R.id.iv_setting).isEnabled = false
				val dialog: AppBaseDialogFragment = DialogDailyStudyWordSetting()
				dialog.show(childFragmentManager, DialogDailyStudyWordSetting::class.java.simpleName)
				dialog.dismissListener = DailyWordDismissAction(this)
			}
			R.id.ll_word -> {
				(view?.tag as? String)?.let { e ->
					openWordWithAutoUwid(e, null)
				}
			}
		}
	}


	override fun onResume() {
		super.onResume()
	}

	override fun onStop() {
		// Enables both buttons again, so a button left disabled, such as settings after opening
		// the dialog, is usable when the fragment returns.
		requireView().findViewById<ImageView>(R.id.iv_refresh).isEnabled = true
		requireView().findViewById<ImageView>(R.id.iv_setting).isEnabled = true
		super.onStop()
	}

}
