// Stand-in for the fragment library's special-effects operation: its fragment, and its effects.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class w0_2 {
  public final B_2 c;
  public final List<e_2> completedEffects = new ArrayList<>();

  public w0_2(B_2 fragment) {
    this.c = fragment;
  }

  /** Marks the effect complete for this operation. */
  public void c(e_2 effect) {
    completedEffects.add(effect);
  }
}
