/*
 * Shows the logged-in user's chat contacts in a refreshable list, opens a chat on tap and hides a
 * conversation after a confirmed long press. getData asks ChatViewModel for contacts, and
 * initObserver passes each successful result into the adapter. A successful updateExtra closes the
 * progress dialog and reloads the whole list. Because binding and adapter are lateinit,
 * getLayoutView and initView must run before any data reaches the observers.
 */
package com.cydabex.app.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.cydabex.app.adapter.ChatContactAdapter
import com.cydabex.app.mimc.bean.ChatContact
import com.cydabex.app.ui.dynamic.DynamicType
import com.cydabex.app.ui.promotion.PromotionType
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.dialog.DialogUtils
import com.cydabex.app.utils.ext.loadListData
import com.cydabex.app.utils.ext.observeInFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ChatListBinding
import app.prefs.UserPrefs
import event.MessageEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ChatListFragment : Hilt_ChatListFragment() {

    private lateinit var binding: ChatListBinding
    private val viewModel: ChatViewModel by viewModels()

    private lateinit var adapter: ChatContactAdapter

    /**
     * Bound to the layout through binding.proxyClick; the first two handlers pass the current uid
     * with a DynamicType.
     */
    inner class ProxyClick {
        fun propaganda() {
            PaymentHelper.instance.toDynamic(
                requireActivity(),
                UserPrefs.uid,
                DynamicType.PROPAGANDA
            )
        }

        fun startBusiness() {
            PaymentHelper.instance.toDynamic(
                requireActivity(),
                UserPrefs.uid,
                DynamicType.START_BUSINESS
            )
        }

        fun videoTask() {
            PaymentHelper.instance.toPromotion(requireActivity(), PromotionType.TASK)
        }
    }

    /**
     * The cast assumes every adapter item is a Contacts, so any other item type would throw
     * ClassCastException.
     */
    private val itemClickListener =
        OnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as ChatContact.Data.Contacts
            val name = data.name
            PaymentHelper.instance.toChat(requireActivity(), name)
        }

    private val itemLongClickListener =
        OnItemLongClickListener { adapter, view, position ->
            val data = adapter.data[position] as ChatContact.Data.Contacts
            // Nothing is removed locally: the contact name and the current time in millis go to
            // updateExtra, and the updateExtra observer dismisses this dialog and reloads the
            // list.
            DialogUtils.showAlert(requireActivity(), message = "是否要删除会话?", negative = {}, positive = {
                showDialog()
                //删除会话
                viewModel.updateExtra(data.name, TimeUtils.getNowMills())
            })

            // Returning true consumes the long press, so no tap is also fired.
            true
        }

    override fun getData(isRefresh: Boolean) {
        // When logged out, no request is made and no loading view appears.
        if (UserPrefs.isLogin){
            // The loading layout replaces the list only when isRefresh is true.
            if (isRefresh)
                binding.multiTypeRecyclerView.showLoadingViewLayout()
            viewModel.contact(isRefresh)
        }
    }

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        // The passed inflater and container are ignored, so the root is inflated unattached.
        binding = ChatListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initObserver() {
        observeInFragment(this, viewModel.chatContact, doOnSuccess = {
            loadListData(it, adapter, binding.multiTypeRecyclerView)
        })

        // Reloads with refresh set to true so the hidden conversation drops out of the list.
        observeInFragment(this, viewModel.updateExtra, doOnSuccess = {
            dismissDialog()
            viewModel.contact(true)
        })
    }

    override fun initView() {
        binding.viewModel = viewModel
        binding.proxyClick = ProxyClick()
        adapter = ChatContactAdapter()
        //单击事件
        adapter.setOnItemClickListener(itemClickListener)
        //长按事件
        adapter.setOnItemLongClickListener(itemLongClickListener)
        binding.multiTypeRecyclerView.recyclerView.adapter = adapter
        binding.multiTypeRecyclerView.swipeRefreshLayout.setOnRefreshListener {
            getData()
        }
    }

    /**
     * Enables EventBus registration so that onEvent receives events.
     */
    override fun isRegisterEventBus() = true

    override fun onDestroy() {
        // Runs before super.onDestroy, while requireActivity can still return the activity.
        KeyboardUtils.hideSoftInput(requireActivity())
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {
        // Event types other than this one are ignored.
        when (messageEvent.type) {

            "EVENT_MESSAGE_CHAT" -> {
                getData()
            }

        }
    }
}
