/*
 * Loads one subject's explanation from the dictionary service in the view model's scope, publishes
 * it through a LiveData and tells an optional callback whether that worked.
 */
package com.gartazo.android.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gartazo.android.api.DictionaryApi
import com.gartazo.android.net.model.Explain
import com.yzytmac.commonlib.BaseViewModel
import kotlinx.coroutines.launch

/** The explanation of one subject; [loaded] hears whether the server answered with it. */
class ExplainViewModel : BaseViewModel() {
    val explain = MutableLiveData<Explain>()

    fun explainData(): LiveData<Explain> = explain

    fun fetchExplain(oaid: String, sid: Int, loaded: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            val response = try {
                DictionaryApi.FACTORY.createService().getSubjectDetail(oaid, sid)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // A thrown call leaves response null, so both checks here read false: explain keeps
            // its value and loaded gets false.
            if (response?.code == 0) explain.value = response.data
            loaded?.invoke(response?.code == 0)
        }
    }

    /**
     * The same request, but the callback must be given.
     */
    fun requestExplain(oaid: String, sid: Int, loaded: (Boolean) -> Unit) = fetchExplain(oaid, sid, loaded)
}
