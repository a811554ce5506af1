/*
 * The float-ball tasks waiting for a config. Controllers add to it on the main thread while
 * FloatBallUpdateTask walks and trims it on a worker, hence a copy-on-write list.
 */
package com.transsion.gamead.proguard;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FloatBallTaskQueue {
    public final List<FloatBallTask> tasks = new CopyOnWriteArrayList<>();
}
