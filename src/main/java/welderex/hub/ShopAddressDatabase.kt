// The shop database holder: the address store the shop's address screens read and write.
package welderex.hub

import com.welderex.shop.pojo.ShopAddressInfo
import com.welderex.shop.pojo.ShopAddressInfoDao
import com.welderex.shop.repo.AddressRepository

object ShopAddressDatabase {
    val instance: ShopAddressDatabase
        get() = this

    fun shopAddressInfoDao(): ShopAddressInfoDao = AddressRepository.addressDao()

    val shopAddressDao: ShopAddressInfoDao
        get() = shopAddressInfoDao()

    /** Every stored address, the default first. */
    fun allAddresses(): List<ShopAddressInfo> = shopAddressInfoDao().getDataList()
}
