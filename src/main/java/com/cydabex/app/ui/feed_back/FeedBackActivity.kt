/*
 * Collects a complaint, report or support request as free text and sends it through
 * UserViewModel.sendSms. initData reads the FeedBackType and optional extra data from the
 * launching intent. initView adapts the hint, the title and the phone field to that type. The
 * submit listener rate-limits, validates and assembles one text message. The observer on
 * commonLiveData shows a progress dialog; on success it records the submit time and closes the
 * screen, and on failure it shows a toast.
 */
package com.cydabex.app.ui.feed_back

import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.RegexUtils
import com.cydabex.app.base.BaseActivity
import com.cydabex.app.utils.ToastUtils2
import com.cydabex.app.utils.ext.initToolBar
import com.cydabex.app.utils.ext.isEmpty
import com.cydabex.app.utils.ext.observeInActivity
import com.cydabex.app.view_model.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.EditInfoBinding
import app.prefs.TimePrefs
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * 投诉，举报，发单问题，登录问题等
 */
@AndroidEntryPoint
class FeedBackActivity:Hilt_FeedBackActivity() {
    private val userViewModel by viewModels<UserViewModel>()

    private lateinit var binding:EditInfoBinding

    private lateinit var type: FeedBackType

    private var extraData: String? = null

    override fun getLayoutView(): View {
        binding = EditInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getData(refresh: Boolean) {

    }

    override fun initData() {
        super.initData()

        val bundle = intent.getBundleExtra("bundle")
        // Needs a bundle extra named "bundle" that holds the FeedBackType under "type". The "data"
        // entry is optional and is appended to the message.
        type = bundle!!.getSerializable("type") as FeedBackType
        extraData = bundle.getString("data")
    }

    override fun initView() {
        initToolBar(this, title = "投诉举报")

        when (type) {
            FeedBackType.REPORT_USER -> binding.hintText.text ="请填写描述您要投诉举报的内容\n同时请保留相关证据"
            // Only LOGIN shows the phone field. Its visibility later decides whether a phone
            // number is validated and sent.
            FeedBackType.LOGIN -> binding.phoneInput.visibility = View.VISIBLE
            FeedBackType.COOPERATION ->{
                // Calling initToolBar again replaces the complaint title set above.
                initToolBar(this, title = "申请合作")
                binding.hintText.text ="包括但不限于：\n申请地区;投资能力;申请人简介;申请人想法等等"
            }
            else -> {}
        }
    }

    override fun initObserver() {
        observeInActivity(this@FeedBackActivity, userViewModel.commonLiveData, {
            showDialog()
        }, {
            // The time is stored only on success, so a failed submit does not start the one-hour
            // wait.
            TimePrefs.setLastFeedBackTime(TimeUtils.getNowMills())
            dismissDialog()
            ToastUtils2.showLongToast("提交成功")
            finish()
        }, {
            dismissDialog()
            ToastUtils2.showLongToast("提交失败，请稍后重试")
        })

        binding.submitButton.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.root)

            // 检查时间间隔
            val calendar = GregorianCalendar()
            // Example: a last success at 10:00 gives a limit of 11:00, so a tap at 10:30 is
            // rejected and a tap at 11:00 passes.
            calendar.time = TimeUtils.millis2Date(TimePrefs.lastFeedBackTime)
            calendar.add(Calendar.HOUR_OF_DAY, 1)
            // 距上次提交不足1小时
            if (calendar.time.time > TimeUtils.getNowMills()) {
                ToastUtils2.showShortToast("请勿重复提交，1小时后可重新提交")
                return@setOnClickListener
            }

            val alertText = binding.nameInput.text
            if (alertText.isNullOrEmpty()) {
                ToastUtils2.showShortToast("请完善信息后提交")
                return@setOnClickListener
            }

            if (binding.phoneInput.visibility == View.VISIBLE) {
                val phoneText = binding.phoneInput.text
                if (isEmpty(phoneText) || !RegexUtils.isMobileSimple(phoneText)) {
                    ToastUtils2.showShortToast("请先输入手机号")
                    return@setOnClickListener
                }
            }

            // Example for LOGIN: "类型:登录问题\n内容:<text>\n手机号:<phone>", followed by the extra data
            // after a blank line when present.
            var content = "类型:${type.value}" + "\n内容:${alertText}"
            if (binding.phoneInput.visibility == View.VISIBLE) {
                content += "\n手机号:${binding.phoneInput.text}"
            }

            if (!isEmpty(extraData)) {
                content += "\n\n附加信息:\n$extraData"
            }

            userViewModel.sendSms(content)
        }
    }
}
