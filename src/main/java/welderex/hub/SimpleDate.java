/*
 * Calendar day with year, month and day plus display data such as lunar name, text, colour and
 * events. Equality, hashing and ordering all use only the date fields.
 */
package welderex.hub;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public final class SimpleDate implements Serializable, Comparable<Object> {
    public int color;
    public int day;
    public List<Object> events;
    public boolean lunar;
    public boolean lunarLeap;
    public String lunarName;
    public String text;
    public int year;
    public int month;
    public int format;

    public final boolean hasLabel() {
        List<Object> list = this.events;
        // A day counts as labelled when it has at least one event or non-empty text.
        if (list != null && list.size() != 0) {
            return true;
        }
        return !TextUtils.isEmpty(this.text);
    }

    /**
     * Checks ranges only: year 1900–2099, month 1–12 and day 1–31, so 2023-02-31 still passes.
     */
    public final boolean isDatePart() {
        return this.year > 0 & this.month > 0 & this.day > 0 & this.day <= 31 & this.month <= 12 & this.year >= 1900 & this.year <= 2099;
    }

    @Override
    public final int compareTo(Object other) {
        SimpleDate simpleDate = (SimpleDate) other;
        // Compares yyyyMMdd strings, which sort in date order for four-digit years; a null
        // argument sorts before this date.
        return simpleDate == null ? 1 : toString().compareTo(simpleDate.toString());
    }

    public final boolean isSameMonth(SimpleDate simpleDate) {
        return this.year == simpleDate.year && this.month == simpleDate.month;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof SimpleDate)) {
            SimpleDate simpleDate = (SimpleDate) obj;
            if (simpleDate.year == this.year && simpleDate.month == this.month && simpleDate.day == this.day) {
                return true;
            }
        }
        // Differing dates fall back to identity, which is false because a different date cannot be
        // this same object.
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Packs the date as a yyyymmdd number, so 2024-03-05 gives 20240305.
        return (this.year * 100 + this.month) * 100 + this.day;
    }

    @Override
    public final String toString() {
        return this.year + "" + (this.month < 10 ? "0" + this.month : Integer.valueOf(this.month)) + "" + (this.day < 10 ? "0" + this.day : Integer.valueOf(this.day));
    }
}
