/*
 * The no-network dialog: offline, the SDK shows it on a resumed activity and its timer task
 * leaves it up; OK dismisses it, reports the click and keeps it from showing again; shown again,
 * the timer task dismisses it once the network is back.
 */
package com.transsion.gamead.proguard;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import com.lansara.shancunity.MainPortraitActivity;
import com.transsion.gamead.TestRuns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NoNetDialogTest {
    /**
     * Sets Robolectric's active network to a connected Wi-Fi network, or to none.
     */
    private static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Builds and resumes a MainPortraitActivity, then returns the latest dialog shown. If no new
     * dialog appeared, that can be one from an earlier call.
     */
    private static Dialog resumeMain() {
        Robolectric.buildActivity(MainPortraitActivity.class).setup();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void offlineDialogGoesOnClickOrWhenNetworkIsBack() throws Exception {
        network(false);
        Dialog first = resumeMain();
        assertTrue(first instanceof NoNetDialog && first.isShowing());
        // Gives the dialog's timer task time to run while still offline. The dialog must still be
        // showing afterwards.
        Thread.sleep(1500);
        TestRuns.until(first::isShowing);
        // The first child of the content view is the dialog's layout, and child 1 of that layout
        // is the button that dismisses it.
        ViewGroup layout = (ViewGroup) ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0);
        layout.getChildAt(1).performClick();
        TestRuns.until(() -> !first.isShowing());
        assertTrue(TestRuns.log("GameAnalytics").contains("action=click target=NoNetDialog"));
        // After the click, resuming again shows no new dialog, so the latest dialog is still the
        // first one.
        assertSame(first, resumeMain());

        // Clears the static flag that the click set, so the dialog may show again.
        NoNetDialog.dismissed = false;
        Dialog second = resumeMain();
        assertTrue(second != first && second.isShowing());
        // With the network back, the timer task dismisses the second dialog and sets dismissed.
        network(true);
        TestRuns.until(() -> !second.isShowing());
        assertTrue(NoNetDialog.dismissed);
    }
}
