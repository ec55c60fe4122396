/*
 * Holds the views of a screen frame made of an included toolbar, a content layout, a container and
 * an action button, and inflates that frame. Both inflate methods inflate with no parent and
 * without attaching, so the caller must add the root view itself. A subclass fills the fields from
 * the views it finds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FooterBarBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * The toolbar is an included layout, so it is held as its own binding rather than as a plain
     * view.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final FrameLayout containerLayout;

    protected FooterBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentLayout, ToolbarBinding toolbar, MaterialButton actionButton,
            FrameLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.containerLayout = containerLayout;
    }

    @NonNull
    public static FooterBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FooterBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Because the parent is null, the root element's layout_ attributes have nothing to
        // resolve against until the caller attaches the view somewhere.
        return (FooterBarBinding) ViewDataBinding.inflateInternal(inflater, 2131427383, null, false, component);
    }
}
