/*
 * Binds one chat entry to a round avatar image and a name text view, and turns taps on the avatar
 * into a call on the click proxy. Each setter stores its value, sets a bit in dirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views they cover: bit 0x1 is chatInfo, 0x2 is proxyClick and 0x4 is a full rebind. The
 * click path reads the current fields at tap time, so a new proxy needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import chat.ReceiveMsg;
import com.cydabex.app.ui.chat.ChatActivity;
import com.cydabex.app.utils.binding.ChatBinding;
import com.cydabex.app.utils.binding.ImageBindingAdapter;

public class ChatItemBinding extends ActivityChatBinding implements ClickHandler.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Starts at -1, every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    public ChatItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings fills a three-slot array from root: slot 0 is the root layout, 1 the avatar
        // and 2 the name text, matching the casts in the private constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setProxyClick(@Nullable ChatActivity.ProxyClick ProxyClick) {
        this.proxyClick = ProxyClick;
        synchronized (this) {
            // executeBindings never tests bit 0x2, so this rebind changes no view; onClick picks
            // up the new proxy on the next tap.
            dirtyFlags |= 0x2L;
        }
        // Id 1 is also the id setVariable maps to setProxyClick, so both routes announce the same
        // property.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setChatInfo(@Nullable ReceiveMsg ChatInfo) {
        this.chatInfo = ChatInfo;
        synchronized (this) {
            // Bit 0x1 falls inside the 0x5 mask that executeBindings tests, so the avatar and the
            // text are redrawn from the new chatInfo.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        final ReceiveMsg javaChatInfo = this.chatInfo;
        final ChatActivity.ProxyClick javaProxyClick = this.proxyClick;
        boolean javaProxyClickJavaChatInfoMNullAvatarJavaChatInfoMNullJavaProxyClickJavaProxyClickAvatarJavaChatInfoMUidJavaChatInfoMNullJavaChatInfoMUidJavaChatInfoMUid = (javaProxyClick != null) && (javaChatInfo != null);
        if (javaProxyClickJavaChatInfoMNullAvatarJavaChatInfoMNullJavaProxyClickJavaProxyClickAvatarJavaChatInfoMUidJavaChatInfoMNullJavaChatInfoMUidJavaChatInfoMUid) {
            javaProxyClick.avatar(javaChatInfo.getName(), javaChatInfo.getUid());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced by 0x4. Because 0x4
            // lies inside the 0x5 mask and also has its own test, a full rebind redraws both views
            // and reattaches the click listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a setter that runs during the pass
        // sets its bit again and gets a later pass, instead of having its change wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String javaJavaChatInfoGetImageUrlJavaChatInfoMNullJavaChatInfoGetImageUrlJavaChatInfoGetChatMsg = null;
        chat.ReceiveMsg javaChatInfo = this.chatInfo;
        com.cydabex.app.mimc.bean.ChatMsg javaChatInfoGetChatMsg = null;

        // Example: with flags 0x1 and chatInfo set, the image url and the chat message are read.
        // With flags 0x4 and chatInfo null, both stay null, and the adapters below are still
        // called with null.
        boolean javaChatInfoMNullJavaChatInfoGetImageUrlJavaChatInfoGetChatMsg = (dirtyFlags & 0x5L) != 0 && javaChatInfo != null;
        if (javaChatInfoMNullJavaChatInfoGetImageUrlJavaChatInfoGetChatMsg) {
            javaJavaChatInfoGetImageUrlJavaChatInfoMNullJavaChatInfoGetImageUrlJavaChatInfoGetChatMsg = javaChatInfo.getImageUrl();
            javaChatInfoGetChatMsg = javaChatInfo.getChatMsg();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.bindImageUrl(this.avatarImage, javaJavaChatInfoGetImageUrlJavaChatInfoMNullJavaChatInfoGetImageUrlJavaChatInfoGetChatMsg);
            ChatBinding.bindChatMsg(this.nameText, javaChatInfoGetChatMsg);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full rebind attaches the listener; it is created once in the constructor and
            // never replaced.
            this.avatarImage.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 13 and 1 match the ids that setChatInfo and setProxyClick notify. Any other id
        // returns false, so the caller knows it was not applied.
        if (13 == variableId) {
            setChatInfo((ReceiveMsg) variable);
        }
        else if (1 == variableId) {
            setProxyClick((ChatActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there are no observed fields and no
        // change to react to.
        return false;
    }

    private ChatItemBinding(DataBindingComponent component, View root, Object[] bindings) {
            super(component, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on each captured view; setRootTag then records this binding on root.
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // The first pass is scheduled as a full rebind.
        invalidateAll();
    }
}
