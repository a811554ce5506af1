/*
 * The lock taken while a float-ball config update is handed out, and the queue of float-ball
 * tasks that FloatBallUpdateTask runs against each new config.
 */
package com.transsion.gamead.proguard;

public abstract class ConfigLock {
    public static final Object lock = new Object();
    public static final FloatBallTaskQueue queue = new FloatBallTaskQueue();
}
