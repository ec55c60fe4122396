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
import db.ChatEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * A conversation with the account of the "bundle" extra "uid": the history, then new messages, which are
 * polled from the server every 2 s while the screen is in front. Messages from other accounts are stored as
 * unread (the contact list shows their count); this conversation's are marked read.
 */
@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity() {

    @Inject
    lateinit var chatDao: ChatDao

    private lateinit var binding: ChatBinding2
    private val viewModel: ChatViewModel by viewModels()
    private val adapter = BaseBinderAdapter()
    private var uid = ""
    private var pollJob: Job? = null

    inner class ProxyClick {
        fun avatar(name: String?, uid: String?) {
            if (uid.isNullOrEmpty()) return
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
        viewModel.peer.observe(this) { initToolBar(it.userInfo.uName.ifEmpty { uid }) }
        observeInActivity(viewModel.history, success = { show(it, true) })
        viewModel.newMessages.observe(this) { show(it, false) }
    }

    override fun getData(refresh: Boolean) {
        viewModel.loadPeer(uid)
        viewModel.loadHistory(uid)
        lifecycleScope.launch(Dispatchers.IO) { chatDao.markRead(uid) }
    }

    override fun onStart() {
        super.onStart()
        pollJob = lifecycleScope.launch {
            while (true) {
                val (mine, others) = viewModel.pull().partition { it.fromAccount == uid }
                if (mine.isNotEmpty()) show(mine, false)
                if (others.isNotEmpty()) launch(Dispatchers.IO) { others.forEach { chatDao.insert(ChatEntity(fromAccount = it.fromAccount.orEmpty())) } }
                delay(2000)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        pollJob?.cancel()
    }

    /** Rows: own messages on the send side, the other's on the receive side with its name and avatar. */
    private fun show(messages: List<ChatMsg>, replace: Boolean) {
        val info = viewModel.peer.value?.userInfo
        val rows = messages.map {
            if (it.fromAccount == UserPrefs.uid) SendMsg(it)
            else ReceiveMsg(it, uid, info?.uName.orEmpty(), info?.uImage.orEmpty())
        }
        if (replace) adapter.setList(rows) else adapter.addData(rows)
        if (adapter.data.isNotEmpty()) binding.messageList.scrollToPosition(adapter.data.size - 1)
    }
}
