/*
 * Singly linked node holding a nullable string key, a value and a link to the next node.
 */
package welderex.hub;

import javax.annotation.CheckForNull;

public final class Node2 {
  @CheckForNull public String key;
  @CheckForNull public Object value;
  @CheckForNull public Node2 next;
}
