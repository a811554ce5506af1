/*
 * A config request that fails: at most 5 tries, then the network observer loads the config.
 */
package com.transsion.gamead.adconfig;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.transsion.gamead.TestRuns;

import configserver.ConfigServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class AdConfigRetryTest {

    @BeforeClass
    public static void pointAtAClosedPort() throws Exception {
        // The socket only borrows a free port and is closed when the try ends, so the config host
        // points at a port with nothing listening and every request fails with a network error.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("gamead.config.host", "http://127.0.0.1:" + free.getLocalPort());
        }
    }

    @Test
    public void failedRequestsRetryFiveTimesThenANetworkChangeLoadsTheConfig() throws Exception {
        // After the fifth try the test sleeps 300 ms, giving a sixth try time to show up before
        // the count is checked to still be 5.
        TestRuns.until(() -> AdConfigHelper.retryCount >= 5);
        Thread.sleep(300);
        assertEquals(5, AdConfigHelper.retryCount);
        assertEquals(0, AdConfigHelper.configStatus);
        // Splitting with limit -1 keeps trailing pieces, so n occurrences of result=net_error give
        // n + 1 pieces; 5 failed tries give 6 - 1 = 5.
        assertEquals(5, TestRuns.log("GameAnalytics").split("result=net_error", -1).length - 1);

        // The observer registered on failure retries once the network changes.
        int port = ConfigServer.start(0, Paths.get("stubs/config-server.json"));
        System.setProperty("gamead.config.host", "http://127.0.0.1:" + port);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestRuns.until(() -> AdConfigHelper.configStatus == 2);
    }
}
