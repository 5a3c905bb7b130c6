/*
 * Declares one method that returns an int count, for types that can report a count.
 */
package welderex.hub;

public interface Countable
{
    int count();
}
