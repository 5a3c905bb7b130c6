/*
 * Holds a named list of books, where each Book has a fixed id and title plus mutable reading
 * progress and display fields. Book overrides equality so two instances match only when most of
 * those mutable fields match too. hashCode mixes the same fields, so books behave consistently as
 * keys in hash sets and maps. clone gives a separate copy whose fields can change without touching
 * the original. A new field means updating clone, equals and hashCode together.
 */
package cn.telleto.android.digitize.pojo

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * Two categories are equal when their names match and their books lists match element by element,
 * using Book's own equals.
 */
data class ReadTraningBookCategory(val name : String,val books : List<Book> )
{
    /**
     * Only id and title are constructor properties, so the data-class copy() would carry over just
     * those two; clone copies the rest.
     */
    data class Book(val id : String,
                    val title : String
                    )
    {
        var lastChapterName : String? = null
        var lastChapterId : String? = null
        var progress : Float = 0F
        var cover : String? = null
        var bookCover : String? = null
        var category : String? = null
        var freeChapter : Boolean = false
        var subtitle : String? = null
        var press : String? = null
        var author : String ?= null
        /**
         * This holds an Android drawable resource id rather than a string like cover; both image
         * fields start with the same drawable.
         */
        var coverImage : Int = R.drawable.ic_home_hear_lryh
        var coverBookImage : Int = R.drawable.ic_home_hear_lryh
        var dtype : String ?= null
        var grant : String ?= null
        var level : String ?= null
        var levelTag : String ?= null

        /**
         * Each property is a String, Float, Int or Boolean, so copying references gives a copy
         * that shares no mutable state with the original.
         */
        fun clone(): Book {
            return  Book(id,title).apply{
                this.lastChapterName = this@Book.lastChapterName
                this.lastChapterId = this@Book.lastChapterId
                this.progress = this@Book.progress
                this.cover = this@Book.cover
                this.bookCover = this@Book.bookCover
                this.category = this@Book.category
                this.freeChapter = this@Book.freeChapter
                this.subtitle = this@Book.subtitle
                this.press = this@Book.press
                this.author = this@Book.author
                this.coverImage = this@Book.coverImage
                this.coverBookImage = this@Book.coverBookImage
                this.dtype = this@Book.dtype
                this.grant = this@Book.grant
                this.level = this@Book.level
                this.levelTag = this@Book.levelTag
            }
        }

        // Compares the reading state and display fields too; dtype and freeChapter are left out
        override fun equals(other: Any?): Boolean
        {
            if (this === other) return true
            if (other !is Book) return false
            if (id != other.id) return false
            if (title != other.title) return false
            if (lastChapterName != other.lastChapterName) return false
            if (lastChapterId != other.lastChapterId) return false
            if (progress != other.progress) return false
            if (cover != other.cover) return false
            if (bookCover != other.bookCover) return false
            if (category != other.category) return false
            if (subtitle != other.subtitle) return false
            if (press != other.press) return false
            if (author != other.author) return false
            if (coverImage != other.coverImage) return false
            // level and levelTag are not compared either, so books that differ only there are
            // equal.
            if (grant != other.grant) return false
            return coverBookImage == other.coverBookImage
        }

        /**
         * This mixes exactly the fields equals compares, multiplying by 31 at each step, and null
         * fields add 0, so books that are equal hash alike.
         */
        override fun hashCode(): Int
        {
            var result = id.hashCode()
            result = result * 31 + title.hashCode()
            result = result * 31 + (lastChapterName?.hashCode() ?: 0)
            result = result * 31 + (lastChapterId?.hashCode() ?: 0)
            result = result * 31 + progress.hashCode()
            result = result * 31 + (cover?.hashCode() ?: 0)
            result = result * 31 + (bookCover?.hashCode() ?: 0)
            result = result * 31 + (category?.hashCode() ?: 0)
            result = result * 31 + (subtitle?.hashCode() ?: 0)
            result = result * 31 + (press?.hashCode() ?: 0)
            result = result * 31 + (author?.hashCode() ?: 0)
            result = result * 31 + (grant?.hashCode() ?: 0)
            result = result * 31 + coverImage
            result = result * 31 + coverBookImage
            return result
        }
    }
}
