/*
 * Holds fixed integer data and nothing else. There are int position constants named INDEX_ and int
 * arrays named ARRAY_, and no method reads or changes them. Nothing here ties a position constant
 * to a particular array, so whoever reads them makes the pairing. The position values climb by one
 * along runs that restart at 0, with a few numbers skipped, and they stay between 0 and 66. Every
 * array lists its entries in strictly increasing order. The position constants are compiled into
 * the classes that read them, while the arrays are built once, when this class is initialized.
 */
package app.resources2;

/**
 * Declares no constructor, so Java supplies a public no-argument one and the class can still be
 * instantiated. An instance holds no state, because every member is static; final only stops
 * subclassing. Names are case-sensitive, so pairs such as ARRAY_i and ARRAY_I, or INDEX_a0 (12)
 * and INDEX_A0 (15), are separate fields with unrelated contents.
 */
public final class ResourceIds {
    /**
     * Each INDEX_ field has a constant initializer, so it is a compile-time constant. javac copies
     * its number into every class that reads it, and reading it does not trigger initialization of
     * this class. A changed value here reaches only classes recompiled against it; the others keep
     * the old number. INDEX_A through INDEX_H run 4, 5, 6 up to 11, one per letter.
     */
    public static final int INDEX_A = 4;
    /**
     * The uppercase digit-0 names climb by one per letter from INDEX_A0 = 15 to INDEX_W0 = 37,
     * which is 15 plus 22 letters.
     */
    public static final int INDEX_A0 = 15;
    /**
     * INDEX_A2, INDEX_B2 and INDEX_C2 take 1, 2 and 3. The digit-2 values restart at 0 with
     * INDEX_F2, and again at INDEX_J2, INDEX_a2, INDEX_f2 and INDEX_z2, so low digit-2 values
     * occur several times.
     */
    public static final int INDEX_A2 = 1;
    /**
     * INDEX_A4 to INDEX_G4 run 7 to 13 with no gap. Later digit-4 runs start over at 0 with
     * INDEX_P4, INDEX_V4, INDEX_Y4, INDEX_n4 and INDEX_t4. The run begun by INDEX_Y4 crosses the
     * case change, so INDEX_Z4 = 1 is followed by INDEX_a4 = 2.
     */
    public static final int INDEX_A4 = 7;
    /**
     * The digit-6 names form one long run across both cases. INDEX_a6 is 6 and each letter adds
     * one up to INDEX_z6 = 31. INDEX_A6 follows at 32, and INDEX_Y6 reaches 56 (32 plus 24
     * letters). INDEX_Z6 then skips 57 and 58 to land on 59, and INDEX_a7 through INDEX_g7 carry
     * on from 60 to 66, the highest value in the class.
     */
    public static final int INDEX_A6 = 32;

    public static final int INDEX_B = 5;
    public static final int INDEX_B0 = 16;
    public static final int INDEX_B2 = 2;
    public static final int INDEX_B4 = 8;
    public static final int INDEX_B6 = 33;

    public static final int INDEX_C = 6;
    public static final int INDEX_C0 = 17;
    public static final int INDEX_C2 = 3;
    /**
     * INDEX_C3 = 0 begins a short run with INDEX_D3 = 1 and INDEX_E3 = 2. Digit-3 values restart
     * at 0 many times, at INDEX_H3, INDEX_K3, INDEX_N3, INDEX_R3, INDEX_V3 and others, so equal
     * digit-3 values are common.
     */
    public static final int INDEX_C3 = 0;
    public static final int INDEX_C4 = 9;
    public static final int INDEX_C6 = 34;

    public static final int INDEX_D = 7;
    public static final int INDEX_D0 = 18;
    public static final int INDEX_D3 = 1;
    public static final int INDEX_D4 = 10;
    public static final int INDEX_D6 = 35;

    public static final int INDEX_E = 8;
    public static final int INDEX_E0 = 19;
    public static final int INDEX_E3 = 2;
    public static final int INDEX_E4 = 11;
    /**
     * INDEX_E5 = 0 opens a digit-5 run that climbs by one per letter to INDEX_O5 = 10.
     */
    public static final int INDEX_E5 = 0;
    public static final int INDEX_E6 = 36;

    public static final int INDEX_F = 9;
    public static final int INDEX_F0 = 20;
    /**
     * INDEX_F1 and INDEX_F2 are both 0, like many other pairs here; INDEX_L and INDEX_O are both
     * 0, and INDEX_A4 and INDEX_D are both 7. Because they are constants, two equal ones can't
     * both be case labels of one switch, since javac rejects the duplicate label. A value tested
     * at run time also can't tell which name produced it.
     */
    public static final int INDEX_F1 = 0;
    public static final int INDEX_F2 = 0;
    public static final int INDEX_F4 = 12;
    public static final int INDEX_F5 = 1;
    public static final int INDEX_F6 = 37;

    public static final int INDEX_G = 10;
    public static final int INDEX_G0 = 21;
    public static final int INDEX_G1 = 1;
    public static final int INDEX_G2 = 1;
    public static final int INDEX_G4 = 13;
    public static final int INDEX_G5 = 2;
    public static final int INDEX_G6 = 38;

    public static final int INDEX_H = 11;
    public static final int INDEX_H0 = 22;
    public static final int INDEX_H2 = 2;
    public static final int INDEX_H3 = 0;
    public static final int INDEX_H5 = 3;
    public static final int INDEX_H6 = 39;

    public static final int INDEX_I0 = 23;
    /**
     * INDEX_I1 = 0 starts the longest digit-1 run, which climbs one per letter to INDEX_U1 = 12.
     */
    public static final int INDEX_I1 = 0;
    public static final int INDEX_I3 = 1;
    public static final int INDEX_I5 = 4;
    public static final int INDEX_I6 = 40;

    public static final int INDEX_J0 = 24;
    public static final int INDEX_J1 = 1;
    public static final int INDEX_J2 = 0;
    public static final int INDEX_J5 = 5;
    public static final int INDEX_J6 = 41;

    public static final int INDEX_K0 = 25;
    public static final int INDEX_K1 = 2;
    public static final int INDEX_K2 = 1;
    public static final int INDEX_K3 = 0;
    public static final int INDEX_K5 = 6;
    public static final int INDEX_K6 = 42;

    /**
     * INDEX_L and INDEX_M restart the plain-letter values at 0 and 1 after INDEX_H ended at 11.
     * INDEX_O restarts at 0 again, and INDEX_O through INDEX_Z run 0 to 11. As a result INDEX_L,
     * INDEX_O, INDEX_n and INDEX_w all equal 0.
     */
    public static final int INDEX_L = 0;
    public static final int INDEX_L0 = 26;
    public static final int INDEX_L1 = 3;
    public static final int INDEX_L2 = 2;
    public static final int INDEX_L3 = 1;
    public static final int INDEX_L5 = 7;
    public static final int INDEX_L6 = 43;

    public static final int INDEX_M = 1;
    public static final int INDEX_M0 = 27;
    public static final int INDEX_M1 = 4;
    public static final int INDEX_M2 = 3;
    public static final int INDEX_M5 = 8;
    public static final int INDEX_M6 = 44;

    public static final int INDEX_N0 = 28;
    public static final int INDEX_N1 = 5;
    public static final int INDEX_N2 = 4;
    public static final int INDEX_N3 = 0;
    public static final int INDEX_N5 = 9;
    public static final int INDEX_N6 = 45;

    public static final int INDEX_O = 0;
    public static final int INDEX_O0 = 29;
    public static final int INDEX_O1 = 6;
    public static final int INDEX_O2 = 5;
    public static final int INDEX_O3 = 1;
    public static final int INDEX_O5 = 10;
    public static final int INDEX_O6 = 46;

    public static final int INDEX_P = 1;
    public static final int INDEX_P0 = 30;
    public static final int INDEX_P1 = 7;
    public static final int INDEX_P2 = 6;
    public static final int INDEX_P3 = 2;
    public static final int INDEX_P4 = 0;
    /**
     * INDEX_P5 is 12, although INDEX_O5 above is 10, and INDEX_Q5 is 14. No digit-5 name takes 11
     * or 13, so a digit-5 value can't be found by adding one to its neighbour.
     */
    public static final int INDEX_P5 = 12;
    public static final int INDEX_P6 = 47;

    public static final int INDEX_Q = 2;
    public static final int INDEX_Q0 = 31;
    public static final int INDEX_Q1 = 8;
    public static final int INDEX_Q2 = 7;
    public static final int INDEX_Q5 = 14;
    public static final int INDEX_Q6 = 48;

    public static final int INDEX_R = 3;
    public static final int INDEX_R0 = 32;
    public static final int INDEX_R1 = 9;
    public static final int INDEX_R2 = 8;
    public static final int INDEX_R3 = 0;
    public static final int INDEX_R6 = 49;

    public static final int INDEX_S = 4;
    public static final int INDEX_S0 = 33;
    public static final int INDEX_S1 = 10;
    public static final int INDEX_S2 = 9;
    public static final int INDEX_S3 = 1;
    public static final int INDEX_S5 = 0;
    public static final int INDEX_S6 = 50;

    public static final int INDEX_T = 5;
    public static final int INDEX_T0 = 34;
    public static final int INDEX_T1 = 11;
    public static final int INDEX_T2 = 10;
    public static final int INDEX_T3 = 2;
    public static final int INDEX_T6 = 51;

    public static final int INDEX_U = 6;
    public static final int INDEX_U0 = 35;
    public static final int INDEX_U1 = 12;
    public static final int INDEX_U2 = 11;
    public static final int INDEX_U5 = 0;
    public static final int INDEX_U6 = 52;

    public static final int INDEX_V = 7;
    public static final int INDEX_V0 = 36;
    /**
     * INDEX_V1 is 15 where INDEX_U1 is 12, so no digit-1 name uses 13 or 14. INDEX_W1 continues at
     * 16.
     */
    public static final int INDEX_V1 = 15;
    public static final int INDEX_V2 = 12;
    public static final int INDEX_V3 = 0;
    public static final int INDEX_V4 = 0;
    public static final int INDEX_V5 = 1;
    public static final int INDEX_V6 = 53;

    public static final int INDEX_W = 8;
    public static final int INDEX_W0 = 37;
    public static final int INDEX_W1 = 16;
    public static final int INDEX_W2 = 13;
    public static final int INDEX_W3 = 1;
    public static final int INDEX_W5 = 2;
    public static final int INDEX_W6 = 54;

    public static final int INDEX_X = 9;
    /**
     * INDEX_X0 = 39 follows INDEX_W0 = 37, and no digit-0 name takes 38. INDEX_Y0 and INDEX_Z0
     * continue at 40 and 41.
     */
    public static final int INDEX_X0 = 39;
    public static final int INDEX_X2 = 14;
    public static final int INDEX_X5 = 3;
    public static final int INDEX_X6 = 55;

    public static final int INDEX_Y = 10;
    public static final int INDEX_Y0 = 40;
    public static final int INDEX_Y1 = 0;
    public static final int INDEX_Y2 = 15;
    public static final int INDEX_Y3 = 0;
    public static final int INDEX_Y4 = 0;
    public static final int INDEX_Y5 = 4;
    public static final int INDEX_Y6 = 56;

    public static final int INDEX_Z = 11;
    public static final int INDEX_Z0 = 41;
    public static final int INDEX_Z2 = 16;
    public static final int INDEX_Z3 = 1;
    public static final int INDEX_Z4 = 1;
    public static final int INDEX_Z5 = 5;
    public static final int INDEX_Z6 = 59;

    /**
     * The lowercase digit-0 names begin a separate run: INDEX_a0 is 12 and each letter adds one up
     * to INDEX_i0 = 20. Same-letter names in the two cases therefore don't share values; INDEX_a0
     * is 12 while INDEX_A0 is 15.
     */
    public static final int INDEX_a0 = 12;
    public static final int INDEX_a2 = 0;
    /**
     * INDEX_a3 = 19 and INDEX_b3 = 20 stand far above the digit-3 values around them, which stay
     * between 0 and 9. A name's digit alone says nothing about the range of its value.
     */
    public static final int INDEX_a3 = 19;
    public static final int INDEX_a4 = 2;
    /**
     * INDEX_a5 is 2 even though INDEX_Z5 just above is 5, and INDEX_a5 through INDEX_h5 then climb
     * to 9. The digit-5 run does not carry across the case change the way the digit-4 and digit-6
     * runs do.
     */
    public static final int INDEX_a5 = 2;
    public static final int INDEX_a6 = 6;
    public static final int INDEX_a7 = 60;

    public static final int INDEX_b0 = 13;
    public static final int INDEX_b1 = 0;
    public static final int INDEX_b2 = 1;
    public static final int INDEX_b3 = 20;
    public static final int INDEX_b4 = 3;
    public static final int INDEX_b5 = 3;
    public static final int INDEX_b6 = 7;
    public static final int INDEX_b7 = 61;

    public static final int INDEX_c0 = 14;
    public static final int INDEX_c1 = 1;
    public static final int INDEX_c4 = 4;
    public static final int INDEX_c5 = 4;
    public static final int INDEX_c6 = 8;
    public static final int INDEX_c7 = 62;

    public static final int INDEX_d0 = 15;
    public static final int INDEX_d1 = 2;
    public static final int INDEX_d3 = 0;
    public static final int INDEX_d5 = 5;
    public static final int INDEX_d6 = 9;
    public static final int INDEX_d7 = 63;

    public static final int INDEX_e0 = 16;
    public static final int INDEX_e1 = 3;
    public static final int INDEX_e3 = 1;
    public static final int INDEX_e5 = 6;
    public static final int INDEX_e6 = 10;
    public static final int INDEX_e7 = 64;

    public static final int INDEX_f0 = 17;
    public static final int INDEX_f1 = 4;
    public static final int INDEX_f2 = 0;
    public static final int INDEX_f3 = 2;
    public static final int INDEX_f5 = 7;
    public static final int INDEX_f6 = 11;
    public static final int INDEX_f7 = 65;

    public static final int INDEX_g0 = 18;
    public static final int INDEX_g1 = 5;
    public static final int INDEX_g2 = 1;
    public static final int INDEX_g5 = 8;
    public static final int INDEX_g6 = 12;
    public static final int INDEX_g7 = 66;

    public static final int INDEX_h0 = 19;
    public static final int INDEX_h1 = 6;
    public static final int INDEX_h2 = 2;
    public static final int INDEX_h3 = 1;
    public static final int INDEX_h5 = 9;
    public static final int INDEX_h6 = 13;

    public static final int INDEX_i0 = 20;
    public static final int INDEX_i3 = 2;
    public static final int INDEX_i6 = 14;
    /**
     * INDEX_i7 restarts the digit-7 values at 0, with INDEX_j7 and INDEX_k7 at 1 and 2. These
     * three overlap the low values of other runs rather than following INDEX_g7 = 66.
     */
    public static final int INDEX_i7 = 0;

    public static final int INDEX_j3 = 3;
    public static final int INDEX_j6 = 15;
    public static final int INDEX_j7 = 1;

    public static final int INDEX_k1 = 0;
    public static final int INDEX_k3 = 4;
    public static final int INDEX_k6 = 16;
    public static final int INDEX_k7 = 2;

    public static final int INDEX_l1 = 1;
    /**
     * INDEX_l3 is 6 after INDEX_k3 = 4, and no name in this stretch takes 5. INDEX_m3 to INDEX_o3
     * continue at 7 to 9.
     */
    public static final int INDEX_l3 = 6;
    public static final int INDEX_l6 = 17;

    /**
     * INDEX_m0 restarts the lowercase digit-0 values at 0. INDEX_n0 is 1 and INDEX_o0 is 3,
     * skipping 2, and INDEX_p0 through INDEX_z0 then run 4 to 14.
     */
    public static final int INDEX_m0 = 0;
    public static final int INDEX_m3 = 7;
    public static final int INDEX_m5 = 0;
    public static final int INDEX_m6 = 18;

    /**
     * INDEX_n, INDEX_o and INDEX_p take 0 to 2, and INDEX_w to INDEX_z take 0 to 3. The plain
     * lowercase names therefore overlap the uppercase ones; for example INDEX_p and INDEX_Q are
     * both 2.
     */
    public static final int INDEX_n = 0;
    public static final int INDEX_n0 = 1;
    public static final int INDEX_n1 = 0;
    public static final int INDEX_n3 = 8;
    public static final int INDEX_n4 = 0;
    public static final int INDEX_n5 = 1;
    public static final int INDEX_n6 = 19;

    public static final int INDEX_o = 1;
    public static final int INDEX_o0 = 3;
    public static final int INDEX_o1 = 1;
    public static final int INDEX_o3 = 9;
    public static final int INDEX_o4 = 1;
    public static final int INDEX_o5 = 2;
    public static final int INDEX_o6 = 20;

    public static final int INDEX_p = 2;
    public static final int INDEX_p0 = 4;
    public static final int INDEX_p1 = 2;
    public static final int INDEX_p4 = 2;
    public static final int INDEX_p5 = 3;
    public static final int INDEX_p6 = 21;

    public static final int INDEX_q0 = 5;
    /**
     * INDEX_q3 through INDEX_z3 run 0 to 9 without a gap, ten names in a row.
     */
    public static final int INDEX_q3 = 0;
    public static final int INDEX_q4 = 3;
    public static final int INDEX_q5 = 4;
    public static final int INDEX_q6 = 22;

    public static final int INDEX_r0 = 6;
    public static final int INDEX_r3 = 1;
    public static final int INDEX_r4 = 4;
    public static final int INDEX_r5 = 5;
    public static final int INDEX_r6 = 23;

    public static final int INDEX_s0 = 7;
    public static final int INDEX_s3 = 2;
    public static final int INDEX_s5 = 6;
    public static final int INDEX_s6 = 24;

    public static final int INDEX_t0 = 8;
    public static final int INDEX_t3 = 3;
    /**
     * INDEX_t4 to INDEX_z4 run 0 to 6, a second lowercase digit-4 run after INDEX_n4 to INDEX_r4
     * took 0 to 4. Each value from 0 to 4 therefore appears twice among these names.
     */
    public static final int INDEX_t4 = 0;
    public static final int INDEX_t5 = 7;
    public static final int INDEX_t6 = 25;

    public static final int INDEX_u0 = 9;
    public static final int INDEX_u3 = 4;
    public static final int INDEX_u4 = 1;
    public static final int INDEX_u6 = 26;

    public static final int INDEX_v0 = 10;
    public static final int INDEX_v3 = 5;
    public static final int INDEX_v4 = 2;
    public static final int INDEX_v6 = 27;

    public static final int INDEX_w = 0;
    public static final int INDEX_w0 = 11;
    public static final int INDEX_w3 = 6;
    public static final int INDEX_w4 = 3;
    public static final int INDEX_w6 = 28;

    public static final int INDEX_x = 1;
    public static final int INDEX_x0 = 12;
    public static final int INDEX_x3 = 7;
    public static final int INDEX_x4 = 4;
    public static final int INDEX_x6 = 29;

    public static final int INDEX_y = 2;
    public static final int INDEX_y0 = 13;
    public static final int INDEX_y3 = 8;
    public static final int INDEX_y4 = 5;
    public static final int INDEX_y6 = 30;

    public static final int INDEX_z = 3;
    public static final int INDEX_z0 = 14;
    public static final int INDEX_z2 = 0;
    public static final int INDEX_z3 = 9;
    public static final int INDEX_z4 = 6;
    public static final int INDEX_z6 = 31;

    /**
     * Each ARRAY_ field is built once, in source order, during class initialization, for example
     * on the first read of any of them. final fixes only the reference, so every reader shares one
     * array object and a write to an element is seen by all readers. Every array here lists its
     * entries in strictly increasing order with no repeats, which java.util.Arrays.binarySearch
     * requires. An entry inserted out of order would make such a search give wrong answers.
     * ARRAY_a has 29 entries, so its valid indices are 0 to 28.
     */
    public static final int[] ARRAY_a = {
            2130968652, 2130968659, 2130968660, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848,
            2130968849, 2130968887, 2130968906, 2130968907, 2130968938, 2130969047, 2130969054, 2130969060,
            2130969061, 2130969065, 2130969078, 2130969102, 2130969225, 2130969326, 2130969380, 2130969387,
            2130969388, 2130969524, 2130969528, 2130969642, 2130969655,
    };

    /**
     * ARRAY_b holds a single entry, so index 0 is its only valid position and index 1 throws
     * ArrayIndexOutOfBoundsException. The same value also opens ARRAY_z1, ARRAY_v2 and ARRAY_I4.
     */
    public static final int[] ARRAY_b = {
            16842931,
    };

    /**
     * ARRAY_c's single value also appears in ARRAY_k0, ARRAY_u1, ARRAY_v1, ARRAY_x1, ARRAY_T5 and
     * ARRAY_m7.
     */
    public static final int[] ARRAY_c = {
            16843071,
    };

    /**
     * ARRAY_d has length 0. A loop over it runs no times, any index throws
     * ArrayIndexOutOfBoundsException, and Arrays.binarySearch on it returns -1, which encodes
     * insertion point 0 as -(0) - 1.
     */
    public static final int[] ARRAY_d = new int[0];

    /**
     * ARRAY_e shares five of its six entries with ARRAY_a; only 2130968783 is absent from ARRAY_a.
     * Because it is sorted, Arrays.binarySearch(ARRAY_e, 2130969047) returns 3. A search for
     * 2130968700 returns -3, since that value would be inserted at position 2, between 2130968659
     * and 2130968783.
     */
    public static final int[] ARRAY_e = {
            2130968652, 2130968659, 2130968783, 2130969047, 2130969528, 2130969655,
    };

    public static final int[] ARRAY_f = {
            2130968962, 2130969087,
    };

    public static final int[] ARRAY_g = {
            16842994, 2130968710, 2130968711, 2130969213, 2130969214, 2130969317, 2130969436, 2130969440,
    };

    /**
     * ARRAY_h and ARRAY_w5 hold the same six values in the same order but are two separate arrays.
     * ARRAY_h == ARRAY_w5 is false, Arrays.equals(ARRAY_h, ARRAY_w5) is true, and an element
     * written into one leaves the other unchanged.
     */
    public static final int[] ARRAY_h = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };

    /**
     * The last entry of ARRAY_i, 16843161, is also the first entry of ARRAY_j and the only entry
     * of ARRAY_x5.
     */
    public static final int[] ARRAY_i = {
            16842960, 16843161,
    };

    public static final int[] ARRAY_j = {
            16843161, 16843849, 16843850, 16843851,
    };

    public static final int[] ARRAY_k = {
            16842964, 16843919, 16844096, 2130968938, 2130968963, 2130969203, 2130969204, 2130969514,
    };

    public static final int[] ARRAY_l = {
            2130969508, 2130969509, 2130969511, 2130969512,
    };

    public static final int[] ARRAY_m = {
            2130969200, 2130969201, 2130969202,
    };

    public static final int[] ARRAY_q = {
            16843033, 2130969498, 2130969640, 2130969641,
    };

    public static final int[] ARRAY_r = {
            16843074, 2130969635, 2130969636, 2130969637,
    };

    public static final int[] ARRAY_s = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667,
    };

    /**
     * ARRAY_t has 22 entries. Its first value, 16842804, also starts ARRAY_s, ARRAY_l0, ARRAY_h7,
     * ARRAY_m7 and ARRAY_Q3. It also contains all four values that end ARRAY_D5: 2130969026,
     * 2130969035, 2130969570 and 2130969619.
     */
    public static final int[] ARRAY_t = {
            16842804, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641, 2130968919, 2130968920,
            2130968921, 2130968922, 2130968924, 2130968925, 2130968926, 2130968927, 2130968942, 2130968995,
            2130969026, 2130969035, 2130969129, 2130969206, 2130969570, 2130969619,
    };

    /**
     * ARRAY_u has 127 entries, so its valid indices are 0 to 126. Two values below 17 million lead
     * and the other 125 are above 2.13 billion, an order that follows from the sort. With 127
     * sorted entries, a binary search needs at most seven probes.
     */
    public static final int[] ARRAY_u = {
            16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
            2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591,
            2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
            2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
            2130968608, 2130968609, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968636,
            2130968685, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968713, 2130968714,
            2130968737, 2130968747, 2130968796, 2130968797, 2130968798, 2130968800, 2130968801, 2130968802,
            2130968803, 2130968820, 2130968822, 2130968833, 2130968859, 2130968903, 2130968904, 2130968905,
            2130968909, 2130968914, 2130968931, 2130968932, 2130968935, 2130968936, 2130968937, 2130969060,
            2130969076, 2130969209, 2130969210, 2130969211, 2130969212, 2130969215, 2130969216, 2130969217,
            2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969352, 2130969353,
            2130969354, 2130969379, 2130969381, 2130969393, 2130969395, 2130969396, 2130969397, 2130969417,
            2130969418, 2130969419, 2130969420, 2130969460, 2130969461, 2130969535, 2130969593, 2130969595,
            2130969596, 2130969597, 2130969599, 2130969600, 2130969601, 2130969602, 2130969608, 2130969609,
            2130969657, 2130969658, 2130969660, 2130969661, 2130969717, 2130969726, 2130969727, 2130969728,
            2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735,
    };

    public static final int[] ARRAY_v = {
            2130968653, 2130968663, 2130968664, 2130968666, 2130968667, 2130968668, 2130969062, 2130969063,
            2130969275, 2130969333, 2130969715, 2130969716,
    };

    public static final int[] ARRAY_I = {
            16843065, 2130969052, 2130969080, 2130969286, 2130969429, 2130969431, 2130969669, 2130969672,
            2130969674,
    };

    public static final int[] ARRAY_J = {
            2130968661, 2130968938, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130969055,
            2130969325, 2130969344, 2130969346, 2130969347,
    };

    public static final int[] ARRAY_K = {
            16843072, 2130969096,
    };

    /**
     * ARRAY_N contains every entry of ARRAY_n2 and ends with the pair held by ARRAY_J3.
     */
    public static final int[] ARRAY_N = {
            16843039, 16843040, 16843840, 2130968661, 2130968675, 2130968676, 2130968677, 2130968678,
            2130968679, 2130968681, 2130968682, 2130968683, 2130969041, 2130969232, 2130969233, 2130969234,
            2130969344, 2130969346, 2130969347, 2130969350, 2130969423, 2130969426,
    };

    public static final int[] ARRAY_j0 = {
            2130968621,
    };

    public static final int[] ARRAY_k0 = {
            16843071, 16843072, 2130968724, 2130968725, 2130968726, 2130968728, 2130968729, 2130968730,
            2130968850, 2130968851, 2130968853, 2130968854, 2130968856,
    };

    /**
     * ARRAY_l0 has 42 entries: seven below 17 million, followed by 35 above 2.13 billion.
     */
    public static final int[] ARRAY_l0 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968740, 2130968741,
            2130968745, 2130968746, 2130968748, 2130968749, 2130968750, 2130968752, 2130968753, 2130968754,
            2130968755, 2130968756, 2130968757, 2130968758, 2130968763, 2130968764, 2130968765, 2130968767,
            2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968952,
            2130969053, 2130969066, 2130969070, 2130969405, 2130969423, 2130969426, 2130969433, 2130969610,
            2130969620,
    };

    public static final int[] ARRAY_a1 = {
            2130968739, 2130968759, 2130968760, 2130968761, 2130969421, 2130969441, 2130969442,
    };

    public static final int[] ARRAY_i1 = {
            2130969081, 2130969083, 2130969085,
    };

    public static final int[] ARRAY_j1 = {
            2130968772, 2130968775,
    };

    public static final int[] ARRAY_m1 = {
            2130968773, 2130969263, 2130969422,
    };

    public static final int[] ARRAY_q1 = {
            2130968787, 2130968788, 2130968789, 2130968857, 2130968965, 2130968966, 2130968967, 2130968968,
            2130968969, 2130968970, 2130968971, 2130968972, 2130968979, 2130969037, 2130969278, 2130969411,
            2130969413, 2130969515, 2130969642, 2130969644, 2130969645, 2130969652, 2130969656,
    };

    public static final int[] ARRAY_r1 = {
            2130969143, 2130969144,
    };

    public static final int[] ARRAY_s1 = {
            16843173, 16843551, 16844359, 2130968622, 2130969124,
    };

    public static final int[] ARRAY_t1 = {
            16843015, 2130968708, 2130968715, 2130968716,
    };

    /**
     * ARRAY_u1 and ARRAY_x1 are close but not interchangeable. ARRAY_x1 adds 16843189, 16843190
     * and 2130968901 and lacks ARRAY_u1's last entry, 2130969718. The same position can therefore
     * hold different values in the two; position 13 is 16843551 in ARRAY_u1 and 16843189 in
     * ARRAY_x1.
     */
    public static final int[] ARRAY_u1 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968670,
            2130968671, 2130968672, 2130968733, 2130968840, 2130968918, 2130969006, 2130969007, 2130969008,
            2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016,
            2130969017, 2130969018, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969145,
            2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
            2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
            2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
            2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
            2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185,
            2130969186, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
            2130969195, 2130969311, 2130969312, 2130969361, 2130969368, 2130969678, 2130969680, 2130969718,
    };

    /**
     * ARRAY_v1, like ARRAY_u1 and ARRAY_x1, holds every value from 2130969145 through 2130969195
     * except 2130969187. ARRAY_t2 also leaves out 2130969176 from that range.
     */
    public static final int[] ARRAY_v1 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843840, 2130968670, 2130968671, 2130968672, 2130968733,
            2130968837, 2130968840, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011,
            2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969020,
            2130969021, 2130969022, 2130969023, 2130969024, 2130969137, 2130969145, 2130969146, 2130969147,
            2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155,
            2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
            2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
            2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
            2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969188,
            2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969199,
    };

    public static final int[] ARRAY_w1 = {
            2130968842, 2130969372,
    };

    public static final int[] ARRAY_x1 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968626, 2130968670, 2130968671, 2130968672, 2130968733, 2130968840, 2130968901, 2130968918,
            2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013,
            2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969020, 2130969021, 2130969022,
            2130969023, 2130969024, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150,
            2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
            2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
            2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
            2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
            2130969183, 2130969184, 2130969185, 2130969186, 2130969188, 2130969189, 2130969190, 2130969191,
            2130969192, 2130969193, 2130969194, 2130969195, 2130969311, 2130969312, 2130969361, 2130969368,
            2130969678, 2130969680,
    };

    public static final int[] ARRAY_y1 = {
            2130969123, 2130969513,
    };

    /**
     * ARRAY_z1 holds 2130969187, the one value in that range which ARRAY_u1, ARRAY_v1, ARRAY_x1
     * and ARRAY_t2 leave out.
     */
    public static final int[] ARRAY_z1 = {
            16842931, 2130969140, 2130969141, 2130969142, 2130969187, 2130969197, 2130969198,
    };

    public static final int[] ARRAY_A1 = {
            2130968635, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968888,
            2130968889,
    };

    public static final int[] ARRAY_B1 = {
            2130968632, 2130968633, 2130968669, 2130968795, 2130968923, 2130969040, 2130969459, 2130969623,
    };

    /**
     * ARRAY_C1's single value, 2130968938, recurs in ARRAY_a, ARRAY_k, ARRAY_J, ARRAY_D1,
     * ARRAY_H1, ARRAY_I2, ARRAY_s4, ARRAY_I4 and ARRAY_l5.
     */
    public static final int[] ARRAY_C1 = {
            2130968938,
    };

    public static final int[] ARRAY_D1 = {
            2130968786, 2130968938, 2130968973, 2130969053, 2130969433, 2130969437,
    };

    public static final int[] ARRAY_E1 = {
            2130968673, 2130968674,
    };

    public static final int[] ARRAY_H1 = {
            16842766, 2130968661, 2130968662, 2130968684, 2130968938, 2130968952, 2130968985, 2130968986,
            2130969053, 2130969064, 2130969277, 2130969386, 2130969405, 2130969423, 2130969426, 2130969433,
            2130969711,
    };

    /**
     * ARRAY_X1's single entry is the first entry of ARRAY_E1.
     */
    public static final int[] ARRAY_X1 = {
            2130968673,
    };

    public static final int[] ARRAY_Z1 = {
            2130969113, 2130969207,
    };

    public static final int[] ARRAY_c2 = {
            2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033,
    };

    public static final int[] ARRAY_d2 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969025, 2130969034, 2130969035, 2130969036,
            2130969685,
    };

    public static final int[] ARRAY_e2 = {
            16843017, 16843264, 2130969038,
    };

    /**
     * ARRAY_j2 is ARRAY_i2 with its middle entry, 16842960, removed. ARRAY_i2[1] and ARRAY_j2[1]
     * therefore differ: 16842960 against 16842961.
     */
    public static final int[] ARRAY_i2 = {
            16842755, 16842960, 16842961,
    };

    public static final int[] ARRAY_j2 = {
            16842755, 16842961,
    };

    public static final int[] ARRAY_k2 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051,
    };

    public static final int[] ARRAY_l2 = {
            16843173, 16844052,
    };

    public static final int[] ARRAY_m2 = {
            2130968624, 2130968702, 2130968858, 2130968878, 2130969342, 2130969406, 2130969407, 2130969409,
            2130969720,
    };

    /**
     * Every entry of ARRAY_n2 also appears in ARRAY_N, in the same relative order.
     */
    public static final int[] ARRAY_n2 = {
            2130969232, 2130969233, 2130969234, 2130969344, 2130969346, 2130969347, 2130969350,
    };

    /**
     * ARRAY_o2 has 18 entries, and its positions 1 to 11 hold exactly the 11 entries of ARRAY_n7.
     * ARRAY_p2 and ARRAY_r2 drop its 16843552 and 16843553.
     */
    public static final int[] ARRAY_o2 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968880, 2130969039, 2130969311, 2130969313, 2130969678, 2130969680,
    };

    /**
     * ARRAY_p2 and ARRAY_r2 both have 20 entries and match through position 15. ARRAY_p2 ends with
     * 2130969722 to 2130969725, while ARRAY_r2 ends with 2130969721 to 2130969724. Position 16 is
     * thus 2130969722 in one and 2130969721 in the other.
     */
    public static final int[] ARRAY_p2 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968880, 2130969039, 2130969311, 2130969313, 2130969678, 2130969680, 2130969722,
            2130969723, 2130969724, 2130969725,
    };

    public static final int[] ARRAY_q2 = {
            2130968880, 2130968918, 2130969039, 2130969121, 2130969313, 2130969361, 2130969363, 2130969364,
            2130969365, 2130969366, 2130969443, 2130969678,
    };

    public static final int[] ARRAY_r2 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968880, 2130969039, 2130969311, 2130969313, 2130969678, 2130969680, 2130969721,
            2130969722, 2130969723, 2130969724,
    };

    public static final int[] ARRAY_s2 = {
            2130969039, 2130969313, 2130969314, 2130969315, 2130969335, 2130969337, 2130969338, 2130969682,
            2130969683, 2130969684,
    };

    public static final int[] ARRAY_t2 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968670, 2130968671, 2130968672, 2130968733, 2130968840, 2130969145, 2130969146, 2130969147,
            2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155,
            2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
            2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
            2130969172, 2130969173, 2130969174, 2130969175, 2130969177, 2130969178, 2130969179, 2130969180,
            2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969188, 2130969189,
            2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969276, 2130969280,
            2130969285, 2130969289,
    };

    public static final int[] ARRAY_u2 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968907, 2130968912, 2130969281, 2130969432,
    };

    public static final int[] ARRAY_v2 = {
            16842931, 16842996, 16842997, 16843137,
    };

    public static final int[] ARRAY_w2 = {
            2130969077, 2130969082,
    };

    public static final int[] ARRAY_x2 = {
            16843436, 16843437,
    };

    public static final int[] ARRAY_y2 = {
            2130968654, 2130968655, 2130968656, 2130968657,
    };

    public static final int[] ARRAY_D2 = {
            2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240,
    };

    public static final int[] ARRAY_E2 = {
            16843296, 2130969438, 2130969439,
    };

    public static final int[] ARRAY_I2 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968661, 2130968662, 2130968866,
            2130968938, 2130969065, 2130969067, 2130969068, 2130969069, 2130969071, 2130969072, 2130969405,
            2130969423, 2130969426, 2130969516, 2130969517,
    };

    public static final int[] ARRAY_c3 = {
            2130968738, 2130969421, 2130969442,
    };

    public static final int[] ARRAY_g3 = {
            16843277, 2130968892, 2130968893, 2130968894, 2130968895, 2130969331, 2130969394, 2130969736,
            2130969737, 2130969738,
    };

    public static final int[] ARRAY_p3 = {
            16843191, 16843192, 16843193, 16843194, 2130969094, 2130969106, 2130969107, 2130969114,
            2130969115, 2130969119,
    };

    public static final int[] ARRAY_A3 = {
            16843237, 2130968727, 2130968740, 2130968742, 2130968743, 2130968744, 2130968745, 2130969405,
            2130969423, 2130969426, 2130969510, 2130969516, 2130969517,
    };

    public static final int[] ARRAY_B3 = {
            2130968715, 2130968732, 2130969712,
    };

    public static final int[] ARRAY_F3 = {
            2130968908, 2130968910, 2130968911, 2130968913, 2130969130,
    };

    /**
     * ARRAY_G3 is ARRAY_B3 without 2130968732, and ARRAY_A5 holds only their shared last value,
     * 2130969712.
     */
    public static final int[] ARRAY_G3 = {
            2130968715, 2130969712,
    };

    /**
     * The two values of ARRAY_J3 also sit next to each other in ARRAY_N, ARRAY_l0, ARRAY_H1,
     * ARRAY_I2, ARRAY_A3, ARRAY_I4, ARRAY_i5 and ARRAY_T5.
     */
    public static final int[] ARRAY_J3 = {
            2130969423, 2130969426,
    };

    /**
     * ARRAY_M3 and ARRAY_Q3 share their last two entries and differ only in the first: 16843958
     * against 16842804.
     */
    public static final int[] ARRAY_M3 = {
            16843958, 16844159, 2130969206,
    };

    public static final int[] ARRAY_Q3 = {
            16842804, 16844159, 2130969206,
    };

    public static final int[] ARRAY_U3 = {
            2130968774, 2130969122,
    };

    public static final int[] ARRAY_X3 = {
            2130969226, 2130969228, 2130969325, 2130969525, 2130969643,
    };

    /**
     * Every entry of ARRAY_d4 except 16843232 also appears in ARRAY_e4.
     */
    public static final int[] ARRAY_d4 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232,
    };

    public static final int[] ARRAY_e4 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968590, 2130968610, 2130968612, 2130968623, 2130968843,
            2130969071, 2130969072, 2130969334, 2130969430, 2130969663,
    };

    public static final int[] ARRAY_f4 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969385, 2130969518,
    };

    public static final int[] ARRAY_g4 = {
            2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
    };

    public static final int[] ARRAY_h4 = {
            2130968626, 2130968918, 2130969310, 2130969312, 2130969361, 2130969678,
    };

    public static final int[] ARRAY_i4 = {
            2130969336, 2130969339,
    };

    public static final int[] ARRAY_j4 = {
            2130968629, 2130968879, 2130969137, 2130969296, 2130969311, 2130969434,
    };

    public static final int[] ARRAY_k4 = {
            2130968896, 2130969138,
    };

    public static final int[] ARRAY_l4 = {
            2130969567, 2130969568, 2130969569,
    };

    public static final int[] ARRAY_m4 = {
            16843093, 16843097, 16843173, 2130969231, 2130969423,
    };

    public static final int[] ARRAY_s4 = {
            2130968661, 2130968938, 2130969092, 2130969093, 2130969098, 2130969099, 2130969103, 2130969104,
            2130969105, 2130969117, 2130969118, 2130969119, 2130969127, 2130969282,
    };

    public static final int[] ARRAY_H4 = {
            2130969046, 2130969101, 2130969283, 2130969344, 2130969350,
    };

    public static final int[] ARRAY_I4 = {
            16842931, 16842964, 16842973, 16843039, 2130968687, 2130968910, 2130968911, 2130968929,
            2130968938, 2130969046, 2130969093, 2130969095, 2130969097, 2130969098, 2130969099, 2130969100,
            2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112,
            2130969116, 2130969119, 2130969120, 2130969282, 2130969423, 2130969426, 2130969519, 2130969520,
            2130969521, 2130969522, 2130969664,
    };

    public static final int[] ARRAY_J4 = {
            2130968771, 2130969565,
    };

    public static final int[] ARRAY_K4 = {
            2130968915, 2130968916, 2130968917, 2130969205, 2130969272, 2130969279, 2130969316, 2130969329,
            2130969340, 2130969665, 2130969666, 2130969667,
    };

    public static final int[] ARRAY_L4 = {
            16843126, 16843465, 2130969341,
    };

    public static final int[] ARRAY_M4 = {
            2130969507,
    };

    public static final int[] ARRAY_N4 = {
            16842972, 16843551, 2130969176, 2130969311, 2130969718,
    };

    public static final int[] ARRAY_O4 = {
            2130969263,
    };

    public static final int[] ARRAY_Q4 = {
            2130969287, 2130969714,
    };

    public static final int[] ARRAY_R4 = {
            2130969343, 2130969349,
    };

    public static final int[] ARRAY_S4 = {
            16842948, 16842987, 16842993, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991,
            2130969139, 2130969404, 2130969448, 2130969499,
    };

    public static final int[] ARRAY_T4 = {
            2130969088,
    };

    public static final int[] ARRAY_U4 = {
            2130968680,
    };

    public static final int[] ARRAY_W4 = {
            16842970, 16843039, 16843296, 16843364, 2130968776, 2130968836, 2130968897, 2130969042,
            2130969073, 2130969136, 2130969389, 2130969390, 2130969415, 2130969416, 2130969523, 2130969532,
            2130969719,
    };

    public static final int[] ARRAY_X4 = {
            2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968867, 2130968868, 2130968869,
            2130968870, 2130968871,
    };

    public static final int[] ARRAY_i5 = {
            2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130969423,
            2130969426, 2130969516, 2130969517,
    };

    public static final int[] ARRAY_j5 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969044, 2130969045, 2130969125, 2130969126,
            2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969632, 2130969633, 2130969634,
            2130969638, 2130969669, 2130969670, 2130969671, 2130969673,
    };

    public static final int[] ARRAY_k5 = {
            2130969445, 2130969446, 2130969447,
    };

    public static final int[] ARRAY_l5 = {
            16843039, 2130968611, 2130968627, 2130968658, 2130968661, 2130968662, 2130968938, 2130969273,
    };

    /**
     * ARRAY_u5's last entry, 2130969380, also appears in ARRAY_a and ARRAY_l7.
     */
    public static final int[] ARRAY_u5 = {
            16842930, 16843126, 16843131, 16843362, 2130969380,
    };

    public static final int[] ARRAY_v5 = {
            16842960, 2130968841,
    };

    public static final int[] ARRAY_w5 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };

    public static final int[] ARRAY_x5 = {
            16843161,
    };

    public static final int[] ARRAY_y5 = {
            2130968898,
    };

    public static final int[] ARRAY_z5 = {
            16843044, 16843045, 16843074, 2130969435, 2130969462, 2130969533, 2130969534, 2130969536,
            2130969629, 2130969630, 2130969631, 2130969668, 2130969675, 2130969676,
    };

    public static final int[] ARRAY_A5 = {
            2130969712,
    };

    public static final int[] ARRAY_B5 = {
            16842754, 16842994, 16843087,
    };

    public static final int[] ARRAY_C5 = {
            2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544,
            2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552,
            2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969560, 2130969562,
            2130969563, 2130969564,
    };

    public static final int[] ARRAY_D5 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969026, 2130969035, 2130969570, 2130969619,
    };

    public static final int[] ARRAY_R5 = {
            2130969614,
    };

    /**
     * ARRAY_T5 opens with 16842766, the same first value as ARRAY_H1, ARRAY_d4 and ARRAY_j5.
     */
    public static final int[] ARRAY_T5 = {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968691, 2130968692,
            2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700,
            2130968701, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968944,
            2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968954, 2130968955, 2130968956,
            2130968957, 2130968958, 2130968959, 2130968960, 2130968964, 2130969048, 2130969049, 2130969050,
            2130969051, 2130969056, 2130969057, 2130969058, 2130969059, 2130969356, 2130969357, 2130969358,
            2130969359, 2130969360, 2130969369, 2130969370, 2130969371, 2130969382, 2130969383, 2130969384,
            2130969423, 2130969426, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969529,
            2130969530, 2130969531,
    };

    public static final int[] ARRAY_h7 = {
            16842804, 2130968950, 2130968951,
    };

    public static final int[] ARRAY_l7 = {
            16842927, 16843072, 2130968709, 2130968784, 2130968785, 2130968844, 2130968845, 2130968846,
            2130968847, 2130968848, 2130968849, 2130969225, 2130969227, 2130969274, 2130969282, 2130969323,
            2130969324, 2130969380, 2130969524, 2130969526, 2130969527, 2130969642, 2130969646, 2130969647,
            2130969648, 2130969649, 2130969650, 2130969651, 2130969653, 2130969654,
    };

    public static final int[] ARRAY_m7 = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968661,
    };

    public static final int[] ARRAY_n7 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840,
    };

    public static final int[] ARRAY_o7 = {
            16842960, 2130968642, 2130968838, 2130968839, 2130968933, 2130969138, 2130969308, 2130969361,
            2130969500, 2130969677, 2130969679,
    };

    /**
     * ARRAY_p7 starts with 2130968841, the second entry of ARRAY_v5.
     */
    public static final int[] ARRAY_p7 = {
            2130968841, 2130969399, 2130969400, 2130969401, 2130969402,
    };

    public static final int[] ARRAY_q7 = {
            16842752, 16842970, 2130969345, 2130969348, 2130969621,
    };

    public static final int[] ARRAY_r7 = {
            16842964, 2130968661, 2130968662,
    };

    /**
     * ARRAY_s7's single value, 16842948, is the first entry of ARRAY_u1, ARRAY_v1, ARRAY_x1,
     * ARRAY_t2 and ARRAY_S4.
     */
    public static final int[] ARRAY_s7 = {
            16842948,
    };

    /**
     * ARRAY_t7 is created last during class initialization, after every other array here. Like the
     * rest, its three values are in increasing order.
     */
    public static final int[] ARRAY_t7 = {
            16842960, 16842994, 16842995,
    };

}
