/*
 * Runs the float-ball tasks waiting in the shared queue against a new config. The mode decides
 * which task types run and which of them leave the queue afterwards.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.bean.FloatBallConfig;

import java.util.ArrayList;
import java.util.List;

public final class FloatBallUpdateTask implements Runnable {

    public final FloatBallTaskQueue taskQueue = ConfigLock.queue;
    public final int mode;
    public final Object config;

    public FloatBallUpdateTask(int mode, FloatBallConfig config) {
        this.mode = mode;
        this.config = config;
    }

    @Override
    public final void run() {
        if (null != taskQueue.tasks) {
            // Tasks to drop are gathered here and removed after the loop, not inside the for-each.
            // With mode 100, type 1 runs and leaves, and type 5 runs and stays. With any other
            // mode, types 4 and 5 run and leave.
            List<FloatBallTask> finished = new ArrayList<>();
            for (FloatBallTask task : taskQueue.tasks) {
                if (mode == 100) {
                    if (task.type == 1) {
                        task.execute(config);
                        finished.add(task);
                    } else if (task.type == 5) {
                        task.execute(config);
                    }
                } else {
                    if (task.type == 4 || task.type == 5) {
                        task.execute(config);
                        finished.add(task);
                    }
                }
            }

            if (!finished.isEmpty()) {
                taskQueue.tasks.removeAll(finished);
            }
        }
    }
}
