// Stand-in for the fragment library's animation and transition effects.
package androidx.fragment.app;

public class DefaultSpecialEffectsController {
  public static class AnimationEffect {
    public final AnimationInfo animationInfo;

    public AnimationEffect(AnimationInfo animationInfo) {
      this.animationInfo = animationInfo;
    }
  }

  public static class AnimationInfo {
    public final SpecialEffectsController.Operation operation;

    public AnimationInfo(SpecialEffectsController.Operation operation) {
      this.operation = operation;
    }
  }

  public static class TransitionEffect {
    public boolean isPop;
  }
}
