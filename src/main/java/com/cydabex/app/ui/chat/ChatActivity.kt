/*
 * Shows one conversation: initData reads the peer's uid, getData loads the peer's profile and the
 * stored history and marks the conversation read, and every batch of messages, whether history,
 * sent or received, goes through show(). show() keeps the messages it displays in shown, so when
 * the peer's profile arrives later the same messages can be rebuilt with the name and avatar. The
 * uid from initData must be set before initView and getData use it for the toolbar, the sends and
 * the loads.
 */
package com.cydabex.app.ui.chat

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ChatBinding2
import app.prefs.UserPrefs
import chat.ReceiveMsg
import chat.ReceiveMsgBinder
import chat.SendMsg
import chat.SendMsgBinder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.cydabex.app.mimc.bean.ChatMsg
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.ext.initToolBar
import com.cydabex.app.utils.ext.observeInActivity
import dagger.hilt.android.AndroidEntryPoint
import dao.ChatDao
import event.MessageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * A conversation with the account of the "bundle" extra "uid": the history, then new messages as MimcUtils
 * receives them (EVENT_MESSAGE_CHAT); this conversation's are marked read, others stay unread for the contact list.
 */
@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity() {

    @Inject
    lateinit var chatDao: ChatDao

    private lateinit var binding: ChatBinding2
    private val viewModel: ChatViewModel by viewModels()
    private val adapter = BaseBinderAdapter()
    /**
     * Empty until initData reads the extra; a missing bundle or uid also leaves it empty.
     */
    private var uid = ""
    /**
     * Every message currently in the list, kept so the rows can be rebuilt once peer is known.
     */
    private val shown = mutableListOf<ChatMsg>()

    inner class ProxyClick {
        fun avatar(name: String?, uid: String?) {
            if (uid.isNullOrEmpty()) return
            // Without a name the uid doubles as the display name.
            PaymentHelper.toUserDetails(activity, name ?: uid, uid)
        }
    }

    override fun getLayoutView(): View {
        binding = ChatBinding2.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        uid = intent.getBundleExtra("bundle")?.getString("uid").orEmpty()
    }

    override fun initView() {
        initToolBar(uid)
        binding.viewModel = viewModel
        val proxyClick = ProxyClick()
        adapter.addItemBinder(SendMsg::class.java, SendMsgBinder(proxyClick))
        adapter.addItemBinder(ReceiveMsg::class.java, ReceiveMsgBinder(proxyClick))
        binding.messageList.layoutManager = LinearLayoutManager(this)
        binding.messageList.adapter = adapter
        binding.sendButton.setOnClickListener { viewModel.send(uid) }
    }

    override fun initObserver() {
        viewModel.peer.observe(this) {
            // A peer with an empty name still gets a toolbar title: the uid.
            initToolBar(it.userInfo.uName.ifEmpty { uid })
            // Rebuilds the rows so the received ones get the name and avatar. It passes a copy
            // because show() clears shown before adding; passing shown itself would clear the list
            // being added and leave nothing.
            show(shown.toList(), true)
        }
        // The history replaces whatever was shown.
        observeInActivity(viewModel.history, success = { show(it, true) })
        viewModel.newMessages.observe(this) { show(it, false) }
    }

    override fun getData(refresh: Boolean) {
        viewModel.loadPeer(uid)
        viewModel.loadHistory(uid)
        // Marks the conversation read off the main thread.
        lifecycleScope.launch(Dispatchers.IO) { chatDao.markRead(uid) }
    }

    override fun isRegisterEventBus() = true

    /** Messages MimcUtils received: this conversation's are shown and marked read (MimcUtils stored them unread). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        if (event.type != "EVENT_MESSAGE_CHAT") return
        // Keeps only ChatMsg items sent by this peer. With messages from A and B and uid B, only
        // B's are shown here; A's stay unread.
        val mine = (event.data as? List<*>).orEmpty().filterIsInstance<ChatMsg>().filter { it.fromAccount == uid }
        if (mine.isEmpty()) return
        show(mine, false)
        lifecycleScope.launch(Dispatchers.IO) { chatDao.markRead(uid) }
    }

    /** Rows: own messages on the send side, the other's on the receive side with its name and avatar. */
    private fun show(messages: List<ChatMsg>, replace: Boolean) {
        if (replace) shown.clear()
        shown.addAll(messages)
        val info = viewModel.peer.value?.userInfo
        val rows = messages.map {
            // A message whose fromAccount is the logged-in uid is drawn as sent; any other is
            // drawn as received.
            if (it.fromAccount == UserPrefs.uid) SendMsg(it)
            else ReceiveMsg(it, uid, info?.uName.orEmpty(), info?.uImage.orEmpty())
        }
        if (replace) adapter.setList(rows) else adapter.addData(rows)
        // Keeps the newest message in view after every change.
        if (adapter.data.isNotEmpty()) binding.messageList.scrollToPosition(adapter.data.size - 1)
    }
}
