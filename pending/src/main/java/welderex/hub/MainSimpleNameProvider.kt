package welderex.hub

object MainSimpleNameProvider : () -> String {
    override fun invoke(): String {
        // Yields the name without package, i.e. "ReviewFragmentBase".
        return ReviewFragmentBase::class.java.simpleName
    }
}
