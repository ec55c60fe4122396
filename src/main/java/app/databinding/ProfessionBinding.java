/*
 * Abstract data-binding base for a profession choice layout with two card-and-label pairs, a
 * confirm button and a bindable UserProfession. ProfessionDetailBinding extends it and supplies
 * the views through the protected constructor. inflate builds the layout through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.cydabex.app.data.bean.UserProfession;

public abstract class ProfessionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout leftCard;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final RelativeLayout rightCard;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * There is no getter or setter for this field here; ProfessionDetailBinding's setProfession
   * writes it directly.
   */
  @Bindable
  protected UserProfession profession;

  protected ProfessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout leftCard, TextView leftLabel, RelativeLayout rightCard, TextView rightLabel,
      MaterialButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftCard = leftCard;
    this.leftLabel = leftLabel;
    this.rightCard = rightCard;
    this.rightLabel = rightLabel;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static ProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike ChatBinding2.inflate, this passes the parent and the attach flag through, so the root
    // can be attached during inflation.
    return ViewDataBinding.<ProfessionBinding>inflateInternal(inflater, 2131427435, root, attachToRoot, component);
  }
}
