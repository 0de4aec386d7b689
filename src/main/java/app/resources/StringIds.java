package app.resources;

/**
 * Resource ids for string entries, one per name. Being static final ints they are inlined at each
 * use, so editing a value here without recompiling callers leaves them on the old id.
 */
public final class StringIds {
  /**
   * The bare upper-case entries run in alphabetical order from this value, with a gap of one after
   * Q, so R is 2131886125 rather than 2131886124.
   */
  public static final int stringUpperA = 2131886107;

  /**
   * The "0" upper-case series is mostly consecutive but skips ids in places, for example D0 is
   * 2131886169 after C0 at 2131886167, so ids cannot be computed from the letter.
   */
  public static final int stringUpperA0 = 2131886165;

  /**
   * The "1" upper-case series runs without gaps, from 2131886229 for A to 2131886254 for Z.
   */
  public static final int stringUpperA1 = 2131886229;

  public static final int stringUpperB = 2131886108;

  public static final int stringUpperB0 = 2131886166;

  public static final int stringUpperB1 = 2131886230;

  public static final int stringUpperC = 2131886109;

  public static final int stringUpperC0 = 2131886167;

  public static final int stringUpperC1 = 2131886231;

  public static final int stringUpperD = 2131886110;

  public static final int stringUpperD0 = 2131886169;

  public static final int stringUpperD1 = 2131886232;

  public static final int stringUpperE = 2131886111;

  public static final int stringUpperE0 = 2131886170;

  public static final int stringUpperE1 = 2131886233;

  public static final int stringUpperF = 2131886112;

  public static final int stringUpperF0 = 2131886172;

  public static final int stringUpperF1 = 2131886234;

  public static final int stringUpperG = 2131886113;

  public static final int stringUpperG0 = 2131886173;

  public static final int stringUpperG1 = 2131886235;

  public static final int stringUpperH = 2131886114;

  public static final int stringUpperH0 = 2131886174;

  public static final int stringUpperH1 = 2131886236;

  public static final int stringUpperI = 2131886115;

  public static final int stringUpperI0 = 2131886176;

  public static final int stringUpperI1 = 2131886237;

  public static final int stringUpperJ = 2131886116;

  public static final int stringUpperJ0 = 2131886177;

  public static final int stringUpperJ1 = 2131886238;

  public static final int stringUpperK = 2131886117;

  public static final int stringUpperK0 = 2131886178;

  public static final int stringUpperK1 = 2131886239;

  public static final int stringUpperL = 2131886118;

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

  public static final int stringUpperZ1 = 2131886254;

  /**
   * Lower-case bare entries start below the upper-case ones, at 2131886081 for a through
   * 2131886106 for z, with no gaps.
   */
  public static final int stringLowerA = 2131886081;

  /**
   * The lower-case "0" series sits between the upper bare and upper "0" series and has gaps, for
   * example h0 is 2131886142 after g0 at 2131886140.
   */
  public static final int stringLowerA0 = 2131886134;

  /**
   * The lower-case "1" series has larger gaps, for example l1 is 2131886210 after k1 at
   * 2131886206.
   */
  public static final int stringLowerA1 = 2131886196;

  /**
   * Only letters a to u have a "2" entry; v to z stop at "1", so code that builds names by letter
   * and suffix must not assume a "2" for every letter.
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

  public static final int stringLowerK0 = 2131886147;

  public static final int stringLowerK1 = 2131886206;

  public static final int stringLowerK2 = 2131886265;

  public static final int stringLowerL = 2131886092;

  public static final int stringLowerL0 = 2131886148;

  public static final int stringLowerL1 = 2131886210;

  public static final int stringLowerL2 = 2131886266;

  public static final int stringLowerM = 2131886093;

  public static final int stringLowerM0 = 2131886149;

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

  public static final int stringLowerT0 = 2131886157;

  public static final int stringLowerT1 = 2131886221;

  public static final int stringLowerT2 = 2131886274;

  public static final int stringLowerU = 2131886101;

  public static final int stringLowerU0 = 2131886158;

  public static final int stringLowerU1 = 2131886223;

  public static final int stringLowerU2 = 2131886275;

  public static final int stringLowerV = 2131886102;

  public static final int stringLowerV0 = 2131886159;

  public static final int stringLowerV1 = 2131886224;

  public static final int stringLowerW = 2131886103;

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
}
