/*
 * An immutable value holding a config label, a model directory, a language hint and a low-latency
 * flag, exposed through the TextRecognizerOptionsBase getters. Equality and hashing cover all four
 * values. equals reads the other object through the base-class getters, so any base implementation
 * holding the same values compares equal.
 */
package welderex.hub;

public final class TextRecognizerOptions extends TextRecognizerOptionsBase {

    public final String configLabel;
    public final String languageHint;
    public final String modelDir;
    public final boolean enableLowLatency;

    public TextRecognizerOptions(String configLabel, String modelDir, String languageHint, boolean enableLowLatency) {
        this.configLabel = configLabel;
        this.modelDir = modelDir;
        this.languageHint = languageHint;
        this.enableLowLatency = enableLowLatency;
    }

    @Override
    public final String getConfigLabel() {
        return this.configLabel;
    }

    @Override
    public final String getLanguageHint() {
        return this.languageHint;
    }

    @Override
    public final String getModelDir() {
        return this.modelDir;
    }

    @Override
    public final boolean isLowLatencyEnabled() {
        return this.enableLowLatency;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Every string field here is dereferenced in equals and hashCode, so all three must be
        // non-null.
        if (obj instanceof TextRecognizerOptionsBase) {
            TextRecognizerOptionsBase other = (TextRecognizerOptionsBase) obj;
            if (this.configLabel.equals(other.getConfigLabel()) && this.modelDir.equals(other.getModelDir()) && this.languageHint.equals(other.getLanguageHint()) && this.enableLowLatency == other.isLowLatencyEnabled()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the label hash xor 1000003, then folds in each later field by multiplying by
        // 1000003 and xoring. The flag adds 1231 when true and 1237 when false, the same values
        // Boolean.hashCode uses.
        return ((((((this.configLabel.hashCode() ^ 1000003) * 1000003) ^ this.modelDir.hashCode()) * 1000003) ^ this.languageHint.hashCode()) * 1000003) ^ (true != this.enableLowLatency ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        String str = this.configLabel;
        String str2 = this.modelDir;
        String str3 = this.languageHint;
        boolean z = this.enableLowLatency;
        // The text lists the fields in the order label, model directory, language hint, flag,
        // under the keys shown.
        return "VkpTextRecognizerOptions{configLabel=" + str + ", modelDir=" + str2 + ", languageHint=" + str3 + ", enableLowLatencyInBackground=" + z + "}";
    }
}
