/*
 * Declares the data binding for a chat list screen: it exposes a top bar, a filter bar, a search
 * bar and a multi-type recycler view, and holds two bindable variables, a
 * ChatListFragment.ProxyClick and a ChatViewModel. A concrete subclass supplies the setters. The
 * inflate methods build the binding from one fixed layout through ViewDataBinding.inflateInternal,
 * with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydabex.app.ui.chat.ChatListFragment;
import com.cydabex.app.ui.chat.ChatViewModel;
import com.cydabex.app.widget.MultiTypeRecyclerView;

public abstract class ChatListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat topBar;

  @NonNull
  public final LinearLayoutCompat filterBar;

  @NonNull
  public final LinearLayoutCompat searchBar;

  @NonNull
  public final MultiTypeRecyclerView chatList;

  /** chatList under the name ChatListFragment uses. */
  @NonNull
  public final MultiTypeRecyclerView multiTypeRecyclerView;

  /**
   * Both bindable variables stay null until their setters run, and the getters return them
   * unchanged, so callers must handle null.
   */
  @Bindable
  protected ChatListFragment.ProxyClick proxyClick;

  @Bindable
  protected ChatViewModel viewModel;

  protected ChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat topBar, LinearLayoutCompat filterBar, LinearLayoutCompat searchBar,
      MultiTypeRecyclerView chatList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.filterBar = filterBar;
    this.searchBar = searchBar;
    this.chatList = chatList;
    // Gets the same instance as chatList, so code using either name works on one view, and neither
    // reference can be reassigned.
    this.multiTypeRecyclerView = chatList;
  }

  @Nullable
  public ChatListFragment.ProxyClick getProxyClick() {
    return proxyClick;
  }

  @Nullable
  public ChatViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setProxyClick(@Nullable ChatListFragment.ProxyClick proxyClick);

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @NonNull
  public static ChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToParent false leave the root detached, so the caller must add it to
    // a hierarchy itself.
    return ViewDataBinding.<ChatListBinding>inflateInternal(inflater, 2131427416, null, false, component);
  }
}
