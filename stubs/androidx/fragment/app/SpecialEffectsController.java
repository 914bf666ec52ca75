// Stand-in for the fragment library's operation: its fragment and completed effects.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class SpecialEffectsController {
  public static class Operation {
    public final Fragment fragment;
    public final List<Object> completedEffects = new ArrayList<>();

    public Operation(Fragment fragment) {
      this.fragment = fragment;
    }

    public void completeEffect(Object effect) {
      completedEffects.add(effect);
    }
  }
}
