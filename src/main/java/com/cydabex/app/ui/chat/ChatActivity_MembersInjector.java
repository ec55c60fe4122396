/*
 * Injects a ChatActivity's chatDao field: injectMembers pulls a ChatDao from the provider on each
 * call, and the static injectChatDao assigns it directly, so chatDao must be visible to this
 * package.
 */
package com.cydabex.app.ui.chat;

import dagger.MembersInjector;
import dao.ChatDao;
import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ChatDao> chatDaoProvider;

  public ChatActivity_MembersInjector(Provider<ChatDao> chatDaoProvider) {
    this.chatDaoProvider = chatDaoProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<ChatDao> chatDaoProvider) {
    return new ChatActivity_MembersInjector(chatDaoProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    injectChatDao(instance, chatDaoProvider.get());
  }

  public static void injectChatDao(ChatActivity instance, ChatDao chatDao) {
    instance.chatDao = chatDao;
  }
}
