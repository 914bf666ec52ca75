/*
 * A finished task leaves pendingTasks; one that throws stays at the head.
 */
package startup;

import java.util.ArrayList;
import java.util.List;

import support.QueuedTask;

/** Queued tasks, drained by PostedTask kind 1 until empty or until a task sets blocker. */
public final class TaskRunner {
  public final List<QueuedTask> pendingTasks = new ArrayList<>();
  public Object blocker;
}
