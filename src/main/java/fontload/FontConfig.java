/*
 * Wraps the FontLoader that findFontConfig builds for the chosen font provider.
 */
package fontload;

public final class FontConfig {
  public final FontLoader loader;

  public FontConfig(FontLoader loader) {
    this.loader = loader;
  }
}
