package com.zenranor.ads.util;

/**
 * Runs work off the main thread, each task on a thread of its own.
 */
public class ThreadUtils {

    /**
     * @param name     the thread's name, or null for a default one
     * @param priority a java.lang.Thread priority, from Thread.MIN_PRIORITY (1) to MAX_PRIORITY (10)
     */
    public static void execute(Runnable runnable, String name, int priority) {
        Thread thread = new Thread(runnable, name != null ? name : "nutunion-worker");
        thread.setPriority(priority);
        thread.start();
    }
}
