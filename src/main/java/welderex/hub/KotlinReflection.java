/*
 * Holds one ReflectionFactory chosen at class load, used by getKotlinClass to turn Java classes
 * into KClass objects. The full ReflectionFactoryImpl is used when it can be created reflectively;
 * otherwise the basic ReflectionFactory serves.
 */
package welderex.hub;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;
import kotlin.reflect.jvm.internal.ReflectionFactoryImpl;

public final class KotlinReflection {

    public static final ReflectionFactory reflectionFactory;
    public static final KClass[] emptyKClasses;

    static {
        ReflectionFactory mutablePropertyFactory = null;
        try {
            mutablePropertyFactory = ReflectionFactoryImpl.class.newInstance();
        } catch (ClassCastException | InstantiationException | IllegalAccessException e) {
            // Ignore..
        }

        // The factory is still null after a caught failure, so the basic factory takes over.
        if (mutablePropertyFactory == null) {
            mutablePropertyFactory = new ReflectionFactory();
        }
        reflectionFactory = mutablePropertyFactory;
        // A shared zero-length array, so callers need not allocate empty ones.
        emptyKClasses = new KClass[0];
    }

    public static KClass getKotlinClass(Class cls) {
        return reflectionFactory.getOrCreateKotlinClass(cls);
    }
}
