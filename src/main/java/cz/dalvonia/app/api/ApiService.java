/*
 * Declares, for Retrofit, the HTTP endpoints the app calls. They cover CMS content, stop, trip,
 * pattern and realtime lookups, place search and reverse geocoding, itinerary search, login,
 * registration and e-shop account calls, code lists, push tokens, ticket data, helpdesk and Trello
 * reporting, and payment transactions. Most methods return a Call of BaseResponse wrapping a typed
 * payload. Relative paths resolve against the Retrofit base URL, while an annotation holding a
 * full https URL sends that call to that host instead. Nothing is sent until the returned Call is
 * executed or enqueued, and a Call runs only once unless cloned.
 */
package cz.dalvonia.app.api;

import com.fasterxml.jackson.databind.node.ObjectNode;

import cz.dalvonia.app.api.responses.AgreementsResponse;
import cz.dalvonia.app.api.responses.BaseResponse;
import cz.dalvonia.app.api.responses.CheckEshopUserResponse;
import cz.dalvonia.app.api.responses.CmsContentResponse;
import cz.dalvonia.app.api.responses.CreateTicketDataResponse;
import cz.dalvonia.app.api.responses.GeoReverseResponse;
import cz.dalvonia.app.api.responses.GetNearestZoneIdResponse;
import cz.dalvonia.app.api.responses.GetTokenResponse;
import cz.dalvonia.app.api.responses.InitResponse;
import cz.dalvonia.app.api.responses.NavigationResponse;
import cz.dalvonia.app.api.responses.PatternResponse;
import cz.dalvonia.app.api.responses.RealtimeResponse;
import cz.dalvonia.app.api.responses.RegisterResponse;
import cz.dalvonia.app.api.responses.RouteSuggestResponse;
import cz.dalvonia.app.api.responses.SearchStopPlaceResponse;
import cz.dalvonia.app.api.responses.StopDetailResponse;
import cz.dalvonia.app.api.responses.StopTimesResponse;
import cz.dalvonia.app.api.responses.StopsResponse;
import cz.dalvonia.app.api.responses.TicketsResponse;
import cz.dalvonia.app.api.responses.TransactionListResponse;
import cz.dalvonia.app.api.responses.TrelloCardResponse;
import cz.dalvonia.app.api.responses.VoidResponse;
import cz.dalvonia.app.models.CmsChannelItem;
import cz.dalvonia.app.models.Code;
import cz.dalvonia.app.models.CreateTicketDataParams;
import cz.dalvonia.app.models.ForgotPasswordParams;
import cz.dalvonia.app.models.HelpdeskTicket;
import cz.dalvonia.app.models.LoginParams;
import cz.dalvonia.app.models.PushToken;
import cz.dalvonia.app.models.RegisterParams;
import cz.dalvonia.app.models.ReloginParams;
import cz.dalvonia.app.models.ResendConfirmEmailParams;
import cz.dalvonia.app.models.Ticket;
import cz.dalvonia.app.models.User;
import cz.dalvonia.app.models.query_params.QArray;
import cz.dalvonia.app.models.query_params.QDouble;
import cz.dalvonia.app.models.query_params.QPlace;
import cz.dalvonia.app.models.query_params.QTModes;
import cz.dalvonia.app.models.query_params.QTime;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Paged listing: limit sets the page size and page selects the page. Both are sent exactly as
     * passed.
     */
    @GET("/api/cms/content/published")
    Call<BaseResponse<CmsContentResponse>> getCmsContent(
        @Query("category") String sectionName,
        @Query("channel") String channelName,
        @Query("limit") int elements,
        @Query("page") int page
    );

    /**
     * Same path as getCmsContent, filtered by recid instead of category and channel. The payload
     * is parsed as a single CmsChannelItem.
     */
    @GET("/api/cms/content/published")
    Call<BaseResponse<CmsChannelItem>> getArticle(
        @Query("recid") String articleId
    );

    /**
     * The whole relative URL is supplied at call time. The body comes back raw as ResponseBody
     * instead of being parsed by a converter.
     */
    @GET("{url}")
    Call<ResponseBody> getImage(@Path("url") String url);

    /**
     * The host comes from urlPath inside an absolute https URL, so the base URL is ignored. The
     * key travels in the apikey header and the file as a multipart part.
     */
    @Multipart
    @Deprecated
    @POST("https://{urlPath}/api/v3/files")
    Call<ObjectNode> sendFile(@Path("urlPath") String urlPath, @Part MultipartBody.Part body, @Header("apikey") String apikey);

    /**
     * Uses the same host pattern and apikey header as sendFile, with the Ticket serialized as the
     * JSON body.
     */
    @POST("https://{urlPath}/api/v3/tickets")
    @Deprecated
    Call<ObjectNode> sendTicket(@Path("urlPath") String urlPath, @Body Ticket ticket, @Header("apikey") String apikey);

    @POST("/api/customer/update")
    Call<BaseResponse<User>> updateUserProfile(@Body User user);

    @DELETE("/api/customer")
    Call<BaseResponse<VoidResponse>> deleteUser();

    /**
     * startTime and timeRange go into the query as plain longs, with no conversion on this side.
     */
    @GET("/api/navi/stop/stoptimes")
    Call<BaseResponse<StopDetailResponse>> getStopDetail(@Query("stopID") String stopId, @Query("startTime") long startTime, @Query("timeRange") long timeRange);

    /**
     * The IDs are passed wrapped in a QArray, and that wrapper determines how they are rendered
     * into the tripID query value.
     */
    @GET("/api/navi/realtime")
    Call<BaseResponse<RealtimeResponse>> getRealtime(@Query("tripID") QArray<String> stopIds);

    @GET("/api/navi/pattern/stops")
    Call<BaseResponse<PatternResponse>> getPattern(@Query("patternID") String patternId);

    @GET("/api/navi/route/list")
    Call<BaseResponse<RouteSuggestResponse>> suggestRoutes(@Query("name") String name);

    /**
     * This and the next two overloads hit the same endpoint, each adding one more query parameter.
     * Callers leave startTime or timeRange out by choosing a shorter overload, not by passing a
     * placeholder value.
     */
    @GET("/api/navi/stop/findall")
    Call<BaseResponse<StopsResponse>> findStops(
        @Query("lat") QDouble lat,
        @Query("lon") QDouble lon,
        @Query("radius") int radius,
        @Query("modes") QTModes modes
    );

    @GET("/api/navi/stop/findall")
    Call<BaseResponse<StopsResponse>> findStops(
        @Query("lat") QDouble lat,
        @Query("lon") QDouble lon,
        @Query("radius") int radius,
        @Query("modes") QTModes modes,
        @Query("startTime") long timeMillis
    );

    @GET("/api/navi/stop/findall")
    Call<BaseResponse<StopsResponse>> findStops(
        @Query("lat") QDouble lat,
        @Query("lon") QDouble lon,
        @Query("radius") int radius,
        @Query("modes") QTModes modes,
        @Query("startTime") long timeMillis,
        @Query("timeRange") long timeRangeMillis
    );

    @GET("/api/navi/trip/stoptimes")
    Call<BaseResponse<StopTimesResponse>> getTrip(@Query("tripID") String tripID);

    /**
     * group carries the result cap given as maxResults.
     */
    @GET("/api/navi/place")
    Call<BaseResponse<SearchStopPlaceResponse>> geoSearch(
        @Query("name") String query,
        @Query("group") int maxResults
    );

    /**
     * zoom is forwarded unchanged alongside the wrapped coordinates.
     */
    @GET("/api/geo/reverse")
    Call<BaseResponse<GeoReverseResponse>> geoReverse(
        @Query("lat") QDouble lat,
        @Query("lon") QDouble lon,
        @Query("zoom") int zoom
    );

    /**
     * Each boolean flag is always sent, as the text true or false. This overload leaves
     * maxWalkDistance out of the query completely.
     */
    @GET("/api/navi/itinerary/find")
    Call<BaseResponse<NavigationResponse>> navigate(
        @Query("fromPlace") QPlace fromPlace,
        @Query("toPlace") QPlace toPlace,
        @Query("dateTime") QTime dateTime,
        @Query("mode") QTModes modes,
        @Query("arriveBy") boolean arriveBy,
        @Query("trips") boolean numOfItineraries,
        @Query("wheelchair") boolean wheelchair,
        @Query("directConnection") boolean directConnection,
        @Query("fromCity") boolean fromCity,
        @Query("toCity") boolean toCity
    );

    /**
     * Identical to the previous overload apart from the added maxWalkDistance query parameter.
     */
    @GET("/api/navi/itinerary/find")
    Call<BaseResponse<NavigationResponse>> navigate(
        @Query("fromPlace") QPlace fromPlace,
        @Query("toPlace") QPlace toPlace,
        @Query("dateTime") QTime dateTime,
        @Query("mode") QTModes modes,
        @Query("arriveBy") boolean arriveBy,
        @Query("trips") boolean numOfItineraries,
        @Query("wheelchair") boolean wheelchair,
        @Query("directConnection") boolean directConnection,
        @Query("fromCity") boolean fromCity,
        @Query("toCity") boolean toCity,
        @Query("maxWalkDistance") int maxWalkDistance
    );

    /**
     * Credentials go in the JSON body, and the token comes back inside BaseResponse.
     */
    @POST("/api/login")
    Call<BaseResponse<GetTokenResponse>> getToken(@Body LoginParams loginParams);

    @POST("/api/email/exist")
    Call<BaseResponse<VoidResponse>> requestForgotPassword(@Body ForgotPasswordParams body);

    @POST("/api/user/register")
    Call<BaseResponse<RegisterResponse>> register(@Body RegisterParams register);

    @GET("/api/app/mob/cg/odis/eshop/agreements")
    Call<BaseResponse<AgreementsResponse>> getAgreements();

    @POST("/api/app/mob/cg/odis/eshop/relogin")
    Call<BaseResponse<VoidResponse>> relogin(@Body ReloginParams relogin);

    @POST("/api/app/mob/cg/odis/eshop/user/confirmEmail")
    Call<BaseResponse<VoidResponse>> resendConfirmationEmail(@Body ResendConfirmEmailParams resendConfirmEmailParams);

    @POST("/api/app/mob/cg/odis/eshop/user/confirmParentEmail")
    Call<BaseResponse<VoidResponse>> resendConfirmationParentEmail(@Body ResendConfirmEmailParams resendConfirmEmailParams);

    @GET("/api/app/mob/cg/odis/eshop/checkuser")
    Call<BaseResponse<CheckEshopUserResponse>> checkEshopUser();

    /**
     * listId fills a path segment, so each code list has its own URL and the result is a list of
     * Code.
     */
    @GET("/api/system/codelist/public/{listId}")
    Call<BaseResponse<List<Code>>> codeListPublic(@Path("listId") String listId);

    @POST("/api/customer/pushtoken")
    Call<BaseResponse<VoidResponse>> sendPushToken(@Body PushToken data);

    @POST("/api/app/mob/cg/odis/odp")
    Call<BaseResponse<CreateTicketDataResponse>> createTicketData(@Body CreateTicketDataParams t);

    /**
     * dataFormat=mob is fixed in the path, so it is sent on every call. The body is a whole
     * NavigationResponse posted back to the server.
     */
    @POST("/api/app/mob/cg/odis/tm?dataFormat=mob")
    Call<BaseResponse<TicketsResponse>> getTickets(@Body NavigationResponse t);

    /**
     * Both values go out as query integers: the favourites limit and the protocol version.
     */
    @GET("/api/app/mob/cg/init")
    Call<BaseResponse<InitResponse>> init(@Query("limit") int favoriteLimit, @Query("protocolVersion") int protocolVersion);

    /**
     * This endpoint names the longitude parameter lng, where the stop and geo endpoints use lon.
     */
    @GET("/api/app/mob/cg/ticket/profile/zone")
    Call<BaseResponse<GetNearestZoneIdResponse>> getNearestZoneId(@Query("lat") QDouble lat, @Query("lng") QDouble lng);

    /**
     * The reply is read as raw JSON in an ObjectNode, not a BaseResponse.
     */
    @POST("/api/app/mob/cg/helpdesk/ticket")
    Call<ObjectNode> sendHelpdeskTicket(@Body HelpdeskTicket helpdeskTicket);

    /**
     * Goes straight to the Trello API. The key and token are query parameters and the attachment
     * is one multipart part added to the card given by cardId.
     */
    @Multipart
    @POST("https://api.trello.com/1/cards/{cardId}/attachments")
    Call<TrelloCardResponse> sendTrelloAttachment(@Path("cardId") String cardId, @Query("key") String applicationKey, @Query("token") String requestToken, @Part MultipartBody.Part body);

    /**
     * The target list and credentials go in the query string, while name, desc and idLabels are
     * each sent as a separate multipart RequestBody part.
     */
    @Multipart
    @POST("https://api.trello.com/1/cards")
    Call<TrelloCardResponse> sendTrelloCard(
        @Query("key") String applicationKey,
        @Query("token") String requestToken,
        @Query("idList") String trelloListId,
        @Part("name") RequestBody name,
        @Part("desc") RequestBody desc,
        @Part("idLabels") RequestBody trelloLabelId
    );

    /**
     * There is no leading slash, so Retrofit appends this path to the base URL's own path instead
     * of resolving it from the host root.
     */
    @GET("api/app/mob/cg/transactions")
    Call<BaseResponse<TransactionListResponse>> paymentTransactionList();

    /**
     * Also relative without a leading slash, so the same base-path resolution as
     * paymentTransactionList applies.
     */
    @GET("api/payment/transaction/invoice")
    Call<BaseResponse<VoidResponse>> sendInvoice(
            @Query("transactionId") String transactionId,
            @Query("email") String email,
            @Query("allowResponse") boolean allowResponse
    );

}
