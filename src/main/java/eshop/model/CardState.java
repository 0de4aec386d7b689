/*
 * Carries one card's state as many optional values bound from JSON by Gson: token and identifier
 * data, two code-and-validity groups, holder details, several dates and state values, balances,
 * and a signed byte block. Nothing in this class assigns the fields beyond their null
 * initializers, and a handful of getters read them back. equals, hashCode and toString cover every
 * field in the same order. staticDataSign is the only array, so equals and hashCode pass it
 * through Arrays rather than Objects. A field added later must join all three methods, or equal
 * cards could hash differently.
 */
package eshop.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

/**
 * MskWebSharedClassCardState
 */
public class CardState {
    /**
     * The string in each SerializedName annotation is the wire field name, which may differ in case from
     * the Java field (tokenID vs tokenId), so renaming a field is safe only while its annotation
     * stays unchanged.
     */
    @SerializedName("tokenID")
    private String tokenId = null;

    /**
     * Boxed types throughout let a key missing from the JSON stay null, where a primitive int
     * would silently become 0.
     */
    @SerializedName("customerProfileCode")
    private Integer customerProfileCode = null;

    /**
     * OffsetDateTime.equals compares local date-time and offset, so 10:00+01:00 and 09:00Z are the
     * same instant yet unequal here; this holds for every date field in equals.
     */
    @SerializedName("customerProfileValidFrom")
    private OffsetDateTime customerProfileValidFrom = null;

    /**
     * Each bound is stored as received and may be null on its own; the pair is not cross-checked
     * in this class.
     */
    @SerializedName("customerProfileValidTo")
    private OffsetDateTime customerProfileValidTo = null;

    /**
     * The second group mirrors the first with its own code and window, and equals compares each of
     * the six values separately.
     */
    @SerializedName("customerProfile2Code")
    private Integer customerProfile2Code = null;

    @SerializedName("customerProfile2ValidFrom")
    private OffsetDateTime customerProfile2ValidFrom = null;

    @SerializedName("customerProfile2ValidTo")
    private OffsetDateTime customerProfile2ValidTo = null;

    @SerializedName("identifierType")
    private String identifierType = null;

    @SerializedName("identifierTypeNo")
    private Integer identifierTypeNo = null;

    @SerializedName("created")
    private OffsetDateTime created = null;

    /**
     * Boolean wrappers give three states: true, false, and null when the key was absent.
     */
    @SerializedName("tokenBlockedStatus")
    private Boolean tokenBlockedStatus = null;

    @SerializedName("active")
    private Boolean active = null;

    @SerializedName("cardName")
    private String cardName = null;

    @SerializedName("customerID")
    private String customerId = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("surname")
    private String surname = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("birthDate")
    private OffsetDateTime birthDate = null;

    /**
     * Objects.equals on Double uses Double.equals, which treats NaN as equal to NaN and 0.0 as
     * unequal to -0.0, unlike the == operator.
     */
    @SerializedName("ep")
    private Double ep = null;

    @SerializedName("greenlistEP")
    private Double greenlistEp = null;

    /**
     * Kept as the raw string; nothing here decodes it, and toString prints it in full.
     */
    @SerializedName("photoBase64")
    private String photoBase64 = null;

    @SerializedName("token")
    private String token = null;

    @SerializedName("tokenExp")
    private OffsetDateTime tokenExp = null;

    @SerializedName("panMas")
    private String panMas = null;

    @SerializedName("cardUnregisteredForCouponsDate")
    private OffsetDateTime cardUnregisteredForCouponsDate = null;

    @SerializedName("cardRegisteredForCouponsDate")
    private OffsetDateTime cardRegisteredForCouponsDate = null;

    @SerializedName("emvState")
    private String emvState = null;

    @SerializedName("isVirtual")
    private Boolean isVirtual = null;

    @SerializedName("isPersonalized")
    private Boolean isPersonalized = null;

    @SerializedName("cardValidFrom")
    private OffsetDateTime cardValidFrom = null;

    @SerializedName("cardValidTo")
    private OffsetDateTime cardValidTo = null;

    @SerializedName("cln")
    private String cln = null;

    @SerializedName("uid")
    private String uid = null;

    @SerializedName("cardEmployerId")
    private Integer cardEmployerId = null;

    @SerializedName("ulState")
    private String ulState = null;

    /**
     * Binary floating point cannot hold most decimal amounts exactly, so e.g. 0.1 + 0.2 is not
     * 0.3; equals compares the stored values as parsed.
     */
    @SerializedName("ulBalance")
    private Double ulBalance = null;

    @SerializedName("isBadlyPersonalized")
    private Boolean isBadlyPersonalized = null;

    @SerializedName("cardIsicNo")
    private String cardIsicNo = null;

    @SerializedName("cardVerificationStateID")
    private Integer cardVerificationStateId = null;

    @SerializedName("voState")
    private Integer voState = null;

    @SerializedName("clearingID")
    private String clearingId = null;

    /**
     * Read alongside staticDataSign through its own getter; either may be null without the other.
     */
    @SerializedName("staticDataKeyID")
    private Integer staticDataKeyId = null;

    /**
     * Arrays have identity equality, so this field alone goes through Arrays.equals and
     * Arrays.hashCode, making two cards with the same bytes in separate arrays compare equal.
     */
    @SerializedName("staticDataSign")
    private byte[] staticDataSign = null;

    @SerializedName("canChangeIsic")
    private Boolean canChangeIsic = null;

    /**
     * Equal cards must agree on every field, so two states that differ only in a timestamp's
     * offset or in the photo string are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // CardState.
        if (o == null || getClass() != o.getClass()) return false;
        CardState cardState = (CardState) o;
        // The chain stops at the first mismatch; field order affects only speed, not the result.
        return Objects.equals(this.tokenId, cardState.tokenId) &&
                Objects.equals(this.customerProfileCode, cardState.customerProfileCode) &&
                Objects.equals(this.customerProfileValidFrom, cardState.customerProfileValidFrom) &&
                Objects.equals(this.customerProfileValidTo, cardState.customerProfileValidTo) &&
                Objects.equals(this.customerProfile2Code, cardState.customerProfile2Code) &&
                Objects.equals(this.customerProfile2ValidFrom, cardState.customerProfile2ValidFrom) &&
                Objects.equals(this.customerProfile2ValidTo, cardState.customerProfile2ValidTo) &&
                Objects.equals(this.identifierType, cardState.identifierType) &&
                Objects.equals(this.identifierTypeNo, cardState.identifierTypeNo) &&
                Objects.equals(this.created, cardState.created) &&
                Objects.equals(this.tokenBlockedStatus, cardState.tokenBlockedStatus) &&
                Objects.equals(this.active, cardState.active) &&
                Objects.equals(this.cardName, cardState.cardName) &&
                Objects.equals(this.customerId, cardState.customerId) &&
                Objects.equals(this.name, cardState.name) &&
                Objects.equals(this.surname, cardState.surname) &&
                Objects.equals(this.email, cardState.email) &&
                Objects.equals(this.birthDate, cardState.birthDate) &&
                Objects.equals(this.ep, cardState.ep) &&
                Objects.equals(this.greenlistEp, cardState.greenlistEp) &&
                Objects.equals(this.photoBase64, cardState.photoBase64) &&
                Objects.equals(this.token, cardState.token) &&
                Objects.equals(this.tokenExp, cardState.tokenExp) &&
                Objects.equals(this.panMas, cardState.panMas) &&
                Objects.equals(this.cardUnregisteredForCouponsDate, cardState.cardUnregisteredForCouponsDate) &&
                Objects.equals(this.cardRegisteredForCouponsDate, cardState.cardRegisteredForCouponsDate) &&
                Objects.equals(this.emvState, cardState.emvState) &&
                Objects.equals(this.isVirtual, cardState.isVirtual) &&
                Objects.equals(this.isPersonalized, cardState.isPersonalized) &&
                Objects.equals(this.cardValidFrom, cardState.cardValidFrom) &&
                Objects.equals(this.cardValidTo, cardState.cardValidTo) &&
                Objects.equals(this.cln, cardState.cln) &&
                Objects.equals(this.uid, cardState.uid) &&
                Objects.equals(this.cardEmployerId, cardState.cardEmployerId) &&
                Objects.equals(this.ulState, cardState.ulState) &&
                Objects.equals(this.ulBalance, cardState.ulBalance) &&
                Objects.equals(this.isBadlyPersonalized, cardState.isBadlyPersonalized) &&
                Objects.equals(this.cardIsicNo, cardState.cardIsicNo) &&
                Objects.equals(this.cardVerificationStateId, cardState.cardVerificationStateId) &&
                Objects.equals(this.voState, cardState.voState) &&
                Objects.equals(this.clearingId, cardState.clearingId) &&
                Objects.equals(this.staticDataKeyId, cardState.staticDataKeyId) &&
                Arrays.equals(this.staticDataSign, cardState.staticDataSign) &&
                Objects.equals(this.canChangeIsic, cardState.canChangeIsic);
    }

    @Override
    public String toString() {
        // Every field is printed, token, email and photoBase64 included, as-is; staticDataSign
        // goes through the array's Object.toString, which shows its type and identity hash rather
        // than its bytes.
        return "class MskWebSharedClassCardState {\n" +
                "    tokenID: " + toIndentedString(tokenId) + "\n" +
                "    customerProfileCode: " + toIndentedString(customerProfileCode) + "\n" +
                "    customerProfileValidFrom: " + toIndentedString(customerProfileValidFrom) + "\n" +
                "    customerProfileValidTo: " + toIndentedString(customerProfileValidTo) + "\n" +
                "    customerProfile2Code: " + toIndentedString(customerProfile2Code) + "\n" +
                "    customerProfile2ValidFrom: " + toIndentedString(customerProfile2ValidFrom) + "\n" +
                "    customerProfile2ValidTo: " + toIndentedString(customerProfile2ValidTo) + "\n" +
                "    identifierType: " + toIndentedString(identifierType) + "\n" +
                "    identifierTypeNo: " + toIndentedString(identifierTypeNo) + "\n" +
                "    created: " + toIndentedString(created) + "\n" +
                "    tokenBlockedStatus: " + toIndentedString(tokenBlockedStatus) + "\n" +
                "    active: " + toIndentedString(active) + "\n" +
                "    cardName: " + toIndentedString(cardName) + "\n" +
                "    customerID: " + toIndentedString(customerId) + "\n" +
                "    name: " + toIndentedString(name) + "\n" +
                "    surname: " + toIndentedString(surname) + "\n" +
                "    email: " + toIndentedString(email) + "\n" +
                "    birthDate: " + toIndentedString(birthDate) + "\n" +
                "    ep: " + toIndentedString(ep) + "\n" +
                "    greenlistEP: " + toIndentedString(greenlistEp) + "\n" +
                "    photoBase64: " + toIndentedString(photoBase64) + "\n" +
                "    token: " + toIndentedString(token) + "\n" +
                "    tokenExp: " + toIndentedString(tokenExp) + "\n" +
                "    panMas: " + toIndentedString(panMas) + "\n" +
                "    cardUnregisteredForCouponsDate: " + toIndentedString(cardUnregisteredForCouponsDate) + "\n" +
                "    cardRegisteredForCouponsDate: " + toIndentedString(cardRegisteredForCouponsDate) + "\n" +
                "    emvState: " + toIndentedString(emvState) + "\n" +
                "    isVirtual: " + toIndentedString(isVirtual) + "\n" +
                "    isPersonalized: " + toIndentedString(isPersonalized) + "\n" +
                "    cardValidFrom: " + toIndentedString(cardValidFrom) + "\n" +
                "    cardValidTo: " + toIndentedString(cardValidTo) + "\n" +
                "    cln: " + toIndentedString(cln) + "\n" +
                "    uid: " + toIndentedString(uid) + "\n" +
                "    cardEmployerId: " + toIndentedString(cardEmployerId) + "\n" +
                "    ulState: " + toIndentedString(ulState) + "\n" +
                "    ulBalance: " + toIndentedString(ulBalance) + "\n" +
                "    isBadlyPersonalized: " + toIndentedString(isBadlyPersonalized) + "\n" +
                "    cardIsicNo: " + toIndentedString(cardIsicNo) + "\n" +
                "    cardVerificationStateID: " + toIndentedString(cardVerificationStateId) + "\n" +
                "    voState: " + toIndentedString(voState) + "\n" +
                "    clearingID: " + toIndentedString(clearingId) + "\n" +
                "    staticDataKeyID: " + toIndentedString(staticDataKeyId) + "\n" +
                "    staticDataSign: " + toIndentedString(staticDataSign) + "\n" +
                "    canChangeIsic: " + toIndentedString(canChangeIsic) + "\n" +
                "}";
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Null fields print as the text null rather than throwing, e.g. a missing cln gives the
        // line "cln: null".
        if (o == null) {
            return "null";
        }
        // A value whose toString is "a\nb" becomes "a\n    b", lining nested lines up under their
        // key.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * The getters return stored references directly; String and OffsetDateTime are immutable, so
     * only the byte array getter hands out mutable state.
     */
    public String getCardName() {
        return cardName;
    }

    public OffsetDateTime getCardValidFrom() {
        return cardValidFrom;
    }

    public OffsetDateTime getCardValidTo() {
        return cardValidTo;
    }

    public String getClearingId() {
        return clearingId;
    }

    public String getCln() {
        return cln;
    }

    public OffsetDateTime getCreated() {
        return created;
    }

    public Integer getStaticDataKeyId() {
        return staticDataKeyId;
    }

    /**
     * Returns the stored array itself, so writing into it changes what equals and hashCode see for
     * this card.
     */
    public byte[] getStaticDataSign() {
        return staticDataSign;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode keeps the hash content-based to match Arrays.equals; passing the raw
        // array would hash its identity and let equal cards hash differently.
        return Objects.hash(tokenId, customerProfileCode, customerProfileValidFrom, customerProfileValidTo, customerProfile2Code, customerProfile2ValidFrom, customerProfile2ValidTo, identifierType, identifierTypeNo, created, tokenBlockedStatus, active, cardName, customerId, name, surname, email, birthDate,
            ep, greenlistEp, photoBase64, token, tokenExp, panMas, cardUnregisteredForCouponsDate, cardRegisteredForCouponsDate, emvState, isVirtual, isPersonalized, cardValidFrom, cardValidTo, cln, uid, cardEmployerId, ulState, ulBalance, isBadlyPersonalized, cardIsicNo, cardVerificationStateId, voState,
                clearingId, staticDataKeyId, Arrays.hashCode(staticDataSign), canChangeIsic);
    }

    public String getToken() {
        return token;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Returns null when the key was absent, so unboxing straight into an int at the call site
     * throws NullPointerException.
     */
    public Integer getVoState() {
        return voState;
    }
}
