/*
 * Contract for a replaceable source of the current time in milliseconds.
 */
package welderex.hub;

public interface TimestampSource {
    long currentTimeMillis();
}
