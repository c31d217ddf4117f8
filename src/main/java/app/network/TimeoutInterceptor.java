package app.network;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import r.e0;
import r.g0;
import r.z;

/**
 * 拦截器，用于设置超时时间
 */
public class TimeoutInterceptor implements z {
  /**
   * Timeouts are in milliseconds. A header that is not numeric makes Integer.valueOf throw a
   * NumberFormatException.
   */
  @Override public g0 intercept(a chain) {
    // 原始请求
    e0 request = chain.f();
    int connectTimeout = chain.i();
    int readTimeout = chain.a();
    int writeTimeout = chain.e();
    // 自定义超时时间字段
    String connectTimeoutStr = request.d("CONNECT_TIMEOUT");
    // 如果header里面CONNECT_TIMEOUT字段存在，则替换原先的
    connectTimeout = !TextUtils.isEmpty(connectTimeoutStr) ? Integer.valueOf(connectTimeoutStr) : connectTimeout;

    String readTimeoutStr = request.d("READ_TIMEOUT");
    readTimeout = !TextUtils.isEmpty(readTimeoutStr) ? Integer.valueOf(readTimeoutStr) : readTimeout;

    String writeTimeoutStr = request.d("WRITE_TIMEOUT");
    writeTimeout = !TextUtils.isEmpty(writeTimeoutStr) ? Integer.valueOf(writeTimeoutStr) : writeTimeout;
    // 构建去掉这些自定义header的builder，继续处理的仍是原始请求
    e0.a builder = request.i();
    builder.i("CONNECT_TIMEOUT");
    builder.i("READ_TIMEOUT");
    builder.i("WRITE_TIMEOUT");
    return chain
        .b(connectTimeout, TimeUnit.MILLISECONDS)
        .h(readTimeout, TimeUnit.MILLISECONDS)
        .d(writeTimeout, TimeUnit.MILLISECONDS)
        .c(request);
  }
}
