/*
 * Binds a chat layout to a ChatViewModel, with two-way text. executeBindings copies
 * viewModel.content into inputText, and contentWatcher copies edits back into that
 * ObservableField. One long of dirty bits, guarded by synchronized(this), records what changed:
 * 0x1 for the content field, 0x2 for the view model and 0x4 for everything. Setters and the field
 * observer set bits and request a rebind. executeBindings takes and clears the bits, then
 * refreshes only what they touch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.cydabex.app.ui.chat.ChatViewModel;

public class ChatFragmentBinding extends ChatBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131231542, 2);
    sViewsWithIds.put(2131231368, 3);
    sViewsWithIds.put(2131231427, 4);
    sViewsWithIds.put(2131231425, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set until the constructor's invalidateAll replaces them with 0x4, so
   * hasPendingBindings reports true from the start.
   */
  private long mDirtyFlags = -1L;

  public ChatFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs, because 0x4 alone matches both masks in executeBindings: a full
        // pass rereads content and reattaches the text watcher.
        mDirtyFlags = 0x4L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelContent((ObservableField<String>) variable, fieldId);
    }
    return false;
  }

  /**
   * Only a change reported with field id 0 marks content dirty; any other id returns false and
   * leaves the flags untouched.
   */
  private boolean onChangeViewModelContent(
      ObservableField<String> ViewModelContent,
      int fieldId) {
    // 0 is BR._all
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the lock means changes arriving during this pass set fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        ChatViewModel viewModel = mViewModel;
        ObservableField<String> viewModelContent = null;
        String viewModelContentGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
                // Re-points observation slot 0 at the current content field, so a later set() on
                // it reaches onFieldChange; with no view model it observes nothing.
                updateRegistration(0, viewModelContent);

                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.inputText, viewModelContentGet);
        }
        // The watcher is attached only on a full invalidation, not each time content or the view
        // model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, contentWatcher);
        }
  }

  // Inverse of viewModel.content.get(): writes the edited text back to viewModel.content
  private InverseBindingListener contentWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(inputText);
      ChatViewModel viewModel = mViewModel;
      if (viewModel != null) {
          ObservableField<String> viewModelContent = viewModel.getContent();
          if (viewModelContent != null) {
              viewModelContent.set(callbackArg_0);
          }
      }
    }
  };

    private ChatFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (RecyclerView) bindings[3]
            , (MaterialButton) bindings[5]
            , (LinearLayout) bindings[4]
            , (bindings[2] != null) ? TitleBarBinding.bind((View) bindings[2]) : null
            );
        this.inputText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the viewModel variable id
        if (17 == variableId) {
            setViewModel((ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // With bit 0x2, the next pass rereads content and resets the text (0x2 & 0x7 is
            // nonzero) but skips the watcher (0x2 & 0x4 is zero).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
