/*
 * Gives fragments a typed binding created by reflection, an event bus registration tied to the
 * view and a CompositeDisposable cleared with the view. The steps run in order: onCreateView makes
 * the binding, onViewCreated registers and then calls initViews, onResume calls onLazyLoad, and
 * onDestroyView unregisters and clears. onLazyLoad runs once per fragment instance. One reused
 * empty view can be shown inside any container.
 */
package com.cysatec.bolley.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.cysatec.bolley.BolleyApplication
import com.cysatec.bolley.R
import com.cysatec.bolley.base.view.CommonEmptyView
import org.greenrobot.eventbus.Subscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType

/**
 * Base of the app's fragments: inflates the binding named by the type argument, runs initViews
 * once the view exists and disposes its subscriptions with the view. A fragment with @Subscribe
 * methods is on the event bus while its view exists; onLazyLoad runs on the first resume.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB

    private val disposables = CompositeDisposable()
    private var emptyView: CommonEmptyView? = null
    private var lazyLoaded = false

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The direct superclass must be BaseBindingFragment with the binding class as its
        // argument, as in class A : BaseBindingFragment<ABinding>(); a deeper subclass fails this
        // cast.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with attach set
        // to false, since the fragment adds the returned root itself.
        binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // greenrobot EventBus throws when asked to register an object with no @Subscribe methods,
        // so only fragments that have them register.
        if (subscribes()) {
            BolleyApplication.getEventBus().register(this)
        }
        initViews()
    }

    open fun initViews() {}

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            // The flag is never reset, so a view recreated from the back stack does not load
            // again.
            lazyLoaded = true
            onLazyLoad()
        }
    }

    open fun onLazyLoad() {}

    fun addSubscription(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun color(colorRes: Int): Int = requireActivity().getColor(colorRes)

    fun dp2px(dp: Float): Int = Math.round(dp * resources.displayMetrics.density)

    /** The empty view (icon and text) over the container's other children. */
    fun showEmptyView(container: ViewGroup, iconResId: Int, text: String) {
        val view = emptyView ?: CommonEmptyView(requireActivity()).also { emptyView = it }
        // The single view moves when another container asks for it. It is added last, so it draws
        // over the container's other children.
        if (view.parent !== container) {
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        view.setIcon(iconResId).setText(text)
        view.textView.setTextColor(color(R.color.white_50p)) // the fragment pages sit on the dark home tab
        view.visibility = View.VISIBLE
    }

    fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }

    fun hideLoading() {
        (activity as? BolleyActivity)?.hideLoading()
    }

    /**
     * Class.methods lists only public methods, inherited ones included, which matches what
     * EventBus requires of subscriber methods.
     */
    private fun subscribes(): Boolean = javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }

    override fun onDestroyView() {
        super.onDestroyView()
        if (subscribes()) {
            BolleyApplication.getEventBus().unregister(this)
        }
        // clear, not dispose, keeps the composite usable for subscriptions added after the view is
        // recreated.
        disposables.clear()
    }
}
