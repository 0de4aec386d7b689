/*
 * Each suspend method posts its input object as the JSON request body and returns the decoded
 * result. For a reply outside 2xx, Retrofit throws HttpException instead of returning a value.
 */
package cz.solretra.mapphonelib.ws

import cz.solretra.mapphonelib.ws.model.RefundProductInput
import cz.solretra.mapphonelib.ws.model.RefundProductResult
import cz.solretra.mapphonelib.ws.model.SupportedPaymentMethodsInput
import cz.solretra.mapphonelib.ws.model.SupportedPaymentMethodsResult
import cz.solretra.mapphonelib.ws.model.SyncProductsInput
import cz.solretra.mapphonelib.ws.model.SyncProductsResult
import cz.solretra.mapphonelib.ws.model.TicketBindExistingInput
import cz.solretra.mapphonelib.ws.model.TicketBindExistingResult
import cz.solretra.mapphonelib.ws.model.TicketNewProductInput
import cz.solretra.mapphonelib.ws.model.TicketNewProductResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The MapPhone server's calls (Retrofit), relative to MapPhoneConfig.serverUrl.
 */
interface MapPhoneServerWSAPI {
    /**
     * The paths have no leading slash, so Retrofit appends them to the base URL's path instead of
     * replacing that path.
     */
    @POST("ticket/bindExisting")
    suspend fun bindExisting(@Body input: TicketBindExistingInput): TicketBindExistingResult

    @POST("ticket/newProduct")
    suspend fun newProduct(@Body input: TicketNewProductInput): TicketNewProductResult

    @POST("product/refund")
    suspend fun refundProduct(@Body input: RefundProductInput): RefundProductResult

    /**
     * Like every call here, this must run inside a coroutine; the caller suspends while the
     * request is in flight instead of blocking its thread.
     */
    @POST("payment/supportedMethods")
    suspend fun supportedPaymentMethods(@Body input: SupportedPaymentMethodsInput): SupportedPaymentMethodsResult

    @POST("product/sync")
    suspend fun syncProducts(@Body input: SyncProductsInput): SyncProductsResult
}
