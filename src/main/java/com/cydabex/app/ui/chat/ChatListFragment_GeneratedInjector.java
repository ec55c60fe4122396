package com.cydabex.app.ui.chat;

/** Implemented by the fragment component; Hilt_ChatListFragment.inject() casts to it. */
public interface ChatListFragment_GeneratedInjector {
  void injectChatListFragment(ChatListFragment fragment);
}
