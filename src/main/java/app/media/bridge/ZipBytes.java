/*
 * Holds the byte form of the APK signing block magic and reads little-endian 32-bit and 64-bit
 * values from a byte array at a given offset.
 */
package app.media.bridge;

import text.Encodings;

public abstract class ZipBytes {
  /** Magic of the APK signing block. */
  public static final byte[] apkSigBlockMagic;

  static {
    apkSigBlockMagic = "APK Sig Block 42".getBytes(Encodings.charset);
  }

  public static int readIntLe(byte[] data, int offset) {
    // The lowest address holds the least significant byte: bytes 01 02 03 04 read as 0x04030201.
    // The caller must ensure offset + 3 is inside the array.
    return (data[offset + 3] & 255) << 24
        | (data[offset + 2] & 255) << 16
        | (data[offset + 1] & 255) << 8
        | (data[offset] & 255);
  }

  public static long readLongLe(byte[] data, int offset) {
    long value = 0;
    for (int i = 0; i < 8; i++) {
      // Masking with 0xffL keeps each byte unsigned before shifting, so bytes 0xff..ff give -1L,
      // not a sign-smeared mix; offset + 7 must be inside the array.
      value |= (data[offset + i] & 0xffL) << (i * 8);
    }
    return value;
  }
}
