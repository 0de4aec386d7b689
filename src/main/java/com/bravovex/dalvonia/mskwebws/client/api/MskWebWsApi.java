/*
 * Declares the client side of an HTTP JSON web service for use with Retrofit. Retrofit builds the
 * implementation, and each method returns a Call that sends nothing until the caller executes or
 * enqueues it. POST methods serialize their single @Body argument to JSON and set Content-Type
 * themselves; GET methods and a few POST methods send no body. Most operations are declared once
 * for each of up to three path prefixes: bare MskWebWs, telmax/MskWebWs and xtc/MskWebWs. The
 * configured converter maps each response to a typed model, BaseResponse2, String or plain Object.
 * The interface holds no state, so calls share nothing beyond the Retrofit instance that created
 * them.
 */
package com.bravovex.dalvonia.mskwebws.client.api;

import java.util.List;

import model.AddCustomerManagerRequest;
import eshop.model.AddItemToOrderRequest;
import model.AssignCouponToTokenRequest;
import eshop.model.AuthenticateLogin;
import eshop.model.AuthenticateLoginResponse;
import eshop.model.AutoPaymentConfigResponse;
import eshop.model.AutoPaymentCouponResponse;
import eshop.model.AutoPaymentRegResponse;
import model.BankCardRegistrateRequest;
import eshop.model.BaseResponse2;
import model.BlockCardRequest;
import model.CancelAutoPaymentRequest;
import model.CancelOrderRequest;
import model.CardGetAllCoupons;
import eshop.model.CardGetCoupons;
import model.CardHolderTypeRequest;
import model.CardRegistrateExisting2Request;
import model.CardRegistrateExistingRequest;
import model.CardRegistrateRequest;
import eshop.model.CardSetState;
import model.CardStateRequest;
import model.CardTicketOverviewAnonymousRequest;
import eshop.model.CardTokensRequest;
import eshop.model.CardTokensResponse;
import model.CardTransactionDetailRequest;
import model.CardTransactionRequest;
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
import model.ChangeBankCardProfileRequest;
import model.ChangeCardPersonalDataRequest;
import model.ChangeChildCustomerToSelfRequest;
import model.ChangeCustomerProfileByCardNoRequest;
import model.ChangeCustomerProfileByCustomerRequest;
import model.ChangeCustomerProfileRequest;
import model.ChangeLoginRequest;
import eshop.model.ChangeNotificationToken;
import eshop.model.ChangeOrderPaymentType;
import eshop.model.ChangeOrderPaymentTypeResponse;
import eshop.model.ChangePasswordRequest;
import model.ChangeTokenNameRequest;
import model.ChangeUltralightProfileRequest;
import eshop.model.CheckCouponZones;
import eshop.model.CheckCouponZonesResponse;
import model.CheckCouponZonesXtcRequest;
import model.CheckUserNameRequest;
import model.ConfirmCustomerManagerRequest;
import model.ConfirmCustomerPersonalDataRequest;
import model.ConfirmEmailRequest;
import model.ConfirmParentEmailRequest;
import model.CouponPrintRequest;
import eshop.model.CouponValidityResponse;
import model.CreateBankTicketReclamationRequest;
import model.CreateEmvReclamationRequest;
import model.CreateMobileAppReclamationRequest;
import model.CreditMoveRequest;
import eshop.model.CustomerAddIsic;
import eshop.model.CustomerAddIsicResponse;
import model.CustomerAddressRequest;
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
import model.EditAutoPaymentCouponRequest;
import model.EmvRegistrationRequest;
import model.EmvUnregistrationRequest;
import model.ExtendIsicProfileRequest;
import model.ForgottenPasswordRequest;
import model.GetAddressInfoRequest;
import model.GetAgreementText2Request;
import model.GetAllCouponsRequest;
import eshop.model.GetAutoPaymentConfigRequest;
import model.GetAutoPaymentHistoryRequest;
import model.GetAutoPaymentsRequest;
import model.GetBankCardReclamationExtendedRequest;
import model.GetBankCardReclamationRequest;
import model.GetBankTicketReclamationRequest;
import model.GetCardInfoRequest;
import model.GetCardProfileChangesRequest;
import model.GetCardRequestsRequest;
import model.GetCardTypeRequest;
import model.GetCardUserInfoRequest;
import model.GetClearingEmvSendRequest;
import model.GetCompaniesRequest;
import model.GetContactPointsRequest;
import model.GetCouponTransactionRequest;
import model.GetCouponsRequest;
import eshop.model.GetCouponsResponse;
import model.GetCustomerInfoByCardIdRequest;
import model.GetCustomerInfoRequest;
import model.GetCustomerProfileRequest;
import model.GetCustomerProfilesForTokenRequest;
import eshop.model.GetCustomerProfilesRequest;
import model.GetCustomersByCustomersIdRequest;
import model.GetCustomersEmvRequest;
import model.GetCustomersForCpRequest;
import eshop.model.GetCustomersRequest;
import model.GetCustomersWhoCanManageMeRequest;
import model.GetDurationTypesRequest;
import model.GetDurationTypesXtcRequest;
import model.GetEmvReclamationRequest;
import model.GetMarketingInfoRequest;
import model.GetMobileAppFareRequest;
import model.GetNotificationRequest;
import model.GetNotificationsInfoDataRequest;
import model.GetOdisCardInfoRequest;
import model.GetOdisTransactionEPDetailRequest;
import model.GetOldCardsRequest;
import model.GetOrderDetailsRequest;
import model.GetOrderItemsRequest;
import model.GetOrdersRequest;
import model.GetPaidTariffSurchargesRequest;
import model.GetPaymentMethodTypesRequest;
import model.GetPhotoRequest;
import eshop.model.GetPhotoResponse;
import model.GetProfileCombinationRequest;
import model.GetProfilesForComboRequest;
import model.GetReceiptPdfRequest;
import model.GetReceiptTransactionsPdfRequest;
import model.GetReclamationsRequest;
import model.GetRequestForDiscountRequest;
import model.GetRideListRequest;
import model.GetServerTime2Request;
import model.GetSettingsRequest;
import model.GetTariffProfilesXtcRequest;
import model.GetTransactionsEPRequest;
import model.GetTransactionsEPXtcRequest;
import model.GetTransactionsRequest;
import model.GetULTransactionsEPDetailRequest;
import model.GetZonePriceRequest;
import model.GetZonePriceXtcRequest;
import eshop.model.GetZonesResponse;
import model.GetZonesXtcRequest;
import model.GooglePayEchoRequest;
import model.GooglePayInitRequest;
import model.HasCouponWithZoneRequest;
import model.HasCouponWithZoneXtcRequest;
import model.InitAutoPaymentCardChangeRequest;
import eshop.model.InitiateOrderPayment;
import eshop.model.InitiateOrderPaymentResponse;
import model.InitiateTokenRegistrationRequest;
import model.IsCardOnDenyListRequest;
import eshop.model.IsSessionAliveResponse;
import model.LockOrderForPaymentRequest;
import model.LogoutRequest;
import model.MoveCouponFromTokenRequest;
import model.NotificationAccountExtractionRequest;
import model.NotificationAccountRegistrationRequest;
import model.NotificationCancelOrderMissingPaymentRequest;
import model.NotificationCouponTransferBetweenTokenRequest;
import model.NotificationParentEmailRegistrationRequest;
import model.NotificationPasswordChangeConfirmationRequest;
import model.NotificationRegistrationFinishedRequest;
import model.NotificationTokenBlockedByIssuerRequest;
import model.NotificationTokenBlockedByUserRequest;
import model.OdisCardChangeEmailRequest;
import model.OdisCardChangeIsicCardRequest;
import model.PasswordSettingsRequest;
import model.PayTariffSurchargeAnonymousRequest;
import model.PayTariffSurchargeRequest;
import model.PaymentGatewayCloseOrderRequest;
import eshop.model.PaymentGatewayResult;
import eshop.model.PaymentGatewayResultResponse;
import model.PrintOdisTransactionRequest;
import model.PrintTransactionRequest;
import model.PrintTransactionXtcRequest;
import model.PrintULTransactionRequest;
import model.PrintULTransactionXtcRequest;
import model.ProcessAutoPaymentCardChangeRequest;
import model.RechargeCouponRequest;
import model.ReclamationCouponRequest;
import model.RegisterFromDpoRequest;
import model.RegisterPurchasedCreditOdisRequest;
import model.RegisterPurchasedCreditUltralightRequest;
import model.RegisterPurchasedTicketEmvRequest;
import model.RegisterPurchasedTicketOdisRequest;
import model.RegisterPurchasedTicketUltralightRequest;
import model.RegisterPurchasedTicketVirtualRequest;
import model.RegisterRequest;
import model.RegistrateCardRetPostRequest;
import model.RemoveBankCardRequest;
import model.RemoveCardFromDenyListRequest;
import model.RemoveCustomerAddressRequest;
import model.RemoveCustomerManagerRequest;
import model.RemoveTokenRequest;
import model.ResetPasswordRequest;
import model.ReturnCouponRequest;
import model.ReturnRequestRequest;
import model.SendEmailRequest;
import eshop.model.ServerTimeResponse;
import model.SetAsMasterRequest;
import model.SetCardUserInfoRequest;
import model.SetClearingEmvSendRequest;
import model.SetMarketingInfoRequest;
import model.SetNotificationRequest;
import model.SetODISCardInfoRequest;
import model.SetPrivacyPolicyRequest;
import model.StornoTicketOdisRequest;
import eshop.model.TariffProfilesRequest;
import eshop.model.TariffProfilesResponse;
import model.TariffSurchargeAnonymousRequest;
import model.TariffSurchargeRequest;
import model.TerminateCouponRequest;
import model.TerminateCouponXtcRequest;
import model.TestRequest;
import model.TransactionDetailRequest;
import model.TransactionEPDetailRequest;
import model.ULChangeProfileRequest;
import model.ULRegisterCreditMoveRequest;
import model.UnblockCardRequest;
import model.UncancelOrderRequest;
import model.UpdateCardProfileChangesRequest;
import model.UpdatePhotoRequest;
import model.UpdateRequestForDiscountRequest;
import eshop.model.UserSessionAlive;
import model.VerifyCardRequest;
import model.VirtualOdisCardCreateXtcRequest;
import model.VirtualOdisCardDetailRequest;
import model.VirtualOdisCardMoveRequest;
import model.VirtualOdisCardMoveXtcRequest;
import model.VirtualOdisCardSetStateXtcRequest;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import org.jetbrains.annotations.Nullable;

/**
 * Paths have no leading slash, so Retrofit resolves each one against the path of the base URL, and
 * that base URL must end with a slash. A suffix only tells overloads apart. _0 is mostly the
 * telmax route and _1 mostly the xtc route, but getAgreementText_1 targets
 * MskWebWs/GetAgreementText2 and getServerTime_0 is the POST form of MskWebWs/GetServerTime, so
 * choose a method by its annotation, not its suffix. Xtc routes often take their own Xtc request
 * type and return Object even where the bare route returns a typed model, as checkCouponZones_1
 * and getZones_1 show.
 */
public interface MskWebWsApi {
    /**
     * Add customer manager
     * @param addCustomerRequest add customer request
     * @return Добавить управляющего в список пользователей, уполномоченных управлять профилем текущего пользователя
     */

    @POST("MskWebWs/AddCustomerManager")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> addCustomerManager(@Body @Nullable AddCustomerManagerRequest addCustomerRequest);

    /**
     * Add customer manager
     * @param addCustomerRequest add customer request
     * @return Добавить управляющего в список пользователей, уполномоченных управлять профилем текущего пользователя
     */

    @POST("telmax/MskWebWs/AddCustomerManager")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> addCustomerManager_0(@Body @Nullable AddCustomerManagerRequest addCustomerRequest);

    /**
     * AddItemToOrder
     * @param addItemRequest Add Item Request
     * @return AddItemToOrder
     */

    @POST("MskWebWs/AddItemToOrder")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CartAddItemToOrderResponse> addItemToOrder(@Body @Nullable AddItemToOrderRequest addItemRequest);

    /**
     * AddItemToOrder
     * @param addItemRequest Add Item Request
     * @return AddItemToOrder
     */

    @POST("telmax/MskWebWs/AddItemToOrder")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CartAddItemToOrderResponse> addItemToOrder_0(@Body @Nullable AddItemToOrderRequest addItemRequest);

    /**
     * Assign coupons to token
     * @param assignCouponToTokenRequest Assign coupon request
     * @return Move coupon to token
     */

    @POST("xtc/MskWebWs/AssignCouponToToken")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> assignCouponToToken(@Body @Nullable AssignCouponToTokenRequest assignCouponToTokenRequest);

    /**
     * authenticateLogin
     * @param authenticateLoginRequest login request
     * @return Аутентификация.
     */

    @POST("MskWebWs/AuthenticateLogin")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<AuthenticateLoginResponse> authenticateLogin(@Body @Nullable AuthenticateLogin authenticateLoginRequest);

    /**
     * authenticateLogin
     * @param authenticateLoginRequest login request
     * @return Аутентификация.
     */

    @POST("telmax/MskWebWs/AuthenticateLogin")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<AuthenticateLoginResponse> authenticateLogin_0(@Body @Nullable AuthenticateLogin authenticateLoginRequest);

    /**
     * Регистрация карты.
     * @param bankCardRegistrate Bank card registration
     * @return Регистрация банковской карты
     */

    @POST("MskWebWs/BankCardRegistrate")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> bankCardRegistrate(@Body @Nullable BankCardRegistrateRequest bankCardRegistrate);

    /**
     * Регистрация карты.
     * @param bankCardRegistrate Bank card registration
     * @return Регистрация банковской карты
     */

    @POST("telmax/MskWebWs/BankCardRegistrate")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> bankCardRegistrate_0(@Body @Nullable BankCardRegistrateRequest bankCardRegistrate);

    /**
     * Block Card
     * @param cardStateRequest Блокировка ODIS карты
     * @return Блокировка ODIS карты
     */

    @POST("xtc/MskWebWs/BlockCard")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> blockCard(@Body @Nullable BlockCardRequest cardStateRequest);

    /**
     * Cancel autopayment.
     * @param cancelAutoPaymentRequest cancel autopayment
     * @return Отмена автоплатежа
     */

    @POST("MskWebWs/CancelAutoPayment")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> cancelAutoPayment(@Body @Nullable CancelAutoPaymentRequest cancelAutoPaymentRequest);

    /**
     * Cancel autopayment.
     * @param cancelAutoPaymentRequest cancel autopayment
     * @return Отмена автоплатежа
     */

    @POST("telmax/MskWebWs/CancelAutoPayment")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> cancelAutoPayment_0(@Body @Nullable CancelAutoPaymentRequest cancelAutoPaymentRequest);

    /**
     * Отменить заказ.
     * @param cancelOrderRequest Запрос отмены заказа
     * @return Отмена заказа.
     */

    @POST("MskWebWs/CancelOrder")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> cancelOrder(@Body @Nullable CancelOrderRequest cancelOrderRequest);

    /**
     * Отменить заказ.
     * @param cancelOrderRequest Запрос отмены заказа
     * @return Отмена заказа.
     */

    @POST("telmax/MskWebWs/CancelOrder")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> cancelOrder_0(@Body @Nullable CancelOrderRequest cancelOrderRequest);

    /**
     * Card holder type.
     * @param cardHolderTypeRequest Card Holder Type
     * @return Получить информацию об типе держателя карты
     */

    @POST("MskWebWs/CardHolderType")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> cardHolderType(@Body @Nullable CardHolderTypeRequest cardHolderTypeRequest);

    /**
     * Card holder type.
     * @param cardHolderTypeRequest Card Holder Type
     * @return Получить информацию об типе держателя карты
     */

    @POST("telmax/MskWebWs/CardHolderType")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> cardHolderType_0(@Body @Nullable CardHolderTypeRequest cardHolderTypeRequest);

    /**
     * Регистрация карты.
     * @param cardRegistrateRequest - Запрос на регистрацию карты
     * @return Регистрация карты
     */

    @POST("MskWebWs/CardRegistrate")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> cardRegistrate(@Body @Nullable CardRegistrateRequest cardRegistrateRequest);

    /**
     * Привязка ранее зарегистрированной карты
     * @param cardRegistrateExistingRequest - Привязка ранее зарегистрированной
     * @return Привязка ранее зарегистрированной карты
     */

    @POST("MskWebWs/CardRegistrateExisting")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> cardRegistrateExisting(@Body @Nullable CardRegistrateExistingRequest cardRegistrateExistingRequest);

    /**
     * Привязка ранее зарегистрированной карты
     * @param cardRegistrateExisting2Request - Привязка ранее зарегистрированной
     * @return Привязка ранее зарегистрированной карты
     */

    @POST("MskWebWs/CardRegistrateExisting2")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> cardRegistrateExisting2(@Body @Nullable CardRegistrateExisting2Request cardRegistrateExisting2Request);

    /**
     * Привязка ранее зарегистрированной карты
     * @param cardRegistrateExisting2Request - Привязка ранее зарегистрированной
     * @return Привязка ранее зарегистрированной карты
     */

    @POST("telmax/MskWebWs/CardRegistrateExisting2")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> cardRegistrateExisting2_0(@Body @Nullable CardRegistrateExisting2Request cardRegistrateExisting2Request);

    /**
     * Привязка ранее зарегистрированной карты
     * @param cardRegistrateExistingRequest - Привязка ранее зарегистрированной карты.
     * @return Привязка ранее зарегистрированной карты
     */

    @POST("telmax/MskWebWs/CardRegistrateExisting")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> cardRegistrateExisting_0(@Body @Nullable CardRegistrateExistingRequest cardRegistrateExistingRequest);

    /**
     * CardRegistrate.
     * @param cardRegistrateRequest card register request
     * @return Регистрация карты
     */

    @POST("telmax/MskWebWs/CardRegistrate")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> cardRegistrate_0(@Body @Nullable CardRegistrateRequest cardRegistrateRequest);

    /**
     * Card State
     * @param cardStateRequest Состояние карты.
     * @return Состояние карты
     */

    @POST("xtc/MskWebWs/CardState")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> cardState(@Body @Nullable CardStateRequest cardStateRequest);

    /**
     * CardTicketOverview Anonymous.
     * @param cardTicketOverviewAnonymousRequest Запрос получения данных по карте.
     * @return Краткая информация по документу ODIS.
     */

    @POST("MskWebWs/CardTicketOverviewAnonymous")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> cardTicketOverviewAnonymous(@Body @Nullable CardTicketOverviewAnonymousRequest cardTicketOverviewAnonymousRequest);

    /**
     * CardTicketOverview Anonymous.
     * @param cardTicketOverviewAnonymousRequest Запрос получения данных по карте.
     * @return Краткая информация по документу ODIS.
     */

    @POST("telmax/MskWebWs/CardTicketOverviewAnonymous")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> cardTicketOverviewAnonymous_0(@Body @Nullable CardTicketOverviewAnonymousRequest cardTicketOverviewAnonymousRequest);

    /**
     * CardTransaction.
     * @param cardTransactionRequest card transaction request
     * @return История операции по карте
     */

    @POST("MskWebWs/CardTransaction")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> cardTransaction(@Body @Nullable CardTransactionRequest cardTransactionRequest);

    /**
     * CardTransactionDetail
     * @param cardTransactionRequest card transaction detail request
     * @return Card transactionDetail
     */

    @POST("MskWebWs/CardTransactionDetail")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> cardTransactionDetail(@Body @Nullable CardTransactionDetailRequest cardTransactionRequest);

    /**
     * CardTransactionDetail
     * @param cardTransactionRequest card transaction detail request
     * @return Card transactionDetail
     */

    @POST("telmax/MskWebWs/CardTransactionDetail")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> cardTransactionDetail_0(@Body @Nullable CardTransactionDetailRequest cardTransactionRequest);

    /**
     * CardTransaction.
     * @param cardTransactionRequest card transaction request
     * @return История операции по карте
     */

    @POST("telmax/MskWebWs/CardTransaction")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> cardTransaction_0(@Body @Nullable CardTransactionRequest cardTransactionRequest);

    /**
     * Change active token
     * @param idRequest token id
     * @return Сделать токен активным
     */

    @POST("MskWebWs/ChangeActiveToken")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> changeActiveToken(@Body @Nullable ChangeActiveTokenRequest idRequest);

    /**
     * Change active token
     * @param idRequest token id
     * @return Сделать токен активным
     */

    @POST("telmax/MskWebWs/ChangeActiveToken")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> changeActiveToken_0(@Body @Nullable ChangeActiveTokenRequest idRequest);

    /**
     * Change bank card.
     * @param changeBankCardProfileRequest change bank card profile request
     * @return Изменение настроек банковской карты
     */

    @POST("xtc/MskWebWs/ChangeBankCardProfile")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> changeBankCardProfile(@Body @Nullable ChangeBankCardProfileRequest changeBankCardProfileRequest);

    /**
     * Change card personal data.
     * @param cardUserInfoRequest Card personal data request
     * @return Изменить персональные данные карты
     */

    @POST("xtc/MskWebWs/ChangeCardPersonalData")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> changeCardPersonalData(@Body @Nullable ChangeCardPersonalDataRequest cardUserInfoRequest);

    /**
     * Change Child customer profile
     * @param changeChildCustomer Change Child to Self
     * @return ChangeChildCustomerToSelf
     */

    @POST("MskWebWs/ChangeChildCustomerToSelf")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> changeChildCustomerToSelf(@Body @Nullable ChangeChildCustomerToSelfRequest changeChildCustomer);

    /**
     * Change Child customer profile
     * @param changeChildCustomer Change Child to Self
     * @return ChangeChildCustomerToSelf
     */

    @POST("telmax/MskWebWs/ChangeChildCustomerToSelf")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> changeChildCustomerToSelf_0(@Body @Nullable ChangeChildCustomerToSelfRequest changeChildCustomer);

    /**
     * Изменить данные пользователя
     * @param changeCustomerData Change Customer Request
     * @return Изменение данных пользователя
     */

    @POST("MskWebWs/ChangeCustomer")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CustomerInputResponse> changeCustomer(@Body @Nullable CustomerInput changeCustomerData);

    /**
     * Change address
     * @param changRequest Customer Address Request
     * @return Изменить адрес
     */

    @POST("MskWebWs/ChangeCustomerAddress")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> changeCustomerAddress(@Body @Nullable CustomerAddressRequest changRequest);

    /**
     * Change address
     * @param changRequest Customer Address Request
     * @return Изменить адрес
     */

    @POST("telmax/MskWebWs/ChangeCustomerAddress")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> changeCustomerAddress_0(@Body @Nullable CustomerAddressRequest changRequest);

    /**
     * ChangeCustomerProfile
     * @param odisChangesRequest Изменение профиля пользователя.
     * @return ChangeCustomerProfile
     */

    @POST("MskWebWs/ChangeCustomerProfile")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> changeCustomerProfile(@Body @Nullable ChangeCustomerProfileRequest odisChangesRequest);

    /**
     * Change Customer Profile by Card No.
     * @param changeCustomerProfileRequest change profile request.
     * @return Изменение профиля по номеру карты.
     */

    @POST("MskWebWs/ChangeCustomerProfileByCardNo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> changeCustomerProfileByCardNo(@Body @Nullable ChangeCustomerProfileByCardNoRequest changeCustomerProfileRequest);

    /**
     * Change Customer Profile by Card No.
     * @param changeCustomerProfileRequest change profile request.
     * @return Изменение профиля по номеру карты.
     */

    @POST("telmax/MskWebWs/ChangeCustomerProfileByCardNo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> changeCustomerProfileByCardNo_0(@Body @Nullable ChangeCustomerProfileByCardNoRequest changeCustomerProfileRequest);

    /**
     * ChangeCustomerProfileByCustomer
     * @param changeCustomerProfileRequest change profile request
     * @return Изменение профиля пользователя
     */

    @POST("MskWebWs/ChangeCustomerProfileByCustomer")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> changeCustomerProfileByCustomer(@Body @Nullable ChangeCustomerProfileByCustomerRequest changeCustomerProfileRequest);

    /**
     * ChangeCustomerProfileByCustomer
     * @param changeCustomerProfileRequest change profile request
     * @return Изменение профиля пользователя
     */

    @POST("telmax/MskWebWs/ChangeCustomerProfileByCustomer")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> changeCustomerProfileByCustomer_0(@Body @Nullable ChangeCustomerProfileByCustomerRequest changeCustomerProfileRequest);

    /**
     * ChangeCustomerProfile
     * @param odisChangesRequest Изменение профиля пользователя.
     * @return ChangeCustomerProfile
     */

    @POST("telmax/MskWebWs/ChangeCustomerProfile")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> changeCustomerProfile_0(@Body @Nullable ChangeCustomerProfileRequest odisChangesRequest);

    /**
     * Change customer data.
     * @param changeCustomerData Change Customer Data Request
     * @return Изменение данных пользователя.
     */

    @POST("telmax/MskWebWs/ChangeCustomer")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CustomerInputResponse> changeCustomer_0(@Body @Nullable CustomerInput changeCustomerData);

    /**
     * Change login
     * @param changeLoginRequest Изменить логин.
     * @return Изменить логин
     */

    @POST("MskWebWs/ChangeLogin")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> changeLogin(@Body @Nullable ChangeLoginRequest changeLoginRequest);

    /**
     * Change login
     * @param changeLoginRequest Изменить логин.
     * @return Изменить логин
     */

    @POST("telmax/MskWebWs/ChangeLogin")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> changeLogin_0(@Body @Nullable ChangeLoginRequest changeLoginRequest);

    /**
     * Change notification token
     * @param changeNotification change notification request
     * @return Сменить notification token
     */

    @POST("MskWebWs/ChangeNotificationToken")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> changeNotificationToken(@Body @Nullable ChangeNotificationToken changeNotification);

    /**
     * Change notification token
     * @param changeNotification change notification request
     * @return Сменить notification token
     */

    @POST("telmax/MskWebWs/ChangeNotificationToken")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> changeNotificationToken_0(@Body @Nullable ChangeNotificationToken changeNotification);

    /**
     * Change order payment type
     * @param typeRequest new type id
     * @return Изменить тип оплаты счета
     */

    @POST("MskWebWs/ChangeOrderPaymentType")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<ChangeOrderPaymentTypeResponse> changeOrderPaymentType(@Body @Nullable ChangeOrderPaymentType typeRequest);

    /**
     * Change order payment type
     * @param typeRequest new type id
     * @return Изменить тип оплаты счета
     */

    @POST("telmax/MskWebWs/ChangeOrderPaymentType")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<ChangeOrderPaymentTypeResponse> changeOrderPaymentType_0(@Body @Nullable ChangeOrderPaymentType typeRequest);

    /**
     * Change Password
     * @param changReq Change Password Request
     * @return Изменить пароль
     */

    @POST("MskWebWs/ChangePassword")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> changePassword(@Body @Nullable ChangePasswordRequest changReq);

    /**
     * Change Password
     * @param changReq Change Password Request
     * @return Изменить пароль
     */

    @POST("telmax/MskWebWs/ChangePassword")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> changePassword_0(@Body @Nullable ChangePasswordRequest changReq);

    /**
     * Change token name
     * @param changeTokenRequest change request
     * @return Изменить название токена
     */

    @POST("MskWebWs/ChangeTokenName")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> changeTokenName(@Body @Nullable ChangeTokenNameRequest changeTokenRequest);

    /**
     * Change token name
     * @param changeTokenRequest change request
     * @return Изменить название токена
     */

    @POST("telmax/MskWebWs/ChangeTokenName")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> changeTokenName_0(@Body @Nullable ChangeTokenNameRequest changeTokenRequest);

    /**
     * Change ultralight.
     * @param changeUltralightProfileRequest change ultralight profile request
     * @return Изменение профиля Ultralight токена
     */

    @POST("xtc/MskWebWs/ChangeUltralightProfile")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> changeUltralightProfile(@Body @Nullable ChangeUltralightProfileRequest changeUltralightProfileRequest);

    /**
     * Check Coupon Zones.
     * @param checkCouponZoneRequest Request for coupon zones
     * @return Проверка зон купона
     */

    @POST("MskWebWs/CheckCouponZones")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CheckCouponZonesResponse> checkCouponZones(@Body @Nullable CheckCouponZones checkCouponZoneRequest);

    /**
     * Check Coupon Zones.
     * @param checkCouponZoneRequest Request for coupon zones
     * @return Проверка зон купона
     */

    @POST("telmax/MskWebWs/CheckCouponZones")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CheckCouponZonesResponse> checkCouponZones_0(@Body @Nullable CheckCouponZones checkCouponZoneRequest);

    /**
     * Check Coupon Zones.
     * @param checkCouponZoneRequest Request for coupon zones
     * @return Проверка зон купона
     */

    @POST("xtc/MskWebWs/CheckCouponZones")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> checkCouponZones_1(@Body @Nullable CheckCouponZonesXtcRequest checkCouponZoneRequest);

    /**
     * Check username
     * @param checkUserRequest check username
     * @return Проверить регистрационный логин, указанный пользователем
     */

    @POST("MskWebWs/CheckUserName")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> checkUserName(@Body @Nullable CheckUserNameRequest checkUserRequest);

    /**
     * Check username
     * @param checkUserRequest check username
     * @return Проверить регистрационный логин, указанный пользователем
     */

    @POST("telmax/MskWebWs/CheckUserName")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> checkUserName_0(@Body @Nullable CheckUserNameRequest checkUserRequest);

    /**
     * Confirm customer manager
     * @param confirmRequest Confirm Customer request
     * @return Подтвердить управляющего из списка
     */

    @POST("MskWebWs/ConfirmCustomerManager")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> confirmCustomerManager(@Body @Nullable ConfirmCustomerManagerRequest confirmRequest);

    /**
     * Confirm customer manager
     * @param confirmRequest Confirm Customer request
     * @return Подтвердить управляющего из списка
     */

    @POST("telmax/MskWebWs/ConfirmCustomerManager")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> confirmCustomerManager_0(@Body @Nullable ConfirmCustomerManagerRequest confirmRequest);

    /**
     * Verified customer data request
     * @param confirmDataRequest customer data
     * @return Запрос проверки данных
     */

    @POST("MskWebWs/VerifiedCustomerPersonalData")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> confirmCustomerPersonalData(@Body @Nullable ConfirmCustomerPersonalDataRequest confirmDataRequest);

    /**
     * Verified customer data request
     * @param confirmDataRequest customer data
     * @return Запрос проверки данных
     */

    @POST("telmax/MskWebWs/VerifiedCustomerPersonalData")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> confirmCustomerPersonalData_0(@Body @Nullable ConfirmCustomerPersonalDataRequest confirmDataRequest);

    /**
     * Confirm Email
     * @param confirmLogin Confirm Email Request
     * @return Подтверждение электронного адреса.
     */

    @POST("MskWebWs/ConfirmEmail")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> confirmEmail(@Body @Nullable ConfirmEmailRequest confirmLogin);

    /**
     * Confirm Email
     * @param confirmLogin Confirm Email Request
     * @return Подтверждение электронного адреса.
     */

    @POST("telmax/MskWebWs/ConfirmEmail")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> confirmEmail_0(@Body @Nullable ConfirmEmailRequest confirmLogin);

    /**
     * Подтверждение регистрации родителем
     * @param confirmEmailRequest parent confirm email request
     * @return Подтверждение регистрации родителем
     */

    @POST("MskWebWs/ConfirmParentEmail")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> confirmParentEmail(@Body @Nullable ConfirmParentEmailRequest confirmEmailRequest);

    /**
     * Подтверждение регистрации родителем
     * @param confirmEmailRequest parent confirm email request
     * @return Подтверждение регистрации родителем
     */

    @POST("telmax/MskWebWs/ConfirmParentEmail")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> confirmParentEmail_0(@Body @Nullable ConfirmParentEmailRequest confirmEmailRequest);

    /**
     * ContactPoint
     * @return ContactPoint
     */

    @GET("MskWebWs/ContactPoint")
    @Nullable
    Call<String> contactPoint();

    /**
     * ContactPoint
     * @return ContactPoint
     */

    @GET("telmax/MskWebWs/ContactPoint")
    @Nullable
    Call<String> contactPoint_0();

    /**
     * Coupon Print
     * @param couponPrintRequest Coupon print request
     * @return Печать купонов
     */

    @POST("xtc/MskWebWs/CouponPrint")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> couponPrint(@Body @Nullable CouponPrintRequest couponPrintRequest);

    /**
     * Create autopayment coupon
     * @param autoPaymentCouponRequest autopayment coupon create request
     * @return Создать автоплатеж по купону
     */

    @POST("MskWebWs/CreateAutoPaymentCoupon")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<AutoPaymentCouponResponse> createAutoPaymentCoupon(@Body @Nullable CartAutoPaymentCreateAutoPaymentCoupon autoPaymentCouponRequest);

    /**
     * Create autopayment coupon
     * @param autoPaymentCouponRequest autopayment coupon create request
     * @return Создать автоплатеж по купону
     */

    @POST("telmax/MskWebWs/CreateAutoPaymentCoupon")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<AutoPaymentCouponResponse> createAutoPaymentCoupon_0(@Body @Nullable CartAutoPaymentCreateAutoPaymentCoupon autoPaymentCouponRequest);

    /**
     * Создать запрос на рекламацию.
     * @param ticketReclamationRequest bank ticket reclamation request
     * @return Создать рекламацию по банковскому билету
     */

    @POST("xtc/MskWebWs/CreateBankTicketReclamation")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> createBankTicketReclamation(@Body @Nullable CreateBankTicketReclamationRequest ticketReclamationRequest);

    /**
     * Создать дочернего пользователя
     * @param creatRequest Create Child
     * @return Создать дочернего пользователя под текущего пользователя
     */

    @POST("MskWebWs/CreateChildCustomer")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CustomerInputResponse> createChildCustomer(@Body @Nullable CustomerInput creatRequest);

    /**
     * Создать дочернего пользователя
     * @param creatRequest Create Child
     * @return Создать дочернего пользователя под текущего пользователя
     */

    @POST("telmax/MskWebWs/CreateChildCustomer")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CustomerInputResponse> createChildCustomer_0(@Body @Nullable CustomerInput creatRequest);

    /**
     * Add Address
     * @param addAddressRequest Add Address request
     * @return Add Address
     */

    @POST("MskWebWs/CreateCustomerAddress")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> createCustomerAddress(@Body @Nullable CustomerAddressRequest addAddressRequest);

    /**
     * Add Address
     * @param addAddressRequest Add Address request
     * @return Add Address
     */

    @POST("telmax/MskWebWs/CreateCustomerAddress")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> createCustomerAddress_0(@Body @Nullable CustomerAddressRequest addAddressRequest);

    /**
     * Create EMV reclamation.
     * @param eMVReclamationRequest Reclamation request
     * @return Создание рекламации по EMV
     */

    @POST("xtc/MskWebWs/CreateEmvReclamation")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> createEmvReclamation(@Body @Nullable CreateEmvReclamationRequest eMVReclamationRequest);

    /**
     * createMobileAppReclamation
     * @param createMobileAppReclamationRequest mobile app reclamation request
     * @return Создание рекламации по мобильному приложению
     */

    @POST("xtc/MskWebWs/CreateMobileAppReclamation")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> createMobileAppReclamation(@Body @Nullable CreateMobileAppReclamationRequest createMobileAppReclamationRequest);

    /**
     * Credit move.
     * @param creditRequest credit move request
     * @return Перевод средств с карты на карту
     */

    @POST("xtc/MskWebWs/CreditMove")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> creditMove(@Body @Nullable CreditMoveRequest creditRequest);

    /**
     * Customer add ISIC
     * @param addIsicRequest ISIC card
     * @return Добавить пользователю Isic карту
     */

    @POST("MskWebWs/CustomerAddIsic")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CustomerAddIsicResponse> customerAddIsic(@Body @Nullable CustomerAddIsic addIsicRequest);

    /**
     * Customer add ISIC
     * @param addIsicRequest ISIC card
     * @return Добавить пользователю Isic карту
     */

    @POST("telmax/MskWebWs/CustomerAddIsic")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CustomerAddIsicResponse> customerAddIsic_0(@Body @Nullable CustomerAddIsic addIsicRequest);

    /**
     * Customers
     * @return Customers
     */

    @GET("MskWebWs/Customers")
    @Nullable
    Call<String> customers();

    /**
     * Customers
     * @return Customers
     */

    @GET("telmax/MskWebWs/Customers")
    @Nullable
    Call<String> customers_0();

    /**
     * Delete child customer profile
     * @param deleteChildRequest Delete Child request
     * @return Удалить профиль дочернего пользователя
     */

    @POST("MskWebWs/DeleteChildCustomer")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> deleteChildCustomer(@Body @Nullable DeleteChildCustomerRequest deleteChildRequest);

    /**
     * Delete child customer profile
     * @param deleteChildRequest Delete Child request
     * @return Удалить профиль дочернего пользователя
     */

    @POST("telmax/MskWebWs/DeleteChildCustomer")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> deleteChildCustomer_0(@Body @Nullable DeleteChildCustomerRequest deleteChildRequest);

    /**
     * Delete image
     * @param deleteImageRequest delete image request
     * @return Удаление изображения
     */

    @POST("MskWebWs/DeleteImage")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> deleteImage(@Body @Nullable DeleteImageRequest deleteImageRequest);

    /**
     * Delete image
     * @param deleteImageRequest delete image request
     * @return Удаление изображения
     */

    @POST("telmax/MskWebWs/DeleteImage")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> deleteImage_0(@Body @Nullable DeleteImageRequest deleteImageRequest);

    /**
     * Delete order items
     * @param deleteResourceRequest Delete Resource Request
     * @return Удалить элемент(ы) счета
     */

    @POST("MskWebWs/DeleteItemFromOrder")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> deleteItemFromOrder(@Body @Nullable DeleteItemFromOrderRequest deleteResourceRequest);

    /**
     * Delete order items
     * @param deleteResourceRequest Delete Resource Request
     * @return Удалить элемент(ы) счета
     */

    @POST("telmax/MskWebWs/DeleteItemFromOrder")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> deleteItemFromOrder_0(@Body @Nullable DeleteItemFromOrderRequest deleteResourceRequest);

    /**
     * Deletion Of User
     * @param deleteRequest deletion request
     * @return Удаление пользователя
     */

    @POST("MskWebWs/DeleteUser")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> deleteUser(@Body @Nullable DeleteUserRequest deleteRequest);

    /**
     * Deletion Of User
     * @param deleteRequest deletion request
     * @return Удаление пользователя
     */

    @POST("telmax/MskWebWs/DeleteUser")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> deleteUser_0(@Body @Nullable DeleteUserRequest deleteRequest);

    /**
     * Edit autopayment coupon
     * @param paymentCardRequest autopayment coupon update request
     * @return Изменить автоплатеж по купону
     */

    @POST("MskWebWs/EditAutoPaymentCoupon")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> editAutoPaymentCoupon(@Body @Nullable EditAutoPaymentCouponRequest paymentCardRequest);

    /**
     * Edit autopayment coupon
     * @param paymentCardRequest autopayment coupon update request
     * @return Изменить автоплатеж по купону
     */

    @POST("telmax/MskWebWs/EditAutoPaymentCoupon")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> editAutoPaymentCoupon_0(@Body @Nullable EditAutoPaymentCouponRequest paymentCardRequest);

    /**
     * Регистрация EMV
     * @param eMVRegistrationRequest emv registration request
     * @return Регистрация EMV
     */

    @POST("xtc/MskWebWs/EmvRegistration")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> emvRegistration(@Body @Nullable EmvRegistrationRequest eMVRegistrationRequest);

    /**
     * Отмена регистрации EMV
     * @param uRegistrationRequest emv unregistration request
     * @return Отмена регистрации EMV
     */

    @POST("xtc/MskWebWs/EmvUnregistration")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> emvUnregistration(@Body @Nullable EmvUnregistrationRequest uRegistrationRequest);

    /**
     * ExactCouponTransferBetweenToken
     * @return ExactCouponTransferBetweenToken
     */

    @POST("xtc/MskWebWs/ExactCouponTransferBetweenToken")
    @Nullable
    Call<BaseResponse2> exactCouponTransferBetweenToken();

    /**
     * Extend ISIC profile.
     * @param regRequest extend ISIC profile request
     * @return Продление ISIC профиля.
     */

    @POST("MskWebWs/ExtendIsicProfile")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> extendIsicProfile(@Body @Nullable ExtendIsicProfileRequest regRequest);

    /**
     * Extend ISIC profile.
     * @param regRequest extend ISIC profile request
     * @return Продление ISIC профиля.
     */

    @POST("telmax/MskWebWs/ExtendIsicProfile")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> extendIsicProfile_0(@Body @Nullable ExtendIsicProfileRequest regRequest);

    /**
     * forgottenPassword
     * @param forgottenRequest Forgotten password.
     * @return forgottenPassword
     */

    @POST("MskWebWs/ForgottenPassword")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> forgottenPassword(@Body @Nullable ForgottenPasswordRequest forgottenRequest);

    /**
     * forgottenPassword
     * @param forgottenRequest Forgotten password.
     * @return forgottenPassword
     */

    @POST("telmax/MskWebWs/ForgottenPassword")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> forgottenPassword_0(@Body @Nullable ForgottenPasswordRequest forgottenRequest);

    /**
     * GetAddressInfo
     * @param addressRequest GetAddressInfo.
     * @return GetAddressInfo
     */

    @POST("MskWebWs/GetAddressInfo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getAddressInfo(@Body @Nullable GetAddressInfoRequest addressRequest);

    /**
     * GetAddressInfo
     * @param addressRequest GetAddressInfo.
     * @return GetAddressInfo
     */

    @POST("telmax/MskWebWs/GetAddressInfo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getAddressInfo_0(@Body @Nullable GetAddressInfoRequest addressRequest);

    /**
     * Get Agreement Text.
     * @return agreement text
     */

    @POST("MskWebWs/GetAgreementText")
    @Nullable
    Call<Object> getAgreementText();

    /**
     * Get Agreement Text.
     * @return agreement text
     */

    @POST("telmax/MskWebWs/GetAgreementText")
    @Nullable
    Call<Object> getAgreementText_0();

    /**
     * Get Agreement Text 2.
     * @param getAgreementText2Request Get Agreement Text 2
     * @return agreement text
     */

    @POST("MskWebWs/GetAgreementText2")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getAgreementText_1(@Body @Nullable GetAgreementText2Request getAgreementText2Request);

    /**
     * Get Agreement Text 2.
     * @param getAgreementText2Request Get Agreement Text 2
     * @return agreement text
     */

    @POST("telmax/MskWebWs/GetAgreementText2")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getAgreementText_2(@Body @Nullable GetAgreementText2Request getAgreementText2Request);

    /**
     * Get All Coupons
     * @param all Get All
     * @return Получение всех купонов.
     */

    @POST("MskWebWs/GetAllCoupons")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<GetCouponsResponse> getAllCoupons(@Body @Nullable CardGetAllCoupons all);

    /**
     * Get All Coupons
     * @param all Get All
     * @return Получение всех купонов.
     */

    @POST("telmax/MskWebWs/GetAllCoupons")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<GetCouponsResponse> getAllCoupons_0(@Body @Nullable CardGetAllCoupons all);

    /**
     * Get All Coupons
     * @param all Get All
     * @return Получение всех купонов.
     */

    @POST("xtc/MskWebWs/GetAllCoupons")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<GetCouponsResponse> getAllCoupons_1(@Body @Nullable GetAllCouponsRequest all);

    /**
     * Get autopayment config.
     * @param autoPaymentConfigRequest Get autopayment config request
     * @return Получить конфигурацию автоплатежа
     */

    @POST("MskWebWs/GetAutoPaymentConfig")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<AutoPaymentConfigResponse> getAutoPaymentConfig(@Body @Nullable GetAutoPaymentConfigRequest autoPaymentConfigRequest);

    /**
     * Get autopayment config.
     * @param autoPaymentConfigRequest Get autopayment config request
     * @return Получить конфигурацию автоплатежа
     */

    @POST("telmax/MskWebWs/GetAutoPaymentConfig")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<AutoPaymentConfigResponse> getAutoPaymentConfig_0(@Body @Nullable GetAutoPaymentConfigRequest autoPaymentConfigRequest);

    /**
     * Get autopayment history
     * @param autoPaymentHistoryRequest autopayment history request
     * @return Получить историю автоплатежей
     */

    @POST("MskWebWs/GetAutoPaymentHistory")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getAutoPaymentHistory(@Body @Nullable GetAutoPaymentHistoryRequest autoPaymentHistoryRequest);

    /**
     * Get autopayment history
     * @param autoPaymentHistoryRequest autopayment history request
     * @return Получить историю автоплатежей
     */

    @POST("telmax/MskWebWs/GetAutoPaymentHistory")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getAutoPaymentHistory_0(@Body @Nullable GetAutoPaymentHistoryRequest autoPaymentHistoryRequest);

    /**
     * getAutoPayments
     * @param autoPaymentsRequest getAutoPayment request
     * @return getAutoPayments
     */

    @POST("MskWebWs/GetAutoPayments")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getAutoPayments(@Body @Nullable GetAutoPaymentsRequest autoPaymentsRequest);

    /**
     * getAutoPayments
     * @param autoPaymentsRequest getAutoPayment request
     * @return getAutoPayments
     */

    @POST("telmax/MskWebWs/GetAutoPayments")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getAutoPayments_0(@Body @Nullable GetAutoPaymentsRequest autoPaymentsRequest);

    /**
     * Получить информацию по рекламации по карте.
     * @param bankCardReclamationRequest reclamation request
     * @return Получить информацию по рекламационным операциям над банковской картой
     */

    @POST("xtc/MskWebWs/GetBankCardReclamation")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getBankCardReclamation(@Body @Nullable GetBankCardReclamationRequest bankCardReclamationRequest);

    /**
     * getBankCardReclamationExtended.
     * @param bankCardReclamationRequest reclamation request
     * @return Get Bank Card Reclamation Extended
     */

    @POST("xtc/MskWebWs/GetBankCardReclamationExtended")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getBankCardReclamationExtended(@Body @Nullable GetBankCardReclamationExtendedRequest bankCardReclamationRequest);

    /**
     * getBankTicketReclamation.
     * @param bankCardReclamationRequest reclamation request
     * @return Получить информацию по рекламационным операциям над банковским билетом
     */

    @POST("xtc/MskWebWs/GetBankTicketReclamation")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getBankTicketReclamation(@Body @Nullable GetBankTicketReclamationRequest bankCardReclamationRequest);

    /**
     * getCardInfo
     * @param cardRequest card info request
     * @return Информация о карте.
     */

    @POST("MskWebWs/GetCardInfo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCardInfo(@Body @Nullable GetCardInfoRequest cardRequest);

    /**
     * getCardInfo
     * @param cardRequest card info request
     * @return Информация о карте.
     */

    @POST("telmax/MskWebWs/GetCardInfo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCardInfo_0(@Body @Nullable GetCardInfoRequest cardRequest);

    /**
     * GetCardProfileChanges
     * @param cardRequest card profile changes request
     * @return GetCardProfileChanges
     */

    @POST("xtc/MskWebWs/GetCardProfileChanges")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCardProfileChanges(@Body @Nullable GetCardProfileChangesRequest cardRequest);

    /**
     * getCardRequests
     * @param cardRequest card requests request
     * @return getCardRequests
     */

    @POST("MskWebWs/GetCardRequests")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCardRequests(@Body @Nullable GetCardRequestsRequest cardRequest);

    /**
     * getCardRequests
     * @param cardRequest card requests request
     * @return getCardRequests
     */

    @POST("telmax/MskWebWs/GetCardRequests")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCardRequests_0(@Body @Nullable GetCardRequestsRequest cardRequest);

    /**
     * getCardType
     * @param cardRequest card type request
     * @return getCardType
     */

    @POST("MskWebWs/GetCardType")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCardType(@Body @Nullable GetCardTypeRequest cardRequest);

    /**
     * getCardType
     * @param cardRequest card type request
     * @return getCardType
     */

    @POST("telmax/MskWebWs/GetCardType")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCardType_0(@Body @Nullable GetCardTypeRequest cardRequest);

    /**
     * Get Card User Info
     * @param cardUserInfoRequest Card User Info Request
     * @return Получить пользовательское поле карты
     */

    @POST("xtc/MskWebWs/GetCardUserInfo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCardUserInfo(@Body @Nullable GetCardUserInfoRequest cardUserInfoRequest);

    /**
     * GetClearingEmvSend
     * @param getClearingEmvSendRequest get clearing EMV send request
     * @return GetClearingEmvSend
     */

    @POST("xtc/MskWebWs/GetClearingEmvSend")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getClearingEmvSend(@Body @Nullable GetClearingEmvSendRequest getClearingEmvSendRequest);

    /**
     * getCompanies
     * @param getCompaniesRequest get company request
     * @return getCompanies
     */

    @POST("MskWebWs/GetCompanies")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCompanies(@Body @Nullable GetCompaniesRequest getCompaniesRequest);

    /**
     * getCompanies
     * @param getCompaniesRequest get company request
     * @return getCompanies
     */

    @POST("telmax/MskWebWs/GetCompanies")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCompanies_0(@Body @Nullable GetCompaniesRequest getCompaniesRequest);

    /**
     * getContactPoints
     * @param contactPointsRequest get contact points request
     * @return Контактная информация
     */

    @POST("MskWebWs/GetContactPoints")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getContactPoints(@Body @Nullable GetContactPointsRequest contactPointsRequest);

    /**
     * getContactPoints
     * @param contactPointsRequest get contact points request
     * @return Контактная информация
     */

    @POST("telmax/MskWebWs/GetContactPoints")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getContactPoints_0(@Body @Nullable GetContactPointsRequest contactPointsRequest);

    /**
     * getCouponTransaction
     * @param getCouponRequest coupon transaction request
     * @return Запросить информацию по операциям купона
     */

    @POST("xtc/MskWebWs/GetCouponTransaction")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCouponTransaction(@Body @Nullable GetCouponTransactionRequest getCouponRequest);

    /**
     * Get Coupon Validity
     * @param requestBody Get coupon validity request
     * @return Запрос валидности купона.
     */

    @POST("MskWebWs/GetCouponValidity")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CouponValidityResponse> getCouponValidity(@Body @Nullable CartGetCouponValidity requestBody);

    /**
     * Get Coupon Validity
     * @param requestBody Get coupon validity request
     * @return Запрос валидности купона.
     */

    @POST("telmax/MskWebWs/GetCouponValidity")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CouponValidityResponse> getCouponValidity_0(@Body @Nullable CartGetCouponValidity requestBody);

    /**
     * Get Coupons
     * @param couponRequest Get card coupons request
     * @return Список купонов, привязанных к карте.
     */

    @POST("MskWebWs/GetCoupons")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<GetCouponsResponse> getCoupons(@Body @Nullable CardGetCoupons couponRequest);

    /**
     * Get Coupons
     * @param couponRequest Get card coupons request
     * @return Список купонов, привязанных к карте.
     */

    @POST("telmax/MskWebWs/GetCoupons")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<GetCouponsResponse> getCoupons_0(@Body @Nullable CardGetCoupons couponRequest);

    /**
     * Get Coupons
     * @param couponRequest Get card coupons request
     * @return Список купонов, привязанных к токену.
     */

    @POST("xtc/MskWebWs/GetCoupons")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<GetCouponsResponse> getCoupons_1(@Body @Nullable GetCouponsRequest couponRequest);

    /**
     * GetCustomerInfo
     * @param getRequest GetCustomerInfo.
     * @return GetCustomerInfo
     */

    @POST("MskWebWs/GetCustomerInfo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCustomerInfo(@Body @Nullable GetCustomerInfoRequest getRequest);

    /**
     * getCustomerInfoByCardId
     * @param customerInfoRequest Получение информации о пользователе по карте
     * @return getCustomerInfoByCardId.
     */

    @POST("MskWebWs/GetCustomerInfoByCardId")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCustomerInfoByCardId(@Body @Nullable GetCustomerInfoByCardIdRequest customerInfoRequest);

    /**
     * getCustomerInfoByCardId
     * @param customerInfoRequest Получение информации о пользователе по карте
     * @return getCustomerInfoByCardId.
     */

    @POST("telmax/MskWebWs/GetCustomerInfoByCardId")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCustomerInfoByCardId_0(@Body @Nullable GetCustomerInfoByCardIdRequest customerInfoRequest);

    /**
     * GetCustomerInfo
     * @param getRequest GetCustomerInfo.
     * @return GetCustomerInfo
     */

    @POST("telmax/MskWebWs/GetCustomerInfo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCustomerInfo_0(@Body @Nullable GetCustomerInfoRequest getRequest);

    /**
     * GetCustomerProfile.
     * @param getCustomerProfileRequest Request to retrieve customer profile
     * @return Запрос данных о профиле пользователя
     */

    @POST("xtc/MskWebWs/GetCustomerProfile")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCustomerProfile(@Body @Nullable GetCustomerProfileRequest getCustomerProfileRequest);

    /**
     * GetCustomerProfiles.
     * @param profilesRequest Get Customer Profiles request
     * @return Запрос данных о профилях пользователя
     */

    @POST("MskWebWs/GetCustomerProfiles")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CartGetCustomerProfilesResponse> getCustomerProfiles(@Body @Nullable GetCustomerProfilesRequest profilesRequest);

    /**
     * GetCustomerProfilesForToken
     * @param getRequest GetCustomerProfilesForToken Request
     * @return GetCustomerProfilesForToken
     */

    @POST("MskWebWs/GetCustomerProfilesForToken")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCustomerProfilesForToken(@Body @Nullable GetCustomerProfilesForTokenRequest getRequest);

    /**
     * GetCustomerProfilesForToken
     * @param getRequest GetCustomerProfilesForToken Request
     * @return GetCustomerProfilesForToken
     */

    @POST("telmax/MskWebWs/GetCustomerProfilesForToken")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCustomerProfilesForToken_0(@Body @Nullable GetCustomerProfilesForTokenRequest getRequest);

    /**
     * Get Customer Profiles
     * @param profilesRequest Get Customer Profiles request
     * @return Запрос данных о профилях пользователя
     */

    @POST("telmax/MskWebWs/GetCustomerProfiles")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CartGetCustomerProfilesResponse> getCustomerProfiles_0(@Body @Nullable GetCustomerProfilesRequest profilesRequest);

    /**
     * getCustomers
     * @param customersRequest get Customers.
     * @return getCustomers
     */

    @POST("MskWebWs/GetCustomers")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CustomersResponse> getCustomers(@Body @Nullable GetCustomersRequest customersRequest);

    /**
     * GetCustomersByCustomersId.
     * @param customersRequest Запрос данных о пользователе по его идентификатору
     * @return GetCustomersByCustomersId.
     */

    @POST("MskWebWs/GetCustomersByCustomersId")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CustomersResponse> getCustomersByCustomersId(@Body @Nullable GetCustomersByCustomersIdRequest customersRequest);

    /**
     * GetCustomersByCustomersId.
     * @param customersRequest Запрос данных о пользователе по его идентификатору
     * @return GetCustomersByCustomersId.
     */

    @POST("telmax/MskWebWs/GetCustomersByCustomersId")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CustomersResponse> getCustomersByCustomersId_0(@Body @Nullable GetCustomersByCustomersIdRequest customersRequest);

    /**
     * getCustomersEmv
     * @param customersEmvRequest get Customers EMV request
     * @return getCustomersEmv
     */

    @POST("MskWebWs/GetCustomersEmv")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCustomersEmv(@Body @Nullable GetCustomersEmvRequest customersEmvRequest);

    /**
     * getCustomersEmv
     * @param customersEmvRequest get Customers EMV request
     * @return getCustomersEmv
     */

    @POST("telmax/MskWebWs/GetCustomersEmv")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCustomersEmv_0(@Body @Nullable GetCustomersEmvRequest customersEmvRequest);

    /**
     * GetCustomersForCp
     * @param customersRequest Запрос данных о пользователе/пользователях
     * @return GetCustomersForCp
     */

    @POST("MskWebWs/GetCustomersForCp")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CustomersResponse> getCustomersForCp(@Body @Nullable GetCustomersForCpRequest customersRequest);

    /**
     * GetCustomersForCp
     * @param customersRequest Запрос данных о пользователе/пользователях
     * @return GetCustomersForCp
     */

    @POST("telmax/MskWebWs/GetCustomersForCp")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CustomersResponse> getCustomersForCp_0(@Body @Nullable GetCustomersForCpRequest customersRequest);

    /**
     * Get customer managers
     * @param customerRequest get customer managers request
     * @return Получить список управляющих текущего пользователя
     */

    @POST("MskWebWs/GetCustomersWhoCanManageMe")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCustomersWhoCanManageMe(@Body @Nullable GetCustomersWhoCanManageMeRequest customerRequest);

    /**
     * Get customer managers
     * @param customerRequest get customer managers request
     * @return Получить список управляющих текущего пользователя
     */

    @POST("telmax/MskWebWs/GetCustomersWhoCanManageMe")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getCustomersWhoCanManageMe_0(@Body @Nullable GetCustomersWhoCanManageMeRequest customerRequest);

    /**
     * GetCustomers.
     * @param customersRequest Запрос данных о пользователе/пользователях
     * @return GetCustomers
     */

    @POST("telmax/MskWebWs/GetCustomers")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CustomersResponse> getCustomers_0(@Body @Nullable GetCustomersRequest customersRequest);

    /**
     * GetDocumentPaymentTypes
     * @param requestBody request for payment types
     * @return GetDocumentPaymentTypes
     */

    @POST("MskWebWs/GetPaymentMethodTypes")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getDocumentPaymentTypes(@Body @Nullable GetPaymentMethodTypesRequest requestBody);

    /**
     * GetDocumentPaymentTypes
     * @param requestBody request for payment types
     * @return GetDocumentPaymentTypes
     */

    @POST("telmax/MskWebWs/GetPaymentMethodTypes")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getDocumentPaymentTypes_0(@Body @Nullable GetPaymentMethodTypesRequest requestBody);

    /**
     * GetDurationTypes.
     * @param durationTypesRequest Duration types request
     * @return Запрос вариантов продолжительности
     */

    @POST("MskWebWs/GetDurationTypes")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getDurationTypes(@Body @Nullable GetDurationTypesRequest durationTypesRequest);

    /**
     * GetDurationTypes.
     * @param durationTypesRequest Duration types request
     * @return Запрос вариантов продолжительности
     */

    @POST("telmax/MskWebWs/GetDurationTypes")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getDurationTypes_0(@Body @Nullable GetDurationTypesRequest durationTypesRequest);

    /**
     * GetDurationTypes
     * @param durationTypesRequest GetDurationTypes.
     * @return GetDurationTypes
     */

    @POST("xtc/MskWebWs/GetDurationTypes")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getDurationTypes_1(@Body @Nullable GetDurationTypesXtcRequest durationTypesRequest);

    /**
     * getEmvReclamation
     * @param eMVRequest Get Emv Reclamation Info
     * @return Получить информацию о рекламации по EMV
     */

    @POST("xtc/MskWebWs/GetEmvReclamation")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getEmvReclamation(@Body @Nullable GetEmvReclamationRequest eMVRequest);

    /**
     * GetImage
     * @param customersImageGetRequest Запрос изображения
     * @return GetImage
     */

    @POST("MskWebWs/GetImage")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CustomersGetImageResponse> getImage(@Body @Nullable CustomerImageRequest customersImageGetRequest);

    /**
     * GetImage
     * @param customersImageGetRequest Запрос изображения
     * @return GetImage
     */

    @POST("telmax/MskWebWs/GetImage")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CustomersGetImageResponse> getImage_0(@Body @Nullable CustomerImageRequest customersImageGetRequest);

    /**
     * getLastConfirmedPhoto
     * @param lastConfirmedRequest get last confirmed photo request
     * @return Получить данные о последнем подтвержденном фото
     */

    @POST("MskWebWs/GetLastConfirmedPhoto")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<GetPhotoResponse> getLastConfirmedPhoto(@Body @Nullable CustomersGetLastConfirmedPhoto lastConfirmedRequest);

    /**
     * getLastConfirmedPhoto
     * @param lastConfirmedRequest get last confirmed photo request
     * @return Получить данные о последнем подтвержденном фото
     */

    @POST("telmax/MskWebWs/GetLastConfirmedPhoto")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<GetPhotoResponse> getLastConfirmedPhoto_0(@Body @Nullable CustomersGetLastConfirmedPhoto lastConfirmedRequest);

    /**
     * Get Marketing Info
     * @param marketRequest Get Marketing Info Request
     * @return Маркетинговая информация
     */

    @POST("MskWebWs/GetMarketingInfo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getMarketingInfo(@Body @Nullable GetMarketingInfoRequest marketRequest);

    /**
     * Get Marketing Info
     * @param marketRequest Get Marketing Info Request
     * @return Маркетинговая информация
     */

    @POST("telmax/MskWebWs/GetMarketingInfo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getMarketingInfo_0(@Body @Nullable GetMarketingInfoRequest marketRequest);

    /**
     * getMobileAppFare
     * @param getFareRequest Get Mobile App Fare request
     * @return mobile app fare
     */

    @POST("xtc/MskWebWs/GetMobileAppFare")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getMobileAppFare(@Body @Nullable GetMobileAppFareRequest getFareRequest);

    /**
     * getNotification
     * @param getNotificationRequest get notification request
     * @return getNotification
     */

    @POST("MskWebWs/GetNotification")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getNotification(@Body @Nullable GetNotificationRequest getNotificationRequest);

    /**
     * getNotification
     * @param getNotificationRequest get notification request
     * @return getNotification
     */

    @POST("telmax/MskWebWs/GetNotification")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getNotification_0(@Body @Nullable GetNotificationRequest getNotificationRequest);

    /**
     * Get Notifications Info Data
     * @param getNotificationInfo Get Notification Info
     * @return Get Notification Info
     */

    @POST("xtc/MskWebWs/GetNotificationsInfoData")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getNotificationsInfoData(@Body @Nullable GetNotificationsInfoDataRequest getNotificationInfo);

    /**
     * getOdisCardInfo
     * @param getOdisRequest Get Odis Card Info request
     * @return getOdisCardInfo
     */

    @POST("MskWebWs/GetOdisCardInfo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getOdisCardInfo(@Body @Nullable GetOdisCardInfoRequest getOdisRequest);

    /**
     * getOdisCardInfo
     * @param getOdisRequest Get Odis Card Info request
     * @return getOdisCardInfo
     */

    @POST("telmax/MskWebWs/GetOdisCardInfo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getOdisCardInfo_0(@Body @Nullable GetOdisCardInfoRequest getOdisRequest);

    /**
     * getOdisTransactionEPDetail
     * @param cardTransactionRequest card transaction details request
     * @return ODIS транзакции по ключу
     */

    @POST("MskWebWs/GetOdisTransactionEPDetail")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getOdisTransactionEPDetail(@Body @Nullable GetOdisTransactionEPDetailRequest cardTransactionRequest);

    /**
     * getOdisTransactionEPDetail
     * @param cardTransactionRequest card transaction details request
     * @return ODIS транзакции по ключу
     */

    @POST("telmax/MskWebWs/GetOdisTransactionEPDetail")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getOdisTransactionEPDetail_0(@Body @Nullable GetOdisTransactionEPDetailRequest cardTransactionRequest);

    /**
     * getOdisTransactionEPDetail
     * @param cardTransactionRequest card transaction details request
     * @return ODIS транзакции по ключу
     */

    @POST("xtc/MskWebWs/GetOdisTransactionEPDetail")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getOdisTransactionEPDetail_1(@Body @Nullable TransactionEPDetailRequest cardTransactionRequest);

    /**
     * getOldCards
     * @param getCardsRequest get old cards request
     * @return getOldCards
     */

    @POST("MskWebWs/GetOldCards")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getOldCards(@Body @Nullable GetOldCardsRequest getCardsRequest);

    /**
     * getOldCards
     * @param getCardsRequest get old cards request
     * @return getOldCards
     */

    @POST("telmax/MskWebWs/GetOldCards")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getOldCards_0(@Body @Nullable GetOldCardsRequest getCardsRequest);

    /**
     * Смотреть детальную информацию счета.
     * @param orderDetailRequest order detail request
     * @return Детальная информация счета
     */

    @POST("MskWebWs/GetOrderDetails")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getOrderDetails(@Body @Nullable GetOrderDetailsRequest orderDetailRequest);

    /**
     * Смотреть детальную информацию счета.
     * @param orderDetailRequest order detail request
     * @return Детальная информация счета
     */

    @POST("telmax/MskWebWs/GetOrderDetails")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getOrderDetails_0(@Body @Nullable GetOrderDetailsRequest orderDetailRequest);

    /**
     * GetOrderItems
     * @param getRequest order items request
     * @return GetOrderItems
     */

    @POST("MskWebWs/GetOrderItems")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getOrderItems(@Body @Nullable GetOrderItemsRequest getRequest);

    /**
     * GetOrderItems
     * @param getRequest order items request
     * @return GetOrderItems
     */

    @POST("telmax/MskWebWs/GetOrderItems")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getOrderItems_0(@Body @Nullable GetOrderItemsRequest getRequest);

    /**
     * GetOrders
     * @param orderRequest order request
     * @return Список счетов.
     */

    @POST("MskWebWs/GetOrders")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getOrders(@Body @Nullable GetOrdersRequest orderRequest);

    /**
     * GetOrders
     * @param orderRequest order request
     * @return Список счетов.
     */

    @POST("telmax/MskWebWs/GetOrders")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getOrders_0(@Body @Nullable GetOrdersRequest orderRequest);

    /**
     * GetPaidTariffSurcharges
     * @param surchargeRequest Оплаченные доплаты.
     * @return GetPaidTariffSurcharges
     */

    @POST("MskWebWs/GetPaidTariffSurcharges")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getPaidTariffSurcharges(@Body @Nullable GetPaidTariffSurchargesRequest surchargeRequest);

    /**
     * GetPaidTariffSurcharges
     * @param surchargeRequest Оплаченные доплаты.
     * @return GetPaidTariffSurcharges
     */

    @POST("telmax/MskWebWs/GetPaidTariffSurcharges")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getPaidTariffSurcharges_0(@Body @Nullable GetPaidTariffSurchargesRequest surchargeRequest);

    /**
     * GetPhoto
     * @param photoRequest Данные фото пользователя
     * @return GetPhoto
     */

    @POST("MskWebWs/GetPhoto")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<GetPhotoResponse> getPhoto(@Body @Nullable GetPhotoRequest photoRequest);

    /**
     * GetPhoto
     * @param photoRequest Данные фото пользователя
     * @return GetPhoto
     */

    @POST("telmax/MskWebWs/GetPhoto")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<GetPhotoResponse> getPhoto_0(@Body @Nullable GetPhotoRequest photoRequest);

    /**
     * getProfileCombination
     * @param getProfileRequest get profile combination request
     * @return getProfileCombination
     */

    @POST("MskWebWs/GetProfileCombination")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getProfileCombination(@Body @Nullable GetProfileCombinationRequest getProfileRequest);

    /**
     * getProfileCombination
     * @param getProfileRequest get profile combination request
     * @return getProfileCombination
     */

    @POST("telmax/MskWebWs/GetProfileCombination")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getProfileCombination_0(@Body @Nullable GetProfileCombinationRequest getProfileRequest);

    /**
     * getProfilesForCombo
     * @param idRequest get profiles for combo request
     * @return getProfilesForCombo
     */

    @POST("MskWebWs/GetProfilesForCombo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getProfilesForCombo(@Body @Nullable GetProfilesForComboRequest idRequest);

    /**
     * getProfilesForCombo
     * @param idRequest get profiles for combo request
     * @return getProfilesForCombo
     */

    @POST("telmax/MskWebWs/GetProfilesForCombo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getProfilesForCombo_0(@Body @Nullable GetProfilesForComboRequest idRequest);

    /**
     * getReceiptPdf
     * @param pdfRequest Запрос документа.
     * @return Получить pdf чека
     */

    @POST("MskWebWs/GetReceiptPdf")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getReceiptPdf(@Body @Nullable GetReceiptPdfRequest pdfRequest);

    /**
     * getReceiptPdf
     * @param pdfRequest Запрос документа.
     * @return Получить pdf чека
     */

    @POST("telmax/MskWebWs/GetReceiptPdf")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getReceiptPdf_0(@Body @Nullable GetReceiptPdfRequest pdfRequest);

    /**
     * getReceiptTransactionsPdf
     * @param pdfRequest pdf request
     * @return Получить pdf транзакции
     */

    @POST("MskWebWs/GetReceiptTransactionsPdf")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getReceiptTransactionsPdf(@Body @Nullable GetReceiptTransactionsPdfRequest pdfRequest);

    /**
     * getReceiptTransactionsPdf
     * @param pdfRequest pdf request
     * @return Получить pdf транзакции
     */

    @POST("telmax/MskWebWs/GetReceiptTransactionsPdf")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getReceiptTransactionsPdf_0(@Body @Nullable GetReceiptTransactionsPdfRequest pdfRequest);

    /**
     * getReclamations
     * @param reclamationRequest Получение информации о рекламациях
     * @return getReclamations
     */

    @POST("MskWebWs/GetReclamations")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getReclamations(@Body @Nullable GetReclamationsRequest reclamationRequest);

    /**
     * getReclamations
     * @param reclamationRequest Получение информации о рекламациях
     * @return getReclamations
     */

    @POST("telmax/MskWebWs/GetReclamations")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getReclamations_0(@Body @Nullable GetReclamationsRequest reclamationRequest);

    /**
     * GetRequestForDiscount
     * @param discountRequest Запрос на скидку
     * @return GetRequestForDiscount
     */

    @POST("MskWebWs/GetRequestForDiscount")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getRequestForDiscount(@Body @Nullable GetRequestForDiscountRequest discountRequest);

    /**
     * GetRequestForDiscount
     * @param discountRequest Запрос на скидку
     * @return GetRequestForDiscount
     */

    @POST("telmax/MskWebWs/GetRequestForDiscount")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getRequestForDiscount_0(@Body @Nullable GetRequestForDiscountRequest discountRequest);

    /**
     * getRideList
     * @param prominentRequest Get Ride List Request
     * @return getRideList
     */

    @POST("xtc/MskWebWs/GetRideList")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getRideList(@Body @Nullable GetRideListRequest prominentRequest);

    /**
     * GetServerTime
     * @return GetServerTime
     */

    @GET("MskWebWs/GetServerTime")
    @Nullable
    Call<ServerTimeResponse> getServerTime();

    /**
     * GetServerTime
     * @return GetServerTime
     */

    @POST("MskWebWs/GetServerTime")
    @Nullable
    Call<ServerTimeResponse> getServerTime_0();

    /**
     * GetServerTime
     * @return GetServerTime
     */

    @GET("telmax/MskWebWs/GetServerTime")
    @Nullable
    Call<ServerTimeResponse> getServerTime_1();

    /**
     * GetServerTime
     * @return GetServerTime
     */

    @POST("telmax/MskWebWs/GetServerTime")
    @Nullable
    Call<ServerTimeResponse> getServerTime_2();

    /**
     * getServerTime2
     * @param serverTime2Request Get server time request
     * @return Дата и время на сервере
     */

    @POST("MskWebWs/GetServerTime2")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<ServerTimeResponse> getServerTime_3(@Body @Nullable GetServerTime2Request serverTime2Request);

    /**
     * getServerTime2
     * @param serverTime2Request Get server time request
     * @return Дата и время на сервере
     */

    @POST("telmax/MskWebWs/GetServerTime2")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<ServerTimeResponse> getServerTime_4(@Body @Nullable GetServerTime2Request serverTime2Request);

    /**
     * getSettings
     * @param mobileRequest Get Settings request
     * @return getSettings
     */

    @POST("MskWebWs/GetSettings")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getSettings(@Body @Nullable GetSettingsRequest mobileRequest);

    /**
     * getSettings
     * @param mobileRequest Get Settings request
     * @return getSettings
     */

    @POST("telmax/MskWebWs/GetSettings")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getSettings_0(@Body @Nullable GetSettingsRequest mobileRequest);

    /**
     * GetTariffProfiles
     * @param tariffRequest Get tariff profiles request
     * @return Запрос тарифного профиля.
     */

    @POST("MskWebWs/GetTariffProfiles")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<TariffProfilesResponse> getTariffProfiles(@Body @Nullable TariffProfilesRequest tariffRequest);

    /**
     * GetTariffProfiles
     * @param tariffRequest Get tariff profiles request
     * @return Запрос тарифного профиля.
     */

    @POST("telmax/MskWebWs/GetTariffProfiles")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<TariffProfilesResponse> getTariffProfiles_0(@Body @Nullable TariffProfilesRequest tariffRequest);

    /**
     * GetTariffProfiles
     * @param tariffRequest GetTariffProfiles.
     * @return GetTariffProfiles
     */

    @POST("xtc/MskWebWs/GetTariffProfiles")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getTariffProfiles_1(@Body @Nullable GetTariffProfilesXtcRequest tariffRequest);

    /**
     * Get all tokens
     * @param cardTokenRequest Get Tokens Request
     * @return Получить список токенов пользователя
     */

    @POST("MskWebWs/GetTokens")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CardTokensResponse> getTokens(@Body @Nullable CardTokensRequest cardTokenRequest);

    /**
     * Get all tokens
     * @param cardTokenRequest Get Tokens Request
     * @return Получить список токенов пользователя
     */

    @POST("telmax/MskWebWs/GetTokens")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CardTokensResponse> getTokens_0(@Body @Nullable CardTokensRequest cardTokenRequest);

    /**
     * getTransactions
     * @param endRequest Get Transactions request
     * @return getTransactions
     */

    @POST("xtc/MskWebWs/GetTransactions")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getTransactions(@Body @Nullable GetTransactionsRequest endRequest);

    /**
     * getTransactionsEP
     * @param cardTransactionRequest transactions request
     * @return getTransactionsEP
     */

    @POST("MskWebWs/GetTransactionsEP")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getTransactionsEP(@Body @Nullable GetTransactionsEPRequest cardTransactionRequest);

    /**
     * getTransactionsEP
     * @param cardTransactionRequest transactions request
     * @return getTransactionsEP
     */

    @POST("telmax/MskWebWs/GetTransactionsEP")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getTransactionsEP_0(@Body @Nullable GetTransactionsEPRequest cardTransactionRequest);

    /**
     * getTransactionsEP
     * @param cardTransactionRequest transactions request
     * @return getTransactionsEP
     */

    @POST("xtc/MskWebWs/GetTransactionsEP")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getTransactionsEP_1(@Body @Nullable GetTransactionsEPXtcRequest cardTransactionRequest);

    /**
     * GetULTransactionEPDetail
     * @param detailRequest detail request
     * @return GetULTransactionEpDetail
     */

    @POST("xtc/MskWebWs/GetULTransactionEPDetail")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getULTransactionEPDetail(@Body @Nullable TransactionEPDetailRequest detailRequest);

    /**
     * GetULTransactionEpDetails
     * @param uLTransactionDetailRequest UL транзакции по ключу
     * @return GetULTransactionEpDetails
     */

    @POST("MskWebWs/GetULTransactionsEPDetail")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getULTransactionsEPDetail(@Body @Nullable GetULTransactionsEPDetailRequest uLTransactionDetailRequest);

    /**
     * GetULTransactionEpDetails
     * @param uLTransactionDetailRequest UL транзакции по ключу
     * @return GetULTransactionEpDetails
     */

    @POST("telmax/MskWebWs/GetULTransactionsEPDetail")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getULTransactionsEPDetail_0(@Body @Nullable GetULTransactionsEPDetailRequest uLTransactionDetailRequest);

    /**
     * Get Version
     * @return Get Version
     */

    @GET("xtc/MskWebWs/GetVersion")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<String> getVersion();

    /**
     * Get visual inspection keys.
     * @param getVisualInspectionMarkKeysRequest visual inspection mark request
     * @return Ключи визуального контроля
     */

    @POST("MskWebWs/GetVisualInspectionKeys")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CartGetVisualInspectionKeysResponse> getVisualInspectionKeys(@Body @Nullable CartGetVisualInspectionKeys getVisualInspectionMarkKeysRequest);

    /**
     * GetZonePrice
     * @param getRequest GetZonePrice.
     * @return GetZonePrice
     */

    @POST("MskWebWs/GetZonePrice")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getZonePrice(@Body @Nullable GetZonePriceRequest getRequest);

    /**
     * GetZonePrice
     * @param getRequest GetZonePrice.
     * @return GetZonePrice
     */

    @POST("telmax/MskWebWs/GetZonePrice")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getZonePrice_0(@Body @Nullable GetZonePriceRequest getRequest);

    /**
     * GetZonePrice
     * @param getRequest GetZonePrice.
     * @return GetZonePrice
     */

    @POST("xtc/MskWebWs/GetZonePrice")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getZonePrice_1(@Body @Nullable GetZonePriceXtcRequest getRequest);

    /**
     * Get Zones.
     * @param zoneRequest Запрос списка зон.
     * @return Список зон
     */

    @POST("MskWebWs/GetZones")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<GetZonesResponse> getZones(@Body @Nullable CartGetZones zoneRequest);

    /**
     * Get Zones.
     * @param zoneRequest Запрос списка зон.
     * @return Список зон
     */

    @POST("telmax/MskWebWs/GetZones")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<GetZonesResponse> getZones_0(@Body @Nullable CartGetZones zoneRequest);

    /**
     * Get Zones.
     * @param zoneRequest Запрос списка зон.
     * @return Список зон
     */

    @POST("xtc/MskWebWs/GetZones")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> getZones_1(@Body @Nullable GetZonesXtcRequest zoneRequest);

    /**
     * GooglePay echo
     * @param echoRequest Google echo request
     * @return GooglePay Echo
     */

    @POST("MskWebWs/GooglePayEcho")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> googlePayEcho(@Body @Nullable GooglePayEchoRequest echoRequest);

    /**
     * GooglePay echo
     * @param echoRequest Google echo request
     * @return GooglePay Echo
     */

    @POST("telmax/MskWebWs/GooglePayEcho")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> googlePayEcho_0(@Body @Nullable GooglePayEchoRequest echoRequest);

    /**
     * GooglePay Init
     * @param initRequest Initialize Google Pay
     * @return Initialize google pay
     */

    @POST("MskWebWs/GooglePayInit")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> googlePayInit(@Body @Nullable GooglePayInitRequest initRequest);

    /**
     * GooglePay Init
     * @param initRequest Initialize Google Pay
     * @return Initialize google pay
     */

    @POST("telmax/MskWebWs/GooglePayInit")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> googlePayInit_0(@Body @Nullable GooglePayInitRequest initRequest);

    /**
     * Has Coupon With Zone.
     * @param hasCouponRequest has coupon with zone request
     * @return Проверка наличия купона с зоной
     */

    @POST("MskWebWs/HasCouponWithZone")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> hasCouponWithZone(@Body @Nullable HasCouponWithZoneRequest hasCouponRequest);

    /**
     * Has Coupon With Zone.
     * @param hasCouponRequest has coupon with zone request
     * @return Проверка наличия купона с зоной
     */

    @POST("telmax/MskWebWs/HasCouponWithZone")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> hasCouponWithZone_0(@Body @Nullable HasCouponWithZoneRequest hasCouponRequest);

    /**
     * Has Coupon With Zone.
     * @param hasCouponRequest has coupon with zone request
     * @return Проверка наличия купона с зоной
     */

    @POST("xtc/MskWebWs/HasCouponWithZone")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> hasCouponWithZone_1(@Body @Nullable HasCouponWithZoneXtcRequest hasCouponRequest);

    /**
     * initAutoPaymentCardChange
     * @param cardChangeRequest init auto payment card change
     * @return initAutoPaymentCardChange
     */

    @POST("MskWebWs/InitAutoPaymentCardChange")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> initAutoPaymentCardChange(@Body @Nullable InitAutoPaymentCardChangeRequest cardChangeRequest);

    /**
     * initAutoPaymentCardChange
     * @param cardChangeRequest init auto payment card change
     * @return initAutoPaymentCardChange
     */

    @POST("telmax/MskWebWs/InitAutoPaymentCardChange")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> initAutoPaymentCardChange_0(@Body @Nullable InitAutoPaymentCardChangeRequest cardChangeRequest);

    /**
     * Init AutoPayment.
     * @param payRequest Init autopayment request
     * @return Инициализация регистрации автоплатежа.
     */

    @POST("MskWebWs/InitAutoPaymentReg")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CartAutoPaymentInitAutoPaymentRegResponse> initAutoPaymentReg(@Body @Nullable CartAutoPaymentInitAutoPaymentReg payRequest);

    /**
     * Init AutoPayment.
     * @param payRequest Init autopayment request
     * @return Инициализация регистрации автоплатежа.
     */

    @POST("telmax/MskWebWs/InitAutoPaymentReg")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CartAutoPaymentInitAutoPaymentRegResponse> initAutoPaymentReg_0(@Body @Nullable CartAutoPaymentInitAutoPaymentReg payRequest);

    /**
     * Init Order Payment.
     * @param initRequest order init request
     * @return Инициализация оплаты счета.
     */

    @POST("MskWebWs/InitiateOrderPayment")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<InitiateOrderPaymentResponse> initiateOrderPayment(@Body @Nullable InitiateOrderPayment initRequest);

    /**
     * Init Order Payment.
     * @param initRequest order init request
     * @return Инициализация оплаты счета.
     */

    @POST("telmax/MskWebWs/InitiateOrderPayment")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<InitiateOrderPaymentResponse> initiateOrderPayment_0(@Body @Nullable InitiateOrderPayment initRequest);

    /**
     * InitiateTokenRegistration.
     * @param initRequest Token registration request
     * @return Инициализация регистрации токена.
     */

    @POST("MskWebWs/InitiateTokenRegistration")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> initiateTokenRegistration(@Body @Nullable InitiateTokenRegistrationRequest initRequest);

    /**
     * InitiateTokenRegistration.
     * @param initRequest Token registration request
     * @return Инициализация регистрации токена.
     */

    @POST("telmax/MskWebWs/InitiateTokenRegistration")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> initiateTokenRegistration_0(@Body @Nullable InitiateTokenRegistrationRequest initRequest);

    /**
     * Is card on deny list.
     * @param cardRequest is card on deny list request
     * @return Находится ли карта в стоп-листе.
     */

    @POST("xtc/MskWebWs/IsCardOnDenyList")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> isCardOnDenyList(@Body @Nullable IsCardOnDenyListRequest cardRequest);

    /**
     * Is session alive
     * @param aliveRequest session alive request
     * @return Проверка сессии на активность.
     */

    @POST("MskWebWs/IsSessionAlive")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<IsSessionAliveResponse> isSessionAlive(@Body @Nullable UserSessionAlive aliveRequest);

    /**
     * Is session alive
     * @param aliveRequest session alive request
     * @return Проверка сессии на активность.
     */

    @POST("telmax/MskWebWs/IsSessionAlive")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<IsSessionAliveResponse> isSessionAlive_0(@Body @Nullable UserSessionAlive aliveRequest);

    /**
     * LockOrderForPayment.
     * @param lockRequest Lock payment request
     * @return Заблокировать счет для оплаты
     */

    @POST("MskWebWs/LockOrderForPayment")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> lockOrderForPayment(@Body @Nullable LockOrderForPaymentRequest lockRequest);

    /**
     * LockOrderForPayment.
     * @param lockRequest Lock payment request
     * @return Заблокировать счет для оплаты
     */

    @POST("telmax/MskWebWs/LockOrderForPayment")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> lockOrderForPayment_0(@Body @Nullable LockOrderForPaymentRequest lockRequest);

    /**
     * logout
     * @param logoutRequest Logout Request
     * @return Завершить сессию пользователя.
     */

    @POST("MskWebWs/Logout")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> logout(@Body @Nullable LogoutRequest logoutRequest);

    /**
     * logout
     * @param logoutRequest Logout Request
     * @return Завершить сессию пользователя.
     */

    @POST("telmax/MskWebWs/Logout")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> logout_0(@Body @Nullable LogoutRequest logoutRequest);

    /**
     * MoveCouponFromToken
     * @param tokenRequest Перемещение купона с токена.
     * @return MoveCouponFromToken
     */

    @POST("MskWebWs/MoveCouponFromToken")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> moveCouponFromToken(@Body @Nullable MoveCouponFromTokenRequest tokenRequest);

    /**
     * MoveCouponFromToken
     * @param tokenRequest Перемещение купона с токена.
     * @return MoveCouponFromToken
     */

    @POST("telmax/MskWebWs/MoveCouponFromToken")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> moveCouponFromToken_0(@Body @Nullable MoveCouponFromTokenRequest tokenRequest);

    /**
     * MSKPing
     * @return Проверка состояния сервера
     */

    @GET("MskWebWs/MSKPing")
    @Nullable
    Call<String> mskPing();

    /**
     * MSKPing
     * @return Проверка состояния сервера
     */

    @GET("telmax/MskWebWs/MSKPing")
    @Nullable
    Call<String> mskPing_0();

    /**
     * NotificationAccountExtraction
     * @param notificationRequest Notification Account Extraction Request
     * @return Оповещение об изъятии со счета
     */

    @POST("MskWebWs/NotificationAccountExtraction")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> notificationAccountExtraction(@Body @Nullable NotificationAccountExtractionRequest notificationRequest);

    /**
     * NotificationAccountExtraction
     * @param notificationRequest Notification Account Extraction Request
     * @return Оповещение об изъятии со счета
     */

    @POST("telmax/MskWebWs/NotificationAccountExtraction")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> notificationAccountExtraction_0(@Body @Nullable NotificationAccountExtractionRequest notificationRequest);

    /**
     * Notification Account Registration
     * @param noteRequest notification account registration request
     * @return Оповещение о регистрации аккаунта
     */

    @POST("MskWebWs/NotificationAccountRegistration")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> notificationAccountRegistration(@Body @Nullable NotificationAccountRegistrationRequest noteRequest);

    /**
     * Notification Account Registration
     * @param noteRequest notification account registration request
     * @return Оповещение о регистрации аккаунта
     */

    @POST("telmax/MskWebWs/NotificationAccountRegistration")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> notificationAccountRegistration_0(@Body @Nullable NotificationAccountRegistrationRequest noteRequest);

    /**
     * Отмена заказа в результате не поступления оплаты
     * @param messageRequest notification cancel order
     * @return Отмена заказа в результате не поступления оплаты
     */

    @POST("MskWebWs/NotificationCancelOrderMissingPayment")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> notificationCancelOrderMissingPayment(@Body @Nullable NotificationCancelOrderMissingPaymentRequest messageRequest);

    /**
     * Отмена заказа в результате не поступления оплаты
     * @param messageRequest notification cancel order
     * @return Отмена заказа в результате не поступления оплаты
     */

    @POST("telmax/MskWebWs/NotificationCancelOrderMissingPayment")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> notificationCancelOrderMissingPayment_0(@Body @Nullable NotificationCancelOrderMissingPaymentRequest messageRequest);

    /**
     * Оповещение о покупке купона
     * @param couponBoughtRequest notification coupon bought
     * @return Оповещение о покупке купона
     */

    @POST("MskWebWs/NotificationCouponBought")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CartNotificationCouponBoughtResponse> notificationCouponBought(@Body @Nullable CartNotificationCouponBought couponBoughtRequest);

    /**
     * Оповещение о покупке купона
     * @param couponBoughtRequest notification coupon bought
     * @return Оповещение о покупке купона
     */

    @POST("telmax/MskWebWs/NotificationCouponBought")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CartNotificationCouponBoughtResponse> notificationCouponBought_0(@Body @Nullable CartNotificationCouponBought couponBoughtRequest);

    /**
     * Оповещение о перемещении купона с токена на токен.
     * @param instructionRequest notification token coupon
     * @return Нотификация о перемещении купона
     */

    @POST("MskWebWs/NotificationCouponTransferBetweenToken")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> notificationCouponTransferBetweenToken(@Body @Nullable NotificationCouponTransferBetweenTokenRequest instructionRequest);

    /**
     * Оповещение о перемещении купона с токена на токен.
     * @param instructionRequest notification token coupon
     * @return Нотификация о перемещении купона
     */

    @POST("telmax/MskWebWs/NotificationCouponTransferBetweenToken")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> notificationCouponTransferBetweenToken_0(@Body @Nullable NotificationCouponTransferBetweenTokenRequest instructionRequest);

    /**
     * NotificationParentEmailRegistration
     * @param notificationRequest Notification Parent Email request
     * @return NotificationParentEmailRegistration
     */

    @POST("MskWebWs/NotificationParentEmailRegistration")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> notificationParentEmailRegistration(@Body @Nullable NotificationParentEmailRegistrationRequest notificationRequest);

    /**
     * NotificationParentEmailRegistration
     * @param notificationRequest Notification Parent Email request
     * @return NotificationParentEmailRegistration
     */

    @POST("telmax/MskWebWs/NotificationParentEmailRegistration")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> notificationParentEmailRegistration_0(@Body @Nullable NotificationParentEmailRegistrationRequest notificationRequest);

    /**
     * NotificationPasswordChange Confirmation
     * @param changeRequest Change Request
     * @return Оповещение о смене пароля
     */

    @POST("MskWebWs/NotificationPasswordChangeConfirmation")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> notificationPasswordChangeConfirmation(@Body @Nullable NotificationPasswordChangeConfirmationRequest changeRequest);

    /**
     * NotificationPasswordChange Confirmation
     * @param changeRequest Change Request
     * @return Оповещение о смене пароля
     */

    @POST("telmax/MskWebWs/NotificationPasswordChangeConfirmation")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> notificationPasswordChangeConfirmation_0(@Body @Nullable NotificationPasswordChangeConfirmationRequest changeRequest);

    /**
     * NotificationRegistrationFinished
     * @param notificationRequest Notification Registration Finished Request
     * @return Оповещение о регистрации клиента в системе.
     */

    @POST("MskWebWs/NotificationRegistrationFinished")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> notificationRegistrationFinished(@Body @Nullable NotificationRegistrationFinishedRequest notificationRequest);

    /**
     * NotificationRegistrationFinished
     * @param notificationRequest Notification Registration Finished Request
     * @return Оповещение о регистрации клиента в системе.
     */

    @POST("telmax/MskWebWs/NotificationRegistrationFinished")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> notificationRegistrationFinished_0(@Body @Nullable NotificationRegistrationFinishedRequest notificationRequest);

    /**
     * notificationTokenBlockedByIssuer
     * @param ticketRequest token blocked by issuer request
     * @return Оповещение о блокировке токена эмитентом
     */

    @POST("MskWebWs/NotificationTokenBlockedByIssuer")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> notificationTokenBlockedByIssuer(@Body @Nullable NotificationTokenBlockedByIssuerRequest ticketRequest);

    /**
     * notificationTokenBlockedByIssuer
     * @param ticketRequest token blocked by issuer request
     * @return Оповещение о блокировке токена эмитентом
     */

    @POST("telmax/MskWebWs/NotificationTokenBlockedByIssuer")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> notificationTokenBlockedByIssuer_0(@Body @Nullable NotificationTokenBlockedByIssuerRequest ticketRequest);

    /**
     * Notification Token Blocked By User
     * @param tokenRequest token request
     * @return Оповещение о блокировке токена со стороны пользователя
     */

    @POST("MskWebWs/NotificationTokenBlockedByUser")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> notificationTokenBlockedByUser(@Body @Nullable NotificationTokenBlockedByUserRequest tokenRequest);

    /**
     * Notification Token Blocked By User
     * @param tokenRequest token request
     * @return Оповещение о блокировке токена со стороны пользователя
     */

    @POST("telmax/MskWebWs/NotificationTokenBlockedByUser")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> notificationTokenBlockedByUser_0(@Body @Nullable NotificationTokenBlockedByUserRequest tokenRequest);

    /**
     * ODIS card change email
     * @param cardChangeRequest change card email request
     * @return Изменение/добавление email клиенту по ODIS карте
     */

    @POST("MskWebWs/OdisCardChangeEmail")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> odisCardChangeEmail(@Body @Nullable OdisCardChangeEmailRequest cardChangeRequest);

    /**
     * ODIS card change email
     * @param cardChangeRequest change card email request
     * @return Изменение/добавление email клиенту по ODIS карте
     */

    @POST("telmax/MskWebWs/OdisCardChangeEmail")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> odisCardChangeEmail_0(@Body @Nullable OdisCardChangeEmailRequest cardChangeRequest);

    /**
     * ODIS card change ISIC
     * @param isicCardChangeRequest ISIC card change request
     * @return Изменение/добавление isic номера клиенту по ODIS карте
     */

    @POST("MskWebWs/OdisCardChangeIsicCard")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> odisCardChangeIsicCard(@Body @Nullable OdisCardChangeIsicCardRequest isicCardChangeRequest);

    /**
     * ODIS card change ISIC
     * @param isicCardChangeRequest ISIC card change request
     * @return Изменение/добавление isic номера клиенту по ODIS карте
     */

    @POST("telmax/MskWebWs/OdisCardChangeIsicCard")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> odisCardChangeIsicCard_0(@Body @Nullable OdisCardChangeIsicCardRequest isicCardChangeRequest);

    /**
     * passwordSettings
     * @param passwordRequest Get password settings
     * @return passwordSettings
     */

    @POST("MskWebWs/PasswordSettings")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> passwordSettings(@Body @Nullable PasswordSettingsRequest passwordRequest);

    /**
     * passwordSettings
     * @param passwordRequest Get password settings
     * @return passwordSettings
     */

    @POST("telmax/MskWebWs/PasswordSettings")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> passwordSettings_0(@Body @Nullable PasswordSettingsRequest passwordRequest);

    /**
     * payTariffSurcharge
     * @param surchargeRequest tariff surcharge request
     * @return Оплата доплаты
     */

    @POST("MskWebWs/PayTariffSurcharge")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> payTariffSurcharge(@Body @Nullable PayTariffSurchargeRequest surchargeRequest);

    /**
     * payTariffSurchargeAnonymous
     * @param surchargeRequest tariff surcharge request
     * @return Оплата доплаты анонимным пользователем.
     */

    @POST("MskWebWs/PayTariffSurchargeAnonymous")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> payTariffSurchargeAnonymous(@Body @Nullable PayTariffSurchargeAnonymousRequest surchargeRequest);

    /**
     * payTariffSurchargeAnonymous
     * @param surchargeRequest tariff surcharge request
     * @return Оплата доплаты анонимным пользователем.
     */

    @POST("telmax/MskWebWs/PayTariffSurchargeAnonymous")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> payTariffSurchargeAnonymous_0(@Body @Nullable PayTariffSurchargeAnonymousRequest surchargeRequest);

    /**
     * payTariffSurcharge
     * @param surchargeRequest tariff surcharge request
     * @return Оплата доплаты
     */

    @POST("telmax/MskWebWs/PayTariffSurcharge")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> payTariffSurcharge_0(@Body @Nullable PayTariffSurchargeRequest surchargeRequest);

    /**
     * PaymentGatewayCloseOrder
     * @param transactionRequest payment gateway close order
     * @return Закрытие заказа платежным шлюзом
     */

    @POST("MskWebWs/PaymentGatewayCloseOrder")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> paymentGatewayCloseOrder(@Body @Nullable PaymentGatewayCloseOrderRequest transactionRequest);

    /**
     * PaymentGatewayCloseOrder
     * @param transactionRequest payment gateway close order
     * @return Закрытие заказа платежным шлюзом
     */

    @POST("telmax/MskWebWs/PaymentGatewayCloseOrder")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> paymentGatewayCloseOrder_0(@Body @Nullable PaymentGatewayCloseOrderRequest transactionRequest);

    /**
     * Check
     * @return string
     */

    @GET("MskWebWs")
    @Nullable
    Call<String> ping();

    /**
     * Check
     * @return BaseResponse2
     */

    @GET("xtc/MskWebWs/Ping2")
    @Nullable
    Call<BaseResponse2> ping2();

    /**
     * Check
     * @return string
     */

    @GET("telmax/MskWebWs")
    @Nullable
    Call<String> ping_0();

    /**
     * Check
     * @return string
     */

    @GET("xtc/MskWebWs")
    @Nullable
    Call<String> ping_1();

    /**
     * Печать чеков по ODIS транзакциям
     * @param ticketRequest print ODIS transaction request
     * @return Печать ODIS транзакции
     */

    @POST("xtc/MskWebWs/PrintOdisTransaction")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> printOdisTransaction(@Body @Nullable PrintOdisTransactionRequest ticketRequest);

    /**
     * printTransaction
     * @param requestBody print transaction request
     * @return printTransaction
     */

    @POST("MskWebWs/PrintTransaction")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> printTransaction(@Body @Nullable PrintTransactionRequest requestBody);

    /**
     * printTransaction
     * @param requestBody print transaction request
     * @return printTransaction
     */

    @POST("telmax/MskWebWs/PrintTransaction")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> printTransaction_0(@Body @Nullable PrintTransactionRequest requestBody);

    /**
     * print transaction.
     * @param requestBody print transaction request
     * @return Печать транзакции
     */

    @POST("xtc/MskWebWs/PrintTransaction")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> printTransaction_1(@Body @Nullable PrintTransactionXtcRequest requestBody);

    /**
     * printULTransaction
     * @param printULTransactionRequest Print transaction request
     * @return printULTransaction
     */

    @POST("MskWebWs/PrintULTransaction")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> printULTransaction(@Body @Nullable PrintULTransactionRequest printULTransactionRequest);

    /**
     * printULTransaction
     * @param printULTransactionRequest Print transaction request
     * @return printULTransaction
     */

    @POST("telmax/MskWebWs/PrintULTransaction")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> printULTransaction_0(@Body @Nullable PrintULTransactionRequest printULTransactionRequest);

    /**
     * print UL transaction.
     * @param printULTransactionRequest Request to print Ultralight transaction
     * @return Печать транзакции ультралайт.
     */

    @POST("xtc/MskWebWs/PrintULTransaction")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<List<Object>> printULTransaction_1(@Body @Nullable PrintULTransactionXtcRequest printULTransactionRequest);

    /**
     * processAutoPaymentCardChange
     * @param autoPaymentReg autopayment request
     * @return processAutoPaymentCardChange
     */

    @POST("MskWebWs/ProcessAutoPaymentCardChange")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> processAutoPaymentCardChange(@Body @Nullable ProcessAutoPaymentCardChangeRequest autoPaymentReg);

    /**
     * processAutoPaymentCardChange
     * @param autoPaymentReg autopayment request
     * @return processAutoPaymentCardChange
     */

    @POST("telmax/MskWebWs/ProcessAutoPaymentCardChange")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> processAutoPaymentCardChange_0(@Body @Nullable ProcessAutoPaymentCardChangeRequest autoPaymentReg);

    /**
     * Process autopayment registration.
     * @param processedRequest Processed payment
     * @return Обработка регистрации автоплатежа
     */

    @POST("MskWebWs/ProcessAutoPaymentReg")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<AutoPaymentRegResponse> processAutoPaymentReg(@Body @Nullable CartAutoPaymentProcessAutoPaymentReg processedRequest);

    /**
     * Process autopayment registration.
     * @param processedRequest Processed payment
     * @return Обработка регистрации автоплатежа
     */

    @POST("telmax/MskWebWs/ProcessAutoPaymentReg")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<AutoPaymentRegResponse> processAutoPaymentReg_0(@Body @Nullable CartAutoPaymentProcessAutoPaymentReg processedRequest);

    /**
     * processPaymentGatewayResult
     * @param resultRequest payment gateway result
     * @return processPaymentGatewayResult
     */

    @POST("MskWebWs/ProcessPaymentGatewayResult")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<PaymentGatewayResultResponse> processPaymentGatewayResult(@Body @Nullable PaymentGatewayResult resultRequest);

    /**
     * processPaymentGatewayResult
     * @param resultRequest payment gateway result
     * @return processPaymentGatewayResult
     */

    @POST("telmax/MskWebWs/ProcessPaymentGatewayResult")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<PaymentGatewayResultResponse> processPaymentGatewayResult_0(@Body @Nullable PaymentGatewayResult resultRequest);

    /**
     * Recharge Coupon
     * @param couponRequest recharge coupon request
     * @return Пополнение купона
     */

    @POST("MskWebWs/RechargeCoupon")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> rechargeCoupon(@Body @Nullable RechargeCouponRequest couponRequest);

    /**
     * Recharge Coupon
     * @param couponRequest recharge coupon request
     * @return Пополнение купона
     */

    @POST("telmax/MskWebWs/RechargeCoupon")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> rechargeCoupon_0(@Body @Nullable RechargeCouponRequest couponRequest);

    /**
     * Reclamation Coupon
     * @param reclamationCoupon Reclamation Coupon.
     * @return Рекламация купона
     */

    @POST("MskWebWs/ReclamationCoupon")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> reclamationCoupon(@Body @Nullable ReclamationCouponRequest reclamationCoupon);

    /**
     * Reclamation Coupon
     * @param reclamationCoupon Reclamation Coupon.
     * @return Рекламация купона
     */

    @POST("telmax/MskWebWs/ReclamationCoupon")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> reclamationCoupon_0(@Body @Nullable ReclamationCouponRequest reclamationCoupon);

    /**
     * Регистрация
     * @param registerRequest Регистрация.
     * @return Регистрация
     */

    @POST("MskWebWs/Register")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> register(@Body @Nullable RegisterRequest registerRequest);

    /**
     * Регистрация
     * @param registerRequest Регистрация.
     * @return Регистрация
     */

    @POST("telmax/MskWebWs/Register")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> register_0(@Body @Nullable RegisterRequest registerRequest);

    /**
     * RegisterFromDpo
     * @param registerRequest register from DPO request
     * @return RegisterFromDpo
     */

    @POST("MskWebWs/RegisterFromDpo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> registerFromDpo(@Body @Nullable RegisterFromDpoRequest registerRequest);

    /**
     * RegisterFromDpo
     * @param registerRequest register from DPO request
     * @return RegisterFromDpo
     */

    @POST("telmax/MskWebWs/RegisterFromDpo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> registerFromDpo_0(@Body @Nullable RegisterFromDpoRequest registerRequest);

    /**
     * Register purchased credit
     * @param creditRequest register purchased odis credit request
     * @return Регистрация покупки кредита для ODIS карты
     */

    @POST("xtc/MskWebWs/RegisterPurchasedCreditOdis")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> registerPurchasedCreditOdis(@Body @Nullable RegisterPurchasedCreditOdisRequest creditRequest);

    /**
     * Register purchased credit
     * @param creditRequest register purchased ultralight credit request
     * @return Регистрация покупки кредита для Ultralight карты
     */

    @POST("xtc/MskWebWs/RegisterPurchasedCreditUltralight")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> registerPurchasedCreditUltralight(@Body @Nullable RegisterPurchasedCreditUltralightRequest creditRequest);

    /**
     * Register purchased ticket emv
     * @param purchasedRequest register purchased ticket emv request
     * @return Регистрация покупки билета на токен EMV
     */

    @POST("xtc/MskWebWs/RegisterPurchasedTicketEmv")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> registerPurchasedTicketEmv(@Body @Nullable RegisterPurchasedTicketEmvRequest purchasedRequest);

    /**
     * Register purchased ticket odis
     * @param purchasedRequest register purchased ticket odis request
     * @return Регистрация покупки билета на токен ODIS
     */

    @POST("xtc/MskWebWs/RegisterPurchasedTicketOdis")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> registerPurchasedTicketOdis(@Body @Nullable RegisterPurchasedTicketOdisRequest purchasedRequest);

    /**
     * Register purchased ticket ultralight
     * @param purchasedRequest register purchased ticket ultralight request
     * @return Регистрация покупки билета на токен Ultralight
     */

    @POST("xtc/MskWebWs/RegisterPurchasedTicketUltralight")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> registerPurchasedTicketUltralight(@Body @Nullable RegisterPurchasedTicketUltralightRequest purchasedRequest);

    /**
     * Register purchased ticket virtual
     * @param purchasedRequest register purchased ticket virtual request
     * @return Регистрация покупки билета на виртуальный токен
     */

    @POST("xtc/MskWebWs/RegisterPurchasedTicketVirtual")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> registerPurchasedTicketVirtual(@Body @Nullable RegisterPurchasedTicketVirtualRequest purchasedRequest);

    /**
     * RegistrateCardRetPost
     * @param cardRetPostRequest registrate card request
     * @return RegistrateCardRetPost
     */

    @POST("MskWebWs/RegistrateCardRetPost")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> registrateCardRetPost(@Body @Nullable RegistrateCardRetPostRequest cardRetPostRequest);

    /**
     * RegistrateCardRetPost
     * @param cardRetPostRequest registrate card request
     * @return RegistrateCardRetPost
     */

    @POST("telmax/MskWebWs/RegistrateCardRetPost")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> registrateCardRetPost_0(@Body @Nullable RegistrateCardRetPostRequest cardRetPostRequest);

    /**
     * Remove bank card.
     * @param bankCardRemove Bank card remove
     * @return Удаление ранее зарегистрированной карты
     */

    @POST("MskWebWs/RemoveBankCard")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> removeBankCard(@Body @Nullable RemoveBankCardRequest bankCardRemove);

    /**
     * Remove bank card.
     * @param bankCardRemove Bank card remove
     * @return Удаление ранее зарегистрированной карты
     */

    @POST("telmax/MskWebWs/RemoveBankCard")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> removeBankCard_0(@Body @Nullable RemoveBankCardRequest bankCardRemove);

    /**
     * Remove card from deny list.
     * @param cardRequest remove card from deny list request
     * @return Удаление карты из стоп-листа
     */

    @POST("xtc/MskWebWs/RemoveCardFromDenyList")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> removeCardFromDenyList(@Body @Nullable RemoveCardFromDenyListRequest cardRequest);

    /**
     * Remove customer address
     * @param removeAddressRequest remove address request
     * @return Удалить адрес
     */

    @POST("MskWebWs/RemoveCustomerAddress")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> removeCustomerAddress(@Body @Nullable RemoveCustomerAddressRequest removeAddressRequest);

    /**
     * Remove customer address
     * @param removeAddressRequest remove address request
     * @return Удалить адрес
     */

    @POST("telmax/MskWebWs/RemoveCustomerAddress")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> removeCustomerAddress_0(@Body @Nullable RemoveCustomerAddressRequest removeAddressRequest);

    /**
     * Remove customer manager from list
     * @param customerRequest customer manager remove request
     * @return Удалить управляющего из списка
     */

    @POST("MskWebWs/RemoveCustomerManager")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> removeCustomerManager(@Body @Nullable RemoveCustomerManagerRequest customerRequest);

    /**
     * Remove customer manager from list
     * @param customerRequest customer manager remove request
     * @return Удалить управляющего из списка
     */

    @POST("telmax/MskWebWs/RemoveCustomerManager")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> removeCustomerManager_0(@Body @Nullable RemoveCustomerManagerRequest customerRequest);

    /**
     * RemoveThisLoginFromCustomerManagers
     * @param managerRequest customer manager remove request
     * @return Убрать текущий логин из списка управляющих
     */

    @POST("MskWebWs/RemoveThisLoginFromCustomerManagers")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> removeThisLoginFromCustomerManagers(@Body @Nullable RemoveCustomerManagerRequest managerRequest);

    /**
     * RemoveThisLoginFromCustomerManagers
     * @param managerRequest customer manager remove request
     * @return Убрать текущий логин из списка управляющих
     */

    @POST("telmax/MskWebWs/RemoveThisLoginFromCustomerManagers")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> removeThisLoginFromCustomerManagers_0(@Body @Nullable RemoveCustomerManagerRequest managerRequest);

    /**
     * Remove token.
     * @param tokenRequest remove token request
     * @return Удалить ранее добавленный токен.
     */

    @POST("MskWebWs/RemoveToken")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> removeToken(@Body @Nullable RemoveTokenRequest tokenRequest);

    /**
     * Remove token.
     * @param tokenRequest remove token request
     * @return Удалить ранее добавленный токен.
     */

    @POST("telmax/MskWebWs/RemoveToken")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> removeToken_0(@Body @Nullable RemoveTokenRequest tokenRequest);

    /**
     * resetPassword
     * @param resetRequest Сбросить пароль пользователя.
     * @return resetPassword
     */

    @POST("MskWebWs/ResetPassword")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> resetPassword(@Body @Nullable ResetPasswordRequest resetRequest);

    /**
     * resetPassword
     * @param resetRequest Сбросить пароль пользователя.
     * @return resetPassword
     */

    @POST("telmax/MskWebWs/ResetPassword")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> resetPassword_0(@Body @Nullable ResetPasswordRequest resetRequest);

    /**
     * Return coupon
     * @param returnCouponRequest Return coupon request
     * @return Вернуть купон.
     */

    @POST("MskWebWs/ReturnCoupon")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> returnCoupon(@Body @Nullable ReturnCouponRequest returnCouponRequest);

    /**
     * Return coupon
     * @param returnCouponRequest Return coupon request
     * @return Вернуть купон.
     */

    @POST("telmax/MskWebWs/ReturnCoupon")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> returnCoupon_0(@Body @Nullable ReturnCouponRequest returnCouponRequest);

    /**
     * Return request.
     * @param returnRequest Return request
     * @return Запрос на возврат.
     */

    @POST("MskWebWs/ReturnRequest")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> returnRequest(@Body @Nullable ReturnRequestRequest returnRequest);

    /**
     * Return request.
     * @param returnRequest Return request
     * @return Запрос на возврат.
     */

    @POST("telmax/MskWebWs/ReturnRequest")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> returnRequest_0(@Body @Nullable ReturnRequestRequest returnRequest);

    /**
     * SendEmail
     * @param emailRequest send email request
     * @return SendEmail
     */

    @POST("MskWebWs/SendEmail")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> sendEmail(@Body @Nullable SendEmailRequest emailRequest);

    /**
     * SendEmail
     * @param emailRequest send email request
     * @return SendEmail
     */

    @POST("telmax/MskWebWs/SendEmail")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> sendEmail_0(@Body @Nullable SendEmailRequest emailRequest);

    /**
     * Set as master
     * @param masterRequest Set Master
     * @return Назначить пользователя основным
     */

    @POST("MskWebWs/SetAsMaster")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> setAsMaster(@Body @Nullable SetAsMasterRequest masterRequest);

    /**
     * Set as master
     * @param masterRequest Set Master
     * @return Назначить пользователя основным
     */

    @POST("telmax/MskWebWs/SetAsMaster")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> setAsMaster_0(@Body @Nullable SetAsMasterRequest masterRequest);

    /**
     * Set card user info.
     * @param cardUserInfoRequest Card User Info Request
     * @return Установить пользовательское поле
     */

    @POST("xtc/MskWebWs/SetCardUserInfo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> setCardUserInfo(@Body @Nullable SetCardUserInfoRequest cardUserInfoRequest);

    /**
     * SetClearingEmvSend
     * @param emvSendRequest set clearing EMV send request
     * @return SetClearingEmvSend
     */

    @POST("xtc/MskWebWs/SetClearingEmvSend")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> setClearingEmvSend(@Body @Nullable SetClearingEmvSendRequest emvSendRequest);

    /**
     * SetMarketingInfo
     * @param marketingRequest set marketing info request
     * @return SetMarketingInfo
     */

    @POST("MskWebWs/SetMarketingInfo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> setMarketingInfo(@Body @Nullable SetMarketingInfoRequest marketingRequest);

    /**
     * SetMarketingInfo
     * @param marketingRequest set marketing info request
     * @return SetMarketingInfo
     */

    @POST("telmax/MskWebWs/SetMarketingInfo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> setMarketingInfo_0(@Body @Nullable SetMarketingInfoRequest marketingRequest);

    /**
     * Set notification
     * @param notifRequest set notification request
     * @return Задать параметры нотификации пользователя.
     */

    @POST("MskWebWs/SetNotification")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> setNotification(@Body @Nullable SetNotificationRequest notifRequest);

    /**
     * Set notification
     * @param notifRequest set notification request
     * @return Задать параметры нотификации пользователя.
     */

    @POST("telmax/MskWebWs/SetNotification")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> setNotification_0(@Body @Nullable SetNotificationRequest notifRequest);

    /**
     * setODISCardInfo
     * @param odisRequest Odis Card Info
     * @return setODISCardInfo
     */

    @POST("MskWebWs/SetODISCardInfo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> setODISCardInfo(@Body @Nullable SetODISCardInfoRequest odisRequest);

    /**
     * setODISCardInfo
     * @param odisRequest Odis Card Info
     * @return setODISCardInfo
     */

    @POST("telmax/MskWebWs/SetODISCardInfo")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> setODISCardInfo_0(@Body @Nullable SetODISCardInfoRequest odisRequest);

    /**
     * Set privacy policy
     * @param privacyRequest Set Privacy Policy Request
     * @return setPrivacyPolicy
     */

    @POST("MskWebWs/SetPrivacyPolicy")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> setPrivacyPolicy(@Body @Nullable SetPrivacyPolicyRequest privacyRequest);

    /**
     * Set privacy policy
     * @param privacyRequest Set Privacy Policy Request
     * @return setPrivacyPolicy
     */

    @POST("telmax/MskWebWs/SetPrivacyPolicy")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> setPrivacyPolicy_0(@Body @Nullable SetPrivacyPolicyRequest privacyRequest);

    /**
     * Аннулировать транзакцию по ODIS
     * @param stornoRequest storno ticket request
     * @return Аннулировать транзакцию ODIS.
     */

    @POST("xtc/MskWebWs/StornoTicketOdis")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> stornoTicketOdis(@Body @Nullable StornoTicketOdisRequest stornoRequest);

    /**
     * tariffSurcharge
     * @param surchargeRequest tariff surcharge request
     * @return Доплата
     */

    @POST("MskWebWs/TariffSurcharge")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> tariffSurcharge(@Body @Nullable TariffSurchargeRequest surchargeRequest);

    /**
     * tariffSurchargeAnonymous
     * @param surchargeRequest anonymous tariff surcharge request
     * @return Анонимная доплата
     */

    @POST("MskWebWs/TariffSurchargeAnonymous")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> tariffSurchargeAnonymous(@Body @Nullable TariffSurchargeAnonymousRequest surchargeRequest);

    /**
     * TariffSurchargeAnonymous
     * @param surchargeRequest anonymous tariff surcharge request
     * @return Анонимная доплата
     */

    @POST("telmax/MskWebWs/TariffSurchargeAnonymous")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> tariffSurchargeAnonymous_0(@Body @Nullable TariffSurchargeAnonymousRequest surchargeRequest);

    /**
     * tariffSurcharge
     * @param surchargeRequest tariff surcharge request
     * @return Доплата
     */

    @POST("telmax/MskWebWs/TariffSurcharge")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> tariffSurcharge_0(@Body @Nullable TariffSurchargeRequest surchargeRequest);

    /**
     * TerminateCoupon
     * @param couponRequest Terminate coupon request
     * @return Отменить купон.
     */

    @POST("MskWebWs/TerminateCoupon")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> terminateCoupon(@Body @Nullable TerminateCouponRequest couponRequest);

    /**
     * TerminateCoupon
     * @param couponRequest Terminate coupon request
     * @return Отменить купон.
     */

    @POST("telmax/MskWebWs/TerminateCoupon")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> terminateCoupon_0(@Body @Nullable TerminateCouponRequest couponRequest);

    /**
     * terminateCoupon
     * @param couponRequest Terminate coupon request
     * @return Отменить купон.
     */

    @POST("xtc/MskWebWs/TerminateCoupon")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> terminateCoupon_1(@Body @Nullable TerminateCouponXtcRequest couponRequest);

    /**
     * Test
     * @param testRequest test request
     * @return Test
     */

    @POST("MskWebWs/Test")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> test(@Body @Nullable TestRequest testRequest);

    /**
     * Test
     * @param testRequest test request
     * @return Test
     */

    @POST("telmax/MskWebWs/Test")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> test_0(@Body @Nullable TestRequest testRequest);

    /**
     * transactionDetail
     * @param returnRequest transaction detail request
     * @return Получить детальную информацию по операции.
     */

    @POST("xtc/MskWebWs/TransactionDetail")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> transactionDetail(@Body @Nullable TransactionDetailRequest returnRequest);

    /**
     * ULChangeProfile
     * @param profileRequest change profile request
     * @return Изменить профиль ultralight.
     */

    @POST("xtc/MskWebWs/ULChangeProfile")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> uLChangeProfile(@Body @Nullable ULChangeProfileRequest profileRequest);

    /**
     * ULRegisterCreditMove
     * @param transferRequest credit move request
     * @return ULRegisterCreditMove
     */

    @POST("MskWebWs/ULRegisterCreditMove")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> uLRegisterCreditMove(@Body @Nullable ULRegisterCreditMoveRequest transferRequest);

    /**
     * ULRegisterCreditMove
     * @param transferRequest credit move request
     * @return ULRegisterCreditMove
     */

    @POST("telmax/MskWebWs/ULRegisterCreditMove")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> uLRegisterCreditMove_0(@Body @Nullable ULRegisterCreditMoveRequest transferRequest);

    /**
     * Unblock card
     * @param cardStateRequest Разблокировка ODIS карты
     * @return Разблокировка ODIS карты
     */

    @POST("xtc/MskWebWs/UnblockCard")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> unblockCard(@Body @Nullable UnblockCardRequest cardStateRequest);

    /**
     * Восстановление отмененного заказа
     * @param orderRequest order request
     * @return Восстановление отмененного заказа.
     */

    @POST("MskWebWs/UncancelOrder")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> uncancelOrder(@Body @Nullable UncancelOrderRequest orderRequest);

    /**
     * Восстановление отмененного заказа
     * @param orderRequest order request
     * @return Восстановление отмененного заказа.
     */

    @POST("telmax/MskWebWs/UncancelOrder")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> uncancelOrder_0(@Body @Nullable UncancelOrderRequest orderRequest);

    /**
     * UpdateCardProfileChanges
     * @param eMVRegistrationRequest request
     * @return UpdateCardProfileChanges
     */

    @POST("xtc/MskWebWs/UpdateCardProfileChanges")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> updateCardProfileChanges(@Body @Nullable UpdateCardProfileChangesRequest eMVRegistrationRequest);

    /**
     * UpdateImage
     * @return UpdateImage
     */

    @POST("MskWebWs/UpdateImage")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> updateImage(@Body @Nullable CustomerUpdateImage image);

    /**
     * UpdateImage
     * @return UpdateImage
     */

    @POST("telmax/MskWebWs/UpdateImage")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> updateImage_0(@Body @Nullable CustomerUpdateImage image);

    /**
     * UpdatePhoto
     * @return UpdatePhoto
     */

    @POST("MskWebWs/UpdatePhoto")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> updatePhoto(@Body @Nullable UpdatePhotoRequest photoRequest);

    /**
     * UpdatePhoto
     * @return UpdatePhoto
     */

    @POST("telmax/MskWebWs/UpdatePhoto")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> updatePhoto_0(@Body @Nullable UpdatePhotoRequest photoRequest);

    /**
     * updateRequestForDiscount
     * @param discountRequest request for discount
     * @return updateRequestForDiscount
     */

    @POST("MskWebWs/UpdateRequestForDiscount")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> updateRequestForDiscount(@Body @Nullable UpdateRequestForDiscountRequest discountRequest);

    /**
     * updateRequestForDiscount
     * @param discountRequest request for discount
     * @return updateRequestForDiscount
     */

    @POST("telmax/MskWebWs/UpdateRequestForDiscount")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> updateRequestForDiscount_0(@Body @Nullable UpdateRequestForDiscountRequest discountRequest);

    /**
     * users
     * @return users
     */

    @GET("MskWebWs/Users")
    @Nullable
    Call<String> users();

    /**
     * users
     * @return users
     */

    @GET("telmax/MskWebWs/Users")
    @Nullable
    Call<String> users_0();

    /**
     * verifyCard
     * @param verifyRequest verify card request
     * @return Верификация карты
     */

    @POST("MskWebWs/VerifyCard")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> verifyCard(@Body @Nullable VerifyCardRequest verifyRequest);

    /**
     * verifyCard
     * @param verifyRequest verify card request
     * @return Верификация карты
     */

    @POST("telmax/MskWebWs/VerifyCard")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> verifyCard_0(@Body @Nullable VerifyCardRequest verifyRequest);

    /**
     * virtualOdisCard create.
     * @param oSDRequest create request
     * @return Создание виртуальной ODIS карты.
     */

    @POST("MskWebWs/VirtualOdisCardCreate")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CardVirtualOdisCardCreateResponse> virtualOdisCardCreate(@Body @Nullable CardVirtualOdisCardCreate oSDRequest);

    /**
     * VirtualOdisCard create.
     * @param virtualOdisRequest Create ODIS card request
     * @return Создание виртуальной ODIS карты.
     */

    @POST("telmax/MskWebWs/VirtualOdisCardCreate")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<CardVirtualOdisCardCreateResponse> virtualOdisCardCreate_0(@Body @Nullable CardVirtualOdisCardCreate virtualOdisRequest);

    /**
     * VirtualOdisCardCreate
     * @param virtualOdisRequest Create virtual ODIS card request
     * @return Создание виртуальной ODIS карты.
     */

    @POST("xtc/MskWebWs/VirtualOdisCardCreate")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> virtualOdisCardCreate_1(@Body @Nullable VirtualOdisCardCreateXtcRequest virtualOdisRequest);

    /**
     * virtualOdisCardDetail
     * @param virtualCard virtual odis card detail request
     * @return virtualOdisCardDetail
     */

    @POST("xtc/MskWebWs/VirtualOdisCardDetail")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> virtualOdisCardDetail(@Body @Nullable VirtualOdisCardDetailRequest virtualCard);

    /**
     * VirtualOdisCard move.
     * @param mergeRequest Move virtual ODIS card request
     * @return Перенос виртуальной ODIS карты
     */

    @POST("MskWebWs/VirtualOdisCardMove")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> virtualOdisCardMove(@Body @Nullable VirtualOdisCardMoveRequest mergeRequest);

    /**
     * VirtualOdisCard move.
     * @param mergeRequest Move virtual ODIS card request
     * @return Перенос виртуальной ODIS карты
     */

    @POST("telmax/MskWebWs/VirtualOdisCardMove")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> virtualOdisCardMove_0(@Body @Nullable VirtualOdisCardMoveRequest mergeRequest);

    /**
     * VirtualOdisCard move.
     * @param mergeRequest Move virtual ODIS card request
     * @return Перенос виртуальной ODIS карты
     */

    @POST("xtc/MskWebWs/VirtualOdisCardMove")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<Object> virtualOdisCardMove_1(@Body @Nullable VirtualOdisCardMoveXtcRequest mergeRequest);

    /**
     * VirtualOdisCard set state.
     * @param stateRequest set virtual odis card state request
     * @return Установить состояние карты ODIS.
     */

    @POST("MskWebWs/VirtualOdisCardSetState")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> virtualOdisCardSetState(@Body @Nullable CardSetState stateRequest);

    /**
     * VirtualOdisCard set state.
     * @param stateRequest Set ODIS card state request
     * @return Установить состояние карты ODIS.
     */

    @POST("telmax/MskWebWs/VirtualOdisCardSetState")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> virtualOdisCardSetState_0(@Body @Nullable CardSetState stateRequest);

    /**
     * VirtualOdisCardSetState
     * @param setStateRequest set state request
     * @return Установить состояние карты ODIS.
     */

    @POST("xtc/MskWebWs/VirtualOdisCardSetState")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> virtualOdisCardSetState_1(@Body @Nullable VirtualOdisCardSetStateXtcRequest setStateRequest);

    /**
     * WriteUs
     * @param writeRequest Напиши нам.
     * @return WriteUs
     */

    @POST("MskWebWs/WriteUs")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> writeUs(@Body @Nullable CustomerWriteUs writeRequest);

    /**
     * WriteUs
     * @param writeRequest Напиши нам.
     * @return WriteUs
     */

    @POST("telmax/MskWebWs/WriteUs")
    @Headers({
        "Content-Type:application/json",
    })
    @Nullable
    Call<BaseResponse2> writeUs_0(@Body @Nullable CustomerWriteUs writeRequest);
}
