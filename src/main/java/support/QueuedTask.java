/*
 * Wraps one Runnable for TaskRunner.pendingTasks.
 */
package support;

public final class QueuedTask {
  public final Runnable action;

  public QueuedTask(Runnable action) {
    this.action = action;
  }
}
