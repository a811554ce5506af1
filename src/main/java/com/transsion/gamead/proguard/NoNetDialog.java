/*
 * The dialog that tells the user there is no network: a title, tips and an OK button
 * (NoNetDialogClickListener). While it exists a timer runs DialogDismissTask every second, which
 * dismisses it once the network is back. showIfNoNetwork shows it once per activity while offline,
 * and never again once it was dismissed.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansara.shancunity.R;
import com.transsion.gamead.NetworkTypeUtil;

import java.lang.ref.WeakReference;
import java.util.Timer;

public final class NoNetDialog extends Dialog {
    public static volatile boolean dismissed;
    private static WeakReference<Activity> shownOn;
    private final Timer timer = new Timer(true);

    public NoNetDialog(Activity activity) {
        super(activity);
        setTitle(R.string.shanc_no_network_title);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tips = new TextView(activity);
        tips.setText(R.string.shanc_no_network_tips);
        layout.addView(tips);
        Button ok = new Button(activity);
        ok.setText(R.string.shanc_OK);
        ok.setOnClickListener(new NoNetDialogClickListener(this));
        layout.addView(ok);
        setContentView(layout);
        timer.schedule(new DialogDismissTask(this), 1000, 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        timer.cancel();
    }

    public static void showIfNoNetwork(Activity activity) {
        if (dismissed || (shownOn != null && shownOn.get() == activity)
                || NetworkTypeUtil.getNetworkType(activity) != 1) {
            return;
        }
        AdLogger.info("GAD_Dialog", "No network, show the dialog.");
        shownOn = new WeakReference<>(activity);
        new NoNetDialog(activity).show();
    }
}
