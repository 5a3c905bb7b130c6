/*
 * Random-access List type that adds slice, which takes one int and returns another ImmutableSeq.
 */
package welderex.hub;

import java.util.List;
import java.util.RandomAccess;

public interface ImmutableSeq extends List, RandomAccess {
  ImmutableSeq slice(int x);
}
