/*
 * Holds the Hilt binding that exposes ChatViewModel as a ViewModel and the string key naming it;
 * neither nested class can be instantiated.
 */
package com.cydabex.app.ui.chat;

import androidx.lifecycle.ViewModel;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ChatViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.cydabex.app.ui.chat.ChatViewModel";
    }
  }
}
