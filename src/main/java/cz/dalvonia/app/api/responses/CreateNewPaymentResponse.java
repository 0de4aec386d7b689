/*
 * Payment-creation reply that is read from JSON and also passed between Android components as a
 * Parcelable. Its four strings go out through writeToParcel and come back through CREATOR, which
 * calls the protected Parcel constructor.
 */
package cz.dalvonia.app.api.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CreateNewPaymentResponse implements Parcelable
{
    @JsonProperty String url;

    @JsonProperty String transactionID;

    @JsonProperty String transactionAppID;

    @JsonProperty String merchantID;

    /**
     * No-argument constructor for Jackson, which sets the fields after construction.
     */
    public CreateNewPaymentResponse()
    {

    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the four strings in a fixed order that the Parcel constructor must read back in the
     * same order; swapping two lines on either side swaps values, e.g. url would come back holding
     * transactionID.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.url);
        dest.writeString(this.transactionID);
        dest.writeString(this.transactionAppID);
        dest.writeString(this.merchantID);
    }

    /**
     * Reads in the order writeToParcel wrote; null strings round-trip as null.
     */
    protected CreateNewPaymentResponse(Parcel in)
    {
        this.url = in.readString();
        this.transactionID = in.readString();
        this.transactionAppID = in.readString();
        this.merchantID = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<CreateNewPaymentResponse> CREATOR = new Parcelable.Creator<CreateNewPaymentResponse>()
    {
        @Override
        public CreateNewPaymentResponse createFromParcel(Parcel source)
        {
            return new CreateNewPaymentResponse(source);
        }

        @Override
        public CreateNewPaymentResponse[] newArray(int size)
        {
            return new CreateNewPaymentResponse[size];
        }
    };

    public String getMerchantID()
    {
        return merchantID;
    }

    public String getTransactionAppID()
    {
        return transactionAppID;
    }

    public String getTransactionID()
    {
        return transactionID;
    }

    public String getUrl()
    {
        return url;
    }
}
