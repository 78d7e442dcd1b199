/*
 * Shows the news layout through the shared base fragment and adds no view setup or behaviour of
 * its own.
 */
package com.app.wlanpass.fragment

import android.os.Bundle
import com.app.wlanpass.R
import com.app.wlanpass.databinding.FragmentNewsBinding
import com.yzytmac.commonlib.BaseFragment
import com.yzytmac.commonlib.BaseViewModel

class NewsFragment : BaseFragment<FragmentNewsBinding, BaseViewModel>(R.layout.fragment_news) {

    override fun initView(savedInstanceState: Bundle?) {}
}
