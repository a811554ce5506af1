/*
 * A float-ball task waiting in ConfigLock.queue. Its type says which configs it takes (see
 * FloatBallUpdateTask): 1 the stored one only, 4 the server's only, 5 both. execute hands the
 * config to its FloatBallController on the main thread.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.bean.FloatBallConfig;

public final class FloatBallTask {
    public final int type;
    public final FloatBallController owner;

    public FloatBallTask(int type, FloatBallController owner) {
        this.type = type;
        this.owner = owner;
    }

    public void execute(Object config) {
        AdThreadPool.post(() -> owner.apply((FloatBallConfig) config));
    }
}
