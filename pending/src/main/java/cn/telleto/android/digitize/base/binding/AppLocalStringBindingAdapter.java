/*
 * Helpers that change how a TextView renders text. strikeThrough and setSelectedStyle edit the
 * view's paint flags. setHtmlText passes the string to LogFormatter.applyTypeface. text2Html turns
 * a tagged string into spans. text2Html first applies conditional string rewrites keyed on "</i>"
 * and "</highlight>" and clears the view on null or empty text. Strings holding <suffix> or
 * <nondv> then go through MarkupParser, with the framework HTML parser as fallback on any error;
 * all other strings go straight to the HTML parser after HtmlEscaper.escape.
 */
package cn.telleto.android.digitize.base.binding;

import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import cn.telleto.android.digitize.repo.system.DictResourceLoader;
import cn.telleto.android.digitize.repo.tool.StringToolConstants;

import com.welderex.log.api.WelderexLogApi;

import welderex.hub.AndroidCompat;
import welderex.hub.HtmlEscaper;
import welderex.hub.Lazy;
import welderex.hub.LogFormatter;
import welderex.hub.MarkupParser;
import welderex.hub.NullChecks;
import welderex.hub.Unit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.Regex;
import kotlin.text.d;

public abstract class AppLocalStringBindingAdapter {
    /**
     * Held as a Lazy and read with getValue() only when text2Html logs, so it is built on first
     * use.
     */
    public static final Lazy TAG = kotlin.a_2.a(AppLocalStringBindingAdapter$TAG$2.INSTANCE);

    /**
     * The bit is OR-ed into the current flags, so flags already set stay on and repeated calls
     * change nothing further.
     */
    public static final void strikeThrough(TextView textView) {
        NullChecks.checkNotNullParameter(textView, "textView");
        int flag = Paint.STRIKE_THRU_TEXT_FLAG;
        int paintFlags = textView.getPaintFlags();
        int newFlag = flag | paintFlags;
        textView.setPaintFlags(newFlag);
    }

    /**
     * Only textView is null-checked; str, possibly null, is handed on as is.
     */
    public static final void setHtmlText(TextView textView, String str) {
        NullChecks.checkNotNullParameter(textView, "textView");
        Lazy tagLazy = DictResourceLoader.tagLazy;
        LogFormatter.applyTypeface(textView, str);
    }

    /**
     * Sets or clears only the fake-bold bit, so other paint flags on the view are kept.
     * Sizes are in sp: 15 when selected, 14 otherwise.
     */
    public static final void setSelectedStyle(TextView textView, boolean z) {
        NullChecks.checkNotNullParameter(textView, "textView");
        if (z) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
            textView.setTextSize(15);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG);
            textView.setTextSize(14);
        }
    }

    public static final void text2Html(TextView textView, String str) {
        NullChecks.checkNotNullParameter(textView, "textView");
        // These checks form an if/else-if, so a string containing "</i>" never takes the
        // "</highlight>" branch.
        if (str != null && d.i(str, "</i>", false)) {
            str = d.D(str, "</i>", "</i> ");
        } else if (str != null && d.e(str, "</highlight>", false)) {
            String highlighted = d.D(str, "<highlight>", "<font color=\"#ff0000\">");
            str = d.D(highlighted, "</highlight>", "</font>");
        }
        // This check runs after the rewrites, so null or empty text sets an empty SpannableString
        // rather than leaving old text in place.
        if (str == null || str.length() == 0) {
            textView.setText(new SpannableString(""));
            return;
        }

        LogFormatter.logDebug(WelderexLogApi.INSTANCE, "text2Html() text=", str, (String) TAG.getValue());

        // Either marker alone is enough to choose the MarkupParser path.
        boolean contains = (str != null && d.e(str, "<suffix>", false)) || (str != null && d.e(str, "<nondv>", false));
        if (contains) {
            Object constructor_impl;
            Object result;
            try {
                // The pattern matches both the opening and closing tag, so "a<suffix>b</suffix>"
                // becomes "ab"; <nondv> tags stay for MarkupParser.
                final String dropSuffixTag = new Regex("</?suffix>").replace(str, "");
                NullChecks.checkNotNullParameter(dropSuffixTag, "htmlText");
                textView.setText(MarkupParser.parseMarkup(dropSuffixTag));
                constructor_impl = Result.constructor_impl(Unit.INSTANCE);
            } catch (Throwable e) {
                constructor_impl = Result.constructor_impl(ResultKt.createFailure(e));
            }
            result = constructor_impl;
            Throwable throwable = Result.exceptionOrNull_impl(result);
            // Fall back to the framework HTML parser when the markup parser fails
            if (throwable != null) {
                // API 24 (N) and later use AndroidCompat.fromHtml; older releases use the
                // single-argument Html.fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Lazy tagLazy = StringToolConstants.tag;
                    // The fallback escapes and parses the original str, so the <suffix> tags are
                    // still present here.
                    textView.setText(AndroidCompat.fromHtml(HtmlEscaper.escape(str)), TextView.BufferType.SPANNABLE);
                } else {
                    Lazy tagLazy = StringToolConstants.tag;
                    textView.setText(Html.fromHtml(HtmlEscaper.escape(str)), TextView.BufferType.SPANNABLE);
                }
            }
        } else {
            // Without either marker the text skips MarkupParser entirely and is escaped before
            // HTML parsing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Lazy tagLazy = StringToolConstants.tag;
                Spanned spanned = AndroidCompat.fromHtml(HtmlEscaper.escape(str));
                textView.setText(spanned, TextView.BufferType.SPANNABLE);
            } else {
                Lazy tagLazy = StringToolConstants.tag;
                Spanned spanned = Html.fromHtml(HtmlEscaper.escape(str));
                textView.setText(spanned, TextView.BufferType.SPANNABLE);
            }
        }
    }
}
