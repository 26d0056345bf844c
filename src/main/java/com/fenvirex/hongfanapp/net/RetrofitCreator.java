/*
 * Builds one shared HttpService lazily through nested holder classes. The first getHttpService
 * call loads RestServiceHolder, which loads RetrofitHolder, which loads OKHttpHolder. So the
 * OkHttp client, the Retrofit instance and the service proxy are each created once, in that order.
 * The JVM's class-initialization locking makes this thread safe.
 */
package com.fenvirex.hongfanapp.net;

import com.android.lhcore.net.interceptor.HeaderInterceptor;
import com.fenvirex.hongfanapp.base.SystemConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitCreator {

    public static HttpService getHttpService() {
        return RestServiceHolder.REST_SERVICE;
    }

    private static final class RestServiceHolder {
        private static final HttpService REST_SERVICE =
                RetrofitHolder.RETROFIT_CLIENT.create(HttpService.class);
    }

    private static final class RetrofitHolder {
        private static final Retrofit RETROFIT_CLIENT = new Retrofit.Builder()
                .baseUrl(SystemConfig.BASE_URL)
                .client(OKHttpHolder.OK_HTTP_CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static final class OKHttpHolder {
        private static final int TIME_OUT = 30;
        private static final OkHttpClient.Builder BUILDER = new OkHttpClient.Builder();
        /**
         * BUILDER is already set when addInterceptor runs, because static fields initialize in
         * textual order. Moving BUILDER below this field would make it null here.
         */
        private static final OkHttpClient OK_HTTP_CLIENT = addInterceptor()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();

        private static OkHttpClient.Builder addInterceptor() {
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();   //日志拦截器
            // BODY level logs the headers and full bodies of every request and response.
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            BUILDER
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(logInterceptor);

            return BUILDER;
        }
    }
}
