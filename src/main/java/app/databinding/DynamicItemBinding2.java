/*
 * Declares the abstract binding for the dynamic-item layout inflated from header_details. The
 * constructor takes every view the layout exposes and stores each in a public final field. Four
 * @Bindable variables hold the item, its DynamicType, the DetailsActions handler and a selected
 * flag. Getters return those fields directly, while the setters are abstract, so a concrete
 * subclass decides how a new value reaches the views. Callers obtain an instance through inflate,
 * which returns a root with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydabex.app.R;
import com.cydabex.app.data.bean.Dynamic;
import com.cydabex.app.ui.details.DetailsActivity;
import com.cydabex.app.ui.dynamic.DynamicType;
import com.cydabex.app.widget.NineImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class DynamicItemBinding2 extends ViewDataBinding {

    protected DynamicItemBinding2(Object bindingComponent, View root, int localFieldCount
            , RoundedImageView avatarImage
            , MaterialTextView nameText
            , MaterialTextView timeText
            , MaterialTextView contentText
            , NineImageView nineImages
            , LinearLayoutCompat likeLayout
            , MaterialTextView likeCountText
            , MaterialTextView commentCountText
            , LinearLayout commentLayout
            , HeaderBinding includedFooter
            , MaterialTextView shareText
            , LinearLayoutCompat actionLayout
            , MaterialTextView extraTagText
            , MaterialTextView tagOneText
            , MaterialTextView tagTwoText
            , MaterialTextView tagThreeText
            , StandardGSYVideoPlayer videoPlayer) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.nineImages = nineImages;
        // Both names refer to one NineImageView instance, so code using either one affects the
        // same view.
        this.images = nineImages;
        this.likeLayout = likeLayout;
        this.likeCountText = likeCountText;
        this.commentCountText = commentCountText;
        this.commentLayout = commentLayout;
        this.includedFooter = includedFooter;
        this.shareText = shareText;
        this.actionLayout = actionLayout;
        this.extraTagText = extraTagText;
        this.tagOneText = tagOneText;
        this.tagTwoText = tagTwoText;
        this.tagThreeText = tagThreeText;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final MaterialTextView nameText;
    @NonNull
    public final MaterialTextView timeText;
    @NonNull
    public final MaterialTextView contentText;
    @NonNull
    public final NineImageView nineImages;// 九宫格

    /** nineImages under the name DetailsActivity uses. */
    @NonNull
    public final NineImageView images;
    @NonNull
    public final LinearLayoutCompat likeLayout;
    @NonNull
    public final MaterialTextView likeCountText;
    @NonNull
    public final MaterialTextView commentCountText;
    @NonNull
    public final LinearLayout commentLayout;
    /**
     * Holds the binding of an included layout rather than a plain view; that layout's own views
     * are reached through this object.
     */
    @NonNull
    public final HeaderBinding includedFooter;
    @NonNull
    public final MaterialTextView shareText;
    @NonNull
    public final LinearLayoutCompat actionLayout;
    @NonNull
    public final MaterialTextView extraTagText;
    @NonNull
    public final MaterialTextView tagOneText;
    @NonNull
    public final MaterialTextView tagTwoText;
    @NonNull
    public final MaterialTextView tagThreeText;
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;// 视频播放器
    /**
     * The four variables are protected and written by subclass setters, so the getters below
     * return null until the matching setter has run.
     */
    @Bindable
    protected Dynamic.ClistBean mItem;
    @Bindable
    protected DynamicType mDynamicType;
    @Bindable
    protected DetailsActivity.DetailsActions mHandler;
    /**
     * Boxed Boolean, so null is a third state distinct from true and false.
     */
    @Bindable
    protected Boolean mSelected;
    @Nullable
    public Dynamic.ClistBean getItem() {
        return mItem;
    }

    @Nullable
    public DynamicType getDynamicType() {
        return mDynamicType;
    }

    @Nullable
    public DetailsActivity.DetailsActions getHandler() {
        return mHandler;
    }

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    /**
     * The setters are abstract, so whether a new value marks bindings dirty or triggers a rebind
     * is left entirely to the subclass.
     */
    public abstract void setItem(@Nullable Dynamic.ClistBean item);
    public abstract void setDynamicType(@Nullable DynamicType type);
    public abstract void setHandler(@Nullable DetailsActivity.DetailsActions handler);
    public abstract void setSelected(@Nullable Boolean isSelected);

    @NonNull
    public static DynamicItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DynamicItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the root gets no parent layout params.
        // The explicit cast throws ClassCastException if header_details is bound to another
        // binding type.
        return (DynamicItemBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.header_details, null, false, component);
    }
}
