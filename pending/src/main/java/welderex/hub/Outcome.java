/*
 * Holds a boolean flag with an optional Throwable, and builds shared true and false instances with
 * no error in the static initializer.
 */
package welderex.hub;

public final class Outcome {
public static Outcome NEGATIVE;
public static Outcome POSITIVE;

public final Throwable error;
public final boolean flag;

// Shared instances exist only while the flag is off
static {
    // Read only during class initialization, so later changes to FeatureFlags.enabled do not alter
    // the shared fields.
    if (FeatureFlags.enabled) {
        POSITIVE = null;
        NEGATIVE = null;
    } else {
        POSITIVE = new Outcome(true, null);
        NEGATIVE = new Outcome(false, null);
    }
}

public Outcome(boolean z, Throwable th) {
    this.flag = z;
    this.error = th;
}
}
