/*
 * Builds one shared ApiService the first time it is asked for, then returns that same instance on
 * every later call. Its OkHttp client adds the Authorization header from ApiService.basicAuth to
 * each request. The base URL comes from the base_url string resource through the Application
 * instance, and the scalars converter passes bodies as plain strings and primitives.
 */
package com.cyvavo.divali.retrofit;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetroClient {

    private static ApiService apiService;

    public static ApiService getApiService() {
        // Application.getInstance() is needed only on this first call; later calls reuse the
        // cached service.
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // header() replaces any Authorization value already on the request, so
                            // every call carries the same credentials.
                            return chain.proceed(chain.request().newBuilder()
                                    .header("Authorization", ApiService.basicAuth)
                                    .build());
                        }
                    })
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(Application.getInstance().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
