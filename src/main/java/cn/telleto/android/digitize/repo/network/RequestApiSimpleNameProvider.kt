package cn.telleto.android.digitize.repo.network

// Supplies RequestApi's simple class name for its TAG.
internal object RequestApiSimpleNameProvider : () -> String? {
    /**
     * KClass.simpleName is nullable, so any TAG built from this must accept null.
     */
    override fun invoke(): String? = RequestApi::class.simpleName
}
