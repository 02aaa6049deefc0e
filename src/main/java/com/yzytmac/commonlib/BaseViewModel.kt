/*
 * Empty ViewModel subclass used as the bound for the screens' view models.
 */
package com.yzytmac.commonlib

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
