/*
 * Builds the about screen: the toolbar title comes from a string resource, the footer shows the
 * app version, and three text views open links. The ICP link leaves the app through an ACTION_VIEW
 * intent. The privacy and agreement links open in-app pages through PaymentHelper.toWebSimple with
 * WebType.NORMAL.
 */
package com.cydabex.app.ui.about

import android.content.Intent
import android.net.Uri
import android.view.View
import app.databinding.ItemLayoutBinding
import com.cydabex.app.R
import com.cydabex.app.base.BaseActivity
import com.cydabex.app.ui.web.WebType
import com.cydabex.app.utils.AppVersionUtils
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.ext.initToolBar

class AboutActivity : BaseActivity() {

    private lateinit var binding: ItemLayoutBinding

    override fun getLayoutView(): View {
        // binding is lateinit and only assigned here, so every access in initView depends on this
        // having run first.
        binding = ItemLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        val title = this.getString(R.string.setting_about)
        this.initToolBar(title)

        // A version name of "1.2.0" is shown as "v1.2.0".
        binding.footerView.text = "v" + AppVersionUtils.getVersionName()
        binding.contentView.setOnClickListener { onIcpClick() }

        binding.titleView.setOnClickListener { onPrivacyClick() }
        binding.subtitleView.setOnClickListener { onAgreementClick() }

    }

    private fun onIcpClick() {
        // ACTION_VIEW hands the address to an external app; startActivity throws
        // ActivityNotFoundException if nothing can handle it.
        val uri = Uri.parse("https://beian.miit.gov.cn/")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun onPrivacyClick() {
        PaymentHelper.toWebSimple(activity, "隐私政策", "https://www.company.example/ico/2481.html", WebType.NORMAL)
    }

    private fun onAgreementClick() {
        PaymentHelper.toWebSimple(activity, "服务协议", "https://www.company.example/ico/2576.html", WebType.NORMAL)
    }
}
