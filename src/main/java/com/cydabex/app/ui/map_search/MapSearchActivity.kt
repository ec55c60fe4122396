/*
 * Lets the user type a place query, fetches AMap input tips asynchronously, lists the usable ones
 * and posts the chosen tip over EventBus before closing. Each text change clears the list and
 * drops the current request. Only the newest Inputtips object may pass its results on to
 * onInputTipsResult. The binding is lateinit, so getLayoutView must run before initObserver or
 * initView touch it.
 */
package com.cydabex.app.ui.map_search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ToolbarListBinding
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cydabex.app.adapter.MapSearchAdapter
import com.cydabex.app.base.BaseActivity
import com.cydabex.app.utils.AppLog
import com.cydabex.app.utils.ext.isEmptyText
import event.MessageEvent
import org.greenrobot.eventbus.EventBus

class MapSearchActivity : BaseActivity() {

    /**
     * Kept as fields so the same listener instances are reused for every request and click.
     */
    private val itemClickListener = OnItemClickListener { adapter, _, position -> onItemClicked(adapter, position) }
    private val inputtipsListener = Inputtips.InputtipsListener { pois, code -> onInputTipsResult(pois, code) }
    private val adapter by lazy {
        MapSearchAdapter()
    }
    private lateinit var binding: ToolbarListBinding
    private var tipsRequest: Inputtips? = null

    override fun getLayoutView(): View {
        binding = ToolbarListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getData(isRefresh: Boolean) {
    }

    override fun initObserver() {
        binding.titleText.setOnClickListener(this::onBackClicked)
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clearing the list and nulling tipsRequest makes any response still in flight
                // fail the identity check in requestInputTips, so old results never mix with new
                // ones. Empty text leaves the list empty.
                adapter.setList(ArrayList())
                tipsRequest = null
                if (s.isEmptyText()) return
                requestInputTips(s)
            }
        })
    }

    override fun initView() {
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        adapter.setOnItemClickListener(itemClickListener)
        KeyboardUtils.showSoftInput(binding.inputText)
        binding.recyclerView.also { view ->
            view.overScrollMode = View.OVER_SCROLL_NEVER
            view.layoutManager = LinearLayoutManager(this)
            view.adapter = adapter
        }
    }

    /**
     * Hides the keyboard opened in initView before the activity stops.
     */
    override fun onStop() {
        KeyboardUtils.hideSoftInput(binding.inputText)
        super.onStop()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onInputTipsResult(tips: List<Tip>?, code: Int) {
        when (code) {
            // 1000 is the AMap success code
            1000 -> {
                // Keeps only tips with a non-blank district and address and a non-null point, so a
                // tip without coordinates is never listed.
                tips?.filter {
                    it.district.isNotBlank() && it.address.isNotBlank() && it.point != null
                }?.also {
                    // Appends rather than replaces, relying on afterTextChanged having cleared the
                    // list.
                    adapter.addData(it)
                }
            }
            else -> AppLog.logError("$code")
        }
    }

    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The cast assumes the adapter holds only Tip items.
        val tip = adapter.data[position] as Tip
        EventBus.getDefault().post(MessageEvent("EVENT_MAP_SEARCH", tip))
        finish()
    }

    private fun requestInputTips(text: Editable?) {
        val query = InputtipsQuery(text.toString().trim(), null)
        // Turning off the city limit lets tips come from any city.
        query.setCityLimit(false)
        val inputtips = Inputtips(this, query)
        tipsRequest = inputtips
        inputtips.setInputtipsListener(Inputtips.InputtipsListener { pois, code ->
            if (tipsRequest === inputtips) inputtipsListener.onGetInputtips(pois, code)
        })
        inputtips.requestInputtipsAsyn()
    }
}
