package com.cydabex.app.ui.chat;

/** Implemented by the activity component; Hilt_ChatActivity.inject() casts to it. */
public interface ChatActivity_GeneratedInjector {
  void injectChatActivity(ChatActivity chatActivity);
}
