/*
 * Holds only public static final int fields, each set from a literal, so each is a compile-time
 * constant that javac copies into every class that reads it; a changed value reaches those classes
 * only after they are recompiled. Letter-named constants take values from 2131886081 to
 * 2131886275, and the descriptive names take values from 2131888128 to 2131888253. Every run below
 * strictly increases and the runs do not overlap, so no two constants share a value.
 */
package app.resources;

public final class StringIds {
  /**
   * Each uppercase letter has three constants: the bare name, the 0 suffix and the 1 suffix. The
   * bare ones run from 2131886107 for A to 2131886133 for Z, directly after stringLowerZ at
   * 2131886106.
   */
  public static final int stringUpperA = 2131886107;

  /**
   * The 0-suffixed uppercase run covers 2131886165 to 2131886195 and starts right after
   * stringLowerZ0 at 2131886164. Its steps are not always one: D0, F0, I0 and L0 each jump past
   * values that no constant here holds.
   */
  public static final int stringUpperA0 = 2131886165;

  /**
   * The 1-suffixed uppercase run steps by exactly one from 2131886229 for A1 to 2131886254 for Z1.
   * Each value is A1 plus the letter's offset; for example, L is offset 11, giving 2131886240.
   */
  public static final int stringUpperA1 = 2131886229;

  public static final int stringUpperB = 2131886108;

  public static final int stringUpperB0 = 2131886166;

  public static final int stringUpperB1 = 2131886230;

  public static final int stringUpperC = 2131886109;

  public static final int stringUpperC0 = 2131886167;

  public static final int stringUpperC1 = 2131886231;

  public static final int stringUpperD = 2131886110;

  /**
   * D0 is 2131886169, two above C0's 2131886167; no constant in this class holds 2131886168.
   */
  public static final int stringUpperD0 = 2131886169;

  public static final int stringUpperD1 = 2131886232;

  public static final int stringUpperE = 2131886111;

  public static final int stringUpperE0 = 2131886170;

  public static final int stringUpperE1 = 2131886233;

  public static final int stringUpperF = 2131886112;

  /**
   * F0 at 2131886172 skips 2131886171, which E0 at 2131886170 would otherwise be followed by.
   */
  public static final int stringUpperF0 = 2131886172;

  public static final int stringUpperF1 = 2131886234;

  public static final int stringUpperG = 2131886113;

  public static final int stringUpperG0 = 2131886173;

  public static final int stringUpperG1 = 2131886235;

  public static final int stringUpperH = 2131886114;

  public static final int stringUpperH0 = 2131886174;

  public static final int stringUpperH1 = 2131886236;

  public static final int stringUpperI = 2131886115;

  /**
   * I0 at 2131886176 skips 2131886175 after H0's 2131886174.
   */
  public static final int stringUpperI0 = 2131886176;

  public static final int stringUpperI1 = 2131886237;

  public static final int stringUpperJ = 2131886116;

  public static final int stringUpperJ0 = 2131886177;

  public static final int stringUpperJ1 = 2131886238;

  public static final int stringUpperK = 2131886117;

  public static final int stringUpperK0 = 2131886178;

  public static final int stringUpperK1 = 2131886239;

  public static final int stringUpperL = 2131886118;

  /**
   * L0 at 2131886181 is three above K0's 2131886178; 2131886179 and 2131886180 belong to no
   * constant here.
   */
  public static final int stringUpperL0 = 2131886181;

  public static final int stringUpperL1 = 2131886240;

  public static final int stringUpperM = 2131886119;

  public static final int stringUpperM0 = 2131886182;

  public static final int stringUpperM1 = 2131886241;

  public static final int stringUpperN = 2131886120;

  public static final int stringUpperN0 = 2131886183;

  public static final int stringUpperN1 = 2131886242;

  public static final int stringUpperO = 2131886121;

  public static final int stringUpperO0 = 2131886184;

  public static final int stringUpperO1 = 2131886243;

  public static final int stringUpperP = 2131886122;

  public static final int stringUpperP0 = 2131886185;

  public static final int stringUpperP1 = 2131886244;

  public static final int stringUpperQ = 2131886123;

  public static final int stringUpperQ0 = 2131886186;

  public static final int stringUpperQ1 = 2131886245;

  /**
   * R is 2131886125, two above Q's 2131886123; this is the only break in the bare uppercase run,
   * so from R onward a letter's value is one more than its offset from A would give.
   */
  public static final int stringUpperR = 2131886125;

  public static final int stringUpperR0 = 2131886187;

  public static final int stringUpperR1 = 2131886246;

  public static final int stringUpperS = 2131886126;

  public static final int stringUpperS0 = 2131886188;

  public static final int stringUpperS1 = 2131886247;

  public static final int stringUpperT = 2131886127;

  public static final int stringUpperT0 = 2131886189;

  public static final int stringUpperT1 = 2131886248;

  public static final int stringUpperU = 2131886128;

  public static final int stringUpperU0 = 2131886190;

  public static final int stringUpperU1 = 2131886249;

  public static final int stringUpperV = 2131886129;

  public static final int stringUpperV0 = 2131886191;

  public static final int stringUpperV1 = 2131886250;

  public static final int stringUpperW = 2131886130;

  public static final int stringUpperW0 = 2131886192;

  public static final int stringUpperW1 = 2131886251;

  public static final int stringUpperX = 2131886131;

  public static final int stringUpperX0 = 2131886193;

  public static final int stringUpperX1 = 2131886252;

  public static final int stringUpperY = 2131886132;

  public static final int stringUpperY0 = 2131886194;

  public static final int stringUpperY1 = 2131886253;

  public static final int stringUpperZ = 2131886133;

  public static final int stringUpperZ0 = 2131886195;

  /**
   * Z1 ends the uppercase constants at 2131886254; the next value, 2131886255, is stringLowerA2.
   */
  public static final int stringUpperZ1 = 2131886254;

  /**
   * Lowercase letters have up to four constants: the bare name and the 0, 1 and 2 suffixes. The
   * bare run steps by exactly one from 2131886081 for a to 2131886106 for z.
   */
  public static final int stringLowerA = 2131886081;

  /**
   * The 0-suffixed lowercase run covers 2131886134 to 2131886164 and begins right after
   * stringUpperZ at 2131886133. It breaks at h0, k0, t0 and w0, so a letter's value cannot be
   * computed from a0 past g0.
   */
  public static final int stringLowerA0 = 2131886134;

  /**
   * The 1-suffixed lowercase run covers 2131886196 to 2131886228, following stringUpperZ0 at
   * 2131886195. It steps by one through k1, then jumps at l1, m1 and u1.
   */
  public static final int stringLowerA1 = 2131886196;

  /**
   * The 2-suffixed run steps by exactly one from 2131886255 for a2 to 2131886275 for u2; letters v
   * to z have no 2 constant.
   */
  public static final int stringLowerA2 = 2131886255;

  public static final int stringLowerB = 2131886082;

  public static final int stringLowerB0 = 2131886135;

  public static final int stringLowerB1 = 2131886197;

  public static final int stringLowerB2 = 2131886256;

  public static final int stringLowerC = 2131886083;

  public static final int stringLowerC0 = 2131886136;

  public static final int stringLowerC1 = 2131886198;

  public static final int stringLowerC2 = 2131886257;

  public static final int stringLowerD = 2131886084;

  public static final int stringLowerD0 = 2131886137;

  public static final int stringLowerD1 = 2131886199;

  public static final int stringLowerD2 = 2131886258;

  public static final int stringLowerE = 2131886085;

  public static final int stringLowerE0 = 2131886138;

  public static final int stringLowerE1 = 2131886200;

  public static final int stringLowerE2 = 2131886259;

  public static final int stringLowerF = 2131886086;

  public static final int stringLowerF0 = 2131886139;

  public static final int stringLowerF1 = 2131886201;

  public static final int stringLowerF2 = 2131886260;

  public static final int stringLowerG = 2131886087;

  public static final int stringLowerG0 = 2131886140;

  public static final int stringLowerG1 = 2131886202;

  public static final int stringLowerG2 = 2131886261;

  public static final int stringLowerH = 2131886088;

  /**
   * h0 at 2131886142 skips 2131886141 after g0's 2131886140.
   */
  public static final int stringLowerH0 = 2131886142;

  public static final int stringLowerH1 = 2131886203;

  public static final int stringLowerH2 = 2131886262;

  public static final int stringLowerI = 2131886089;

  public static final int stringLowerI0 = 2131886143;

  public static final int stringLowerI1 = 2131886204;

  public static final int stringLowerI2 = 2131886263;

  public static final int stringLowerJ = 2131886090;

  public static final int stringLowerJ0 = 2131886144;

  public static final int stringLowerJ1 = 2131886205;

  public static final int stringLowerJ2 = 2131886264;

  public static final int stringLowerK = 2131886091;

  /**
   * k0 at 2131886147 skips two values after j0's 2131886144.
   */
  public static final int stringLowerK0 = 2131886147;

  public static final int stringLowerK1 = 2131886206;

  public static final int stringLowerK2 = 2131886265;

  public static final int stringLowerL = 2131886092;

  public static final int stringLowerL0 = 2131886148;

  /**
   * l1 at 2131886210 is four above k1's 2131886206, leaving 2131886207 to 2131886209 unheld.
   */
  public static final int stringLowerL1 = 2131886210;

  public static final int stringLowerL2 = 2131886266;

  public static final int stringLowerM = 2131886093;

  public static final int stringLowerM0 = 2131886149;

  /**
   * m1 at 2131886214 is four above l1, leaving 2131886211 to 2131886213 unheld.
   */
  public static final int stringLowerM1 = 2131886214;

  public static final int stringLowerM2 = 2131886267;

  public static final int stringLowerN = 2131886094;

  public static final int stringLowerN0 = 2131886150;

  public static final int stringLowerN1 = 2131886215;

  public static final int stringLowerN2 = 2131886268;

  public static final int stringLowerO = 2131886095;

  public static final int stringLowerO0 = 2131886151;

  public static final int stringLowerO1 = 2131886216;

  public static final int stringLowerO2 = 2131886269;

  public static final int stringLowerP = 2131886096;

  public static final int stringLowerP0 = 2131886152;

  public static final int stringLowerP1 = 2131886217;

  public static final int stringLowerP2 = 2131886270;

  public static final int stringLowerQ = 2131886097;

  public static final int stringLowerQ0 = 2131886153;

  public static final int stringLowerQ1 = 2131886218;

  public static final int stringLowerQ2 = 2131886271;

  public static final int stringLowerR = 2131886098;

  public static final int stringLowerR0 = 2131886154;

  public static final int stringLowerR1 = 2131886219;

  public static final int stringLowerR2 = 2131886272;

  public static final int stringLowerS = 2131886099;

  public static final int stringLowerS0 = 2131886155;

  public static final int stringLowerS1 = 2131886220;

  public static final int stringLowerS2 = 2131886273;

  public static final int stringLowerT = 2131886100;

  /**
   * t0 at 2131886157 skips 2131886156 after s0's 2131886155.
   */
  public static final int stringLowerT0 = 2131886157;

  public static final int stringLowerT1 = 2131886221;

  public static final int stringLowerT2 = 2131886274;

  public static final int stringLowerU = 2131886101;

  public static final int stringLowerU0 = 2131886158;

  /**
   * u1 at 2131886223 skips 2131886222 after t1's 2131886221.
   */
  public static final int stringLowerU1 = 2131886223;

  /**
   * u2 at 2131886275 is the highest value among all the letter-named constants.
   */
  public static final int stringLowerU2 = 2131886275;

  public static final int stringLowerV = 2131886102;

  public static final int stringLowerV0 = 2131886159;

  /**
   * From v onward, the lowercase letters stop at the 1 suffix; there is no stringLowerV2 through
   * stringLowerZ2.
   */
  public static final int stringLowerV1 = 2131886224;

  public static final int stringLowerW = 2131886103;

  /**
   * w0 at 2131886161 skips 2131886160 after v0's 2131886159.
   */
  public static final int stringLowerW0 = 2131886161;

  public static final int stringLowerW1 = 2131886225;

  public static final int stringLowerX = 2131886104;

  public static final int stringLowerX0 = 2131886162;

  public static final int stringLowerX1 = 2131886226;

  public static final int stringLowerY = 2131886105;

  public static final int stringLowerY0 = 2131886163;

  public static final int stringLowerY1 = 2131886227;

  public static final int stringLowerZ = 2131886106;

  public static final int stringLowerZ0 = 2131886164;

  public static final int stringLowerZ1 = 2131886228;

  /**
   * The descriptive names form one block of 126 constants, stepping by one from 2131888128 to
   * 2131888253. The block is sorted by character code, so names starting with an uppercase letter
   * come before all lowercase ones; for example, 253 minus 128 plus 1 gives the count.
   */
  public static final int EntitlementDocumentNotVerified = 2131888128;

  public static final int EntitlementDocumentRejected = 2131888129;

  public static final int EntitlementDocumentVerified = 2131888130;

  public static final int IdentityDocumentNotVerified = 2131888131;

  public static final int IdentityDocumentRejected = 2131888132;

  public static final int IdentityDocumentVerified = 2131888133;

  public static final int PhotoNotVerified = 2131888134;

  public static final int PhotoRejected = 2131888135;

  public static final int PhotoVerified = 2131888136;

  /**
   * ServerUnavailable, serverUnavailable and statusServerUnavailable are three separate constants,
   * because Java names are case-sensitive. Their values are 2131888137, 2131888192 and 2131888229.
   */
  public static final int ServerUnavailable = 2131888137;

  public static final int UnknownError = 2131888138;

  /**
   * Lowercase names start here, one above UnknownError's 2131888138, and continue in
   * character-code order to the end.
   */
  public static final int actionButton = 2131888139;

  public static final int addCardErrorTitle = 2131888140;

  public static final int beforeValidity = 2131888141;

  public static final int birthCertificate = 2131888142;

  public static final int blocked = 2131888143;

  public static final int cardNumberLabel = 2131888144;

  public static final int cardValidToTitle = 2131888145;

  public static final int closeButton = 2131888146;

  public static final int closeIconDescription = 2131888147;

  public static final int customerProfileLabel = 2131888148;

  public static final int customerUpdateFailed = 2131888149;

  public static final int defaultDocumentHeader = 2131888150;

  public static final int defaultPhotoHeader = 2131888151;

  public static final int dialogConfirmLabel = 2131888152;

  public static final int editUserHeader = 2131888153;

  public static final int errorCodeLabel = 2131888154;

  public static final int extraTitle = 2131888155;

  public static final int firstButtonLabel = 2131888156;

  public static final int firstIconDescription = 2131888157;

  public static final int iconDescription = 2131888158;

  public static final int identityCard = 2131888159;

  public static final int linkButton = 2131888160;

  public static final int linkUrl = 2131888161;

  public static final int notValid = 2131888162;

  /**
   * The onBoarding constants take the eight consecutive values 2131888163 to 2131888170. The name
   * order puts Headline and ImageDescription between the First and Second pairs.
   */
  public static final int onBoardingFirstButton = 2131888163;

  public static final int onBoardingFirstInfo = 2131888164;

  public static final int onBoardingHeadline = 2131888165;

  public static final int onBoardingImageDescription = 2131888166;

  public static final int onBoardingSecondButton = 2131888167;

  public static final int onBoardingSecondHeadline = 2131888168;

  public static final int onBoardingSecondInfo = 2131888169;

  public static final int onBoardingTitle = 2131888170;

  public static final int openTicketButtonLabel = 2131888171;

  public static final int passport = 2131888172;

  public static final int paymentOkText = 2131888173;

  public static final int paymentOkTitle = 2131888174;

  public static final int paymentWarningTitle = 2131888175;

  public static final int photoDescription = 2131888176;

  public static final int photoSelectSubtitle = 2131888177;

  public static final int photoSelectTitle = 2131888178;

  public static final int profileNumberLabel = 2131888179;

  public static final int purchasedLabel = 2131888180;

  public static final int qrCodeDescription = 2131888181;

  public static final int registered = 2131888182;

  public static final int registrationTitle = 2131888183;

  public static final int removeCardFailed = 2131888184;

  public static final int screenTitle = 2131888185;

  public static final int secondButtonLabel = 2131888186;

  public static final int secondIconDescription = 2131888187;

  public static final int selectActionLabel = 2131888188;

  public static final int sendSuccessMessage = 2131888189;

  public static final int sendTicketDocumentButtonLabel = 2131888190;

  public static final int sendTicketFailed = 2131888191;

  /**
   * serverUnavailable sits 55 above ServerUnavailable; only the case of the first letter separates
   * the names.
   */
  public static final int serverUnavailable = 2131888192;

  public static final int stateOk = 2131888193;

  public static final int stateWaiting = 2131888194;

  public static final int stateWarning = 2131888195;

  /**
   * The statusBadConfig group holds 20 constants from 2131888196 to 2131888215. The bare name
   * comes first because a prefix sorts before any longer name that starts with it.
   */
  public static final int statusBadConfig = 2131888196;

  public static final int statusBadConfigContext = 2131888197;

  public static final int statusBadConfigDesignProviderId = 2131888198;

  public static final int statusBadConfigEshopProcessPaymentGatewayResultUrl = 2131888199;

  public static final int statusBadConfigEshopWsAppName = 2131888200;

  public static final int statusBadConfigEshopWsConnectionReadTimeoutMilliseconds = 2131888201;

  public static final int statusBadConfigEshopWsConnectionTimeoutMilliseconds = 2131888202;

  public static final int statusBadConfigEshopWsConnectionWriteTimeoutMilliseconds = 2131888203;

  public static final int statusBadConfigEshopWsFinishUserParentRegistrationUrl = 2131888204;

  public static final int statusBadConfigEshopWsFinishUserPasswordResetUrl = 2131888205;

  public static final int statusBadConfigEshopWsFinishUserRegistrationUrl = 2131888206;

  public static final int statusBadConfigEshopWsRequestSource = 2131888207;

  public static final int statusBadConfigEshopWsServiceKey = 2131888208;

  public static final int statusBadConfigEshopWsUrl = 2131888209;

  public static final int statusBadConfigFileProviderAuthorities = 2131888210;

  public static final int statusBadConfigPublisherNetworkId = 2131888211;

  public static final int statusBadConfigPublisherProviderId = 2131888212;

  public static final int statusBadConfigStructureDataId = 2131888213;

  public static final int statusBadConfigSyncPeriodicallyAfterSeconds = 2131888214;

  public static final int statusBadConfigVisualInspectionElementLcInitVector = 2131888215;

  /**
   * The five statusDb constants take 2131888216 to 2131888220, sorted as Delete, Insert,
   * NotOpened, Select, Update.
   */
  public static final int statusDbDeleteRecordError = 2131888216;

  public static final int statusDbInsertRecordError = 2131888217;

  public static final int statusDbNotOpened = 2131888218;

  public static final int statusDbSelectRecordError = 2131888219;

  public static final int statusDbUpdateRecordError = 2131888220;

  public static final int statusDecryptionError = 2131888221;

  public static final int statusEncryptionError = 2131888222;

  public static final int statusGenerateQrCodeError = 2131888223;

  public static final int statusNoVirtualCardAssigned = 2131888224;

  public static final int statusNoVirtualCardLibInstanceExists = 2131888225;

  /**
   * statusOk at 2131888226 and stateOk at 2131888193 are different constants, 33 apart.
   */
  public static final int statusOk = 2131888226;

  public static final int statusParseDataStructureError = 2131888227;

  public static final int statusParseTicketError = 2131888228;

  public static final int statusServerUnavailable = 2131888229;

  public static final int statusTitle = 2131888230;

  public static final int statusTooManyBoundCards = 2131888231;

  public static final int statusTooManyLoggedInUsers = 2131888232;

  public static final int statusUnknown = 2131888233;

  public static final int statusUnsupportedPaymentGatewayPayOperation = 2131888234;

  public static final int statusUnsupportedPaymentGatewayReturnHttpMethod = 2131888235;

  public static final int statusUnsupportedPaymentMethod = 2131888236;

  public static final int statusUserNotLoggedIn = 2131888237;

  public static final int statusVisualInspectionKeyNotFound = 2131888238;

  public static final int statusWsCallError = 2131888239;

  public static final int studentCategory = 2131888240;

  public static final int tariffProfileLabel = 2131888241;

  public static final int ticketPayButton = 2131888242;

  public static final int ticketPayInfo = 2131888243;

  public static final int ticketPayTitle = 2131888244;

  public static final int ticketsButton = 2131888245;

  public static final int titleEnd = 2131888246;

  public static final int titleStart = 2131888247;

  public static final int unregistered = 2131888248;

  public static final int valid = 2131888249;

  public static final int validFromLabel = 2131888250;

  /**
   * validToLabel sorts before validityLabel because 'T' has a lower character code than 'i',
   * giving 2131888251 before 2131888252.
   */
  public static final int validToLabel = 2131888251;

  public static final int validityLabel = 2131888252;

  /**
   * zonesLabel ends the descriptive block at its highest value, 2131888253.
   */
  public static final int zonesLabel = 2131888253;
}
