package cn.telleto.android.digitize.module.auth.vm

import cn.telleto.android.digitize.repo.network.RequestApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The notice page's data request: asks the server for the notice [domain]'s data ("notice_data",
 * as the promotion page is opened with), keeps it as personalData and posts the page's init data.
 * A failed request posts nothing.
 */
internal suspend fun webPersonalDataRequest(viewModel: AdDetailViewModel, url: String?, prefix: String?, domain: String) {
    val bean = withContext(Dispatchers.IO) { RequestApi.requestPersonalData("notice_data", domain) }
    val sdata = bean.sdata?.toString()
    if (bean.state != 1 || sdata.isNullOrEmpty()) return
    viewModel.personalData = JSONObject(sdata)
    viewModel.handleRequest("notice_data", viewModel.personalData, null, null, null, domain)
}
