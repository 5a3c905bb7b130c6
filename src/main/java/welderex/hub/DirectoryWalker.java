/*
 * File visitor whose directory and file callbacks each throw a NullPointerException instead of
 * returning a FileVisitResult, so a walk using it ends at the first entry it reaches.
 */
package welderex.hub;

import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

public final class DirectoryWalker extends SimpleFileVisitor<Path> {

  @Override
  public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) {
    attrs.fileKey();
    throw null;
  }

  @Override
  public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
    throw null;
  }
}
