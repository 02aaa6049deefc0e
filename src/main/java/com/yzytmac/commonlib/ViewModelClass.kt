package com.yzytmac.commonlib

import java.lang.reflect.ParameterizedType

/** The view model class given as the second type argument of a BaseActivity or BaseFragment subclass. */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> viewModelClass(type: Class<*>): Class<VM> {
    var t: Class<*>? = type
    while (t != null) {
        val s = t.genericSuperclass
        if (s is ParameterizedType && s.actualTypeArguments.size == 2) {
            val vm = s.actualTypeArguments[1]
            if (vm is Class<*> && BaseViewModel::class.java.isAssignableFrom(vm)) return vm as Class<VM>
        }
        t = t.superclass
    }
    return BaseViewModel::class.java as Class<VM>
}
