/*
 * Creates an on-device text recognizer. The constructor turns the given options into a
 * RecognizerConfig, then posts a creation event for the task onto the shared background executor.
 * Thickness is thick when options.c() is true and thin otherwise. The model setting is options.g()
 * passed through ModelConverter and wrapped in FieldBuilder, ValueHolder2, SettingsBuilder and
 * finally ModelSettings.
 */
package welderex.hub;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.util.concurrent.Executor;

public final class OnDeviceTextRecognizer extends Detector implements OptionalFeaturesProvider {
    public final TextRecognizerOptionsInterface options;

    public OnDeviceTextRecognizer(@NonNull BookHost host, @NonNull Executor executor, @NonNull RecognitionTask task, @NonNull TextRecognizerOptionsInterface options) {
        super(host, executor);
        this.options = options;
        RecognizerConfig config = new RecognizerConfig();
        config.thickness = options.c() ? ThicknessType.TYPE_THICK : ThicknessType.TYPE_THIN;
        SettingsBuilder settingsBuilder = new SettingsBuilder();
        FieldBuilder fieldBuilder = new FieldBuilder();
        fieldBuilder.value = ModelConverter.convert(options.g());
        settingsBuilder.holder = new ValueHolder2(fieldBuilder);
        config.modelSettings = new ModelSettings(settingsBuilder);
        // The finished config is wrapped in a TextRecognizerTask, and the event is queued rather
        // than run on the calling thread.
        TextRecognizerTask recognizerTask = new TextRecognizerTask(config, 1);
        EventType eventType = EventType.ON_DEVICE_TEXT_CREATE;
        String tag = task.getTag();
        Object state = TaskHelper.sharedState;
        BackgroundExecutor.INSTANCE.execute(new RecognitionEventRunnable(task, recognizerTask, eventType, tag));
    }

    @Override
    public final Feature[] getOptionalFeatures() {
        return OptionalFeatureUtils.getFeatures(this.options);
    }
}
