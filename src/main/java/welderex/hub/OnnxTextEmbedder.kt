/*
 * Builds a text embedder for the given model type. init reads the model file from assets into an
 * ONNX Runtime session, then loads a WordPiece tokenizer from the vocab file and sets the output
 * dimension for that model. close releases the session and the environment. After close, session
 * is null.
 */
package welderex.hub

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import android.content.Context
import com.welderex.log.api.WelderexLogApi
import com.welderex.vector.pojo.AppLLMType

class OnnxTextEmbedder(context: Context, val llmMode: AppLLMType) {

    val tagLazy by lazy {
        OnnxTextEmbedder::class.java.simpleName
    }

    /**
     * 获取 OnnxEnvironment实例
     */
    private val env: OrtEnvironment by lazy {
        OrtEnvironment.getEnvironment()
    }

    /**
     * 根据模型的不同而不同
     */
    internal var dimension: Int = 384

    /**
     * 模型会话实例
     */
    internal var session: OrtSession? = null

    /**
     * 分词器
     */
    private val vocabTokenizer: WordPieceTokenizer

    // The names the search code reads these by.
    val tokenizer: WordPieceTokenizer get() = vocabTokenizer
    val environment: OrtEnvironment get() = env
    val TAG: String get() = tagLazy

    /**
     * A failed model load is only logged and leaves session null, but construction continues.
     * Callers must therefore check session before use.
     */
    init {
        // 加载模型
        var start = System.currentTimeMillis()
        try {
            context.assets.open(llmMode.modelFileName).use { inputStream ->
                inputStream.readBytes().let {
                    session = env.createSession(it)
                    val ts = System.currentTimeMillis() - start
                    WelderexLogApi.nLog("[MT] [llm] onnx model=${llmMode.modelFileName} loaded successfully ts=${ts}")
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(tagLazy, e, "[llm] onnx model=${llmMode.modelFileName} Failed to load")
        }

        // 分词器
        start = System.currentTimeMillis()
        // This is outside the try, so a tokenizer failure propagates out of the constructor.
        vocabTokenizer = WordPieceTokenizer(context, llmMode.vocabFileName)
        val ts = System.currentTimeMillis() - start

        // The value depends on the model type. For example, BGE_ZH gives 512, while both
        // MINILM_L6_V2 and BGE_EN give 384.
        dimension = when (llmMode) {
            AppLLMType.MINILM_L6_V2 -> 384
            AppLLMType.BGE_ZH -> 512
            AppLLMType.BGE_EN -> 384
        }
        WelderexLogApi.nLog("[MT] [llm] vocab=${llmMode.vocabFileName} dimension=${dimension} loaded successfully ts=${ts}")
    }

    /**
     * 关闭
     */
    fun close2() = close()

    fun close() {
        try {
            // Any exception here is logged, not thrown. If it happens, the later steps of close
            // are skipped.
            session?.close()
            session = null
            env.close()
            WelderexLogApi.nLog("[llm] onnx model=${llmMode.modelFileName} close() successfully")
        } catch (e: Exception) {
            WelderexLogApi.exception(tagLazy, e, "[llm] close() failed")
        }
    }
}
