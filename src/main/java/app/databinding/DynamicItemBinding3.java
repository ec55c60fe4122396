/*
 * Holds the view references and bindable state for a dynamic-feed item layout. The constructor
 * receives every view already resolved and stores each one in a public final field, including a
 * nested binding for an included layout. Five bindable fields hold the follow and like state, the
 * item bean, the click proxy and the display type. Getters return whatever was last stored there.
 * Setters are abstract, so a concrete subclass decides how a new value is written and pushed into
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydabex.app.data.bean.Dynamic;
import com.cydabex.app.ui.dynamic.DynamicFragment;
import com.cydabex.app.ui.dynamic.DynamicType;
import com.cydabex.app.widget.NineImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class DynamicItemBinding3 extends ViewDataBinding {

    /**
     * This is a Boolean wrapper, so getFollowed returns null until a value is stored, and callers
     * that unbox it need a null check; the same holds for isLiked.
     */
    @Bindable
    protected Boolean isFollowed;

    @Bindable
    protected Boolean isLiked;

    @Bindable
    protected Dynamic.ClistBean dynamic;

    @Bindable
    protected DynamicFragment.ProxyClick click;

    @Bindable
    protected DynamicType dynamicType;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final MaterialTextView countText;

    @NonNull
    public final NineImageView imageGrid;

    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final MaterialTextView commentText;

    @NonNull
    public final MaterialButton followButton;

    @NonNull
    public final LinearLayoutCompat footerLayout;

    @NonNull
    public final MaterialTextView likeCountText;

    /**
     * This is the binding of an included layout, so its own views are reached through this object
     * rather than looked up again.
     */
    @NonNull
    public final HeaderBinding includedBinding;

    @NonNull
    public final MaterialButton likeButton;

    @NonNull
    public final AppCompatImageView moreIcon;

    @NonNull
    public final MaterialTextView shareText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final LinearLayout imageContainer;

    @NonNull
    public final MaterialTextView viewText;

    @NonNull
    public final MaterialTextView nicknameText;

    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * Arguments are matched by position, and their order differs from the order in which the
     * fields are declared, so views must be passed in this parameter order. _localFieldCount tells
     * the base class how many observable fields to track.
     */
    protected DynamicItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                  MaterialTextView titleText, LinearLayout imageContainer, RoundedImageView avatarImage,
                                  MaterialTextView nicknameText, MaterialButton followButton, LinearLayout actionLayout,
                                  AppCompatImageView moreIcon, NineImageView imageGrid, LinearLayoutCompat footerLayout,
                                  MaterialButton likeButton, LinearLayout commentLayout, HeaderBinding includedBinding,
                                  MaterialTextView likeCountText, MaterialTextView countText, MaterialTextView shareText,
                                  MaterialTextView commentText, MaterialTextView viewText, StandardGSYVideoPlayer videoPlayer) {
        // Java requires the base constructor to run first; the final view fields are assigned only
        // after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.imageContainer = imageContainer;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.followButton = followButton;
        this.actionLayout = actionLayout;
        this.moreIcon = moreIcon;
        this.imageGrid = imageGrid;
        this.footerLayout = footerLayout;
        this.likeButton = likeButton;
        this.commentLayout = commentLayout;
        this.includedBinding = includedBinding;
        this.likeCountText = likeCountText;
        this.countText = countText;
        this.shareText = shareText;
        this.commentText = commentText;
        this.viewText = viewText;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Each getter only reads its protected field and has no side effects, so it triggers no
     * binding work.
     */
    @Nullable
    public DynamicType getDynamicType() {
        return dynamicType;
    }

    @Nullable
    public Boolean getFollowed() {
        return isFollowed;
    }

    @Nullable
    public Boolean getLiked() {
        return isLiked;
    }

    @Nullable
    public Dynamic.ClistBean getDynamic() {
        return dynamic;
    }

    @Nullable
    public DynamicFragment.ProxyClick getClick() {
        return click;
    }

    /**
     * A getter sees a new value only after an implementation of these setters writes it to the
     * matching protected field.
     */
    public abstract void setDynamicType(@Nullable DynamicType dynamicType);

    public abstract void setFollowed(@Nullable Boolean followed);

    public abstract void setLiked(@Nullable Boolean liked);

    public abstract void setDynamic(@Nullable Dynamic.ClistBean dynamic);

    public abstract void setClick(@Nullable DynamicFragment.ProxyClick click);

}
