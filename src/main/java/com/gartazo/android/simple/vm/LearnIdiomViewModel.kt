package com.gartazo.android.simple.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gartazo.android.api.DictionaryApi
import com.gartazo.android.net.model.Idiom
import com.yzytmac.commonlib.BaseViewModel
import kotlinx.coroutines.launch

/** One idiom picked from the recommended list; the loading callback hears true once it is shown, false on a failed load. */
class LearnIdiomViewModel : BaseViewModel() {
    val idiom = MutableLiveData<Idiom>()
    private var onLoading: ((Boolean) -> Unit)? = null

    fun observeLoading(callback: (Boolean) -> Unit) {
        onLoading = callback
    }

    fun fetchIdiom() {
        viewModelScope.launch {
            val list = try {
                DictionaryApi.FACTORY.createService().getIdiomList().takeIf { it.code == 0 }?.data
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (list.isNullOrEmpty()) {
                onLoading?.invoke(false)
            } else {
                idiom.value = list.random()
                onLoading?.invoke(true)
            }
        }
    }
}
