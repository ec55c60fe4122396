/*
 * Base fragment that splits setup across the fragment lifecycle. onCreate caches the host
 * activity, runs initData and can register with EventBus. onCreateView wraps the inflated layout
 * in a fresh FrameLayout. onViewCreated then runs initView, initListener, initObserver and
 * getData. Subclasses give a layout id through layout() or override getLayoutView. One
 * ProgressDialog is reused, and errors from showing or dismissing it are logged instead of thrown.
 */
package com.cydabex.app.base

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar
import com.cydabex.app.utils.AppLog
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : Fragment(), FragmentView {

    protected lateinit var mActivity: Activity
    private var dialog: ProgressDialog? = null

    fun dismissDialog() {
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
            AppLog.logError("dismissDialog" + e.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not attached; by onCreate it is.
        mActivity = requireActivity()

        // Runs once per fragment instance, before any view exists; the view hooks in onViewCreated
        // run again each time the view is recreated.
        initData()

        if (!EventBus.getDefault().isRegistered(this) && isRegisterEventBus()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FrameLayout(requireContext()).apply {
        // attachToRoot is false, so the inflated view has no parent yet and can be added here;
        // with true, addView would hit a view that already has a parent.
        addView(getLayoutView(inflater, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initObserver()
        getData()
    }

    fun showDialog(msg: String = "加载中...") {
        try {
            if (null == dialog) {
                // Throws when the fragment is detached; the catch below logs it.
                dialog = ProgressDialog(requireActivity())
            }
            dialog?.setMessage(msg)
            dialog?.show()
        } catch (e: Exception) {
            AppLog.logError("showDialog" + e.toString())
        }
    }

    /** Fragments may name their layout here instead of overriding getLayoutView. */
    open fun layout(): Int = 0

    /**
     * If a subclass overrides neither this nor layout(), resource id 0 is passed to inflate.
     */
    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View =
        inflater.inflate(layout(), container, attachToRoot)

    open fun initCommonActivityToolbar(mContext: Context, toolbar: MaterialToolbar) {}

    open fun initData() {}

    open fun initView() {}

    open fun initListener() {}

    open fun initObserver() {}

    override fun getData(refresh: Boolean) {}

    /**
     * 是否开启EventBus监听
     */
    protected open fun isRegisterEventBus() = false
}
