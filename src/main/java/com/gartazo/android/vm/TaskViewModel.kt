/*
 * Fetches the withdraw task list, applies for withdrawals and records a WeChat sign-in, each in
 * its own coroutine in the view model's scope. Only the task list is published, through taskInfo.
 */
package com.gartazo.android.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gartazo.android.api.DictionaryApi
import com.gartazo.android.net.model.ApiResponse
import com.gartazo.android.net.model.TaskInfo
import com.gartazo.android.net.model.Withdraw
import com.yzytmac.commonlib.BaseViewModel
import com.yzytmac.wxlogin.UserEntity
import kotlinx.coroutines.launch

/** The withdraw tasks and the WeChat user they pay to. */
class TaskViewModel : BaseViewModel() {
    /**
     * Held here for the screens that share this view model; no method in this class reads or sets
     * it.
     */
    var userEntity: UserEntity? = null
    val taskInfo = MutableLiveData<TaskInfo>()

    /**
     * Each access asks the factory for a new service.
     */
    private val service get() = DictionaryApi.FACTORY.createService()

    fun loadData(oaid: String) {
        viewModelScope.launch {
            try {
                val response = service.getTaskList(oaid)
                // A nonzero code or a thrown call leaves the last task list in place.
                if (response.code == 0) taskInfo.value = response.data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** [result] gets the server's answer, or null when none came; the task list is reloaded either way. */
    fun withdraw(oaid: String, money: Float, openid: String?, result: (ApiResponse<Withdraw>?) -> Unit) {
        viewModelScope.launch {
            val response = try {
                service.applyWithdraw(oaid, money, openid)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            result(response)
            // loadData starts its own coroutine, so the reload begins only after result has
            // returned.
            loadData(oaid)
        }
    }

    fun loginWechat(oaid: String, openid: String, nickname: String) {
        viewModelScope.launch {
            try {
                service.login(oaid, openid, nickname)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
