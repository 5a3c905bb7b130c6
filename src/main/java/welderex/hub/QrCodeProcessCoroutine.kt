/*
 * Checks a QR code URL with the collection server, parses the returned words into the word input
 * view model and reports progress through its LiveData. invoke first posts the folder's name, id
 * and type. It then builds a Result: a blank URL, a null response, empty data, a type mismatch or
 * a thrown exception each become a failure. On success it may create a local collection named
 * after the code's scbName. It then either resolves type 5 words locally or hands them to
 * importWords. Every view model update uses postValue, so the call can run off the main thread.
 */
package welderex.hub

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord

import com.welderex.collection.api.CollectionRequestApi
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.QrCodeProcessResult
import com.welderex.log.api.WelderexLogApi

class QrCodeProcessCoroutine(
    private val viewModel: WordInputViewModel,
    private val collectionType: Int,
    private val folderId: Int,
    private val qrCodeUrl: String?
) {

    suspend operator fun invoke(): Unit {
        // Cleared on failure, on an unmapped new collection fid or after type 5 words are posted;
        // other types leave it to importWords.
        viewModel.loading.postValue(true)

        // A null category means no local collection matches folderId; this later decides whether a
        // new collection is created from scbName.
        val category = DBCollectionApi.getCollectionByFid(collectionType, folderId)
        viewModel.currentName.postValue(category?.name)
        viewModel.currentFid.postValue(folderId)
        LiveDataHelper.postInt(collectionType, viewModel.currentType)
        // A null URL becomes empty, so it fails the blank check below.
        val qrCodeUrl = qrCodeUrl?:""
        val processResult: Result<QrCodeProcessResult> = if (qrCodeUrl.isBlank()) {
            WelderexLogApi.dLog("二维码URL为空")
            Result.failure(IllegalArgumentException("二维码URL不能为空"))
        } else {
            try {
                WelderexLogApi.dLog("开始校验二维码URL: $qrCodeUrl")
                val checkResult = CollectionRequestApi.checkQrCodeUrl(qrCodeUrl)
                if (checkResult == null) {
                    // A null response becomes a failure with no message, so the error log on the
                    // failure path receives a null message.
                    Result.failure(Throwable())
                } else {
                    val result = checkResult.component1()
                    val data = checkResult.component2()


                    WelderexLogApi.dLog("二维码校验结果: type=$result, data=$data")
                    // Empty data fails before the returned type is even compared.
                    if (data == null || data.length() == 0) {
                        WelderexLogApi.dLog("二维码校验返回的data为空")

                        Result.failure(IllegalStateException("二维码数据为空"))
                    } else if (result == "pc") {
                        if (collectionType == 1) {
                            // 解析pc版二维码返回的数据
                            viewModel.parsePcQrCode(data)
                        } else {
                            Result.failure(IllegalStateException("收藏夹类型错误！" + collectionType + ",目标类型:PC"))
                        }
                    } else {
                        // Any other result is mapped from its collection name to a type, which
                        // must equal collectionType before the data is parsed.
                        val type2 = DBCollectionApi.getTypeByCollectionName(result)
                        if (type2 != collectionType) {
                            Result.failure(IllegalStateException("收藏夹类型错误！" + type2 + ",目标类型:" + collectionType))
                        } else {
                            viewModel.parseScbQrCode(data)
                        }
                    }
                }
            } catch (e: Exception) {
                // Only Exception is caught; the log line omits the cause, which is kept in the
                // failure instead.
                WelderexLogApi.error(
                    WordDisplayUtil.tag.value,
                    "校验二维码并处理单词失败"
                )
                Result.failure(e)
            }
        }

        val error = processResult.exceptionOrNull()
        if (error == null) {
            val qrResult = processResult.getOrThrow()
            // Success is posted before a collection is created, so it is still reported when the
            // unmapped-fid return below skips the import.
            viewModel.importSuccess.postValue(true)
            WelderexLogApi.dLog("处理二维码成功，返回单词数: " + qrResult.words.size)
            WelderexLogApi.dLog("处理二维码成功，返回scbName: " + qrResult.scbName)
            val scbName = qrResult.scbName
            // A collection is created only when the server supplies scbName and no local category
            // was found for folderId.
            if (scbName != null && category == null) {
                // 名称已存在时追加 "*" 直到创建成功
                var newName = scbName
                var newCategory = DBCollectionApi.addCollectionFid(collectionType, newName)
                // Each failed add appends another star; for example, "Words" becomes "Words*",
                // then "Words**".
                while (newCategory == null) {
                    newName += "*"
                    newCategory = DBCollectionApi.addCollectionFid(collectionType, newName)
                }
                // Types 1 and 5 are synced before the new fid is mapped, so the lookup can see the
                // synced data.
                CollectionRequestApi.syncAllCollectionData(intArrayOf(1, 5), true)
                val mappedFid = CategoryIdMap.lookup(newCategory.fid)
                viewModel.currentName.postValue(newName)
                // An unmapped fid posts 0 as the current folder and returns without importing any
                // words.
                LiveDataHelper.postInt(mappedFid ?: 0, viewModel.currentFid)
                if (mappedFid == null) {
                    viewModel.loading.postValue(false)
                    return
                }
            }
            if (collectionType == 5) {
                val list = ArrayList<IInsideWord>()
                for (word in qrResult.words) {
                    // Each word is looked up first in ".example", then in ".dict"; a word found in
                    // neither is dropped.
                    var insideWord = WordDisplayUtil.findWord(viewModel, word, ".example") as IInsideWord?
                    if (insideWord == null) {
                        insideWord = WordDisplayUtil.findWord(viewModel, word, ".dict") as IInsideWord?
                    }
                    if (insideWord != null) {
                        list.add(insideWord)
                    }
                }
                // Grouping by word text puts repeated words under one key, while the flat list
                // keeps them all; suggestions are cleared.
                viewModel.groupedWords.postValue(list.groupBy { it.word })
                viewModel.words.postValue(list)
                viewModel.suggestions.postValue(emptyList())
                viewModel.loading.postValue(false)
            } else {
                viewModel.importWords(qrResult.words)
            }
        } else {
            // Failure clears loading and posts importSuccess false, so observers see both outcomes
            // through the same LiveData.
            WelderexLogApi.error(WordDisplayUtil.tag.value, error.message)
            viewModel.loading.postValue(false)
            viewModel.importSuccess.postValue(false)
        }
    }
}
