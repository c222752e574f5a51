/*
 * onCreate stores the running Application in a static field and sets up the image loader once with
 * the default configuration. The static getters dereference that field, so they are only usable
 * after onCreate has run. The ApiService is built lazily and cached on the instance.
 */
package com.telvavo.vidoed.earnmonyeny;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.telvavo.vidoed.earnmonyeny.api.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: gives the app its context, the one ApiService and the image loader.
 */
public class Appcontroller extends Application {

    private static Appcontroller instance;
    public static ImageLoader imageLoader;
    private ApiService apiService;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The loader is set up here because onCreate runs before any activity, so every screen can
        // use it directly.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
    }

    public static Appcontroller getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * Every call passes its full address with @Url, so the base is only Retrofit's required base
     * (BASE_URL, or the "api.base.url" setting that points it at this machine). Callbacks are
     * posted to the main thread.
     */
    public ApiService getApiService() {
        // Built on first use and reused afterwards, so all callers share one Retrofit client and
        // its converter.
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", ApiService.BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Returns the same cached service as getApiService.
     */
    public ApiService getApi() {
        return getApiService();
    }
}
