/*
 * Binds each chat contact to a chat_contact_item row through data binding; LoadMoreModule lets the
 * list append further pages.
 */
package com.cydabex.app.adapter

import app.databinding.ChatContactItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cydabex.app.R
import com.cydabex.app.mimc.bean.ChatContact

class ChatContactAdapter : BaseQuickAdapter<ChatContact.Data.Contacts,
        BaseDataBindingHolder<ChatContactItemBinding>>(R.layout.chat_contact_item), LoadMoreModule {

    override fun convert(
        holder: BaseDataBindingHolder<ChatContactItemBinding>,
        item: ChatContact.Data.Contacts
    ) {
        holder.dataBinding?.apply {
            contact = item
            // Applies the new contact at once, so a recycled row does not show the previous
            // contact's data until the next frame.
            executePendingBindings()
        }
    }

}
