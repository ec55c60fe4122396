/*
 * Shows a notice banner that, every five seconds, picks a random line from a fixed list, puts it
 * in the TextView and slides the container horizontally so the text ends near screen center. The
 * ticker is started right away, restarted when the banner is attached to a window again and
 * cancelled when it is detached.
 */
package app.ui.home

import android.animation.ObjectAnimator
import android.os.CountDownTimer
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.databinding.TabPagerBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.qq.e.R
import kotlin.ranges.random

/**
 * 滚动提示信息
 */
object ScrollAlert {
    private var tickCount = 0
    fun show(
        binding: TabPagerBinding
    ) {

        binding.scrollAlert.visibility = View.VISIBLE

        val alertTicker = AlertTicker(
            arrayOf(
                "刚刚齐***加入${StringUtils.getString(R.string.app_name)}",
                "万科花园  森多美  装修订单完成",
                "王先生与齐师傅，正在谈单",
                "信用社旁边  店面改造  订单完成",
                "刚刚李***加入${StringUtils.getString(R.string.app_name)}",
                "刚刚刘女士，找人附近帮忙换轮胎",
                "胡先生与李师傅，正在谈单",
                "3分钟前 附近李先生，需要附近开锁",
                "刚刚李***加入${StringUtils.getString(R.string.app_name)}",
                "7秒前，李女士，需要附近帮忙搬东西",
                "王先生与刘师傅，正在谈单",
                "黄女士发单，需要附近打扫店面卫生",
                "10秒前杨女士，需要附近帮忙换轮胎",
                "赵姐对附近王师傅完成下单",
                "刚刚王师傅升级VIP",
                "刚刚余***加入${StringUtils.getString(R.string.app_name)}",
                "刚刚李***加入${StringUtils.getString(R.string.app_name)}",
            ),
            binding.tvAlert,
            binding.scrollAlert
        )
        // Cancelling before start makes a reattach begin a fresh countdown rather than leaving an
        // older schedule running.
        binding.scrollAlert.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                alertTicker.cancel()
                alertTicker.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                alertTicker.cancel()
            }
        })
        // Started here as well, because the listener reacts only to attach events that happen
        // after it is added.
        alertTicker.start()
    }


    /**
     * Total span is 8,000,000 ms (about 2.2 hours) with a tick every 5000 ms; onFinish does
     * nothing, so the ticks simply stop after that span unless the view is reattached.
     */
    class AlertTicker(
        private val msgs: Array<String>,
        private val view: TextView,
        private val container: RelativeLayout
    ) : CountDownTimer(8000 * 1000, 5000) {

        override fun onFinish() {

        }

        override fun onTick(p0: Long) {
            //滚动的信息
            val msg = msgs.indices.random()
            val text = msgs[msg]

            //消息宽度
            val textW = view.paint.measureText(text)

            //设置信息文字
            view.text = text
            val windowW = ScreenUtils.getScreenWidth()

            // Slides from 1200 px to a centering offset: windowW / 2 is integer division, then the
            // rest is float math. With a 1080 px screen and 300 px of text, the end point is 540 -
            // 150 - 40 = 350.
            val animator = ObjectAnimator.ofFloat(
                container,
                "translationX",
                1200f,
                windowW / 2 - textW / 2 - 40.toFloat(),
            )

            // A 3-second slide inside a 5-second tick leaves the text at rest for about 2 seconds
            // before the next message.
            animator.duration = 3000
            animator.start()
            tickCount++
        }

    }
}
