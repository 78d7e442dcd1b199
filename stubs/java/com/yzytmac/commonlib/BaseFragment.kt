// Stand-in for commonlib's BaseFragment (com.yzytmac.commonlib), which no registry serves: inflates
// the layout through DataBindingUtil, creates the view model named in the type arguments, calls
// initView, and gives tabs the list row helpers. Kotlin for the member-extension setupItem.
package com.yzytmac.commonlib

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.yzytmac.commonlib.databinding.NormalListItemBinding

abstract class BaseFragment<DB : ViewDataBinding, VM : BaseViewModel>(@LayoutRes layoutId: Int) :
    Fragment() {

    private val layoutId: Int = layoutId

    private var binding: DB? = null

    val dataBinding: DB
        get() = binding ?: throw IllegalStateException("The view of $this is not created yet")

    lateinit var viewModel: VM
        private set

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = DataBindingUtil.inflate<DB>(inflater, layoutId, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        @Suppress("UNCHECKED_CAST")
        val vmClass = (CommonViews.typeArgument(javaClass, BaseFragment::class.java, 1)
            ?: BaseViewModel::class.java) as Class<VM>
        viewModel = ViewModelProvider(this).get(vmClass)
        initView(savedInstanceState)
    }

    fun setupItem(item: NormalListItemBinding, icon: Int = 0, title: String, desc: String? = null, onClick: () -> Unit) {
        CommonViews.fillItem(item, icon, title, desc, onClick)
    }

    fun NormalListItemBinding.setupItem(leftIcon: Int, leftText: String, clickAction: () -> Unit) {
        CommonViews.fillItem(this, leftIcon, leftText, null, clickAction)
    }
}
