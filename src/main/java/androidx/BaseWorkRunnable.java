package androidx;

import androidx.work.WorkInfo;
import androidx.work.impl.Scheduler;
import androidx.work.impl.model.WorkSpecDao;

/**
 * Work bookkeeping run off the main thread.
 */
public abstract class BaseWorkRunnable implements Runnable {
    public abstract void runInternal();

    @Override
    public void run() {
        runInternal();
    }

    /**
     * Marks the work spec cancelled unless it has finished, and takes it off every scheduler.
     */
    public static void cancelWorkSpec(WorkSpecHolder workSpecHolder, String workSpecId) {
        WorkSpecDao workSpecDao = workSpecHolder.workDatabase.workSpecDao();
        if (!workSpecDao.getState(workSpecId).isFinished()) {
            workSpecDao.setState(WorkInfo.State.CANCELLED, workSpecId);
        }
        for (Scheduler scheduler : workSpecHolder.schedulers) {
            scheduler.cancel(workSpecId);
        }
    }
}
