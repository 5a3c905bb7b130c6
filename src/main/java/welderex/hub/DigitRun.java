package welderex.hub;

/**
 * 連続する ASCII 数字を解析した結果。
 *
 * 値（{@code value}）と、その数字列が終わった直後の文字インデックス（{@code endIndex}）を保持する。
 * 解析途中の値が {@code Int.MAX_VALUE} を超えたら解析を打ち切り、
 * {@code null} を返す（不正値として拒否する）。
 */
public final class DigitRun {
    public final long value;
    public final int endIndex;

    public DigitRun(long value, int endIndex) {
        this.value = value;
        this.endIndex = endIndex;
    }

    /**
     * {@code host} の {@code from} 位置から {@code limit} 位置の直前まで ASCII 数字を貪欲に読み、
     * その値と停止位置を返す。数字が一つも読めなかった場合や値が {@code Int.MAX_VALUE} を
     * 超えた場合は {@code null} を返す。
     */
    public static DigitRun parseDigits(int from, int limit, String host) {
        if (from >= limit) {
            return null;
        }
        long acc = 0L;
        int i = from;
        while (i < limit) {
            char c = host.charAt(i);
            if (c < '0' || c > '9') {
                break;
            }
            acc = acc * 10L + (c - '0');
            if (acc > (long) Integer.MAX_VALUE) {
                return null;
            }
            i++;
        }
        if (i == from) {
            return null;
        }
        return new DigitRun(acc, i);
    }
}
