// Stand-in helpers for commonlib (com.yzytmac.commonlib), which no registry serves: the work behind
// BaseActivity's and BaseFragment's setupTitleBar / setupItem, and the view model class a screen
// names in its type arguments.
package com.yzytmac.commonlib

import android.view.View
import androidx.core.content.ContextCompat
import com.yzytmac.commonlib.databinding.NormalListItemBinding
import com.yzytmac.commonlib.databinding.TitleBarLayoutBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

internal object CommonViews {

    /** Title text, an optional background colour resource, and what the back arrow does. */
    fun fillTitleBar(bar: TitleBarLayoutBinding, title: String, backgroundColor: Int?, onBack: () -> Unit) {
        bar.titleText.text = title
        if (backgroundColor != null) {
            bar.root.setBackgroundColor(ContextCompat.getColor(bar.root.context, backgroundColor))
        }
        bar.titleBack.setOnClickListener { onBack() }
    }

    /** Icon (0 leaves none), title, an optional description, and the row's click. */
    fun fillItem(item: NormalListItemBinding, icon: Int, title: String, desc: String?, onClick: () -> Unit) {
        item.itemIcon.setImageResource(icon)
        item.itemIcon.visibility = if (icon == 0) View.GONE else View.VISIBLE
        item.itemTitle.text = title
        item.itemDesc.text = desc ?: ""
        item.itemDesc.visibility = if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        item.root.setOnClickListener { onClick() }
    }

    /**
     * The class given for type parameter [index] of [base] by [start]'s class hierarchy, following
     * pass-through parameters such as BaseFullVideoActivity<DB, VM> : BaseActivity<DB, VM>.
     */
    fun typeArgument(start: Class<*>, base: Class<*>, index: Int): Class<*>? {
        val bound = HashMap<TypeVariable<*>, Type>()
        val chain = ArrayList<Class<*>>()
        var c: Class<*>? = start
        while (c != null && c != base) {
            chain.add(c)
            c = c.superclass
        }
        for (cls in chain) {
            val sup = cls.genericSuperclass as? ParameterizedType ?: continue
            val params = (sup.rawType as Class<*>).typeParameters
            sup.actualTypeArguments.forEachIndexed { i, arg -> bound[params[i]] = arg }
        }
        var t: Type? = base.typeParameters[index]
        val seen = HashSet<Type>()
        while (t is TypeVariable<*> && seen.add(t)) {
            t = bound[t]
        }
        return when (t) {
            is Class<*> -> t
            is ParameterizedType -> t.rawType as Class<*>
            else -> null
        }
    }
}
