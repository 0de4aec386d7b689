/*
 * Declares three payment endpoints, all marked deprecated. Each sends its request to an absolute
 * https URL whose host comes from the hostUrl argument, bypassing the Retrofit base URL. Each
 * returns a BaseResponse with a typed payload. createPayment and checkStoredCard post their
 * parameter objects as the request body.
 */
package cz.dalvonia.app.api;

import cz.dalvonia.app.api.responses.BaseResponse;
import cz.dalvonia.app.api.responses.CheckStoredCardResponse;
import cz.dalvonia.app.api.responses.CreateNewPaymentResponse;
import cz.dalvonia.app.api.responses.GetDailyCodeResponse;
import cz.dalvonia.app.models.CheckStoredCardParams;
import cz.dalvonia.app.models.NewPaymentParams;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

@Deprecated
public interface PaymentApiService {

    @Deprecated
    @GET("https://{url}/get-daily-code")
    Call<BaseResponse<GetDailyCodeResponse>> getDailyCode(@Path("url") String hostUrl);

    @Deprecated
    @POST("https://{url}/create-payment")
    Call<BaseResponse<CreateNewPaymentResponse>> createPayment(@Path("url") String hostUrl, @Body NewPaymentParams body);

    @Deprecated
    @POST("https://{url}/check-stored-card")
    Call<BaseResponse<CheckStoredCardResponse>> checkStoredCard(@Path("url") String hostUrl, @Body CheckStoredCardParams body);

}
