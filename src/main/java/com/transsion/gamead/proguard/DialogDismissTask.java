/*
 * TimerTask that acts only when the network type is not 1. It dismisses a showing NoNetDialog, but
 * when the dialog's base context is an Activity only while that activity is neither finishing nor
 * destroyed. It then sets NoNetDialog.dismissed.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.transsion.core.CoreUtil;
import com.transsion.gamead.NetworkTypeUtil;

import java.util.TimerTask;

/**
 * Dialog 延迟处理
 */
public final class DialogDismissTask extends TimerTask {
    public final NoNetDialog dialog;

    public DialogDismissTask(NoNetDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void run() {
        int netType = NetworkTypeUtil.getNetworkType(CoreUtil.getContext());
        if (netType != 1) {
            if (dialog.isShowing()) {
                // Precondition: the dialog's context is a ContextWrapper, or this cast throws
                // ClassCastException.
                Context baseContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
                if (baseContext instanceof Activity) {
                    Activity activity = (Activity) baseContext;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        AdLogger.info("GAD_Dialog", "Dismiss while activity is exist.");
                        dialog.dismiss();
                    }
                } else {
                    AdLogger.info("GAD_Dialog", "Dismiss dialog too.");
                    dialog.dismiss();
                }
            }

            // Set even when the dialog was not showing or its activity was already gone.
            NoNetDialog.dismissed = true;
        }
    }
}
