/*
 * Wraps single platform and java.util.concurrent calls in static methods, each forwarding its
 * arguments unchanged apart from a few fixed flags.
 */
package welderex.hub;

import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;
import android.text.style.LocaleSpan;
import android.widget.ProgressBar;

import com.welderex.media.service.WelderexAudioService;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.BiFunction;

public abstract class CompatUtils {
    public static void cancelFuture(CompletableFuture future) {
        // false means a running task is not interrupted; cancelling completes the future
        // exceptionally with a CancellationException.
        future.cancel(false);
    }

    public static void completeFuture(CompletableFuture future) {
        // Completes with the shared EmptyResult instance rather than null, so dependent stages
        // receive that object.
        future.complete(EmptyResult.INSTANCE);
    }

    public static LocaleSpan createLocaleSpan(LocaleList locales) {
        return new LocaleSpan(locales);
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, 63);
    }

    public static Locale getLocale(LocaleList locales) {
        // Returns the first, most preferred locale in the list.
        return locales.get(0);
    }

    public static void handleFuture(CompletableFuture future, FutureResultHandler handler) {
        // handle runs the handler on both normal and exceptional completion; the stage it returns
        // is discarded.
        future.handle(handler);
    }

    public static void handleStage(CompletionStage stage, FutureResultHandler handler) {
        stage.handle(handler);
    }

    public static void handleWithBiFunction(CompletableFuture future, BiFunction function) {
        future.handle(function);
    }

    public static CompletableFuture newFuture() {
        return new CompletableFuture();
    }

    public static void setProgress(ProgressBar bar, int progress) {
        // true animates the bar to the new value instead of jumping to it.
        bar.setProgress(progress, true);
    }

    public static void stopForeground(WelderexAudioService service) {
        service.stopForeground(1);
    }

    public static LocaleList toLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}
