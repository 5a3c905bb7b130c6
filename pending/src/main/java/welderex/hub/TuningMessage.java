/*
 * Holds tuning numbers whose field initializers are the defaults. The registered default instance
 * therefore carries threshold 0.05, ratio 0.5, min length 10 and max length 200. It also has scale
 * 0.8, four retries, batch size 10, alpha 0.2, beta 0.1 and both flags false.
 */
package welderex.hub;

public final class TuningMessage extends ProtoBase implements Supplier2 {
    private static final TuningMessage DEFAULT_INSTANCE;
    private int bitField0;
    private float threshold = 0.05f;
    private float ratio = 0.5f;
    private int minLength = 10;
    private int maxLength = 200;
    private float scale = 0.8f;
    private int retryCount = 4;
    private int batchSize = 10;
    private float alpha = 0.2f;
    private float beta = 0.1f;
    private boolean verbose;
    private boolean useCache;

    static {
        TuningMessage configMessage = new TuningMessage();
        DEFAULT_INSTANCE = configMessage;
        ProtoBase.registerDefaultInstance(TuningMessage.class, configMessage);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoBase argument) {
        // The request number minus one picks the answer. It always reports initialized, and any
        // builder is a LiteBuilderB over the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new TuningMessage();
            case 4:
                return new LiteBuilderB(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
