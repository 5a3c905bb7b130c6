/*
 * Picks the code and value by weight. Below 10000 the weight is kept with "(3202)". From 10000 up,
 * 10000 is subtracted and "(3203)" is used, so 12345 becomes 2345.
 */
package welderex.hub;

public final class Gs1WeightEncoder extends WeightedFieldDecoder {
    public Gs1WeightEncoder(ClientConfig clientConfig) {
        super(clientConfig);
    }

    @Override
    public final int adjustWeight(int weight) {
        return weight < 10000 ? weight : weight - 10000;
    }

    @Override
    public final void appendWeightCode(int weight, StringBuilder sb) {
        if (weight < 10000) {
            sb.append("(3202)");
        } else {
            sb.append("(3203)");
        }
    }
}
