/*
 * Represents one regex match over input by holding the Matcher that found it; value and range read
 * the matcher's group and bounds. Groups are built on first request, then cached. next runs a
 * fresh matcher on the same pattern and input, so this match stays unchanged.
 */
package welderex.hub;

import java.util.List;
import java.util.regex.Matcher;

import kotlin.text.a_2;

public final class MatchRange implements MatchResultItem {
    public ListWrapper groups;
    public final CharSequence input;

    public final Matcher matcher;

    public final a_2 namedGroups;

    public MatchRange(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
        this.namedGroups = new a_2(this);
    }

    @Override
    public final List getGroups() {
        if (this.groups == null) {
            this.groups = new ListWrapper(this, 0);
        }
        ListWrapper result = this.groups;
        Intrinsics.d(result);
        return result;
    }

    public final IntRange getRange() {
        Matcher matcher = this.matcher;
        return RangeCoercions.until(matcher.start(), matcher.end());
    }

    public final String getValue() {
        String value = this.matcher.group();
        Intrinsics.f(value, "group(...)");
        return value;
    }

    @Override
    public final MatchRange next() {
        Matcher m = this.matcher;
        // An empty match would be found again at the same spot, so the search moves one past it: a
        // match at 4..4 resumes at 5, and if that exceeds the input length there is no next match.
        int n = m.end() + (m.end() == m.start() ? 1 : 0);
        if (n <= this.input.length()) {
            Matcher next = m.pattern().matcher(this.input);
            Intrinsics.f(next, "matcher(...)");
            if (next.find(n)) {
                return new MatchRange(next, this.input);
            }

            return null;
        }
        return null;
    }
}
