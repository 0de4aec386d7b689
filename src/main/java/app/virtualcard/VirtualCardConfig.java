/*
 * Holds every setting the virtual card library reads: the eshopWs URL, its three timeouts and
 * service key, three finish URLs, a request source, an app name, three numeric ids, an Android
 * Context, an int vector, a sync period, a structure data id and file provider authorities. All
 * eighteen fields are public and mutable, so a caller fills them in through a constructor or by
 * assignment and then calls validate, which throws VirtualCardLibException carrying the StatusCode
 * of the first bad field. copy$default derives changed instances from an existing one, and equals,
 * hashCode and toString each cover all eighteen fields.
 */
package app.virtualcard;

import android.content.Context;

import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException;

import java.io.Serializable;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VirtualCardConfig implements Serializable {
    @Nullable
    public String eshopWsUrl;
    /**
     * Timeouts are in milliseconds; validate rejects only negative values, so zero passes.
     */
    public long eshopWsConnectionTimeoutMilliseconds;
    public long eshopWsConnectionReadTimeoutMilliseconds;
    public long eshopWsConnectionWriteTimeoutMilliseconds;
    @Nullable
    public String eshopWsServiceKey;
    @Nullable
    public String eshopWsFinishUserRegistrationUrl;
    @Nullable
    public String eshopWsFinishUserParentRegistrationUrl;
    @Nullable
    public String eshopWsFinishUserPasswordResetUrl;
    /**
     * Boxed so that an unset value can be null.
     */
    @Nullable
    public Integer eshopWsRequestSource;
    @Nullable
    public String appName;
    /**
     * These three ints fall back to 0 whenever a constructor leaves them out, and validate treats
     * 0 as unset.
     */
    public int designProviderId;
    public int publisherNetworkId;
    public int publisherProviderId;
    /**
     * Transient, so Java serialization skips it: a deserialized config has a null context and
     * fails validate with BAD_CONFIG_CONTEXT until a context is assigned again.
     */
    @Nullable
    public transient Context context;
    /**
     * validate requires exactly four elements; the array is stored by reference, and copy hands
     * the same array to the new config.
     */
    @Nullable
    public int[] visualInspectionElementLcInitVector;
    /**
     * In seconds; validate accepts zero and any positive value.
     */
    public long syncPeriodicallyAfterSeconds;
    /**
     * validate accepts only a string of exactly eight characters.
     */
    @Nullable
    public String structureDataId;
    @Nullable
    public String fileProviderAuthorities;

    /**
     * Assigns each argument to the field of the same name with no checks; validation happens only
     * when validate is called.
     */
    public VirtualCardConfig(
            @Nullable String eshopWsUrl,
            long eshopWsConnectionTimeoutMilliseconds,
            long eshopWsConnectionReadTimeoutMilliseconds,
            long eshopWsConnectionWriteTimeoutMilliseconds,
            @Nullable String eshopWsServiceKey,
            @Nullable String eshopWsFinishUserRegistrationUrl,
            @Nullable String eshopWsFinishUserParentRegistrationUrl,
            @Nullable String eshopWsFinishUserPasswordResetUrl,
            @Nullable Integer eshopWsRequestSource,
            @Nullable String appName,
            int designProviderId,
            int publisherNetworkId,
            int publisherProviderId,
            @Nullable Context context,
            @Nullable int[] visualInspectionElementLcInitVector,
            long syncPeriodicallyAfterSeconds,
            @Nullable String structureDataId,
            @Nullable String fileProviderAuthorities
    ) {
        this.eshopWsUrl = eshopWsUrl;
        this.eshopWsConnectionTimeoutMilliseconds = eshopWsConnectionTimeoutMilliseconds;
        this.eshopWsConnectionReadTimeoutMilliseconds = eshopWsConnectionReadTimeoutMilliseconds;
        this.eshopWsConnectionWriteTimeoutMilliseconds = eshopWsConnectionWriteTimeoutMilliseconds;
        this.eshopWsServiceKey = eshopWsServiceKey;
        this.eshopWsFinishUserRegistrationUrl = eshopWsFinishUserRegistrationUrl;
        this.eshopWsFinishUserParentRegistrationUrl = eshopWsFinishUserParentRegistrationUrl;
        this.eshopWsFinishUserPasswordResetUrl = eshopWsFinishUserPasswordResetUrl;
        this.eshopWsRequestSource = eshopWsRequestSource;
        this.appName = appName;
        this.designProviderId = designProviderId;
        this.publisherNetworkId = publisherNetworkId;
        this.publisherProviderId = publisherProviderId;
        this.context = context;
        this.visualInspectionElementLcInitVector = visualInspectionElementLcInitVector;
        this.syncPeriodicallyAfterSeconds = syncPeriodicallyAfterSeconds;
        this.structureDataId = structureDataId;
        this.fileProviderAuthorities = fileProviderAuthorities;
    }

    public VirtualCardConfig() {
        // Delegates to the masked constructor with mask 262143, which is 2^18 - 1: all eighteen
        // bits are set, so every field takes its default of null or zero and the values passed
        // alongside are ignored. The result fails validate at the very first check, on context.
        this(
                null,
                0L,
                0L,
                0L,
                null,
                null,
                null,
                null,
                null,
                null,
                0,
                0,
                0,
                null,
                null,
                0L,
                null,
                null,
                262143,
                null
        );
    }

    /**
     * Synchronized on this instance, so two validate calls on one config do not overlap, though
     * direct field writes take no lock. Checks run in a fixed order and the first failure throws,
     * so a config missing both context and eshopWsUrl reports only BAD_CONFIG_CONTEXT.
     */
    public final synchronized void validate() throws VirtualCardLibException {
        if (context == null)
            throw new VirtualCardLibException(StatusCode.BAD_CONFIG_CONTEXT, null, null, null, null, null, 62, null);

        // Strings fail when null or of length zero; a string of spaces has a nonzero length and
        // passes.
        if (eshopWsUrl == null || eshopWsUrl.length() == 0)
            throw new VirtualCardLibException(StatusCode.BAD_CONFIG_ESHOP_WS_URL, null, null, null, null, null, 62, null);

        if (eshopWsConnectionTimeoutMilliseconds < 0)
            throw new VirtualCardLibException(StatusCode.BAD_CONFIG_ESHOP_WS_CONNECTION_TIMEOUT_MILLISECONDS, null, null, null, null, null, 62, null);

        if (eshopWsConnectionReadTimeoutMilliseconds < 0)
            throw new VirtualCardLibException(StatusCode.BAD_CONFIG_ESHOP_WS_CONNECTION_READ_TIMEOUT_MILLISECONDS, null, null, null, null, null, 62, null);

        if (eshopWsConnectionWriteTimeoutMilliseconds < 0)
            throw new VirtualCardLibException(StatusCode.BAD_CONFIG_ESHOP_WS_CONNECTION_WRITE_TIMEOUT_MILLISECONDS, null, null, null, null, null, 62, null);

        if (eshopWsServiceKey == null || eshopWsServiceKey.length() == 0)
            throw new VirtualCardLibException(StatusCode.BAD_CONFIG_ESHOP_WS_SERVICE_KEY, null, null, null, null, null, 62, null);

        if (eshopWsFinishUserRegistrationUrl == null || eshopWsFinishUserRegistrationUrl.length() == 0)
            throw new VirtualCardLibException(StatusCode.BAD_CONFIG_ESHOP_WS_FINISH_USER_REGISTRATION_URL, null, null, null, null, null, 62, null);

        if (eshopWsFinishUserParentRegistrationUrl == null || eshopWsFinishUserParentRegistrationUrl.length() == 0)
            throw new VirtualCardLibException(StatusCode.BAD_CONFIG_ESHOP_WS_FINISH_USER_PARENT_REGISTRATION_URL, null, null, null, null, null, 62, null);

        if (eshopWsFinishUserPasswordResetUrl == null || eshopWsFinishUserPasswordResetUrl.length() == 0)
            throw new VirtualCardLibException(StatusCode.BAD_CONFIG_ESHOP_WS_FINISH_USER_PASSWORD_RESET_URL, null, null, null, null, null, 62, null);

        // Only null fails here; any Integer value, zero included, passes.
        if (eshopWsRequestSource == null)
            throw new VirtualCardLibException(StatusCode.BAD_CONFIG_ESHOP_WS_REQUEST_SOURCE, null, null, null, null, null, 62, null);

        if (appName == null || appName.length() == 0)
            throw new VirtualCardLibException(StatusCode.BAD_CONFIG_ESHOP_WS_APP_NAME, null, null, null, null, null, 62, null);

        // For all three ids, 0 is the only rejected value; negative and positive ints both pass.
        if (designProviderId == 0)
            throw new VirtualCardLibException(StatusCode.BAD_CONFIG_DESIGN_PROVIDER_ID, null, null, null, null, null, 62, null);

        if (publisherNetworkId == 0)
            throw new VirtualCardLibException(StatusCode.BAD_CONFIG_PUBLISHER_NETWORK_ID, null, null, null, null, null, 62, null);

        if (publisherProviderId == 0)
            throw new VirtualCardLibException(StatusCode.BAD_CONFIG_PUBLISHER_PROVIDER_ID, null, null, null, null, null, 62, null);

        // The vector must hold exactly four ints; null, three elements or five elements all fail.
        if (visualInspectionElementLcInitVector == null || visualInspectionElementLcInitVector.length != 4)
            throw new VirtualCardLibException(StatusCode.BAD_CONFIG_VISUAL_INSPECTION_ELEMENT_LC_INIT_VECTOR, null, null, null, null, null, 62, null);

        // Zero passes, as does any positive count of seconds.
        if (syncPeriodicallyAfterSeconds < 0)
            throw new VirtualCardLibException(StatusCode.BAD_CONFIG_SYNC_PERIODICALLY_AFTER_SECONDS, null, null, null, null, null, 62, null);

        // Only the length is tested, not which characters the string holds.
        if (structureDataId == null || structureDataId.length() == 0 || structureDataId.length() != 8)
            throw new VirtualCardLibException(StatusCode.BAD_CONFIG_STRUCTURE_DATA_ID, null, null, null, null, null, 62, null);

        // Last of eighteen checks; returning normally means every field passed its rule.
        if (fileProviderAuthorities == null || fileProviderAuthorities.length() == 0)
            throw new VirtualCardLibException(StatusCode.BAD_CONFIG_FILE_PROVIDER_AUTHORITIES, null, null, null, null, null, 62, null);
    }

    /**
     * Builds a new config purely from the arguments and reads no field of this instance; filling
     * unspecified values from an existing config is left to copy$default.
     */
    @NotNull
    public final VirtualCardConfig copy(
            @Nullable String eshopWsUrl,
            long eshopWsConnectionTimeoutMilliseconds,
            long eshopWsConnectionReadTimeoutMilliseconds,
            long eshopWsConnectionWriteTimeoutMilliseconds,
            @Nullable String eshopWsServiceKey,
            @Nullable String eshopWsFinishUserRegistrationUrl,
            @Nullable String eshopWsFinishUserParentRegistrationUrl,
            @Nullable String eshopWsFinishUserPasswordResetUrl,
            @Nullable Integer eshopWsRequestSource,
            @Nullable String appName,
            int designProviderId,
            int publisherNetworkId,
            int publisherProviderId,
            @Nullable Context context,
            @Nullable int[] visualInspectionElementLcInitVector,
            long syncPeriodicallyAfterSeconds,
            @Nullable String structureDataId,
            @Nullable String fileProviderAuthorities
    ) {
        // Each argument goes straight to the primary constructor, so the copy is not validated
        // either, and context and the vector array end up shared with whatever was passed in.
        return new VirtualCardConfig(
                eshopWsUrl,
                eshopWsConnectionTimeoutMilliseconds,
                eshopWsConnectionReadTimeoutMilliseconds,
                eshopWsConnectionWriteTimeoutMilliseconds,
                eshopWsServiceKey,
                eshopWsFinishUserRegistrationUrl,
                eshopWsFinishUserParentRegistrationUrl,
                eshopWsFinishUserPasswordResetUrl,
                eshopWsRequestSource,
                appName,
                designProviderId,
                publisherNetworkId,
                publisherProviderId,
                context,
                visualInspectionElementLcInitVector,
                syncPeriodicallyAfterSeconds,
                structureDataId,
                fileProviderAuthorities
        );
    }

    // Arguments whose bit is set in mask are taken from config.
    public static VirtualCardConfig copy$default(VirtualCardConfig config, String eshopWsUrl, long eshopWsConnectionTimeoutMilliseconds, long eshopWsConnectionReadTimeoutMilliseconds, long eshopWsConnectionWriteTimeoutMilliseconds, String eshopWsServiceKey, String eshopWsFinishUserRegistrationUrl, String eshopWsFinishUserParentRegistrationUrl, String eshopWsFinishUserPasswordResetUrl, Integer eshopWsRequestSource, String appName, int designProviderId, int publisherNetworkId, int publisherProviderId, Context context, int[] visualInspectionElementLcInitVector, long syncPeriodicallyAfterSeconds, String structureDataId, String fileProviderAuthorities, int mask, Object marker) {
        // Bit 2^i stands for the i-th parameter counted from 0 in declaration order, from
        // eshopWsUrl at 1 up to fileProviderAuthorities at 131072. Example: mask 262142 sets every
        // bit except 1, so the result matches config in all fields but takes the eshopWsUrl passed
        // in; marker is never read.
        if ((mask & 1) != 0) {
            eshopWsUrl = config.eshopWsUrl;
        }

        if ((mask & 2) != 0) {
            eshopWsConnectionTimeoutMilliseconds = config.eshopWsConnectionTimeoutMilliseconds;
        }

        if ((mask & 4) != 0) {
            eshopWsConnectionReadTimeoutMilliseconds = config.eshopWsConnectionReadTimeoutMilliseconds;
        }

        if ((mask & 8) != 0) {
            eshopWsConnectionWriteTimeoutMilliseconds = config.eshopWsConnectionWriteTimeoutMilliseconds;
        }

        if ((mask & 16) != 0) {
            eshopWsServiceKey = config.eshopWsServiceKey;
        }

        if ((mask & 32) != 0) {
            eshopWsFinishUserRegistrationUrl = config.eshopWsFinishUserRegistrationUrl;
        }

        if ((mask & 64) != 0) {
            eshopWsFinishUserParentRegistrationUrl = config.eshopWsFinishUserParentRegistrationUrl;
        }

        if ((mask & 128) != 0) {
            eshopWsFinishUserPasswordResetUrl = config.eshopWsFinishUserPasswordResetUrl;
        }

        if ((mask & 256) != 0) {
            eshopWsRequestSource = config.eshopWsRequestSource;
        }

        if ((mask & 512) != 0) {
            appName = config.appName;
        }

        if ((mask & 1024) != 0) {
            designProviderId = config.designProviderId;
        }

        if ((mask & 2048) != 0) {
            publisherNetworkId = config.publisherNetworkId;
        }

        if ((mask & 4096) != 0) {
            publisherProviderId = config.publisherProviderId;
        }

        if ((mask & 8192) != 0) {
            context = config.context;
        }

        if ((mask & 16384) != 0) {
            visualInspectionElementLcInitVector = config.visualInspectionElementLcInitVector;
        }

        if ((mask & 32768) != 0) {
            syncPeriodicallyAfterSeconds = config.syncPeriodicallyAfterSeconds;
        }

        if ((mask & 65536) != 0) {
            structureDataId = config.structureDataId;
        }

        if ((mask & 131072) != 0) {
            fileProviderAuthorities = config.fileProviderAuthorities;
        }

        // config serves only as the receiver here, since copy reads none of its fields; every
        // value comes from the merged arguments above.
        return config.copy(eshopWsUrl, eshopWsConnectionTimeoutMilliseconds, eshopWsConnectionReadTimeoutMilliseconds, eshopWsConnectionWriteTimeoutMilliseconds, eshopWsServiceKey, eshopWsFinishUserRegistrationUrl, eshopWsFinishUserParentRegistrationUrl, eshopWsFinishUserPasswordResetUrl, eshopWsRequestSource, appName, designProviderId, publisherNetworkId, publisherProviderId, context, visualInspectionElementLcInitVector, syncPeriodicallyAfterSeconds, structureDataId, fileProviderAuthorities);
    }

    @Override
    @NotNull
    public String toString() {
        // The vector is printed through Arrays.toString so its elements appear instead of an array
        // reference; null fields print as null.
        return "VirtualCardLibConfig(eshopWsUrl=" + this.eshopWsUrl + ", eshopWsConnectionTimeoutMilliseconds=" + this.eshopWsConnectionTimeoutMilliseconds + ", eshopWsConnectionReadTimeoutMilliseconds=" + this.eshopWsConnectionReadTimeoutMilliseconds + ", eshopWsConnectionWriteTimeoutMilliseconds=" + this.eshopWsConnectionWriteTimeoutMilliseconds + ", eshopWsServiceKey=" + this.eshopWsServiceKey + ", eshopWsFinishUserRegistrationUrl=" + this.eshopWsFinishUserRegistrationUrl + ", eshopWsFinishUserParentRegistrationUrl=" + this.eshopWsFinishUserParentRegistrationUrl + ", eshopWsFinishUserPasswordResetUrl=" + this.eshopWsFinishUserPasswordResetUrl + ", eshopWsRequestSource=" + this.eshopWsRequestSource + ", appName=" + this.appName + ", designProviderId=" + this.designProviderId + ", publisherNetworkId=" + this.publisherNetworkId + ", publisherProviderId=" + this.publisherProviderId + ", context=" + this.context + ", visualInspectionElementLcInitVector=" + Arrays.toString(this.visualInspectionElementLcInitVector) + ", syncPeriodicallyAfterSeconds=" + this.syncPeriodicallyAfterSeconds + ", structureDataId=" + this.structureDataId + ", fileProviderAuthorities=" + this.fileProviderAuthorities + ")";
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over all eighteen fields in declaration order: null references add
        // 0, longs go through Long.hashCode, ints are added directly, and the vector is hashed by
        // content with Arrays.hashCode. Int overflow wraps around as usual.
        int fieldHash = this.eshopWsUrl != null ? this.eshopWsUrl.hashCode() : 0;
        // This expression ends with a trailing * 31, so each following line only adds the next
        // field and then multiplies again, ready for the registration URL.
        int result = ((((fieldHash * 31 + Long.hashCode(this.eshopWsConnectionTimeoutMilliseconds)) * 31 + Long.hashCode(this.eshopWsConnectionReadTimeoutMilliseconds)) * 31 + Long.hashCode(this.eshopWsConnectionWriteTimeoutMilliseconds)) * 31 + (this.eshopWsServiceKey != null ? this.eshopWsServiceKey.hashCode() : 0)) * 31;
        fieldHash = this.eshopWsFinishUserRegistrationUrl != null ? this.eshopWsFinishUserRegistrationUrl.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.eshopWsFinishUserParentRegistrationUrl != null ? this.eshopWsFinishUserParentRegistrationUrl.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.eshopWsFinishUserPasswordResetUrl != null ? this.eshopWsFinishUserPasswordResetUrl.hashCode() : 0;
        result = (result + fieldHash) * 31 + (this.eshopWsRequestSource != null ? this.eshopWsRequestSource.hashCode() : 0);
        // From here each line multiplies the running value by 31 first and then adds a field, the
        // same fold written the other way round.
        result = result * 31 + (this.appName != null ? this.appName.hashCode() : 0);
        result = result * 31 + this.designProviderId;
        result = result * 31 + this.publisherNetworkId;
        result = result * 31 + this.publisherProviderId;
        result = result * 31 + (this.context != null ? this.context.hashCode() : 0);
        result = result * 31 + (this.visualInspectionElementLcInitVector != null ? Arrays.hashCode(this.visualInspectionElementLcInitVector) : 0);
        result = (result * 31 + Long.hashCode(this.syncPeriodicallyAfterSeconds)) * 31;
        fieldHash = this.structureDataId != null ? this.structureDataId.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.fileProviderAuthorities != null ? this.fileProviderAuthorities.hashCode() : 0;
        // No multiply follows the last field, so fileProviderAuthorities enters the result with
        // weight 1.
        return result + fieldHash;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity returns true at once; otherwise other must be a VirtualCardConfig whose
        // eighteen fields all match, with primitives compared by == and references through
        // Intrinsics.areEqual, which counts two nulls as equal.
        if (this != other) {
            if (other instanceof VirtualCardConfig) {
                VirtualCardConfig config = (VirtualCardConfig)other;
                if (Intrinsics.areEqual(this.eshopWsUrl, config.eshopWsUrl) && this.eshopWsConnectionTimeoutMilliseconds == config.eshopWsConnectionTimeoutMilliseconds && this.eshopWsConnectionReadTimeoutMilliseconds == config.eshopWsConnectionReadTimeoutMilliseconds && this.eshopWsConnectionWriteTimeoutMilliseconds == config.eshopWsConnectionWriteTimeoutMilliseconds && Intrinsics.areEqual(this.eshopWsServiceKey, config.eshopWsServiceKey) && Intrinsics.areEqual(this.eshopWsFinishUserRegistrationUrl, config.eshopWsFinishUserRegistrationUrl) && Intrinsics.areEqual(this.eshopWsFinishUserParentRegistrationUrl, config.eshopWsFinishUserParentRegistrationUrl) && Intrinsics.areEqual(this.eshopWsFinishUserPasswordResetUrl, config.eshopWsFinishUserPasswordResetUrl) && Intrinsics.areEqual(this.eshopWsRequestSource, config.eshopWsRequestSource) && Intrinsics.areEqual(this.appName, config.appName) && this.designProviderId == config.designProviderId && this.publisherNetworkId == config.publisherNetworkId && this.publisherProviderId == config.publisherProviderId && Intrinsics.areEqual(this.context, config.context) && Intrinsics.areEqual(this.visualInspectionElementLcInitVector, config.visualInspectionElementLcInitVector) && this.syncPeriodicallyAfterSeconds == config.syncPeriodicallyAfterSeconds && Intrinsics.areEqual(this.structureDataId, config.structureDataId) && Intrinsics.areEqual(this.fileProviderAuthorities, config.fileProviderAuthorities)) {
                    return true;
                }
            }

            // Reached when other is null, of another class, or differs in at least one field.
            return false;
        } else {
            return true;
        }
    }

    // Arguments whose bit is set in mask take their default value.
    public VirtualCardConfig(String eshopWsUrl, long eshopWsConnectionTimeoutMilliseconds, long eshopWsConnectionReadTimeoutMilliseconds, long eshopWsConnectionWriteTimeoutMilliseconds, String eshopWsServiceKey, String eshopWsFinishUserRegistrationUrl, String eshopWsFinishUserParentRegistrationUrl, String eshopWsFinishUserPasswordResetUrl, Integer eshopWsRequestSource, String appName, int designProviderId, int publisherNetworkId, int publisherProviderId, Context context, int[] visualInspectionElementLcInitVector, long syncPeriodicallyAfterSeconds, String structureDataId, String fileProviderAuthorities, int mask, DefaultConstructorMarker marker) {
        // Defaults are null for every reference and 0 for every number, the same values the no-arg
        // constructor produces. Bit 2^i maps to the i-th parameter from 0; for example, mask 8193
        // (1 + 8192) nulls eshopWsUrl and context and keeps every other argument.
        this((mask & 1) != 0 ? null : eshopWsUrl,
                (mask & 2) != 0 ? 0L : eshopWsConnectionTimeoutMilliseconds,
                (mask & 4) != 0 ? 0L : eshopWsConnectionReadTimeoutMilliseconds,
                (mask & 8) != 0 ? 0L : eshopWsConnectionWriteTimeoutMilliseconds,
                (mask & 16) != 0 ? null : eshopWsServiceKey,
                (mask & 32) != 0 ? null : eshopWsFinishUserRegistrationUrl,
                (mask & 64) != 0 ? null : eshopWsFinishUserParentRegistrationUrl,
                (mask & 128) != 0 ? null : eshopWsFinishUserPasswordResetUrl,
                (mask & 256) != 0 ? null : eshopWsRequestSource,
                (mask & 512) != 0 ? null : appName,
                (mask & 1024) != 0 ? 0 : designProviderId,
                (mask & 2048) != 0 ? 0 : publisherNetworkId,
                (mask & 4096) != 0 ? 0 : publisherProviderId,
                (mask & 8192) != 0 ? null : context,
                (mask & 16384) != 0 ? null : visualInspectionElementLcInitVector,
                (mask & 32768) != 0 ? 0L : syncPeriodicallyAfterSeconds,
                (mask & 65536) != 0 ? null : structureDataId,
                (mask & 131072) != 0 ? null : fileProviderAuthorities);
    }
}
