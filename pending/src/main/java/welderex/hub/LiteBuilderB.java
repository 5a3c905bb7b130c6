/*
 * Concrete builder that hands a default message instance to LiteBuilderBase.
 */
package welderex.hub;

public final class LiteBuilderB extends LiteBuilderBase implements Supplier2 {
    public LiteBuilderB(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
