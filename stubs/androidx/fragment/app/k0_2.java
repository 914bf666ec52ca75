// Stand-in for the fragment library's holder of the platform transition implementation.
package androidx.fragment.app;

public final class k0_2 {
  public static final p0_2 a = new p0_2();
}
