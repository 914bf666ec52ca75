// Stand-in for the fragment library's effect info: the operation the effect belongs to.
package androidx.fragment.app;

public class f_2 {
  public final w0_2 a;

  public f_2(w0_2 operation) {
    this.a = operation;
  }
}
