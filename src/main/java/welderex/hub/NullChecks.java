// The app's own null-check helpers (Kotlin intrinsics under another name): the members its callers use.
package welderex.hub;

/**
 * Static checks that build NullPointerException or IllegalStateException messages for a value,
 * expression or parameter name, passing each through sanitize so the trace starts outside this
 * class; the short-named and extra-named methods only forward.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Null equals only null; otherwise first's equals decides, so areEqual(null, x) is true
        // only for a null x.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean b(Object first, Object second) {
        return areEqual(first, second);
    }

    public static String stringPlus(String self, Object other) {
        // Java concatenation writes null as text: stringPlus(null, 5) gives "null5".
        return self + other;
    }

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw sanitize(new NullPointerException());
        }
    }

    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw sanitize(new NullPointerException(message));
        }
    }

    public static void checkNonNull(Object object) {
        checkNotNull(object);
    }

    public static void d(Object object) {
        checkNotNull(object);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        // For example, a null value with expression "view.getTag()" throws "view.getTag() must not
        // be null".
        if (value == null) {
            throw sanitize(new NullPointerException(expression + " must not be null"));
        }
    }

    public static void checkExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        // A null value with paramName "id" throws "Parameter specified as non-null is null: id".
        if (value == null) {
            throw sanitize(new NullPointerException("Parameter specified as non-null is null: " + paramName));
        }
    }

    public static void checkParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkParam(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void g(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        // Declared void but never returns normally; the message names the property, as in
        // "lateinit property adapter has not been initialized".
        throw sanitize(new IllegalStateException("lateinit property " + propertyName + " has not been initialized"));
    }

    public static void throwUninitializedPropertyAccess(String propertyName) {
        throwUninitializedProperty(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throwUninitializedProperty(propertyName);
    }

    private static <T extends Throwable> T sanitize(T throwable) {
        // The trace was filled in at construction inside this class, so it begins with the helper
        // frames; getStackTrace hands back a copy.
        StackTraceElement[] trace = throwable.getStackTrace();
        int skip = 0;
        // Only the leading run of this class's frames is counted: checkParameter calling
        // checkNotNullParameter gives skip 2, and frames of this class deeper down stay.
        while (skip < trace.length && NullChecks.class.getName().equals(trace[skip].getClassName())) {
            skip++;
        }
        // With no frame skipped the trace is left untouched; when every frame belongs here the
        // throwable ends with an empty trace.
        if (skip > 0) {
            StackTraceElement[] rest = new StackTraceElement[trace.length - skip];
            System.arraycopy(trace, skip, rest, 0, rest.length);
            throwable.setStackTrace(rest);
        }
        return throwable;
    }
}
