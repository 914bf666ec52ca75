// Stand-in for the fragment library's fragment: only the enter-transition callback is read.
package androidx.fragment.app;

public class B_2 {
  public Object enterTransitionCallback;

  public Object getEnterTransitionCallback() {
    return enterTransitionCallback;
  }
}
