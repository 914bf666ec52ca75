/*
 * Holds a runnable that PostedTask kind 8 runs once and then sets to null.
 */
package callbacks;

public final class OneShotHolder {
  public Runnable pending;

  public OneShotHolder(Runnable pending) {
    this.pending = pending;
  }
}
