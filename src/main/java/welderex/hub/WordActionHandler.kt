// The app's home actions handed to the word, study-book and sound screens: the members HomeActionsImpl serves and its callers use.
package welderex.hub

import android.content.Context
import android.content.Intent
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import com.welderex.framework.base.AppBaseActivity
import com.welderex.widget.AppAudioImageView
import com.welderex.widget.AppAudioPlayView
import kotlinx.coroutines.CoroutineScope

interface WordActionHandler {
    /** Opens the word page of [uwid], with [uwidQueue] as the words to page through. */
    fun openWordDetail(context: Context, uwid: String?, uwidQueue: ArrayList<String>?)

    fun openAutoplayWordDetail(context: Context, uwid: String?, autoUwid: String?)

    fun openWordSearchV5(context: Context, uwid: String?)

    fun playSound(
        activity: AppBaseActivity?,
        playView: AppAudioPlayView?,
        uwid: String?,
        soundName: String?,
        lang: String?,
        cl: (() -> Unit)?,
        endListener: AppAudioPlayView.OnPlayEndListener?
    )

    fun playSoundInScope(
        coroutineScope: CoroutineScope?,
        audioPlayView: AppAudioImageView?,
        uwid: String?,
        soundName: String?,
        lang: String?,
        completeUrl: ((url: String) -> Unit)?,
        completeFile: (() -> Unit)?
    )

    fun isDictationGtype(): Boolean

    fun getDictationVersion(): Int

    fun loadBookSortData(): String?

    fun getStudyBooks(): ArrayList<*>?

    fun getStudyBookTitle(dtype: String): String?

    fun deleteStudyBook(dtype: String)

    fun getLearnedWords2(words: List<String>): ArrayList<String>?

    fun isWordInGtype(uwid: String): Boolean

    fun isWordInDtype(uwid: String, dtype: String): Boolean

    fun isWordAvailable(uwid: String): Boolean

    fun saveWordState(uwid: String, state: String, dtype: String)

    fun getFontPaths(): Map<FontType, String>

    fun onStart()

    fun onPause()

    fun onDetach()

    fun release()

    /** The collected words changed (a collection was emptied): the home's collected-word count redraws. */
    fun update()

    /**
     * How the collection lists show a word's definition (CollectionViewModel's showState): 0 both,
     * 1 the Chinese text first, 2 the definition first; the brief-interpretation setting ("072", 1
     * by default), as AppCollectionCallbackImpl.getBrief reads it.
     */
    fun scaleType(): Int {
        val brief: Int by SharedPreferenceDelegate("072", 1)
        return brief
    }

    /** The words in their sorted order; nothing in the home actions keeps such a list, so none. */
    fun getSortedWords(): List<String>? = null

    /** Whether the word [uwid] can be opened here. */
    fun isValid(uwid: String): Boolean = isWordAvailable(uwid)

    /** Opens the word page of [uwid] alone. */
    fun openWord(context: Context, uwid: String?) = openWordDetail(context, uwid, null)

    /** Opens the word page of [parentUwid] with its sub-entry [uwid] (when not null) brought forward. */
    fun openWordWithParent(context: Context, parentUwid: String?, uwid: String?) {
        val extraInfo = WordExtraInfo(parentUwid)
        extraInfo.auto_uwid = uwid
        context.startActivity(Intent(context, WordPagesActivity::class.java).putExtra("extra_data", extraInfo))
    }
}
