/*
 * Inflates the shop content layout from the fragment's inflater with no parent, so nothing is
 * attached.
 */
package welderex.hub

import com.welderex.shop.ui.WelderexShopHomeFragment

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class ShopContentInflater(private val fragment: WelderexShopHomeFragment) : () -> Any? {
    override fun invoke(): Any? {
        return fragment.layoutInflater.inflate( R.layout.layout_shop_content, null, false)
    }
}
