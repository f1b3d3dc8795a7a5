// Stand-in for com.kika.modulesystem's WorkMan (module system, not served here): runs tasks on the mode's executor.
package com.kika.modulesystem.workman;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class WorkMan {
    public interface WorkSubmitCallback {
        void done(Object result);
    }

    public static final class Worker<T> {
        public Future<T> submit(WorkMode mode, Callable<T> task) {
            return mode.executor.submit(task);
        }
    }

    private static final WorkMan INSTANCE = new WorkMan();

    public static WorkMan getInstance() {
        return INSTANCE;
    }

    public <T> Worker<T> obtain(Class<T> type) {
        return new Worker<>();
    }
}
