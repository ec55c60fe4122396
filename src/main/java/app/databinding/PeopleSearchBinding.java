/*
 * Abstract data binding for R.layout.activity_people_search. It exposes the search field, a search
 * button, two containers, a RadioGroup with two RadioButtons and an included toolbar, plus a
 * bindable SearchClick proxy. PeopleSearchBindingImpl supplies setProxy, which stores the handler
 * read by getProxy. inflate builds an instance through inflateInternal with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.cydabex.app.R;
import com.cydabex.app.ui.prople_search.PeopleSearchActivity;

public abstract class PeopleSearchBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final LinearLayout radioContainer;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  @Bindable
  protected PeopleSearchActivity.SearchClick mProxy;

  /**
   * The parameter order differs from the field order; each value is assigned by name, so callers
   * must pass arguments in exactly this order.
   */
  protected PeopleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton searchButton, EditText searchEdit, LinearLayoutCompat buttonContainer,
      LinearLayout radioContainer, RadioButton radioFirst, RadioGroup radioGroup,
      ToolbarBinding toolbarInclude, RadioButton radioSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.buttonContainer = buttonContainer;
    this.radioContainer = radioContainer;
    this.radioFirst = radioFirst;
    this.radioGroup = radioGroup;
    this.radioSecond = radioSecond;
    this.toolbarInclude = toolbarInclude;
  }

  public abstract void setProxy(@Nullable PeopleSearchActivity.SearchClick proxy);

  /**
   * Returns null until setProxy has stored a handler.
   */
  @Nullable
  public PeopleSearchActivity.SearchClick getProxy() {
    return mProxy;
  }

  @NonNull
  public static PeopleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PeopleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and without attaching; the caller installs the root view.
    return ViewDataBinding.<PeopleSearchBinding>inflateInternal(inflater, R.layout.activity_people_search, null, false, component);
  }
}
