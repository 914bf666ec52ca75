/*
 * Names UTF-8 as the charset used to turn font table tags into bytes.
 */
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class Encodings {
  public static final Charset charset = StandardCharsets.UTF_8;
}
