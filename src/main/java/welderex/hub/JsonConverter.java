/*
 * Converter that reports whether it handles a class and deserializes a JSON value into a given
 * type.
 */
package welderex.hub;

import java.lang.reflect.Type;

public interface JsonConverter {

    boolean canDeserialize(Class type);
    Object deserialize(Object json, Type responseType);
}
