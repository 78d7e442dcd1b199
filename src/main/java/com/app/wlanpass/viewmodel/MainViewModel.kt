/*
 * Adds no state or behaviour of its own to BaseViewModel.
 */
package com.app.wlanpass.viewmodel

import com.yzytmac.commonlib.BaseViewModel

class MainViewModel : BaseViewModel()
