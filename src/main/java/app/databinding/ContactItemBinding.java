package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydabex.app.R;
import com.cydabex.app.mimc.bean.ChatContact;
import com.cydabex.app.utils.binding.ChatBinding;

/**
 * Binds a ChatContact.Data.Contacts to a contact row. Bit 0x1 marks the contact as changed and bit
 * 0x2 requests a full rebind. Either bit rebinds every view.
 */
public class ContactItemBinding extends ChatContactItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views in this map get indexes 5 and 6, after the tagged views 0 to 4. That is why
        // mapBindings below is sized 7.
        sViewsWithIds.put(2131231083, 5);
        sViewsWithIds.put(R.id.cardView, 6);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView avatarImage;

    public ContactItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContactItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mNameText.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.avatarImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.mTimeText.setTag(null);
        this.mMessageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. The all-ones start value
                // becomes just 0x2, which every mask in executeBindings still covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is handled. Any other id returns false so the caller knows the variable was
        // not set here.
        if (5 == variableId) {
            setContact((ChatContact.Data.Contacts) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(@Nullable ChatContact.Data.Contacts Contact) {
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a setter that runs after this point marks
            // a fresh flag for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        ChatContact.Data.Contacts contact = mContact;
        java.lang.String contactNickName = null;
        java.lang.String contactAvatarImage = null;

        // 0x3 is 0x1 | 0x2, meaning a new contact or a full invalidate. With a null contact both
        // strings stay null, and the adapters receive null and the null contact.
        if ((dirtyFlags & 0x3L) != 0) {



                if (contact != null) {
                    // read Contact.nickName
                    contactNickName = contact.getNickName();
                    // read Contact.avatarImage
                    contactAvatarImage = contact.getAvatarImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ChatBinding.bindChatUnreadCount(this.mNameText, contact);
            com.cydabex.app.utils.binding.ImageBindingAdapter.bindImageUrl(this.avatarImage, contactAvatarImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTimeText, contactNickName);
            ChatBinding.bindChatContactsContent(this.mMessageText, contact);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Contact
        flag 1 (0x2L): null
    flag mapping end*/
}
