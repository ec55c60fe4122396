/*
 * Abstract data-binding base for the chat layout. It holds the input field, message list, send
 * button, input bar and included toolbar as final view fields, plus a bindable ChatViewModel. A
 * subclass supplies the views through the protected constructor and implements setViewModel, and
 * callers get an instance through inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.cydabex.app.ui.chat.ChatViewModel;

public abstract class ChatBinding2 extends ViewDataBinding {
  @NonNull
  public final EditText inputText;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final LinearLayout inputBar;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  @Bindable
  protected ChatViewModel mViewModel;

  protected ChatBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputText, RecyclerView messageList, MaterialButton sendButton, LinearLayout inputBar,
      ToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.messageList = messageList;
    this.sendButton = sendButton;
    this.inputBar = inputBar;
    this.toolbarInclude = toolbarInclude;
  }

  @NonNull
  public static ChatBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default binding component, then delegates to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attach set to false, so the caller has to add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ChatBinding2>inflateInternal(inflater, 2131427358, null, false, component);
  }

  @Nullable
  public ChatViewModel getViewModel() {
    // Returns whatever mViewModel holds, which is null until something assigns it.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);
}
