/*
 * Base type for Map.Entry implementations that adds no members of its own.
 */
package welderex.hub;

import java.util.Map;

public abstract class AbstractMapEntry implements Map.Entry {}
