/*
 * Decodes the first audio track of a media file into one raw PCM byte array, using MediaExtractor
 * and MediaCodec. It picks the first track whose MIME type starts with audio/, configures a
 * decoder for that type, then loops, feeding compressed samples in and draining decoded output
 * until the end-of-stream flag comes out. Each decoded chunk is appended to a growing list of
 * bytes that becomes an array at the end. Any exception is logged and yields null, and the
 * extractor and decoder are released on every path.
 */
package welderex.hub;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.welderex.asr.dao.welderex.WelderexSpeechEvaluator;
import com.welderex.log.api.WelderexLogApi;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

public abstract class AudioDecoder {

    public static byte[] decodeAudioToPcm(String str) {
        MediaExtractor extractor = new MediaExtractor();
        // A boxed byte list; each output chunk is appended here and joined into an array only
        // after decoding ends.
        ArrayList pcmData = new ArrayList<>();
        MediaCodec decoder = null;
        try {
            extractor.setDataSource(new File(str).getAbsolutePath());
            int trackCount = extractor.getTrackCount();

            MediaFormat format = null;
            int audioIndex = -1;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat mediaFormat = extractor.getTrackFormat(i);
                String mime = mediaFormat.getString("mime");
                // A null MIME is treated as empty, so that track is skipped instead of failing the
                // prefix test.
                if (mime == null) {
                    mime = "";
                }
                if (kotlin.text.StringsKt.startsWith(mime, "audio/", false)) {
                    audioIndex = i;
                    format = mediaFormat;
                    break;
                }
            }

            // No audio track means nothing to decode; the exception thrown here is caught below
            // and the method returns null.
            if (audioIndex < 0 || format == null) {
                throw new RuntimeException("\u672a\u627e\u5230\u97f3\u9891\u8f68\u9053");
            }

            extractor.selectTrack(audioIndex);

            String type = format.getString("mime");

            decoder = MediaCodec.createDecoderByType(type);
            decoder.configure(format, null, null, 0);
            decoder.start();

            MediaCodec.BufferInfo bufInfo = new MediaCodec.BufferInfo();
            boolean outputDone = false;
            boolean inputDone = false;
            while (!outputDone) {
                if (!inputDone) {
                    // Waits up to 10000 microseconds (10 ms) for a free input buffer; a negative
                    // index means none was free yet, and input is retried on the next pass of the
                    // loop.
                    int index = decoder.dequeueInputBuffer(10000L);
                    if (index >= 0) {
                        ByteBuffer buffer = decoder.getInputBuffer(index);
                        int read = extractor.readSampleData(buffer, 0);
                        // A negative read means the extractor has no more samples; an empty buffer
                        // queued with flag 4 (BUFFER_FLAG_END_OF_STREAM) tells the decoder that
                        // input is finished.
                        if (read < 0) {
                            decoder.queueInputBuffer(index, 0, 0, 0L, 4);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(index, 0, read, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }

                // Output is drained on every pass, even after input has ended, until the
                // end-of-stream flag reaches the output side.
                int outputIndex = decoder.dequeueOutputBuffer(bufInfo, 10000L);
                if (outputIndex >= 0) {
                    ByteBuffer outputBuffer = decoder.getOutputBuffer(outputIndex);
                    int size = bufInfo.size;
                    byte[] data = new byte[size];
                    outputBuffer.get(data);
                    ((Buffer) outputBuffer).clear();
                    // A zero-size buffer, such as the final end-of-stream one, adds no bytes.
                    if (size != 0) {
                        pcmData.addAll((Collection) kotlin.collections.ArraysKt.asList(data));
                    }
                    decoder.releaseOutputBuffer(outputIndex, false);
                    // Flag 4 on output marks end of stream, and this is the only place the loop is
                    // told to stop.
                    if ((bufInfo.flags & 4) != 0) {
                        outputDone = true;
                    }
                } else if (outputIndex == -2) {
                    MediaFormat outputFormat = decoder.getOutputFormat();
                    int sampleRate = outputFormat.getInteger("sample-rate");
                    int channelCount = outputFormat.getInteger("channel-count");
                    WelderexLogApi.INSTANCE.dLog("[audio] decodeAacToPcm() outputFormat=" + outputFormat
                            + " sampleRate=" + sampleRate + " channels=" + channelCount);
                }
            }

            return CollectionsKt.toByteArray(pcmData);
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception((String) WelderexSpeechEvaluator.LOG_TAG.getValue(), e);
            return null;
        } finally {
            // Cleanup errors are swallowed so they cannot replace the returned value; decoder
            // steps are skipped when creating the decoder failed.
            try {
                try {
                    extractor.release();
                } catch (Exception ignored) {
                }
                if (decoder != null) {
                    decoder.stop();
                }
                if (decoder != null) {
                    decoder.release();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
