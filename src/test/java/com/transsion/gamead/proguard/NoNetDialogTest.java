/*
 * Job 21, the no-network dialog: offline, the SDK shows it on a resumed activity; OK dismisses it,
 * reports the click and keeps it from showing again; the timer task leaves it up while offline
 * and dismisses it once the network is back.
 */
package com.transsion.gamead.proguard;

import static org.junit.Assert.assertFalse;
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
    private static Dialog offlineDialog() {
        network(false);
        NoNetDialog.dismissed = false;
        Robolectric.buildActivity(MainPortraitActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoNetDialog && dialog.isShowing());
        return dialog;
    }

    private static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void offlineDialogShowsAndOkDismissesAndReports() throws Exception {
        Dialog dialog = offlineDialog();
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        layout.getChildAt(1).performClick();
        TestRuns.until(() -> !dialog.isShowing());
        assertTrue(TestRuns.log("GameAnalytics").contains("action=click target=NoNetDialog"));

        Robolectric.buildActivity(MainPortraitActivity.class).setup();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void timerDismissesOnceNetworkIsBack() throws Exception {
        Dialog dialog = offlineDialog();
        Thread.sleep(1500);
        TestRuns.until(dialog::isShowing);
        network(true);
        TestRuns.until(() -> !dialog.isShowing());
        assertTrue(NoNetDialog.dismissed);
    }
}
