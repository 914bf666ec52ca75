// Stand-in for the fragment library's fragment: only the enter-transition callback is read.
package androidx.fragment.app;

public class Fragment {
  public Object enterTransitionCallback;

  public Object getEnterTransitionCallback() {
    return enterTransitionCallback;
  }
}
