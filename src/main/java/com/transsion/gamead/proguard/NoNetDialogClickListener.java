/*
 * Click handler for NoNetDialog: dismisses the dialog, sets the shared static
 * NoNetDialog.dismissed flag and reports a "click" event through PrivacyReporter.
 */
package com.transsion.gamead.proguard;

import android.view.View;

/**
 * NoNetDialog 事件响应
 */
public final class NoNetDialogClickListener implements View.OnClickListener {
    public final NoNetDialog owner;

    public NoNetDialogClickListener(NoNetDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
        NoNetDialog.dismissed = true;
        PrivacyReporter.report("NoNetDialog", "click", null, null);
    }
}
