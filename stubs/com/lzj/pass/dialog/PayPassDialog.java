// Replacement for the pay-password dialog library (com.lzj.pass.dialog, not served): a dialog, shown when made, that
// holds a PayPassView.
package com.lzj.pass.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class PayPassDialog extends Dialog {
    private final PayPassView payViewPass;

    public PayPassDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        payViewPass = new PayPassView(context);
        setContentView(payViewPass);
        show();
    }

    public PayPassView getPayViewPass() {
        return payViewPass;
    }
}
