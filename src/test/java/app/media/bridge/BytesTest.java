/*
 * Checks two byte helpers. ByteHexMapper kind 0 turns a byte into two lowercase hex digits, and
 * kind 1 rejects null and makes a fresh object on each call. ZipBytes exposes the signing-block
 * magic and reads little-endian ints and longs.
 */
package app.media.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** Byte hex and signing-block bytes. */
public class BytesTest {
  @Test
  public void byteHexGivesTwoDigitsAndOtherKindsRejectNull() {
    // The byte is read unsigned: -1 is 255, so it gives "ff", and 10 is padded to "0a".
    assertEquals("ff", new ByteHexMapper(0).invoke((byte) -1));
    assertEquals("0a", new ByteHexMapper(0).invoke((byte) 10));
    ByteHexMapper other = new ByteHexMapper(1);
    assertThrows(NullPointerException.class, () -> other.invoke(null));
    Object made = other.invoke("x");
    assertNotNull(made);
    assertNotSame(made, other.invoke("x"));
  }

  @Test
  public void signingBlockMagicAndLittleEndianReads() {
    assertArrayEquals("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII), ZipBytes.apkSigBlockMagic);
    byte[] data = {0, 1, 2, 3, (byte) 0x84, 5, 6, 7, (byte) 0x88};
    // Reading from index 1, bytes 01 02 03 84 assemble lowest first into 0x84030201, and eight
    // bytes give 0x8807060584030201; both are negative as signed values.
    assertEquals(0x84030201, ZipBytes.readIntLe(data, 1));
    assertEquals(0x8807060584030201L, ZipBytes.readLongLe(data, 1));
  }
}
