/*
 * Holds the Compose state that address screens read: the selected, editing and default address,
 * the saved address list and the location areas. Each operation hands this view model and its
 * inputs to a task object and invokes that task with the running coroutine scope. Most operations
 * run on the IO dispatcher inside viewModelScope. addAddressInfo is the exception: it is a suspend
 * call that validates its input first and returns the task's boolean to the caller.
 */
package com.welderex.shop.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.shop.pojo.LocationAreaInfo
import com.welderex.shop.pojo.ShopAddressInfo
import com.welderex.shop.repo.AddressRepository
import com.welderex.shop.repo.ShopAppScope
import welderex.hub.StringsAppModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddressViewModel : ShopBaseViewModel(){
    val selectedAddress = mutableStateOf<ShopAddressInfo?>(null)
    init {
        // Accessed only so that the shop scope gets initialized
        ShopAppScope.scope
    }
    /**
     * Property initializers and init blocks run in declaration order, so ShopAppScope.scope is
     * touched before this first read from the DAO.
     */
    val addressList = mutableStateOf(AddressRepository.dao().getDataList())
    val editingAddress = mutableStateOf<ShopAddressInfo?>(null)
    val defaultAddress = mutableStateOf<ShopAddressInfo?>(null)
    val locationAreas = mutableStateOf<List<LocationAreaInfo>>(emptyList())

    suspend fun  addAddressInfo(
        name: String?,
        mobile: String?,
        province: String?,
        city: String?,
        district: String?,
        address: String?,
        isDef: Boolean,
    ):Boolean{
        // Checks run in a fixed order: name, then mobile, then address. Only the first failing
        // check shows its toast and returns false.
        if (name.isNullOrEmpty()){
            WelderexAppUiApi.showToast(StringsAppModule.parameter_error_name_is_empty)
            return false
        }
        if (mobile.isNullOrEmpty()){
            WelderexAppUiApi.showToast(StringsAppModule.parameter_error_mob_is_empty)
            return false
        }
        if (address.isNullOrEmpty()){
            WelderexAppUiApi.showToast(StringsAppModule.parameter_error_address_is_empty)
            return false
        }
        // The address must be longer than five characters. For example, "12345" is rejected and
        // "123456" passes.
        if (address.length<=5){
            WelderexAppUiApi.showToast(StringsAppModule.parameter_error_address_short)
            return false
        }
        // A missing province, city or district returns false without a toast.
        if (province.isNullOrEmpty() || city .isNullOrEmpty()||district.isNullOrEmpty()){
            return false
        }
        // The task runs on the IO dispatcher, and its boolean becomes the result of this suspend
        // call.
        return withContext(Dispatchers.IO){
            // Returns the success flag of the add.
            AddAddressInfoTask(name,mobile,province,city,district,address,isDef)(this).let {
                it
            }
        }
    }
    fun loadAddressList(refresh:Boolean){
        AddressListRefreshTask(this, refresh).run {
            // The task object itself is passed as the blocks of the base class's launchRequest.
            launchRequest(blocks = this)
        }
    }
    fun removeAddressInfoById(addressId: String){
        viewModelScope.launch (Dispatchers.IO){
            RemoveAddressInfoByIdTask(this@AddressViewModel, addressId)(this)
        }
    }
    /**
     * Returning the Job lets callers join or cancel the refresh.
     */
    fun refreshDefaultAddress(newDefaultId:String?) = viewModelScope.launch (Dispatchers.IO){
        RefreshDefaultAddressTask(newDefaultId, this@AddressViewModel)(this)
    }

    fun loadEditingAddressById(id: String) = viewModelScope.launch (Dispatchers.IO){
        LoadEditingAddressByIdTask(id, this@AddressViewModel)(this)
    }

    fun loadLocationAreas() {
        viewModelScope.launch(Dispatchers.IO) {
            LoadLocationAreasTask(this@AddressViewModel)(this)
        }
    }
    fun commitNewAddressInfo(
        name: String?,
        mobile: String?,
        province: String?,
        city: String?,
        district: String?,
        address: String?,
        id: String?,
        isDef: Boolean,
        navigateToList:()->Unit
    ) {
        // Unlike addAddressInfo, nothing is validated here. Null fields become empty strings, and
        // navigateToList is called only when the task reports true.
        viewModelScope.launch(Dispatchers.IO) {
            CommitNewAddressInfoTask(
                id,
                this@AddressViewModel,
                name.orEmpty(),
                mobile.orEmpty(),
                province.orEmpty(),
                city.orEmpty(),
                district.orEmpty(),
                address.orEmpty(),
                isDef,
                { if (it) navigateToList() }
            )(this)
        }
    }
}
