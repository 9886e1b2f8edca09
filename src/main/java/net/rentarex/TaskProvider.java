/*
 * A ProviderBase that offers two ParallelTask instances, one built with the given executor and one
 * without. It also offers a single SerialTask built with 1 as its only serial task.
 */
package net.rentarex;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import platform.ProviderBase;

public final class TaskProvider extends ProviderBase {
    @Override
    public final List parallelTasks(Executor executor) {
        return Arrays.asList(new Task[]{new ParallelTask(), new ParallelTask(executor)});
    }

    @Override
    public final List serialTasks() {
        return Collections.singletonList(new SerialTask(1));
    }
}
