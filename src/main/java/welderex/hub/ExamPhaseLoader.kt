/*
 * Builds the exam phase list for one word source and posts it to an ExamIndexViewModel, together
 * with a flag saying whether every phase is finished. load reads the current review plan, loads
 * pending word IDs into the view model and splits them into numbered buckets. It also queries the
 * learning table for words already recorded as done. It fills needLearnWords from those buckets
 * before calling the local finish function. finish captures that list and the isFinishPhaseOne
 * flag, so both must be set first. finish then turns per-phase remaining-word maps into
 * ExamPhaseInfo entries, and on a retry it can prepend a review phase for the previous book.
 */
package welderex.hub

import android.database.Cursor
import android.util.SparseArray
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel
import cn.telleto.android.digitize.pojo.ExamPhaseInfo
import cn.telleto.android.digitize.pojo.PracticeOptions
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.repo.database.impl.WordLearningRepository
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppLearningApi
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * 加载练考阶段列表。
 */
class ExamPhaseLoader(
    private val showLoading: Boolean,
    private val isRetry: Boolean,
    private val viewModel: ExamIndexViewModel,
    private val sourceKey: String,
) {

    suspend fun load() {
        // On a retry with loading shown, the review plan is saved and isFirstLoad is posted before
        // any data is read.
        if (showLoading && isRetry) {
            ExamIndexViewModel.saveReviewPlan2()
            viewModel.isFirstLoad.postValue(true)
        }
        //需要学习的数据
        val reviewPlanInfo = StudyPlanApi.getCurrentReviewPlan(sourceKey)
        val examPhases = ArrayList<ExamPhaseInfo>()
        var studyPracticeForBooksIndex = 0
        if (reviewPlanInfo != null) {
            // Plan order 501 stores a 1-based unit number in unitData, which becomes a 0-based
            // index clamped at 0; for example "3" gives 2, while null, non-numeric text or "0" all
            // give 0.
            if (reviewPlanInfo.order == 501) {
                studyPracticeForBooksIndex = reviewPlanInfo.unitData?.toIntOrNull() ?: 1
                studyPracticeForBooksIndex--
                if (studyPracticeForBooksIndex < 0) {
                    studyPracticeForBooksIndex = 0
                }
            }
        }
        // The second argument is true only on a load that is not a retry.
        viewModel.pendingIds = StudyPlanApi.loadInCoroutineScope(sourceKey, !isRetry, studyPracticeForBooksIndex)

        // With no pending IDs nothing is posted, so examPhases keeps whatever value it held
        // before.
        if (viewModel.pendingIds.isNullOrEmpty()) {
            WelderexLogApi.error(BaseViewModel.TAG, "词表为空！！！bookId = $sourceKey")
            return
        }
        // Without a plan both limits default to 1, and setIndexKey becomes the text "null" because
        // toString is called on a nullable value.
        val limitPerPhase = reviewPlanInfo?.limit ?: 1
        val limitReview = reviewPlanInfo?.limitReview ?: 1
        val setIndexKey = reviewPlanInfo?.indexkey.toString()

        val splitTask = ReviewLearningDb.getDailyLearningTaskSplit(
            ReviewLearningDb, limitPerPhase, limitReview, setIndexKey,
            viewModel.pendingIds ?: ArrayList()
        )

        val allWords = viewModel.pendingIds ?: emptyList()
        WelderexLogApi.error(
            StudyPlanApi.TAG,
            "[bdc]-[scb] getTaskNewPhaseList() sourceKey=$sourceKey allWords=${allWords.size}"
        )
        //学习记录表中查到的本书单词
        val finishWordIds = ArrayList<String>()
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        if (allWords.isNotEmpty()) {
            // Builds an SQL IN list from the IDs, so ["12","34"] gives "(12,34)"; the list is
            // non-empty here, so deleteCharAt always removes a trailing comma.
            val uwidsIn = StringBuilder("(")
            for (uwid in allWords) {
                uwidsIn.append(uwid)
                uwidsIn.append(",")
            }
            uwidsIn.deleteCharAt(uwidsIn.length - 1)
            uwidsIn.append(")")
            var cursor: Cursor? = null
            try {
                BaseApplication.application
                val database: SQLiteDatabase? = DatabaseHelper.openDatabase(false)
                val sql =
                    "select uwid from table_learning_info where uid=? and source=? and status=? and type=? and uwid in $uwidsIn;"
                // uid and sourceKey are bound as arguments, with status and type both "1"; if no
                // database is returned the cursor stays null and finishWordIds stays empty.
                cursor = database?.rawQuery(sql, arrayOf(uid, sourceKey, "1", "1"))
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val uwid: String = cursor.getString(0)
                        finishWordIds.add(uwid)
                        cursor.moveToNext()
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(WordLearningRepository.TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
        }
        var isFinishPhaseOne = false
        val needLearnWords = ArrayList<String>()

        suspend fun finish() {
            val masteredUwids: List<String> = splitTask.get(1)
            //去掉已掌握的单词
            needLearnWords.removeAll(masteredUwids.toSet())

            //是否已全部学完
            val allFinish = needLearnWords.all { masteredUwids.contains(it) }
            // Since bucket 1 IDs were removed just above, allFinish is true only when
            // needLearnWords is now empty; shuffling happens only on a first load, so a retry
            // keeps the stored order.
            if (!isRetry) {
                needLearnWords.shuffle()
            }

            //统计为学习单词
            val todayNeedLearnWords2 = ReviewLearningDb.getTodayNeedLearnWords2(
                sourceKey,
                needLearnWords
            )
            //练考都有哪些.
            val examPhaseSettings2 = ReviewLearningDb.getExamPhaseSettings2(sourceKey).second
            //当前显示条目的tag
            val examPhaseInfoNames = mutableListOf<String>()
            // Phase tags are compared as strings, and a retry also allows phase 7; for example
            // settings [1, 2, 3] give "1", "2", "3", "7".
            examPhaseInfoNames.addAll(
                if (isRetry) {
                    val phaseList2 = examPhaseSettings2.toPhaseList()
                    phaseList2.add(7)
                    phaseList2.map { it.toString() }
                } else {
                    examPhaseSettings2.toPhaseList().map { it.toString() }
                }
            )

            // Phase 1 stays in the map only when bucket 4 supplied words, which is what sets
            // isFinishPhaseOne.
            if (!isFinishPhaseOne) {
                todayNeedLearnWords2?.remove(1)
            }
            // An initialized view model never shows phases 1, 3 or 5.
            if (viewModel.initialized) {

                todayNeedLearnWords2?.remove(1)
                todayNeedLearnWords2?.remove(3)
                todayNeedLearnWords2?.remove(5)

            }
            //重新学习时加入上一本书的复习阶段，lastBookGid 为本书 id 减 1
            if (!viewModel.initialized && isRetry) {
                // A non-numeric sourceKey gives "-1", and "12" gives "11".
                val lastBookGid = ((sourceKey.toIntOrNull() ?: 0) - 1).toString()
                val lastCompleteSetWords: MutableList<String>? =
                    StudyPlanApi.loadInCoroutineScope(lastBookGid, false, 0, true)
                if (!lastCompleteSetWords.isNullOrEmpty()) {
                    val reviewSetWordCount =
                        ExamIndexViewModel.getPageSize(WelderexAppLearningApi.getCheckInCampRegisterInfo())
                    //需要分多少组已完成的词
                    val splitNum = (lastCompleteSetWords.size + reviewSetWordCount - 1) / reviewSetWordCount
                    val splitTask = ReviewLearningDb.getDailyLearningTaskSplit(
                        ReviewLearningDb, splitNum, splitNum, lastBookGid, lastCompleteSetWords
                    )
                    val list1 = ArrayList<String>()
                    val list2 = splitTask.get(4)
                    if (!list2.isNullOrEmpty()) {
                        list1.addAll(list2)
                    }
                    if (list1.isNotEmpty()) {
                        val lastPhaseWordMap: SparseArray<ArrayList<String>>? =
                            ReviewLearningDb.getTodayNeedLearnWords2(lastBookGid, list1)
                        val examPhaseInfo1 = ExamPhaseInfo()
                        examPhaseInfo1.gid = lastBookGid
                        examPhaseInfo1.phase = 0
                        examPhaseInfo1.title =
                            BaseApplication.application.getString(R.string.exam_name_review)
                        examPhaseInfo1.count = list2?.size ?: 0
                        val needLearnCount = lastPhaseWordMap?.get(1)?.size ?: 0
                        // Progress is the bucket 4 count minus the words still pending in phase 1
                        // of the previous book; for example 30 and 10 give 20, so the phase is not
                        // finished.
                        examPhaseInfo1.progress = examPhaseInfo1.count - needLearnCount
                        examPhaseInfo1.finished = examPhaseInfo1.progress == examPhaseInfo1.count
                        examPhases.add(examPhaseInfo1)
                    } else {
                        WelderexLogApi.dLog("[bdc] last book uwidList is empty")
                    }
                }

                // On a retry without initialization, phases 2, 3 and 5 are dropped for the current
                // book.
                todayNeedLearnWords2?.remove(2)
                todayNeedLearnWords2?.remove(3)
                todayNeedLearnWords2?.remove(5)
            }

            todayNeedLearnWords2?.apply {
                for (i in 0 until size()) {
                    val phase = keyAt(i)
                    val uwids = valueAt(i)
                    // An entry is created only when a phase is in both the remaining-word map and
                    // the allowed tags, and entries follow the map's ascending key order.
                    if (examPhaseInfoNames.contains(phase.toString())) {
                        val examPhaseInfo = ExamPhaseInfo()
                        examPhaseInfo.gid = sourceKey
                        examPhaseInfo.phase = phase
                        examPhaseInfo.title = BaseApplication.application.getString(R.string.exam_name_one)
                        // Every phase counts all words to learn and subtracts the ones still
                        // remaining for it; for example 40 and 15 give progress 25.
                        examPhaseInfo.count = needLearnWords.size
                        examPhaseInfo.progress = examPhaseInfo.count - uwids.size
                        examPhaseInfo.finished = (examPhaseInfo.progress == examPhaseInfo.count)
                        // Phase 1 also reports how many words the learning table already records
                        // for this source.
                        if (phase == 1) {
                            examPhaseInfo.phaseOneDone = finishWordIds.size
                        }
                        examPhaseInfo.title = when (phase) {
                            1 -> BaseApplication.application.getString(R.string.exam_name_one)
                            2 -> BaseApplication.application.getString(R.string.exam_name_two)
                            3 -> BaseApplication.application.getString(R.string.exam_name_three)
                            4 -> BaseApplication.application.getString(R.string.exam_name_four)
                            5 -> BaseApplication.application.getString(R.string.exam_name_five)
                            7 -> BaseApplication.application.getString(R.string.exam_name_seven)
                            else -> ""
                        }
                        examPhases.add(examPhaseInfo)
                    }
                }
            }
            // 设置练考为passed
            examPhases.filter { !it.finished }.find { !it.passed }?.passed = true
            // 所有阶段设置为已完成
            if (allFinish) {
                for (i in 0 until examPhases.size) {
                    examPhases[i].finished = true
                }
            }
            // all returns true for an empty list, so having no phases also reports the camp as
            // finished; both values are posted, so observers receive them asynchronously.
            viewModel.isCheckinCampFinished.postValue(examPhases.all { it.finished })
            viewModel.examPhases.postValue(examPhases)
        }
        if (viewModel.initialized) {
            // When initialized, only bucket 5 is learned and reviewIds is left unchanged.
            needLearnWords.addAll(splitTask.get(5))
        } else {
            val splitTaskList = splitTask[4]
            // 把新词到选出来也算里面去 . 合起来.
            if (!splitTaskList.isNullOrEmpty()) {
                // Bucket 4 words are added first and set isFinishPhaseOne, which keeps phase 1 in
                // the map.
                needLearnWords.addAll(splitTaskList)
                isFinishPhaseOne = true
            }
            if (!isRetry) {
                needLearnWords.addAll(splitTask.get(5))
            }
            // reviewIds gets a copy taken before finish removes the bucket 1 IDs.
            viewModel.reviewIds = needLearnWords.toList()
        }
        // finish runs last because it reads needLearnWords and isFinishPhaseOne, which are set
        // just above.
        finish()
    }
}
