// The app's access to Kotlin class references from Java: the members its callers use.
package welderex.hub;

import kotlin.jvm.internal.ReflectionFactory;

public final class Reflection {
    /** Gives Kotlin class objects (KClass) for Java classes. */
    public static final ReflectionFactory factory = new ReflectionFactory();

    private Reflection() {
    }
}
