/*
 * Handles float ball H5 bridge callbacks. A finished page load marks the FloatBallController as
 * loaded and hands any queued messages to a PendingMessagesTask. Red dot counts go to a
 * RedDotsTask, and both tasks are posted to AdThreadPool.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.view.webview.H5Bridge;
import com.transsion.gamecore.util.GameSDKUtils;

import java.util.ArrayList;

/**
 * 悬浮球 H5 Bridge 事件响应
 */
public final class FloatBallBridgeListener implements H5Bridge.CommonBridge.Listener {
    public final FloatBallController owner;

    public FloatBallBridgeListener(FloatBallController owner) {
        this.owner = owner;
    }

    @Override
    public void receiverPageLoadFinish() {
        AdLogger.info("GAD_Ball", "receiverPageLoadFinish");
        GameSDKUtils.LOG.d("FloatBall receiverPageLoadFinish");
        owner.pageLoaded = true;
        ArrayList messages = owner.pendingMessages.getAll();
        // Nothing is posted when the queue is null or empty.
        if (messages != null && !messages.isEmpty()) {
            AdThreadPool.post(new PendingMessagesTask(this, messages));
        }
    }

    @Override
    public void receiverRedDotsNumber(int redDotsNumber) {
        GameSDKUtils.LOG.d("FloatBall receiverRedDotsNumber() -> redDotsNumber:" + redDotsNumber);
        AdThreadPool.post(new RedDotsTask(this, redDotsNumber));
    }
}
