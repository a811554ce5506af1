/*
 * The params of the SDK's events, as their comments give them.
 */
package com.transsion.gamead.proguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import com.transsion.gamead.AdSdkManager;
import com.transsion.gamead.TestRuns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSourceEventTest {

    @Test
    public void eventsCarryTheParamsTheirCommentsGive() throws Exception {
        TestRuns.until(() -> AdSdkManager.initDone);
        // Two events built from the same arguments: the test expects sdkConsumeTime 1200 - 800 =
        // 400 and initResult false from the false argument.
        Bundle first = new AdSourceEvent(1200, 0, false, 800).params;
        Bundle next = new AdSourceEvent(1200, 0, false, 800).params;
        assertEquals(400, first.getLong("sdkConsumeTime"));
        assertFalse(first.getBoolean("initResult"));
        // Each new event's initCompleteTime is one more than the one built before it.
        assertEquals(first.getInt("initCompleteTime") + 1, next.getInt("initCompleteTime"));
        assertEquals(-401, first.getInt("preloadHsState"));

        // A net_error report with an empty source leaves no source key at all, and the target is
        // "gamead".
        SourceRequestEvent request = new SourceRequestEvent().reportSourceRequest("net_error", "");
        assertFalse(request.params.containsKey("source"));
        assertEquals("gamead", request.params.getString("target"));

        // One builder for all of an ad's events: keys a mark does not touch carry over.
        AdEventBuilder events = new AdFormatEvent("open", "unit-1");
        // markShownDetail sets responseId to its second argument, "resp".
        events.markShownDetail("src", "resp");
        assertEquals("resp", events.params.getString("responseId"));
        // markCallLoad(2) sets type 2 and markClosed keeps responseId; adSourceId is still absent.
        events.markCallLoad(2).markClosed();
        assertEquals(2, events.params.getInt("type"));
        assertFalse(events.params.containsKey("adSourceId"));
        assertEquals("resp", events.params.getString("responseId"));
        // markLoaded sets result 2, removes responseId and sets source to admob.
        events.markLoaded();
        assertEquals(2, events.params.getInt("result"));
        assertFalse(events.params.containsKey("responseId"));
        assertEquals("admob", events.params.getString("source"));
    }
}
