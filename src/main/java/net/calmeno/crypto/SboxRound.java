/*
 * Applies one fixed sequence of bitwise assignments to the int or long fields of a shared
 * CipherState, so each bit position of each word is computed as a separate lane of the same
 * boolean circuit. SboxRound only holds the state reference, and transform runs the sequence top
 * to bottom, reading and overwriting fields as it goes; the byte arrays play no part. Many fields
 * act first as inputs, then as scratch, and several take a computed value by XOR, sometimes
 * followed by a complement, so the order of the statements is part of the result. Every change
 * shows through any other reference to the same CipherState.
 */
package net.calmeno.crypto;

/**
 * One step of a bit-sliced boolean circuit that updates the shared cipher state in place.
 * The byte arrays passed to {@link #transform} are neither read nor written.
 */
final class SboxRound implements BlockTransform {

    /**
     * The reference never changes, but the fields it points to are mutated on every transform.
     */
    final CipherState state;

    /**
     * The reference is stored as given. A null state fails with a NullPointerException on the
     * first field access in transform, not here.
     */
    SboxRound(CipherState state) {
        // Only the reference is copied, so any other holder of this CipherState sees every update
        // transform makes; the round keeps no private snapshot.
        this.state = state;
    }

    /**
     * The result depends only on the field values at the start of the call. Since input and output
     * are never touched, null or zero-length arrays cause no error. Each call reruns the whole
     * sequence on the already updated fields, and two calls on one state must not overlap, because
     * steps read fields that other steps write.
     */
    @Override
    public void transform(byte[] input, byte[] output) {
        // The first three steps compute w91 = w28 ^ ((w95 ^ w91) & ~w121) one operation at a time.
        // With 4-bit lanes w95=1100, w91=1010, w121=0011 and w28=1001, the XOR gives 0110,
        // clearing the w121 bits gives 0100, and the last XOR gives 1101.
        state.w91 = state.w95 ^ state.w91;
        // Reads w121 as it stood on entry; w121 gets its new value only later, when a computed
        // word is XORed into it.
        state.w91 = state.w91 & ~state.w121;
        state.w91 = state.w28 ^ state.w91;
        state.w66 = state.w91 ^ state.w66;
        // The pattern a & ~b keeps the w123 bits where the intermediate w66 is 0.
        state.w66 = state.w123 & ~state.w66;
        state.w66 = state.w177 ^ state.w66;
        // w46 takes a new value by XOR with w66; reads of w46 until its scratch rewrite in the w9
        // block see this folded value, not the entry value.
        state.w46 = state.w66 ^ state.w46;
        // From here w66, w177, w123, w91, w28 and w95 are overwritten with products of w38, w46
        // and w164. Their entry values were used by the steps above, so those steps must come
        // first.
        state.w66 = state.w46 & ~state.w164;
        state.w177 = state.w38 & state.w66;
        state.w123 = state.w38 & ~state.w46;
        state.w91 = state.w38 & state.w46;
        state.w28 = state.w46 & state.w164;
        state.w95 = state.w164 & ~state.w28;
        state.w131 = state.w28 ^ state.w131;
        state.w91 = state.w28 ^ state.w91;
        // w33 captures w76 & w91 before w91 is widened to w91 | w76. Swapping the two steps would
        // make w33 equal to w76 & (w91 | w76), which is just w76.
        state.w33 = state.w76 & state.w91;
        state.w91 = state.w91 | state.w76;
        state.w185 = state.w38 & state.w28;
        state.w185 = state.w46 ^ state.w185;
        state.w185 = state.w185 | state.w76;
        // w173 is XOR-folded with w28 and read by the products that follow, before it is
        // reassigned outright to w46 | w164.
        state.w173 = state.w28 ^ state.w173;
        state.w74 = state.w76 & state.w173;
        state.w74 = state.w131 ^ state.w74;
        state.w85 = state.w173 | state.w76;
        state.w85 = state.w131 ^ state.w85;
        state.w58 = state.w46 ^ state.w58;
        state.w58 = state.w76 & state.w58;
        state.w58 = state.w173 ^ state.w58;
        // Clearing the w30 bits gates this term. w30 is read here and in many steps below with its
        // entry value, and gets its own XOR fold only much later.
        state.w58 = state.w58 & ~state.w30;
        state.w173 = state.w46 | state.w164;
        state.w131 = state.w38 & ~state.w173;
        state.w131 = state.w164 ^ state.w131;
        state.w131 = state.w76 & state.w131;
        // w187 is built, consumed into w94 and w131, then rebuilt from w38 & w173. Each rebuild
        // overwrites the previous partial, so its reads must stay between its writes as written.
        state.w187 = state.w38 & state.w173;
        state.w187 = state.w95 ^ state.w187;
        state.w94 = state.w76 | state.w187;
        state.w94 = state.w119 ^ state.w94;
        state.w131 = state.w187 ^ state.w131;
        state.w131 = state.w131 & ~state.w30;
        state.w187 = state.w38 & state.w173;
        // w173 narrows from w46 | w164 to w46 & ~w164. Steps above this one read the wider value,
        // steps below read the narrower one.
        state.w173 = state.w173 & ~state.w164;
        state.w187 = state.w173 ^ state.w187;
        state.w187 = state.w76 | state.w187;
        state.w119 = state.w38 & ~state.w173;
        state.w119 = state.w66 ^ state.w119;
        state.w119 = state.w119 & ~state.w76;
        // w99 = w164 & ~w46 is read again much later, when w173 is rebuilt from w38, so it must
        // keep this value until then.
        state.w99 = state.w164 & ~state.w46;
        // w6 takes a new value by XOR with w99; each of the next two partial words clears the w76
        // bits from it.
        state.w6 = state.w99 ^ state.w6;
        state.w73 = state.w6 & ~state.w76;
        state.w73 = state.w123 ^ state.w73;
        state.w73 = state.w30 | state.w73;
        state.w73 = state.w94 ^ state.w73;
        state.w94 = state.w6 & ~state.w76;
        state.w94 = state.w46 ^ state.w94;
        state.w94 = state.w30 | state.w94;
        state.w123 = state.w38 & state.w99;
        state.w123 = state.w173 ^ state.w123;
        state.w119 = state.w123 ^ state.w119;
        state.w119 = state.w30 | state.w119;
        // w173 becomes w46 ^ w164. With w46=1010 and w164=0110 it is 1100, and the AND-NOT
        // products below keep the w38 bits only where that value is 0.
        state.w173 = state.w46 ^ state.w164;
        state.w177 = state.w173 ^ state.w177;
        state.w185 = state.w177 ^ state.w185;
        state.w58 = state.w185 ^ state.w58;
        state.w185 = state.w38 & ~state.w173;
        state.w185 = state.w95 ^ state.w185;
        state.w187 = state.w185 ^ state.w187;
        state.w119 = state.w187 ^ state.w119;
        state.w187 = state.w38 & ~state.w173;
        state.w187 = state.w66 ^ state.w187;
        state.w187 = state.w76 & state.w187;
        state.w187 = state.w6 ^ state.w187;
        state.w187 = state.w187 & ~state.w30;
        state.w187 = state.w74 ^ state.w187;
        // Clearing the w187 bits from w54 gives the term that later joins w121 through w131 and
        // w187. w54 is read here with its entry value.
        state.w187 = state.w54 & ~state.w187;
        state.w74 = state.w38 & state.w173;
        state.w74 = state.w66 ^ state.w74;
        state.w74 = state.w74 & ~state.w76;
        state.w74 = state.w28 ^ state.w74;
        state.w74 = state.w74 & ~state.w30;
        state.w74 = state.w85 ^ state.w74;
        state.w74 = state.w74 & state.w54;
        state.w74 = state.w119 ^ state.w74;
        // w129 takes a new value; the steps below that mask by w129 read it. w129 is folded again
        // and complemented only near the end.
        state.w129 = state.w74 ^ state.w129;
        // Reads the entry value of w143; the result reaches w128 a few steps later, before w143 is
        // overwritten with ~w24.
        state.w143 = state.w143 & state.w129;
        state.w143 = state.w52 ^ state.w143;
        state.w52 = state.w129 & state.w126;
        state.w52 = state.w90 ^ state.w52;
        state.w49 = state.w129 & state.w49;
        state.w49 = state.w8 ^ state.w49;
        state.w49 = state.w161 & state.w49;
        state.w60 = state.w129 | state.w60;
        state.w60 = state.w126 ^ state.w60;
        state.w49 = state.w60 ^ state.w49;
        // w49 absorbs the entry value of w38. w38 becomes scratch only after w9 is folded, so this
        // read must stay above that point.
        state.w49 = state.w49 ^ state.w38;
        // These seven words come from w49 with w64 or w14 and are read once w132 is folded. For
        // w49=1100 and w64=1010 they give w60=1000, w126=0010, w8=0100, w74=0110, w119=1110 and
        // w85=0010.
        state.w60 = state.w49 & state.w64;
        state.w126 = state.w64 & ~state.w60;
        state.w8 = state.w49 & ~state.w64;
        state.w90 = state.w14 & state.w49;
        state.w74 = state.w49 ^ state.w64;
        state.w119 = state.w64 | state.w49;
        state.w85 = state.w64 & ~state.w49;
        // Keeps the w129 bits where the entry w128 is 0; the chain then adds w3, masks with w161
        // and joins w143 before folding into w24.
        state.w128 = state.w129 & ~state.w128;
        state.w128 = state.w3 ^ state.w128;
        state.w128 = state.w161 & ~state.w128;
        state.w128 = state.w143 ^ state.w128;
        // w24 takes a new value and is paired with w86 and w44 to build words that later groups
        // read.
        state.w24 = state.w128 ^ state.w24;
        state.w128 = state.w24 | state.w86;
        state.w128 = state.w86 ^ state.w128;
        state.w128 = state.w128 & ~state.w44;
        // w143 is overwritten only now, after the w128 chain used its earlier value, and holds the
        // complement of the folded w24.
        state.w143 = ~state.w24;
        state.w3 = state.w86 & ~state.w24;
        state.w3 = state.w44 | state.w3;
        state.w66 = state.w86 ^ state.w24;
        state.w6 = state.w66 & state.w44;
        state.w185 = state.w24 | state.w86;
        state.w150 = state.w150 & state.w129;
        state.w150 = state.w168 ^ state.w150;
        state.w150 = state.w161 & ~state.w150;
        state.w65 = state.w129 & ~state.w65;
        state.w65 = state.w17 ^ state.w65;
        state.w150 = state.w65 ^ state.w150;
        // w93 takes a new value; w150 and w65, scratch in the chain above, are both reset to w93 &
        // ~w122.
        state.w93 = state.w150 ^ state.w93;
        state.w150 = state.w93 & ~state.w122;
        state.w65 = state.w93 & ~state.w122;
        state.w146 = state.w146 & state.w129;
        state.w146 = state.w165 ^ state.w146;
        state.w146 = state.w161 & ~state.w146;
        state.w146 = state.w52 ^ state.w146;
        // w42 is folded and its complement kept in w52. w42 then masks many steps in the w26
        // block, so it is rewritten only after that block.
        state.w42 = state.w146 ^ state.w42;
        state.w146 = state.w124 & ~state.w42;
        state.w52 = ~state.w42;

        // w165 uses w173 (still w46 ^ w164) and w123. The chain folds into w121 through w131 and
        // w187, so those words must hold their final partials before this point.
        state.w165 = state.w38 & ~state.w173;
        state.w165 = state.w164 ^ state.w165;
        state.w165 = state.w165 | state.w76;
        state.w165 = state.w123 ^ state.w165;
        state.w131 = state.w165 ^ state.w131;
        state.w187 = state.w131 ^ state.w187;
        // w121 gets its new value; the steps down to the w9 fold combine it with entry words such
        // as w88, w96, w142 and w92.
        state.w121 = state.w187 ^ state.w121;
        // Keeps the entry w183 bits that are clear in the new w121, then joins w179 before the
        // next step overwrites w179.
        state.w183 = state.w183 & ~state.w121;
        state.w183 = state.w179 ^ state.w183;

        state.w179 = state.w121 | state.w88;
        state.w179 = state.w125 ^ state.w179;
        state.w179 = state.w97 & ~state.w179;
        state.w179 = state.w0 ^ state.w179;
        // ORs in w83; if the value before the OR is 0101 and w83 is 0011, w179 becomes 0111, kept
        // until the w157 chain joins it.
        state.w179 = state.w179 | state.w83;
        // w96, w142, w92 and w48 mostly combine an entry word with w121, XOR a partner, then gate
        // by w97 or w83. w48 finally gathers w138 and w92 before folding into w132.
        state.w96 = state.w96 & ~state.w121;
        state.w96 = state.w138 ^ state.w96;
        state.w96 = state.w97 & ~state.w96;
        state.w142 = state.w121 & ~state.w142;
        state.w142 = state.w163 ^ state.w142;
        state.w138 = state.w88 & ~state.w121;
        state.w138 = state.w163 ^ state.w138;
        state.w92 = state.w121 | state.w92;
        state.w92 = state.w180 ^ state.w92;
        state.w92 = state.w97 & ~state.w92;
        state.w92 = state.w142 ^ state.w92;
        state.w48 = state.w121 | state.w48;
        state.w48 = state.w43 ^ state.w48;
        state.w48 = state.w48 & state.w97;
        state.w48 = state.w138 ^ state.w48;
        state.w48 = state.w48 | state.w83;
        state.w48 = state.w92 ^ state.w48;
        // w132 takes a new value; the block below combines it with the w49 products into partials
        // that the w22 step reads later.
        state.w132 = state.w48 ^ state.w132;
        state.w48 = state.w132 & ~state.w49;
        state.w48 = state.w85 ^ state.w48;
        state.w48 = state.w14 & state.w48;
        state.w92 = state.w132 & ~state.w49;
        state.w92 = state.w49 ^ state.w92;
        state.w48 = state.w92 ^ state.w48;
        // w138, w43 and w74 read w60 as w49 & w64, so they must run before w60 is rewritten at the
        // end of this block.
        state.w138 = state.w132 & state.w60;
        state.w138 = state.w74 ^ state.w138;
        state.w90 = state.w138 ^ state.w90;
        state.w43 = state.w132 & ~state.w60;
        state.w142 = state.w43 & ~state.w14;
        state.w142 = state.w138 ^ state.w142;
        state.w43 = state.w14 | state.w43;
        state.w43 = state.w92 ^ state.w43;
        state.w92 = state.w132 & ~state.w119;
        state.w92 = state.w119 ^ state.w92;
        state.w92 = state.w92 | state.w14;
        state.w138 = state.w132 & state.w119;
        state.w138 = state.w8 ^ state.w138;
        state.w180 = state.w132 & state.w49;
        state.w180 = state.w74 ^ state.w180;
        state.w74 = state.w132 & ~state.w64;
        state.w74 = state.w64 ^ state.w74;
        state.w163 = state.w132 & ~state.w64;
        state.w163 = state.w163 & ~state.w14;
        state.w163 = state.w74 ^ state.w163;
        state.w74 = state.w132 & state.w60;
        state.w0 = state.w132 & state.w85;
        state.w0 = state.w64 ^ state.w0;
        state.w125 = state.w132 & ~state.w60;
        state.w125 = state.w85 ^ state.w125;
        state.w187 = state.w132 & state.w8;
        state.w131 = state.w132 & state.w64;
        state.w131 = state.w8 ^ state.w131;
        state.w131 = state.w131 & ~state.w14;
        state.w131 = state.w180 ^ state.w131;
        // w180 is reused: its earlier value went into w131 just above, so it can now hold w49 ^
        // w132 ^ w14.
        state.w180 = state.w49 ^ state.w132;
        state.w180 = state.w180 ^ state.w14;
        state.w126 = state.w126 ^ state.w132;
        state.w126 = state.w14 & ~state.w126;
        state.w126 = state.w74 ^ state.w126;
        state.w119 = state.w132 & ~state.w119;
        state.w119 = state.w14 | state.w119;
        state.w119 = state.w0 ^ state.w119;
        state.w60 = state.w132 & state.w60;
        state.w60 = state.w64 ^ state.w60;
        state.w60 = state.w14 & state.w60;
        state.w60 = state.w74 ^ state.w60;
        // w88 is folded with w121 after the reads of its entry value above, and the result goes
        // straight into w96.
        state.w88 = state.w88 ^ state.w121;
        state.w96 = state.w88 ^ state.w96;

        // w88 serves as scratch twice. The second pass folds into w164, and its complement is
        // stored back in w88.
        state.w88 = state.w121 | state.w181;
        state.w88 = state.w18 ^ state.w88;
        state.w141 = state.w88 ^ state.w141;
        state.w141 = state.w141 & ~state.w83;
        state.w88 = state.w182 & ~state.w121;
        state.w88 = state.w184 ^ state.w88;
        // w164 was read with its entry value all through the first part; from here it holds the
        // folded value.
        state.w164 = state.w88 ^ state.w164;
        state.w88 = ~state.w164;

        // w34 takes a new value via w87 & w121; its products with w124 and w42 serve as masks and
        // partial terms in the w26 block.
        state.w18 = state.w87 & state.w121;
        state.w18 = state.w57 ^ state.w18;
        state.w34 = state.w18 ^ state.w34;
        state.w18 = state.w34 & ~state.w124;
        state.w0 = state.w124 & ~state.w34;
        state.w8 = state.w34 & state.w124;
        state.w165 = state.w124 & ~state.w8;
        state.w123 = state.w34 ^ state.w124;
        state.w17 = state.w123 & state.w42;
        // w168 is reused to hold ~w34 only after the w150 chain read its entry value.
        state.w168 = ~state.w34;
        state.w95 = state.w34 | state.w124;
        state.w177 = state.w95 & ~state.w124;

        // w157, w182, w166, w19 and w162 each combine an entry word with w121 and XOR a partner;
        // the results fold into w108, w144, w20, w135 and w179.
        state.w157 = state.w121 | state.w157;
        state.w157 = state.w114 ^ state.w157;
        state.w157 = state.w157 & state.w97;
        state.w182 = state.w121 & ~state.w182;
        state.w182 = state.w184 ^ state.w182;
        state.w108 = state.w182 ^ state.w108;
        state.w182 = state.w108 & state.w122;
        state.w184 = state.w108 & ~state.w93;
        state.w166 = state.w121 | state.w166;
        state.w166 = state.w162 ^ state.w166;
        state.w144 = state.w166 ^ state.w144;
        state.w141 = state.w144 ^ state.w141;
        state.w20 = state.w141 ^ state.w20;
        state.w19 = state.w19 & state.w121;
        state.w19 = state.w181 ^ state.w19;
        state.w19 = state.w97 & ~state.w19;
        state.w19 = state.w183 ^ state.w19;
        state.w19 = state.w19 & ~state.w83;
        state.w19 = state.w96 ^ state.w19;
        // w135 is folded here and, with w26 and w2, later selects in the large blocks below.
        state.w135 = state.w19 ^ state.w135;
        state.w19 = state.w135 & state.w24;
        state.w162 = state.w162 & ~state.w121;
        state.w162 = state.w70 ^ state.w162;
        state.w157 = state.w162 ^ state.w157;
        state.w179 = state.w157 ^ state.w179;
        // w179 absorbs w46, which is read here before it is rewritten from w38 below.
        state.w179 = state.w179 ^ state.w46;
        state.w157 = state.w179 | state.w44;
        state.w162 = state.w179 & state.w44;
        state.w70 = ~state.w179;
        // w87 is widened with w121 and folded into w149; its complement goes back to w87, and w149
        // masks steps in the w2 block.
        state.w87 = state.w121 | state.w87;
        state.w87 = state.w57 ^ state.w87;
        state.w149 = state.w87 ^ state.w149;
        state.w87 = ~state.w149;

        // w173 and w46 are rebuilt from w38 before w38 is rewritten; the joined value is gated by
        // w54 and folded into w9.
        state.w173 = state.w38 & state.w173;
        state.w173 = state.w99 ^ state.w173;
        state.w173 = state.w76 & state.w173;
        state.w46 = state.w38 & ~state.w46;
        state.w46 = state.w28 ^ state.w46;
        state.w173 = state.w46 ^ state.w173;
        state.w173 = state.w30 | state.w173;
        state.w33 = state.w46 ^ state.w33;
        state.w173 = state.w33 ^ state.w173;
        state.w173 = state.w54 & ~state.w173;
        state.w173 = state.w58 ^ state.w173;
        // w9 takes a new value; with w89, w112, w115 and w134 it drives the block below, which
        // reuses w38, w76, w28 and w58 as scratch.
        state.w9 = state.w173 ^ state.w9;
        state.w173 = state.w9 | state.w89;
        state.w58 = state.w115 | state.w173;
        state.w58 = state.w9 ^ state.w58;
        state.w33 = state.w173 & state.w112;
        state.w173 = state.w112 & ~state.w173;
        state.w173 = state.w58 ^ state.w173;
        state.w58 = state.w89 & ~state.w9;
        state.w28 = state.w89 & ~state.w58;
        state.w133 = state.w58 ^ state.w133;
        state.w133 = state.w133 & ~state.w112;
        state.w133 = state.w158 ^ state.w133;
        state.w118 = state.w58 ^ state.w118;
        // From here w38 no longer holds its entry value; every read of that value sits above this
        // step.
        state.w38 = state.w9 & ~state.w89;
        state.w76 = state.w112 & ~state.w38;
        state.w76 = state.w118 ^ state.w76;
        state.w35 = state.w76 ^ state.w35;
        state.w153 = state.w38 ^ state.w153;
        state.w153 = state.w112 & ~state.w153;
        state.w153 = state.w28 ^ state.w153;
        state.w153 = state.w134 & ~state.w153;
        state.w28 = state.w89 | state.w38;
        // w76 becomes w9 ^ w89, 0110 for w9=1100 and w89=1010. The next two steps compute w76 ^
        // (w76 & ~w115), which equals w76 & w115, before masking by w112.
        state.w76 = state.w9 ^ state.w89;
        state.w118 = state.w76 & ~state.w115;
        state.w118 = state.w76 ^ state.w118;
        state.w118 = state.w118 & state.w112;
        state.w118 = state.w158 ^ state.w118;
        state.w118 = state.w134 & ~state.w118;
        state.w118 = state.w173 ^ state.w118;
        state.w118 = state.w63 | state.w118;
        state.w109 = state.w76 ^ state.w109;
        state.w173 = state.w109 & ~state.w112;
        state.w173 = state.w109 ^ state.w173;
        state.w158 = state.w109 & state.w112;
        state.w109 = state.w112 & ~state.w109;
        state.w109 = state.w58 ^ state.w109;
        state.w58 = state.w115 | state.w76;
        state.w58 = state.w38 ^ state.w58;
        state.w58 = state.w112 & ~state.w58;
        state.w38 = state.w76 ^ state.w115;
        state.w33 = state.w38 ^ state.w33;
        state.w153 = state.w33 ^ state.w153;
        state.w118 = state.w153 ^ state.w118;
        // w26 is folded; the long run below builds many partial words from w26 with w34, w124,
        // w42, w95 and w135.
        state.w26 = state.w118 ^ state.w26;
        state.w118 = state.w135 & ~state.w26;
        state.w33 = state.w26 & state.w95;
        state.w38 = state.w26 & state.w18;
        state.w38 = state.w177 ^ state.w38;
        state.w99 = state.w26 & state.w34;
        state.w99 = state.w123 ^ state.w99;
        state.w99 = state.w99 & state.w42;
        state.w57 = state.w26 ^ state.w135;
        state.w96 = state.w26 & state.w124;
        state.w96 = state.w34 ^ state.w96;
        state.w183 = state.w96 & ~state.w42;
        state.w181 = state.w26 & ~state.w34;
        state.w181 = state.w18 ^ state.w181;
        state.w181 = state.w181 & ~state.w42;
        // Reads w177 as w95 & ~w124 from before, after the w38 step above has also read it, then
        // replaces it.
        state.w177 = state.w26 & ~state.w177;
        state.w177 = state.w0 ^ state.w177;
        state.w177 = state.w177 & ~state.w42;
        state.w18 = state.w26 & ~state.w8;
        state.w18 = state.w95 ^ state.w18;
        state.w141 = state.w26 & state.w124;
        state.w183 = state.w141 ^ state.w183;
        state.w141 = state.w26 & ~state.w165;
        state.w141 = state.w123 ^ state.w141;
        state.w144 = state.w42 | state.w141;
        state.w166 = state.w26 & ~state.w34;
        state.w166 = state.w124 ^ state.w166;
        // w114 and w166 get the same value, w42 | w166; w166 diverges later when w96 is XORed into
        // it.
        state.w114 = state.w42 | state.w166;
        state.w166 = state.w42 | state.w166;
        state.w0 = state.w26 & state.w0;
        state.w0 = state.w42 | state.w0;
        // Splits w26 and w135 into their combinations: w175 both, w71 w135 only, w139 w26 only,
        // w127 either. With w26=1100 and w135=1010 these are 1000, 0010, 0100 and 1110.
        state.w175 = state.w26 & state.w135;
        state.w71 = state.w135 & ~state.w175;
        state.w104 = state.w105 & state.w175;
        state.w127 = state.w26 | state.w135;
        state.w101 = state.w127 & ~state.w135;
        state.w139 = state.w26 & ~state.w135;
        state.w147 = state.w105 & state.w139;
        state.w154 = state.w105 & state.w139;
        state.w156 = state.w26 & ~state.w165;
        state.w156 = state.w95 ^ state.w156;
        state.w0 = state.w156 ^ state.w0;
        state.w144 = state.w156 ^ state.w144;
        state.w156 = state.w26 & ~state.w95;
        state.w156 = state.w95 ^ state.w156;
        state.w156 = state.w42 | state.w156;
        state.w156 = state.w33 ^ state.w156;
        state.w33 = state.w26 & ~state.w165;
        state.w72 = state.w42 | state.w33;
        state.w72 = state.w141 ^ state.w72;
        state.w114 = state.w33 ^ state.w114;
        state.w33 = state.w26 & ~state.w123;
        state.w141 = state.w33 & ~state.w42;
        state.w141 = state.w18 ^ state.w141;
        state.w17 = state.w33 ^ state.w17;
        state.w33 = state.w26 & ~state.w124;
        state.w33 = state.w124 ^ state.w33;
        state.w33 = state.w33 & ~state.w42;
        state.w33 = state.w96 ^ state.w33;
        state.w96 = state.w26 & ~state.w34;
        state.w96 = state.w123 ^ state.w96;
        state.w166 = state.w96 ^ state.w166;
        // w42 is overwritten only after the steps above that masked with it; its new partial
        // reaches w17 in the w4 chain.
        state.w42 = state.w96 & ~state.w42;
        state.w42 = state.w38 ^ state.w42;
        state.w177 = state.w96 ^ state.w177;
        state.w95 = state.w26 & state.w95;
        state.w95 = state.w8 ^ state.w95;
        // w146 joins w95 before w95 is reused as w9 & ~w115 in the next group.
        state.w146 = state.w95 ^ state.w146;

        // w95 and w8 are scratch for this short chain, which ends with an OR of w63 and is later
        // combined with w28 before folding into w40.
        state.w95 = state.w9 & ~state.w115;
        state.w8 = state.w95 & state.w112;
        state.w8 = state.w134 & state.w8;
        state.w8 = state.w173 ^ state.w8;
        state.w8 = state.w63 | state.w8;

        state.w173 = state.w9 & state.w89;
        state.w36 = state.w173 ^ state.w36;
        state.w36 = state.w36 & state.w112;
        state.w173 = state.w9 & ~state.w115;
        state.w173 = state.w76 ^ state.w173;
        state.w58 = state.w173 ^ state.w58;
        state.w58 = state.w134 & ~state.w58;
        state.w58 = state.w109 ^ state.w58;
        state.w58 = state.w63 & state.w58;
        state.w58 = state.w153 ^ state.w58;
        // w30 takes a new value; the steps below split it against w44, for example w153 = w44 &
        // w30, w109 = w44 & ~w30 and w76 = w30 & ~w44, for the w54 block.
        state.w30 = state.w58 ^ state.w30;
        state.w58 = state.w44 ^ state.w30;
        state.w153 = state.w44 & state.w30;
        state.w109 = state.w44 & ~state.w30;
        state.w173 = state.w30 | state.w109;
        state.w173 = state.w173 & ~state.w179;
        state.w76 = state.w30 & ~state.w44;
        // w30 & ~w76 simplifies to w30 & w44, the same bits as w153; it is then masked by w179.
        state.w96 = state.w30 & ~state.w76;
        state.w38 = state.w96 & ~state.w179;
        state.w123 = state.w179 | state.w96;
        state.w18 = state.w44 | state.w30;
        state.w111 = ~state.w30;

        state.w69 = state.w115 | state.w9;
        state.w69 = state.w28 ^ state.w69;
        state.w28 = state.w112 | state.w69;
        state.w28 = state.w95 ^ state.w28;
        state.w28 = state.w134 & state.w28;
        state.w28 = state.w133 ^ state.w28;
        state.w8 = state.w28 ^ state.w8;
        // w40 is folded and its complement stored in w8; w40 then serves as mask or OR term in the
        // w2 block.
        state.w40 = state.w8 ^ state.w40;
        state.w8 = ~state.w40;
        state.w36 = state.w69 ^ state.w36;
        state.w36 = state.w134 & state.w36;
        state.w158 = state.w69 ^ state.w158;
        state.w36 = state.w158 ^ state.w36;
        state.w36 = state.w36 & ~state.w63;
        state.w36 = state.w35 ^ state.w36;
        // w12 is folded and paired with w20 to give partials that the w140 block reads later.
        state.w12 = state.w36 ^ state.w12;
        state.w36 = state.w20 & ~state.w12;
        state.w35 = state.w36 & ~state.w122;
        state.w158 = state.w12 ^ state.w20;
        state.w69 = state.w12 & ~state.w20;
        state.w28 = state.w69 | state.w20;
        state.w133 = ~state.w12;
        state.w95 = state.w20 & state.w12;

        state.w91 = state.w46 ^ state.w91;
        state.w94 = state.w91 ^ state.w94;
        state.w94 = state.w54 & state.w94;
        state.w94 = state.w73 ^ state.w94;
        // w61 takes a new value and is read in many steps below; reads before its scratch reuse
        // near the end see this folded value.
        state.w61 = state.w94 ^ state.w61;
        state.w94 = state.w61 & ~state.w100;
        state.w94 = state.w136 ^ state.w94;
        state.w73 = state.w61 & ~state.w39;
        state.w73 = state.w1 ^ state.w73;
        state.w73 = state.w73 & ~state.w15;
        state.w73 = state.w81 ^ state.w73;
        state.w91 = state.w61 & ~state.w39;
        state.w91 = state.w39 ^ state.w91;
        state.w91 = state.w31 | state.w91;
        state.w46 = state.w61 & state.w136;
        state.w46 = state.w39 ^ state.w46;
        state.w98 = state.w61 & state.w171;
        state.w98 = state.w155 ^ state.w98;
        state.w113 = state.w98 ^ state.w113;
        state.w98 = state.w61 & ~state.w136;
        state.w98 = state.w1 ^ state.w98;
        state.w68 = state.w61 & state.w171;
        state.w91 = state.w68 ^ state.w91;
        state.w91 = state.w23 & state.w91;
        state.w68 = state.w61 & ~state.w186;
        state.w68 = state.w15 | state.w68;
        state.w68 = state.w46 ^ state.w68;
        state.w46 = state.w61 & ~state.w100;
        state.w46 = state.w155 ^ state.w46;
        state.w13 = state.w61 & state.w171;
        state.w13 = state.w100 ^ state.w13;
        state.w13 = state.w31 | state.w13;
        state.w151 = state.w61 & ~state.w151;
        state.w151 = state.w130 ^ state.w151;
        // w159 is folded, then combined with w86, w24 and w44 into partials that the w32 block
        // consumes.
        state.w159 = state.w151 ^ state.w159;
        state.w151 = state.w159 & state.w86;
        state.w151 = state.w151 & ~state.w24;
        state.w151 = state.w86 ^ state.w151;
        state.w6 = state.w151 ^ state.w6;
        state.w130 = state.w86 & ~state.w159;
        state.w130 = state.w130 & ~state.w24;
        state.w130 = state.w86 ^ state.w130;
        state.w137 = state.w159 & ~state.w86;
        state.w116 = state.w137 & ~state.w24;
        state.w116 = state.w137 ^ state.w116;
        state.w128 = state.w116 ^ state.w128;
        state.w116 = state.w24 | state.w137;
        state.w116 = state.w86 ^ state.w116;
        state.w137 = state.w24 | state.w137;
        state.w79 = state.w159 | state.w86;
        state.w79 = state.w79 ^ state.w24;
        state.w79 = state.w79 & state.w44;
        state.w106 = state.w159 & ~state.w24;
        state.w106 = state.w86 ^ state.w106;
        state.w152 = state.w44 | state.w106;
        state.w152 = state.w151 ^ state.w152;
        state.w151 = state.w106 & ~state.w44;
        state.w151 = state.w86 ^ state.w151;
        state.w79 = state.w106 ^ state.w79;
        state.w106 = ~state.w159;
        state.w80 = state.w159 ^ state.w86;
        state.w185 = state.w80 ^ state.w185;
        state.w59 = state.w44 | state.w185;
        state.w59 = state.w137 ^ state.w59;
        state.w185 = state.w185 & ~state.w44;
        state.w137 = state.w24 | state.w80;
        state.w137 = state.w159 ^ state.w137;
        state.w16 = state.w44 | state.w137;
        state.w16 = state.w86 ^ state.w16;
        state.w137 = state.w44 | state.w137;
        state.w137 = state.w116 ^ state.w137;
        state.w116 = state.w24 | state.w80;
        state.w116 = state.w86 ^ state.w116;
        // w86 is rewritten after the step above read its earlier value; the pair gives w116 ^
        // (w116 & ~w44), which equals w116 & w44.
        state.w86 = state.w116 & ~state.w44;
        state.w86 = state.w116 ^ state.w86;
        state.w116 = state.w80 ^ state.w24;
        state.w3 = state.w116 ^ state.w3;
        state.w116 = state.w80 & ~state.w24;
        state.w116 = state.w159 ^ state.w116;
        state.w185 = state.w116 ^ state.w185;
        state.w80 = state.w80 & state.w44;
        state.w80 = state.w66 ^ state.w80;
        state.w159 = state.w159 & ~state.w44;
        state.w159 = state.w130 ^ state.w159;
        state.w148 = state.w61 & ~state.w148;
        state.w148 = state.w172 ^ state.w148;
        // w2 takes a new value; with w135, w24, w105, w149, w10 and w40 it drives the block below,
        // where w127, w175 and w62 are rewritten several times, so each read depends on its exact
        // position.
        state.w2 = state.w148 ^ state.w2;
        state.w148 = state.w105 & state.w2;
        state.w148 = state.w57 ^ state.w148;
        state.w172 = state.w135 & state.w2;
        state.w101 = state.w2 | state.w101;
        state.w101 = state.w118 ^ state.w101;
        state.w130 = state.w2 & ~state.w24;
        state.w66 = state.w130 ^ state.w135;
        state.w116 = state.w135 & state.w130;
        state.w116 = state.w130 ^ state.w116;
        state.w116 = state.w116 & state.w149;
        state.w130 = state.w127 & ~state.w2;
        state.w130 = state.w139 ^ state.w130;
        state.w75 = state.w2 | state.w71;
        state.w75 = state.w10 & ~state.w75;
        // Uses w175 as w26 & w135 from the split above; it is overwritten with w2 | w24 a few
        // steps later.
        state.w175 = state.w175 ^ state.w2;
        state.w104 = state.w175 ^ state.w104;
        state.w104 = state.w10 & ~state.w104;
        state.w104 = state.w148 ^ state.w104;
        state.w148 = state.w2 | state.w127;
        state.w148 = state.w127 ^ state.w148;
        state.w147 = state.w148 ^ state.w147;
        state.w147 = state.w10 & state.w147;
        state.w175 = state.w2 | state.w24;
        state.w169 = state.w135 & ~state.w175;
        state.w169 = state.w175 ^ state.w169;
        state.w169 = state.w149 | state.w169;
        state.w116 = state.w175 ^ state.w116;
        state.w120 = state.w135 & state.w175;
        state.w103 = state.w149 | state.w175;
        state.w25 = state.w135 & state.w175;
        state.w25 = state.w24 ^ state.w25;
        state.w169 = state.w25 ^ state.w169;
        state.w169 = state.w169 & ~state.w40;
        state.w175 = state.w175 & ~state.w24;
        state.w25 = state.w118 & ~state.w2;
        state.w25 = state.w57 ^ state.w25;
        state.w145 = state.w105 & ~state.w25;
        state.w77 = state.w105 & state.w25;
        state.w107 = ~state.w2;
        state.w188 = state.w2 | state.w127;
        state.w188 = state.w71 ^ state.w188;
        state.w188 = state.w105 & state.w188;
        state.w188 = state.w101 ^ state.w188;
        state.w101 = state.w2 | state.w135;
        state.w101 = state.w127 ^ state.w101;
        state.w170 = state.w105 & ~state.w101;
        state.w62 = state.w24 & ~state.w2;
        state.w189 = state.w135 & state.w62;
        state.w189 = state.w189 & ~state.w149;
        state.w190 = state.w149 | state.w62;
        state.w190 = state.w66 ^ state.w190;
        state.w66 = state.w135 & state.w62;
        state.w62 = state.w62 & state.w149;
        state.w191 = state.w139 & ~state.w2;
        state.w191 = state.w10 & ~state.w191;
        // w192 = w2 ^ w24 is written once and read by several chains below.
        state.w192 = state.w2 ^ state.w24;
        state.w193 = state.w192 & ~state.w149;
        state.w194 = state.w135 & ~state.w192;
        state.w194 = state.w24 ^ state.w194;
        state.w62 = state.w194 ^ state.w62;
        state.w62 = state.w40 | state.w62;
        state.w62 = state.w116 ^ state.w62;
        state.w66 = state.w192 ^ state.w66;
        state.w193 = state.w66 ^ state.w193;
        state.w193 = state.w193 & ~state.w40;
        state.w66 = state.w127 & ~state.w2;
        state.w66 = state.w57 ^ state.w66;
        state.w66 = state.w105 & state.w66;
        state.w66 = state.w25 ^ state.w66;
        state.w75 = state.w66 ^ state.w75;
        state.w75 = state.w34 | state.w75;
        state.w57 = state.w57 & ~state.w2;
        state.w77 = state.w57 ^ state.w77;
        state.w71 = state.w2 | state.w71;
        state.w71 = state.w135 ^ state.w71;
        state.w66 = state.w71 | state.w105;
        state.w66 = state.w25 ^ state.w66;
        state.w191 = state.w66 ^ state.w191;
        state.w75 = state.w191 ^ state.w75;
        state.w45 = state.w75 ^ state.w45;
        state.w145 = state.w71 ^ state.w145;
        state.w127 = state.w127 & ~state.w2;
        state.w127 = state.w135 ^ state.w127;
        state.w170 = state.w127 ^ state.w170;
        state.w127 = state.w127 & ~state.w105;
        state.w127 = state.w101 ^ state.w127;
        state.w147 = state.w127 ^ state.w147;
        state.w147 = state.w34 | state.w147;
        state.w127 = state.w2 & state.w24;
        state.w101 = state.w149 | state.w127;
        state.w101 = state.w19 ^ state.w101;
        state.w101 = state.w40 | state.w101;
        state.w120 = state.w127 ^ state.w120;
        state.w19 = state.w135 & state.w127;
        state.w71 = state.w40 | state.w19;
        state.w101 = state.w19 ^ state.w101;
        state.w19 = state.w135 & ~state.w127;
        state.w19 = state.w2 ^ state.w19;
        state.w19 = state.w19 & ~state.w149;
        state.w19 = state.w120 ^ state.w19;
        state.w120 = state.w135 & ~state.w127;
        state.w120 = state.w149 | state.w120;
        state.w120 = state.w192 ^ state.w120;
        state.w71 = state.w120 ^ state.w71;
        state.w172 = state.w127 ^ state.w172;
        state.w120 = state.w135 & ~state.w127;
        state.w120 = state.w24 ^ state.w120;
        state.w189 = state.w120 ^ state.w189;
        state.w189 = state.w189 & ~state.w40;
        state.w189 = state.w190 ^ state.w189;
        // Two steps compute w135 & ~(w24 & ~w127); with w24=1100, w127=1000 and w135=1010, the
        // inner term is 0100 and the result 1010.
        state.w127 = state.w24 & ~state.w127;
        state.w127 = state.w135 & ~state.w127;
        state.w127 = state.w175 ^ state.w127;
        state.w127 = state.w149 & ~state.w127;
        state.w175 = state.w135 & state.w2;
        state.w175 = state.w2 ^ state.w175;
        state.w175 = state.w175 & ~state.w149;
        state.w175 = state.w172 ^ state.w175;
        state.w172 = state.w135 & ~state.w2;
        state.w172 = state.w135 ^ state.w172;
        // w24 is reused as scratch after the steps above read its folded value; the chain ends in
        // w147, which takes w39 before w39 is rewritten.
        state.w24 = state.w172 & ~state.w105;
        state.w24 = state.w148 ^ state.w24;
        state.w24 = state.w10 & ~state.w24;
        state.w24 = state.w188 ^ state.w24;
        state.w147 = state.w24 ^ state.w147;
        state.w147 = state.w147 ^ state.w39;
        state.w172 = state.w105 & state.w172;
        state.w172 = state.w130 ^ state.w172;
        state.w172 = state.w10 & state.w172;
        state.w172 = state.w170 ^ state.w172;
        state.w172 = state.w172 & ~state.w34;
        state.w172 = state.w104 ^ state.w172;
        // w56 becomes ~(w172 ^ old w56); for w172=0101 and w56=0011 the low four bits become 1001.
        state.w56 = state.w172 ^ state.w56;
        state.w56 = ~state.w56;
        state.w118 = state.w118 & ~state.w2;
        state.w118 = state.w26 ^ state.w118;
        state.w154 = state.w118 ^ state.w154;
        state.w154 = state.w10 & ~state.w154;
        state.w154 = state.w145 ^ state.w154;
        state.w145 = state.w135 & state.w2;
        state.w145 = state.w192 ^ state.w145;
        state.w127 = state.w145 ^ state.w127;
        state.w169 = state.w127 ^ state.w169;
        state.w103 = state.w145 ^ state.w103;
        state.w103 = state.w103 & ~state.w40;
        state.w103 = state.w175 ^ state.w103;
        state.w149 = state.w145 & ~state.w149;
        state.w149 = state.w194 ^ state.w149;
        state.w149 = state.w40 | state.w149;
        state.w149 = state.w19 ^ state.w149;
        // After this chain w2 is folded into w134, which earlier steps read as a mask with its
        // entry value; w2 is then scratch again for w13.
        state.w2 = state.w139 ^ state.w2;
        state.w2 = state.w105 & ~state.w2;
        state.w2 = state.w57 ^ state.w2;
        state.w2 = state.w10 & state.w2;
        state.w2 = state.w77 ^ state.w2;
        state.w2 = state.w34 | state.w2;
        state.w2 = state.w154 ^ state.w2;
        state.w134 = state.w2 ^ state.w134;
        // w136 narrows to w61 & ~w136 after the w94 and w98 steps above read its earlier value.
        state.w136 = state.w61 & ~state.w136;
        state.w81 = state.w61 & ~state.w81;
        state.w81 = state.w7 ^ state.w81;
        state.w81 = state.w31 | state.w81;
        state.w81 = state.w98 ^ state.w81;
        state.w81 = state.w23 & ~state.w81;
        state.w98 = state.w61 & ~state.w7;
        state.w2 = state.w98 & ~state.w15;
        state.w2 = state.w61 ^ state.w2;
        state.w13 = state.w2 ^ state.w13;
        state.w13 = state.w23 & ~state.w13;
        state.w98 = state.w15 | state.w98;
        state.w1 = state.w61 & state.w1;
        state.w1 = state.w39 ^ state.w1;
        state.w1 = state.w1 & state.w15;
        state.w39 = state.w61 & ~state.w155;
        state.w39 = state.w7 ^ state.w39;
        state.w39 = state.w15 | state.w39;
        state.w39 = state.w94 ^ state.w39;
        state.w39 = state.w31 | state.w39;
        state.w39 = state.w68 ^ state.w39;
        state.w81 = state.w39 ^ state.w81;
        // w50 is folded and its complement kept in w81; w50 then serves as OR term or mask for the
        // w4 chains.
        state.w50 = state.w81 ^ state.w50;
        state.w81 = ~state.w50;
        state.w155 = state.w155 ^ state.w61;
        state.w98 = state.w155 ^ state.w98;
        state.w110 = state.w61 & ~state.w110;
        state.w110 = state.w78 ^ state.w110;
        // w22 is folded and gates the partials built from w132; results fold into w55, w29, w112
        // and w51, and w55 and w51 are then complemented.
        state.w22 = state.w110 ^ state.w22;
        state.w187 = state.w22 & ~state.w187;
        state.w187 = state.w142 ^ state.w187;
        state.w90 = state.w22 & ~state.w90;
        state.w90 = state.w92 ^ state.w90;
        state.w90 = state.w30 & state.w90;
        state.w48 = state.w22 & state.w48;
        state.w48 = state.w126 ^ state.w48;
        state.w90 = state.w48 ^ state.w90;
        state.w55 = state.w90 ^ state.w55;
        state.w55 = ~state.w55;
        state.w125 = state.w22 & state.w125;
        state.w125 = state.w119 ^ state.w125;
        state.w85 = state.w22 & state.w85;
        state.w85 = state.w43 ^ state.w85;
        state.w85 = state.w30 & ~state.w85;
        state.w85 = state.w187 ^ state.w85;
        state.w29 = state.w85 ^ state.w29;
        state.w163 = state.w22 & ~state.w163;
        state.w163 = state.w180 ^ state.w163;
        state.w74 = state.w22 & ~state.w74;
        state.w74 = state.w60 ^ state.w74;
        state.w74 = state.w74 & state.w30;
        state.w74 = state.w163 ^ state.w74;
        state.w112 = state.w74 ^ state.w112;
        state.w138 = state.w22 & state.w138;
        state.w138 = state.w131 ^ state.w138;
        state.w138 = state.w30 & ~state.w138;
        state.w138 = state.w125 ^ state.w138;
        state.w51 = state.w138 ^ state.w51;
        state.w51 = ~state.w51;
        state.w102 = state.w61 & state.w102;
        state.w102 = state.w27 ^ state.w102;
        // w4 is folded and selects between partials from the w26 block; results reach w7, w161,
        // w47 and w21.
        state.w4 = state.w102 ^ state.w4;
        state.w156 = state.w4 & ~state.w156;
        state.w156 = state.w72 ^ state.w156;
        state.w17 = state.w4 & state.w17;
        state.w17 = state.w42 ^ state.w17;
        state.w17 = state.w50 | state.w17;
        state.w114 = state.w4 & ~state.w114;
        state.w114 = state.w146 ^ state.w114;
        state.w114 = state.w114 & ~state.w50;
        state.w144 = state.w4 & ~state.w144;
        state.w144 = state.w177 ^ state.w144;
        state.w17 = state.w144 ^ state.w17;
        state.w7 = state.w17 ^ state.w7;
        state.w7 = ~state.w7;
        state.w99 = state.w4 & ~state.w99;
        state.w99 = state.w33 ^ state.w99;
        state.w141 = state.w4 & state.w141;
        state.w141 = state.w165 ^ state.w141;
        state.w141 = state.w50 | state.w141;
        state.w141 = state.w156 ^ state.w141;
        state.w161 = state.w141 ^ state.w161;
        state.w161 = ~state.w161;
        state.w181 = state.w4 & ~state.w181;
        state.w181 = state.w0 ^ state.w181;
        state.w114 = state.w181 ^ state.w114;
        state.w47 = state.w114 ^ state.w47;
        state.w183 = state.w4 & state.w183;
        state.w183 = state.w166 ^ state.w183;
        state.w183 = state.w50 | state.w183;
        state.w183 = state.w99 ^ state.w183;
        state.w21 = state.w183 ^ state.w21;
        // (w61 & ~w100) ^ w100 equals w61 | w100; this value feeds w176 and w1 now and w13 later.
        state.w183 = state.w61 & ~state.w100;
        state.w183 = state.w100 ^ state.w183;
        state.w176 = state.w183 ^ state.w176;
        state.w176 = state.w176 & ~state.w31;
        state.w176 = state.w73 ^ state.w176;
        state.w176 = state.w23 & ~state.w176;
        state.w1 = state.w183 ^ state.w1;
        state.w1 = state.w31 | state.w1;
        state.w1 = state.w113 ^ state.w1;
        state.w176 = state.w1 ^ state.w176;
        // w54 takes a new value; earlier steps gated by its entry value. Below, it is split
        // against w44, w30, w76 and w179 into partials for w157, w9, w121 and w129.
        state.w54 = state.w176 ^ state.w54;
        state.w176 = state.w44 ^ state.w54;
        state.w1 = state.w54 | state.w18;
        state.w1 = state.w58 ^ state.w1;
        state.w1 = state.w179 | state.w1;
        state.w113 = state.w54 | state.w30;
        state.w113 = state.w58 ^ state.w113;
        state.w38 = state.w113 ^ state.w38;
        state.w113 = state.w76 & ~state.w54;
        state.w173 = state.w113 ^ state.w173;
        state.w173 = state.w164 | state.w173;
        state.w73 = state.w54 | state.w76;
        state.w73 = state.w30 ^ state.w73;
        state.w100 = state.w58 & ~state.w54;
        state.w18 = state.w54 | state.w18;
        state.w18 = state.w44 ^ state.w18;
        state.w99 = state.w179 | state.w18;
        state.w157 = state.w18 ^ state.w157;
        state.w157 = state.w164 | state.w157;
        state.w50 = state.w153 & ~state.w54;
        state.w50 = state.w50 & ~state.w179;
        state.w50 = state.w164 | state.w50;
        state.w166 = state.w54 | state.w30;
        state.w166 = state.w96 ^ state.w166;
        state.w96 = state.w76 & ~state.w54;
        state.w96 = state.w76 ^ state.w96;
        state.w96 = state.w179 | state.w96;
        state.w114 = state.w30 & ~state.w54;
        state.w96 = state.w114 ^ state.w96;
        state.w114 = state.w54 | state.w30;
        state.w114 = state.w30 ^ state.w114;
        state.w114 = state.w114 & ~state.w179;
        state.w114 = state.w100 ^ state.w114;
        state.w100 = state.w109 & ~state.w54;
        state.w100 = state.w109 ^ state.w100;
        state.w181 = state.w179 | state.w100;
        state.w181 = state.w176 ^ state.w181;
        state.w176 = state.w44 & ~state.w54;
        state.w176 = state.w30 ^ state.w176;
        state.w1 = state.w176 ^ state.w1;
        state.w50 = state.w1 ^ state.w50;
        state.w176 = state.w179 & state.w176;
        state.w176 = state.w113 ^ state.w176;
        state.w157 = state.w176 ^ state.w157;
        state.w157 = state.w157 & ~state.w49;
        // Reads the earlier w44 here; w44 is then scratch and finally holds ~w54, so these
        // rewrites must stay in this order.
        state.w44 = state.w54 | state.w44;
        state.w44 = state.w76 ^ state.w44;
        state.w99 = state.w44 ^ state.w99;
        state.w44 = state.w54 | state.w76;
        state.w44 = state.w44 & ~state.w179;
        state.w44 = state.w18 ^ state.w44;
        state.w44 = state.w164 | state.w44;
        state.w44 = state.w114 ^ state.w44;
        state.w157 = state.w44 ^ state.w157;
        // w157 absorbs w61, which still holds its folded value; w61 becomes scratch only in the
        // w140 block.
        state.w157 = state.w157 ^ state.w61;
        state.w157 = ~state.w157;
        state.w44 = ~state.w54;
        state.w114 = state.w76 & ~state.w54;
        state.w114 = state.w153 ^ state.w114;
        state.w153 = state.w179 | state.w114;
        state.w153 = state.w100 ^ state.w153;
        state.w153 = state.w153 & ~state.w164;
        state.w153 = state.w38 ^ state.w153;
        state.w114 = state.w114 & ~state.w179;
        state.w114 = state.w166 ^ state.w114;
        state.w114 = state.w114 & ~state.w164;
        state.w114 = state.w181 ^ state.w114;
        state.w181 = state.w109 & ~state.w54;
        state.w181 = state.w58 ^ state.w181;
        state.w162 = state.w181 ^ state.w162;
        state.w162 = state.w164 | state.w162;
        state.w162 = state.w96 ^ state.w162;
        state.w162 = state.w49 | state.w162;
        state.w162 = state.w153 ^ state.w162;
        // w9 is folded again, after the steps above read its earlier folded value.
        state.w9 = state.w162 ^ state.w9;
        state.w179 = state.w181 & ~state.w179;
        state.w179 = state.w73 ^ state.w179;
        state.w173 = state.w179 ^ state.w173;
        state.w173 = state.w173 & ~state.w49;
        state.w173 = state.w114 ^ state.w173;
        // w121 gets its second fold; its first folded value was read by the blocks above.
        state.w121 = state.w173 ^ state.w121;
        state.w76 = state.w54 | state.w76;
        state.w76 = state.w109 ^ state.w76;
        state.w123 = state.w76 ^ state.w123;
        state.w123 = state.w123 & ~state.w164;
        state.w123 = state.w99 ^ state.w123;
        state.w123 = state.w49 | state.w123;
        state.w123 = state.w50 ^ state.w123;
        state.w129 = state.w123 ^ state.w129;
        state.w129 = ~state.w129;
        state.w183 = state.w15 | state.w183;
        state.w183 = state.w183 & ~state.w31;
        state.w183 = state.w98 ^ state.w183;
        state.w13 = state.w183 ^ state.w13;
        // w32 is folded and selects among partials from the w159 and w2 blocks; results go to w37,
        // w89, w83, w137, w41, w67, w84 and w101.
        state.w32 = state.w13 ^ state.w32;
        state.w193 = state.w32 | state.w193;
        state.w193 = state.w149 ^ state.w193;
        state.w37 = state.w193 ^ state.w37;
        state.w137 = state.w32 & ~state.w137;
        state.w137 = state.w6 ^ state.w137;
        state.w137 = state.w164 & ~state.w137;
        state.w152 = state.w32 & state.w152;
        state.w152 = state.w79 ^ state.w152;
        state.w152 = state.w152 & ~state.w164;
        state.w159 = state.w32 & state.w159;
        state.w159 = state.w164 | state.w159;
        state.w103 = state.w103 | state.w32;
        state.w103 = state.w169 ^ state.w103;
        state.w89 = state.w103 ^ state.w89;
        state.w86 = state.w32 & ~state.w86;
        state.w86 = state.w3 ^ state.w86;
        state.w152 = state.w86 ^ state.w152;
        state.w83 = state.w152 ^ state.w83;
        state.w83 = ~state.w83;
        state.w137 = state.w86 ^ state.w137;
        // w137 absorbs the entry value of w31, rewritten in the w171 chain below, and is then
        // complemented.
        state.w137 = state.w137 ^ state.w31;
        state.w137 = ~state.w137;
        state.w59 = state.w32 & state.w59;
        state.w59 = state.w185 ^ state.w59;
        state.w159 = state.w59 ^ state.w159;
        state.w41 = state.w159 ^ state.w41;
        state.w62 = state.w62 & ~state.w32;
        state.w62 = state.w189 ^ state.w62;
        state.w67 = state.w62 ^ state.w67;
        state.w16 = state.w32 & ~state.w16;
        state.w16 = state.w128 ^ state.w16;
        state.w164 = state.w16 & ~state.w164;
        state.w151 = state.w32 & ~state.w151;
        state.w151 = state.w80 ^ state.w151;
        state.w164 = state.w151 ^ state.w164;
        state.w84 = state.w164 ^ state.w84;
        state.w101 = state.w101 & ~state.w32;
        state.w101 = state.w71 ^ state.w101;
        // w101 absorbs w15 before w15 is rewritten as w122 | w140.
        state.w101 = state.w101 ^ state.w15;
        state.w101 = ~state.w101;
        state.w171 = state.w61 & state.w171;
        state.w171 = state.w186 ^ state.w171;
        state.w186 = state.w171 & ~state.w15;
        state.w186 = state.w136 ^ state.w186;
        state.w31 = state.w186 & ~state.w31;
        state.w171 = state.w15 | state.w171;
        state.w171 = state.w46 ^ state.w171;
        state.w31 = state.w171 ^ state.w31;
        state.w91 = state.w31 ^ state.w91;
        // w140 takes a new value; the steps below pair it with w12, w20, w93, w108 and w122 and
        // fold the results into w11 and w97.
        state.w140 = state.w91 ^ state.w140;
        state.w91 = state.w108 & ~state.w140;
        state.w95 = state.w95 & ~state.w140;
        state.w95 = state.w20 ^ state.w95;
        state.w95 = state.w95 & state.w122;
        state.w31 = state.w93 & state.w140;
        state.w171 = state.w31 & ~state.w122;
        state.w171 = state.w108 & state.w171;
        state.w171 = state.w132 & ~state.w171;
        state.w46 = state.w28 & ~state.w140;
        state.w46 = state.w20 ^ state.w46;
        state.w15 = state.w122 | state.w140;
        state.w186 = state.w15 & ~state.w108;
        state.w15 = state.w15 | state.w108;
        state.w136 = state.w20 & ~state.w140;
        state.w136 = state.w69 ^ state.w136;
        state.w136 = state.w122 & ~state.w136;
        // w61 is reused as scratch only after the w171 step above read its folded value.
        state.w61 = state.w12 & ~state.w140;
        state.w61 = state.w20 ^ state.w61;
        state.w61 = state.w122 | state.w61;
        state.w61 = state.w158 ^ state.w61;
        state.w61 = state.w4 & ~state.w61;
        state.w71 = state.w140 | state.w20;
        state.w71 = state.w158 ^ state.w71;
        state.w164 = state.w71 & ~state.w122;
        state.w164 = state.w46 ^ state.w164;
        state.w95 = state.w71 ^ state.w95;
        state.w61 = state.w95 ^ state.w61;
        state.w95 = state.w93 & ~state.w140;
        state.w71 = state.w95 & ~state.w122;
        state.w71 = state.w31 ^ state.w71;
        state.w91 = state.w71 ^ state.w91;
        state.w71 = state.w108 & state.w95;
        state.w46 = state.w95 & ~state.w122;
        state.w184 = state.w46 ^ state.w184;
        state.w184 = state.w132 & state.w184;
        state.w184 = state.w186 ^ state.w184;
        state.w184 = state.w184 & ~state.w64;
        // w95 becomes (w93 & ~w140) ^ w122 ^ w108; for 0100, 0110 and 0011 it is 0001.
        state.w95 = state.w95 ^ state.w122;
        state.w95 = state.w95 ^ state.w108;
        state.w186 = state.w140 | state.w158;
        state.w186 = state.w20 ^ state.w186;
        state.w46 = state.w140 | state.w20;
        state.w46 = state.w36 ^ state.w46;
        state.w46 = state.w46 & ~state.w122;
        state.w151 = state.w140 | state.w12;
        state.w151 = state.w20 ^ state.w151;
        state.w151 = state.w122 & ~state.w151;
        state.w151 = state.w158 ^ state.w151;
        state.w151 = state.w4 & state.w151;
        state.w80 = state.w140 & ~state.w122;
        state.w80 = state.w31 ^ state.w80;
        state.w36 = state.w36 & ~state.w140;
        state.w36 = state.w122 | state.w36;
        state.w36 = state.w186 ^ state.w36;
        state.w151 = state.w36 ^ state.w151;
        state.w158 = state.w140 | state.w158;
        state.w158 = state.w12 ^ state.w158;
        state.w46 = state.w158 ^ state.w46;
        state.w46 = state.w4 & state.w46;
        state.w46 = state.w164 ^ state.w46;
        // Per lane, where w124 is 1 w11 takes w61 ^ w46 and w97 takes ~w61; where it is 0, w11
        // takes w61 and w97 takes w61 ^ w46. w164 must be read before w46 is overwritten.
        state.w164 = state.w46 & state.w124;
        state.w164 = state.w61 ^ state.w164;
        state.w11 = state.w164 ^ state.w11;
        state.w46 = state.w124 | state.w46;
        state.w46 = state.w61 ^ state.w46;
        state.w97 = state.w46 ^ state.w97;
        state.w136 = state.w158 ^ state.w136;
        state.w136 = state.w4 & ~state.w136;
        // w158 ends as w122 | w140 and w46 as ~w140, so both final values follow the folded w140
        // directly.
        state.w158 = state.w122 | state.w140;
        state.w46 = ~state.w140;
    }
}
