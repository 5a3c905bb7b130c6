/*
 * Serves audio recorder commands sent over a Flutter MethodChannel. Each call other than
 * resetPlugin works on a RecorderSlot looked up from the call. openRecorder creates a slot's
 * SoundRecorder and stores the slot at the requested number, and later calls act on that recorder.
 * startRecorder picks a recording engine by codec and starts it, pause and resume track paused
 * time through pauseStartTime and pausedDuration, and stop and close end the recording. Replies go
 * back through the call's Result, and completion events go through the slot's callback or the
 * static instance's channel.
 */
package welderex.hub;

import android.os.Handler;
import android.os.SystemClock;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.HashMap;

public final class RecorderMethodHandler extends MethodHandlerBase implements MethodChannel.MethodCallHandler {
    /**
     * Static handler whose channel stopRecorder uses, so it must be set before a stop call
     * arrives.
     */
    public static RecorderMethodHandler instance;

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // resetPlugin is handled before any slot lookup, so it runs without an open recorder.
        if (call.method.equals("resetPlugin")) {
            resetPlugin(call, result);
        } else {
            // The slot is read for every other method, including openRecorder, which then stores a
            // new slot instead of using this one.
            RecorderSlot slot = (RecorderSlot) this.getSlot(call);
            switch (call.method) {
                case "setSubscriptionDuration": {
                    Integer duration_ms = (Integer) call.argument("duration");
                    // A missing duration sends no reply through result.
                    if (null == duration_ms) {
                        break;
                    }
                    long duration = duration_ms;
                    SoundRecorder recorder = slot.recorder;
                    recorder.subscriptionDuration = duration;
                    // The timer restarts only while an engine exists; otherwise the stored
                    // interval takes effect at the next startRecorder.
                    if (recorder.engine != null) {
                        recorder.setTimer(duration);
                    }
                    result.success("setSubscriptionDuration: " + duration_ms);
                    break;
                }

                case "openRecorder": {
                    RecorderSlot st = new RecorderSlot();
                    SoundRecorder recorder = st.recorder = new SoundRecorder(st);
                    int slotNo = (Integer) call.argument("slotNo");
                    // The new slot replaces whatever is stored at slotNo and keeps its own number
                    // for later events.
                    this.slots.set(slotNo, st);
                    st.slotNo = slotNo;
                    ((RecorderSlot) recorder.callback).sendEvent("openRecorderCompleted", true, true);
                    result.success("openRecorder");
                    break;
                }

                case "getRecordURL": {
                    String path = call.argument("path");
                    final String r = RecorderUtils.resolvePath(path);
                    result.success(r);
                    break;
                }

                case "deleteRecord": {
                    String path = call.argument("path");
                    File file = new File(RecorderUtils.resolvePath(path));
                    // Reports true only when the file existed and was deleted; a missing file
                    // gives false.
                    result.success(file.exists() && file.delete());
                    break;
                }

                case "isEncoderSupported": {

                    int ints_codec = (Integer) call.argument("codec");
                    // codec is an ordinal index into the Codec enum; a value outside its range
                    // throws ArrayIndexOutOfBoundsException.
                    RecorderUtils.Codec pl_codec = RecorderUtils.Codec.values()[ints_codec];

                    boolean b = SoundRecorder.CODEC_SUPPORTED[pl_codec.ordinal()];
                    result.success(b);
                    break;
                }

                case "setLogLevel": {
                    // The level is acknowledged without being applied anywhere.
                    result.success("setLogLevel");
                    break;
                }

                case "startRecorder": {

                    Integer sampleRate = (Integer) call.argument("sampleRate");
                    Integer numChannels = (Integer) call.argument("numChannels");
                    Integer bitRate = (Integer) call.argument("bitRate");
                    Integer bufferSize = (Integer) call.argument("bufferSize");

                    int ints_codec = (Integer) call.argument("codec");
                    RecorderUtils.Codec codec = RecorderUtils.Codec.values()[ints_codec];

                    String path = (String) call.argument("path");

                    int ints_audioSource = (Integer) call.argument("audioSource");
                    RecorderUtils.AudioSource audioSource = RecorderUtils.AudioSource.values()[ints_audioSource];
                    // These unboxings throw NullPointerException if the argument is absent from
                    // the call.
                    boolean toStream = (Boolean) call.argument("toStream");
                    boolean interleaved = (Boolean) call.argument("interleaved");
                    boolean enableNoiseSuppression = (Boolean) call.argument("enableNoiseSuppression");
                    boolean enableEchoCancellation = (Boolean) call.argument("enableEchoCancellation");

                    SoundRecorder recorder = slot.recorder;
                    int audioSourceValue = recorder.audioSourceValues[audioSource.ordinal()];
                    // Pause bookkeeping is reset and any earlier recording is stopped before the
                    // new one starts.
                    recorder.pausedDuration = 0L;
                    recorder.pauseStartTime = -1L;
                    recorder.stop();
                    String recordPath = null;
                    if (path != null) {
                        // a bare file name is resolved by RecorderUtils, a path is used as given
                        if (!path.contains("/")) {
                            recordPath = RecorderUtils.resolvePath(path);
                        } else {
                            recordPath = path;
                        }
                    }
                    recorder.recordPath = recordPath;
                    RecorderCallback callback = recorder.callback;
                    // Codecs flagged in USE_MEDIA_RECORDER use MediaRecorderEngine; the others use
                    // AudioRecordEngine, which also receives the slot's callback.
                    if (SoundRecorder.USE_MEDIA_RECORDER[codec.ordinal()]) {
                        recorder.engine = new MediaRecorderEngine();
                    } else {
                        AudioRecordEngine engine = new AudioRecordEngine();
                        engine.callback = callback;
                        recorder.engine = engine;
                    }
                    try {
                        recorder.engine.startRecorder(
                                numChannels,
                                interleaved,
                                sampleRate, bitRate,
                                bufferSize, codec, recordPath, audioSourceValue,
                                enableNoiseSuppression,
                                enableEchoCancellation,
                                recorder);
                        long subscriptionDuration = recorder.subscriptionDuration;
                        // The progress timer starts only for a positive interval, so 0 leaves
                        // progress updates off.
                        if (subscriptionDuration > 0L) {
                            recorder.setTimer(subscriptionDuration);
                        }
                    } catch (Exception e) {
                        ((SlotBase) callback).log(RecorderUtils.LogLevel.ERROR, "Error starting recorder" + e.getMessage());
                        result.error("startRecorder", "startRecorder", "Failure to start recorder");
                        // On failure the status stays as it was and no completed event is sent.
                        break;
                    }
                    recorder.status = RecorderUtils.RecorderState.RECORDER_IS_RECORDING;
                    ((RecorderSlot) callback).sendEvent("startRecorderCompleted", true, true);
                    result.success("Media Recorder is started");
                    break;
                }

                case "resumeRecorder": {
                    SoundRecorder recorder = slot.recorder;
                    // The timer restarts with the stored interval because pauseRecorder removed
                    // the progress handler.
                    recorder.setTimer(recorder.subscriptionDuration);
                    recorder.engine.resumeRecorder();
                    // add the time spent paused to the paused total
                    if (recorder.pauseStartTime >= 0L) {
                        // For example, a pause started at 10,000 ms and resumed at 13,000 ms, with
                        // 2,000 ms already counted, leaves pausedDuration at 5,000 ms.
                        recorder.pausedDuration = SystemClock.elapsedRealtime() - recorder.pauseStartTime + recorder.pausedDuration;
                    }
                    // -1 marks the recorder as not paused, so a repeated resume adds no further
                    // time.
                    recorder.pauseStartTime = -1L;
                    recorder.status = RecorderUtils.RecorderState.RECORDER_IS_RECORDING;
                    ((RecorderSlot) recorder.callback).sendEvent("resumeRecorderCompleted", true, true);
                    result.success("Recorder is resumed");
                    break;
                }

                case "pauseRecorder": {
                    SoundRecorder recorder = slot.recorder;
                    Handler progressHandler = recorder.progressHandler;
                    if (progressHandler != null) {
                        // Pending progress callbacks are dropped so no updates arrive while
                        // paused.
                        progressHandler.removeCallbacksAndMessages(null);
                    }
                    recorder.progressHandler = null;
                    recorder.engine.pauseRecorder();
                    // The pause start uses elapsedRealtime, which keeps counting while the device
                    // sleeps.
                    recorder.pauseStartTime = SystemClock.elapsedRealtime();
                    recorder.status = RecorderUtils.RecorderState.RECORDER_IS_PAUSED;
                    ((RecorderSlot) recorder.callback).sendEvent("pauseRecorderCompleted", true, true);
                    result.success("Recorder is paused");
                    break;
                }

                case "stopRecorder": {
                    SoundRecorder recorder = slot.recorder;
                    recorder.stop();
                    String recordPath = recorder.recordPath;
                    RecorderSlot callbackSlot = (RecorderSlot) recorder.callback;
                    HashMap<String, Object> map = new HashMap<>();
                    // The completed event carries the slot number, current state, recorded file
                    // path and a success flag.
                    map.put("slotNo", callbackSlot.slotNo);
                    map.put("state", callbackSlot.getStatus());
                    map.put("arg", recordPath);
                    map.put("success", Boolean.TRUE);
                    // Sent through the static instance's channel rather than through the slot
                    // callback used by the other events.
                    RecorderMethodHandler.instance.channel.invokeMethod("stopRecorderCompleted", map);
                    result.success("Media Recorder is closed");
                    break;
                }

                case "closeRecorder": {
                    SoundRecorder recorder = slot.recorder;
                    recorder.stop();
                    // Unlike stopRecorder, close sends no event and sets the stopped status
                    // directly.
                    recorder.status = RecorderUtils.RecorderState.RECORDER_IS_STOPPED;
                    result.success("closeRecorder");
                    break;
                }

                default:
                    // Method names without a case are reported back as not implemented.
                    result.notImplemented();
                    break;
            }
        }
    }
}
