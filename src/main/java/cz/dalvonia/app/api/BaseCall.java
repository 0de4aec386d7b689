/*
 * Narrows Retrofit's Call to one whose body is a BaseResponse of RESPONSE_CLS. The redeclared
 * methods keep Call's contract, with clone and enqueue typed with raw Call and Callback.
 */
package cz.dalvonia.app.api;

import cz.dalvonia.app.api.responses.BaseResponse;

import java.io.IOException;

import okhttp3.Request;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface BaseCall<RESPONSE_CLS> extends Call<BaseResponse<RESPONSE_CLS>> {
    @Override
    void cancel();

    @Override
    Call clone();

    @Override
    void enqueue(Callback apiCallback);

    Response execute() throws IOException;

    @Override
    boolean isCanceled();

    boolean isExecuted();

    @Override
    Request request();

    Timeout timeout();
}
