// The app's StringsAppModule: String resources of the shop's address form checks.
package welderex.hub

object StringsAppModule {
    @JvmField val parameter_error_address_is_empty = R.string.parameter_error_address_is_empty
    @JvmField val parameter_error_address_short = R.string.parameter_error_address_short
    @JvmField val parameter_error_mob_is_empty = R.string.parameter_error_mob_is_empty
    @JvmField val parameter_error_name_is_empty = R.string.parameter_error_name_is_empty
}
