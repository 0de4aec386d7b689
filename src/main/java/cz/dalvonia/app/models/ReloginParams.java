/*
 * Holds the login, password, parent email and under-15 flag for a relogin request, written to JSON
 * by Jackson and passed as a Parcelable. All four setters return this so calls can chain.
 * writeToParcel, the Parcel constructor and readFromParcel share one order: login, password,
 * parentEmail, then the flag byte.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings({"DefaultFileTemplate", "WeakerAccess"})
public class ReloginParams implements Parcelable {

    @JsonProperty @JsonInclude(JsonInclude.Include.NON_NULL) String login;
    @JsonProperty @JsonInclude(JsonInclude.Include.NON_NULL) String password;
    // NON_EMPTY leaves parentEmail out of the JSON when it is null or an empty string, whereas
    // login and password are left out only when null.
    @JsonProperty @JsonInclude(JsonInclude.Include.NON_EMPTY) String parentEmail;
    @JsonProperty boolean isLessThan15YearsOld;

    public ReloginParams() { }

    public String getLogin() {
        return login;
    }

    public String getParentEmail() {
        return parentEmail;
    }

    public String getPassword() {
        return password;
    }

    // @JsonIgnore keeps this getter out of the JSON, and the flag is still written through its
    // annotated field.
    @JsonIgnore
    public boolean isLessThan15YearsOld() {
        return isLessThan15YearsOld;
    }

    // Returns this like the other setters, so a whole request can be built in one chain.
    public ReloginParams setLessThan15YearsOld(boolean lessThan15YearsOld) {
        isLessThan15YearsOld = lessThan15YearsOld;
        return this;
    }

    public ReloginParams setLogin(String value) {
        login = value;
        return this;
    }

    public ReloginParams setParentEmail(String parentEmail) {
        this.parentEmail = parentEmail;
        return this;
    }

    public ReloginParams setPassword(String password) {
        this.password = password;
        return this;
    }

    public static final Creator<ReloginParams> CREATOR = new Creator<ReloginParams>() {
        @Override
        public ReloginParams createFromParcel(Parcel in) {
            return new ReloginParams(in);
        }

        @Override
        public ReloginParams[] newArray(int size) {
            return new ReloginParams[size];
        }
    };

    public void readFromParcel(Parcel in) {
        login = in.readString();
        password = in.readString();
        parentEmail = in.readString();
        // A nonzero byte reads as true, which matches the 1/0 from writeToParcel.
        isLessThan15YearsOld = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(login);
        dest.writeString(password);
        dest.writeString(parentEmail);
        dest.writeByte((byte) (isLessThan15YearsOld ? 1 : 0));
    }

    // Makes the same reads as readFromParcel, and both must follow writeToParcel's order.
    protected ReloginParams(Parcel in) {
        login = in.readString();
        password = in.readString();
        parentEmail = in.readString();
        isLessThan15YearsOld = in.readByte() != 0;
    }


}
