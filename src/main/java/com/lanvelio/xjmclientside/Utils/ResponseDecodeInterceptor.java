/*
 * OkHttp interceptor that works out the body's charset from its Content-Type, defaulting to UTF-8,
 * and decodes a copy of the bytes already buffered. It always returns the original response.
 */
package com.lanvelio.xjmclientside.Utils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * 自定义的完成 响应的字节流自动解码拦截器
 */
public class ResponseDecodeInterceptor implements Interceptor {

    Charset charset = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response origin = chain.proceed(chain.request());
        ResponseBody body = origin.body();
        BufferedSource source = body.source();
        Charset charsets = charset;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            try {
                // Yields the default when no charset is declared; a declared but unsupported one
                // returns the response undecoded.
                charsets = contentType.charset(charset);
            } catch (UnsupportedCharsetException e) {
                return origin;
            }
        }
        if (body.contentLength() != 0) {
            Buffer buffer = source.buffer();
            // Decoding a clone leaves the source buffer unconsumed, so the caller still reads the
            // full body. An unknown length of -1 also passes the check above.
            Buffer clone = buffer.clone();
            clone.readString(charsets);
        }
        return origin;
    }
}
