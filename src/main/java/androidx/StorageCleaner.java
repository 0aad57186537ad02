package androidx;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class StorageCleaner {
    /**
     * Hands the work still pending after a removal back to the schedulers.
     */
    public static void clean(Configuration configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        Schedulers.schedule(configuration, workDatabase, schedulers);
    }
}
