package welderex.hub;

import java.io.File;

/** An interface for storing files. */
public interface FileStore
{
    /** Returns the file for the given key. */
    File getFile(Digestible digestible);

    /**
     * Takes the same key type as getFile, so an entry is later found by that key.
     */
    void write(Digestible digestible, TaskDispatcher dispatcher);
}
