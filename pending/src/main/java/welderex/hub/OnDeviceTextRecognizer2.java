/*
 * Runs text recognition on an input image through a delegate and reports each run's outcome. The
 * constructor gives option kinds 7 and 8 a private task queue and puts all others on one shared
 * static queue. loadModel, releaseModel and detect are synchronized on the instance, so the
 * delegate is used by one thread at a time. detect times the delegate call and passes the result
 * code to logRun, which logs an event, posts a detect event to a background executor and sends
 * telemetry at most once per 30 minutes. firstRun is static, so all instances share it.
 */
package welderex.hub;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class OnDeviceTextRecognizer2 extends ModelTaskBase<RecognizedText, InputImage> {

    public static final ImageUtils IMAGE_UTILS = ImageUtils.INSTANCE;
    @KeepForSdk
    public static final TaskQueue SHARED_QUEUE = new TaskQueue();
    public final EventLogger eventLogger;
    @GuardedBy("this")
    @NonNull
    public final TextRecognizerDelegate recognizer;
    public final TextRecognizerOptionsInterface options;
    public final TelemetryLogger telemetryLogger;
    // True until the first successful run and again after the model is released.
    @VisibleForTesting
    public static boolean firstRun = true;

    public OnDeviceTextRecognizer2(@NonNull EventLogger eventLogger, @NonNull TextRecognizerDelegate recognizer, @NonNull TextRecognizerOptionsInterface options) {
        // A g() value of 7 or 8 gets its own TaskQueue; every other value shares SHARED_QUEUE, so
        // those tasks wait on each other.
        super(options.g() == 8 || options.g() == 7 ? new TaskQueue() : SHARED_QUEUE);
        Context context = SdkContext.getInstance().getContext();
        this.eventLogger = eventLogger;
        this.recognizer = recognizer;
        this.telemetryLogger = new TelemetryLogger(context);
        this.options = options;
    }

    @Override
    @WorkerThread
    public final synchronized void loadModel() throws MlKitException {
        this.recognizer.load();
    }

    @Override
    @WorkerThread
    public final synchronized void releaseModel() {
        // Being static, this marks the next run of every instance as a first run, not only this
        // one's.
        firstRun = true;
        this.recognizer.release();
    }

    @Override
    @NonNull
    @WorkerThread
    public final synchronized Object detect(@NonNull InputImage inputImage) throws MlKitException {
        RecognizedText result;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        try {
            result = this.recognizer.recognize(inputImage);
            // Logging runs before firstRun is cleared, so the first successful run is reported
            // with firstRun true.
            logRun(elapsedRealtime, DetectErrorCode.NO_ERROR, inputImage);
            firstRun = false;
        } catch (MlKitException e) {
            // An error b of 14 is reported as MODEL_NOT_DOWNLOADED and any other as UNKNOWN_ERROR;
            // the exception is then rethrown unchanged, leaving firstRun as it was.
            logRun(elapsedRealtime, e.b == 14 ? DetectErrorCode.MODEL_NOT_DOWNLOADED : DetectErrorCode.UNKNOWN_ERROR, inputImage);
            throw e;
        }
        return result;
    }

    @WorkerThread
    public final void logRun(long startTime, DetectErrorCode errorCode, InputImage inputImage) {
        // Despite its name, this local holds the run's duration in milliseconds, not a clock
        // reading.
        long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
        this.eventLogger.logEvent(new DetectEventBuilder(this, elapsedRealtime, errorCode, inputImage), TelemetryEventType.ON_DEVICE_TEXT_DETECT);
        DetectEventInfo eventInfo = new DetectEventInfo();
        eventInfo.errorCode = errorCode;
        eventInfo.firstRun = Boolean.valueOf(firstRun);
        OptionsInfo optionsInfo = new OptionsInfo();
        optionsInfo.optionType = OptionTypeMapper.map(this.options.g());
        eventInfo.options = new ValueHolder2(optionsInfo);
        DetectEvent detectEvent = new DetectEvent(eventInfo);
        ValueHolder3 valueHolder3 = new ValueHolder3(this);
        Object executor = TaskExecutors.DEFAULT;
        BackgroundExecutor.INSTANCE.execute(new LogEventTask(this.eventLogger, detectEvent, elapsedRealtime, valueHolder3));
        long currentTimeMillis = System.currentTimeMillis();
        // The wall-clock start is the current time minus the duration, e.g. now 10,000 and
        // duration 250 give a start of 9,750.
        long startTimeMillis = currentTimeMillis - elapsedRealtime;
        TelemetryLogger telemetry = this.telemetryLogger;
        int methodKey = this.options.d();
        int code = errorCode.value;
        // Locking the telemetry logger keeps the throttle check and the send together against
        // other threads using the same logger.
        synchronized (telemetry) {
            AtomicLong lastLogTime = telemetry.lastLogTime;
            // A stored time of -1 skips the throttle, so telemetry goes out when nothing is
            // recorded yet.
            long elapsedRealtime2 = SystemClock.elapsedRealtime();
            // Telemetry is sent at most once every 30 minutes.
            if (lastLogTime.get() != -1 && elapsedRealtime2 - telemetry.lastLogTime.get() <= TimeUnit.MINUTES.toMillis(30L)) {
                return;
            }
            // The callback receives elapsedRealtime2, the time of this send attempt.
            telemetry.client.log(new TelemetryData(0, Arrays.asList(new MethodInvocation(methodKey, code, 0, startTimeMillis, currentTimeMillis, null, null, 0, -1)))).addListener(new TelemetryCallback(telemetry, elapsedRealtime2));
        }
    }
}
