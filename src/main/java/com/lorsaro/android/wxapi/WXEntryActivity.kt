/*
 * An activity in the wxapi package that takes all its behaviour from BaseWXEntryActivity.
 */
package com.lorsaro.android.wxapi

import com.yzytmac.wxlogin.BaseWXEntryActivity

class WXEntryActivity : BaseWXEntryActivity()
