/*
 * Wraps a Retrofit client for the MapPhone server in suspend calls that each return a
 * MapPhoneStatus and hand other results back through ResultHolder arguments. Every public call
 * goes through doRequest, which runs it on a single-threaded IO dispatcher and turns HTTP, timeout
 * and IO failures into statuses, running an optional callback to reset the holders. Server dates
 * travel as compact "yyyyMMddHHmmss" strings and binary fields as Base64. StatusAdapter maps
 * status names in the JSON to MapPhoneStatus, falling back to UNKNOWN for names it does not know.
 */
package mapphone.ws

import android.annotation.SuppressLint
import android.util.Base64
import android.util.Log
import app.mapphone.MapPhone
import app.signature.ResultHolder
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import cz.solretra.mapphonelib.api.MapPhoneException
import cz.solretra.mapphonelib.api.MapPhoneStatus
import cz.solretra.mapphonelib.db.model.ProductStatus
import cz.solretra.mapphonelib.db.model.ProductType
import cz.solretra.mapphonelib.ws.MapPhoneServerWSAPI
import cz.solretra.mapphonelib.ws.model.PaymentInfo
import cz.solretra.mapphonelib.ws.model.PaymentResultInfo
import cz.solretra.mapphonelib.ws.model.RefundProductInput
import cz.solretra.mapphonelib.ws.model.SupportedPaymentMethodsInput
import cz.solretra.mapphonelib.ws.model.SyncProductsInput
import cz.solretra.mapphonelib.ws.model.TicketBindExistingInput
import cz.solretra.mapphonelib.ws.model.TicketNewProductInput
import cz.solretra.mapphonelib.ws.model.VIS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The date pattern has no locale, which is why the SimpleDateFormat lint warning is suppressed for
 * the whole class.
 */
@SuppressLint("SimpleDateFormat")
class MapPhoneServerWS(baseURL: String?) {

    companion object {
        /**
         * Kept in the companion, so every instance configures and builds from this same builder.
         */
        private val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()

        /** One request at a time, off the main thread, which MapPhone's blocking calls may hold. */
        private val requests = Dispatchers.IO.limitedParallelism(1)
    }

    /**
     * SimpleDateFormat is not thread-safe; this instance is only used inside doRequest blocks,
     * which run one at a time.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")

    /**
     * Built once when the instance is created, and baseURL must be non-null, otherwise
     * construction fails with a NullPointerException from the !! operator.
     */
    private var wsApi: MapPhoneServerWSAPI? = let {
        // The read timeout is long (120 s) compared with the connect timeout (20 s), so a slow
        // server reply reaches the SocketTimeoutException branch of doRequest only after two
        // minutes.
        val client = clientBuilder
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(120L, TimeUnit.SECONDS)
            .build()
        // Registers the custom adapter so status fields in every response model go through
        // StatusAdapter.
        val gson = GsonBuilder()
            .registerTypeAdapter(MapPhoneStatus::class.java, StatusAdapter())
            .create()
        Retrofit.Builder()
            .baseUrl(baseURL!!)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build().create(MapPhoneServerWSAPI::class.java)
    }

    /**
     * Returns whatever status block produces, or a failure status when block throws one of the
     * three caught exception types; any other exception propagates to the caller. The callback
     * runs before the failure is reported, so holders are reset by the time the caller sees the
     * status.
     */
    private suspend fun doRequest(
        requestName : String? = null,
        block: suspend (wsApi : MapPhoneServerWSAPI) -> MapPhoneStatus,
        callback : ((MapPhoneStatus) -> Unit)? = null
    ) : MapPhoneStatus
        = withContext(requests) {
        // Running on the requests dispatcher serialises all calls, which is what keeps the shared
        // dateFormat usable.
        return@withContext try {
            @Suppress("SwallowedException")
            block.invoke(wsApi!!)
        }
        catch (exception: HttpException) {
            Log.w("MapPhone", requestName ?: "unknown function", exception)
            callback?.invoke(MapPhoneStatus.NETWORK_ERROR)
            MapPhoneException.reporter.report(exception,
                MapPhoneStatus.NETWORK_ERROR, MapPhone.instance.deviceID)
            MapPhoneStatus.NETWORK_ERROR
        } catch (exception: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch has to stay above
            // the IOException one. If it were moved below, timeouts would be reported as
            // NETWORK_ERROR.
            Log.w("MapPhone", requestName ?: "unknown function", exception)
            callback?.invoke(MapPhoneStatus.SERVER_NOT_RESPONDING)
            MapPhoneException.reporter.report(exception,
                MapPhoneStatus.SERVER_NOT_RESPONDING, MapPhone.instance.deviceID)
            MapPhoneStatus.SERVER_NOT_RESPONDING
        } catch (exception: IOException) {
            Log.w("MapPhone", requestName ?: "unknown function", exception)
            callback?.invoke(MapPhoneStatus.NETWORK_ERROR)
            MapPhoneException.reporter.report(exception,
                MapPhoneStatus.NETWORK_ERROR, MapPhone.instance.deviceID)
            MapPhoneStatus.NETWORK_ERROR
        }
    }

    /**
     * On success, the server's public key (publicKeyXML) goes into publicKey. On a caught failure
     * there is no callback, so the holder keeps its earlier value.
     */
    suspend fun bindExisting(user: String,
                             password: String, sn: String?,
                             odPin: String?, deviceId: String, publicKey: ResultHolder<String>)
    : MapPhoneStatus
            = doRequest("bind odis existing", { wsapi ->
        val data = wsapi.bindExisting(TicketBindExistingInput(
            user, password, sn, odPin, deviceId
        ))
        // Set whatever the response status is, even when that status is not OK.
        publicKey.set(data.publicKeyXML)
        data.status
    })

    /**
     * paymentResult ends up null unless the server answers OK, and that includes the failure path
     * through the callback.
     */
    suspend fun newProduct(user: String,
                           password: String,
                           productTypeId: String,
                           payment : PaymentInfo?,
                           deviceId: String,
                           paymentResult: ResultHolder<PaymentResultInfo>)
            : MapPhoneStatus
            = doRequest("odisNewProduct", { wsapi ->
        val data = wsapi.newProduct(TicketNewProductInput(
            user, password, productTypeId, payment, deviceId
        ))
        // Only an OK status carries a payment result. Any other status, UNKNOWN included, clears
        // the holder.
        when (data.status) {
            MapPhoneStatus.OK ->
                paymentResult.set(data.paymentResultInfo)
            else ->
                paymentResult.set(null)
        }
        data.status
    }, callback = { _ -> paymentResult.set(null)})

    /**
     * The positional input takes password before posId, which is the reverse of this method's
     * parameter order.
     */
    suspend fun refundProduct(posId: String,
                           password: String,
                           transactionId: Long,
                           deviceId: String,
                           errorMessage: ResultHolder<String>,
                           methodsUsed: ResultHolder<String>)
            : MapPhoneStatus
            = doRequest("refundProduct", { wsapi ->
        val data = wsapi.refundProduct(RefundProductInput(
            password, posId, transactionId, deviceId
        ))
        // Both holders are filled from the response whatever its status, so the caller needs to
        // read the returned status to interpret them.
        errorMessage.set(data.errorMessage)
        methodsUsed.set(data.method)
        data.status
    }, { ms: MapPhoneStatus ->
        val msg = when(ms) {
            // Each caught failure gets its own user-facing message. The else branch is never
            // reached, because doRequest only passes NETWORK_ERROR or SERVER_NOT_RESPONDING here.
            MapPhoneStatus.NETWORK_ERROR -> "Při komunikaci se serverem došlo k chybě."
            MapPhoneStatus.SERVER_NOT_RESPONDING -> "Server není dostupný."
            else -> "Neznámá chyba."
        }
        // methodsUsed is cleared, so after a failure the caller never sees a stale method from an
        // earlier refund.
        errorMessage.set(msg)
        methodsUsed.set(null)
    })

    /**
     * No callback is passed, so after a failure methods keeps whatever value it held before.
     */
    suspend fun supportedPaymentMethods(posId: String,
                                        password: String,
                                        deviceId: String,
                                        methods: ResultHolder<Array<String>>)
            : MapPhoneStatus
            = doRequest("supportedPaymentMethods", { wsapi ->
        val data = wsapi.supportedPaymentMethods(
            SupportedPaymentMethodsInput(posId, password, deviceId))
        // Copied even for non-OK statuses.
        methods.set(data.methods)
        data.status
    })

    /**
     * since is sent formatted with dateFormat, or as null when there is no since date. The
     * response fills five holders, and several of them are set only when the matching field is
     * present.
     */
    suspend fun syncProducts(user: String,
                             password: String,
                             since: Date?,
                             status: Int,
                             productIds : Array<String>?,
                             deviceId: String,
                             identity: ResultHolder<IdentityData>,
                             productSync: ResultHolder<Array<ProductSync2>>,
                             timestamp: ResultHolder<Date>,
                             viss: ResultHolder<Array<VIS>>,
                             siteNameResult: ResultHolder<String>)
            : MapPhoneStatus
            = doRequest("sync products", { wsapi ->
        val data = wsapi.syncProducts(SyncProductsInput(
            user, password, since?.let { dateFormat.format(since) }, productIds,
            status, 1, deviceId
        ))

        // timestamp and siteNameResult are left untouched when their fields are missing, so any
        // earlier values survive a sync that does not return them.
        if (data.timestamp != null) {
            timestamp.set(dateFormat.parse(data.timestamp))
        }
        if (data.email != null) {
            siteNameResult.set(data.email)
        }
        // The identity pack and the optional high-quality photo arrive as Base64 and are decoded
        // to raw bytes here. A missing pack clears identity.
        if (data.identityPack != null) {
            identity.set(IdentityData(
                data.confirmationMessage,
                data.confirmationWhen?.let { dateFormat.parse(it) },
                Base64.decode(data.identityPack, Base64.DEFAULT),
                data.photoHQ?.let { Base64.decode(it, Base64.DEFAULT) },
                data.additionalInfo
            ))
        } else {
            identity.set(null)
        }

        // VIS entries from every product sync are flattened into this one list.
        val visResult = ArrayList<VIS>()

        if (data.productSyncs != null) {
            val result = ArrayList<ProductSync2>()
            data.productSyncs.forEach {
                // Base64 decoding and dateFormat.parse throw on malformed input, and doRequest
                // does not catch those exceptions.
                val productDataZipped = Base64.decode(it.data, Base64.DEFAULT)
                val productDataSignature = Base64.decode(it.signature, Base64.DEFAULT)
                // Type and status names are uppercased with Locale.ROOT so the device locale
                // cannot change the letters. A name that matches no constant makes valueOf throw
                // IllegalArgumentException, which escapes doRequest.
                result.add(ProductSync2(
                    productDataZipped, productDataSignature,
                    it.description, ProductType.valueOf(
                        it.productType.uppercase(Locale.ROOT)
                    ),
                    it.validFrom?.let { from -> dateFormat.parse(from) },
                    it.validTo?.let { to -> dateFormat.parse(to) },
                    it.productID?.toLong(),
                    ProductStatus.valueOf(
                        it.status.uppercase(Locale.ROOT)
                    ),
                    it.warningPeriod?.toInt(),
                    it.isTransmitted
                ))
                // A product without VIS data adds nothing to the list.
                it.vis?.let { visArr -> visResult.addAll(visArr) }
            }

            // Whenever productSyncs is present, viss is set as well, possibly to an empty array.
            viss.set(visResult.toTypedArray())
            productSync.set(result.toTypedArray())
        } else {
            productSync.set(null)
            viss.set(null)
        }
        data.status
    }, { ms: MapPhoneStatus ->
        if (ms == MapPhoneStatus.NETWORK_ERROR) {
            // Only NETWORK_ERROR clears holders, and even then viss and siteNameResult are left
            // alone. After SERVER_NOT_RESPONDING no holder is cleared at all.
            timestamp.set(null)
            identity.set(null)
            productSync.set(null)
        }
    })

    /**
     * Reads and writes MapPhoneStatus as its bare constant name, for example "OK".
     */
    class StatusAdapter : JsonSerializer<MapPhoneStatus>, JsonDeserializer<MapPhoneStatus> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): MapPhoneStatus {
            return try {
                // A JSON null element makes the !! operator throw rather than fall back to
                // UNKNOWN. Only names that match no constant take the catch branch.
                MapPhoneStatus.valueOf(json!!.asString)
            } catch (e: IllegalArgumentException) {
                MapPhoneStatus.UNKNOWN
            }
        }

        override fun serialize(
            src: MapPhoneStatus?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // A null status is written as UNKNOWN's name, so serialising never produces a JSON
            // null.
            return JsonPrimitive(
                (src ?: MapPhoneStatus.UNKNOWN).name
            )
        }
    }
}
