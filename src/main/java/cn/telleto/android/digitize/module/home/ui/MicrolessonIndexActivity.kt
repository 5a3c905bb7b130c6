/*
 * Shows the video microlessons of one module type, taken from the launching intent, in a hosted
 * list fragment, and filters them from a search box. Edits in the box reach the view model's
 * searchEvent through onTextChanged. The searchEvent observer runs them through a Debouncer before
 * filtering. A new video list triggers a refilter with the current text and a toolbar retitle.
 * updateToolbar rebuilds the shared toolbarConfig on each call, and the inSearchMode observer uses
 * it to hide the search button while searching.
 */
package cn.telleto.android.digitize.module.home.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.databinding.ActivityMicrolessonIndexBdBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.module.home.fragment.MicrolessonIndexListFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppKeyboardApi
import welderex.hub.Debouncer
import welderex.hub.MicrolessonEditorActionListener
import welderex.hub.MicrolessonViewModel
import welderex.hub.ObjectRef
import welderex.hub.TextBuilder
import welderex.hub.ToolbarClickListener
import welderex.hub.setOnClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MicrolessonIndexActivity :
	BaseVmDbActivity<MicrolessonViewModel, ActivityMicrolessonIndexBdBinding>(),
	TextWatcher {

	val listFragment by lazy { MicrolessonIndexListFragment() }

	override fun getLayoutId(): Int = R.layout.activity_microlesson_index_bd

	override fun initData() {
		// An empty title leaves the toolbar title unchanged, so this call only installs the search
		// button.
		updateToolbar("", true)
		// With no extra, the type falls back to "5031", one of the three types updateToolbar has a
		// title suffix for.
		val dtype = intent.getStringExtra("key_module_dtype") ?: "5031"

		// 查询视频课程，加载视频课程列表数据
		viewModel.viewModelScope.launch(Dispatchers.IO) {
			// The load runs off the main thread, and its result reaches the screen through the
			// videoMicrolessons observer.
			viewModel.loadVideoMicrolessons(dtype)
		}
	}

	override fun initViews() {
		// Load child fragment
		replaceFragment(R.id.fl_fragment_container, listFragment)
		binding.vm = viewModel

		// 搜索框
		binding.searchInputLayoutBd.run {
			// The activity is its own TextWatcher, so every edit goes through onTextChanged.
			tvSearchContent.addTextChangedListener(this@MicrolessonIndexActivity)
			// Clearing the text fires onTextChanged, which hides this button and posts an empty
			// query.
			deleteInputBtn.setOnClick { tvSearchContent.setText("") }
			inputCancelBtn.setOnClick {
				tvSearchContent.setText("")
				// Posting false leaves search mode, and the inSearchMode observer then shows the
				// toolbar search button again.
				viewModel.searchEvent.postValue("")
				viewModel.inSearchMode.postValue(false)
				WelderexAppKeyboardApi.hideKeyboard(tvSearchContent)
			}
			tvSearchContent.setOnEditorActionListener(MicrolessonEditorActionListener(this@MicrolessonIndexActivity))
		}
	}

	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		if (s.toString().lowercase().isEmpty()) {
			binding.searchInputLayoutBd.deleteInputBtn.visibility = View.GONE
		} else {
			binding.searchInputLayoutBd.deleteInputBtn.visibility = View.VISIBLE
		}
		// postValue delivers on the main thread later, and fast edits may merge into only the last
		// text.
		viewModel.searchEvent.postValue(s.toString())
	}

	override fun afterTextChanged(s: Editable?) {}

	override fun observeViewModel() {
		viewModel.run {

			// 搜索输入框绑定searchEvent liveData，经Debouncer过滤列表
			searchEvent.observe(this@MicrolessonIndexActivity) { input ->
				Debouncer(ObjectRef(), this@MicrolessonIndexActivity) { MicrolessonFilterRef(viewModel)(it as String) }
					.invoke(input)
				// Visibility is set again from the observed value, so it also follows values
				// posted to searchEvent directly, as the cancel button does.
				val dbBinding = binding as ActivityMicrolessonIndexBdBinding
				dbBinding.searchInputLayoutBd.deleteInputBtn.visibility =
					if (input.isEmpty()) View.GONE else View.VISIBLE
			}

			// 在搜索模式下不显示搜索按钮；若在列表模式，显示搜索按钮。
			inSearchMode.observe(this@MicrolessonIndexActivity) { inSearch ->
				updateToolbar(null, !inSearch)
			}

			// 视频课程列表更新，调整toolbar标题，添加相应的课程类型后缀。
			videoMicrolessons.observe(this@MicrolessonIndexActivity) {
				updateToolbar(viewModel.selectedModule?.title, true)
				// searchEvent holds no text until the user types, so the loaded list is filtered here by
				// what the box holds (all of it when empty) for the list to show on opening.
				MicrolessonFilterRef(viewModel)(searchEvent.value ?: "")
			}
		}
	}

	/**
	 * Changes the current toolbarConfig in place and posts it again, and does nothing while that
	 * config is still null. For example, title "Intro" with selected dtype "5212" becomes "Intro"
	 * plus the title_5212_stuffix string, while other dtypes append nothing. The search icon and
	 * its click listener are set again on every call.
	 */
	fun updateToolbar(title: String?, showSearch: Boolean) {
		val data = viewModel.toolbarConfig.value
		data?.run {
			if (!title.isNullOrEmpty()) {
				this.title.set(
					TextBuilder.of(title)
						.append(
							when (viewModel.selectedModule?.dtype) {
								"5031" -> getString(R.string.title_5031_stuffix)
								"5212" -> getString(R.string.title_5212_stuffix)
								"5213" -> getString(R.string.title_5213_stuffix)
								else -> ""
							}
						)
						.toString()
				)
			}
			drawableBtnOne.value = ContextCompat.getDrawable(
				this@MicrolessonIndexActivity,
				R.drawable.ic_scb_search
			)
			drawableBtnOneClick.value = ToolbarClickListener(this@MicrolessonIndexActivity, 5)
			drawableBtnOneVisible.set(showSearch)
			viewModel.toolbarConfig.postValue(data)
		}
	}
}
