/*
 * Callback that, when invoked, runs LoadAddressListTask(target, false) through target.launchOnIo.
 */
package welderex.hub

class LaunchLambda(@JvmField val target: AddressViewModel) : LambdaBase(0), Function0<Unit> {

    override fun invoke() {
        target.launchOnIo { LoadAddressListTask(target, false).launchIO() }
    }
}
