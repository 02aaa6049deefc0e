/*
 * Fetches lottery progress for an OAID in viewModelScope and passes the progress to the callback
 * only when the response code is 0; other codes and exceptions produce no callback.
 */
package com.gartazo.android.vm

import androidx.lifecycle.viewModelScope

import com.gartazo.android.api.ApiClient
import com.yzytmac.commonlib.BaseViewModel

import kotlinx.coroutines.launch

class LotteryViewModel : BaseViewModel() {

    fun fetchLotteryProgress(oaid: String, result: (Float) -> Unit) {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService()
                    .getLotteryProgress(oaid = oaid)
                if (response.code == 0) {
                    result.invoke(response.data.progress)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
