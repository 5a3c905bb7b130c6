/*
 * Builds and dispatches an input-image-construction log event. run sets the event type on the t97
 * record, then fills a new u77 with the owner's a, b and h fields, the record's version string,
 * the label, the cached system locale tags and a j of 10. It attaches that u77 as event.b and then
 * passes the event to owner.c.a. The locale tag list lives in the static s97.j, shared by all s97
 * instances and guarded by the s97.class lock.
 */
package welderex.hub;

import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import java.util.Arrays;
import java.util.Locale;

public final class ImageConstructionTask implements Runnable {
    public final s97 owner;
    public final l97 logEvent;
    public final d47 eventType;
    public final String label;

    /**
     * The event type is fixed to INPUT_IMAGE_CONSTRUCTION; the t97 argument is kept as l97 and
     * cast back in run.
     */
    public ImageConstructionTask(s97 owner, t97 logEvent, String label) {
        d47 eventType = d47.INPUT_IMAGE_CONSTRUCTION;
        this.owner = owner;
        this.logEvent = logEvent;
        this.eventType = eventType;
        this.label = label;
    }

    @Override
    public final void run() {
        s97 owner = this.owner;
        l97 logEvent = this.logEvent;
        d47 eventType = this.eventType;
        String label = this.label;
        owner.getClass();
        t97 event = (t97) logEvent;
        f47 record = event.a;
        record.b = eventType;
        e87 source = record.a;
        // The version falls back to "NA" when the record has no source or the source's d is null
        // or empty.
        String version;
        if (source != null) {
            version = source.d;
            if (version == null || version.isEmpty()) {
                version = "NA";
            }
        } else {
            version = "NA";
        }
        u77 details = new u77();
        details.a = owner.a;
        details.b = owner.b;
        lo7 languageTags;
        // Checking and filling s97.j while holding the class lock means concurrent runs build the
        // list at most once.
        synchronized (s97.class) {
            languageTags = s97.j;
            if (languageTags == null) {
                // Collect the system locales' language tags once and cache them.
                LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
                Object[] tags = new Object[4];
                int localeIndex = 0;
                int count = 0;
                while (localeIndex < locales.size()) {
                    Locale locale = locales.get(localeIndex);
                    String tag = locale.toLanguageTag();
                    tag.getClass();
                    int newCount = count + 1;
                    int length = tags.length;
                    // The array grows by half plus one, so 4 slots become 7 when the fifth tag
                    // arrives, then 11. A negative capacity from int overflow is clamped to
                    // Integer.MAX_VALUE.
                    if (length < newCount) {
                        int capacity = length + (length >> 1) + 1;
                        if (capacity < newCount) {
                            int highestOneBit = Integer.highestOneBit(count);
                            capacity = highestOneBit + highestOneBit;
                        }
                        if (capacity < 0) {
                            capacity = Integer.MAX_VALUE;
                        }
                        tags = Arrays.copyOf(tags, capacity);
                    }
                    tags[count] = tag;
                    localeIndex++;
                    count = newCount;
                }
                // With no locales, the shared lo7.f instance is cached instead of a new lo7.
                if (count == 0) {
                    languageTags = lo7.f;
                } else {
                    languageTags = new lo7(tags, count);
                }
                s97.j = languageTags;
            }
        }
        details.e = languageTags;
        details.h = Boolean.TRUE;
        details.d = version;
        details.c = label;
        details.f = owner.f.g() ? (String) owner.f.e() : owner.d.a();
        // Masking with 0x7fffffff leaves 10 unchanged, so j is always 10.
        details.j = Integer.valueOf(10).intValue() & 0x7fffffff;
        details.k = owner.h;
        event.b = details;
        owner.c.a(logEvent);
    }
}
