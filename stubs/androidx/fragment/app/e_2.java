// Stand-in for the fragment library's special effect, with the info that leads to its operation.
package androidx.fragment.app;

public class e_2 {
  public final f_2 c;

  public e_2(f_2 info) {
    this.c = info;
  }
}
