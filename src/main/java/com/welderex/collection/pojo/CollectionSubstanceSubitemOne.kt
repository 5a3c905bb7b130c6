package com.welderex.collection.pojo

import com.chad.library.adapter.base.entity.MultiItemEntity

class CollectionSubstanceSubitemOne<T> : MultiItemEntity, Cloneable {
    var title: String? = null
    var position: Int? = null
    var isClick: Boolean = false
    var subData: FavoriteWord<T>? = null
    var sentenceData: FavoriteSentence<T>? = null

    constructor(data: FavoriteWord<T>){
        this.subData = data
    }

    constructor(sentence: FavoriteSentence<T>){
        this.sentenceData = sentence
    }

    /**
     * The copy holds the same FavoriteWord (or FavoriteSentence) object and starts with default
     * title, position and isClick.
     */
    public override fun clone(): CollectionSubstanceSubitemOne<T> {
        return subData?.let { CollectionSubstanceSubitemOne<T>(it) } ?: CollectionSubstanceSubitemOne<T>(sentenceData!!)
    }

    override fun getItemType(): Int {
        return 1
    }
}
