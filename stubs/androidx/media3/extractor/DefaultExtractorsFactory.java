// Stand-in for media3's DefaultExtractorsFactory.
package androidx.media3.extractor;

import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class DefaultExtractorsFactory {
  public static Constructor a() throws NoSuchMethodException {
    return FlacExtractor.class.getConstructor();
  }

  public static Constructor b() throws NoSuchMethodException {
    return AmrExtractor.class.getConstructor();
  }

  public static final class ExtensionLoader {
    public interface ConstructorSupplier {
      Constructor getConstructor()
          throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
              InvocationTargetException;
    }
  }
}
