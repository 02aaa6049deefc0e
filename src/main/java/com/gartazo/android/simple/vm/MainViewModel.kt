/*
 * A view model with no members beyond BaseViewModel's.
 */
package com.gartazo.android.simple.vm

import com.yzytmac.commonlib.BaseViewModel

class MainViewModel : BaseViewModel()
