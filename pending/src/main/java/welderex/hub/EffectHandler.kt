/*
 * Runs a navigation effect chosen by the event's type. Factories are interchangeable because any
 * two compare equal.
 */
package welderex.hub

class EffectHandler(
    val navigator: Navigator,
    val event: Event
) : Effect {
    override fun execute() {
        // Events that are neither NavigateEvent nor ResultEvent fall through and do nothing.
        when (event) {
            is NavigateEvent -> navigator.navigateTo(event.target)
            is ResultEvent -> navigator.showResult(event.result())
        }
    }

    class EffectHandlerFactory : Effect.Factory {
        override fun create(navigator: Navigator, event: Event): Effect {
            return EffectHandler(navigator, event)
        }

        /**
         * Every EffectHandlerFactory equals every other, and hashCode comes from the class, so all
         * instances share one hash.
         */
        override fun equals(other: Any?): Boolean {
            return other is EffectHandlerFactory
        }

        override fun hashCode(): Int {
            return EffectHandlerFactory::class.java.hashCode()
        }
    }
}
