/*
 * Two parameterless GET calls to login and logout on the base URL, each returning a BaseResponse
 * with no payload.
 */
package cz.dalvonia.app.api;

import cz.dalvonia.app.api.responses.BaseResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface LocalApiService {

    @GET("/login")
    Call<BaseResponse<Void>> login();

    @GET("/logout")
    Call<BaseResponse<Void>> logout();

}
