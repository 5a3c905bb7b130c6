/*
 * Supplies JSON adapters for List, Collection and Set types by wrapping an adapter resolved from
 * Moshi for the element type. The factory picks a list-based or set-based subclass from the raw
 * type and wraps it with nullSafe(), so JSON null is handled before the element adapter is
 * reached.
 */
package welderex.hub;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Base adapter for {@link Collection}, {@link List} and {@link Set} types, built on an adapter for
 * the element type.
 */
public abstract class CollectionJsonAdapter<C extends Collection<T>, T> extends JsonAdapter<C> {
  public static final JsonAdapter.Factory FACTORY =
      new JsonAdapter.Factory() {
        @Nullable
        @Override
        public final JsonAdapter<?> create(
            Type type, Set<? extends Annotation> annotations, Moshi moshi) {
          Class<?> rawType = MoshiTypes.getRawType(type);
          // Any qualifier annotation makes the factory decline by returning null, leaving the type
          // to other factories.
          if (!annotations.isEmpty()) return null;
          // Collection shares the list-based adapter, so a List<String> and a Collection<String>
          // both get a list adapter built on the String adapter.
          if (rawType == List.class || rawType == Collection.class) {
            JsonAdapter elementAdapter = moshi.adapter(MoshiTypes.collectionElementType(type));
            return new ListCollectionJsonAdapter(elementAdapter).nullSafe();
          } else if (rawType == Set.class) {
            JsonAdapter elementAdapter = moshi.adapter(MoshiTypes.collectionElementType(type));
            return new SetCollectionJsonAdapter(elementAdapter).nullSafe();
          }
          return null;
        }
      };

  public final JsonAdapter<T> elementAdapter;

  public CollectionJsonAdapter(JsonAdapter<T> elementAdapter) {
    this.elementAdapter = elementAdapter;
  }

  @Override
  public final String toString() {
    // For example, an element adapter that prints as X gives X.collection().
    return elementAdapter + ".collection()";
  }
}
