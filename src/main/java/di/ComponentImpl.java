/*
 * Builds a small object graph from one module. initialize obtains seven providers through static
 * factories that each take the module, then combines them in field order into performanceProvider.
 * getPerformance asks that provider for the object on each call. A module must be set on the
 * Builder before build, which passes it to the private constructor; the constructor then runs
 * initialize.
 */
package di;

import com.google.firebase.f_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.c_2;

import d9.d_2;
import d9.g_2;
import d9.h_2;

import p4.i_2;

import s8.e_2;

public final class ComponentImpl implements AppComponent {
    private bd.a_2<f_2> firebaseAppProvider;

    private bd.a_2<r8.b_2<c_2>> remoteConfigClientProvider;

    private bd.a_2<e_2> configResolverProvider;

    private bd.a_2<r8.b_2<i_2>> remoteConfigSettingsProvider;

    private bd.a_2<RemoteConfigManager> remoteConfigManagerProvider;

    private bd.a_2<com.google.firebase.perf.config.a_2> perfConfigProvider;

    private bd.a_2<SessionManager> sessionManagerProvider;

    private bd.a_2<b9.e_2> performanceProvider;

    private void initialize(final d9.a_2 module) {
        this.firebaseAppProvider = d9.c_2.a(module);
        this.remoteConfigClientProvider = d9.e_2.a(module);
        this.configResolverProvider = d_2.a(module);
        this.remoteConfigSettingsProvider = h_2.a(module);
        this.remoteConfigManagerProvider = d9.f_2.a(module);
        this.perfConfigProvider = d9.b_2.a(module);
        this.sessionManagerProvider = g_2.a(module);
        // All seven providers are passed in the order they are declared. The combined provider is
        // wrapped once more before it is stored.
        this.performanceProvider = oc.a_2.a(b9.g_2.a(firebaseAppProvider, remoteConfigClientProvider, configResolverProvider, remoteConfigSettingsProvider, remoteConfigManagerProvider, perfConfigProvider, sessionManagerProvider));
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private ComponentImpl(d9.a_2 module) {

        initialize(module);

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public b9.e_2 getPerformance() {
        // Whether repeated calls return the same object depends on the wrapping provider set up in
        // initialize.
        return performanceProvider.get();
    }

    public static final class Builder {
        private d9.a_2 module;

        public AppComponent build() {
            oc.b_2.a(module, d9.a_2.class);
            return new ComponentImpl(module);
        }

        /**
         * Private; obtain a builder through ComponentImpl.builder().
         */
        private Builder() {
        }

        public Builder setModule(d9.a_2 module) {
            this.module = oc.b_2.b(module);
            return this;
        }
    }
}
