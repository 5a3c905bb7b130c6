/*
 * Raw Map that also carries KMarkers and exposes a default value.
 */
package welderex.hub;

import java.util.Map;

public interface ExtendedMap extends Map, KMarkers {
    Object getDefaultValue();
}
