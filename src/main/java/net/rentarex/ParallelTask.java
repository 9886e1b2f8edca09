/*
 * A Task subtype listed as parallel, built with or without an executor.
 */
package net.rentarex;

import java.util.concurrent.Executor;

public final class ParallelTask extends Task {
    public ParallelTask(Executor executor) {
    }

    public ParallelTask() {
    }
}
