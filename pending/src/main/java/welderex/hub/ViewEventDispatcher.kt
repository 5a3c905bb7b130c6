/*
 * Routes callbacks from a dozen listener and callback interfaces through one small object that
 * holds a target and an integer kind. Each override casts target to the type its branch expects
 * and then acts on it. The callbacks for item clicks, child clicks, year-month selection and
 * completer attachment use kind to pick a branch; the other overrides ignore kind and expect a
 * single target type. The two constructor values are the only state, and nothing changes them. No
 * call order is needed, but a kind that doesn't match target's runtime type fails with
 * ClassCastException at the first cast.
 */
package welderex.hub

import android.content.Intent
import android.database.Cursor
import android.view.View
import android.widget.TextView
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.CameraX
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.extensions.ExtensionsManager
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.accessibility.AccessibilityViewCommand
import cn.telleto.android.digitize.module.common.dictation.ui.DictationAddWordActivity
import cn.telleto.android.digitize.module.common.dictation.ui.DictationFinishActivity
import cn.telleto.android.digitize.module.common.dictation.ui.DictationWordListActivity
import cn.telleto.android.digitize.module.dict.ui.BihuaWebPagerDialogFragment
import cn.telleto.android.digitize.module.dict.ui.SearchSuggestionFragment
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.module.dict.vm.WordSearchViewModel
import cn.telleto.android.digitize.module.dictation.ui.DictationPlayActivity
import cn.telleto.android.digitize.module.dictation.vm.DictationFinishViewModel
import cn.telleto.android.digitize.module.dictation.vm.DictationPlayViewModel
import cn.telleto.android.digitize.module.exam.popup.ExamSettingBottomDialog
import cn.telleto.android.digitize.module.home.adapter.MemorizeColumnAdapter
import cn.telleto.android.digitize.module.home.ui.CourseKnowledgePointFragment
import cn.telleto.android.digitize.module.home.ui.MainPadActivity
import cn.telleto.android.digitize.module.home.ui.ReadFlutterModuleActivity
import cn.telleto.android.digitize.module.home.vm.MainPadHomeViewModel
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareActivity
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareNewActivity
import cn.telleto.android.digitize.module.ocr.view.EnglishWordMultiSearchView
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.pojo.CourseKnowledgePointInfo
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyCategorySectionBean
import cn.telleto.android.digitize.pojo.WordDetailBookInfo
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.widgets.dialog.DialogBookDefault
import cn.telleto.android.digitize.widgets.dialog.DialogBottomList
import cn.telleto.android.digitize.widgets.dialog.DialogCommonSelectionList
import cn.telleto.android.digitize.widgets.dialog.DialogIndexBookSelect
import cn.telleto.android.digitize.widgets.dialog.DialogWordClickForEng
import cn.telleto.android.digitize.widgets.dialog.DialogWordShow
import cn.telleto.android.digitize.widgets.dialog.DialogWordShowForChn
import cn.telleto.android.digitize.widgets.dialog.DialogWordShowMultiChn
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.ui.collection.ui.CollectionContentFragment
import com.welderex.collection.ui.collection.ui.CollectionSentenceActivity
import com.welderex.collection.ui.collection.ui.CollectionWordActivity
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioImageView
import org.apache.commons.lang3.function.FailableBiPredicate
import org.apache.commons.lang3.function.FailableCallable
import org.apache.commons.lang3.function.FailableSupplier
import org.json.JSONArray
import org.sqlite.database.sqlite.SQLiteCursor
import org.sqlite.database.sqlite.SQLiteCursorDriver
import org.sqlite.database.sqlite.SQLiteDatabase
import org.sqlite.database.sqlite.SQLiteQuery

/**
 * Shared callback implementation for many listener interfaces; [kind] selects which
 * handler runs and [target] is the object the handler works on.
 */
class ViewEventDispatcher(
    val target: Any,
    val kind: Int,
) : TabLayoutMediator.TabConfigurationStrategy,
    AccessibilityViewCommand,
    CallbackToFutureAdapter.Resolver<Any?>,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener,
    SQLiteDatabase.CursorFactory,
    ViewAction,
    ChipGroup.OnCheckedChangeListener,
    FailableSupplier<Any?, Throwable>,
    FailableBiPredicate<Any?, Any?, Throwable> {
    /**
     * Passes this dispatcher as the left operand, so the combined predicate includes this
     * wrapper's test. The combination itself is done by BiPredicateDefaults.and.
     */
    override fun and(p0: FailableBiPredicate<in Any?, in Any?, Throwable>): FailableBiPredicate<Any?, Any?, Throwable> {
        return BiPredicateDefaults.and(this, p0)
    }

    /**
     * Kinds 2, 3, 4 and 10 pick one of four camera types. Every other kind, including kinds meant
     * for other callbacks, falls to the ExtensionsManager branch, so target must be one or the
     * cast throws. The helper's return value becomes the Resolver's result, which
     * CallbackToFutureAdapter uses as a debug tag.
     */
    override fun attachCompleter(p0: CallbackToFutureAdapter.Completer<Any?>): Any? = when (kind) {
        // Hands both the cast target and the completer to the static helper, so that helper
        // decides when and how the future completes.
        2 -> Camera2CameraControlImpl.h(target as Camera2CameraControlImpl, p0)
        3 -> CameraRepository.b(target as CameraRepository, p0)
        4 -> CameraX.d(target as CameraX, p0)
        10 -> DeferrableSurface.a(target as DeferrableSurface, p0)
        else -> ExtensionsManager.a(target as ExtensionsManager, p0)
    }

    /**
     * Kind 24 writes into ExamResultShareActivity and any other kind into
     * ExamResultShareNewActivity. Both fill tv_review_local_time the same way: the two arguments
     * are passed in order as format arguments to the year_month string resource.
     */
    override fun onYearMonthSelected(year: Int, yearValue: Int) = when (kind) {
        24 -> {
            (target as ExamResultShareActivity).let {
                val DEFAULT_INDEX = ExamResultShareActivity.DEFAULT_INDEX
                it.findViewById<TextView>(`cn`.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_review_local_time).text = it.getString(`cn`.telleto.android.digitize.wys_lwddgjyycd_8027.R.string.year_month, year, yearValue)
            }
        }

        else -> {
            (target as ExamResultShareNewActivity).let {
                val DEFAULT_INDEX = ExamResultShareNewActivity.DEFAULT_INDEX
                it.findViewById<TextView>(`cn`.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_review_local_time).text = it.getString(`cn`.telleto.android.digitize.wys_lwddgjyycd_8027.R.string.year_month, year, yearValue)
            }
        }
    }

    /**
     * Forwards to the target's FailableCallable.call(), so its return value and any Throwable it
     * raises reach the supplier's caller unchanged.
     */
    override fun get(): Any? = (target as FailableCallable<Any?, Throwable>).call()
    /**
     * Negation is left to BiPredicateDefaults, with this dispatcher as the predicate being
     * negated.
     */
    override fun negate(): FailableBiPredicate<Any?, Any?, Throwable> {
        return BiPredicateDefaults.negate(this)
    }

    /**
     * Acts as the query's cursor factory. Before the cursor is built, it binds the argument list
     * held by the SqlBindArgs target into the query. When args is null, nothing is bound. Each
     * element goes through SqlBindArgs.unwrap before its type is checked. Int and Boolean are
     * widened to long, so true binds 1 and false binds 0. A Float or any other type throws partway
     * through, and the arguments bound before it stay bound. p3 must be non-null whenever there is
     * at least one argument.
     */
    override fun newCursor(p0: SQLiteDatabase?, p1: SQLiteCursorDriver?, p2: String?, p3: SQLiteQuery?): Cursor {
        (target as SqlBindArgs).args?.let { params ->
            params.forEachIndexed { index, arg ->
                // SQLite bind positions are 1-based
                when (val value = SqlBindArgs.unwrap(arg)) {
                    // Example: for args ["abc", 5, true], "abc" binds at position 1, 5L at
                    // position 2 and 1L at position 3. A null element still takes its position as
                    // SQL NULL, so the later positions don't shift.
                    null -> p3!!.bindNull(index + 1)
                    is String -> p3!!.bindString(index + 1, value)
                    is Long -> p3!!.bindLong(index + 1, value)
                    is Int -> p3!!.bindLong(index + 1, value.toLong())
                    is Boolean -> p3!!.bindLong(index + 1, if (value) 1L else 0L)
                    is ByteArray -> p3!!.bindBlob(index + 1, value)
                    is Double -> p3!!.bindDouble(index + 1, value)
                    else -> throw IllegalArgumentException("Could not bind $value from index $index: Supported types are null, byte[], double, long, boolean and String")
                }
            }
        }
        // All binding is finished before the query object is handed to the cursor that will
        // execute it.
        return SQLiteCursor(p1, p2, p3)
    }

    /**
     * This callback ignores kind, and target must be an ExamSettingBottomDialog. The Chinese chip
     * sets defLang to 7 and the English chip sets it to 8. Any other checkedId, including the
     * no-selection id sent when the check is cleared, leaves defLang as it was. When binding.info
     * is null, the safe call skips the write.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val dialog = target as ExamSettingBottomDialog
        val DEFAULT_STATE = ExamSettingBottomDialog.DEFAULT_STATE
        when (checkedId) {
            `cn`.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.chip_exam_lang_cn -> dialog.binding.info?.defLang = 7
            `cn`.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.chip_exam_lang_en -> dialog.binding.info?.defLang = 8
        }
    }

    /**
     * TabLayoutMediator calls this for each tab position. The tab title is the string form of the
     * key entry at that position. If key is null or the entry is null, the title is set to null.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) = (target as BihuaWebPagerDialogFragment).let {
        tab.text = (it.key?.get(position)?.toString())
    }

    /**
     * Kind 7 serves CourseKnowledgePointFragment, kinds 19 to 21 serve the dictation screens, and
     * any other kind serves DictationWordListActivity. Each branch reacts only to its play button
     * id and ignores clicks on any other child view. The size check keeps getItem inside the list.
     * The AppAudioImageView check lets the clicked view be passed on as the audio view that plays
     * the sound.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, p1: View?, position: Int) {
        when (kind) {
            7 -> (target as CourseKnowledgePointFragment).let {
                ((adapter?.data?.get(position)) as? CourseKnowledgePointInfo).let { model ->
                    if (p1?.getId() == `cn`.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_play_video) {
                        // The timestamp falls back to 0L in two cases: the row isn't a
                        // CourseKnowledgePointInfo (the safe cast yields null), or its timestamp
                        // is null.
                        it.itemClickCallback?.invoke(model?.timestamp ?: 0L)
                    }
                }
            }

            19 -> (target as DictationAddWordActivity).let {
                val DEFAULT_INDEX = DictationAddWordActivity.DEFAULT_INDEX
                if (p1?.getId() == `cn`.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_audio_play
                    && it.adapter.data.size > position && p1 is AppAudioImageView) {
                    // In this list the items are uwid strings. Each one is resolved to a DictWord
                    // through getDictWordByUwid before playback, and the cast to String throws if
                    // an item isn't a string.
                    it.viewModel.playWordSound(it.viewModel.getDictWordByUwid(it.adapter.getItem(position) as String), p1)
                }
            }

            20 -> (target as DictationFinishActivity).let {
                val DEFAULT_INDEX = DictationFinishActivity.DEFAULT_INDEX
                if (p1?.getId() == `cn`.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_audio_play
                    && it.wordAdapter.data.size > position && p1 is AppAudioImageView
                    && it.wordAdapter.getItem(position) is DictWord) {
                    (it.viewModel.value as DictationFinishViewModel).playWordSound(it.wordAdapter.getItem(position) as DictWord, p1)
                }
            }

            21 -> (target as DictationPlayActivity).let {
                val INITIAL_INDEX = DictationPlayActivity.INITIAL_INDEX
                if (p1?.getId() == `cn`.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_audio_play
                    && it.wordAdapter.data.size > position && p1 is AppAudioImageView
                    && it.wordAdapter.getItem(position) is DictWord) {
                    (it.viewModel as DictationPlayViewModel).playSound4(it.wordAdapter.getItem(position) as DictWord, p1)
                }
            }

            else -> (target as DictationWordListActivity).let {
                val DEFAULT_INDEX = DictationWordListActivity.DEFAULT_INDEX
                if (p1?.getId() == `cn`.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_audio_play
                    && it.adapter.data.size > position && p1 is AppAudioImageView
                    && it.adapter.getItem(position) != null) {
                    // Playback goes through the word-list view model's playSound3. The item is
                    // cast to DictWord after only a non-null check.
                    it.viewModel.playSound3(it.adapter.getItem(position) as DictWord, p1)
                }
            }
        }
    }

    /**
     * Kind 5 and kind 6 serve two collection fragments, and kinds 11 to 18 serve the word and book
     * dialogs. Any other kind serves EnglishWordMultiSearchView. Each branch reads the row at
     * position from its own adapter rather than from the adapter parameter, except kind 15, which
     * uses the parameter.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, p1: View?, position: Int) {
        when (kind) {
            5 -> (target as CollectionContentFragment).let {
                (it.adapter?.getItem(position) as FavoriteCategory?).let { model ->
                    SettingsHolder.instance.saveValue(false, "red_point_collection_item_fid_" + "${model?.fid}" + "_${model?.type}")
                    it.adapter?.notifyItemChanged(position)
                    // Fragment types 1 and 7 open the word collection screen, and all other types
                    // open the sentence screen. Both intents carry the same three extras, read
                    // again from adapter.data at position.
                    when (it.type) {
                        1, 7 -> {
                            val intent = Intent(it.context, CollectionWordActivity::class.java)
                            intent.putExtra("extra_item_type", it.type)
                            intent.putExtra("extra_item_id", (it.adapter?.data!![position] as FavoriteCategory).fid)
                            intent.putExtra("extra_item_name", (it.adapter?.data!![position] as FavoriteCategory).name)
                            it.startActivity(intent)
                        }

                        else -> {
                            val intent = Intent(it.context, CollectionSentenceActivity::class.java)
                            intent.putExtra("extra_item_type", it.type)
                            intent.putExtra("extra_item_id", (it.adapter?.data!![position] as FavoriteCategory).fid)
                            intent.putExtra("extra_item_name", (it.adapter?.data!![position] as FavoriteCategory).name)
                            it.startActivity(intent)
                        }
                    }
                }
            }

            // Same key scheme as kind 5, but the value is written as the string "false" through
            // PrefsHelper into the wys_lwddgjyycd_8027 preferences.
            6 -> (target as `cn`.telleto.android.digitize.module.collection.ui.CollectionContentFragment).let {
                val viewModel = it.viewModel
                val adapter = it.adapter
                (adapter?.getItem(position) as `cn`.telleto.android.digitize.pojo.FavoriteCategory?).let { item ->
                    PrefsHelper.putString("wys_lwddgjyycd_8027",
                        "red_point_collection_item_fid_" + "${item?.fid}" + "_${item?.type}", false.toString())
                    UiApiProvider.obtain()

                    when {
                        // On a tablet hosted by MainPadActivity, no new screen starts. Instead,
                        // the pair (fid, or 0; type, or 1) and the category name are posted to the
                        // main view model, and postValue delivers them on the main thread. The
                        // whole list is rebound so every row redraws against the new selection.
                        WelderexAppUiApi.isTabletDevice() && it.activity is MainPadActivity -> {
                            (viewModel.value as MainPadHomeViewModel).selectedCategory.postValue(LiveEvent(Pair(item?.fid
                                ?: 0, it.type ?: 1)))
                            (viewModel.value as MainPadHomeViewModel).contentList.postValue(item?.name)
                            adapter?.notifyDataSetChanged()
                        }

                        else -> {
                            adapter?.notifyItemChanged(position)
                            // Unlike kind 5, type 8 also opens the word screen here.
                            val intent = when (it.type) {
                                1, 7, 8 -> Intent(it.context,
                                    `cn`.telleto.android.digitize.module.collection.ui.CollectionWordActivity::class.java)

                                else -> Intent(it.context,
                                    `cn`.telleto.android.digitize.module.collection.ui.CollectionSentenceActivity::class.java)
                            }
                            intent.putExtra("extra_item_type",
                                it.type)
                            intent.putExtra("extra_item_id",
                                (it.adapter?.data!![position] as `cn`.telleto.android.digitize.pojo.FavoriteCategory).fid)
                            intent.putExtra("extra_item_name",
                                (it.adapter?.data!![position] as `cn`.telleto.android.digitize.pojo.FavoriteCategory).name)
                            it.startActivity(intent)
                        }
                    }
                }
            }

            // The chosen name is saved as the selected book and then used as the key into
            // bookInfos. The dialog is dismissed before the listener runs. If bookInfo or its name
            // is null, bookName becomes the text "null", because toString is called on a null
            // value.
            11 -> (target as DialogBookDefault).let {
                (it.adapter?.getItem(position) as String?)?.let { itemName ->
                    PrefsHelper.putString("wys_lwddgjyycd_8027", "word_suggest_book_select", itemName)
                    val bookInfo = it.bookInfos?.get(itemName) as WordDetailBookInfo?
                    it.dismiss()
                    it.listener?.let { click ->
                        val bookName = bookInfo?.name.toString()
                        val fragment = click.owner.fragment
                        // Only a SearchSuggestionFragment that still has a context is updated. The
                        // suggestions are filtered by the chosen name and pushed to the JS
                        // interface with the book name. Any exception in this step is logged under
                        // the fragment's tag and not rethrown.
                        if (fragment is SearchSuggestionFragment) {
                            fragment.takeIf { r -> r.context != null }?.let { sugg ->
                                try {
                                    val model = sugg.getViewModel()
                                    val filtered = model.suggArray?.let { array ->
                                        WordSearchViewModel.filterSuggestionContent(itemName, array)
                                    }
                                    // The filtered result is turned back into a JSON array through
                                    // its string form. If there are no suggestions, an empty
                                    // JSONArray is sent.
                                    sugg.jsInterface?.changeDictDtype(bookName, itemName, filtered?.let { f -> JSONArray(f.toString()) } ?: JSONArray())
                                } catch (ex: Exception) {
                                    WelderexLogApi.exception(sugg.getLogTag(), ex)
                                }
                            }
                        }
                    }
                }
            }

            // Only dismisses the dialog, and only when the clicked entry is a non-empty string.
            12 -> (target as DialogBottomList).let {
                (it.adapter?.getItem(position) as String?)?.let { e -> if (e.isNotEmpty()) it.dismiss() }
            }

            // The listener gets the raw adapter position before the dialog closes.
            13 -> (target as DialogCommonSelectionList).let {
                it.listener?.onItemSelected(position)
                it.dismiss()
            }

            // A child row with viewType 102 toggles its section. The section is collapsed, its
            // children are rebuilt and it is expanded again, so the rows on screen come from the
            // new data. An expanded section is rebuilt with createCategoryWithMore, and a
            // collapsed one with showAllChild. The limit passed is 5 on a tablet and 3 otherwise.
            // Any other child row only records its bookId as the selected book.
            14 -> (target as DialogIndexBookSelect).let { dialog ->
                dialog.adapter?.let { adapter ->
                    (adapter.getItem(position) as MultiItemEntity?)?.let {
                        if (it is StudyCategoryChildBean) {
                            if (it.viewType == 102) {
                                val parent = adapter.getParentPosition(it)
                                // The parent's adapter position is used directly as its index in
                                // broughtDtypes, so the two must stay in line.
                                val parentModel = dialog.getViewModel().broughtDtypes?.get(parent) as StudyCategorySectionBean
                                adapter.collapse(parent, false, true)
                                if (it.expanded) {
                                    UiApiProvider.obtain()
                                    val category = parentModel.createCategoryWithMore(if (WelderexAppUiApi.isTabletDevice()) 5 else 3)
                                    adapter.setData(parent, category)
                                } else {
                                    UiApiProvider.obtain()
                                    val category = parentModel.showAllChild(if (WelderexAppUiApi.isTabletDevice()) 5 else 3)
                                    adapter.setData(parent, category)
                                }
                                adapter.expand(parent)
                            } else {
                                (dialog.adapter as MemorizeColumnAdapter?)?.selectedBookId = it.bookInfo?.bookId
                            }
                        }
                    }
                }
            }

            // When the host is ReadFlutterModuleActivity, the uwid is handed back through the
            // callback. Otherwise WordPagesActivity is started with auto_uwid cleared. The dialog
            // is dismissed in both cases, and a row that isn't a DictWord does nothing.
            15 -> (target as DialogWordClickForEng).let {
                (adapter?.getItem(position) as? DictWord)?.let { model ->
                    if (it.activity is ReadFlutterModuleActivity) {
                        it.callback?.invoke(model.uwid.toString(), null)
                    } else {
                        val info = WordExtraInfo(model.uwid)
                        info.auto_uwid = null
                        val intent = Intent(it.context, WordPagesActivity::class.java)
                        intent.putExtra("extra_data", info)
                        it.startActivity(intent)
                    }
                    it.dismiss()
                }
            }

            // A non-empty entry is opened through the parent BaseFragment's search. If the parent
            // isn't a BaseFragment, nothing happens, and this branch never dismisses the dialog.
            16 -> (target as DialogWordShow).let {
                val defaultPosition = DialogWordShow.defaultPosition
                (it.adapter?.getItem(position) as String?)?.let { model ->
                    if (model.isNotEmpty()) {
                        if (it.parentFragment is BaseFragment) {
                            (it.parentFragment as BaseFragment).openWordBySearch(model, null)
                        }
                    }
                }
            }

            // A non-empty entry opens WordPagesActivity with auto_uwid cleared, and the dialog is
            // then dismissed. An empty string is ignored.
            17 -> (target as DialogWordShowForChn).let {
                val defaultPosition = DialogWordShowForChn.defaultPosition
                (it.adapter?.getItem(position) as String?)?.let { model ->
                    if (model.isNotEmpty()) {
                        val info = WordExtraInfo(model)
                        info.auto_uwid = null
                        val intent = Intent(it.context, WordPagesActivity::class.java)
                        intent.putExtra("extra_data", info)
                        it.startActivity(intent)
                        it.dismiss()
                    }
                }
            }

            // When the environment's gtype id equals 8027, the dialog opens the word itself
            // through openWordDetail. Otherwise WordPagesActivity is started. In both cases the
            // dialog is dismissed afterwards.
            18 -> (target as DialogWordShowMultiChn).let {
                val NO_FLAG = DialogWordShowMultiChn.NO_FLAG
                (it.adapter?.getItem(position) as String?)?.let { model ->
                    if (model.isNotEmpty()) {
                        val info = WordExtraInfo(model)
                        when {
                            WelderexAppEnvApi.getGtypeId() == 8027 -> it.openWordDetail(info)

                            else -> {
                                val intent = Intent(it.context, WordPagesActivity::class.java)
                                intent.putExtra("extra_data", info)
                                it.startActivity(intent)
                            }
                        }

                        it.dismiss()
                    }
                }
            }

            else -> (target as EnglishWordMultiSearchView).let {
                (it.adapter?.getItem(position) as DictWord?)?.let { model ->
                    model.uwid.takeUnless { link -> link.isNullOrEmpty() }?.let { e ->
                        val extraInfo = WordExtraInfo(model.parentUwid.takeUnless { p -> p.isNullOrEmpty() } ?: model.uwid)
                        // Rows with an empty uwid are skipped. A row that has a parent opens the
                        // parent's page and focuses the child. For example, parentUwid "p1" and
                        // uwid "c1" give WordExtraInfo("p1") with auto_uwid "c1". If parentUwid is
                        // empty, the result is WordExtraInfo("c1") with auto_uwid unset.
                        if (model.parentUwid.isNullOrEmpty().not()) {
                            extraInfo.auto_uwid = model.uwid
                        }
                        // defdtype is preferred when it is present. Otherwise dtype is used, and
                        // the page listener runs before the dismiss callback.
                        extraInfo.activeDtype = model.defdtype?.toString()
                            ?: model.dtype
                        it.onWordPageListener?.invoke(extraInfo)
                        it.dismissCallBack?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Disjunction is left to BiPredicateDefaults.or, with this dispatcher as the left operand.
     */
    override fun or(p0: FailableBiPredicate<in Any?, in Any?, Throwable>): FailableBiPredicate<Any?, Any?, Throwable> {
        return BiPredicateDefaults.or(this, p0)
    }

    /**
     * Forwards the drag handle view, the command's view and its arguments to the
     * BottomSheetDragHandleView helper. That helper's boolean is returned as the handled result.
     */
    override fun perform(view: View?, p1: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, p1)
    }

    /**
     * Evaluates the target's own predicate, not logic in this class, so this dispatcher wraps
     * another FailableBiPredicate. The and, or and negate overrides then compose that wrapper.
     */
    override fun test(p0: Any?, p1: Any?): Boolean {
        return BiPredicateDefaults.test(target as FailableBiPredicate<Any?, Any?, Throwable>, p0, p1)
    }
}
