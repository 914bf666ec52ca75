// Stand-in for the lifecycle library's process owner: started (b) and resumed (c) counters,
// pause (d) and stop (e) sent flags, and its registry (g).
package androidx.lifecycle;

public class C_2 {
  public int b;
  public int c;
  public boolean d;
  public boolean e;
  public final v_2 g = new v_2();
}
