/*
 * Checks how many tasks of each kind TaskProvider and PoolProvider list, passing Runnable::run,
 * which runs any Runnable it is given on the calling thread.
 */
package net.rentarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class TaskProviderTest {
    @Test
    public void providersListTheirTasks() {
        // Raw Lists: the element types are checked only by instanceof.
        List parallel = new TaskProvider().parallelTasks(Runnable::run);
        assertEquals(2, parallel.size());
        assertTrue(parallel.get(0) instanceof ParallelTask && parallel.get(1) instanceof ParallelTask);
        List serial = new TaskProvider().serialTasks();
        assertEquals(1, serial.size());
        assertTrue(serial.get(0) instanceof SerialTask);
        // PoolProvider keeps the base lists: one parallel task, no serial one
        List pool = new PoolProvider(0).parallelTasks(Runnable::run);
        assertEquals(1, pool.size());
        assertTrue(pool.get(0) instanceof ParallelTask);
        assertTrue(new PoolProvider(0).serialTasks().isEmpty());
    }
}
