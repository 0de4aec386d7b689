package app.dalvonia.core;

import android.content.Context;
import android.util.Log;

import app.util.AppLog;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import app.data.ContactRepository;
import app.prefs.Preferences;

import lf.t_2;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import ue.b0_2;
import ue.d0_2;
import ue.v_2;
import ue.w_2;
import ue.z_2;

@EBean(scope = EBean.Scope.Singleton)
public class ApiClients {

    @RootContext
    Context context;

    @Bean
    ContactRepository sessionStore;

    t_2 mainClient;

    t_2 localClient;

    t_2 developClient;

    t_2 unknownClient;

    String token;

    private String bodyToString(final b0_2 request){
        try {
            if (request.a().a() > 10000L)
            {
                return "Too huge to log";
            }
            final b0_2 copy = request.i().a();
            final if_.f_2 buffer = new if_.f_2();
            copy.a().i(buffer);
            return buffer.y0();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    private void initMainClient() {
        final z_2.a_2 builder = new z_2.a_2();

        builder.c(new ue.c_2(context.getCacheDir(), 10 * 1024 * 1024));

        builder.d(1, TimeUnit.MINUTES);
        builder.J(1, TimeUnit.MINUTES);

        builder.a(new w_2() {
            @Override
            public d0_2 a(w_2.a_2 chain) throws IOException {
                b0_2 originalRequest = chain.request();
                v_2 modifiedUrl = originalRequest.k().k()
                        .b("locale", Locale.getDefault().getLanguage())
                        .c();
                AppLog.logFormatted(AppLog.LogLevel.DEBUG, "RetrofitBean", "intercept url:%s", modifiedUrl);
                b0_2 request = originalRequest.i()
                        .c("User-Agent", "Android app")
                        .c("Authorization", "Bearer " + token)
                        .c("Accept-Encoding", "gzip")
                        .c("Content-Type", "application/json")
                        .c("X-VirtualCardLib-Version", "28")
                        .c("X-MaPhoneLib-Version", "1.3")
                        .e(originalRequest.h(), originalRequest.a())
                        .i(modifiedUrl)
                        .a();
                AppLog.logFormatted(AppLog.LogLevel.DEBUG, "RetrofitBean", "intercept url:%s", request.toString());

                if (request.h().equals("POST")) {
                    AppLog.logFormatted(AppLog.LogLevel.DEBUG, "RetrofitBean", "POST BODY %s", bodyToString(request));
                }

                for (String name : request.f().i()) {
                    for (String value : request.f().u(name)) {
                        // the bearer token is not written to the log
                        AppLog.logFormatted(AppLog.LogLevel.DEBUG, "RetrofitBean", "header %s:%s", name,
                                "Authorization".equalsIgnoreCase(name) ? "***" : value);
                    }
                }

                d0_2 response = null;
                boolean responseOK = false;
                int tryCount = 0;
                while (!responseOK && tryCount < 3) {
                    try {
                        if (response != null) {
                            response.close();
                        }
                        response = chain.a(request);
                        responseOK = response.v();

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

                if (response == null) {
                    throw new IOException();
                }

                return response;
            }
        });

        mainClient = new t_2.b_2()
                .b("https://api.transit.example/api/")
                .a(nf.a_2.f())
                .f(builder.b()).d();
    }

    // ------------------------------- LOCAL --------------------------------

    private static boolean verifyHostname(String hostname, SSLSession session) {
        AppLog.logFormatted(AppLog.LogLevel.DEBUG, "RetrofitBean", "verify %s", hostname);
        return true;
    }

    private void initLocalClient() {
        final z_2.a_2 builder = new z_2.a_2();

        builder.d(1, TimeUnit.MINUTES);
        builder.J(1, TimeUnit.MINUTES);

        builder.I((hostname, session) -> verifyHostname(hostname, session));

        final TrustManager[] trustAllCerts = new TrustManager[] {
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(
                            X509Certificate[] chain,
                            String authType) throws CertificateException {
                    }

                    @Override
                    public void checkServerTrusted(
                            X509Certificate[] chain,
                            String authType) throws CertificateException {
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                }
        };

        try {
            // Install the all-trusting trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            // Create an ssl socket factory with our all-trusting manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            builder.K(sslSocketFactory, (X509TrustManager)trustAllCerts[0]);
        } catch (Exception e) {
            AppLog.logException(e);
        }

        builder.a(chain -> {
            final b0_2 originalRequest = chain.request();
            final v_2 modifiedUrl = originalRequest.k().k()
                    .b("lang", Locale.getDefault().getLanguage())
                    .c();

            final b0_2 request = originalRequest.i()
                    .c("User-Agent", "Android app")
                    .c("Authorization", "Bearer " + token)
                    .e(originalRequest.h(), originalRequest.a())
                    .i(modifiedUrl)
                    .a();
            AppLog.logFormatted(AppLog.LogLevel.DEBUG, "RetrofitBean", "intercept local url:%s", request.toString());
            if (chain.request().h().equals("POST")) {
            }

            d0_2 response = null;
            boolean responseOK = false;
            int tryCount = 0;
            while (!responseOK && tryCount < 3) {
                try {
                    response = chain.a(request);
                    responseOK = response.v();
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

        localClient = new t_2.b_2()
                .b("https://192.168.10.1:9001/")
                .a(nf.a_2.f())
                .f(builder.b()).d();
    }

    // ------------------------------- UNKNOWN --------------------------------

    private void initUnknownClient() {
        final z_2.a_2 builder = new z_2.a_2();

        builder.a(new w_2() {
            @Override
            public d0_2 a(w_2.a_2 chain) throws IOException {
                b0_2 originalRequest = chain.request();
                v_2 modifiedUrl = originalRequest.k().k()
                        .b("locale", Locale.getDefault().getLanguage())
                        .c();
                b0_2 request = originalRequest.i()
                        .e(originalRequest.h(), originalRequest.a())
                        .i(modifiedUrl)
                        .a();
                Log.d("RetrofitBean", "intercept url:" + request.toString());
                if (chain.request().h().equals("POST")) {
                }

                d0_2 response = null;
                boolean responseOK = false;
                int tryCount = 0;
                while (!responseOK && tryCount < 1) {
                    try {
                        response = chain.a(request);
                        responseOK = response.v();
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

        unknownClient = new t_2.b_2()
                .b("https://unknown.com")
                .a(nf.a_2.f())
                .f(builder.b()).d();
    }

    // ------------------------------- DEVELOP --------------------------------

    private void initDevelopClient() {
        final z_2.a_2 builder = new z_2.a_2();

        builder.a(new w_2() {
            @Override
            public d0_2 a(w_2.a_2 chain) throws IOException {
                b0_2 originalRequest = chain.request();
                v_2 modifiedUrl = originalRequest.k();
                b0_2 request = originalRequest.i()
                        .e(originalRequest.h(), originalRequest.a())
                        .i(modifiedUrl)
                        .a();
                Log.d("RetrofitBean", "intercept url:" + request.toString());
                if (chain.request().h().equals("POST")) {
                }

                d0_2 response = null;
                boolean responseOK = false;
                int tryCount = 0;
                while (!responseOK && tryCount < 3) {
                    try {
                        response = chain.a(request);
                        responseOK = response.v();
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

        developClient = new t_2.b_2()
                .b("https://develop.vendor.example/")
                .a(nf.a_2.f())
                .f(builder.b()).d();
    }

    public t_2 getMainClient() {
        token = readToken();
        return mainClient;
    }

    public t_2 getLocalClient() {
        token = readToken();
        return localClient;
    }

    String readToken() {
        return new Preferences(context).accessToken().getOr("");
    }

    @AfterInject
    public void initializeClients() {
        token = readToken();
        initMainClient();
        initLocalClient();
        initDevelopClient();
        initUnknownClient();
    }

    public t_2 getDevelopClient() {return developClient;}

}
