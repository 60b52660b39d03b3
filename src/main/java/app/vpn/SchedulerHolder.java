/*
 * Holds one static scheduled executor, created when the class loads, with a thread from
 * NamedThreadFactory(1); every task submitted to it runs one at a time on that single thread.
 */
package app.vpn;

import app.telrovik.NamedThreadFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Holder for a shared single-threaded scheduler.
 */
public abstract class SchedulerHolder {

    public static final ScheduledExecutorService scheduler =
            Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(1));
}
