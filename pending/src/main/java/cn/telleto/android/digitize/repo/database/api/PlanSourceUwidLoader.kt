/*
 * Builds a de-duplicated uwid list for a study plan source on the IO dispatcher. Numeric sources
 * above 60000 take uwids from the collection database, optionally keep only those marked in a quiz
 * bitmap, and drop memorized ones. Other sources read index arrays for a study book, its sub-books
 * or its chapters. All collected uwids pass through DictRepository.filterFlashcardList, and then
 * the current review plan's order value chooses batch sorting, reversing or shuffling.
 */
package cn.telleto.android.digitize.repo.database.api

import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel

import com.welderex.collection.api.CollectBatchSorter
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.BinaryResourceLoader
import welderex.hub.DictRepository
import welderex.hub.DictResourceCache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the unique word IDs for a study plan source.
 *
 * Sources above 60000 are word collections read from the collection database; other
 * sources are study books whose word IDs come from their index files. Returns null when
 * the study book is missing or a required current review plan is missing.
 */
suspend fun StudyPlanApi.loadPlanSourceUwids(
    source: String,
    startUnit: Int,
    needFilterMemorize: Boolean,
    needCurrentReviewPlan: Boolean,
    needSorting: Boolean,
): List<String>? = withContext(Dispatchers.IO) {
    WelderexLogApi.error(
        StudyPlanApi.TAG,
        "[bdc]-[scb] getPlanSourceUwidList() source=$source startUnit=$startUnit needFilterMemorize=$needFilterMemorize needCurrentReviewPlan=$needCurrentReviewPlan"
    )

    // A LinkedHashSet keeps first-insertion order, so a uwid loaded from two indexes appears only
    // once, at its earliest position.
    val uwids: LinkedHashSet<String> = LinkedHashSet()

    val currentPlan = StudyPlanApi.getCurrentReviewPlan2(source)
    val isInCampBooks = ExamIndexViewModel.isInCampBookList(source)

    if (needCurrentReviewPlan && currentPlan == null) {
        return@withContext null
    }

    var shuffled = false
    // A non-numeric source becomes 0 here, so it takes the study-book branch.
    if ((source.toIntOrNull() ?: 0) > 60000) {
        // The type id is the offset within the band: source 120005 gives 5, and source 60007 gives
        // 7.
        val typeId = if ((source.toIntOrNull() ?: 0) > 120000) {
            source.toInt() - 120000
        } else {
            source.toInt() - 60000
        }
        val collectedIds = DBCollectionApi.getCollectionWordUwids(
            DBCollectionApi.getTypeByCollectionName(currentPlan?.indexParentkey),
            typeId,
        )
        val filtered = collectedIds.filter { uwid ->
            if (needFilterMemorize) {
                if (uwid == null) return@filter false
                val data = BinaryResourceLoader.instance.readBytes("bin/8221_quiz.bin") ?: return@filter false
                // The quiz bitmap holds one bit per uwid, counted from a base uwid
                try {
                    // The bitmap is read most-significant bit first: offset 10 reads byte 1,
                    // shifted left by 2, so its third-highest bit is tested. A non-numeric uwid or
                    // an index outside the array throws, and the catch below drops that uwid.
                    val offset = uwid.toLong() - 587726849L
                    val bit = ((data[(offset / 8L).toInt()].toInt() shl (offset % 8L).toInt()) and 0x80) shr 7
                    if (bit != 1) return@filter false
                } catch (error: Exception) {
                    WelderexLogApi.info("checkUwidForQuiz uwid:$uwid ", error.message)
                    return@filter false
                }
            }
            !DictRepository.isMemorized(uwid)
        }
        uwids.addAll(filtered)
    } else {
        val studyBook = DBStudyBookApi.getStudyBook(null, source)
        if (studyBook == null) {
            return@withContext null
        } else if (studyBook.bookType == 3) {
            // This flag makes the function return before any order-based sorting is applied.
            shuffled = true
            // mapNotNull drops sub-books that cannot be found, so the indices below count only the
            // books that were found.
            val subBooks = studyBook.list?.mapNotNull { bookId ->
                DBStudyBookApi.getStudyBook(null, bookId)
            }

            // Sub-books from startUnit onward are read from "8221" first, and the earlier ones
            // from "8207" are appended after them. With five sub-books and startUnit 2, the order
            // is 2, 3, 4, 0, 1. A startUnit past the end leaves the first loop empty.
            val start = if (startUnit < 0) 0 else startUnit
            val end = subBooks?.size ?: 1

            if (subBooks != null) {
                for (index in start until end) {
                    val book = subBooks[index]
                    val path = book.dtype ?: book.bookId
                    DictResourceCache.instance.loadDataArrayWithDefault(path, ".index", "8221", 8)?.let { uwids.addAll(it) }
                }
            }

            val unstartedEnd = if (startUnit < 0) 0 else minOf(startUnit, subBooks?.size ?: 0)
            if (subBooks != null) {
                for (index in 0 until unstartedEnd) {
                    val book = subBooks[index]
                    val path = book.dtype ?: book.bookId
                    DictResourceCache.instance.loadDataArrayWithDefault(path, ".index", "8207", 8)?.let { uwids.addAll(it) }
                }
            }
        } else {
            if (isInCampBooks) {
                DictResourceCache.instance.loadDataArrayWithDefault(source, ".index", "8221", 8)?.let { uwids.addAll(it) }
            } else {
                // yh is used when it is present, and hy is used otherwise.
                val chapters = studyBook.yh ?: studyBook.hy
                if (chapters != null) {
                    for (chapter in chapters) {
                        val chapterPath = "$source-${chapter.index}"
                        // The "8207" index is tried only when the "8221" load returns null.
                        val loaded = DictResourceCache.instance.loadDataArrayWithDefault(chapterPath, ".index", "8221", 8)
                            ?: DictResourceCache.instance.loadDataArrayWithDefault(chapterPath, ".index", "8207", 8)
                        loaded?.let { uwids.addAll(it) }
                    }
                }
            }
        }
    }

    val gtype = WelderexAppEnvApi.gtypeId

    if (!needSorting || shuffled) {
        return@withContext if (!shuffled) {
            val orderedIds = DictRepository.filterFlashcardList(gtype.toString(), uwids.toList())
            when {
                // Camp-book results keep any nulls, while other sources have them removed.
                isInCampBooks -> orderedIds.toMutableList()
                else -> orderedIds.filterNotNull().toMutableList()
            }
        } else {
            DictRepository.filterFlashcardList(gtype.toString(), uwids.toList()).toMutableList()
        }
    }

    val orderedIds = DictRepository.filterFlashcardList(gtype.toString(), uwids.toList()).toMutableList()

    val typeId = source.toIntOrNull()
    // Above 120000, orders 502 and 503 share the batch sorter, and the boolean is true only for
    // 502.
    if (typeId != null && typeId > 120000) {
        when (currentPlan?.order) {
            502, 503 -> {
                CollectBatchSorter().sortBatch(orderedIds, currentPlan?.order == 502).toMutableList()
            }
            504 -> orderedIds.shuffled()
            else -> orderedIds
        }
    } else {
        when (currentPlan?.order) {
            // For study books, order 502 leaves the list as it is and order 503 reverses it. Only
            // collection sources use the batch sorter.
            502 -> {
                if ((source.toIntOrNull() ?: 0) > 60000) {
                    CollectBatchSorter().sortBatch(orderedIds, true).toMutableList()
                } else {
                    orderedIds
                }
            }
            503 -> {
                if ((source.toIntOrNull() ?: 0) > 60000) {
                    CollectBatchSorter().sortBatch(orderedIds, false).toMutableList()
                } else {
                    orderedIds.reversed()
                }
            }
            504 -> orderedIds.shuffled()
            else -> orderedIds
        }
    }
}
