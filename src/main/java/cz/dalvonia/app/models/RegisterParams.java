/*
 * Holds the fields of a registration request, written to JSON by Jackson through its @JsonProperty
 * fields and passed between Android components as a Parcelable. Setters fill the fields, and
 * several return this so calls can chain. setType swaps the deprecated email type for the odis
 * email type, and isEmailType accepts either one. writeToParcel, the Parcel constructor and
 * readFromParcel must keep one field order: type, login, password, email, application,
 * parentEmail, then the under-15 flag as a single byte.
 */
package cz.dalvonia.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringDef;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings({"DefaultFileTemplate", "WeakerAccess"})
public class RegisterParams implements Parcelable {

    // Kept for the @StringDef and for callers, but setType never stores it and puts
    // TYPE_EMAIL_ODIS in its place.
    @Deprecated
    public static final String TYPE_EMAIL = "email";
    public static final String TYPE_EMAIL_ODIS = "email_odis";
    public static final String TYPE_GOOGLE = "google";
    public static final String TYPE_FACEBOOK = "facebook";

    // Source-only annotation: lint checks that strings passed to @Types parameters, such as
    // setType's, are one of the four constants. It has no effect at run time.
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({TYPE_EMAIL, TYPE_GOOGLE, TYPE_FACEBOOK, TYPE_EMAIL_ODIS})
    public @interface Types {
    }

    public static final Creator<RegisterParams> CREATOR = new Creator<RegisterParams>() {
        @Override
        public RegisterParams createFromParcel(Parcel in) {
            return new RegisterParams(in);
        }

        @Override
        public RegisterParams[] newArray(int size) {
            return new RegisterParams[size];
        }
    };

    public static final String GENDER_FEMALE = "female";
    public static final String GENDER_MALE = "male";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({GENDER_FEMALE, GENDER_MALE})
    public @interface Genders {
    }

    @JsonProperty String type;
    // NON_NULL fields are left out of the JSON while unset, so a request with no password set
    // sends no password key.
    @JsonProperty @JsonInclude(JsonInclude.Include.NON_NULL) String login;
    @JsonProperty @JsonInclude(JsonInclude.Include.NON_NULL) String password;
    @JsonProperty @JsonInclude(JsonInclude.Include.NON_NULL) String email;
    // Starts as "cityGuide" and has no NON_NULL rule, so it follows the mapper's default
    // inclusion.
    @JsonProperty String application = "cityGuide";
    @JsonProperty @JsonInclude(JsonInclude.Include.NON_NULL) String parentEmail;
    @JsonProperty boolean isLessThan15YearsOld;

    public RegisterParams() { }

    public String getApplication() {
        return application;
    }

    public String getEmail() {
        return email;
    }

    public String getLogin() {
        return login;
    }

    public String getParentEmail() {
        return parentEmail;
    }

    public String getPassword() {
        return password;
    }

    public String getType() {
        return type;
    }

    // @JsonIgnore keeps this derived check out of the JSON, where Jackson would otherwise add an
    // "emailType" property from the is-getter.
    @JsonIgnore
    public boolean isEmailType() {
        // Both constants are checked because type can be set from a Parcel or by Jackson without
        // going through setType.
        return TYPE_EMAIL_ODIS.equals(type) || TYPE_EMAIL.equals(type);
    }

    public RegisterParams setEmail(String email) {
        this.email = email;
        return this;
    }

    public RegisterParams setLessThan15YearsOld(boolean lessThan15YearsOld) {
        isLessThan15YearsOld = lessThan15YearsOld;
        return this;
    }

    public void setLogin(String value) {
        login = value;
    }

    public RegisterParams setParentEmail(String parentEmail) {
        this.parentEmail = parentEmail;
        return this;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public RegisterParams setType(@Types String value) {
        // Example: setType("email") stores "email_odis", while "google" and null are stored
        // unchanged.
        this.type = TYPE_EMAIL.equals(value) ? TYPE_EMAIL_ODIS : value;
        return this;
    }

    // Fills an existing instance in writeToParcel's order, overwriting all seven fields.
    public void readFromParcel(Parcel in) {
        type = in.readString();
        login = in.readString();
        password = in.readString();
        email = in.readString();
        application = in.readString();
        parentEmail = in.readString();
        // Any nonzero byte reads as true, which matches the 1/0 that writeToParcel writes.
        isLessThan15YearsOld = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(login);
        dest.writeString(password);
        dest.writeString(email);
        dest.writeString(application);
        dest.writeString(parentEmail);
        dest.writeByte((byte) (isLessThan15YearsOld ? 1 : 0));
    }

    // Used by CREATOR and repeats readFromParcel. A field added to one must be added to the other
    // and to writeToParcel at the same position, or every later field is misread.
    protected RegisterParams(Parcel in) {
        type = in.readString();
        login = in.readString();
        password = in.readString();
        email = in.readString();
        application = in.readString();
        parentEmail = in.readString();
        isLessThan15YearsOld = in.readByte() != 0;
    }


}
