/*
 * Builds and holds four Retrofit clients that share Jackson JSON conversion but differ in their
 * OkHttp setup. The main and local clients add a bearer token, a language query parameter and
 * retries, while the develop and unknown clients pass requests on almost unchanged.
 * AndroidAnnotations creates one instance, injects the context, then calls initializeClients,
 * which reads the access token from Preferences and builds every client. The token sits in one
 * shared field that the interceptors read at request time, so getMainClient and getLocalClient
 * re-read it before handing out a client and later requests carry the latest value.
 */
package app.dalvonia.core;

import android.content.Context;
import android.util.Log;

import app.util.AppLog;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.data.ContactRepository;
import app.prefs.Preferences;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.tls.OkHostnameVerifier;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Singleton scope means the whole app shares these clients and the single token field.
 */
@EBean(scope = EBean.Scope.Singleton)
public class ApiClients {

    @RootContext
    Context context;

    @Bean
    ContactRepository sessionStore;

    Retrofit mainClient;

    Retrofit localClient;

    Retrofit developClient;

    Retrofit unknownClient;

    /**
     * Read by the main and local interceptors on each request rather than captured at build time,
     * so refreshing this field changes the header on the next call without rebuilding any client.
     */
    String token;

    /**
     * Renders a request body for the debug log by writing it into an in-memory Buffer and decoding
     * it as UTF-8. On an IOException it returns a fixed placeholder instead of failing the
     * request.
     */
    private String bodyToString(final Request request){
        try {
            // A body of 12,000 bytes returns the placeholder. A body of unknown length reports -1,
            // so it passes this check and is read in full.
            if (request.body().contentLength() > 10000L)
            {
                return "Too huge to log";
            }
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    private void initMainClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Response cache of 10 × 1024 × 1024 = 10,485,760 bytes in the app's cache directory. Only
        // the main client has one.
        builder.cache(new Cache(context.getCacheDir(), 10 * 1024 * 1024));

        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.readTimeout(1, TimeUnit.MINUTES);

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request originalRequest = chain.request();
                // addQueryParameter appends rather than replaces, so a request to /stops becomes
                // /stops?locale=en for an English default locale. A request that already has a
                // locale parameter ends up with two.
                HttpUrl modifiedUrl = originalRequest.url().newBuilder()
                        .addQueryParameter("locale", Locale.getDefault().getLanguage())
                        .build();
                AppLog.logFormatted(AppLog.LogLevel.DEBUG, "RetrofitBean", "intercept url:%s", modifiedUrl);
                // header() replaces any existing value with that name, so these values win over
                // headers set on the Retrofit interface.
                Request request = originalRequest.newBuilder()
                        .header("User-Agent", "Android app")
                        .header("Authorization", "Bearer " + token)
                        .header("Accept-Encoding", "gzip")
                        .header("Content-Type", "application/json")
                        .header("X-VirtualCardLib-Version", "28")
                        .header("X-MaPhoneLib-Version", "1.3")
                        .method(originalRequest.method(), originalRequest.body())
                        .url(modifiedUrl)
                        .build();
                AppLog.logFormatted(AppLog.LogLevel.DEBUG, "RetrofitBean", "intercept url:%s", request.toString());

                if (request.method().equals("POST")) {
                    AppLog.logFormatted(AppLog.LogLevel.DEBUG, "RetrofitBean", "POST BODY %s", bodyToString(request));
                }

                for (String name : request.headers().names()) {
                    for (String value : request.headers().values(name)) {
                        // the bearer token is not written to the log
                        AppLog.logFormatted(AppLog.LogLevel.DEBUG, "RetrofitBean", "header %s:%s", name,
                                "Authorization".equalsIgnoreCase(name) ? "***" : value);
                    }
                }

                // Up to three attempts. An exception counts as an attempt and is retried, so a
                // throw followed by a 200 returns the 200 after two tries. A non-2xx response ends
                // the loop at once through the tryCount jump below.
                Response response = null;
                boolean responseOK = false;
                int tryCount = 0;
                while (!responseOK && tryCount < 3) {
                    try {
                        // Closes the previous attempt's response before the next call, which
                        // releases its connection.
                        if (response != null) {
                            response.close();
                        }
                        response = chain.proceed(request);
                        responseOK = response.isSuccessful();

                        if (!responseOK) {
                            AppLog.logFormatted(AppLog.LogLevel.WARN, "RetrofitBean", "Request is not successful - %d %s", tryCount, "chyba");
                            // an unsuccessful response is not retried
                            tryCount = 666;
                        }

                    } catch(Exception e){
                        AppLog.logFormatted(AppLog.LogLevel.WARN, "RetrofitBean", "Request is not successful - %d", tryCount);
                        Log.e("RetrofitBean", "", e);
                    } finally {
                        tryCount++;
                    }
                }

                // Reached only when every attempt threw. The message-less IOException then
                // surfaces to the Retrofit caller as a network failure.
                if (response == null) {
                    throw new IOException();
                }

                return response;
            }
        });

        // The base URL comes from a system property, falling back to a built-in default. Retrofit
        // requires it to end in a slash.
        mainClient = new Retrofit.Builder()
                .baseUrl(System.getProperty("dalvonia.url.main", "https://api.transit.example/api/"))
                .addConverterFactory(JacksonConverterFactory.create())
                .client(builder.build()).build();
    }

    // ------------------------------- LOCAL --------------------------------

    private static boolean verifyHostname(String hostname, SSLSession session) {
        // Logs the hostname and then delegates to OkHttp's standard verifier, so accept or reject
        // decisions match the default behaviour.
        AppLog.logFormatted(AppLog.LogLevel.DEBUG, "RetrofitBean", "verify %s", hostname);
        return OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }

    private void initLocalClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.readTimeout(1, TimeUnit.MINUTES);

        builder.hostnameVerifier((hostname, session) -> verifyHostname(hostname, session));

        try {
            // The platform's trust manager checks the server's certificate chain
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default CA store.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is offered during the handshake.
            sslContext.init(null, trustManagers, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // OkHttp needs the trust manager that backs the socket factory. The first entry from
            // the default factory is cast to X509TrustManager.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager)trustManagers[0]);
        } catch (Exception e) {
            // If any setup step throws, the builder keeps OkHttp's own TLS defaults and the client
            // is still built.
            AppLog.logException(e);
        }

        builder.addInterceptor(chain -> {
            final Request originalRequest = chain.request();
            // This client sends the language as "lang", not "locale" as the main and unknown
            // clients do.
            final HttpUrl modifiedUrl = originalRequest.url().newBuilder()
                    .addQueryParameter("lang", Locale.getDefault().getLanguage())
                    .build();

            final Request request = originalRequest.newBuilder()
                    .header("User-Agent", "Android app")
                    .header("Authorization", "Bearer " + token)
                    .method(originalRequest.method(), originalRequest.body())
                    .url(modifiedUrl)
                    .build();
            AppLog.logFormatted(AppLog.LogLevel.DEBUG, "RetrofitBean", "intercept local url:%s", request.toString());
            if (chain.request().method().equals("POST")) {
            }

            Response response = null;
            boolean responseOK = false;
            int tryCount = 0;
            // Unlike the main client, a non-2xx response is retried here. For example, 503, 503,
            // 200 makes three calls, closes the first two and returns the 200. Three 503s return
            // the last one.
            while (!responseOK && tryCount < 3) {
                try {
                    if (response != null) {
                        response.close();
                    }
                    response = chain.proceed(request);
                    responseOK = response.isSuccessful();
                } catch(Exception e){
                    AppLog.logFormatted(AppLog.LogLevel.WARN, "RetrofitBean", "Request is not successful - %d", tryCount);
                } finally {
                    tryCount++;
                }
            }

            if (response == null) {
                throw new IOException();
            }

            return response;
        });

        // Built with the hostname verifier and TLS settings above, over the shared retry
        // interceptor logic.
        localClient = new Retrofit.Builder()
                .baseUrl(System.getProperty("dalvonia.url.local", "https://192.168.10.1:9001/"))
                .addConverterFactory(JacksonConverterFactory.create())
                .client(builder.build()).build();
    }

    // ------------------------------- UNKNOWN --------------------------------

    private void initUnknownClient() {
        // No timeouts or cache are configured, so OkHttp's defaults apply.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Adds only the locale parameter. It sets no User-Agent or Authorization headers, so the
        // token never reaches this host.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request originalRequest = chain.request();
                HttpUrl modifiedUrl = originalRequest.url().newBuilder()
                        .addQueryParameter("locale", Locale.getDefault().getLanguage())
                        .build();
                Request request = originalRequest.newBuilder()
                        .method(originalRequest.method(), originalRequest.body())
                        .url(modifiedUrl)
                        .build();
                Log.d("RetrofitBean", "intercept url:" + request.toString());
                if (chain.request().method().equals("POST")) {
                }

                Response response = null;
                boolean responseOK = false;
                int tryCount = 0;
                // A single attempt: there is no retry, and nothing needs closing first. If that
                // call throws, the null check below raises an IOException.
                while (!responseOK && tryCount < 1) {
                    try {
                        response = chain.proceed(request);
                        responseOK = response.isSuccessful();
                    } catch(Exception e){
                        AppLog.logFormatted(AppLog.LogLevel.WARN, "RetrofitBean", "Request is not successful - %d %s", tryCount, e.getMessage());
                    } finally {
                        tryCount++;
                    }
                }

                if (response == null) {
                    throw new IOException();
                }

                return response;
            }
        });

        unknownClient = new Retrofit.Builder()
                .baseUrl(System.getProperty("dalvonia.url.unknown", "https://unknown.com"))
                .addConverterFactory(JacksonConverterFactory.create())
                .client(builder.build()).build();
    }

    // ------------------------------- DEVELOP --------------------------------

    private void initDevelopClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request originalRequest = chain.request();
                // The URL is reused unchanged, so no language parameter is added.
                HttpUrl modifiedUrl = originalRequest.url();
                Request request = originalRequest.newBuilder()
                        .method(originalRequest.method(), originalRequest.body())
                        .url(modifiedUrl)
                        .build();
                Log.d("RetrofitBean", "intercept url:" + request.toString());
                if (chain.request().method().equals("POST")) {
                }

                Response response = null;
                boolean responseOK = false;
                int tryCount = 0;
                // Same retry rule as the local client: up to three calls, retrying both exceptions
                // and non-2xx responses.
                while (!responseOK && tryCount < 3) {
                    try {
                        if (response != null) {
                            response.close();
                        }
                        response = chain.proceed(request);
                        responseOK = response.isSuccessful();
                    } catch(Exception e){
                        AppLog.logFormatted(AppLog.LogLevel.WARN, "RetrofitBean", "Request is not successful - %d", tryCount);
                    } finally {
                        tryCount++;
                    }
                }

                if (response == null) {
                    throw new IOException();
                }

                return response;
            }
        });

        developClient = new Retrofit.Builder()
                .baseUrl(System.getProperty("dalvonia.url.develop", "https://develop.vendor.example/"))
                .addConverterFactory(JacksonConverterFactory.create())
                .client(builder.build()).build();
    }

    /**
     * Re-reads the token first, so a login or logout saved to Preferences affects the next request
     * sent through the returned client.
     */
    public Retrofit getMainClient() {
        token = readToken();
        return mainClient;
    }

    public Retrofit getLocalClient() {
        token = readToken();
        return localClient;
    }

    /**
     * Builds a fresh Preferences wrapper on each call. It falls back to an empty token when none
     * is stored, giving an Authorization header of just "Bearer ".
     */
    String readToken() {
        return new Preferences(context).accessToken().getOr("");
    }

    /**
     * Runs after the context and bean fields are injected. readToken needs the context, so this
     * cannot run earlier.
     */
    @AfterInject
    public void initializeClients() {
        token = readToken();
        initMainClient();
        initLocalClient();
        initDevelopClient();
        initUnknownClient();
    }

    /**
     * Does not refresh the token, which this client's interceptor never sends anyway.
     */
    public Retrofit getDevelopClient() {return developClient;}

}
