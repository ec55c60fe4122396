/*
 * Shows one web page inside AgentWeb, with a title, an address and a WebType read from the
 * launching intent's "bundle" extra. initView reads the lateinit fields that initData fills, so
 * initData must run first or the first read throws. For WebType.DYNAMIC the content area is shown,
 * and its action button opens cooperation feedback.
 */
package com.cydabex.app.ui.web

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.ColorUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.cydabex.app.R
import com.cydabex.app.base.BaseActivity
import com.cydabex.app.ui.feed_back.FeedBackType
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.ext.initToolBar
import app.databinding.FooterBarBinding

class WebActivity : BaseActivity() {

    private lateinit var binding: FooterBarBinding

    private lateinit var title: String
    private lateinit var url: String
    private lateinit var webType: WebType

    override fun getLayoutView(): View {
        binding = FooterBarBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // Throws if the activity was started without the "bundle" extra.
        val bundle = intent.getBundleExtra("bundle")!!
        // A missing key gives the text "null" here rather than an exception, and that text is used
        // as the title or URL.
        title = bundle.getString("title").toString()
        url = bundle.getString("url").toString()
        // A missing or differently typed "type" entry makes this cast throw.
        webType = bundle.getSerializable("type") as WebType

        AppLog.logDebug("title=$title, url=$url, type=$webType")
    }

    override fun initObserver() {
        binding.actionButton.setOnClickListener(this::onFeedbackClick)
    }

    override fun initView() {
        initToolBar(this, title)

        if (webType == WebType.DYNAMIC) {
            binding.contentLayout.visibility = View.VISIBLE
        } else {
            binding.contentLayout.visibility = View.GONE
        }

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Appends the web view to containerLayout with a theme-coloured progress indicator. It
        // applies strict security checks, asks the user before opening links in other apps and
        // intercepts unknown URL schemes.
        val webView = AgentWeb.with(this)
            .setAgentWebParent(binding.containerLayout, -1, params)
            .useDefaultIndicator(ColorUtils.getColor(R.color.theme_color), 2)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()

        webView.go(url)
    }


    override fun getData(refresh: Boolean) {}

    private fun onFeedbackClick(view: View) {
        PaymentHelper.instance.toFeedBack(this, FeedBackType.COOPERATION)
    }

}
