/*
 * View binding for a form layout whose root is a LinearLayoutCompat. bind looks up each required
 * child by resource id, wraps the included toolbar in a ToolbarBinding and hands all the views to
 * the private constructor. Both inflate overloads inflate the layout and then call bind, so
 * freshly inflated views and existing views go through the same lookups. Lookup stops at the first
 * absent view and throws a NullPointerException naming that resource, so a partly filled binding
 * is never returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bun.miitmdid.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FormBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final LinearLayoutCompat formContainer;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final RelativeLayout panelRelative;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final LinearLayoutCompat barContainer;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final LinearLayout containerBottom;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final LinearLayout containerAmount;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final RecyclerView listRecords;

  @NonNull
  public final MaterialTextView textEmpty;

  @NonNull
  public final MaterialTextView textHint;

  @NonNull
  public final ToolbarBinding includeBar;

  @NonNull
  public final EditText editName;

  @NonNull
  public final LinearLayout containerName;

  /**
   * Every argument is non-null, because bind reaches this constructor only after all lookups have
   * succeeded.
   */
  private FormBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText editPhone,
      @NonNull LinearLayout phoneContainer, @NonNull LinearLayoutCompat formContainer,
      @NonNull EditText editCode, @NonNull RelativeLayout panelRelative,
      @NonNull TextView labelTitle, @NonNull EditText editRemark,
      @NonNull LinearLayoutCompat barContainer, @NonNull MaterialTextView textTitle,
      @NonNull LinearLayout containerBottom, @NonNull EditText editAmount,
      @NonNull LinearLayout containerAmount, @NonNull MaterialButton buttonSubmit,
      @NonNull RecyclerView listRecords, @NonNull MaterialTextView textEmpty,
      @NonNull MaterialTextView textHint, @NonNull ToolbarBinding includeBar,
      @NonNull EditText editName, @NonNull LinearLayout containerName) {
    this.rootView = rootView;
    this.editPhone = editPhone;
    this.phoneContainer = phoneContainer;
    this.formContainer = formContainer;
    this.editCode = editCode;
    this.panelRelative = panelRelative;
    this.labelTitle = labelTitle;
    this.editRemark = editRemark;
    this.barContainer = barContainer;
    this.textTitle = textTitle;
    this.containerBottom = containerBottom;
    this.editAmount = editAmount;
    this.containerAmount = containerAmount;
    this.buttonSubmit = buttonSubmit;
    this.listRecords = listRecords;
    this.textEmpty = textEmpty;
    this.textHint = textHint;
    this.includeBar = includeBar;
    this.editName = editName;
    this.containerName = containerName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the view that was passed to bind, which formContainer also refers to.
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here. An attaching inflate would return the parent, while this call
    // returns the layout's own root, which is what bind needs. Attaching is done by addView below.
    View root = inflater.inflate(2131427374, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the return. Control then falls to the
    // error report, with id still holding the view that was not found.
    missingId: {
      id = 2131230864;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = 2131230865;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      // No lookup is needed because the form container is the root view itself, so it cannot be
      // missing. A root that is not a LinearLayoutCompat throws ClassCastException here.
      LinearLayoutCompat formContainer = (LinearLayoutCompat) rootView;

      // This id comes from the imported R class rather than a literal. If this lookup fails, the
      // name of that resource is reported.
      id = R.id.content;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = 2131230925;
      RelativeLayout panelRelative = ViewBindings.findChildViewById(rootView, id);
      if (panelRelative == null) {
        break missingId;
      }

      id = 2131231007;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = 2131231103;
      EditText editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = 2131231104;
      LinearLayoutCompat barContainer = ViewBindings.findChildViewById(rootView, id);
      if (barContainer == null) {
        break missingId;
      }

      id = 2131231151;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = 2131231152;
      LinearLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = 2131231219;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = 2131231220;
      LinearLayout containerAmount = ViewBindings.findChildViewById(rootView, id);
      if (containerAmount == null) {
        break missingId;
      }

      id = 2131231355;
      MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = 2131231368;
      RecyclerView listRecords = ViewBindings.findChildViewById(rootView, id);
      if (listRecords == null) {
        break missingId;
      }

      id = 2131231533;
      MaterialTextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = 2131231534;
      MaterialTextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = 2131231542;
      // Looked up as a plain View because it is the root of an included layout.
      // ToolbarBinding.bind below turns it into a nested binding.
      View includeBar = ViewBindings.findChildViewById(rootView, id);
      if (includeBar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeBar = ToolbarBinding.bind(includeBar);

      id = 2131231638;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = 2131231639;
      LinearLayout containerName = ViewBindings.findChildViewById(rootView, id);
      if (containerName == null) {
        break missingId;
      }

      // Reached only when all 18 lookups have found their views.
      return new FormBinding((LinearLayoutCompat) rootView, editPhone, phoneContainer, formContainer,
          editCode, panelRelative, labelTitle, editRemark, barContainer, textTitle, containerBottom,
          editAmount, containerAmount, buttonSubmit, listRecords, textEmpty, textHint,
          binding_includeBar, editName, containerName);
    }
    // getResourceName gives the id in package:type/entry form, so the message reads "Missing
    // required view with ID: " followed by that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
