/*
 * A Retrofit converter factory that handles only String bodies: responses are read as raw text and
 * String request bodies are sent as text/plain. For any other type it returns null, and Retrofit
 * then tries the next registered factory.
 */
package com.lanvelio.xjmclientside.Utils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This is an exact type match, so String subtypes, CharSequence and generic types are not
        // handled here.
        if (String.class.equals(type)) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    // string() reads the whole body into memory, closes it, and decodes it using
                    // the charset from Content-Type, with UTF-8 as the fallback.
                    return value.string();
                }
            };
        }
        return null;
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                     Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                     Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new Converter<String, RequestBody>() {
                @Override
                public RequestBody convert(String value) throws IOException {
                    // Because the media type has no charset, OkHttp encodes the string as UTF-8
                    // and appends charset=utf-8 to the header.
                    return RequestBody.create(plainTextType, value);
                }
            };
        }
        return null;
    }

    /**
     * As a static final field, this is set during class initialization, before any converter can
     * run, even though it is declared after them.
     */
    private static final MediaType plainTextType = MediaType.parse("text/plain");

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

        // The base method returns null, so Retrofit falls back to its built-in toString conversion
        // for @Query, @Path and similar parameters.
        return super.stringConverter(type, annotations, retrofit);
    }
}
