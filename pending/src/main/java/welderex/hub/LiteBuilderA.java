/*
 * Concrete builder that hands a default message instance to LiteBuilderBase.
 */
package welderex.hub;

public final class LiteBuilderA extends LiteBuilderBase implements Supplier2 {
    public LiteBuilderA(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
