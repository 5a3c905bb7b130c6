/*
 * Registry that maps classes to Encoder factories and holds a shared FallbackEncoder default;
 * registerFactory returns the registry itself, so calls can be chained.
 */
package welderex.hub;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class ClassKeyedFactoryRegistry implements EncoderRegistration {
    public static final FallbackEncoder DEFAULT_FACTORY = new FallbackEncoder();
    public final FallbackEncoder defaultFactory = DEFAULT_FACTORY;
    public final HashMap factories = new HashMap();
    public final HashMap instances = new HashMap();

    @Override
    @NonNull
    public final EncoderRegistration registerFactory(@NonNull Class cls, @NonNull Encoder encoder) {
        this.factories.put(cls, encoder);
        // Registering a class also drops its entry in instances, so the map no longer keeps a
        // value tied to the encoder being replaced.
        this.instances.remove(cls);
        return this;
    }
}
