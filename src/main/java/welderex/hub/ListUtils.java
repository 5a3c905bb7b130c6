package welderex.hub;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.collection.MutableVector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListUtils {
    public static Object removeFromEnd(MutableVector mutableVector, int i) {
        return mutableVector.removeAt(mutableVector.getSize() - i);
    }

    public static String formatPair(String str, int i, String str2, int i2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String str, String str2) {
        Intrinsics.checkNotNullExpressionValue(str, str2);
        return new StringBuilder();
    }

    /** A list of the given items, in order. */
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return Arrays.asList(items);
    }

    /** The same as listOf: a fixed-size list of items. */
    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return listOf(items);
    }

    /** A new mutable list of the given items, in order. */
    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** Thrown when an index counter passes Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
