/*
 * Builds the uwid list for a review plan source. A numeric source above 60000 reads a collection's
 * words and filters them with a quiz bitmap, a derivative check and a phrase check; other sources
 * take words from their study book's child books, index or units. Words gather in an
 * insertion-ordered set, so duplicates drop. They then go through WordDbUtil.sortUwids and, when
 * needBySort is set, are reordered by the order of the review category child. Null is returned
 * when a needed review category child or study book is missing.
 */
package cn.telleto.android.digitize.repo.database.api

import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel

import com.welderex.collection.api.CollectBatchSorter
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.AppInstance
import welderex.hub.CheckInReviewPlanner
import welderex.hub.DatabaseHolder
import welderex.hub.DictLookupUtils
import welderex.hub.WordDbUtil

import kotlinx.coroutines.CoroutineScope

internal class GetPlanSourceUwidListLambda(
  private val source: String,
  private val startUnit: Int,
  private val needFilterMemorize: Boolean,
  private val needCurrentReviewPlan: Boolean,
  private val needBySort: Boolean,
  private val needFilterDerivatives: Boolean,
  private val needFilterPhrase: Boolean,
) : suspend (CoroutineScope) -> List<String>? {

  override suspend fun invoke(scope: CoroutineScope): List<String>? {
    WelderexLogApi.error(
      DatabaseHolder.tag,
      "[bdc]-[scb] getPlanSourceUwidList() source=$source startUnit=$startUnit needFilterMemorize=$needFilterMemorize needCurrentReviewPlan=$needCurrentReviewPlan"
    )
    // 匹配方案的datas
    val allUwids = mutableSetOf<String>()

    // Its indexParentkey picks the collection type and its order picks the final reordering; null
    // is allowed unless needCurrentReviewPlan is set.
    val curReviewCategoryChildBean = DBReviewApi.getReviewCategoryChild(source)
    val curGroupUnitIndex = ExamIndexViewModel.DEFAULT_INDEX
    val filterUnit = CheckInReviewPlanner.isIndexInReviewList(source)
    if (needCurrentReviewPlan) {
      if (curReviewCategoryChildBean == null) {
        return null
      }
    }
    var isBookList = false

    // 生词本：source 大于 60000 时减去偏移得到收藏索引
    if ((
        if (source.toIntOrNull() == null) {
          0
        } else {
          source.toInt()
        }
      ) > 60000
    ) {
      // Non-numeric sources count as 0. Above 120000 the offset is 120000, else 60000: 120007
      // gives index 7, and 60012 gives index 12.
      val toInt = source.toInt()
      val tempIndex = if (
        (
          if (
            source.toIntOrNull() ==
            null
          ) {
            0
          } else {
            source.toInt()
          }
        ) >
        120000
      ) {
        toInt - 120000
      } else {
        toInt - 60000
      }

      val collectWords = DBCollectionApi
        .getCollectionWordUwids(
          DBCollectionApi
            .getTypeByCollectionName(
              curReviewCategoryChildBean?.indexParentkey
            ),
          tempIndex
        )
      WelderexLogApi.error(
        DatabaseHolder.tag,
        "[bdc]-[scb] getPlanSourceUwidList() collectWords原始=${collectWords.size}, needFilterMemorize=$needFilterMemorize"
      )
      // A word stays only if each enabled filter passes: it must be in the quiz set, must not be a
      // derivative and must not be a phrase.
      collectWords
        .filter { uwid ->
          var checkUwidForQuiz = false
          if (uwid != null) {
            // A null uwid or a null bitmap leaves the word outside the quiz set.
            val quizBits = AppInstance.getInstance().readBytes("bin/8221_quiz.bin")
            if (quizBits != null) {
              try {
                // 每个 uwid 在测验位图中占一位
                val offset = uwid.toLong() - 587726849
                val bit = (offset % 8).toInt()
                // Bits run from high to low in each byte: offset 10 reads byte 1, shifts it left
                // by 2 and tests 0x80, which is the 0x20 bit of that byte.
                checkUwidForQuiz = ((quizBits[(offset / 8).toInt()].toInt() shl bit) and 0x80) shr 7 == 1
              } catch (e: Exception) {
                // A non-numeric uwid or an offset past the end of the table lands here, and the
                // word counts as outside the quiz set.
                WelderexLogApi.info("checkUwidForQuiz uwid:$uwid ", e.message)
                checkUwidForQuiz = false
              }
            }
          }
          val checkDerivatives = WordDbUtil.checkDerivatives(uwid)
          val checkPhrase = WordDbUtil.checkPhrase(uwid)
          val checkDefWord = uwid?.toIntOrNull()?.let {
            false
          } ?: false
          WelderexLogApi.error(
            DatabaseHolder.tag,
            "[bdc]-[scb] getPlanSourceUwidList() uwid=$uwid, checkQuiz=$checkUwidForQuiz, checkDerivatives=$checkDerivatives, checkPhrase=$checkPhrase, isDefWord=$checkDefWord"
          )
          (!needFilterMemorize || checkUwidForQuiz) &&
            (!needFilterDerivatives || !checkDerivatives) &&
            (!needFilterPhrase || !checkPhrase)
        }
        .let {
          WelderexLogApi.error(DatabaseHolder.tag, "[bdc]-[scb] getPlanSourceUwidList() collectWords过滤后=${it.size}")
          allUwids.addAll(it)
        }
    } else {
      // Sources up to 60000 need a study book; without one the lookup returns null.
      val entity = DBStudyBookApi.getStudyBook(null, source)
      if (entity == null) {
        return null
      }
      // Book type 3 lists child book ids; ids with no stored book are dropped before indexing.
      if (entity.bookType == 3) {
        val tempEntityList = entity.list?.map {
          DBStudyBookApi.getStudyBook(null, it)
        }?.filterNotNull()?.toList()

        // 书单：startUnit 起取 8221 词表，之前的单元取 8207 词表
        tempEntityList?.let {

          // Children from startUnit on (a negative startUnit counts as 0) are queried with 8221,
          // and earlier children with 8207. With five children and startUnit 2, children 2 to 4
          // use 8221 and children 0 to 1 use 8207.
          val endIndex = if (startUnit < 0) 0 else startUnit

          for (index in endIndex..tempEntityList.size - 1) {
            tempEntityList[index].let {
              allUwids.addAll(
                DictLookupUtils.queryIndexWords(
                  4,
                  it.dtype ?: it.bookId,
                  "8221"
                ) ?: mutableListOf()
              )
            }
          }

          // This is clamped, so a startUnit past the end queries every child with 8207.
          val startIndex = if (startUnit < 0) 0 else minOf(startUnit, tempEntityList.size)

          for (index in 0..startIndex - 1) {
            tempEntityList[index].let {
              allUwids.addAll(
                DictLookupUtils.queryIndexWords(
                  4,
                  it.dtype ?: it.bookId,
                  "8207"
                ) ?: mutableListOf()
              )
            }
          }
        }
        isBookList = true
      } else {
        // When isIndexInReviewList holds, the source's whole index is queried with 8221. Otherwise
        // each unit's words are collected by the key source-index, with units taken from yh or,
        // when yh is null, from hy.
        if (filterUnit) {
          val indexWords = DictLookupUtils.queryIndexWords(4, source, "8221")
          indexWords?.let {
            allUwids.addAll(it)
          }
        } else {
          val unitList = entity.yh
            ?: entity.hy
          unitList?.forEach {
            val indexWords = DictLookupUtils.queryUnitWords("${source}-${it.index}")
            indexWords?.let {
              allUwids.addAll(it)
            }
          }
        }
      }
    }

    val gtypeId = WelderexAppEnvApi.gtypeId
    // Book lists always keep the sortUwids order. With needBySort off, isIndexInReviewList sources
    // keep it too, and the rest pass through kotlin.collections.d.r0.
    if (!needBySort || isBookList) {
      if (isBookList) {
        val allWordls = allUwids.toMutableList()
        return WordDbUtil.sortUwids(
          gtypeId.toString(),
          allWordls
        ).toMutableList()
      } else if (filterUnit) {
        val allWordls = allUwids.toMutableList()
        return WordDbUtil.sortUwids(
          gtypeId.toString(),
          allWordls
        ).toMutableList()
      } else {
        val allWordls = allUwids.toMutableList()
        return kotlin.collections.d.r0(
          WordDbUtil.sortUwids(
            gtypeId.toString(),
            allWordls
          )
        ).toMutableList()
      }
    } else {

      val allWordls = allUwids.toMutableList()
      val needSortWords = WordDbUtil.sortUwids(
        gtypeId.toString(),
        allWordls
      ).toMutableList()

      // Above 120000, order 502 or 503 runs CollectBatchSorter.sortBatch with a flag that is true
      // only for 502; order 504 shuffles, and other orders keep the sorted list.
      return if ((if (source.toIntOrNull() == null) 0 else source.toInt()) > 120000) {
        if (curReviewCategoryChildBean?.order == 502 ||
          curReviewCategoryChildBean?.order == 503
        ) {
          CollectBatchSorter().sortBatch(
            needSortWords,
            curReviewCategoryChildBean?.order == 502
          ).toMutableList()
        } else if (curReviewCategoryChildBean?.order == 504) {
          // 打乱
          needSortWords.shuffled().toMutableList()
        } else {
          needSortWords.toMutableList()
        }
      } else if (curReviewCategoryChildBean?.order == 502 ||
        curReviewCategoryChildBean?.order == 503
      ) {
        // Between 60000 and 120000 the batch sort applies as well; sources up to 60000 instead
        // keep the sorted list for 502 and reverse a copy for 503.
        when {
          (if (source.toIntOrNull() == null) 0 else source.toInt()) > 60000 -> {
            CollectBatchSorter().sortBatch(
              needSortWords,
              curReviewCategoryChildBean?.order == 502
            ).toMutableList()
          }

          else -> {
            if (curReviewCategoryChildBean?.order == 503) {
              needSortWords.toMutableList().also { it.reverse() }
            } else {
              needSortWords
            }
          }
        }
      } else if (curReviewCategoryChildBean?.order == 504) {
        // Order 504 shuffles; any other order, or a missing review category child, keeps the
        // sorted list.
        needSortWords.shuffled().toMutableList()
      } else {
        needSortWords.toMutableList()
      }
    }
  }
}
