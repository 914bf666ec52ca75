/*
 * Maps the whole file behind a content uri into memory read-only, through the content resolver's
 * descriptor.
 */
package util;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public abstract class FileMapping {
  /** Maps the file behind uri read-only, or returns null when the resolver gives no file. */
  public static MappedByteBuffer mapFile(Context context, Uri uri) throws IOException {
    try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
      if (fd == null) {
        return null;
      }
      try (FileInputStream stream = new FileInputStream(fd.getFileDescriptor())) {
        FileChannel channel = stream.getChannel();
        // The mapping covers 0 up to the channel's current size. As FileChannel.map guarantees, it
        // stays valid after the stream and descriptor close at the end of the try blocks.
        return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
      }
    }
  }
}
