// Stand-in for commonlib's BaseActivity (com.yzytmac.commonlib), which no registry serves: sets the
// layout through DataBindingUtil, creates the view model named in the type arguments, calls initView,
// and gives screens the title bar and list row helpers. Kotlin, because callers use named arguments.
package com.yzytmac.commonlib

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.yzytmac.commonlib.databinding.NormalListItemBinding
import com.yzytmac.commonlib.databinding.TitleBarLayoutBinding

abstract class BaseActivity<DB : ViewDataBinding, VM : BaseViewModel>(@LayoutRes layoutId: Int) :
    AppCompatActivity() {

    private val layoutId: Int = layoutId

    lateinit var dataBinding: DB
        private set

    lateinit var viewModel: VM
        private set

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, layoutId)
        dataBinding.lifecycleOwner = this
        @Suppress("UNCHECKED_CAST")
        val vmClass = (CommonViews.typeArgument(javaClass, BaseActivity::class.java, 1)
            ?: BaseViewModel::class.java) as Class<VM>
        viewModel = ViewModelProvider(this).get(vmClass)
        initView(savedInstanceState)
    }

    /** The next screen after this one; a hook for screens that move on by themselves. */
    open fun goToNextPage() {}

    fun startActivityAndFinish(cls: Class<*>) {
        startActivity(Intent(this, cls))
        finish()
    }

    /**
     * [bgColor] is the bar's background colour resource; the back arrow runs [onBack], or finishes
     * the screen.
     */
    fun setupTitleBar(
        bar: TitleBarLayoutBinding,
        title: String = "",
        bgColor: Int? = null,
        onBack: (() -> Unit)? = null
    ) {
        CommonViews.fillTitleBar(bar, title, bgColor) {
            if (onBack != null) onBack() else finish()
        }
    }

    fun TitleBarLayoutBinding.setupTitleBar(title: String = "", bgColor: Int? = null) {
        CommonViews.fillTitleBar(this, title, bgColor) { finish() }
    }

    fun setupItem(item: NormalListItemBinding, icon: Int = 0, title: String, desc: String? = null, onClick: () -> Unit) {
        CommonViews.fillItem(item, icon, title, desc, onClick)
    }

    fun NormalListItemBinding.setupItem(leftIcon: Int, leftText: String, clickAction: () -> Unit) {
        CommonViews.fillItem(this, leftIcon, leftText, null, clickAction)
    }
}
