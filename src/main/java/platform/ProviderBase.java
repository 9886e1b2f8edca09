package platform;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import net.rentarex.ParallelTask;

/**
 * The task lists a request builder starts from: by default one parallel task on the given
 * executor and no serial task. Subclasses list what their platform adds.
 */
public abstract class ProviderBase {
    public List parallelTasks(Executor executor) {
        return Collections.singletonList(new ParallelTask(executor));
    }

    public List serialTasks() {
        return Collections.emptyList();
    }
}
