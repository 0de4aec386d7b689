/*
 * Declares the HTTP endpoints of one JSON web service, reached under three path prefixes on a
 * single base URL: MskWebWs/, telmax/MskWebWs/ and xtc/MskWebWs/. Retrofit implements such an
 * interface at runtime through create(). Each call resolves its relative path against the base
 * URL, serializes the @Body argument with the registered converter, and decodes the reply into the
 * type carried by the Continuation. All but six methods take a Continuation, which is how Kotlin
 * suspend functions appear from Java. The interface holds no state, so calls may be issued in any
 * order and concurrently; session or ordering rules live in the request models and the server.
 */
package com.bravovex.dalvonia.mskwebws.client.api;

import java.util.List;

import kotlin.coroutines.Continuation;

import model.AddCustomerManagerRequest;
import model.ServerTimeRequest;
import eshop.model.AddItemToOrderRequest;
import model.AssignCouponToTokenRequest;
import eshop.model.AuthenticateLogin;
import eshop.model.AuthenticateLoginResponse;
import eshop.model.AutoPaymentConfigResponse;
import eshop.model.AutoPaymentCouponResponse;
import eshop.model.AutoPaymentRegResponse;
import model.BankCardRegistrate;
import eshop.model.BaseResponse2;
import model.BlockCard;
import model.CancelAutoPaymentRequest;
import model.CancelOrder;
import eshop.model.CardGetCoupons;
import model.CardHolderType;
import model.CardRegistrate;
import model.CardRegistrateExisting;
import model.CardRegistrateExisting2;
import eshop.model.CardSetState;
import model.CardState;
import model.CardTicketOverviewAnonymous;
import eshop.model.CardTokensRequest;
import eshop.model.CardTokensResponse;
import model.CardTransaction;
import model.CardTransactionDetail;
import eshop.model.CardVirtualOdisCardCreate;
import eshop.model.CardVirtualOdisCardCreateResponse;
import eshop.model.CartAddItemToOrderResponse;
import eshop.model.CartAutoPaymentCreateAutoPaymentCoupon;
import eshop.model.CartAutoPaymentInitAutoPaymentReg;
import eshop.model.CartAutoPaymentInitAutoPaymentRegResponse;
import eshop.model.CartAutoPaymentProcessAutoPaymentReg;
import eshop.model.CartGetCouponValidity;
import eshop.model.CartGetCustomerProfilesResponse;
import eshop.model.CartGetVisualInspectionKeys;
import eshop.model.CartGetVisualInspectionKeysResponse;
import eshop.model.CartGetZones;
import eshop.model.CartNotificationCouponBought;
import eshop.model.CartNotificationCouponBoughtResponse;
import model.ChangeActiveTokenRequest;
import model.ChangeBankCardProfile;
import model.ChangeCardPersonalData;
import model.ChangeChildCustomerToSelf;
import model.ChangeCustomerAddress;
import model.ChangeCustomerProfile;
import model.ChangeCustomerProfileByCardNo;
import model.ChangeCustomerProfileByCustomer;
import model.ChangeLogin;
import eshop.model.ChangeNotificationToken;
import eshop.model.ChangeOrderPaymentType;
import eshop.model.ChangeOrderPaymentTypeResponse;
import eshop.model.ChangePasswordRequest;
import model.ChangeTokenName;
import model.ChangeUltralightProfile;
import eshop.model.CheckCouponZones;
import eshop.model.CheckCouponZonesResponse;
import model.CheckCouponZonesXtcRequest;
import model.CheckUserName;
import model.ConfirmCustomerManagerRequest;
import model.ConfirmEmailRequest;
import model.ConfirmParentEmailRequest;
import model.CouponPrint;
import eshop.model.CouponValidityResponse;
import model.CreateBankTicketReclamation;
import model.CreateEmvReclamationRequest;
import model.CreateMobileAppReclamation;
import model.CreditMoveRequest;
import eshop.model.CustomerAddIsic;
import eshop.model.CustomerAddIsicResponse;
import eshop.model.CustomerImageRequest;
import eshop.model.CustomerInput;
import eshop.model.CustomerInputResponse;
import eshop.model.CustomerUpdateImage;
import eshop.model.CustomerWriteUs;
import eshop.model.CustomersGetImageResponse;
import eshop.model.CustomersGetLastConfirmedPhoto;
import eshop.model.CustomersResponse;
import model.DeleteChildCustomerRequest;
import model.DeleteImageRequest;
import model.DeleteItemFromOrderRequest;
import model.DeleteUserRequest;
import model.EditAutoPaymentCoupon;
import model.EmvRegistration;
import model.EmvUnregistration;
import model.ExtendIsicProfile;
import model.ForgottenPassword;
import model.GetAddressInfoRequest;
import model.GetAgreementText2;
import model.GetAllCouponsRequest;
import model.GetAllCouponsXtcRequest;
import eshop.model.GetAutoPaymentConfigRequest;
import model.GetAutoPaymentHistory;
import model.GetAutoPayments;
import model.GetBankCardReclamation;
import model.GetBankCardReclamationExtended;
import model.GetBankTicketReclamation;
import model.GetCardInfo;
import model.GetCardProfileChangesRequest;
import model.GetCardRequests;
import model.GetCardType;
import model.GetCardUserInfo;
import model.GetClearingEmvSend;
import model.GetCompanies;
import model.GetContactPointsRequest;
import model.GetCouponTransaction;
import eshop.model.GetCouponsResponse;
import model.GetCouponsXtcRequest;
import model.GetCustomerInfo;
import model.GetCustomerInfoByCardId;
import model.GetCustomerProfile;
import model.GetCustomerProfilesForToken;
import eshop.model.GetCustomerProfilesRequest;
import model.GetCustomersByCustomersId;
import model.GetCustomersEmv;
import model.GetCustomersForCp;
import eshop.model.GetCustomersRequest;
import model.GetCustomersWhoCanManageMe;
import model.GetDocumentPaymentTypes;
import model.GetDurationTypes;
import model.GetDurationTypesXtcRequest;
import model.GetEmvReclamation;
import model.GetMarketingInfo;
import model.GetMobileAppFare;
import model.GetNotification;
import model.GetNotificationsInfoData;
import model.GetOdisCardInfo;
import model.GetOdisTransactionEPDetail;
import model.GetOdisTransactionEPDetailXtcRequest;
import model.GetOldCards;
import model.GetOrderDetails;
import model.GetOrderItems;
import model.GetOrders;
import model.GetPaidTariffSurcharges;
import model.GetPhoto;
import eshop.model.GetPhotoResponse;
import model.GetProfileCombination;
import model.GetProfilesForCombo;
import model.GetReceiptPdf;
import model.GetReceiptTransactionsPdf;
import model.GetReclamations;
import model.GetRequestForDiscount;
import model.GetRideListRequest;
import model.GetServerTime2Request;
import model.GetSettings;
import model.GetTariffProfilesXtcRequest;
import model.GetTransactions;
import model.GetTransactionsEP;
import model.GetTransactionsEPXtcRequest;
import model.GetULTransactionsEPDetail;
import model.GetZonePrice;
import model.GetZonePriceXtcRequest;
import eshop.model.GetZonesResponse;
import model.GetZonesXtcRequest;
import model.GooglePayEcho;
import model.GooglePayInit;
import model.HasCouponWithZone;
import model.HasCouponWithZoneXtcRequest;
import model.InitAutoPaymentCardChangeRequest;
import eshop.model.InitiateOrderPayment;
import eshop.model.InitiateOrderPaymentResponse;
import model.InitiateTokenRegistration;
import model.IsCardOnDenyList;
import eshop.model.IsSessionAliveResponse;
import model.LockOrderForPayment;
import model.Logout;
import model.MoveCouponFromTokenRequest;
import model.NotificationAccountExtraction;
import model.NotificationAccountRegistration;
import model.NotificationCancelOrderMissingPayment;
import model.NotificationCouponTransferBetweenToken;
import model.NotificationParentEmailRegistration;
import model.NotificationPasswordChangeConfirmation;
import model.NotificationRegistrationFinished;
import model.NotificationTokenBlockedByIssuer;
import model.NotificationTokenBlockedByUser;
import model.OdisCardChangeEmail;
import model.OdisCardChangeIsicCard;
import model.PasswordSettings;
import model.PayTariffSurcharge;
import model.PayTariffSurchargeAnonymous;
import model.PaymentGatewayCloseOrder;
import eshop.model.PaymentGatewayResult;
import eshop.model.PaymentGatewayResultResponse;
import model.PrintOdisTransaction;
import model.PrintTransaction;
import model.PrintTransactionXtcRequest;
import model.PrintULTransaction;
import model.PrintULTransactionXtcRequest;
import model.ProcessAutoPaymentCardChangeRequest;
import model.RechargeCouponRequest;
import model.ReclamationCoupon;
import model.Register;
import model.RegisterFromDpo;
import model.RegisterPurchasedCreditOdis;
import model.RegisterPurchasedCreditUltralight;
import model.RegisterPurchasedTicketEmv;
import model.RegisterPurchasedTicketOdis;
import model.RegisterPurchasedTicketUltralight;
import model.RegisterPurchasedTicketVirtual;
import model.RegistrateCardRetPost;
import model.RemoveBankCard;
import model.RemoveCardFromDenyList;
import model.RemoveCustomerAddress;
import model.RemoveCustomerManager;
import model.RemoveTokenRequest;
import model.ResetPassword;
import model.ReturnCoupon;
import model.ReturnRequest;
import model.SendEmail;
import eshop.model.ServerTimeResponse;
import model.SetAsMaster;
import model.SetCardUserInfo;
import model.SetClearingEmvSend;
import model.SetMarketingInfo;
import model.SetNotification;
import model.SetODISCardInfo;
import model.SetPrivacyPolicy;
import model.StornoTicketOdis;
import eshop.model.TariffProfilesRequest;
import eshop.model.TariffProfilesResponse;
import model.TariffSurcharge;
import model.TariffSurchargeAnonymous;
import model.TerminateCoupon;
import model.TerminateCouponXtcRequest;
import model.Test;
import model.TransactionDetail;
import model.ULChangeProfile;
import model.ULRegisterCreditMove;
import model.UnblockCard;
import model.UncancelOrder;
import model.UpdateCardProfileChanges;
import model.UpdatePhoto;
import model.UpdateRequestForDiscount;
import eshop.model.UserSessionAlive;
import model.VerifiedCustomerPersonalData;
import model.VerifyCard;
import model.VirtualOdisCardCreateXtcRequest;
import model.VirtualOdisCardDetail;
import model.VirtualOdisCardMove;
import model.VirtualOdisCardMoveXtcRequest;
import model.VirtualOdisCardSetStateXtcRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Every path is relative, so it is appended to the base URL's path: with a base path of /api/,
 * "telmax/MskWebWs/Logout" becomes /api/telmax/MskWebWs/Logout, while a leading slash would drop
 * /api/. For methods taking a Continuation, Retrofit reads the response type from its type
 * argument (the lower bound in "? super T"). The nullable Object return is either the finished
 * result or the coroutine suspension marker. A non-2xx status is thrown into the coroutine as
 * retrofit2.HttpException, and a network failure as an IOException. The declared
 * Content-Type:application/json header replaces the media type reported by the converter's request
 * body.
 */
public interface MskWebWsApiAsync {

    /**
     * Posts an AddCustomerManagerRequest and decodes the reply to BaseResponse2, the common result
     * model that many calls here share. addCustomerManagerTelmax sends the same body under
     * telmax/.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/AddCustomerManager")
    @Nullable
    Object addCustomerManager(@Body @Nullable AddCustomerManagerRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Sends an AddItemToOrderRequest and gets a typed CartAddItemToOrderResponse back.
     * deleteItemFromOrder is the removal counterpart, but its result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/AddItemToOrder")
    @Nullable
    Object addItemToOrder(@Body @Nullable AddItemToOrderRequest request, @NotNull Continuation<? super CartAddItemToOrderResponse> continuation);

    /**
     * Login call: the AuthenticateLogin body goes out as JSON and the reply decodes to
     * AuthenticateLoginResponse. authenticateLoginTelmax uses the same two types.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/AuthenticateLogin")
    @Nullable
    Object authenticateLogin(@Body @Nullable AuthenticateLogin request, @NotNull Continuation<? super AuthenticateLoginResponse> continuation);

    /**
     * The Continuation is typed Object, so the caller receives whatever the converter builds for
     * an untyped target, such as maps and lists for JSON objects and arrays, and must read the
     * fields itself.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/BankCardRegistrate")
    @Nullable
    Object bankCardRegistrate(@Body @Nullable BankCardRegistrate request, @NotNull Continuation<Object> continuation);

    /**
     * Sends a CancelAutoPaymentRequest with an untyped Object result. cancelAutoPaymentTelmax,
     * declared near the end, is the telmax/ form with the same types.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/CancelAutoPayment")
    @Nullable
    Object cancelAutoPayment(@Body @Nullable CancelAutoPaymentRequest request, @NotNull Continuation<Object> continuation);

    /**
     * Posts a CancelOrder body to the CancelOrder path; uncancelOrder uses its own UncancelOrder
     * body and path. Both return untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/CancelOrder")
    @Nullable
    Object cancelOrder(@Body @Nullable CancelOrder request, @NotNull Continuation<Object> continuation);

    /**
     * Posts a CardRegistrate body and returns untyped Object. cardRegistrateExisting and
     * cardRegistrateExisting2 each take their own body type on separate paths.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/CardRegistrate")
    @Nullable
    Object cardRegistrate(@Body @Nullable CardRegistrate request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a CardRegistrateExisting body rather than CardRegistrate. The reply stays untyped,
     * like the other card registration calls.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/CardRegistrateExisting")
    @Nullable
    Object cardRegistrateExisting(@Body @Nullable CardRegistrateExisting request, @NotNull Continuation<Object> continuation);

    /**
     * Posts CardTicketOverviewAnonymous and returns the reply as untyped Object.
     * cardTicketOverviewAnonymousTelmax does the same under telmax/.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/CardTicketOverviewAnonymous")
    @Nullable
    Object cardTicketOverviewAnonymous(@Body @Nullable CardTicketOverviewAnonymous request, @NotNull Continuation<Object> continuation);

    /**
     * Posts a CardTransaction body and returns untyped Object. Per-transaction detail is fetched
     * through cardTransactionDetail with its own body type.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/CardTransaction")
    @Nullable
    Object cardTransaction(@Body @Nullable CardTransaction request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a CardTransactionDetail body; like cardTransaction, the reply is untyped and the
     * caller must pick its fields out of the converter's generic structure.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/CardTransactionDetail")
    @Nullable
    Object cardTransactionDetail(@Body @Nullable CardTransactionDetail request, @NotNull Continuation<Object> continuation);

    /**
     * Posts a CardHolderType body to the path of the same name. The result is untyped Object, so
     * the caller reads field access from the converter's representation.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/CardHolderType")
    @Nullable
    Object cardHolderType(@Body @Nullable CardHolderType request, @NotNull Continuation<Object> continuation);

    /**
     * Sends ChangeActiveTokenRequest and reports through BaseResponse2. changeActiveTokenTelmax is
     * its telmax/ form.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ChangeActiveToken")
    @Nullable
    Object changeActiveToken(@Body @Nullable ChangeActiveTokenRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts ChangeChildCustomerToSelf and decodes BaseResponse2. deleteChildCustomer and
     * createChildCustomer are the other child-customer endpoints.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ChangeChildCustomerToSelf")
    @Nullable
    Object changeChildCustomerToSelf(@Body @Nullable ChangeChildCustomerToSelf request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Sends a CustomerInput body, the same type that createChildCustomer posts. The two differ
     * only in path, and both decode CustomerInputResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ChangeCustomer")
    @Nullable
    Object changeCustomer(@Body @Nullable CustomerInput request, @NotNull Continuation<? super CustomerInputResponse> continuation);

    /**
     * ChangeCustomerAddress is also the body of createCustomerAddress, so the same model serves
     * both calls and only the path tells them apart. The result is BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ChangeCustomerAddress")
    @Nullable
    Object changeCustomerAddress(@Body @Nullable ChangeCustomerAddress request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Takes a ChangeCustomerProfile body. The ByCardNo and ByCustomer variants below take their
     * own body types but share the BaseResponse2 result.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ChangeCustomerProfile")
    @Nullable
    Object changeCustomerProfile(@Body @Nullable ChangeCustomerProfile request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Profile change keyed through a ChangeCustomerProfileByCardNo body. The result is
     * BaseResponse2, and the telmax/ twin has the same types.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ChangeCustomerProfileByCardNo")
    @Nullable
    Object changeCustomerProfileByCardNo(@Body @Nullable ChangeCustomerProfileByCardNo request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Same result type as the other profile changes; only the ChangeCustomerProfileByCustomer body
     * and the path differ.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ChangeCustomerProfileByCustomer")
    @Nullable
    Object changeCustomerProfileByCustomer(@Body @Nullable ChangeCustomerProfileByCustomer request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts ChangeLogin and decodes BaseResponse2. changeLoginTelmax mirrors it under telmax/.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ChangeLogin")
    @Nullable
    Object changeLogin(@Body @Nullable ChangeLogin request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Returns the call-specific ChangeOrderPaymentTypeResponse instead of BaseResponse2, so
     * callers read that model's fields rather than the common ones.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ChangeOrderPaymentType")
    @Nullable
    Object changeOrderPaymentType(@Body @Nullable ChangeOrderPaymentType request, @NotNull Continuation<? super ChangeOrderPaymentTypeResponse> continuation);

    /**
     * Sends ChangePasswordRequest. forgottenPassword and resetPassword are separate endpoints with
     * their own body types, and all three decode BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ChangePassword")
    @Nullable
    Object changePassword(@Body @Nullable ChangePasswordRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Unlike changeActiveToken, this token call returns untyped Object, so its reply is not read
     * through BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ChangeTokenName")
    @Nullable
    Object changeTokenName(@Body @Nullable ChangeTokenName request, @NotNull Continuation<Object> continuation);

    /**
     * Typed zone check returning CheckCouponZonesResponse. checkCouponZonesXtc hits the xtc/ path
     * with CheckCouponZonesXtcRequest and gets an untyped reply.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/CheckCouponZones")
    @Nullable
    Object checkCouponZones(@Body @Nullable CheckCouponZones request, @NotNull Continuation<? super CheckCouponZonesResponse> continuation);

    /**
     * Posts CheckUserName; the reply is untyped Object, so the caller must inspect the converted
     * structure for the outcome.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/CheckUserName")
    @Nullable
    Object checkUserName(@Body @Nullable CheckUserName request, @NotNull Continuation<Object> continuation);

    /**
     * Sends ConfirmCustomerManagerRequest and decodes BaseResponse2. It is a separate endpoint
     * from addCustomerManager and removeCustomerManager.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ConfirmCustomerManager")
    @Nullable
    Object confirmCustomerManager(@Body @Nullable ConfirmCustomerManagerRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * The method name and the path differ: confirmCustomerPersonalData posts to
     * VerifiedCustomerPersonalData, the name of its body type. Match calls to server paths by the
     * path string, not the method name.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/VerifiedCustomerPersonalData")
    @Nullable
    Object confirmCustomerPersonalData(@Body @Nullable VerifiedCustomerPersonalData request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts ConfirmEmailRequest; the reply decodes to BaseResponse2, as it does for its telmax/
     * twin.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ConfirmEmail")
    @Nullable
    Object confirmEmail(@Body @Nullable ConfirmEmailRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Sends ConfirmParentEmailRequest. notificationParentEmailRegistration is a separate endpoint
     * with its own body.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ConfirmParentEmail")
    @Nullable
    Object confirmParentEmail(@Body @Nullable ConfirmParentEmailRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * GET with no body and no Content-Type header. The reply is decoded to String by a registered
     * converter that accepts String. This is a different endpoint from getContactPoints, which
     * POSTs a request body.
     */
    @GET("MskWebWs/ContactPoint")
    @Nullable
    Object contactPoint(@NotNull Continuation<? super String> continuation);

    /**
     * This card state call is declared only under the xtc/ prefix in this interface. The reply is
     * untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/CardState")
    @Nullable
    Object cardState(@Body @Nullable CardState request, @NotNull Continuation<Object> continuation);

    /**
     * Returns the typed AutoPaymentCouponResponse, whereas editAutoPaymentCoupon on the same
     * coupons returns untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/CreateAutoPaymentCoupon")
    @Nullable
    Object createAutoPaymentCoupon(@Body @Nullable CartAutoPaymentCreateAutoPaymentCoupon request, @NotNull Continuation<? super AutoPaymentCouponResponse> continuation);

    /**
     * Shares CustomerInput and CustomerInputResponse with changeCustomer; only the path differs.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/CreateChildCustomer")
    @Nullable
    Object createChildCustomer(@Body @Nullable CustomerInput request, @NotNull Continuation<? super CustomerInputResponse> continuation);

    /**
     * Reuses the ChangeCustomerAddress model of changeCustomerAddress on a separate path.
     * removeCustomerAddress takes its own RemoveCustomerAddress body.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/CreateCustomerAddress")
    @Nullable
    Object createCustomerAddress(@Body @Nullable ChangeCustomerAddress request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts CustomerAddIsic and gets CustomerAddIsicResponse. extendIsicProfile is a separate
     * endpoint with an untyped result.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/CustomerAddIsic")
    @Nullable
    Object customerAddIsic(@Body @Nullable CustomerAddIsic request, @NotNull Continuation<? super CustomerAddIsicResponse> continuation);

    /**
     * GET that yields String. It is distinct from the POST getCustomers, which decodes
     * CustomersResponse.
     */
    @GET("MskWebWs/Customers")
    @Nullable
    Object customers(@NotNull Continuation<? super String> continuation);

    /**
     * Sends DeleteChildCustomerRequest and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/DeleteChildCustomer")
    @Nullable
    Object deleteChildCustomer(@Body @Nullable DeleteChildCustomerRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts DeleteImageRequest with a BaseResponse2 result. getImage and updateImage handle the
     * same image with their own body types.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/DeleteImage")
    @Nullable
    Object deleteImage(@Body @Nullable DeleteImageRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Removal counterpart to addItemToOrder, but its Continuation is typed Object, so the reply is
     * untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/DeleteItemFromOrder")
    @Nullable
    Object deleteItemFromOrder(@Body @Nullable DeleteItemFromOrderRequest request, @NotNull Continuation<Object> continuation);

    /**
     * Sends DeleteUserRequest; the result is BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/DeleteUser")
    @Nullable
    Object deleteUser(@Body @Nullable DeleteUserRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Edits an auto payment coupon with an untyped Object result. createAutoPaymentCoupon, by
     * contrast, returns a typed model.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/EditAutoPaymentCoupon")
    @Nullable
    Object editAutoPaymentCoupon(@Body @Nullable EditAutoPaymentCoupon request, @NotNull Continuation<Object> continuation);

    /**
     * EMV registration is declared only under xtc/. emvUnregistration is its xtc/ counterpart with
     * its own body type, and both decode BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/EmvRegistration")
    @Nullable
    Object emvRegistration(@Body @Nullable EmvRegistration request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Takes an EmvUnregistration body; the result is BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/EmvUnregistration")
    @Nullable
    Object emvUnregistration(@Body @Nullable EmvUnregistration request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts ExtendIsicProfile and returns untyped Object, unlike customerAddIsic, which returns a
     * typed response.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ExtendIsicProfile")
    @Nullable
    Object extendIsicProfile(@Body @Nullable ExtendIsicProfile request, @NotNull Continuation<Object> continuation);

    /**
     * Sends ForgottenPassword and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ForgottenPassword")
    @Nullable
    Object forgottenPassword(@Body @Nullable ForgottenPassword request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts GetAddressInfoRequest; the reply is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetAddressInfo")
    @Nullable
    Object getAddressInfo(@Body @Nullable GetAddressInfoRequest request, @NotNull Continuation<Object> continuation);

    @POST("MskWebWs/GetAgreementText")
    @Nullable
    Object getAgreementText(@NotNull Continuation<Object> continuation);

    /**
     * Takes a GetAgreementText2 body, unlike getAgreementText. The reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetAgreementText2")
    @Nullable
    Object getAgreementText2(@Body @Nullable GetAgreementText2 request, @NotNull Continuation<Object> continuation);

    /**
     * Returns GetCouponsResponse, the same model as getCoupons, getCouponsXtc and
     * getAllCouponsXtc, so all four share one result type.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetAllCoupons")
    @Nullable
    Object getAllCoupons(@Body @Nullable GetAllCouponsRequest request, @NotNull Continuation<? super GetCouponsResponse> continuation);

    /**
     * Sends GetAutoPaymentConfigRequest and decodes AutoPaymentConfigResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetAutoPaymentConfig")
    @Nullable
    Object getAutoPaymentConfig(@Body @Nullable GetAutoPaymentConfigRequest request, @NotNull Continuation<? super AutoPaymentConfigResponse> continuation);

    /**
     * Posts GetAutoPaymentHistory; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetAutoPaymentHistory")
    @Nullable
    Object getAutoPaymentHistory(@Body @Nullable GetAutoPaymentHistory request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a GetAutoPayments body with an untyped result, matching getAutoPaymentsTelmax.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetAutoPayments")
    @Nullable
    Object getAutoPayments(@Body @Nullable GetAutoPayments request, @NotNull Continuation<Object> continuation);

    /**
     * Posts GetCardInfo; the reply stays untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetCardInfo")
    @Nullable
    Object getCardInfo(@Body @Nullable GetCardInfo request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a GetCardRequests body with an untyped Object result.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetCardRequests")
    @Nullable
    Object getCardRequests(@Body @Nullable GetCardRequests request, @NotNull Continuation<Object> continuation);

    /**
     * Posts GetCardType; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetCardType")
    @Nullable
    Object getCardType(@Body @Nullable GetCardType request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a GetCompanies body with an untyped result.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetCompanies")
    @Nullable
    Object getCompanies(@Body @Nullable GetCompanies request, @NotNull Continuation<Object> continuation);

    /**
     * POST with a GetContactPointsRequest body. This is separate from the body-less GET
     * contactPoint, which returns String.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetContactPoints")
    @Nullable
    Object getContactPoints(@Body @Nullable GetContactPointsRequest request, @NotNull Continuation<Object> continuation);

    /**
     * Sends CartGetCouponValidity and decodes CouponValidityResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetCouponValidity")
    @Nullable
    Object getCouponValidity(@Body @Nullable CartGetCouponValidity request, @NotNull Continuation<? super CouponValidityResponse> continuation);

    /**
     * Posts CardGetCoupons and decodes the shared GetCouponsResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetCoupons")
    @Nullable
    Object getCoupons(@Body @Nullable CardGetCoupons request, @NotNull Continuation<? super GetCouponsResponse> continuation);

    /**
     * Takes a GetCustomerInfo body; the reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetCustomerInfo")
    @Nullable
    Object getCustomerInfo(@Body @Nullable GetCustomerInfo request, @NotNull Continuation<Object> continuation);

    /**
     * Same kind of lookup as getCustomerInfo, but keyed through a GetCustomerInfoByCardId body.
     * The result is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetCustomerInfoByCardId")
    @Nullable
    Object getCustomerInfoByCardId(@Body @Nullable GetCustomerInfoByCardId request, @NotNull Continuation<Object> continuation);

    /**
     * Typed result CartGetCustomerProfilesResponse. getCustomerProfilesForToken, by contrast,
     * returns untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetCustomerProfiles")
    @Nullable
    Object getCustomerProfiles(@Body @Nullable GetCustomerProfilesRequest request, @NotNull Continuation<? super CartGetCustomerProfilesResponse> continuation);

    /**
     * Takes a GetCustomerProfilesForToken body; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetCustomerProfilesForToken")
    @Nullable
    Object getCustomerProfilesForToken(@Body @Nullable GetCustomerProfilesForToken request, @NotNull Continuation<Object> continuation);

    /**
     * Decodes CustomersResponse, which getCustomersByCustomersId and getCustomersForCp also
     * return.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetCustomers")
    @Nullable
    Object getCustomers(@Body @Nullable GetCustomersRequest request, @NotNull Continuation<? super CustomersResponse> continuation);

    /**
     * Sends GetCustomersByCustomersId and decodes CustomersResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetCustomersByCustomersId")
    @Nullable
    Object getCustomersByCustomersId(@Body @Nullable GetCustomersByCustomersId request, @NotNull Continuation<? super CustomersResponse> continuation);

    /**
     * Posts GetCustomersEmv; unlike the other customer lists, the result is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetCustomersEmv")
    @Nullable
    Object getCustomersEmv(@Body @Nullable GetCustomersEmv request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a GetCustomersForCp body and decodes CustomersResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetCustomersForCp")
    @Nullable
    Object getCustomersForCp(@Body @Nullable GetCustomersForCp request, @NotNull Continuation<? super CustomersResponse> continuation);

    /**
     * Posts GetCustomersWhoCanManageMe; the reply is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetCustomersWhoCanManageMe")
    @Nullable
    Object getCustomersWhoCanManageMe(@Body @Nullable GetCustomersWhoCanManageMe request, @NotNull Continuation<Object> continuation);

    /**
     * Named getDocumentPaymentTypes, but it posts to GetPaymentMethodTypes, so match by path when
     * tracing a request.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetPaymentMethodTypes")
    @Nullable
    Object getDocumentPaymentTypes(@Body @Nullable GetDocumentPaymentTypes request, @NotNull Continuation<Object> continuation);

    /**
     * Posts GetDurationTypes with an untyped result. getDurationTypesXtc uses
     * GetDurationTypesXtcRequest under xtc/.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetDurationTypes")
    @Nullable
    Object getDurationTypes(@Body @Nullable GetDurationTypes request, @NotNull Continuation<Object> continuation);

    /**
     * Sends CustomerImageRequest and decodes CustomersGetImageResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetImage")
    @Nullable
    Object getImage(@Body @Nullable CustomerImageRequest request, @NotNull Continuation<? super CustomersGetImageResponse> continuation);

    /**
     * Decodes GetPhotoResponse, the same model that getPhoto returns.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetLastConfirmedPhoto")
    @Nullable
    Object getLastConfirmedPhoto(@Body @Nullable CustomersGetLastConfirmedPhoto request, @NotNull Continuation<? super GetPhotoResponse> continuation);

    /**
     * Posts GetMarketingInfo with an untyped result. setMarketingInfo posts to the matching Set
     * path and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetMarketingInfo")
    @Nullable
    Object getMarketingInfo(@Body @Nullable GetMarketingInfo request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a GetNotification body; the result is untyped. setNotification uses its own body and
     * returns BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetNotification")
    @Nullable
    Object getNotification(@Body @Nullable GetNotification request, @NotNull Continuation<Object> continuation);

    /**
     * Posts GetOdisCardInfo with an untyped result. Its Set counterpart, setODISCardInfo, spells
     * the path SetODISCardInfo.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetOdisCardInfo")
    @Nullable
    Object getOdisCardInfo(@Body @Nullable GetOdisCardInfo request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a GetOdisTransactionEPDetail body. getOdisTransactionEPDetailXtc uses
     * GetOdisTransactionEPDetailXtcRequest under xtc/.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetOdisTransactionEPDetail")
    @Nullable
    Object getOdisTransactionEPDetail(@Body @Nullable GetOdisTransactionEPDetail request, @NotNull Continuation<Object> continuation);

    /**
     * Posts GetOldCards; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetOldCards")
    @Nullable
    Object getOldCards(@Body @Nullable GetOldCards request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a GetOrderDetails body; the reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetOrderDetails")
    @Nullable
    Object getOrderDetails(@Body @Nullable GetOrderDetails request, @NotNull Continuation<Object> continuation);

    /**
     * Posts GetOrderItems; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetOrderItems")
    @Nullable
    Object getOrderItems(@Body @Nullable GetOrderItems request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a GetOrders body; the reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetOrders")
    @Nullable
    Object getOrders(@Body @Nullable GetOrders request, @NotNull Continuation<Object> continuation);

    /**
     * Posts GetPaidTariffSurcharges with an untyped result.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetPaidTariffSurcharges")
    @Nullable
    Object getPaidTariffSurcharges(@Body @Nullable GetPaidTariffSurcharges request, @NotNull Continuation<Object> continuation);

    /**
     * Posts GetPhoto and decodes GetPhotoResponse, the same model as getLastConfirmedPhoto.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetPhoto")
    @Nullable
    Object getPhoto(@Body @Nullable GetPhoto request, @NotNull Continuation<? super GetPhotoResponse> continuation);

    /**
     * Takes a GetProfileCombination body; the reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetProfileCombination")
    @Nullable
    Object getProfileCombination(@Body @Nullable GetProfileCombination request, @NotNull Continuation<Object> continuation);

    /**
     * Posts GetProfilesForCombo; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetProfilesForCombo")
    @Nullable
    Object getProfilesForCombo(@Body @Nullable GetProfilesForCombo request, @NotNull Continuation<Object> continuation);

    /**
     * Despite the Pdf name, the result is typed Object, so the converter decides the shape.
     * Nothing in this signature requests raw bytes such as a ResponseBody.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetReceiptPdf")
    @Nullable
    Object getReceiptPdf(@Body @Nullable GetReceiptPdf request, @NotNull Continuation<Object> continuation);

    /**
     * Like getReceiptPdf, this is untyped; it takes a GetReceiptTransactionsPdf body.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetReceiptTransactionsPdf")
    @Nullable
    Object getReceiptTransactionsPdf(@Body @Nullable GetReceiptTransactionsPdf request, @NotNull Continuation<Object> continuation);

    /**
     * Posts GetReclamations with an untyped result.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetReclamations")
    @Nullable
    Object getReclamations(@Body @Nullable GetReclamations request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a GetRequestForDiscount body; updateRequestForDiscount posts the change and decodes
     * BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetRequestForDiscount")
    @Nullable
    Object getRequestForDiscount(@Body @Nullable GetRequestForDiscount request, @NotNull Continuation<Object> continuation);

    /**
     * Not a suspend method: it returns ServerTimeResponse with no Call wrapper. It therefore needs
     * a registered call adapter that yields a bare body type, and that adapter governs threading
     * and errors.
     */
    @GET("MskWebWs/GetServerTime")
    @Nullable
    ServerTimeResponse getServerTime();

    /**
     * Same path as getServerTime, but sent as a POST with no body, so a zero-length body goes out
     * without Content-Type. The return type is the same bare ServerTimeResponse.
     */
    @POST("MskWebWs/GetServerTime")
    @Nullable
    ServerTimeResponse getServerTimePost();

    /**
     * Body-carrying, non-suspend form on GetServerTime2. getServerTime_3 hits the same path as a
     * suspend method with a ServerTimeRequest body.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetServerTime2")
    @Nullable
    ServerTimeResponse getServerTime2(@Body @Nullable GetServerTime2Request request);

    /**
     * GetServerTime2 in the suspend form that EshopWs calls (only the session id is sent).
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetServerTime2")
    @Nullable
    Object getServerTime_3(@Body @Nullable ServerTimeRequest request, @NotNull Continuation<? super ServerTimeResponse> continuation);

    /**
     * Posts GetSettings; the reply is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetSettings")
    @Nullable
    Object getSettings(@Body @Nullable GetSettings request, @NotNull Continuation<Object> continuation);

    /**
     * Sends TariffProfilesRequest and decodes TariffProfilesResponse. getTariffProfilesXtc on xtc/
     * returns untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetTariffProfiles")
    @Nullable
    Object getTariffProfiles(@Body @Nullable TariffProfilesRequest request, @NotNull Continuation<? super TariffProfilesResponse> continuation);

    /**
     * Posts CardTokensRequest and decodes CardTokensResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetTokens")
    @Nullable
    Object getTokens(@Body @Nullable CardTokensRequest request, @NotNull Continuation<? super CardTokensResponse> continuation);

    /**
     * Takes a GetTransactionsEP body with an untyped result. getTransactionsEPXtc has its own xtc/
     * request type.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetTransactionsEP")
    @Nullable
    Object getTransactionsEP(@Body @Nullable GetTransactionsEP request, @NotNull Continuation<Object> continuation);

    /**
     * The path here uses the plural form GetULTransactionsEPDetail. The xtc/ method
     * getULTransactionEPDetail uses the singular path and a different body type.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetULTransactionsEPDetail")
    @Nullable
    Object getULTransactionsEPDetail(@Body @Nullable GetULTransactionsEPDetail request, @NotNull Continuation<Object> continuation);

    /**
     * Only the MskWebWs/ form of this call exists in this interface. It decodes
     * CartGetVisualInspectionKeysResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetVisualInspectionKeys")
    @Nullable
    Object getVisualInspectionKeys(@Body @Nullable CartGetVisualInspectionKeys request, @NotNull Continuation<? super CartGetVisualInspectionKeysResponse> continuation);

    /**
     * Posts GetZonePrice with an untyped result. getZonePriceXtc takes GetZonePriceXtcRequest
     * under xtc/.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetZonePrice")
    @Nullable
    Object getZonePrice(@Body @Nullable GetZonePrice request, @NotNull Continuation<Object> continuation);

    /**
     * Sends CartGetZones and decodes GetZonesResponse. getZonesXtc returns untyped Object instead.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GetZones")
    @Nullable
    Object getZones(@Body @Nullable CartGetZones request, @NotNull Continuation<? super GetZonesResponse> continuation);

    /**
     * Posts a GooglePayEcho body; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GooglePayEcho")
    @Nullable
    Object googlePayEcho(@Body @Nullable GooglePayEcho request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a GooglePayInit body with an untyped result.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/GooglePayInit")
    @Nullable
    Object googlePayInit(@Body @Nullable GooglePayInit request, @NotNull Continuation<Object> continuation);

    /**
     * Posts HasCouponWithZone; the reply is untyped. hasCouponWithZoneXtc takes its own xtc/
     * request type.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/HasCouponWithZone")
    @Nullable
    Object hasCouponWithZone(@Body @Nullable HasCouponWithZone request, @NotNull Continuation<Object> continuation);

    /**
     * Takes InitAutoPaymentCardChangeRequest with an untyped result. processAutoPaymentCardChange
     * posts to the Process path with its own body.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/InitAutoPaymentCardChange")
    @Nullable
    Object initAutoPaymentCardChange(@Body @Nullable InitAutoPaymentCardChangeRequest request, @NotNull Continuation<Object> continuation);

    /**
     * Decodes CartAutoPaymentInitAutoPaymentRegResponse. processAutoPaymentReg, on the Process
     * path, returns AutoPaymentRegResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/InitAutoPaymentReg")
    @Nullable
    Object initAutoPaymentReg(@Body @Nullable CartAutoPaymentInitAutoPaymentReg request, @NotNull Continuation<? super CartAutoPaymentInitAutoPaymentRegResponse> continuation);

    /**
     * Sends InitiateOrderPayment and decodes InitiateOrderPaymentResponse. lockOrderForPayment,
     * paymentGatewayCloseOrder and processPaymentGatewayResult are the other order-payment
     * endpoints.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/InitiateOrderPayment")
    @Nullable
    Object initiateOrderPayment(@Body @Nullable InitiateOrderPayment request, @NotNull Continuation<? super InitiateOrderPaymentResponse> continuation);

    /**
     * Posts InitiateTokenRegistration; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/InitiateTokenRegistration")
    @Nullable
    Object initiateTokenRegistration(@Body @Nullable InitiateTokenRegistration request, @NotNull Continuation<Object> continuation);

    /**
     * Sends UserSessionAlive and decodes IsSessionAliveResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/IsSessionAlive")
    @Nullable
    Object isSessionAlive(@Body @Nullable UserSessionAlive request, @NotNull Continuation<? super IsSessionAliveResponse> continuation);

    /**
     * Takes a LockOrderForPayment body; the reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/LockOrderForPayment")
    @Nullable
    Object lockOrderForPayment(@Body @Nullable LockOrderForPayment request, @NotNull Continuation<Object> continuation);

    /**
     * Posts Logout and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/Logout")
    @Nullable
    Object logout(@Body @Nullable Logout request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Sends MoveCouponFromTokenRequest with an untyped Object result.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/MoveCouponFromToken")
    @Nullable
    Object moveCouponFromToken(@Body @Nullable MoveCouponFromTokenRequest request, @NotNull Continuation<Object> continuation);

    /**
     * GET on MSKPing returning String. This is a different path from ping, which requests the bare
     * MskWebWs path.
     */
    @GET("MskWebWs/MSKPing")
    @Nullable
    Object mskPing(@NotNull Continuation<? super String> continuation);

    /**
     * The first of the Notification calls. It posts NotificationAccountExtraction and decodes
     * BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/NotificationAccountExtraction")
    @Nullable
    Object notificationAccountExtraction(@Body @Nullable NotificationAccountExtraction request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts NotificationAccountRegistration and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/NotificationAccountRegistration")
    @Nullable
    Object notificationAccountRegistration(@Body @Nullable NotificationAccountRegistration request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Unlike most Notification calls, this one returns untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/NotificationCancelOrderMissingPayment")
    @Nullable
    Object notificationCancelOrderMissingPayment(@Body @Nullable NotificationCancelOrderMissingPayment request, @NotNull Continuation<Object> continuation);

    /**
     * Decodes the typed CartNotificationCouponBoughtResponse, not BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/NotificationCouponBought")
    @Nullable
    Object notificationCouponBought(@Body @Nullable CartNotificationCouponBought request, @NotNull Continuation<? super CartNotificationCouponBoughtResponse> continuation);

    /**
     * This is another untyped Notification call; it takes NotificationCouponTransferBetweenToken.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/NotificationCouponTransferBetweenToken")
    @Nullable
    Object notificationCouponTransferBetweenToken(@Body @Nullable NotificationCouponTransferBetweenToken request, @NotNull Continuation<Object> continuation);

    /**
     * Posts NotificationParentEmailRegistration; the result is BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/NotificationParentEmailRegistration")
    @Nullable
    Object notificationParentEmailRegistration(@Body @Nullable NotificationParentEmailRegistration request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts NotificationPasswordChangeConfirmation and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/NotificationPasswordChangeConfirmation")
    @Nullable
    Object notificationPasswordChangeConfirmation(@Body @Nullable NotificationPasswordChangeConfirmation request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Takes a NotificationRegistrationFinished body with a BaseResponse2 result.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/NotificationRegistrationFinished")
    @Nullable
    Object notificationRegistrationFinished(@Body @Nullable NotificationRegistrationFinished request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts NotificationTokenBlockedByIssuer and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/NotificationTokenBlockedByIssuer")
    @Nullable
    Object notificationTokenBlockedByIssuer(@Body @Nullable NotificationTokenBlockedByIssuer request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Takes a NotificationTokenBlockedByUser body with a BaseResponse2 result.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/NotificationTokenBlockedByUser")
    @Nullable
    Object notificationTokenBlockedByUser(@Body @Nullable NotificationTokenBlockedByUser request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts OdisCardChangeEmail and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/OdisCardChangeEmail")
    @Nullable
    Object odisCardChangeEmail(@Body @Nullable OdisCardChangeEmail request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Takes an OdisCardChangeIsicCard body; the result is BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/OdisCardChangeIsicCard")
    @Nullable
    Object odisCardChangeIsicCard(@Body @Nullable OdisCardChangeIsicCard request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts PasswordSettings; the reply is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/PasswordSettings")
    @Nullable
    Object passwordSettings(@Body @Nullable PasswordSettings request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a PayTariffSurcharge body with an untyped result. The Anonymous variant below uses its
     * own body type.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/PayTariffSurcharge")
    @Nullable
    Object payTariffSurcharge(@Body @Nullable PayTariffSurcharge request, @NotNull Continuation<Object> continuation);

    /**
     * Posts PayTariffSurchargeAnonymous; the result is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/PayTariffSurchargeAnonymous")
    @Nullable
    Object payTariffSurchargeAnonymous(@Body @Nullable PayTariffSurchargeAnonymous request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a PaymentGatewayCloseOrder body; the reply is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/PaymentGatewayCloseOrder")
    @Nullable
    Object paymentGatewayCloseOrder(@Body @Nullable PaymentGatewayCloseOrder request, @NotNull Continuation<Object> continuation);

    /**
     * GET on the bare MskWebWs path: with a base path of /api/, it requests /api/MskWebWs.
     * pingTelmax and pingXtc do the same under their prefixes, and all three decode String.
     */
    @GET("MskWebWs")
    @Nullable
    Object ping(@NotNull Continuation<? super String> continuation);

    /**
     * Under xtc/, and unlike the other pings, it decodes BaseResponse2 rather than String.
     */
    @GET("xtc/MskWebWs/Ping2")
    @Nullable
    Object ping2(@NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts PrintTransaction with an untyped result. printTransactionXtc takes
     * PrintTransactionXtcRequest.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/PrintTransaction")
    @Nullable
    Object printTransaction(@Body @Nullable PrintTransaction request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a PrintULTransaction body. Its xtc/ form, printULTransactionXtc, returns List<Object>
     * instead of Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/PrintULTransaction")
    @Nullable
    Object printULTransaction(@Body @Nullable PrintULTransaction request, @NotNull Continuation<Object> continuation);

    /**
     * Posts ProcessAutoPaymentCardChangeRequest; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ProcessAutoPaymentCardChange")
    @Nullable
    Object processAutoPaymentCardChange(@Body @Nullable ProcessAutoPaymentCardChangeRequest request, @NotNull Continuation<Object> continuation);

    /**
     * Decodes AutoPaymentRegResponse for a CartAutoPaymentProcessAutoPaymentReg body.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ProcessAutoPaymentReg")
    @Nullable
    Object processAutoPaymentReg(@Body @Nullable CartAutoPaymentProcessAutoPaymentReg request, @NotNull Continuation<? super AutoPaymentRegResponse> continuation);

    /**
     * Sends PaymentGatewayResult and decodes PaymentGatewayResultResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ProcessPaymentGatewayResult")
    @Nullable
    Object processPaymentGatewayResult(@Body @Nullable PaymentGatewayResult request, @NotNull Continuation<? super PaymentGatewayResultResponse> continuation);

    /**
     * Posts RechargeCouponRequest; the reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/RechargeCoupon")
    @Nullable
    Object rechargeCoupon(@Body @Nullable RechargeCouponRequest request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a ReclamationCoupon body with an untyped result.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ReclamationCoupon")
    @Nullable
    Object reclamationCoupon(@Body @Nullable ReclamationCoupon request, @NotNull Continuation<Object> continuation);

    /**
     * Posts Register; the result is untyped Object. registerFromDpo is separate and decodes
     * BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/Register")
    @Nullable
    Object register(@Body @Nullable Register request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a RegisterFromDpo body and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/RegisterFromDpo")
    @Nullable
    Object registerFromDpo(@Body @Nullable RegisterFromDpo request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts RegistrateCardRetPost; the reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/RegistrateCardRetPost")
    @Nullable
    Object registrateCardRetPost(@Body @Nullable RegistrateCardRetPost request, @NotNull Continuation<Object> continuation);

    /**
     * Sends RemoveBankCard and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/RemoveBankCard")
    @Nullable
    Object removeBankCard(@Body @Nullable RemoveBankCard request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts RemoveCustomerAddress; the result is BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/RemoveCustomerAddress")
    @Nullable
    Object removeCustomerAddress(@Body @Nullable RemoveCustomerAddress request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Takes a RemoveCustomerManager body. removeThisLoginFromCustomerManagers sends the same body
     * type to another path.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/RemoveCustomerManager")
    @Nullable
    Object removeCustomerManager(@Body @Nullable RemoveCustomerManager request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Reuses the RemoveCustomerManager model of removeCustomerManager on a different path, so only
     * the path selects the operation.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/RemoveThisLoginFromCustomerManagers")
    @Nullable
    Object removeThisLoginFromCustomerManagers(@Body @Nullable RemoveCustomerManager request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts RemoveTokenRequest; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/RemoveToken")
    @Nullable
    Object removeToken(@Body @Nullable RemoveTokenRequest request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a ResetPassword body and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ResetPassword")
    @Nullable
    Object resetPassword(@Body @Nullable ResetPassword request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts ReturnCoupon; the reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ReturnCoupon")
    @Nullable
    Object returnCoupon(@Body @Nullable ReturnCoupon request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a ReturnRequest body with an untyped result.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ReturnRequest")
    @Nullable
    Object returnRequest(@Body @Nullable ReturnRequest request, @NotNull Continuation<Object> continuation);

    /**
     * Posts SendEmail and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/SendEmail")
    @Nullable
    Object sendEmail(@Body @Nullable SendEmail request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Takes a SetAsMaster body; the result is BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/SetAsMaster")
    @Nullable
    Object setAsMaster(@Body @Nullable SetAsMaster request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts SetMarketingInfo and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/SetMarketingInfo")
    @Nullable
    Object setMarketingInfo(@Body @Nullable SetMarketingInfo request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Takes a SetNotification body; the result is BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/SetNotification")
    @Nullable
    Object setNotification(@Body @Nullable SetNotification request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * The path uses the SetODISCardInfo spelling; the reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/SetODISCardInfo")
    @Nullable
    Object setODISCardInfo(@Body @Nullable SetODISCardInfo request, @NotNull Continuation<Object> continuation);

    /**
     * Posts SetPrivacyPolicy and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/SetPrivacyPolicy")
    @Nullable
    Object setPrivacyPolicy(@Body @Nullable SetPrivacyPolicy request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Takes a TariffSurcharge body; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/TariffSurcharge")
    @Nullable
    Object tariffSurcharge(@Body @Nullable TariffSurcharge request, @NotNull Continuation<Object> continuation);

    /**
     * Posts TariffSurchargeAnonymous with an untyped result.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/TariffSurchargeAnonymous")
    @Nullable
    Object tariffSurchargeAnonymous(@Body @Nullable TariffSurchargeAnonymous request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a TerminateCoupon body; the reply is untyped. terminateCouponXtc has its own request
     * type.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/TerminateCoupon")
    @Nullable
    Object terminateCoupon(@Body @Nullable TerminateCoupon request, @NotNull Continuation<Object> continuation);

    /**
     * Posts Test and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/Test")
    @Nullable
    Object test(@Body @Nullable Test request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Takes an UncancelOrder body; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/UncancelOrder")
    @Nullable
    Object uncancelOrder(@Body @Nullable UncancelOrder request, @NotNull Continuation<Object> continuation);

    /**
     * Posts CustomerUpdateImage and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/UpdateImage")
    @Nullable
    Object updateImage(@Body @Nullable CustomerUpdateImage request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Takes an UpdatePhoto body; the result is BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/UpdatePhoto")
    @Nullable
    Object updatePhoto(@Body @Nullable UpdatePhoto request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts UpdateRequestForDiscount and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/UpdateRequestForDiscount")
    @Nullable
    Object updateRequestForDiscount(@Body @Nullable UpdateRequestForDiscount request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * GET with no body returning String, like customers and contactPoint.
     */
    @GET("MskWebWs/Users")
    @Nullable
    Object users(@NotNull Continuation<? super String> continuation);

    /**
     * Posts VerifyCard; the reply is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/VerifyCard")
    @Nullable
    Object verifyCard(@Body @Nullable VerifyCard request, @NotNull Continuation<Object> continuation);

    /**
     * Decodes CardVirtualOdisCardCreateResponse. virtualOdisCardCreateXtc returns untyped Object
     * instead.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/VirtualOdisCardCreate")
    @Nullable
    Object virtualOdisCardCreate(@Body @Nullable CardVirtualOdisCardCreate request, @NotNull Continuation<? super CardVirtualOdisCardCreateResponse> continuation);

    /**
     * Takes a VirtualOdisCardMove body; the result is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/VirtualOdisCardMove")
    @Nullable
    Object virtualOdisCardMove(@Body @Nullable VirtualOdisCardMove request, @NotNull Continuation<Object> continuation);

    /**
     * The body type is CardSetState, not a VirtualOdisCard model. The xtc/ form takes
     * VirtualOdisCardSetStateXtcRequest, and both decode BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/VirtualOdisCardSetState")
    @Nullable
    Object virtualOdisCardSetState(@Body @Nullable CardSetState request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts CustomerWriteUs and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/WriteUs")
    @Nullable
    Object writeUs(@Body @Nullable CustomerWriteUs request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * This starts the telmax/ block; each method here pairs with the base call of the same name
     * without the Telmax suffix and uses the same body and result types.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/AddCustomerManager")
    @Nullable
    Object addCustomerManagerTelmax(@Body @Nullable AddCustomerManagerRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of addItemToOrder; it decodes CartAddItemToOrderResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/AddItemToOrder")
    @Nullable
    Object addItemToOrderTelmax(@Body @Nullable AddItemToOrderRequest request, @NotNull Continuation<? super CartAddItemToOrderResponse> continuation);

    /**
     * telmax/ login; same types as authenticateLogin.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/AuthenticateLogin")
    @Nullable
    Object authenticateLoginTelmax(@Body @Nullable AuthenticateLogin request, @NotNull Continuation<? super AuthenticateLoginResponse> continuation);

    /**
     * Bank card registration under telmax/; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/BankCardRegistrate")
    @Nullable
    Object bankCardRegistrateTelmax(@Body @Nullable BankCardRegistrate request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ counterpart of cancelOrder.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/CancelOrder")
    @Nullable
    Object cancelOrderTelmax(@Body @Nullable CancelOrder request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of cardRegistrate.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/CardRegistrate")
    @Nullable
    Object cardRegistrateTelmax(@Body @Nullable CardRegistrate request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ counterpart of cardRegistrateExisting.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/CardRegistrateExisting")
    @Nullable
    Object cardRegistrateExistingTelmax(@Body @Nullable CardRegistrateExisting request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of cardRegistrateExisting2, the body type used by the MskWebWs/ method declared
     * near the end.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/CardRegistrateExisting2")
    @Nullable
    Object cardRegistrateExisting2Telmax(@Body @Nullable CardRegistrateExisting2 request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ anonymous ticket overview; the reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/CardTicketOverviewAnonymous")
    @Nullable
    Object cardTicketOverviewAnonymousTelmax(@Body @Nullable CardTicketOverviewAnonymous request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of cardTransaction.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/CardTransaction")
    @Nullable
    Object cardTransactionTelmax(@Body @Nullable CardTransaction request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ counterpart of cardTransactionDetail.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/CardTransactionDetail")
    @Nullable
    Object cardTransactionDetailTelmax(@Body @Nullable CardTransactionDetail request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of cardHolderType.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/CardHolderType")
    @Nullable
    Object cardHolderTypeTelmax(@Body @Nullable CardHolderType request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of changeActiveToken; it decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ChangeActiveToken")
    @Nullable
    Object changeActiveTokenTelmax(@Body @Nullable ChangeActiveTokenRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ counterpart of changeChildCustomerToSelf.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ChangeChildCustomerToSelf")
    @Nullable
    Object changeChildCustomerToSelfTelmax(@Body @Nullable ChangeChildCustomerToSelf request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of changeCustomer, sharing CustomerInput with createChildCustomerTelmax.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ChangeCustomer")
    @Nullable
    Object changeCustomerTelmax(@Body @Nullable CustomerInput request, @NotNull Continuation<? super CustomerInputResponse> continuation);

    /**
     * telmax/ form of changeCustomerAddress, whose body type createCustomerAddressTelmax also
     * uses.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ChangeCustomerAddress")
    @Nullable
    Object changeCustomerAddressTelmax(@Body @Nullable ChangeCustomerAddress request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ counterpart of changeCustomerProfileByCardNo.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ChangeCustomerProfileByCardNo")
    @Nullable
    Object changeCustomerProfileByCardNoTelmax(@Body @Nullable ChangeCustomerProfileByCardNo request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of changeCustomerProfileByCustomer.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ChangeCustomerProfileByCustomer")
    @Nullable
    Object changeCustomerProfileByCustomerTelmax(@Body @Nullable ChangeCustomerProfileByCustomer request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of changeLogin.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ChangeLogin")
    @Nullable
    Object changeLoginTelmax(@Body @Nullable ChangeLogin request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form; it decodes ChangeOrderPaymentTypeResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ChangeOrderPaymentType")
    @Nullable
    Object changeOrderPaymentTypeTelmax(@Body @Nullable ChangeOrderPaymentType request, @NotNull Continuation<? super ChangeOrderPaymentTypeResponse> continuation);

    /**
     * telmax/ form of changePassword.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ChangePassword")
    @Nullable
    Object changePasswordTelmax(@Body @Nullable ChangePasswordRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ counterpart of changeTokenName; the result is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ChangeTokenName")
    @Nullable
    Object changeTokenNameTelmax(@Body @Nullable ChangeTokenName request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of checkUserName.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/CheckUserName")
    @Nullable
    Object checkUserNameTelmax(@Body @Nullable CheckUserName request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of confirmCustomerManager.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ConfirmCustomerManager")
    @Nullable
    Object confirmCustomerManagerTelmax(@Body @Nullable ConfirmCustomerManagerRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Like the base method, the name says confirmCustomerPersonalData while the path says
     * VerifiedCustomerPersonalData.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/VerifiedCustomerPersonalData")
    @Nullable
    Object confirmCustomerPersonalDataTelmax(@Body @Nullable VerifiedCustomerPersonalData request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of confirmEmail.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ConfirmEmail")
    @Nullable
    Object confirmEmailTelmax(@Body @Nullable ConfirmEmailRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of confirmParentEmail.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ConfirmParentEmail")
    @Nullable
    Object confirmParentEmailTelmax(@Body @Nullable ConfirmParentEmailRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ GET returning String; no body and no Content-Type are sent.
     */
    @GET("telmax/MskWebWs/ContactPoint")
    @Nullable
    Object contactPointTelmax(@NotNull Continuation<? super String> continuation);

    /**
     * telmax/ form of createChildCustomer.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/CreateChildCustomer")
    @Nullable
    Object createChildCustomerTelmax(@Body @Nullable CustomerInput request, @NotNull Continuation<? super CustomerInputResponse> continuation);

    /**
     * telmax/ form of createCustomerAddress.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/CreateCustomerAddress")
    @Nullable
    Object createCustomerAddressTelmax(@Body @Nullable ChangeCustomerAddress request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form; it decodes CustomerAddIsicResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/CustomerAddIsic")
    @Nullable
    Object customerAddIsicTelmax(@Body @Nullable CustomerAddIsic request, @NotNull Continuation<? super CustomerAddIsicResponse> continuation);

    /**
     * telmax/ GET on Customers, returning String.
     */
    @GET("telmax/MskWebWs/Customers")
    @Nullable
    Object customersTelmax(@NotNull Continuation<? super String> continuation);

    /**
     * telmax/ form of deleteChildCustomer.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/DeleteChildCustomer")
    @Nullable
    Object deleteChildCustomerTelmax(@Body @Nullable DeleteChildCustomerRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of deleteImage.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/DeleteImage")
    @Nullable
    Object deleteImageTelmax(@Body @Nullable DeleteImageRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of deleteItemFromOrder; the result is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/DeleteItemFromOrder")
    @Nullable
    Object deleteItemFromOrderTelmax(@Body @Nullable DeleteItemFromOrderRequest request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of deleteUser.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/DeleteUser")
    @Nullable
    Object deleteUserTelmax(@Body @Nullable DeleteUserRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of extendIsicProfile.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ExtendIsicProfile")
    @Nullable
    Object extendIsicProfileTelmax(@Body @Nullable ExtendIsicProfile request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of forgottenPassword.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ForgottenPassword")
    @Nullable
    Object forgottenPasswordTelmax(@Body @Nullable ForgottenPassword request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of getAddressInfo.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetAddressInfo")
    @Nullable
    Object getAddressInfoTelmax(@Body @Nullable GetAddressInfoRequest request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ POST with no body and no Content-Type, like getAgreementText.
     */
    @POST("telmax/MskWebWs/GetAgreementText")
    @Nullable
    Object getAgreementTextTelmax(@NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getAgreementText2.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetAgreementText2")
    @Nullable
    Object getAgreementText2Telmax(@Body @Nullable GetAgreementText2 request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form; it decodes GetCouponsResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetAllCoupons")
    @Nullable
    Object getAllCouponsTelmax(@Body @Nullable GetAllCouponsRequest request, @NotNull Continuation<? super GetCouponsResponse> continuation);

    /**
     * telmax/ form of getAutoPaymentHistory.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetAutoPaymentHistory")
    @Nullable
    Object getAutoPaymentHistoryTelmax(@Body @Nullable GetAutoPaymentHistory request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getAutoPayments.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetAutoPayments")
    @Nullable
    Object getAutoPaymentsTelmax(@Body @Nullable GetAutoPayments request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getCardInfo.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetCardInfo")
    @Nullable
    Object getCardInfoTelmax(@Body @Nullable GetCardInfo request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getCardRequests.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetCardRequests")
    @Nullable
    Object getCardRequestsTelmax(@Body @Nullable GetCardRequests request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getCardType.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetCardType")
    @Nullable
    Object getCardTypeTelmax(@Body @Nullable GetCardType request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getCompanies.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetCompanies")
    @Nullable
    Object getCompaniesTelmax(@Body @Nullable GetCompanies request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getContactPoints, distinct from the GET contactPointTelmax.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetContactPoints")
    @Nullable
    Object getContactPointsTelmax(@Body @Nullable GetContactPointsRequest request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getCoupons.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetCoupons")
    @Nullable
    Object getCouponsTelmax(@Body @Nullable CardGetCoupons request, @NotNull Continuation<? super GetCouponsResponse> continuation);

    /**
     * telmax/ form of getCustomerInfo.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetCustomerInfo")
    @Nullable
    Object getCustomerInfoTelmax(@Body @Nullable GetCustomerInfo request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getCustomerInfoByCardId.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetCustomerInfoByCardId")
    @Nullable
    Object getCustomerInfoByCardIdTelmax(@Body @Nullable GetCustomerInfoByCardId request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getCustomerProfilesForToken; the reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetCustomerProfilesForToken")
    @Nullable
    Object getCustomerProfilesForTokenTelmax(@Body @Nullable GetCustomerProfilesForToken request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form; it decodes CartGetCustomerProfilesResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetCustomerProfiles")
    @Nullable
    Object getCustomerProfilesTelmax(@Body @Nullable GetCustomerProfilesRequest request, @NotNull Continuation<? super CartGetCustomerProfilesResponse> continuation);

    /**
     * telmax/ form; it decodes CustomersResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetCustomersByCustomersId")
    @Nullable
    Object getCustomersByCustomersIdTelmax(@Body @Nullable GetCustomersByCustomersId request, @NotNull Continuation<? super CustomersResponse> continuation);

    /**
     * telmax/ form of getCustomersEmv; the result is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetCustomersEmv")
    @Nullable
    Object getCustomersEmvTelmax(@Body @Nullable GetCustomersEmv request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getCustomers.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetCustomers")
    @Nullable
    Object getCustomersTelmax(@Body @Nullable GetCustomersRequest request, @NotNull Continuation<? super CustomersResponse> continuation);

    /**
     * telmax/ form of getCustomersForCp.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetCustomersForCp")
    @Nullable
    Object getCustomersForCpTelmax(@Body @Nullable GetCustomersForCp request, @NotNull Continuation<? super CustomersResponse> continuation);

    /**
     * telmax/ form of getCustomersWhoCanManageMe.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetCustomersWhoCanManageMe")
    @Nullable
    Object getCustomersWhoCanManageMeTelmax(@Body @Nullable GetCustomersWhoCanManageMe request, @NotNull Continuation<Object> continuation);

    /**
     * As with the base method, the name and the GetPaymentMethodTypes path differ.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetPaymentMethodTypes")
    @Nullable
    Object getDocumentPaymentTypesTelmax(@Body @Nullable GetDocumentPaymentTypes request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getDurationTypes.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetDurationTypes")
    @Nullable
    Object getDurationTypesTelmax(@Body @Nullable GetDurationTypes request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getImage.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetImage")
    @Nullable
    Object getImageTelmax(@Body @Nullable CustomerImageRequest request, @NotNull Continuation<? super CustomersGetImageResponse> continuation);

    /**
     * telmax/ form of getLastConfirmedPhoto.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetLastConfirmedPhoto")
    @Nullable
    Object getLastConfirmedPhotoTelmax(@Body @Nullable CustomersGetLastConfirmedPhoto request, @NotNull Continuation<? super GetPhotoResponse> continuation);

    /**
     * telmax/ form of getMarketingInfo.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetMarketingInfo")
    @Nullable
    Object getMarketingInfoTelmax(@Body @Nullable GetMarketingInfo request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getNotification.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetNotification")
    @Nullable
    Object getNotificationTelmax(@Body @Nullable GetNotification request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getOdisCardInfo.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetOdisCardInfo")
    @Nullable
    Object getOdisCardInfoTelmax(@Body @Nullable GetOdisCardInfo request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getOdisTransactionEPDetail.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetOdisTransactionEPDetail")
    @Nullable
    Object getOdisTransactionEPDetailTelmax(@Body @Nullable GetOdisTransactionEPDetail request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getOldCards.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetOldCards")
    @Nullable
    Object getOldCardsTelmax(@Body @Nullable GetOldCards request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getOrderDetails.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetOrderDetails")
    @Nullable
    Object getOrderDetailsTelmax(@Body @Nullable GetOrderDetails request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getOrderItems.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetOrderItems")
    @Nullable
    Object getOrderItemsTelmax(@Body @Nullable GetOrderItems request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getOrders.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetOrders")
    @Nullable
    Object getOrdersTelmax(@Body @Nullable GetOrders request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getPaidTariffSurcharges.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetPaidTariffSurcharges")
    @Nullable
    Object getPaidTariffSurchargesTelmax(@Body @Nullable GetPaidTariffSurcharges request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getPhoto.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetPhoto")
    @Nullable
    Object getPhotoTelmax(@Body @Nullable GetPhoto request, @NotNull Continuation<? super GetPhotoResponse> continuation);

    /**
     * telmax/ form of getProfileCombination.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetProfileCombination")
    @Nullable
    Object getProfileCombinationTelmax(@Body @Nullable GetProfileCombination request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getProfilesForCombo.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetProfilesForCombo")
    @Nullable
    Object getProfilesForComboTelmax(@Body @Nullable GetProfilesForCombo request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getReceiptPdf; the result is still untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetReceiptPdf")
    @Nullable
    Object getReceiptPdfTelmax(@Body @Nullable GetReceiptPdf request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getReceiptTransactionsPdf.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetReceiptTransactionsPdf")
    @Nullable
    Object getReceiptTransactionsPdfTelmax(@Body @Nullable GetReceiptTransactionsPdf request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getReclamations.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetReclamations")
    @Nullable
    Object getReclamationsTelmax(@Body @Nullable GetReclamations request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getRequestForDiscount.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetRequestForDiscount")
    @Nullable
    Object getRequestForDiscountTelmax(@Body @Nullable GetRequestForDiscount request, @NotNull Continuation<Object> continuation);

    /**
     * Non-suspend telmax/ GET returning ServerTimeResponse directly, so it depends on the same
     * call adapter as getServerTime.
     */
    @GET("telmax/MskWebWs/GetServerTime")
    @Nullable
    ServerTimeResponse getServerTimeTelmax();

    /**
     * telmax/ POST variant with an empty body and no Content-Type.
     */
    @POST("telmax/MskWebWs/GetServerTime")
    @Nullable
    ServerTimeResponse getServerTimeTelmaxPost();

    /**
     * Non-suspend telmax/ form of getServerTime2.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetServerTime2")
    @Nullable
    ServerTimeResponse getServerTime2Telmax(@Body @Nullable GetServerTime2Request request);

    /**
     * telmax/ form of getSettings.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetSettings")
    @Nullable
    Object getSettingsTelmax(@Body @Nullable GetSettings request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form; it decodes TariffProfilesResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetTariffProfiles")
    @Nullable
    Object getTariffProfilesTelmax(@Body @Nullable TariffProfilesRequest request, @NotNull Continuation<? super TariffProfilesResponse> continuation);

    /**
     * telmax/ form; it decodes CardTokensResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetTokens")
    @Nullable
    Object getTokensTelmax(@Body @Nullable CardTokensRequest request, @NotNull Continuation<? super CardTokensResponse> continuation);

    /**
     * telmax/ form of getTransactionsEP.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetTransactionsEP")
    @Nullable
    Object getTransactionsEPTelmax(@Body @Nullable GetTransactionsEP request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getULTransactionsEPDetail, with the plural path.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetULTransactionsEPDetail")
    @Nullable
    Object getULTransactionsEPDetailTelmax(@Body @Nullable GetULTransactionsEPDetail request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of getZonePrice.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetZonePrice")
    @Nullable
    Object getZonePriceTelmax(@Body @Nullable GetZonePrice request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form; it decodes GetZonesResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetZones")
    @Nullable
    Object getZonesTelmax(@Body @Nullable CartGetZones request, @NotNull Continuation<? super GetZonesResponse> continuation);

    /**
     * telmax/ form of googlePayEcho.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GooglePayEcho")
    @Nullable
    Object googlePayEchoTelmax(@Body @Nullable GooglePayEcho request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of googlePayInit.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GooglePayInit")
    @Nullable
    Object googlePayInitTelmax(@Body @Nullable GooglePayInit request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of hasCouponWithZone.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/HasCouponWithZone")
    @Nullable
    Object hasCouponWithZoneTelmax(@Body @Nullable HasCouponWithZone request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of initAutoPaymentCardChange.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/InitAutoPaymentCardChange")
    @Nullable
    Object initAutoPaymentCardChangeTelmax(@Body @Nullable InitAutoPaymentCardChangeRequest request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of initAutoPaymentReg.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/InitAutoPaymentReg")
    @Nullable
    Object initAutoPaymentRegTelmax(@Body @Nullable CartAutoPaymentInitAutoPaymentReg request, @NotNull Continuation<? super CartAutoPaymentInitAutoPaymentRegResponse> continuation);

    /**
     * telmax/ form of initiateOrderPayment.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/InitiateOrderPayment")
    @Nullable
    Object initiateOrderPaymentTelmax(@Body @Nullable InitiateOrderPayment request, @NotNull Continuation<? super InitiateOrderPaymentResponse> continuation);

    /**
     * telmax/ form of initiateTokenRegistration.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/InitiateTokenRegistration")
    @Nullable
    Object initiateTokenRegistrationTelmax(@Body @Nullable InitiateTokenRegistration request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of isSessionAlive.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/IsSessionAlive")
    @Nullable
    Object isSessionAliveTelmax(@Body @Nullable UserSessionAlive request, @NotNull Continuation<? super IsSessionAliveResponse> continuation);

    /**
     * telmax/ form of lockOrderForPayment.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/LockOrderForPayment")
    @Nullable
    Object lockOrderForPaymentTelmax(@Body @Nullable LockOrderForPayment request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of logout.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/Logout")
    @Nullable
    Object logoutTelmax(@Body @Nullable Logout request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of moveCouponFromToken.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/MoveCouponFromToken")
    @Nullable
    Object moveCouponFromTokenTelmax(@Body @Nullable MoveCouponFromTokenRequest request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ GET on MSKPing, returning String.
     */
    @GET("telmax/MskWebWs/MSKPing")
    @Nullable
    Object mskPingTelmax(@NotNull Continuation<? super String> continuation);

    /**
     * telmax/ form of notificationAccountExtraction.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/NotificationAccountExtraction")
    @Nullable
    Object notificationAccountExtractionTelmax(@Body @Nullable NotificationAccountExtraction request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of notificationAccountRegistration.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/NotificationAccountRegistration")
    @Nullable
    Object notificationAccountRegistrationTelmax(@Body @Nullable NotificationAccountRegistration request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form; like its base call, the result is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/NotificationCancelOrderMissingPayment")
    @Nullable
    Object notificationCancelOrderMissingPaymentTelmax(@Body @Nullable NotificationCancelOrderMissingPayment request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form; it decodes CartNotificationCouponBoughtResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/NotificationCouponBought")
    @Nullable
    Object notificationCouponBoughtTelmax(@Body @Nullable CartNotificationCouponBought request, @NotNull Continuation<? super CartNotificationCouponBoughtResponse> continuation);

    /**
     * telmax/ form; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/NotificationCouponTransferBetweenToken")
    @Nullable
    Object notificationCouponTransferBetweenTokenTelmax(@Body @Nullable NotificationCouponTransferBetweenToken request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of notificationParentEmailRegistration.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/NotificationParentEmailRegistration")
    @Nullable
    Object notificationParentEmailRegistrationTelmax(@Body @Nullable NotificationParentEmailRegistration request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of notificationPasswordChangeConfirmation.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/NotificationPasswordChangeConfirmation")
    @Nullable
    Object notificationPasswordChangeConfirmationTelmax(@Body @Nullable NotificationPasswordChangeConfirmation request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of notificationRegistrationFinished.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/NotificationRegistrationFinished")
    @Nullable
    Object notificationRegistrationFinishedTelmax(@Body @Nullable NotificationRegistrationFinished request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of notificationTokenBlockedByIssuer.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/NotificationTokenBlockedByIssuer")
    @Nullable
    Object notificationTokenBlockedByIssuerTelmax(@Body @Nullable NotificationTokenBlockedByIssuer request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of notificationTokenBlockedByUser.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/NotificationTokenBlockedByUser")
    @Nullable
    Object notificationTokenBlockedByUserTelmax(@Body @Nullable NotificationTokenBlockedByUser request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of odisCardChangeEmail.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/OdisCardChangeEmail")
    @Nullable
    Object odisCardChangeEmailTelmax(@Body @Nullable OdisCardChangeEmail request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of odisCardChangeIsicCard.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/OdisCardChangeIsicCard")
    @Nullable
    Object odisCardChangeIsicCardTelmax(@Body @Nullable OdisCardChangeIsicCard request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of passwordSettings.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/PasswordSettings")
    @Nullable
    Object passwordSettingsTelmax(@Body @Nullable PasswordSettings request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of payTariffSurcharge.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/PayTariffSurcharge")
    @Nullable
    Object payTariffSurchargeTelmax(@Body @Nullable PayTariffSurcharge request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of payTariffSurchargeAnonymous.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/PayTariffSurchargeAnonymous")
    @Nullable
    Object payTariffSurchargeAnonymousTelmax(@Body @Nullable PayTariffSurchargeAnonymous request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of paymentGatewayCloseOrder.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/PaymentGatewayCloseOrder")
    @Nullable
    Object paymentGatewayCloseOrderTelmax(@Body @Nullable PaymentGatewayCloseOrder request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ GET on the bare prefix path: with a base path of /api/, it requests
     * /api/telmax/MskWebWs.
     */
    @GET("telmax/MskWebWs")
    @Nullable
    Object pingTelmax(@NotNull Continuation<? super String> continuation);

    /**
     * telmax/ form of printTransaction.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/PrintTransaction")
    @Nullable
    Object printTransactionTelmax(@Body @Nullable PrintTransaction request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of printULTransaction; the result is Object, not a list.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/PrintULTransaction")
    @Nullable
    Object printULTransactionTelmax(@Body @Nullable PrintULTransaction request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of processAutoPaymentCardChange.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ProcessAutoPaymentCardChange")
    @Nullable
    Object processAutoPaymentCardChangeTelmax(@Body @Nullable ProcessAutoPaymentCardChangeRequest request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form; it decodes AutoPaymentRegResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ProcessAutoPaymentReg")
    @Nullable
    Object processAutoPaymentRegTelmax(@Body @Nullable CartAutoPaymentProcessAutoPaymentReg request, @NotNull Continuation<? super AutoPaymentRegResponse> continuation);

    /**
     * telmax/ form; it decodes PaymentGatewayResultResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ProcessPaymentGatewayResult")
    @Nullable
    Object processPaymentGatewayResultTelmax(@Body @Nullable PaymentGatewayResult request, @NotNull Continuation<? super PaymentGatewayResultResponse> continuation);

    /**
     * telmax/ form of rechargeCoupon.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/RechargeCoupon")
    @Nullable
    Object rechargeCouponTelmax(@Body @Nullable RechargeCouponRequest request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of reclamationCoupon.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ReclamationCoupon")
    @Nullable
    Object reclamationCouponTelmax(@Body @Nullable ReclamationCoupon request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of register.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/Register")
    @Nullable
    Object registerTelmax(@Body @Nullable Register request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of registerFromDpo.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/RegisterFromDpo")
    @Nullable
    Object registerFromDpoTelmax(@Body @Nullable RegisterFromDpo request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of registrateCardRetPost.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/RegistrateCardRetPost")
    @Nullable
    Object registrateCardRetPostTelmax(@Body @Nullable RegistrateCardRetPost request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of removeBankCard.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/RemoveBankCard")
    @Nullable
    Object removeBankCardTelmax(@Body @Nullable RemoveBankCard request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of removeCustomerAddress.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/RemoveCustomerAddress")
    @Nullable
    Object removeCustomerAddressTelmax(@Body @Nullable RemoveCustomerAddress request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of removeCustomerManager.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/RemoveCustomerManager")
    @Nullable
    Object removeCustomerManagerTelmax(@Body @Nullable RemoveCustomerManager request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * It shares RemoveCustomerManager with removeCustomerManagerTelmax; only the path differs.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/RemoveThisLoginFromCustomerManagers")
    @Nullable
    Object removeThisLoginFromCustomerManagersTelmax(@Body @Nullable RemoveCustomerManager request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of removeToken.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/RemoveToken")
    @Nullable
    Object removeTokenTelmax(@Body @Nullable RemoveTokenRequest request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of resetPassword.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ResetPassword")
    @Nullable
    Object resetPasswordTelmax(@Body @Nullable ResetPassword request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of returnCoupon.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ReturnCoupon")
    @Nullable
    Object returnCouponTelmax(@Body @Nullable ReturnCoupon request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of returnRequest.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ReturnRequest")
    @Nullable
    Object returnRequestTelmax(@Body @Nullable ReturnRequest request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of sendEmail.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/SendEmail")
    @Nullable
    Object sendEmailTelmax(@Body @Nullable SendEmail request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of setAsMaster.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/SetAsMaster")
    @Nullable
    Object setAsMasterTelmax(@Body @Nullable SetAsMaster request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of setMarketingInfo.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/SetMarketingInfo")
    @Nullable
    Object setMarketingInfoTelmax(@Body @Nullable SetMarketingInfo request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of setNotification.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/SetNotification")
    @Nullable
    Object setNotificationTelmax(@Body @Nullable SetNotification request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of setODISCardInfo.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/SetODISCardInfo")
    @Nullable
    Object setODISCardInfoTelmax(@Body @Nullable SetODISCardInfo request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of setPrivacyPolicy.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/SetPrivacyPolicy")
    @Nullable
    Object setPrivacyPolicyTelmax(@Body @Nullable SetPrivacyPolicy request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of tariffSurcharge.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/TariffSurcharge")
    @Nullable
    Object tariffSurchargeTelmax(@Body @Nullable TariffSurcharge request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of tariffSurchargeAnonymous.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/TariffSurchargeAnonymous")
    @Nullable
    Object tariffSurchargeAnonymousTelmax(@Body @Nullable TariffSurchargeAnonymous request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of terminateCoupon.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/TerminateCoupon")
    @Nullable
    Object terminateCouponTelmax(@Body @Nullable TerminateCoupon request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of test.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/Test")
    @Nullable
    Object testTelmax(@Body @Nullable Test request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of uncancelOrder.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/UncancelOrder")
    @Nullable
    Object uncancelOrderTelmax(@Body @Nullable UncancelOrder request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of updateImage.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/UpdateImage")
    @Nullable
    Object updateImageTelmax(@Body @Nullable CustomerUpdateImage request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of updatePhoto.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/UpdatePhoto")
    @Nullable
    Object updatePhotoTelmax(@Body @Nullable UpdatePhoto request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of updateRequestForDiscount.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/UpdateRequestForDiscount")
    @Nullable
    Object updateRequestForDiscountTelmax(@Body @Nullable UpdateRequestForDiscount request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ GET on Users, returning String.
     */
    @GET("telmax/MskWebWs/Users")
    @Nullable
    Object usersTelmax(@NotNull Continuation<? super String> continuation);

    /**
     * telmax/ form of verifyCard.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/VerifyCard")
    @Nullable
    Object verifyCardTelmax(@Body @Nullable VerifyCard request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form; it decodes CardVirtualOdisCardCreateResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/VirtualOdisCardCreate")
    @Nullable
    Object virtualOdisCardCreateTelmax(@Body @Nullable CardVirtualOdisCardCreate request, @NotNull Continuation<? super CardVirtualOdisCardCreateResponse> continuation);

    /**
     * telmax/ form of virtualOdisCardMove.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/VirtualOdisCardMove")
    @Nullable
    Object virtualOdisCardMoveTelmax(@Body @Nullable VirtualOdisCardMove request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form, with the CardSetState body like virtualOdisCardSetState.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/VirtualOdisCardSetState")
    @Nullable
    Object virtualOdisCardSetStateTelmax(@Body @Nullable CardSetState request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of writeUs.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/WriteUs")
    @Nullable
    Object writeUsTelmax(@Body @Nullable CustomerWriteUs request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Declared after the telmax/ block but on the MskWebWs/ path. It posts ChangeNotificationToken
     * and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ChangeNotificationToken")
    @Nullable
    Object changeNotificationToken(@Body @Nullable ChangeNotificationToken request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ twin of changeNotificationToken, with the same types.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ChangeNotificationToken")
    @Nullable
    Object changeNotificationTokenTelmax(@Body @Nullable ChangeNotificationToken request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * The xtc/ block starts here. Most calls in it exist only under this prefix, and most return
     * untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/TransactionDetail")
    @Nullable
    Object transactionDetail(@Body @Nullable TransactionDetail request, @NotNull Continuation<Object> continuation);

    /**
     * Posts GetTransactions under xtc/; the reply is untyped. getTransactionsEPXtc is a separate
     * call.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetTransactions")
    @Nullable
    Object getTransactions(@Body @Nullable GetTransactions request, @NotNull Continuation<Object> continuation);

    /**
     * xtc/ tariff profiles with GetTariffProfilesXtcRequest. Unlike getTariffProfiles, the reply
     * is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetTariffProfiles")
    @Nullable
    Object getTariffProfilesXtc(@Body @Nullable GetTariffProfilesXtcRequest request, @NotNull Continuation<Object> continuation);

    /**
     * Posts PrintOdisTransaction; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/PrintOdisTransaction")
    @Nullable
    Object printOdisTransaction(@Body @Nullable PrintOdisTransaction request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a StornoTicketOdis body; the reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/StornoTicketOdis")
    @Nullable
    Object stornoTicketOdis(@Body @Nullable StornoTicketOdis request, @NotNull Continuation<Object> continuation);

    /**
     * The first of the RegisterPurchasedTicket calls: an Odis, an Ultralight, a Virtual and an Emv
     * variant, each with its own body type and an untyped result.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/RegisterPurchasedTicketOdis")
    @Nullable
    Object registerPurchasedTicketOdis(@Body @Nullable RegisterPurchasedTicketOdis request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a RegisterPurchasedTicketUltralight body; the result is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/RegisterPurchasedTicketUltralight")
    @Nullable
    Object registerPurchasedTicketUltralight(@Body @Nullable RegisterPurchasedTicketUltralight request, @NotNull Continuation<Object> continuation);

    /**
     * Posts RegisterPurchasedTicketVirtual with an untyped Object result.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/RegisterPurchasedTicketVirtual")
    @Nullable
    Object registerPurchasedTicketVirtual(@Body @Nullable RegisterPurchasedTicketVirtual request, @NotNull Continuation<Object> continuation);

    /**
     * Takes an UpdateCardProfileChanges body. getCardProfileChanges reads through its own request
     * type.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/UpdateCardProfileChanges")
    @Nullable
    Object updateCardProfileChanges(@Body @Nullable UpdateCardProfileChanges request, @NotNull Continuation<Object> continuation);

    /**
     * xtc/ zone check with CheckCouponZonesXtcRequest; unlike checkCouponZones, the reply is
     * untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/CheckCouponZones")
    @Nullable
    Object checkCouponZonesXtc(@Body @Nullable CheckCouponZonesXtcRequest request, @NotNull Continuation<Object> continuation);

    /**
     * Posts IsCardOnDenyList; the reply is untyped, so the caller must extract the answer itself.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/IsCardOnDenyList")
    @Nullable
    Object isCardOnDenyList(@Body @Nullable IsCardOnDenyList request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a RemoveCardFromDenyList body; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/RemoveCardFromDenyList")
    @Nullable
    Object removeCardFromDenyList(@Body @Nullable RemoveCardFromDenyList request, @NotNull Continuation<Object> continuation);

    /**
     * Posts GetEmvReclamation with an untyped result. createEmvReclamation decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetEmvReclamation")
    @Nullable
    Object getEmvReclamation(@Body @Nullable GetEmvReclamation request, @NotNull Continuation<Object> continuation);

    /**
     * Takes GetRideListRequest; the reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetRideList")
    @Nullable
    Object getRideList(@Body @Nullable GetRideListRequest request, @NotNull Continuation<Object> continuation);

    /**
     * Posts GetCardProfileChangesRequest with an untyped result.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetCardProfileChanges")
    @Nullable
    Object getCardProfileChanges(@Body @Nullable GetCardProfileChangesRequest request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a GetNotificationsInfoData body; the reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetNotificationsInfoData")
    @Nullable
    Object getNotificationsInfoData(@Body @Nullable GetNotificationsInfoData request, @NotNull Continuation<Object> continuation);

    /**
     * Sends CreateEmvReclamationRequest and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/CreateEmvReclamation")
    @Nullable
    Object createEmvReclamation(@Body @Nullable CreateEmvReclamationRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts RegisterPurchasedTicketEmv; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/RegisterPurchasedTicketEmv")
    @Nullable
    Object registerPurchasedTicketEmv(@Body @Nullable RegisterPurchasedTicketEmv request, @NotNull Continuation<Object> continuation);

    /**
     * Takes CreateMobileAppReclamation and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/CreateMobileAppReclamation")
    @Nullable
    Object createMobileAppReclamation(@Body @Nullable CreateMobileAppReclamation request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts GetCardUserInfo with an untyped result; setCardUserInfo is the Set counterpart.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetCardUserInfo")
    @Nullable
    Object getCardUserInfo(@Body @Nullable GetCardUserInfo request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a SetCardUserInfo body; the reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/SetCardUserInfo")
    @Nullable
    Object setCardUserInfo(@Body @Nullable SetCardUserInfo request, @NotNull Continuation<Object> continuation);

    /**
     * Posts GetBankTicketReclamation with an untyped result.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetBankTicketReclamation")
    @Nullable
    Object getBankTicketReclamation(@Body @Nullable GetBankTicketReclamation request, @NotNull Continuation<Object> continuation);

    /**
     * Takes CreateBankTicketReclamation; unlike createEmvReclamation, the result is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/CreateBankTicketReclamation")
    @Nullable
    Object createBankTicketReclamation(@Body @Nullable CreateBankTicketReclamation request, @NotNull Continuation<Object> continuation);

    /**
     * Posts GetBankCardReclamation; getBankCardReclamationExtended takes its own body type.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetBankCardReclamation")
    @Nullable
    Object getBankCardReclamation(@Body @Nullable GetBankCardReclamation request, @NotNull Continuation<Object> continuation);

    /**
     * Takes GetBankCardReclamationExtended with an untyped result.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetBankCardReclamationExtended")
    @Nullable
    Object getBankCardReclamationExtended(@Body @Nullable GetBankCardReclamationExtended request, @NotNull Continuation<Object> continuation);

    /**
     * The singular GetULTransactionEPDetail path, yet the body type is
     * GetOdisTransactionEPDetailXtcRequest, the same one getOdisTransactionEPDetailXtc sends.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetULTransactionEPDetail")
    @Nullable
    Object getULTransactionEPDetail(@Body @Nullable GetOdisTransactionEPDetailXtcRequest request, @NotNull Continuation<Object> continuation);

    /**
     * xtc/ virtual card creation with its own request type. Unlike virtualOdisCardCreate, the
     * result is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/VirtualOdisCardCreate")
    @Nullable
    Object virtualOdisCardCreateXtc(@Body @Nullable VirtualOdisCardCreateXtcRequest request, @NotNull Continuation<Object> continuation);

    /**
     * Posts RegisterPurchasedCreditOdis; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/RegisterPurchasedCreditOdis")
    @Nullable
    Object registerPurchasedCreditOdis(@Body @Nullable RegisterPurchasedCreditOdis request, @NotNull Continuation<Object> continuation);

    /**
     * Takes RegisterPurchasedCreditUltralight with an untyped result.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/RegisterPurchasedCreditUltralight")
    @Nullable
    Object registerPurchasedCreditUltralight(@Body @Nullable RegisterPurchasedCreditUltralight request, @NotNull Continuation<Object> continuation);

    /**
     * The only method here whose result is List<Object>: the converter must find a JSON array at
     * the top level, and each element arrives untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/PrintULTransaction")
    @Nullable
    Object printULTransactionXtc(@Body @Nullable PrintULTransactionXtcRequest request, @NotNull Continuation<? super List<Object>> continuation);

    /**
     * xtc/ print with PrintTransactionXtcRequest; the result is Object, unlike
     * printULTransactionXtc.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/PrintTransaction")
    @Nullable
    Object printTransactionXtc(@Body @Nullable PrintTransactionXtcRequest request, @NotNull Continuation<Object> continuation);

    /**
     * Sends the same request type as getULTransactionEPDetail but to the
     * GetOdisTransactionEPDetail path.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetOdisTransactionEPDetail")
    @Nullable
    Object getOdisTransactionEPDetailXtc(@Body @Nullable GetOdisTransactionEPDetailXtcRequest request, @NotNull Continuation<Object> continuation);

    /**
     * xtc/ form of getTransactionsEP with GetTransactionsEPXtcRequest.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetTransactionsEP")
    @Nullable
    Object getTransactionsEPXtc(@Body @Nullable GetTransactionsEPXtcRequest request, @NotNull Continuation<Object> continuation);

    /**
     * xtc/ zone price with GetZonePriceXtcRequest; the reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetZonePrice")
    @Nullable
    Object getZonePriceXtc(@Body @Nullable GetZonePriceXtcRequest request, @NotNull Continuation<Object> continuation);

    /**
     * Posts GetCouponTransaction; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetCouponTransaction")
    @Nullable
    Object getCouponTransaction(@Body @Nullable GetCouponTransaction request, @NotNull Continuation<Object> continuation);

    /**
     * xtc/ coupon list; it decodes the same GetCouponsResponse as getCoupons.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetCoupons")
    @Nullable
    Object getCouponsXtc(@Body @Nullable GetCouponsXtcRequest request, @NotNull Continuation<? super GetCouponsResponse> continuation);

    /**
     * Takes a ChangeBankCardProfile body; the reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/ChangeBankCardProfile")
    @Nullable
    Object changeBankCardProfile(@Body @Nullable ChangeBankCardProfile request, @NotNull Continuation<Object> continuation);

    /**
     * Posts ChangeCardPersonalData with an untyped result.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/ChangeCardPersonalData")
    @Nullable
    Object changeCardPersonalData(@Body @Nullable ChangeCardPersonalData request, @NotNull Continuation<Object> continuation);

    /**
     * Takes a ChangeUltralightProfile body; uLChangeProfile is a separate xtc/ call that decodes
     * BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/ChangeUltralightProfile")
    @Nullable
    Object changeUltralightProfile(@Body @Nullable ChangeUltralightProfile request, @NotNull Continuation<Object> continuation);

    /**
     * Posts CouponPrint; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/CouponPrint")
    @Nullable
    Object couponPrint(@Body @Nullable CouponPrint request, @NotNull Continuation<Object> continuation);

    /**
     * xtc/ form of getDurationTypes with GetDurationTypesXtcRequest.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetDurationTypes")
    @Nullable
    Object getDurationTypesXtc(@Body @Nullable GetDurationTypesXtcRequest request, @NotNull Continuation<Object> continuation);

    /**
     * xtc/ all-coupons call; it decodes GetCouponsResponse like getAllCoupons.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetAllCoupons")
    @Nullable
    Object getAllCouponsXtc(@Body @Nullable GetAllCouponsXtcRequest request, @NotNull Continuation<? super GetCouponsResponse> continuation);

    /**
     * xtc/ zones with GetZonesXtcRequest. Unlike getZones, the reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetZones")
    @Nullable
    Object getZonesXtc(@Body @Nullable GetZonesXtcRequest request, @NotNull Continuation<Object> continuation);

    /**
     * xtc/ form of hasCouponWithZone with its own request type.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/HasCouponWithZone")
    @Nullable
    Object hasCouponWithZoneXtc(@Body @Nullable HasCouponWithZoneXtcRequest request, @NotNull Continuation<Object> continuation);

    /**
     * xtc/ form of terminateCoupon with TerminateCouponXtcRequest.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/TerminateCoupon")
    @Nullable
    Object terminateCouponXtc(@Body @Nullable TerminateCouponXtcRequest request, @NotNull Continuation<Object> continuation);

    /**
     * Posts VirtualOdisCardDetail; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/VirtualOdisCardDetail")
    @Nullable
    Object virtualOdisCardDetail(@Body @Nullable VirtualOdisCardDetail request, @NotNull Continuation<Object> continuation);

    /**
     * xtc/ form of virtualOdisCardMove with VirtualOdisCardMoveXtcRequest.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/VirtualOdisCardMove")
    @Nullable
    Object virtualOdisCardMoveXtc(@Body @Nullable VirtualOdisCardMoveXtcRequest request, @NotNull Continuation<Object> continuation);

    /**
     * xtc/ state change; it decodes BaseResponse2 like virtualOdisCardSetState.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/VirtualOdisCardSetState")
    @Nullable
    Object virtualOdisCardSetStateXtc(@Body @Nullable VirtualOdisCardSetStateXtcRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Takes an UnblockCard body and decodes BaseResponse2. blockCard uses its own body on the
     * BlockCard path.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/UnblockCard")
    @Nullable
    Object unblockCard(@Body @Nullable UnblockCard request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts BlockCard; the result is BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/BlockCard")
    @Nullable
    Object blockCard(@Body @Nullable BlockCard request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Takes SetClearingEmvSend and decodes BaseResponse2. getClearingEmvSend reads with an untyped
     * result.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/SetClearingEmvSend")
    @Nullable
    Object setClearingEmvSend(@Body @Nullable SetClearingEmvSend request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Posts GetClearingEmvSend; the reply is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetClearingEmvSend")
    @Nullable
    Object getClearingEmvSend(@Body @Nullable GetClearingEmvSend request, @NotNull Continuation<Object> continuation);

    /**
     * On the MskWebWs/ path although declared among xtc/ calls. It takes CardRegistrateExisting2
     * with an untyped result.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/CardRegistrateExisting2")
    @Nullable
    Object cardRegistrateExisting2(@Body @Nullable CardRegistrateExisting2 request, @NotNull Continuation<Object> continuation);

    /**
     * Posts GetMobileAppFare; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetMobileAppFare")
    @Nullable
    Object getMobileAppFare(@Body @Nullable GetMobileAppFare request, @NotNull Continuation<Object> continuation);

    /**
     * Sends AssignCouponToTokenRequest and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/AssignCouponToToken")
    @Nullable
    Object assignCouponToToken(@Body @Nullable AssignCouponToTokenRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * Takes CreditMoveRequest; the result is BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/CreditMove")
    @Nullable
    Object creditMove(@Body @Nullable CreditMoveRequest request, @NotNull Continuation<? super BaseResponse2> continuation);

    @POST("xtc/MskWebWs/ExactCouponTransferBetweenToken")
    @Nullable
    Object exactCouponTransferBetweenToken(@NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * xtc/ singular GetCustomerProfile with an untyped result, separate from the typed
     * getCustomerProfiles.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/GetCustomerProfile")
    @Nullable
    Object getCustomerProfile(@Body @Nullable GetCustomerProfile request, @NotNull Continuation<Object> continuation);

    /**
     * A GET that still declares Content-Type; with no body, Retrofit sends it as a plain request
     * header. The reply is decoded to String.
     */
    @GET("xtc/MskWebWs/GetVersion")
    @Headers("Content-Type:application/json")
    @Nullable
    Object getVersion(@NotNull Continuation<? super String> continuation);

    /**
     * xtc/ GET on the bare prefix path; like ping, it decodes String rather than the BaseResponse2
     * of ping2.
     */
    @GET("xtc/MskWebWs")
    @Nullable
    Object pingXtc(@NotNull Continuation<? super String> continuation);

    /**
     * Takes a ULChangeProfile body and decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("xtc/MskWebWs/ULChangeProfile")
    @Nullable
    Object uLChangeProfile(@Body @Nullable ULChangeProfile request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * On the MskWebWs/ path despite its place after the xtc/ calls. It decodes BaseResponse2, and
     * its telmax/ twin follows.
     */
    @Headers("Content-Type:application/json")
    @POST("MskWebWs/ULRegisterCreditMove")
    @Nullable
    Object uLRegisterCreditMove(@Body @Nullable ULRegisterCreditMove request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ twin of uLRegisterCreditMove, with the same types.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ULRegisterCreditMove")
    @Nullable
    Object uLRegisterCreditMoveTelmax(@Body @Nullable ULRegisterCreditMove request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of checkCouponZones; it decodes CheckCouponZonesResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/CheckCouponZones")
    @Nullable
    Object checkCouponZonesTelmax(@Body @Nullable CheckCouponZones request, @NotNull Continuation<? super CheckCouponZonesResponse> continuation);

    /**
     * telmax/ form of getCouponValidity; it decodes CouponValidityResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetCouponValidity")
    @Nullable
    Object getCouponValidityTelmax(@Body @Nullable CartGetCouponValidity request, @NotNull Continuation<? super CouponValidityResponse> continuation);

    /**
     * telmax/ form of createAutoPaymentCoupon; it decodes AutoPaymentCouponResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/CreateAutoPaymentCoupon")
    @Nullable
    Object createAutoPaymentCouponTelmax(@Body @Nullable CartAutoPaymentCreateAutoPaymentCoupon request, @NotNull Continuation<? super AutoPaymentCouponResponse> continuation);

    /**
     * telmax/ form of getAutoPaymentConfig; it decodes AutoPaymentConfigResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/GetAutoPaymentConfig")
    @Nullable
    Object getAutoPaymentConfigTelmax(@Body @Nullable GetAutoPaymentConfigRequest request, @NotNull Continuation<? super AutoPaymentConfigResponse> continuation);

    /**
     * telmax/ form of changeCustomerProfile; it decodes BaseResponse2.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/ChangeCustomerProfile")
    @Nullable
    Object changeCustomerProfileTelmax(@Body @Nullable ChangeCustomerProfile request, @NotNull Continuation<? super BaseResponse2> continuation);

    /**
     * telmax/ form of cancelAutoPayment; the result is untyped.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/CancelAutoPayment")
    @Nullable
    Object cancelAutoPaymentTelmax(@Body @Nullable CancelAutoPaymentRequest request, @NotNull Continuation<Object> continuation);

    /**
     * telmax/ form of editAutoPaymentCoupon; the result is untyped Object.
     */
    @Headers("Content-Type:application/json")
    @POST("telmax/MskWebWs/EditAutoPaymentCoupon")
    @Nullable
    Object editAutoPaymentCouponTelmax(@Body @Nullable EditAutoPaymentCoupon request, @NotNull Continuation<Object> continuation);
}
