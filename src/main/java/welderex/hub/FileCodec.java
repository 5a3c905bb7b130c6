/*
 * Declares loading a value from a file, saving a value, and reporting its class.
 */
package welderex.hub;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileCodec {
  Object load(File source) throws FileNotFoundException;

  void save(Object value) throws IOException;

  Class getType();
}
