package net.rentarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class TaskProviderTest {
    @Test
    public void listsTwoParallelTasksAndOneSerialTask() {
        List parallel = new TaskProvider().parallelTasks(Runnable::run);
        assertEquals(2, parallel.size());
        assertTrue(parallel.get(0) instanceof ParallelTask && parallel.get(1) instanceof ParallelTask);
        List serial = new TaskProvider().serialTasks();
        assertEquals(1, serial.size());
        assertTrue(serial.get(0) instanceof SerialTask);
    }
}
