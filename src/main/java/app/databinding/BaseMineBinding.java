/*
 * Extends the mine-screen binding with one more name for a view it already holds, passing every
 * constructor argument straight through to the parent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Mine-screen binding base that also names the profile row: it is the footer layout (binding_4),
 * which opens the member page.
 */
public abstract class BaseMineBinding extends MineFragmentBinding {
  @NonNull
  public final LinearLayout profileLayout;

  protected BaseMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView balanceText, ImageView avatarImage, LinearLayout actionsContainer,
      LinearLayoutCompat headerLayout, MaterialTextView nameText, MaterialTextView levelText,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TitleBarBinding titleBar,
      AppCompatImageView settingsIcon, AppCompatImageView messageIcon, AppCompatImageView scanIcon,
      LinearLayout footerLayout) {
    // The parent receives the arguments in the order they arrived, so each view lands in the same
    // field it would have without this subclass.
    super(_bindingComponent, _root, _localFieldCount, balanceText, avatarImage, actionsContainer,
        headerLayout, nameText, levelText, recyclerView, refreshLayout, titleBar, settingsIcon,
        messageIcon, scanIcon, footerLayout);
    // Only an alias: profileLayout and footerLayout refer to one view object, so a change made
    // through either name shows in both.
    this.profileLayout = footerLayout;
  }
}
