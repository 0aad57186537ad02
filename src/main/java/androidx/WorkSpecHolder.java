package androidx;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;

import java.util.List;

/**
 * The work database with the configuration and schedulers that act on it.
 */
public class WorkSpecHolder {
    public final Configuration configuration;
    public final WorkDatabase workDatabase;
    public final List<Scheduler> schedulers;

    public WorkSpecHolder(Configuration configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        this.configuration = configuration;
        this.workDatabase = workDatabase;
        this.schedulers = schedulers;
    }
}
