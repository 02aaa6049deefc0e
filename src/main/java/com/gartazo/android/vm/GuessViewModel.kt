package com.gartazo.android.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gartazo.android.api.DictionaryApi
import com.gartazo.android.net.model.AnswerChecker
import com.gartazo.android.net.model.ApiResponse
import com.gartazo.android.net.model.DoubleCoin
import com.gartazo.android.net.model.Subject
import com.gartazo.android.net.model.UserInfo
import com.yzytmac.commonlib.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The quiz state the main screen's pages share: the user's info and the current subject. A callback runs only
 * when the server answers with code 0; failures are printed and leave the state as it was.
 */
class GuessViewModel : BaseViewModel() {
    val userInfo = MutableLiveData<UserInfo>()
    val subject = MutableLiveData<Subject>()

    private val service get() = DictionaryApi.FACTORY.createService()

    private fun request(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadUserInfo(oaid: String) = request {
        val response = service.getUserInfo(oaid)
        if (response.code == 0) userInfo.value = response.data
    }

    fun loadData(oaid: String) = loadUserInfo(oaid)

    fun refreshAnswer(oaid: String) = loadUserInfo(oaid)

    fun loadSubject(oaid: String, sid: Int) = request {
        val response = service.getSubject(oaid, sid)
        if (response.code == 0) subject.value = response.data
        loadUserInfo(oaid)
    }

    /** Sends the text of option 1 or 2 of the current subject; [result] gets null when no answer came back. */
    fun checkAnswer(oaid: String, option: Int, result: (AnswerChecker?) -> Unit) {
        val current = subject.value ?: return result(null)
        request {
            val response = try {
                service.checkAnswer(oaid, current.sid, current.option[option - 1])
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (response?.code == 0) {
                loadUserInfo(oaid)
                result(response.data)
            } else {
                result(null)
            }
        }
    }

    fun requestDoubleCoin(oaid: String, ecpm: String, result: (DoubleCoin) -> Unit) = request {
        val response = service.getDoubleCoin(oaid, subject.value?.sid ?: 0, ecpm)
        if (response.code == 0) {
            loadUserInfo(oaid)
            result(response.data)
        }
    }

    fun redeemHongbao(oaid: String) = request {
        if (service.reportNewReward(oaid).code == 0) loadUserInfo(oaid)
    }

    /** Revives the streak lost by the last wrong answer. */
    fun pickSubject(oaid: String, result: (ApiResponse<Subject>, Subject) -> Unit) = request {
        val response = service.relive(oaid, subject.value?.sid ?: 0)
        if (response.code == 0) result(response, response.data)
    }

    /** Pays the video red packet of [count] coins, twice that when [double] (after a reward video). */
    fun reward(oaid: String, count: Int, double: Boolean, onDone: () -> Unit) = request {
        if (service.videoReward(oaid, count, if (double) 1 else 0).code == 0) {
            loadUserInfo(oaid)
            onDone()
        }
    }

    fun claimReward(oaid: String, count: Int, onDone: () -> Unit) = request {
        if (service.getVideoHongbao(oaid, count).code == 0) {
            loadUserInfo(oaid)
            onDone()
        }
    }

    fun receiveEnergy(oaid: String, onDone: () -> Unit) = request {
        if (service.resetPower(oaid).code == 0) {
            loadUserInfo(oaid)
            onDone()
        }
    }
}
