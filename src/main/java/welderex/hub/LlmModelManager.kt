package welderex.hub

import android.content.Context
import com.welderex.log.api.WelderexLogApi
import com.welderex.vector.embedding.AppTextEmbedding
import com.welderex.vector.pojo.AppLLMType
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps one loaded text-embedding model (ONNX, copied from assets/model/) per [AppLLMType].
 */
class LlmModelManager private constructor(private val context: Context) {
    private val models = ConcurrentHashMap<AppLLMType, AppTextEmbedding>()

    /**
     * Loads the model of [type] unless it is loaded already ([reload] loads it again). A model
     * that can't be loaded is logged and left out; its searches then find nothing.
     */
    fun loadModel(type: AppLLMType, reload: Boolean): AppTextEmbedding? {
        synchronized(models) {
            if (!reload) models[type]?.let { return it }
            return try {
                AppTextEmbedding(context, type).also {
                    it.initialize()
                    models[type] = it
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e, "[llm] loadModel() failed type=$type")
                null
            }
        }
    }

    /** The loaded model of [type], or null. */
    fun getModel(type: AppLLMType): AppTextEmbedding? = models[type]

    companion object {
        private const val TAG = "LlmModelManager"

        @Volatile
        private var instance: LlmModelManager? = null

        @JvmStatic
        fun getInstance(context: Context): LlmModelManager =
            instance ?: synchronized(this) {
                instance ?: LlmModelManager(context.applicationContext ?: context).also { instance = it }
            }
    }
}
