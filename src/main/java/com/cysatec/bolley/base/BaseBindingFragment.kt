package com.cysatec.bolley.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.cysatec.bolley.BolleyApplication
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType

/**
 * Base of the app's fragments: inflates the binding named by the type argument, runs initViews
 * once the view exists and disposes its subscriptions with the view. A fragment with @Subscribe
 * methods gets the app's events while its view exists; onLazyLoad runs on the first resume.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    @get:JvmName("requireBinding")
    lateinit var binding: VB

    private var lazyLoaded = false

    private val disposables = CompositeDisposable()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        if (hasSubscribers()) {
            BolleyApplication.getEventBus().register(this)
        }
    }

    private fun hasSubscribers(): Boolean =
        javaClass.methods.any { it.isAnnotationPresent(org.greenrobot.eventbus.Subscribe::class.java) }

    fun getBinding(): VB = binding

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
            onLazyLoad()
        }
    }

    open fun onLazyLoad() {}

    fun toPixels(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    open fun initViews() {}

    fun addSubscription(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun color(colorRes: Int): Int = requireActivity().getColor(colorRes)

    override fun onDestroyView() {
        super.onDestroyView()
        BolleyApplication.getEventBus().unregister(this)
        disposables.clear()
    }
}
