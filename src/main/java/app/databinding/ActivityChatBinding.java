/*
 * Holds typed references to the avatar image and name text of a chat layout, plus two bindable
 * variables, a click proxy and a ReceiveMsg, which a concrete subclass applies through the
 * abstract setters. Callers get an instance from inflate, which passes a fixed layout id to the
 * library's inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.ReceiveMsg;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydabex.app.ui.chat.ChatActivity;

public abstract class ActivityChatBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final TextView nameText;

    /**
     * Read by getProxyClick; it stays null until a value is stored through setProxyClick.
     */
    @Bindable
    protected ChatActivity.ProxyClick proxyClick;
    @Bindable
    protected ReceiveMsg chatInfo;

    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView avatarImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    @Nullable
    public ChatActivity.ProxyClick getProxyClick() {
        return proxyClick;
    }

    @Nullable
    public ReceiveMsg getChatInfo() {
        return chatInfo;
    }

    public abstract void setProxyClick(@Nullable ChatActivity.ProxyClick proxyClick);

    public abstract void setChatInfo(@Nullable ReceiveMsg chatInfo);

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, 2131427429, root, attachToRoot, component);
    }
}
