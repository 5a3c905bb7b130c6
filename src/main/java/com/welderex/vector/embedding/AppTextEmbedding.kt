/*
 * Turns text into a unit-length float vector with an ONNX embedding model run through ONNX
 * Runtime. On first use the model file is copied from assets into app storage. initialize then
 * creates one single-threaded session and a tokenizer for the chosen AppLLMType and sets
 * dimension. encode tokenizes the text, runs the session on input_ids and attention_mask, and
 * L2-normalizes the first dimension floats of the first output. If the session failed to load, or
 * encode is called before initialize, encode returns null.
 */
package com.welderex.vector.embedding

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import android.content.Context
import com.welderex.log.api.WelderexLogApi
import com.welderex.vector.pojo.AppLLMType
import com.welderex.vector.tokenizer.AppTokenizer
import java.io.File
import java.nio.LongBuffer
import kotlin.math.sqrt

/**
 * Nothing is loaded at construction. encode returns null until initialize has created a session.
 */
class AppTextEmbedding(private val context: Context, private val llmMode: AppLLMType) {

    private val tag by lazy {
        AppTextEmbedding::class.java.simpleName
    }

    private val env by lazy {
        OrtEnvironment.getEnvironment()
    }

    /**
     * Stays null until initialize creates a session; encode checks it first.
     */
    private var session: OrtSession? = null
    private var tokenizer: AppTokenizer? = null

    /**
     * Starts at 384 and is reset by initialize for the chosen model. It sets the length of every
     * vector that encode returns.
     */
    var dimension: Int = 384

    /**
     * Byte size of the model file, recorded by loadModelFile and used only in the load log.
     */
    private var modelSize = 0L

    fun loadModelFile(): File {
        val modelFileDir = File(context.filesDir, "model/")
        if (!modelFileDir.exists()) {
            modelFileDir.mkdirs()
        }
        val modelPath = File(modelFileDir, llmMode.modelFileName)
        // A missing or zero-length file is copied. The copy goes to a .tmp file that is then
        // renamed, so an interrupted copy never leaves a partial file under the final name.
        if (!modelPath.exists() || modelPath.length() == 0L) {
            WelderexLogApi.nLog("[AppTextEmbedding] Copying model ${llmMode.modelFileName} from assets ${llmMode.modelFileName}")
            val tmpPath = File(modelFileDir, "${llmMode.modelFileName}.tmp")
            context.assets.open("model/${llmMode.modelFileName}").use { input ->
                tmpPath.outputStream().use { input.copyTo(it) }
            }
            tmpPath.renameTo(modelPath)
        }
        modelSize = modelPath.length()

        return modelPath
    }

    fun initialize() {
        // Repeat calls return here once a session exists, so the model loads at most once per
        // instance.
        if (session != null) {
            return
        }

        try {
            val startTs = System.currentTimeMillis()
            val modelPath = loadModelFile()
            // use closes the options once the session exists; intra-op and inter-op threads are
            // both 1.
            OrtSession.SessionOptions().use { opts ->
                opts.setIntraOpNumThreads(1)
                opts.setInterOpNumThreads(1)
                session = env.createSession(modelPath.absolutePath, opts)
            }
            val endTs = System.currentTimeMillis() - startTs
            WelderexLogApi.nLog("[MT] [llm] onnx model=${llmMode.modelFileName} loaded (mmap via C++), size=${this.modelSize / 1024 / 1024}MB, ts=$endTs")
        } catch (e: Exception) {
            // A failed load is only logged, and session stays null. The tokenizer and dimension
            // below are still set, but encode keeps returning null.
            WelderexLogApi.exception(tag, e, "[llm] onnx model=${llmMode.modelFileName} Failed to load")
        }

        val startTs = System.currentTimeMillis()
        tokenizer = AppTokenizer(context, "model/${llmMode.vocabFileName}")
        val endTs = System.currentTimeMillis() - startTs

        // An exhaustive when over the enum: BGE_ZH gives 512-float vectors, and the other two
        // types give 384.
        this.dimension = when (llmMode) {
            AppLLMType.MINILM_L6_V2, AppLLMType.BGE_EN -> 384
            AppLLMType.BGE_ZH -> 512
        }

        WelderexLogApi.nLog("[MT] [llm] vocab=${llmMode.vocabFileName} dimension=$dimension loaded successfully ts=$endTs")
    }

    fun encode(text: String): FloatArray? {
        if (session == null) {
            WelderexLogApi.nLog("[llm] encode() text=$text Session is not initialized")
            return null
        }

        try {
            val tokenIds: LongArray
            val attentionMask: LongArray
            // A null tokenizer makes encode return null; otherwise the lambda yields Unit and both
            // arrays are assigned.
            tokenizer?.let {
                val pair = it.tokenize(text)
                tokenIds = pair.first
                attentionMask = pair.second
            } ?: return null

            // Both inputs share the shape [1, token count]
            val shape = longArrayOf(1, tokenIds.size.toLong())
            val inputIdsTensor =
                OnnxTensor.createTensor(env, LongBuffer.wrap(tokenIds), shape)

            // Nested use blocks close the outputs and both tensors, in reverse order, even on the
            // early return inside.
            inputIdsTensor.use { input ->
                val attentionMaskTensor =
                    OnnxTensor.createTensor(env, LongBuffer.wrap(attentionMask), shape)
                attentionMaskTensor.use { mask ->
                    val inputs = mapOf("input_ids" to input, "attention_mask" to mask)
                    session?.run(inputs)?.use { outputs ->
                        val lastHiddenState = (outputs[0] as OnnxTensor).floatBuffer
                        val featureSize = dimension
                        val vector = FloatArray(featureSize)
                        lastHiddenState.get(vector)

                        // L2 normalization: for example, (3, 4) has norm 5 and becomes (0.6, 0.8).
                        var norm = 0f
                        for (i in 0 until featureSize) {
                            norm += vector[i] * vector[i]
                        }
                        norm = sqrt(norm)

                        // Dividing by a near-zero norm would give huge or NaN values, so such a
                        // vector is returned unscaled.
                        if (!(norm < 1e-6)) {
                            for (i in 0 until featureSize) {
                                vector[i] /= norm
                            }
                        }

                        return vector
                    }
                }
            }

            // Reached only when session is null at the call to run, which then yields null.
            return null
        } catch (e: Exception) {
            // Any exception from tokenizing, tensor creation or inference is logged, and encode
            // returns null.
            WelderexLogApi.exception(tag, e, "[llm] encode() text=$text Inference failed")
        }

        return null
    }
}
