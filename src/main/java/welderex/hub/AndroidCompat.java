/*
 * Static helpers over platform APIs: comparing a LocaleList with another object, and parsing HTML
 * in legacy mode with or without image and tag handlers. Others read a map count that defaults to
 * 0, get the formatting locale and stop a media service's foreground state while removing its
 * notification.
 */
package welderex.hub;

import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;

import com.welderex.framework.repo.media.AppMediaService;

import java.util.LinkedHashMap;
import java.util.Locale;

public abstract class AndroidCompat {

  public static boolean isSameLocaleList(Object self, LocaleList other) {

    // equals is called on other, so a null other throws NullPointerException, while a null self
    // just gives false.
    return other.equals(self);
  }

  public static Spanned fromHtml(String source) {

    return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
  }

  public static Spanned fromHtml(String source, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {

    return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
  }

  public static Object getCountOrZero(LinkedHashMap map, Integer key) {

    // 0 is returned only for a missing key; a key mapped to null still yields null.
    return map.getOrDefault(key, 0);
  }

  public static Locale getFormatLocale() {

    return Locale.getDefault(Locale.Category.FORMAT);
  }

  public static void stopForegroundService(AppMediaService service) {

    service.stopForeground(AppMediaService.STOP_FOREGROUND_REMOVE);
  }
}
