/*
 * Builds ChatViewModel instances from two repository providers; get() calls each provider once and
 * passes both results to newInstance, while create() only wraps the providers without fetching
 * anything.
 */
package com.cydabex.app.ui.chat;

import com.cydabex.app.data.repository.ChatRepository;
import com.cydabex.app.data.repository.UserRepository;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Provider<ChatViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ChatViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChatViewModel get() {
    return newInstance(chatRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ChatViewModel_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ChatViewModel_Factory(chatRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Direct construction path that bypasses the providers, taking the repositories in the same
   * order as the ChatViewModel constructor.
   */
  public static ChatViewModel newInstance(ChatRepository chatRepository,
      UserRepository userRepository) {
    return new ChatViewModel(chatRepository, userRepository);
  }
}
