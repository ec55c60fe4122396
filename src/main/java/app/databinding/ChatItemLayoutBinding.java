/*
 * Declares the view fields and the bindable state for a layout that shows a sent message next to a
 * round avatar, and leaves the two setters to a subclass. Instances come from the inflate pair,
 * which calls ViewDataBinding.inflateInternal with a fixed layout id and casts the result to this
 * type.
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

import chat.SendMsg;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydabex.app.ui.chat.ChatActivity;

public abstract class ChatItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final TextView contentText;
    @Bindable
    protected SendMsg mMessage;
    @Bindable
    protected ChatActivity.ProxyClick mClickProxy;

    protected ChatItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundedImageView avatarImage, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.contentText = contentText;
    }

    @NonNull
    public static ChatItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through unchanged, so with attachToRoot false the view
        // is inflated against root's layout params but is not added to root.
        return (ChatItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, 2131427430, root, attachToRoot, component);
    }

    @Nullable
    public SendMsg getMessage() {
        return mMessage;
    }

    @Nullable
    public ChatActivity.ProxyClick getClickProxy() {
        return mClickProxy;
    }

    public abstract void setClickProxy(@Nullable ChatActivity.ProxyClick clickProxy);

    public abstract void setMessage(@Nullable SendMsg message);
}
