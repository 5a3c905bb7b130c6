/*
 * Resolves nothing: getFile returns null for every key, and onEvent ignores its calls.
 */
package welderex.hub;

import java.io.File;

public final class NoOpFileResolver implements FileResolver {

  @Override
  public final File getFile(KeyDigest key) {
    return null;
  }

  @Override
  public final void onEvent(KeyDigest key, LoadRequest priority) {
    // Do nothing.
  }
}
