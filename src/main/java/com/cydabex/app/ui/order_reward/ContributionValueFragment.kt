/*
 * Second tab of the order-reward screen, offering four shortcuts: back to the main screen, a
 * WeChat mini program and two articles shown in the in-app web page. The button views are looked
 * up lazily through requireView, so they resolve on first access in initListener, after the view
 * exists. initData and initView do nothing.
 */
package com.cydabex.app.ui.order_reward

import android.content.Intent
import android.view.View
import com.cydabex.app.R
import com.cydabex.app.base.BaseFragment
import com.cydabex.app.ui.main.MainActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import account.ApiEnvironment
import helper.ContactDialogUtils

class ContributionValueFragment : BaseFragment() {
    /**
     * requireView throws if the view has not been created yet, so these may only be read after the
     * view exists.
     */
    private val goHomeView: View by lazy { requireView().findViewById(R.id.goHome) }
    private val goWxJsView: View by lazy { requireView().findViewById(R.id.goWxJs) }
    private val goWxVideoView: View by lazy { requireView().findViewById(R.id.goWxVideo) }
    private val goTiktokView: View by lazy { requireView().findViewById(R.id.goTiktok) }
    override fun layout(): Int = R.layout.fragment_contribution_value

    override fun initData() { }

    override fun initListener() {
        super.initListener()
        goHomeView.setOnClickListener { goHome(this, it) }
        goWxJsView.setOnClickListener { launchMiniProgram(this, it) }
        goWxVideoView.setOnClickListener { openWxVideoArticle(this, it) }
        goTiktokView.setOnClickListener { openTiktokArticle(this, it) }
    }

    override fun initView() { }

    private fun goHome(fragment: ContributionValueFragment, view: View) {
        val intent = Intent(fragment.activity, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK discards the current task, leaving a fresh
        // MainActivity as its only activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        fragment.startActivity(intent)
    }

    /**
     * Each tap creates and registers a new WeChat API object before sending the launch request.
     */
    private fun launchMiniProgram(fragment: ContributionValueFragment, view: View) {
            val api = WXAPIFactory.createWXAPI(fragment.activity, "YOUR_WECHAT_APP_ID")
            api.registerApp("YOUR_WECHAT_APP_ID")
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_MINI_PROGRAM_ID"
            // The uid and pwd values from ApiEnvironment are passed to the mini program page as
            // query parameters.
            req.path = "pages/my/my?uid=${ApiEnvironment.uid}&pwd=${ApiEnvironment.pwd}"
            // Targets the released build of the mini program.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            api.sendReq(req)
    }

    private fun openWxVideoArticle(fragment: ContributionValueFragment, view: View) {
        // An empty title is passed, so the page gets no heading text from here.
        ContactDialogUtils.openWebPage(
            fragment.activity,
            "",
            "https://mp.weixin.qq.com/s/L32zTJ1Q7AWtOIFQSOme5Q",)
    }

    private fun openTiktokArticle(fragment: ContributionValueFragment, view: View) {
        ContactDialogUtils.openWebPage(
            fragment.activity,
            "",
            "https://mp.weixin.qq.com/s/L32zTJ1Q7AWtOIFQSOme5Q",)
    }
}
