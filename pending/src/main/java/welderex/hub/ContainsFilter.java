/*
 * Accepts a factory when the base filter accepts it or when the factory's id is in the selector's
 * id set.
 */
package welderex.hub;

public final class ContainsFilter extends BaseFilter {
   public Selector selectorHolder;

   public ContainsFilter(Object source) {
      super(source);
   }

   @Override
   public final boolean matches(StrategyFactory factory) {
      int id = factory.id;
      // Runs before the base check, so selectorHolder must already be set to an IdSetSelector even
      // when the base filter would accept.
      boolean contains = ((IdSetSelector)this.selectorHolder).ids.contains(id);
      return super.matches(factory) || contains;
   }
}
