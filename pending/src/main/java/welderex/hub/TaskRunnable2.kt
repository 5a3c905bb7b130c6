/*
 * Runs one deferred task picked by an integer code, casting three untyped fields to whatever
 * inputs that code needs. Both constructors only store the four values and run() does all the
 * work, so a field whose runtime type doesn't match its case fails there with a cast exception.
 * Most cases pass their inputs to a web view JS call, a view update or a static helper of another
 * class. Case 3 instead performs a blocking, resumable HTTP download into a file, tracks the call
 * in a shared per-URL registry and reports the outcome through a callback.
 */
package welderex.hub

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProcessor
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.InternalImageProcessor
import androidx.camera.core.processing.ShaderProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.QueryInterceptorDatabase
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.utils.futures.SettableFuture
import cn.telleto.android.digitize.module.pdf.PdfJsInterface
import cn.telleto.android.digitize.module.reader.ui.ReadingResultShareActivity
import cn.telleto.android.digitize.module.sceneimage.adapter.WordDiscriminationAdapter
import cn.telleto.android.digitize.repo.web.js.BaseJsInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.db.pojo.AppSpreadingInfo
import com.welderex.framework.repo.network.api.DownloadRegistry
import com.welderex.framework.repo.operation.api.CouponOperationApi
import com.welderex.framework.repo.operation.api.ItemClickListener
import com.welderex.framework.repo.operation.widget.ItemListAdapter
import com.welderex.framework.repo.web.js.AppBaseJsInterface
import com.welderex.framework.ui.view.AppBannerPromotionView
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import okhttp3.Call
import okhttp3.Request
import org.json.JSONObject
import xyz.luan.audioplayers.player.a_2
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.Executor

/**
 * Runs one of several deferred tasks; [type] selects the task and the other fields carry its inputs.
 */
class TaskRunnable2 : Runnable {
    /**
     * Chooses the branch in run(); any value outside 0 to 18, including negatives, falls to the
     * last branch.
     */
    val type: Int
    /**
     * Each case casts target, arg and extra to its own types, so the same field may hold a view, a
     * file, a bridge or a plugin depending on type.
     */
    val target: Any?
    val arg: Any?
    val extra: Any?

    constructor(type: Int, arg: String?, target: Any?, extra: Any?) {
        this.type = type
        this.target = target
        this.arg = arg
        this.extra = extra
    }

    /**
     * Stores the same four fields as the other constructor, but takes them in a different
     * parameter order and lets arg be any type.
     */
    constructor(target: Any?, arg: Any?, type: Int, extra: Any?) {
        this.type = type
        this.target = target
        this.arg = arg
        this.extra = extra
    }

    override fun run() {
        when (type) {
            // The safe call makes this a no-op when the bridge has no web view.
            0 -> {
                (target as AppBaseJsInterface).webView?.callJsMethod(arg as String, extra as JSONObject)
            }

            1 -> {
                val runnableGoodsContainerLayout = target as ViewGroup
                val activity = arg as AppDispatcherActivity
                val jsonDelegate = extra as StringValueDelegate
                // From here on, any exception is logged under the loader's tag instead of
                // propagating out of run(); the casts above still throw.
                runCatching {
                    // The container is shown before parsing, so it stays visible even if the list
                    // turns out null.
                    runnableGoodsContainerLayout.visibility = View.VISIBLE
                    // Reads the stored JSON through the delegate using the second delegated
                    // property of CouponOperationApi; a null or empty string skips parsing and
                    // gives a null list.
                    val jsonStr = jsonDelegate.getValue(CouponOperationApi.delegatedProperties[1]) as String?
                    val goodsSpreadingInfoList: List<AppSpreadingInfo>? = if (jsonStr.isNullOrEmpty()) {
                        null
                    } else {
                        val listType = Types.newParameterizedType(List::class.java, AppSpreadingInfo::class.java)
                        // A parse error is logged with the raw string and target type, then
                        // becomes a null list, so a bad payload still reaches the adapter as null
                        // instead of aborting the block.
                        val result = runCatching {
                            // nullSafe() lets the JSON literal null decode to null instead of
                            // throwing.
                            val adapter: JsonAdapter<List<AppSpreadingInfo>> =
                                WelderexAppJsonApi.moshi.adapter<List<AppSpreadingInfo>>(listType).nullSafe()
                            adapter.fromJson(jsonStr)
                        }
                        result.exceptionOrNull()?.let { throwable ->
                            WelderexLogApi.exception(
                                "WelderexAppJsonApi",
                                throwable,
                                "fromJson() jsonStr=$jsonStr type=$listType"
                            )
                        }
                        result.getOrNull()
                    }
                    // A new RecyclerView is created and appended on every run, so running this
                    // task twice on one container adds two lists.
                    val recyclerView = RecyclerView(activity)
                    recyclerView.layoutManager = LinearLayoutManager(activity)
                    recyclerView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    runnableGoodsContainerLayout.addView(recyclerView)
                    // The listener is built inside apply so it receives this adapter instance
                    // along with the list and the activity.
                    recyclerView.adapter = ItemListAdapter(goodsSpreadingInfoList).apply {
                        onItemClickListener = ItemClickListener(
                            goodsSpreadingInfoList,
                            this,
                            activity
                        )
                    }
                }.onFailure { throwable ->
                    WelderexLogApi.exception(SpreadingViewLoader.CLASS_TAG, throwable)
                }
            }

            2 -> {
                val promotions = target as ArrayList<AppSpreadingInfo>
                val activity = arg as AppDispatcherActivity
                val container = extra as ViewGroup
                // With an empty list nothing is added and the container's visibility is left as it
                // was.
                if (promotions.isNotEmpty()) {
                    val bannerView = AppBannerPromotionView(activity).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        setPromotionClickListener(ActionDispatcher(activity, 3))
                        setPromotions(promotions)
                    }
                    container.visibility = View.VISIBLE
                    container.addView(bannerView)
                    // bindContainer is called only after addView has put the banner inside the
                    // container.
                    bannerView.bindContainer(container)

                    // Each run adds another global layout listener holding the container and the
                    // same promotion list.
                    container.viewTreeObserver.addOnGlobalLayoutListener(
                        BannerLayoutListener(
                            container,
                            promotions
                        )
                    )
                }
            }

            3 -> {
                val file = target as File
                val url = arg as String
                val callback = extra as DownloadCallback
                var registeredCall: Call? = null
                try {
                    // A missing file counts as zero bytes, and a non-empty file turns this into a
                    // resume attempt; a 1000-byte file sends Range: bytes=1000-.
                    val existingBytes = if (file.exists()) file.length() else 0L

                    val requestBuilder = Request.Builder()
                        .url(url)
                    if (existingBytes > 0L) {
                        requestBuilder.addHeader("Range", "bytes=$existingBytes-")
                    }
                    val request = requestBuilder.build()

                    val call = WelderexRequestClient.appFileOkHttpClient.newCall(request)
                    // Replaces any earlier entry for this URL; a cancel on the stored call is
                    // caught by the isCanceled() check in the read loop.
                    DownloadRegistry.activeCalls[url] = call
                    registeredCall = call

                    // execute() blocks the running thread until the response headers arrive.
                    val response = call.execute()
                    // Any code outside 200 to 299 closes the response and throws, which the catch
                    // below reports through onDownloadFailed.
                    if (!response.isSuccessful) {
                        response.close()
                        throw IOException("Download failed: HTTP ${response.code}")
                    }

                    val body = response.body ?: throw IOException("Empty response body")
                    // Only 206 Partial Content keeps the bytes already in the file.
                    val isResume = response.code == 206

                    // Example: 1000 existing bytes and a 206 body of 500 bytes give totalBytes
                    // 1500; an unknown length of -1 on a 200 response keeps the percentage below
                    // at 0.
                    var totalBytes = if (isResume) existingBytes + body.contentLength() else body.contentLength()
                    var downloadedBytes = existingBytes

                    // 如果服务器返回 200（不支持断点续传），则重置文件
                    if (response.code == 200 && existingBytes > 0) {
                        // Truncating before the write pass ensures no old bytes survive past the
                        // end of the new content.
                        RandomAccessFile(file, "rw").use { it.setLength(0) }
                        downloadedBytes = 0L
                    }

                    // Writing starts at downloadedBytes, which is the old end of the file on a
                    // resume and offset 0 after a reset or for a new file.
                    RandomAccessFile(file, "rw").use { raf ->
                        raf.seek(downloadedBytes)
                        val buffer = ByteArray(8192)
                        body.byteStream().use { inputStream ->
                            var bytesRead: Int
                            var lastUpdate = 0L
                            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                // Checked after every read, so a canceled call stops at the next
                                // chunk and ends in onDownloadFailed.
                                if (call.isCanceled()) throw IOException("Canceled")
                                raf.write(buffer, 0, bytesRead)
                                downloadedBytes += bytesRead

                                val now = System.currentTimeMillis()
                                // Logs at most about every 200 ms plus once when downloadedBytes
                                // reaches totalBytes; lastUpdate starts at 0, so the first chunk
                                // always logs. Example: 1200 of 1500 bytes gives 80 percent.
                                if (now - lastUpdate > 200 || downloadedBytes == totalBytes) {
                                    val progress = if (totalBytes > 0) {
                                        (downloadedBytes * 100 / totalBytes).toInt()
                                    } else 0
                                    WelderexLogApi.debug(
                                        ModuleLogTags.moduleApiTag(),
                                        "updateModuleItemsData() onProgress() url=$url percent=${progress}"
                                    )
                                    lastUpdate = now
                                }
                            }
                        }
                    }
                    // Reached only after the whole body is written and both the stream and the
                    // file are closed.
                    callback.onDownloadComplete(url, file)
                } catch (e: Exception) {
                    // Any exception inside the try, including HTTP errors and cancellation, is
                    // passed to the callback instead of escaping run().
                    callback.onDownloadFailed(url, e)
                } finally {
                    // This call's registry entry is removed on success, failure and cancellation
                    // alike, unless a later download of the same URL has replaced it.
                    if (DownloadRegistry.activeCalls[url] === registeredCall) {
                        DownloadRegistry.activeCalls.remove(url)
                    }
                }
            }

            4 -> {
                val player = target as a_2
                val plugin = extra as AudioPlugin
                val playerId = arg as String
                player.e()
                val events = player.b_3
                // If a sink is set, the stream is ended and the sink cleared; either way the
                // handler is then detached and the player is removed from the plugin's map by
                // playerId.
                events.eventSink?.run {
                    endOfStream()
                    events.eventSink = null
                }
                events.eventChannel.setStreamHandler(null)
                plugin.players.remove(playerId)
            }

            5 -> {
                val audioPlugin = target as AudioPlugin
                // Sends arg as the error code and extra as the message; with no global sink the
                // error is dropped.
                audioPlugin.globalEvents.eventSink
                    ?.error((arg as String), (extra as String), null)
            }

            6 -> {
                // Cases 6 and 7 differ only in payload: a JSON string here and a JSONObject in the
                // next case.
                BaseJsInterface.callWebViewJsMethodWithJson(target as BaseJsInterface, arg as String, extra as String)
            }

            7 -> {
                BaseJsInterface.callWebViewJsMethodWithObject(
                    target as BaseJsInterface,
                    arg as String,
                    extra as JSONObject
                )
            }

            8 -> {
                // Cases 8 to 11, 13, 14 and the last branch only cast the fields and forward them
                // to a static helper of the named class.
                Camera2CameraControlImpl.i(
                    target as Camera2CameraControlImpl,
                    arg as Executor,
                    extra as CameraCaptureCallback
                )
            }

            9 -> {
                DefaultSurfaceProcessor.c(
                    target as DefaultSurfaceProcessor,
                    arg as ShaderProvider,
                    extra as CallbackToFutureAdapter.Completer<*>
                )
            }

            10 -> {
                ImageCapture.e(
                    target as ImageCapture,
                    arg as Executor,
                    extra as ImageCapture.OnImageCapturedCallback
                )
            }

            11 -> {
                val processor = target as InternalImageProcessor
                val completer = arg as CallbackToFutureAdapter.Completer<*>
                // Unlike the neighbouring cases, extra is passed first, followed by target and
                // then arg.
                InternalImageProcessor.a(extra as ImageProcessor.Request, processor, completer)
            }

            // Same as case 0 but on a PdfJsInterface, so a missing web view makes it a no-op.
            12 -> {
                (target as PdfJsInterface).webView?.callJsMethod(arg as String, extra as JSONObject)
            }

            13 -> {
                QueryInterceptorDatabase.g(target as QueryInterceptorDatabase, arg as String, extra as Array<Any?>)
            }

            14 -> {
                QueryInterceptorDatabase.d(target as QueryInterceptorDatabase, arg as String, extra as List<Any?>)
            }

            // Formats read_star_format from the activity's resources with extra as its argument
            // and shows the result in the TextView.
            15 -> {
                (target as TextView).text = ((arg as ReadingResultShareActivity).getString(
                    R.string.read_star_format,
                    extra as Int?
                ))
            }

            // Unlike cases 0 and 12, the !! makes a missing web view throw NullPointerException
            // out of run().
            16 -> {
                (target as JsBridge).webView!!.callJsMethod(arg as String, extra as JSONObject)
            }

            // Same call as case 16, but with a String payload instead of a JSONObject.
            17 -> {
                (target as JsBridge).webView!!.callJsMethod(arg as String, extra as String)
            }

            18 -> {
                // The view holder in extra is passed before the string in arg.
                WordDiscriminationAdapter.loadCover(
                    target as WordDiscriminationAdapter,
                    extra as BaseViewHolder,
                    arg as String
                )
            }

            else -> {
                WorkerUpdater.b(target as SettableFuture<*>, arg as WorkManagerImpl, extra as WorkRequest)
            }
        }
    }
}
