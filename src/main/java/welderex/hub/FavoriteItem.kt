package welderex.hub

import cn.telleto.android.digitize.pojo.FavoriteSentence
import cn.telleto.android.digitize.pojo.FavoriteWord
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Holds either a word or a sentence; each constructor sets exactly one of them.
 */
class FavoriteItem : MultiItemEntity, Cloneable {
    var word: FavoriteWord? = null
    var sentence: FavoriteSentence? = null
    /** The word and sentence under the names the collection adapters use. */
    val favoriteWord: FavoriteWord? get() = word
    val favoriteSentence: FavoriteSentence? get() = sentence
    var checked = false
    @set:JvmName("setPositionValue")
    var position: Int? = null

    constructor(word: FavoriteWord) {
        this.word = word
    }

    constructor(sentence: FavoriteSentence) {
        this.sentence = sentence
    }

    /**
     * The copy carries only the word or sentence; checked and position start at their defaults.
     */
    public override fun clone(): FavoriteItem {
        return word?.let { FavoriteItem(it) } ?: FavoriteItem(sentence!!)
    }

    fun setPosition(position: Int?) {
        this.position = position
    }

    /**
     * Word and sentence items both report type 1.
     */
    override fun getItemType(): Int {
        return 1
    }
}
