/*
 * Base for tasks holding two flag bytes, a byte array and an execute step.
 */
package welderex.hub;

public abstract class AbstractByteTask {
    public byte flagA;
    public byte flagB;
    public byte[] data;

    public abstract void execute() throws Exception;
}
