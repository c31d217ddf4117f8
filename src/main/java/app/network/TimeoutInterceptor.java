/*
 * Lets a single request override the chain's connect, read and write timeouts. A CONNECT_TIMEOUT,
 * READ_TIMEOUT or WRITE_TIMEOUT header that is present and non-empty is parsed as milliseconds and
 * replaces the current value. The chain then proceeds with the adjusted timeouts.
 */
package app.network;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器，用于设置超时时间
 */
public class TimeoutInterceptor implements Interceptor {
  @Override public Response intercept(Chain chain) throws IOException {
    // 原始请求
    Request request = chain.request();
    int connectTimeout = chain.connectTimeoutMillis();
    int readTimeout = chain.readTimeoutMillis();
    int writeTimeout = chain.writeTimeoutMillis();
    // 自定义超时时间字段
    String connectTimeoutStr = request.header("CONNECT_TIMEOUT");
    // 如果header里面CONNECT_TIMEOUT字段存在，则替换原先的
    connectTimeout = !TextUtils.isEmpty(connectTimeoutStr) ? Integer.valueOf(connectTimeoutStr) : connectTimeout;

    String readTimeoutStr = request.header("READ_TIMEOUT");
    readTimeout = !TextUtils.isEmpty(readTimeoutStr) ? Integer.valueOf(readTimeoutStr) : readTimeout;

    String writeTimeoutStr = request.header("WRITE_TIMEOUT");
    writeTimeout = !TextUtils.isEmpty(writeTimeoutStr) ? Integer.valueOf(writeTimeoutStr) : writeTimeout;
    // 构建去掉这些自定义header的builder，继续处理的仍是原始请求
    Request.Builder builder = request.newBuilder();
    builder.removeHeader("CONNECT_TIMEOUT");
    builder.removeHeader("READ_TIMEOUT");
    builder.removeHeader("WRITE_TIMEOUT");
    // Each with* call returns a new chain carrying that timeout, so all three must be applied
    // before proceed.
    return chain
        .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
        .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
        .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
        .proceed(request);
  }
}
