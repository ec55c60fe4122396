/*
 * Binds one chat row: a SendMsg drives the avatar image and the message text, and a
 * ChatActivity.ProxyClick receives avatar taps. Each setter stores its variable, sets that
 * variable's dirty bit and requests a rebind. executeBindings later takes and clears the bits and
 * refreshes only the views those bits cover. The avatar's click listener is attached once, on the
 * full-invalidation pass, and reads the current message and proxy only when the avatar is tapped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chat.SendMsg;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydabex.app.mimc.bean.ChatMsg;
import com.cydabex.app.ui.chat.ChatActivity;
import com.cydabex.app.utils.binding.ChatBinding;
import com.cydabex.app.utils.binding.ImageBindingAdapter;

public class ChatMessageBinding extends ChatItemLayoutBinding implements callback.ClickHandler.ClickListener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout mboundView0;

  @Nullable
  private final android.view.View.OnClickListener mCallback13;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
   * 0x4 bit, which executeBindings treats as rebind everything.
   */
  private long mDirtyFlags = -1L;

  public ChatMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers three views into a three-slot array that the private constructor reads
    // by index: 0 is the root layout, 1 the avatar and 2 the content text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.avatarImage.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.contentText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback13 = new callback.ClickHandler(this, 1);
    // Scheduling the first full bind here fills the views and attaches the listener even if no
    // variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means a variable change or the full-invalidation marker is still waiting
      // for executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids match the ones sent by notifyPropertyChanged: 14 for the message and 1 for the click
    // proxy. Any other id returns false, so the caller knows the variable was not taken.
    if (14 == variableId) {
      setMessage((SendMsg) variable);
    }
    else if (1 == variableId) {
      setClickProxy((ChatActivity.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMessage(@Nullable SendMsg Message) {
    this.mMessage = Message;
    synchronized(this) {
      // The bit is ORed in so that a pending full invalidation or proxy change is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setClickProxy(@Nullable ChatActivity.ProxyClick clickProxy) {
    this.mClickProxy = clickProxy;
    synchronized(this) {
      // No branch of executeBindings tests 0x2, because the proxy is only read inside onClick at
      // tap time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields were passed to the super constructor, so no observable is registered and
    // no field change can mark anything dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
      // fresh bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SendMsg message = mMessage;
    ChatMsg messageChatMsg = null;
    java.lang.String messageImageUrl = null;

    // Mask 0x5 is message (0x1) plus full invalidation (0x4). With a null message both values stay
    // null and both adapters receive null.
    if ((dirtyFlags & 0x5L) != 0) {
      if (message != null) {
        // read message.imageUrl
        messageImageUrl = message.getImageUrl();
        // read message.chatMsg
        messageChatMsg = message.getChatMsg();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ImageBindingAdapter.bindImageUrl(this.avatarImage, messageImageUrl);
      ChatBinding.bindChatMsg(this.contentText, messageChatMsg);
    }
    // Only the full-invalidation bit attaches the listener, since mCallback13 never changes after
    // construction.
    if ((dirtyFlags & 0x4L) != 0) {
      this.avatarImage.setOnClickListener(mCallback13);
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // message
    SendMsg message = mMessage;
    // clickProxy
    ChatActivity.ProxyClick clickProxy = mClickProxy;
    // clickProxy != null
    boolean clickProxyJavaLangObjectNull = false;
    // message != null
    boolean messageJavaLangObjectNull = false;

    clickProxyJavaLangObjectNull = (clickProxy) != (null);
    messageJavaLangObjectNull = (message) != (null);
    // A tap is dropped unless both the proxy and the message are set; the message supplies the
    // name and uid handed to avatar.
    if (((clickProxyJavaLangObjectNull) && (messageJavaLangObjectNull))) {
      clickProxy.avatar(message.getName(), message.getUid());
    }
  }
  /* flag mapping
      flag 0 (0x1L): message
      flag 1 (0x2L): clickProxy
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
