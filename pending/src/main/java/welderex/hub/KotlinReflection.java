package welderex.hub;

import kotlin.reflect.KClass;
import kotlin.reflect.jvm.internal.ReflectionFactoryImpl;

public final class KotlinReflection {

    public static final MutablePropertyFactory reflectionFactory;
    public static final KClass[] emptyKClasses;

    static {
        MutablePropertyFactory mutablePropertyFactory = null;
        try {
            mutablePropertyFactory = (MutablePropertyFactory) (Object) ReflectionFactoryImpl.class.newInstance();
        } catch (ClassCastException | InstantiationException | IllegalAccessException e) {
            // Ignore..
        }

        if (mutablePropertyFactory == null) {
            mutablePropertyFactory = new MutablePropertyFactory();
        }
        reflectionFactory = mutablePropertyFactory;
        emptyKClasses = new KClass[0];
    }

    public static KClass getKotlinClass(Class cls) {
        return reflectionFactory.getOrCreateKotlinClass(cls);
    }
}
