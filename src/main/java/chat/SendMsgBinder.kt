/*
 * Binds SendMsg items the same way ReceiveMsgBinder binds received ones: it inflates
 * ChatItemLayoutBinding without attaching it, then sets message and clickProxy.
 */
package chat

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ChatItemLayoutBinding
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.cydabex.app.ui.chat.ChatActivity

class SendMsgBinder(private val proxyClick: ChatActivity.ProxyClick) :
    QuickDataBindingItemBinder<SendMsg, ChatItemLayoutBinding>() {

    override fun convert(
        holder: BinderDataBindingHolder<ChatItemLayoutBinding>,
        data: SendMsg
    ) {
        holder.dataBinding.message = data
        holder.dataBinding.clickProxy = proxyClick
        // Runs the bindings now, so a recycled row is updated at once rather than on the next
        // frame.
        holder.dataBinding.executePendingBindings()
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ChatItemLayoutBinding {
        return ChatItemLayoutBinding.inflate(layoutInflater, parent, false)
    }
}
