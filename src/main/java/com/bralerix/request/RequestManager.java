/*
 * Builds one Retrofit client for the backend on first use and hands out its Api. Callers enqueue
 * Api calls with a Callback subclass, which turns Retrofit's two outcomes into either onSuccess,
 * with an ApiResponse of status code and request URL, or a bare onFailure. The single instance and
 * its Api live for the rest of the process.
 */
package com.bralerix.request;

import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.manager.App;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.ikeyboard.theme.mexican.flower.style.R;

import network.ApiResponse;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Retrofit client of the app's backend, whose base URL is the backend_base_url setting. */
public final class RequestManager {
    public interface Api {
        @GET("coolfont/list.json")
        Call<ResultData<ZalleRioEntity>> fetchCoolFonts(@Query("page") String page);
    }

    /** Hands a successful body to onSuccess; an HTTP error or a failed call to onFailure. */
    public abstract static class Callback<T> implements retrofit2.Callback<T> {
        public abstract void onFailure();

        public abstract void onSuccess(ApiResponse request, Object response);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // isSuccessful covers status codes 200 to 299; any other code, such as 404, goes to
            // onFailure with no body.
            if (response.isSuccessful()) {
                onSuccess(new ApiResponse(response.code(), call.request().url().toString()), response.body());
            } else {
                onFailure();
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            onFailure();
        }
    }

    private static RequestManager instance;
    private final Api api;

    private RequestManager(String baseUrl) {
        api = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
    }

    public static synchronized RequestManager getInstance() {
        // Created on the first call under the class lock; Retrofit's builder requires this base
        // URL to end with a slash.
        if (instance == null) instance = new RequestManager(App.getContext().getString(R.string.backend_base_url));
        return instance;
    }

    public Api getApi() {
        return api;
    }
}
