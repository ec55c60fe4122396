package com.cydabex.app.ui.chat;

/** Dagger's factory for ChatViewModel's key; the key is ChatViewModel_HiltModules.KeyModule's. */
public final class ChatViewModel_HiltModules_KeyModule_ProvideFactory {
  private ChatViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ChatViewModel_HiltModules.KeyModule.provide());
  }
}
