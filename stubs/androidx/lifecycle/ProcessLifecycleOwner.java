// Stand-in for the lifecycle library's process owner.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
  public int startedCounter;
  public int resumedCounter;
  public boolean pauseSent;
  public boolean stopSent;
  public final LifecycleRegistry registry = new LifecycleRegistry();
}
