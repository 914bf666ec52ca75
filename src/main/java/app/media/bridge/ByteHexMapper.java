/*
 * With kind 0 it formats a Byte as two lowercase hex digits; every other kind checks the argument
 * and returns a fresh ValueSource.shared value.
 */
package app.media.bridge;

import checks.Preconditions;

import functions.UnaryFunction;

import providers.ValueSource;

public final class ByteHexMapper
    implements UnaryFunction {
  public final int kind;

  public ByteHexMapper(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        // Masking with 255 gives the unsigned value, so byte -1 becomes 255 and prints "ff", and
        // byte 10 prints "0a".
        return String.format("%02x", ((Byte) obj) & 255);
      default:
        Preconditions.checkParameter("it", obj);
        return ValueSource.shared.create();
    }
  }
}
