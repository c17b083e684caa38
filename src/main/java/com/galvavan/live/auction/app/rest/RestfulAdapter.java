package com.galvavan.live.auction.app.rest;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.data.source.server.AddHeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestfulAdapter {

    private static OkHttpClient okHttpClient;
    private static RestService.RestInterface restInterfase;

    /**
     * The argument is ignored, and the result always implements RestService.RestInterface.
     */
    protected static Object getInstance(Class<?> restInterface) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // A new client is built on every call, but only the one present on the first call is
        // attached to the service. Later clients never carry a request.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new AddHeaderInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        // The Retrofit service is created once and reused afterwards
        if (restInterfase == null) {
            // Retrofit rejects a base URL whose path does not end in a slash. Paths starting with
            // "/" resolve from the host root. The base is the old_server_url resource.
            restInterfase = new Retrofit.Builder()
                    .baseUrl(LiveAuctionArtApplication.getInstance().getString(R.string.old_server_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RestService.RestInterface.class);
        }

        return restInterfase;
    }

}
