// Stand-in for media3's Cue.
package androidx.media3.common.text;

import android.os.Bundle;

public final class Cue {
  /**
   * Only the text is kept, whereas media3's Cue also keeps its layout fields and bitmap.
   */
  public final CharSequence text;

  public Cue(CharSequence text) {
    this.text = text;
  }

  public Bundle toBinderBasedBundle() {
    Bundle bundle = new Bundle();
    bundle.putCharSequence("text", text);
    return bundle;
  }

  public static Cue fromBundle(Bundle bundle) {
    return new Cue(bundle.getCharSequence("text"));
  }
}
