/*
 * Shows four server-side settings as readable labels and lets an admin change each one through a
 * list dialog. initData creates the presenter with this activity as its view and starts the first
 * load, which ends in onConfigLoaded or onFetchError. A click on a row opens a dialog, and the
 * chosen index is turned into a two-digit code that is sent to the presenter together with that
 * setting's key. After a successful update the whole config is loaded again. Loading and
 * submitting share one progress dialog, which every result callback dismisses.
 */
package com.cydabex.app.ui.admin

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.cydabex.app.R
import com.cydabex.app.base.BaseActivity
import com.cydabex.app.data.bean.AllConfig
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.ext.initTitleBar
import contract.ConfigPresenter
import contract.ConfigView
import databinding.ActivityConfigBinding
import presenter.ConfigPresenterImpl

class ConfigActivity : BaseActivity(), ConfigView {

    /**
     * Assigned in initData and read through the activity reference in the companion click
     * handlers, so using it before initData has run throws.
     */
    private lateinit var configPresenter: ConfigPresenter

    //tiktok_vip_report
    private lateinit var tiktokVipReportView: View
    private lateinit var tiktokVipReportValueView: TextView

    //register_report
    private lateinit var registerReportView: View
    private lateinit var registerReportValueView: TextView

    //dynamic_distance_display
    private lateinit var dynamicDistanceDisplayView: View
    private lateinit var dynamicDistanceDisplayValueView: TextView

    //dynamic_comment
    private lateinit var dynamicCommentView: View
    private lateinit var dynamicCommentValueView: TextView

    /**
     * Reloads the full config instead of relabelling one row, so all four labels show what the
     * server now holds rather than what was picked.
     */
    override fun onModifySuccess() {
        dismissDialog()
        configPresenter.loadConfig()
        ToastUtils.showLong("修改成功")
    }

    override fun onSubmitError(throwable: Throwable) {
        dismissDialog()
        ToastUtils.showLong(throwable.message)
    }

    override fun showSubmitLoading() {
        showDialog()
    }

    override fun showLoading() {
        showDialog()
    }

    override fun onFetchError(throwable: Throwable) {
        dismissDialog()
        ToastUtils.showLong(throwable.message)
    }

    /**
     * Each setting code is mapped to a label. An unknown code is shown as the raw string, so a
     * value added on the server still appears. For example, tiktokVipReport "02" shows "只上报支付宝支付",
     * while "04" shows "04".
     */
    override fun onConfigLoaded(allConfig: AllConfig) {
        dismissDialog()
        //tiktok_vip_report
        var tiktokVipReport: String =
            if (TextUtils.isEmpty(allConfig.data.tiktokVipReport) ||
                allConfig.data.tiktokVipReport == "00"
            ) {
                "关闭上报"
            } else if (allConfig.data.tiktokVipReport == "01") {
                "全部上报"
            } else if (allConfig.data.tiktokVipReport == "02") {
                "只上报支付宝支付"
            } else if (allConfig.data.tiktokVipReport == "03") {
                "只上报微信支付"
            } else {
                allConfig.data.tiktokVipReport
            }

        // An empty value and "00" both fall into the first branch, so both display "关闭上报".
        tiktokVipReportValueView.text = tiktokVipReport

        //register_report
        val registerReport: String =
            if (TextUtils.isEmpty(allConfig.data.registerReport)||
                allConfig.data.registerReport == "00"
            ) {
                "关闭上报"
            } else if (allConfig.data.registerReport == "01") {
                "全部上报"
            } else {
                allConfig.data.registerReport
            }

        registerReportValueView.text = registerReport

        //dynamic_distance_display
        val dynamicDistanceDisplay: String =
            if (TextUtils.isEmpty(allConfig.data.dynamicDistanceDisplay)||
                allConfig.data.dynamicDistanceDisplay == "00"
            ) {
                "直接显示"
            } else if (allConfig.data.dynamicDistanceDisplay == "01") {
                "开通vip显示"
            } else {
                allConfig.data.dynamicDistanceDisplay
            }

        dynamicDistanceDisplayValueView.text = dynamicDistanceDisplay

        //dynamic_comment
        val dynamicComment: String =
            if (TextUtils.isEmpty(allConfig.data.dynamicComment)) {
                "可直接留言"
            } else if (allConfig.data.dynamicComment == "00") {
                "关闭留言"
            } else if (allConfig.data.dynamicComment == "01") {
                "可直接留言"
            } else if (allConfig.data.dynamicComment == "02") {
                "开通vip可留言"
            } else {
                allConfig.data.dynamicComment
            }

        dynamicCommentValueView.text = dynamicComment
    }

    /**
     * The binding is not kept, so initView looks the rows up by id instead.
     */
    override fun getLayoutView(): View {

        val binding = ActivityConfigBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // Passing this as the view routes the presenter's loading, result and error callbacks back
        // into this activity.
        configPresenter = ConfigPresenterImpl(this)
        configPresenter.loadConfig()
    }

    override fun initListener() {
        super.initListener()
        tiktokVipReportView.setOnClickListener { onTiktokVipReportClick(this, it) }
        registerReportView.setOnClickListener { onRegisterReportClick(this, it) }
        dynamicDistanceDisplayView.setOnClickListener { onDynamicDistanceDisplayClick(this, it) }
        dynamicCommentView.setOnClickListener { onDynamicCommentClick(this, it) }
    }

    /**
     * The fields are lateinit, so this must run before initListener attaches listeners and before
     * onConfigLoaded writes text.
     */
    override fun initView() {
        tiktokVipReportView = findViewById(R.id.tiktok_vip_report)
        tiktokVipReportValueView = findViewById(R.id.tiktok_vip_report_value)
        //register_report
        registerReportView = findViewById(R.id.register_report)
        registerReportValueView = findViewById(R.id.register_report_value)
        //dynamic_distance_display
        dynamicDistanceDisplayView = findViewById(R.id.dynamic_distance_display)
        dynamicDistanceDisplayValueView = findViewById(R.id.dynamic_distance_display_value)
        //dynamic_comment
        dynamicCommentView = findViewById(R.id.dynamic_comment)
        dynamicCommentValueView = findViewById(R.id.dynamic_comment_value)
        initTitleBar(this, "配置信息")
    }

    companion object {

        /**
         * The position of each entry in items must match its code: index 0 sends "00" and index 3
         * sends "03". Any other index sends an empty string, which onConfigLoaded would then
         * display as "关闭上报".
         */
        private fun onTiktokVipReportClick(activity: ConfigActivity, v: View) {
            val items: List<String> = listOf("关闭上报", "全部上报", "只上报支付宝支付", "只上报微信支付")
            DialogUtils.showListDialog(activity, "请选择", items) { index ->
                val config: String = when (index) {
                    0 -> {
                        "00"
                    }
                    1 -> {
                        "01"
                    }
                    2 -> {
                        "02"
                    }
                    3 -> {
                        "03"
                    }
                    else -> {
                        ""
                    }
                }
                // The key is the setting's name on the server side, in snake_case, unlike the
                // camelCase fields read from allConfig.data.
                activity.configPresenter.updateConfig("tiktok_vip_report", config)
            }
        }

        /**
         * Offers only "00" and "01", so the dialog cannot produce any other code. A server value
         * outside these two is still shown raw by onConfigLoaded.
         */
        private fun onRegisterReportClick(activity: ConfigActivity, v: View) {
            val items: List<String> = listOf("关闭上报", "全部上报")
            DialogUtils.showListDialog(activity, "请选择", items) { index ->
                val config: String = when (index) {
                    0 -> {
                        "00"
                    }
                    1 -> {
                        "01"
                    }
                    else -> {
                        ""
                    }
                }
                activity.configPresenter.updateConfig("register_report", config)
            }
        }

        /**
         * Index 0 sends "00", shown as "直接显示", and index 1 sends "01", shown as "开通vip显示". Any
         * other index sends an empty string, which also shows as "直接显示".
         */
        private fun onDynamicDistanceDisplayClick(activity: ConfigActivity, v: View) {
            val items: List<String> = listOf("直接显示", "开通vip显示")
            DialogUtils.showListDialog(activity, "请选择", items) { index ->
                val config: String = when (index) {
                    0 -> {
                        "00"
                    }
                    1 -> {
                        "01"
                    }
                    else -> {
                        ""
                    }
                }
                activity.configPresenter.updateConfig("dynamic_distance_display", config)
            }
        }

        /**
         * Three choices map to "00", "01" and "02". An empty string from an out-of-range index
         * would display as "可直接留言", not as closed.
         */
        private fun onDynamicCommentClick(activity: ConfigActivity, v: View) {
            val items: List<String> = listOf("关闭留言", "可直接留言", "开通vip可留言")
            DialogUtils.showListDialog(activity, "请选择", items) { index ->
                val config: String = when (index) {
                    0 -> {
                        "00"
                    }
                    1 -> {
                        "01"
                    }
                    2 -> {
                        "02"
                    }
                    else -> {
                        ""
                    }
                }
                // Result handling is asynchronous: onModifySuccess or onSubmitError arrives later,
                // not when this call returns.
                activity.configPresenter.updateConfig("dynamic_comment", config)
            }
        }
    }
}
