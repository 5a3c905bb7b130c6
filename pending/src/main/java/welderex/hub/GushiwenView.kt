package welderex.hub

import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import com.welderex.ciku.AppHdbGuShiWenSlice
import com.welderex.ciku.component.FullSentenceShowAction
import com.welderex.ciku.component.WordPageSliceView
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

import java.nio.charset.StandardCharsets

fun WordPageSliceView.assembleGushiwenView2(
    searchWord: String,
    gushiciView: FrameLayout?,
    list: List<AppHdbGuShiWenSlice?>?,
    fullSentenceShowAction: FullSentenceShowAction
) {
    // The error is logged with the search word, and the function returns before any view is
    // cleared or created.
    if (gushiciView == null) {
        WelderexLogApi.eLog(
            TAG + "->assembleGushiwenView() searchWord=" + searchWord + " gushiciView is null"
        )
        return
    }

    // Clearing first means a repeated call replaces the earlier WebView instead of stacking a
    // second one.
    gushiciView.removeAllViews()

    // 生成 WebView 用于渲染古诗词内容
    val webView = WebView(getContext())
    val flp = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    webView.setLayoutParams(flp)
    gushiciView.addView(webView)
    webView.setBackgroundColor(Color.BLACK)
    webView.setOnLongClickListener(WebLongClickListener())
    // Text zoom is a percentage, so content is drawn at 2.4 times the default size.
    webView.getSettings().setTextZoom(240)
    webView.getSettings().setGeolocationEnabled(false)
    webView.setWebViewClient(WordPageLinkClient(this, fullSentenceShowAction))

    // For a null or empty list the WebView is still added, but nothing is loaded into it.
    if (list != null && list.size > 0) {
        val content = StringBuilder()
        var idx = 0
        val count = list.size
        while (idx < count) {
            // The grey run of 40 dashes goes only between entries, never before the first one.
            if (idx != 0) {
                content.append("<span style='color:#888888;'>")
                // 打印40个-
                for (k in 0..39) {
                    content.append("-")
                }
                content.append("</span>")
            }

            content.append("<p style='line-height:180%; overflow: scroll'>")
            val ggsl = list[idx]
            // Every element must be non-null and carry data, since the non-null assertion throws
            // otherwise.
            val slice = String(ggsl!!.data, StandardCharsets.UTF_8)
            val author: String? = ggsl.author
            var key: String? = null
            var yw: String? = null
            var cc: String? = null
            var nd: String? = null
            var zw: String? = null
            var type: String? = null
            // Only pieces that split into exactly two parts are kept, so a value that itself
            // contains "=" is dropped. A repeated key keeps its last value; for example
            // "key=A\tkey=B" yields key B.
            val kvs: List<String> = slice.split("\t")
            for (kv in kvs) {
                val tuple: List<String> = kv.split("=")
                if (tuple.size == 2) {
                    val k: String? = tuple[0]
                    val v: String? = tuple[1]
                    if (k == "key") {
                        key = v
                    }
                    if (k == "yw") {
                        yw = v
                    }
                    if (k == "cc") {
                        cc = v
                    }
                    if (k == "nd") {
                        nd = v
                    }
                    if (k == "zw") {
                        zw = v
                    }
                    if (k == "type") {
                        type = v
                    }
                }
            }
            // Missing fields become empty strings, so the length checks below pick the branch.
            if (key == null) {
                key = ""
            }
            if (yw == null) {
                yw = ""
            }
            if (cc == null) {
                cc = ""
            }
            if (nd == null) {
                nd = ""
            }
            if (zw == null) {
                zw = ""
            }
            if (type == null) {
                type = ""
            }

            var singleWord: String? = ""
            // The stored range is used only when start < end, start < klen and end <= klen. For
            // example, start 2, end 4 and klen 10 use startStr, highlightStr and endStr. Start 4
            // with end 4 falls back to wrapping every occurrence of searchWord in wordstr.
            if (ggsl.highlightEnd <= ggsl.highlightStart || ggsl.klen <= ggsl.highlightStart
                || ggsl.klen < ggsl.highlightEnd
            ) {
                singleWord = ggsl.wordstr.replace(
                    searchWord,
                    "<span style='color:#5ADB00;'>" + searchWord + "</span>"
                )
            } else {
                val startStr = if (ggsl.startStr != null) ggsl.startStr else ""
                val highlightStr = ggsl.highlightStr
                val endStr = if (ggsl.endStr != null) ggsl.endStr else ""
                singleWord =
                    startStr + "<span style='color:#5ADB00;'>" + highlightStr + "</span>" + endStr
            }

            content.append(
                "<p style='color:#FFFFFF;line-height:120%'>" +
                        LabelFormatter.format(
                            "<span style='color:#888888;'>原文：</span>",
                            singleWord
                        ) + "</p>"
            )

            // The translation paragraph is added only when the yw field is non-empty.
            if (yw!!.length > 0) {
                content.append(
                    "<p style='color:#FFFFFF;line-height:120%'>" +
                            "<span style='color:#888888;'>译文：</span>" + yw + "</p>"
                )
            }

            // 出处 如果key存在使用key出处，如果key不存在使用title出处
            if (key!!.length > 0) {
                // The book name is shown in 《》, and it becomes a link to uwid when atypeId is 6246
                // or the type is "ts" or "sc".
                var sourceBooKey = "《$key》"
                if (WelderexAppEnvApi.atypeId == 6246 ||
                    "ts" == type || "sc" == type
                ) {
                    sourceBooKey =
                        "<a style='color:#1289FF; text-decoration:none; border-bottom:1px solid; height:45px; display:inline-block;' " +
                                "href=https://localhost/" + ggsl.uwid + ">《" + key + "》</a>"
                }
                // A non-empty author becomes a link to zw when zw is non-empty, or plain text
                // otherwise, and is followed by 的. A null or empty author is passed on unchanged.
                var dynasty: String? = author
                if (author != null && author.length != 0) {
                    if (zw!!.length > 0) {
                        dynasty =
                            "<a style='color:#1289FF; text-decoration:none; border-bottom:1px solid; height:45px; display:inline-block;' " +
                                    "href=https://localhost/" + zw + ">" + author + "</a>的"
                    } else {
                        dynasty = author + "的"
                    }
                }
                content.append(
                    "<p style='color:#FFFFFF;line-height:120%'>" +
                            SourceFormatter.format(
                                "<span style='color:#888888;'>出处：</span>",
                                nd,
                                dynasty,
                                sourceBooKey
                            ) + "</p>"
                )
            } else if (cc!!.length > 0) {
                // This branch runs only when key is empty and cc is not. The cc text is then used
                // as the source directly, with no 《》 and no link.
                var dynasty: String? = author
                if (author != null && author.length != 0) {
                    if (zw!!.length > 0) {
                        dynasty =
                            "<a style='color:#1289FF; text-decoration:none; border-bottom:1px solid; height:45px; display:inline-block;' " +
                                    "href=https://localhost/" + zw + ">" + author + "</a>的"
                    } else {
                        dynasty = author + "的"
                    }
                }

                content.append(
                    "<p style='color:#FFFFFF;line-height:100%'>" +
                            Helpers.concatParts(
                                "<span style='color:#888888;line-height:100%';>出处：",
                                nd,
                                dynasty,
                                cc,
                                "</span>"
                            ) + "</p>"
                )
            } else {
                // Here key is always empty, because a non-empty key took the first branch, so
                // realKey is always the slice title.
                var realKey = key
                if (key!!.length == 0) {
                    realKey = ggsl.title
                }
                var dynasty1: String? = author
                if (author != null && author.length != 0) {
                    if (zw!!.length > 0) {
                        dynasty1 =
                            ("<a style='color:#1289FF; text-decoration:none; border-bottom:1px solid; height:45px; display:inline-block;' " +
                                    "href=https://localhost/" + zw + ">" + author + "</a>的")
                    } else {
                        dynasty1 = author + "的"
                    }
                }
                var sourceBook = "《" + realKey + "》"
                if (WelderexAppEnvApi.atypeId == 6246 || "ts" == type || "sc" == type) {
                    sourceBook =
                        "<a style='color:#1289FF; text-decoration:none; border-bottom:1px solid; height:45px; display:inline-block;' " +
                                "href=https://localhost/" + ggsl.uwid + ">《" + realKey + "》</a>"
                }

                content.append(
                    "<p style='color:#FFFFFF;line-height:100%'>" +
                            SourceFormatter.format(
                                "<span style='color:#888888;line-height:100%';>出处：</span>",
                                nd,
                                dynasty1,
                                sourceBook
                            ) + "</p>"
                )
            }
            content.append("</p>")
            idx++
        }
        // With a null base URL, the page is built from the accumulated string as UTF-8 HTML, and
        // the full markup is then written to the error log.
        webView.loadDataWithBaseURL(null, content.toString(), "text/html; charset=utf-8", "utf-8", null)
        WelderexLogApi.error(TAG, "assembleGushiwenView() content=$content")
    }
}
