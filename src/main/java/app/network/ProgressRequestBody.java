package app.network;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * 用来写文件的body,上传进度监听
 */
public class ProgressRequestBody extends RequestBody {

  private byte[] data;
  private ProgressListener listener;
  private final long size;
  Handler handler = new Handler(Looper.getMainLooper());

  public ProgressRequestBody(byte[] imageBytes, ProgressListener listener) {
    this.data = imageBytes;
    this.listener = listener;
    this.size = imageBytes.length;
  }

  private void notifyProgress(final long bytesWritten) {
    handler.post(new Runnable() {
      @Override public void run() {
        // Float division, then truncation: for a 5000-byte array the chunks end at 2048, 4096 and
        // 5000 bytes, reported as 40, 81 and 100. An empty array never enters the loop, so nothing
        // is posted.
        listener.onProgress((int) (bytesWritten * 100.0F / size));
      }
    });
  }

  @Override public long contentLength() {
    return size;
  }

  @Override public MediaType contentType() {
    return MediaType.parse("image/*");
  }

  @Override public void writeTo(BufferedSink sink) throws IOException {
    InputStream inputStream = new ByteArrayInputStream(data);
    try {
      byte[] buffer = new byte[2048];

      int read;
      long bytesWritten = 0;
      while ((read = inputStream.read(buffer)) != -1) {
        sink.write(buffer, 0, read);
        bytesWritten += read;
        notifyProgress(bytesWritten);
      }
    } finally {
      try {
        inputStream.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public interface ProgressListener {
    void onProgress(int progress);
  }
}
