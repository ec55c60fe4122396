/*
 * Binds ReceiveMsg items in a multi-type chat list: onCreateDataBinding inflates
 * ActivityChatBinding without attaching it to the parent, and convert sets chatInfo and the click
 * proxy on it.
 */
package chat

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ActivityChatBinding
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.cydabex.app.ui.chat.ChatActivity

class ReceiveMsgBinder(private val proxyClick: ChatActivity.ProxyClick) :
    QuickDataBindingItemBinder<ReceiveMsg, ActivityChatBinding>() {

    override fun convert(
        holder: BinderDataBindingHolder<ActivityChatBinding>,
        data: ReceiveMsg
    ) {
        holder.dataBinding.chatInfo = data
        holder.dataBinding.proxyClick = proxyClick
        // Runs the bindings now, so a recycled row shows the new message at once, not on the next
        // frame.
        holder.dataBinding.executePendingBindings()
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ActivityChatBinding {
        return ActivityChatBinding.inflate(layoutInflater, parent, false)
    }
}
