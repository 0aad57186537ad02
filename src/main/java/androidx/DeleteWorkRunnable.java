/*
 * Cancels every unfinished work spec registered under one work name, in a single database
 * transaction. The transaction is marked successful only after the loop finishes, and
 * endTransaction runs in finally. If any cancellation throws, the whole batch is rolled back
 * rather than left half done.
 */
package androidx;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public final class DeleteWorkRunnable extends BaseWorkRunnable {
    public final WorkSpecHolder workSpec;
    public final String workName;
    public final boolean deleteStorage;

    public DeleteWorkRunnable(WorkSpecHolder workSpecHolder, String str) {
        this.workSpec = workSpecHolder;
        this.workName = str;
        this.deleteStorage = false;
    }

    @Override
    public final void runInternal() {
        WorkSpecHolder workSpecHolder = this.workSpec;
        WorkDatabase workDatabase = workSpecHolder.workDatabase;
        workDatabase.beginTransaction();
        try {
            // The DAO result is cast to ArrayList, so it must be an ArrayList of spec ids. An
            // empty list cancels nothing and still commits.
            for (String cancelWorkSpec : (ArrayList<String>) workDatabase.workSpecDao().getUnfinishedWorkWithName(this.workName)) {
                BaseWorkRunnable.cancelWorkSpec(workSpecHolder, cancelWorkSpec);
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        if (this.deleteStorage) {
            StorageCleaner.clean(workSpecHolder.configuration, workSpecHolder.workDatabase, workSpecHolder.schedulers);
        }
    }
}
