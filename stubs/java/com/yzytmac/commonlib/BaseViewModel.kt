// Stand-in for commonlib's BaseViewModel (com.yzytmac.commonlib), which no registry serves: the
// view model every screen names as its type argument. Callers use none of its members.
package com.yzytmac.commonlib

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
