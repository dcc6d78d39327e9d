/*
 * Applies one fixed boolean circuit to the words of a shared CipherState and updates many of its
 * fields in place. Every step is a single &, |, ^ or & ~ between two fields, with no shifts,
 * arithmetic, branches or loops. So each bit position of the words is computed independently of
 * the others, and every call runs the same sequence of operations. Many fields serve in turn as
 * inputs, temporaries and accumulated results, so what a line reads depends on exactly which
 * earlier lines have run, and the statement order is part of the circuit's meaning. The result can
 * be seen only through the fields of the CipherState passed to the constructor.
 */
package net.calmeno.crypto;

/**
 * Implements BlockTransform by changing its CipherState rather than by producing bytes. Any holder
 * of the same CipherState object sees every change once transform returns. Two calls on one state
 * must not overlap, because each call reads fields that the other writes.
 */
final class BitsliceRound implements BlockTransform {
    /**
     * Mutable working set for the circuit. The reference is fixed at construction, but every
     * transform call reads and rewrites the fields it points to.
     */
    final CipherState state;

    /**
     * Stores the given reference as it is, without copying. A null state is accepted here and
     * fails with NullPointerException only at the first field access inside transform.
     */
    BitsliceRound(CipherState state) {
        this.state = state;
    }

    // Bitsliced boolean circuit over the shared state words; the byte arrays are not read.
    @Override
    public void transform(byte[] input, byte[] output) {
        // w83 first takes in w81, then becomes w164 & ~(w83 ^ w81), then takes in w140. These
        // steps must come before the next block, because w140 and w81 are overwritten just below
        // and their incoming values are needed here. Bitwise example: w164=1, w83^w81=0 and w140=1
        // give 1 ^ 1 = 0.
        this.state.w83 ^= this.state.w81;
        this.state.w83 = this.state.w164 & ~this.state.w83;
        this.state.w83 ^= this.state.w140;
        // w31 takes in the fresh w83 and, with w63 and w39, becomes the main input for the
        // following group of combinations. w83 is then reused as a temporary that holds w15 | w31.
        this.state.w31 ^= this.state.w83;
        this.state.w83 = this.state.w15 | this.state.w31;
        // w140 is replaced by w63 | w31, and w81 by w31 & w63. w18 narrows that AND to bits where
        // w39 is also set. Both old values are dead at this point, because the opening steps
        // already consumed them.
        this.state.w140 = this.state.w63 | this.state.w31;
        this.state.w81 = this.state.w31 & this.state.w63;
        this.state.w18 = this.state.w39 & this.state.w81;
        // w155 = w63 ^ w31 is masked against w39 in several ways. w153 starts as w39 & ~w155. w48
        // becomes (w39 & w155) ^ w155, which reduces to w155 & ~w39. w95 is w155 ^ w39. Example:
        // w155=1 and w39=0 give w48=1 and w160=0, while w155=1 and w39=1 give w48=0 and w160=0.
        this.state.w155 = this.state.w63 ^ this.state.w31;
        this.state.w153 = this.state.w39 & ~this.state.w155;
        this.state.w153 ^= this.state.w140;
        this.state.w48 = this.state.w39 & this.state.w155;
        this.state.w48 ^= this.state.w155;
        this.state.w160 = this.state.w39 & ~this.state.w155;
        this.state.w95 = this.state.w155 ^ this.state.w39;
        this.state.w58 = this.state.w39 & ~this.state.w31;
        // w178 and w140 both start from w39 & w31. w178 XORs in the w63 | w31 that w140 still
        // holds, and only afterwards is w140 rebuilt as (w39 & w31) ^ (w31 & w63). Swapping these
        // two pairs would feed w178 the new w140.
        this.state.w178 = this.state.w39 & this.state.w31;
        this.state.w178 ^= this.state.w140;
        this.state.w140 = this.state.w39 & this.state.w31;
        this.state.w140 ^= this.state.w81;
        // w81 is replaced only after its w31 & w63 value has been read just above. It now holds
        // w31 & w15 and keeps that value untouched through the long w42 block, until it is masked
        // with w7. It must not be reused as a temporary in that span.
        this.state.w81 = this.state.w31 & this.state.w15;
        // w179 = w63 & ~w31 seeds a small group. w181 = w179 | w31 reduces to w63 | w31, and w182
        // = (w39 & w181) ^ w179. Example: w63=1, w31=0, w39=1 give w179=1, w181=1 and w182 = 1 ^ 1
        // = 0.
        this.state.w179 = this.state.w63 & ~this.state.w31;
        this.state.w180 = this.state.w39 & ~this.state.w179;
        this.state.w181 = this.state.w179 | this.state.w31;
        this.state.w182 = this.state.w39 & this.state.w181;
        this.state.w182 ^= this.state.w179;
        // w147 is accumulated rather than overwritten, so the value it carried into this call is
        // XORed with w63 | w31. w181 is then rebuilt from its own value as (w39 & (w63 | w31)) ^
        // w155.
        this.state.w147 ^= this.state.w181;
        this.state.w181 = this.state.w39 & this.state.w181;
        this.state.w181 ^= this.state.w155;
        // w179 becomes w39 & ~(w63 & ~w31), the same value that w180 got from the older w179. The
        // two diverge as soon as w180 takes in w185 below. w155 is recycled into (w39 & w31) ^ w63
        // only after its last read as w63 ^ w31.
        this.state.w179 = this.state.w39 & ~this.state.w179;
        this.state.w155 = this.state.w39 & this.state.w31;
        this.state.w155 ^= this.state.w63;
        this.state.w183 = this.state.w39 & ~this.state.w31;
        // w184 = w31 & ~w63, and w185 = w31 & ~w184, which reduces to w31 & w63. If w31=1 and
        // w63=0, then w184=1 and w185=0. If both are 1, then w184=0 and w185=1. That w185 goes
        // into w180 and the accumulated w85 before being replaced.
        this.state.w184 = this.state.w31 & ~this.state.w63;
        this.state.w185 = this.state.w31 & ~this.state.w184;
        this.state.w180 ^= this.state.w185;
        this.state.w85 ^= this.state.w185;
        // w185 is now (w39 & ~w184) ^ w184. The two terms never share a set bit, so this equals
        // w39 | w184. w186 uses the same masked term but XORs w31 instead.
        this.state.w185 = this.state.w39 & ~this.state.w184;
        this.state.w185 ^= this.state.w184;
        this.state.w183 ^= this.state.w184;
        this.state.w186 = this.state.w39 & ~this.state.w184;
        this.state.w186 ^= this.state.w31;
        this.state.w187 = this.state.w184 ^ this.state.w39;
        // A second strand starts here. w145 takes in w24, and a chain of mask-and-XOR steps
        // through w149, w62, w40 and w170 ends in w107, which is folded into w37. w37 is later one
        // of the two words, with w7, from which many combinations are built.
        this.state.w145 ^= this.state.w24;
        this.state.w188 = this.state.w145 & this.state.w149;
        this.state.w188 ^= this.state.w62;
        this.state.w188 = this.state.w40 & ~this.state.w188;
        this.state.w188 ^= this.state.w170;
        this.state.w107 ^= this.state.w188;
        this.state.w37 ^= this.state.w107;
        // w120 is rebuilt as ((w40 & ~(w120 ^ w145)) ^ w77) & ~w32, then XORed with w103 after
        // w103 takes in w25 ^ w145. The result is accumulated into w89, which serves below as a
        // mask in many x = w89 & ~y steps.
        this.state.w120 ^= this.state.w145;
        this.state.w120 = this.state.w40 & ~this.state.w120;
        this.state.w120 ^= this.state.w77;
        this.state.w120 &= ~this.state.w32;
        this.state.w25 ^= this.state.w145;
        this.state.w103 ^= this.state.w25;
        this.state.w120 ^= this.state.w103;
        this.state.w89 ^= this.state.w120;
        // w0 is narrowed to w0 & ~w129 before any reader sees it. The XOR into w169, the mask on
        // w19 and the XOR into w71 all take this narrowed value. w0 is replaced only after those
        // reads.
        this.state.w0 &= ~this.state.w129;
        this.state.w169 ^= this.state.w0;
        this.state.w109 ^= this.state.w169;
        this.state.w109 = this.state.w75 & ~this.state.w109;
        this.state.w109 ^= this.state.w16;
        // w42 receives the w109 chain and acts as the selector for the block that follows. Most
        // lines there mask a field by w42, either with & w42 or as w42 & ~x, add another field,
        // and optionally mask by w26 and then by w124. w109 is reused as w152 ^ w42.
        this.state.w42 ^= this.state.w109;
        this.state.w109 = this.state.w152 ^ this.state.w42;
        // w80, w141, w144, w78, w27, w165 and w52 each start from their own incoming value masked
        // by w42. Results therefore depend on what those fields held before the call, not only on
        // fields written earlier in the method.
        this.state.w80 = this.state.w42 & ~this.state.w80;
        this.state.w141 &= this.state.w42;
        this.state.w141 ^= this.state.w151;
        this.state.w141 = this.state.w26 & ~this.state.w141;
        this.state.w151 = this.state.w42 & ~this.state.w34;
        this.state.w151 ^= this.state.w13;
        this.state.w151 &= this.state.w26;
        // w13 is replaced by (w42 & w50) ^ w59 only after w151 has read its previous value, and
        // the new w13 is folded into w110 further on. Moving this assignment above the w151 step
        // would change w151.
        this.state.w13 = this.state.w42 & this.state.w50;
        this.state.w13 ^= this.state.w59;
        this.state.w144 &= this.state.w42;
        this.state.w144 &= this.state.w26;
        this.state.w144 ^= this.state.w80;
        this.state.w144 |= this.state.w124;
        this.state.w78 &= this.state.w42;
        this.state.w78 ^= this.state.w138;
        this.state.w27 &= this.state.w42;
        this.state.w27 = this.state.w26 & ~this.state.w27;
        this.state.w165 = this.state.w42 & ~this.state.w165;
        this.state.w165 ^= this.state.w152;
        this.state.w165 = this.state.w26 & ~this.state.w165;
        this.state.w165 ^= this.state.w78;
        this.state.w165 |= this.state.w124;
        this.state.w52 = this.state.w42 & ~this.state.w52;
        this.state.w52 ^= this.state.w137;
        this.state.w141 ^= this.state.w52;
        // w165 collects w141 and is accumulated into w7, which stays fixed from here until the
        // end. w81 then finally consumes the w31 & w15 kept from earlier and becomes w7 & ~(w31 &
        // w15).
        this.state.w165 ^= this.state.w141;
        this.state.w7 ^= this.state.w165;
        this.state.w81 = this.state.w7 & ~this.state.w81;
        // With w7 and w37 fixed, these words split their bits: w165 = w7 & ~w37, w141 = w7 | w37,
        // w52 = (w7 | w37) & ~w37 (again w7 & ~w37), w137 = w7 & w37 and w78 = w37 & ~w7. Example:
        // w7=1 and w37=0 give w165 = w52 = w141 = 1 and w137 = w78 = 0.
        this.state.w165 = this.state.w7 & ~this.state.w37;
        this.state.w141 = this.state.w37 | this.state.w7;
        this.state.w52 = this.state.w141 & ~this.state.w37;
        this.state.w137 = this.state.w7 & this.state.w37;
        this.state.w78 = this.state.w37 & ~this.state.w7;
        this.state.w79 &= this.state.w42;
        this.state.w79 ^= this.state.w106;
        this.state.w151 ^= this.state.w79;
        this.state.w151 |= this.state.w124;
        this.state.w110 = this.state.w42 & ~this.state.w110;
        this.state.w110 ^= this.state.w116;
        this.state.w110 &= this.state.w26;
        this.state.w110 ^= this.state.w13;
        this.state.w151 ^= this.state.w110;
        // w47 takes in w151. w85, which earlier absorbed w31 & w63, becomes w47 & ~w85, so the
        // incoming w85 decides which bits of w47 survive.
        this.state.w47 ^= this.state.w151;
        this.state.w85 = this.state.w47 & ~this.state.w85;
        this.state.w166 &= this.state.w42;
        this.state.w166 ^= this.state.w35;
        this.state.w166 &= this.state.w26;
        this.state.w166 ^= this.state.w109;
        this.state.w142 = this.state.w42 & ~this.state.w142;
        this.state.w142 ^= this.state.w118;
        this.state.w73 = this.state.w42 & ~this.state.w73;
        this.state.w73 ^= this.state.w69;
        this.state.w73 = this.state.w26 & ~this.state.w73;
        this.state.w73 ^= this.state.w142;
        this.state.w73 &= ~this.state.w124;
        this.state.w73 ^= this.state.w166;
        // w161 absorbs the w73 chain. w73 is then reused as w161 | w134, and that temporary is
        // later XORed with w147.
        this.state.w161 ^= this.state.w73;
        this.state.w73 = this.state.w161 | this.state.w134;
        this.state.w3 &= ~this.state.w42;
        this.state.w3 ^= this.state.w138;
        this.state.w27 ^= this.state.w3;
        this.state.w144 ^= this.state.w27;
        this.state.w21 ^= this.state.w144;
        this.state.w19 &= ~this.state.w0;
        this.state.w19 = this.state.w117 & ~this.state.w19;
        this.state.w19 ^= this.state.w131;
        // w128 and then w38 take in the w19 chain. w38 becomes the selector for the next long
        // block, as w42 was above, and w66, w54, w76, w46 and w132 serve as its secondary masks.
        this.state.w128 ^= this.state.w19;
        this.state.w38 ^= this.state.w128;
        // w128 = (w38 & ~w66) ^ w43. w19 is taken as w128 & ~w54 before w128 is ORed with w54, so
        // w19 keeps the narrowed bits and w128 the widened ones. Reversing the two lines would
        // make w19 always 0.
        this.state.w128 = this.state.w38 & ~this.state.w66;
        this.state.w128 ^= this.state.w43;
        this.state.w19 = this.state.w128 & ~this.state.w54;
        this.state.w128 |= this.state.w54;
        this.state.w131 = this.state.w157 ^ this.state.w38;
        this.state.w144 = this.state.w131 & ~this.state.w54;
        this.state.w111 ^= this.state.w131;
        this.state.w27 = this.state.w125 ^ this.state.w38;
        this.state.w27 &= ~this.state.w54;
        this.state.w3 = this.state.w38 & this.state.w164;
        this.state.w3 ^= this.state.w43;
        // w88, w143, w90, w65, w57, w146 and w150 are combined with w38 through |= or &= on their
        // incoming values rather than being replaced. Their previous contents flow into the chains
        // built from them.
        this.state.w88 |= this.state.w38;
        this.state.w88 ^= this.state.w17;
        this.state.w143 |= this.state.w38;
        this.state.w143 ^= this.state.w104;
        this.state.w143 |= this.state.w132;
        // w104 is used twice in a row: first as w57 ^ w38 to update w100, then rebuilt as (w38 &
        // ~w164) ^ w157. The update to w100 must read the first value before the rebuild.
        this.state.w104 = this.state.w57 ^ this.state.w38;
        this.state.w100 ^= this.state.w104;
        this.state.w104 = this.state.w38 & ~this.state.w164;
        this.state.w104 ^= this.state.w157;
        this.state.w90 |= this.state.w38;
        this.state.w90 ^= this.state.w96;
        this.state.w17 = this.state.w68 | this.state.w38;
        this.state.w17 |= this.state.w132;
        this.state.w138 = this.state.w38 & this.state.w43;
        this.state.w166 = this.state.w138 & ~this.state.w54;
        this.state.w142 = this.state.w38 & this.state.w30;
        this.state.w142 ^= this.state.w30;
        this.state.w144 ^= this.state.w142;
        this.state.w142 = this.state.w38 & ~this.state.w91;
        this.state.w142 ^= this.state.w43;
        this.state.w19 ^= this.state.w142;
        this.state.w19 |= this.state.w76;
        this.state.w146 &= this.state.w38;
        this.state.w146 ^= this.state.w126;
        this.state.w142 = this.state.w133 & ~this.state.w38;
        this.state.w142 ^= this.state.w92;
        this.state.w142 &= ~this.state.w132;
        this.state.w142 ^= this.state.w113;
        // w142 = w56 & ~(chain) ^ w100, and w112 accumulates it. w142 is then reused for (w38 &
        // w30) & ~w54, which later picks up w3.
        this.state.w142 = this.state.w56 & ~this.state.w142;
        this.state.w142 ^= this.state.w100;
        this.state.w112 ^= this.state.w142;
        this.state.w142 = this.state.w38 & this.state.w30;
        this.state.w142 &= ~this.state.w54;
        // w100 is rebuilt through alternating masks: & ~w54, XOR w104, & ~w76, XOR w3, then | w46.
        // Each mask clears bits only at its own stage, so the order of these steps decides which
        // terms each mask touches.
        this.state.w100 = this.state.w38 & ~this.state.w30;
        this.state.w100 ^= this.state.w43;
        this.state.w100 &= ~this.state.w54;
        this.state.w100 ^= this.state.w104;
        this.state.w100 &= ~this.state.w76;
        this.state.w100 ^= this.state.w3;
        this.state.w100 |= this.state.w46;
        this.state.w3 = this.state.w38 & this.state.w126;
        this.state.w17 ^= this.state.w3;
        this.state.w17 &= this.state.w56;
        this.state.w3 = this.state.w38 & ~this.state.w164;
        this.state.w3 ^= this.state.w139;
        this.state.w104 = this.state.w54 | this.state.w3;
        this.state.w142 ^= this.state.w3;
        this.state.w150 |= this.state.w38;
        this.state.w150 ^= this.state.w87;
        this.state.w150 &= ~this.state.w132;
        this.state.w150 ^= this.state.w88;
        this.state.w88 = this.state.w38 & this.state.w164;
        this.state.w88 ^= this.state.w139;
        this.state.w27 ^= this.state.w88;
        this.state.w27 |= this.state.w76;
        this.state.w27 ^= this.state.w144;
        this.state.w27 |= this.state.w46;
        this.state.w144 = this.state.w38 & this.state.w157;
        this.state.w144 ^= this.state.w139;
        this.state.w65 &= this.state.w38;
        this.state.w65 ^= this.state.w70;
        this.state.w143 ^= this.state.w65;
        this.state.w65 = this.state.w38 & ~this.state.w139;
        this.state.w65 ^= this.state.w157;
        this.state.w148 ^= this.state.w65;
        this.state.w166 ^= this.state.w65;
        this.state.w166 &= ~this.state.w76;
        this.state.w57 |= this.state.w38;
        this.state.w57 ^= this.state.w70;
        this.state.w57 |= this.state.w132;
        this.state.w57 ^= this.state.w90;
        this.state.w57 &= this.state.w56;
        this.state.w57 ^= this.state.w143;
        this.state.w51 ^= this.state.w57;
        this.state.w57 = this.state.w38 & this.state.w30;
        this.state.w57 ^= this.state.w91;
        this.state.w91 = this.state.w54 & ~this.state.w57;
        this.state.w91 ^= this.state.w65;
        this.state.w91 &= ~this.state.w76;
        this.state.w91 ^= this.state.w142;
        this.state.w91 |= this.state.w46;
        this.state.w57 |= this.state.w54;
        this.state.w57 ^= this.state.w138;
        this.state.w57 |= this.state.w76;
        this.state.w57 ^= this.state.w148;
        this.state.w57 &= ~this.state.w46;
        this.state.w148 = this.state.w38 & ~this.state.w66;
        this.state.w148 |= this.state.w54;
        this.state.w148 ^= this.state.w144;
        this.state.w19 ^= this.state.w148;
        this.state.w100 ^= this.state.w19;
        // w9 absorbs w100, and the following lines split w9 against w134: w100 = w9 ^ w134, w148
        // and w138 both become w134 & ~w9, and w142 = (w134 & w9) ^ w9, which reduces to w9 &
        // ~w134. Example: w9=1 and w134=0 give w142=1 and w148 = w138 = 0.
        this.state.w9 ^= this.state.w100;
        this.state.w100 = this.state.w9 ^ this.state.w134;
        this.state.w19 = this.state.w100 & ~this.state.w63;
        this.state.w148 = this.state.w134 & ~this.state.w9;
        this.state.w144 = this.state.w148 & this.state.w63;
        this.state.w138 = this.state.w134 & ~this.state.w9;
        this.state.w142 = this.state.w134 & this.state.w9;
        this.state.w142 ^= this.state.w9;
        this.state.w19 ^= this.state.w142;
        this.state.w19 = this.state.w89 & ~this.state.w19;
        this.state.w133 = this.state.w38 & ~this.state.w133;
        this.state.w133 ^= this.state.w126;
        this.state.w133 |= this.state.w132;
        this.state.w133 ^= this.state.w146;
        this.state.w133 = this.state.w56 & ~this.state.w133;
        this.state.w133 ^= this.state.w150;
        // w55 takes in the w133 chain and then selects among the w39/w31/w63 combinations prepared
        // at the start (w153, w179, w180, w147, w187, w184, w183). That is why those temporaries
        // had to survive the long blocks in between.
        this.state.w55 ^= this.state.w133;
        this.state.w140 &= this.state.w55;
        this.state.w140 ^= this.state.w153;
        this.state.w140 = this.state.w47 & ~this.state.w140;
        this.state.w179 = this.state.w55 | this.state.w179;
        this.state.w179 ^= this.state.w153;
        this.state.w85 ^= this.state.w179;
        this.state.w58 = this.state.w58 & ~this.state.w55;
        this.state.w58 ^= this.state.w147;
        this.state.w58 &= this.state.w47;
        this.state.w179 = this.state.w180 & this.state.w55;
        this.state.w179 ^= this.state.w160;
        this.state.w140 ^= this.state.w179;
        this.state.w140 = this.state.w89 & ~this.state.w140;
        this.state.w140 ^= this.state.w85;
        // w86 takes in w140 built under the w89 mask. w140 is then reused as (w55 & w147) ^ w63
        // for the w184 chain.
        this.state.w86 ^= this.state.w140;
        this.state.w140 = this.state.w55 & this.state.w147;
        this.state.w140 ^= this.state.w63;
        this.state.w187 = this.state.w55 & ~this.state.w187;
        this.state.w187 ^= this.state.w8;
        this.state.w187 = this.state.w47 & ~this.state.w187;
        this.state.w184 &= this.state.w55;
        this.state.w184 ^= this.state.w182;
        this.state.w184 = this.state.w47 & ~this.state.w184;
        this.state.w184 ^= this.state.w140;
        this.state.w140 = this.state.w183 & this.state.w55;
        this.state.w140 ^= this.state.w185;
        this.state.w140 &= this.state.w47;
        this.state.w185 = this.state.w55 | this.state.w63;
        this.state.w185 ^= this.state.w95;
        this.state.w182 = this.state.w55 & ~this.state.w95;
        this.state.w182 ^= this.state.w155;
        this.state.w182 &= this.state.w47;
        this.state.w182 ^= this.state.w185;
        this.state.w186 &= ~this.state.w55;
        this.state.w186 ^= this.state.w147;
        this.state.w180 = this.state.w55 & ~this.state.w180;
        this.state.w180 ^= this.state.w63;
        this.state.w187 ^= this.state.w180;
        this.state.w187 = this.state.w89 & ~this.state.w187;
        this.state.w187 ^= this.state.w182;
        this.state.w187 ^= this.state.w56;
        this.state.w178 = this.state.w55 & ~this.state.w178;
        this.state.w178 ^= this.state.w95;
        this.state.w58 ^= this.state.w178;
        this.state.w18 &= this.state.w55;
        this.state.w18 ^= this.state.w48;
        this.state.w140 ^= this.state.w18;
        this.state.w140 = this.state.w89 & ~this.state.w140;
        this.state.w140 ^= this.state.w184;
        this.state.w10 ^= this.state.w140;
        this.state.w183 &= this.state.w55;
        this.state.w183 ^= this.state.w181;
        this.state.w183 = this.state.w47 & ~this.state.w183;
        this.state.w183 ^= this.state.w186;
        this.state.w183 &= this.state.w89;
        this.state.w183 ^= this.state.w58;
        // w124 changes only here, after all its uses as a mask in the w42 block, so those uses saw
        // its incoming value. Its later uses as a mask in the final block see the updated value.
        this.state.w124 ^= this.state.w183;
        this.state.w96 = this.state.w38 & ~this.state.w96;
        this.state.w96 ^= this.state.w68;
        this.state.w96 &= ~this.state.w132;
        this.state.w68 = this.state.w38 & ~this.state.w30;
        this.state.w68 ^= this.state.w139;
        this.state.w68 &= this.state.w54;
        this.state.w68 ^= this.state.w131;
        this.state.w131 = this.state.w38 & ~this.state.w164;
        this.state.w131 ^= this.state.w125;
        this.state.w104 ^= this.state.w131;
        this.state.w166 ^= this.state.w104;
        this.state.w57 ^= this.state.w166;
        // w129 takes in w57 here. The mask on w0 near the top used the incoming w129, while the
        // later steps that AND with w129 use this new value.
        this.state.w129 ^= this.state.w57;
        this.state.w125 &= this.state.w38;
        this.state.w125 ^= this.state.w30;
        this.state.w125 |= this.state.w54;
        this.state.w125 ^= this.state.w3;
        this.state.w125 &= ~this.state.w76;
        this.state.w125 ^= this.state.w68;
        this.state.w91 ^= this.state.w125;
        this.state.w121 ^= this.state.w91;
        this.state.w91 = this.state.w121 | this.state.w33;
        this.state.w125 = this.state.w154 & ~this.state.w121;
        this.state.w66 = this.state.w38 & ~this.state.w66;
        this.state.w66 ^= this.state.w127;
        this.state.w128 ^= this.state.w66;
        this.state.w128 |= this.state.w76;
        this.state.w128 ^= this.state.w111;
        this.state.w27 ^= this.state.w128;
        // w61 takes in the w27 chain and is then split against w7, w37, w31 and w15. w27 = w61 &
        // ~w7, w48 = w61 & w7, and w128, w66 and w185 are w61 & w7 XORed with w37, w141 and w137
        // respectively.
        this.state.w61 ^= this.state.w27;
        this.state.w27 = this.state.w61 & ~this.state.w7;
        this.state.w128 = this.state.w61 & this.state.w7;
        this.state.w128 ^= this.state.w37;
        this.state.w111 = this.state.w61 & this.state.w137;
        this.state.w66 = this.state.w61 & this.state.w7;
        this.state.w66 ^= this.state.w141;
        this.state.w127 = this.state.w31 & ~this.state.w61;
        this.state.w68 = this.state.w61 & ~this.state.w15;
        this.state.w3 = this.state.w61 & this.state.w78;
        this.state.w3 ^= this.state.w137;
        this.state.w57 = this.state.w61 & ~this.state.w7;
        this.state.w57 ^= this.state.w137;
        this.state.w166 = this.state.w61 & ~this.state.w37;
        this.state.w166 ^= this.state.w141;
        this.state.w104 = this.state.w52 ^ this.state.w61;
        // w131 = w61 | w31, so w139 = w131 & ~w31 reduces to w61 & ~w31. w186 = w61 & w31, and
        // w181 = w31 & ~w186 reduces to w31 & ~w61, the same bits as w127. Example: w61=1 and
        // w31=0 give w139=1 and w181=0.
        this.state.w131 = this.state.w61 | this.state.w31;
        this.state.w139 = this.state.w131 & ~this.state.w31;
        this.state.w183 = this.state.w15 | this.state.w131;
        this.state.w58 = this.state.w131 & ~this.state.w15;
        this.state.w186 = this.state.w61 & this.state.w31;
        this.state.w181 = this.state.w31 & ~this.state.w186;
        this.state.w140 = this.state.w181 & ~this.state.w15;
        this.state.w184 = this.state.w15 | this.state.w181;
        this.state.w18 = this.state.w141 ^ this.state.w61;
        this.state.w48 = this.state.w61 & this.state.w7;
        this.state.w178 = this.state.w61 ^ this.state.w31;
        this.state.w95 = this.state.w61 & ~this.state.w137;
        this.state.w95 ^= this.state.w7;
        this.state.w52 = this.state.w61 & ~this.state.w52;
        this.state.w52 ^= this.state.w37;
        this.state.w182 = this.state.w61 & this.state.w78;
        this.state.w182 ^= this.state.w7;
        this.state.w180 = this.state.w61 & ~this.state.w31;
        this.state.w180 &= ~this.state.w15;
        this.state.w147 = this.state.w61 & this.state.w165;
        this.state.w147 ^= this.state.w137;
        this.state.w185 = this.state.w61 & this.state.w7;
        this.state.w185 ^= this.state.w137;
        // w137 is recycled as (w38 & ~w30) ^ w113 only after w185 has read its w7 & w37 value. w96
        // and w17 then carry it into w29.
        this.state.w137 = this.state.w38 & ~this.state.w30;
        this.state.w137 ^= this.state.w113;
        this.state.w96 ^= this.state.w137;
        this.state.w17 ^= this.state.w96;
        // w29 takes in w17 and becomes the next selector. Each result in this block is some term &
        // ~w29, then & ~w53 or | w53, and finally masked as w45 & ~x before landing in w2, w159,
        // w4 or w22.
        this.state.w29 ^= this.state.w17;
        this.state.w17 = this.state.w29 & ~this.state.w7;
        this.state.w17 ^= this.state.w128;
        this.state.w182 &= ~this.state.w29;
        this.state.w182 ^= this.state.w18;
        this.state.w18 = this.state.w111 & ~this.state.w29;
        this.state.w18 ^= this.state.w37;
        this.state.w18 &= ~this.state.w53;
        this.state.w147 &= ~this.state.w29;
        this.state.w147 ^= this.state.w48;
        this.state.w141 |= this.state.w29;
        this.state.w141 ^= this.state.w66;
        this.state.w141 &= ~this.state.w53;
        this.state.w66 = this.state.w185 & ~this.state.w29;
        this.state.w66 ^= this.state.w78;
        this.state.w66 &= ~this.state.w53;
        this.state.w78 = this.state.w165 & ~this.state.w29;
        this.state.w78 ^= this.state.w185;
        this.state.w78 &= ~this.state.w53;
        this.state.w78 ^= this.state.w147;
        this.state.w78 = this.state.w45 & ~this.state.w78;
        this.state.w147 = this.state.w29 & ~this.state.w7;
        this.state.w147 ^= this.state.w165;
        this.state.w165 = this.state.w3 & ~this.state.w29;
        this.state.w165 ^= this.state.w52;
        this.state.w66 ^= this.state.w165;
        this.state.w66 = this.state.w45 & ~this.state.w66;
        this.state.w165 = this.state.w21 & ~this.state.w29;
        this.state.w52 = this.state.w29 | this.state.w104;
        this.state.w52 &= ~this.state.w53;
        this.state.w166 |= this.state.w29;
        this.state.w166 ^= this.state.w57;
        this.state.w166 |= this.state.w53;
        this.state.w166 ^= this.state.w17;
        this.state.w78 ^= this.state.w166;
        this.state.w2 ^= this.state.w78;
        this.state.w78 = this.state.w29 & this.state.w27;
        this.state.w78 &= ~this.state.w53;
        this.state.w78 ^= this.state.w147;
        this.state.w78 = this.state.w45 & ~this.state.w78;
        this.state.w147 = this.state.w95 & ~this.state.w29;
        this.state.w147 ^= this.state.w128;
        this.state.w52 ^= this.state.w147;
        this.state.w66 ^= this.state.w52;
        this.state.w159 ^= this.state.w66;
        this.state.w111 = this.state.w29 & ~this.state.w111;
        this.state.w111 ^= this.state.w95;
        this.state.w18 ^= this.state.w111;
        this.state.w104 = this.state.w29 & ~this.state.w104;
        this.state.w104 ^= this.state.w128;
        this.state.w141 ^= this.state.w104;
        this.state.w141 = this.state.w45 & ~this.state.w141;
        this.state.w141 ^= this.state.w18;
        this.state.w4 ^= this.state.w141;
        this.state.w27 = this.state.w29 & this.state.w27;
        this.state.w27 ^= this.state.w3;
        this.state.w27 |= this.state.w53;
        this.state.w27 ^= this.state.w182;
        this.state.w78 ^= this.state.w27;
        this.state.w22 ^= this.state.w78;
        // Once w22 is final, these lines split it against w187: w78 = w187 | w22, w27 = w187 ^
        // w22, w182 = w187 & ~w22, w3 = w182 | w22 (again w187 | w22), w141 = w22 & ~w187, and w18
        // and w104 both reduce to w22 & w187.
        this.state.w78 = this.state.w187 | this.state.w22;
        this.state.w27 = this.state.w187 ^ this.state.w22;
        this.state.w182 = this.state.w187 & ~this.state.w22;
        this.state.w3 = this.state.w182 | this.state.w22;
        this.state.w141 = this.state.w22 & ~this.state.w187;
        this.state.w18 = this.state.w22 & ~this.state.w141;
        this.state.w104 = this.state.w22 & this.state.w187;
        // w71 takes in the w0 that was narrowed near the top, and the chain reaches w44 through
        // w114 and w102. w44 is then split against w132 and w122.
        this.state.w71 ^= this.state.w0;
        this.state.w114 ^= this.state.w71;
        this.state.w114 = this.state.w117 & ~this.state.w114;
        this.state.w114 ^= this.state.w94;
        this.state.w102 ^= this.state.w114;
        this.state.w44 ^= this.state.w102;
        // w114 and w102 end up equal, both w44 & ~w132 & ~w122. w71 = (w122 | w94) ^ w94 with w94
        // = w132 | w44, which reduces to w122 & ~w94.
        this.state.w102 = this.state.w44 & ~this.state.w132;
        this.state.w114 = this.state.w102 & ~this.state.w122;
        this.state.w102 &= ~this.state.w122;
        this.state.w94 = this.state.w132 | this.state.w44;
        this.state.w71 = this.state.w122 | this.state.w94;
        this.state.w71 ^= this.state.w94;
        this.state.w82 ^= this.state.w71;
        this.state.w82 |= this.state.w36;
        this.state.w71 = this.state.w94 & ~this.state.w132;
        this.state.w71 |= this.state.w122;
        this.state.w102 ^= this.state.w94;
        this.state.w102 = this.state.w56 & ~this.state.w102;
        this.state.w102 ^= this.state.w132;
        this.state.w162 ^= this.state.w102;
        this.state.w162 |= this.state.w108;
        this.state.w102 = this.state.w132 & ~this.state.w44;
        this.state.w99 ^= this.state.w102;
        this.state.w99 &= this.state.w56;
        this.state.w82 ^= this.state.w99;
        this.state.w82 &= ~this.state.w108;
        this.state.w99 = this.state.w102 & ~this.state.w122;
        this.state.w99 &= ~this.state.w56;
        this.state.w99 |= this.state.w36;
        this.state.w102 &= ~this.state.w122;
        this.state.w102 ^= this.state.w94;
        this.state.w101 ^= this.state.w102;
        this.state.w101 |= this.state.w36;
        this.state.w102 = this.state.w44 ^ this.state.w132;
        // w0 is finally replaced, by (w122 | (w44 ^ w132)) ^ w94. The narrowed w0 is no longer
        // needed, because its last reader was the XOR into w71 above.
        this.state.w0 = this.state.w122 | this.state.w102;
        this.state.w0 ^= this.state.w94;
        this.state.w128 = this.state.w56 & ~this.state.w0;
        this.state.w114 ^= this.state.w102;
        this.state.w114 |= this.state.w56;
        this.state.w111 = this.state.w44 & this.state.w132;
        this.state.w72 ^= this.state.w111;
        this.state.w72 |= this.state.w36;
        this.state.w95 = this.state.w111 & ~this.state.w122;
        this.state.w95 ^= this.state.w94;
        this.state.w95 |= this.state.w36;
        // w66 = (w122 | w111) ^ w111, which reduces to w122 & ~w111, with w111 = w44 & w132.
        // Example: w122=1 and w111=1 give w66=0.
        this.state.w66 = this.state.w122 | this.state.w111;
        this.state.w66 ^= this.state.w111;
        this.state.w163 ^= this.state.w66;
        this.state.w163 |= this.state.w36;
        this.state.w66 = this.state.w111 & this.state.w56;
        this.state.w52 = this.state.w122 | this.state.w111;
        this.state.w52 ^= this.state.w102;
        this.state.w66 ^= this.state.w52;
        this.state.w99 ^= this.state.w66;
        this.state.w66 = this.state.w132 & ~this.state.w111;
        this.state.w52 = this.state.w122 | this.state.w66;
        this.state.w52 = this.state.w56 & ~this.state.w52;
        this.state.w147 = this.state.w122 | this.state.w66;
        this.state.w147 ^= this.state.w94;
        this.state.w52 ^= this.state.w147;
        this.state.w95 ^= this.state.w52;
        this.state.w95 &= ~this.state.w108;
        this.state.w71 ^= this.state.w66;
        this.state.w156 ^= this.state.w71;
        this.state.w72 ^= this.state.w156;
        this.state.w162 ^= this.state.w72;
        // w23 takes in w162, and the following lines mix w23 with the w61/w31/w15 words built
        // earlier (w139, w186, w131, w178, w127), masking by w7 and then by w39.
        this.state.w23 ^= this.state.w162;
        this.state.w162 = this.state.w139 ^ this.state.w23;
        this.state.w72 = this.state.w15 | this.state.w162;
        // w156 = (w162 & w15) ^ w162 reduces to w162 & ~w15, and w7 & ~w156 then keeps the w7 bits
        // outside that set. Example: w162=1 and w15=0 give w156=1, so the result is 0 for any w7.
        this.state.w156 = this.state.w162 & this.state.w15;
        this.state.w156 ^= this.state.w162;
        this.state.w156 = this.state.w7 & ~this.state.w156;
        this.state.w162 = this.state.w23 & ~this.state.w186;
        this.state.w162 ^= this.state.w131;
        this.state.w68 ^= this.state.w162;
        this.state.w68 = this.state.w7 & ~this.state.w68;
        this.state.w66 = this.state.w23 & this.state.w178;
        this.state.w66 ^= this.state.w131;
        this.state.w66 |= this.state.w15;
        this.state.w52 = this.state.w23 & ~this.state.w131;
        this.state.w52 ^= this.state.w127;
        this.state.w72 ^= this.state.w52;
        this.state.w72 = this.state.w7 & ~this.state.w72;
        this.state.w52 = this.state.w23 & this.state.w61;
        this.state.w66 ^= this.state.w52;
        this.state.w72 ^= this.state.w66;
        this.state.w72 &= this.state.w39;
        this.state.w66 = this.state.w23 & ~this.state.w186;
        this.state.w66 ^= this.state.w127;
        this.state.w180 ^= this.state.w66;
        this.state.w68 ^= this.state.w180;
        this.state.w68 &= this.state.w39;
        this.state.w180 = this.state.w23 & this.state.w61;
        this.state.w180 ^= this.state.w31;
        this.state.w140 ^= this.state.w180;
        this.state.w140 &= this.state.w7;
        this.state.w180 = this.state.w23 & ~this.state.w131;
        this.state.w180 ^= this.state.w139;
        this.state.w140 ^= this.state.w180;
        this.state.w140 = this.state.w39 & ~this.state.w140;
        this.state.w178 = this.state.w23 & ~this.state.w178;
        this.state.w178 ^= this.state.w186;
        this.state.w58 ^= this.state.w178;
        this.state.w178 = this.state.w23 & this.state.w131;
        this.state.w178 ^= this.state.w181;
        this.state.w184 ^= this.state.w178;
        this.state.w184 &= this.state.w7;
        this.state.w83 ^= this.state.w178;
        this.state.w81 ^= this.state.w83;
        this.state.w140 ^= this.state.w81;
        this.state.w140 ^= this.state.w122;
        this.state.w81 = this.state.w23 & this.state.w61;
        this.state.w81 ^= this.state.w61;
        this.state.w81 &= this.state.w15;
        this.state.w81 = this.state.w7 & ~this.state.w81;
        this.state.w81 ^= this.state.w58;
        this.state.w58 = this.state.w23 & ~this.state.w131;
        this.state.w58 ^= this.state.w131;
        this.state.w183 ^= this.state.w58;
        this.state.w183 &= this.state.w7;
        this.state.w183 = this.state.w39 & ~this.state.w183;
        this.state.w183 ^= this.state.w81;
        // w32 takes in the w183 chain. w183, w81 and w58 all become w32 & ~w159, w131 = (w159 |
        // w32) ^ w32 reduces to w159 & ~w32, and w83 = w159 | w32. Example: w32=1 and w159=0 give
        // w183 = w81 = w58 = 1, w131=0 and w83=1.
        this.state.w32 ^= this.state.w183;
        this.state.w183 = this.state.w32 & ~this.state.w159;
        this.state.w81 = this.state.w32 & ~this.state.w159;
        this.state.w58 = this.state.w32 & ~this.state.w159;
        this.state.w131 = this.state.w159 | this.state.w32;
        this.state.w131 ^= this.state.w32;
        this.state.w83 = this.state.w159 | this.state.w32;
        this.state.w178 = this.state.w23 & ~this.state.w61;
        this.state.w178 ^= this.state.w139;
        this.state.w139 = this.state.w178 ^ this.state.w15;
        this.state.w184 ^= this.state.w139;
        this.state.w68 ^= this.state.w184;
        // After w50 takes in w68, w50 is split against w4: w68 = w4 | w50, w184 and w186 both
        // reduce to w4 & w50, w139 = w50 ^ w4, w181 = w4 & ~w50, w180 = w50 & ~w4, and w66 = w4 |
        // w180 (again w4 | w50).
        this.state.w50 ^= this.state.w68;
        this.state.w68 = this.state.w4 | this.state.w50;
        this.state.w184 = this.state.w50 & this.state.w4;
        this.state.w139 = this.state.w50 ^ this.state.w4;
        this.state.w181 = this.state.w4 & ~this.state.w50;
        this.state.w186 = this.state.w4 & ~this.state.w181;
        this.state.w180 = this.state.w50 & ~this.state.w4;
        this.state.w66 = this.state.w4 | this.state.w180;
        this.state.w178 = this.state.w15 | this.state.w178;
        this.state.w178 ^= this.state.w162;
        this.state.w156 ^= this.state.w178;
        this.state.w72 ^= this.state.w156;
        this.state.w54 ^= this.state.w72;
        this.state.w71 = this.state.w56 | this.state.w71;
        this.state.w71 ^= this.state.w0;
        this.state.w71 &= ~this.state.w36;
        this.state.w111 = this.state.w56 | this.state.w111;
        this.state.w163 ^= this.state.w111;
        this.state.w163 |= this.state.w108;
        this.state.w163 ^= this.state.w99;
        // w117 takes in w163 and is split against w134, w11 and w161. w163 = w117 & ~w134, and w56
        // and w0 both become w163 & ~w161, before w0 is extended by more terms and | w41.
        this.state.w117 ^= this.state.w163;
        this.state.w163 = this.state.w117 & ~this.state.w134;
        this.state.w99 = this.state.w163 & ~this.state.w11;
        this.state.w99 ^= this.state.w117;
        this.state.w111 = this.state.w161 | this.state.w99;
        this.state.w111 ^= this.state.w117;
        this.state.w111 |= this.state.w41;
        this.state.w56 = this.state.w163 & ~this.state.w161;
        this.state.w0 = this.state.w163 & ~this.state.w161;
        this.state.w158 = this.state.w117 & ~this.state.w158;
        this.state.w158 ^= this.state.w1;
        this.state.w1 = this.state.w129 & this.state.w158;
        this.state.w72 = this.state.w117 | this.state.w67;
        this.state.w72 &= ~this.state.w129;
        this.state.w72 ^= this.state.w158;
        this.state.w158 = this.state.w134 & ~this.state.w117;
        this.state.w156 = this.state.w158 & ~this.state.w11;
        this.state.w178 = this.state.w156 & ~this.state.w161;
        this.state.w156 = this.state.w161 | this.state.w156;
        this.state.w130 = this.state.w117 | this.state.w130;
        this.state.w130 ^= this.state.w64;
        this.state.w1 ^= this.state.w130;
        // w130 = w134 | w117, and w127 = (w161 | w130) ^ w130 reduces to w161 & ~w130. w52, w147
        // and w17 all start as w130 & ~w11 and then diverge.
        this.state.w130 = this.state.w134 | this.state.w117;
        this.state.w162 = this.state.w11 | this.state.w130;
        this.state.w127 = this.state.w161 | this.state.w130;
        this.state.w127 ^= this.state.w130;
        this.state.w52 = this.state.w130 & ~this.state.w11;
        this.state.w52 = this.state.w134 ^ this.state.w52;
        this.state.w0 ^= this.state.w52;
        this.state.w0 |= this.state.w41;
        this.state.w52 = this.state.w130 & ~this.state.w11;
        this.state.w147 = this.state.w130 & ~this.state.w11;
        this.state.w94 = this.state.w130 & ~this.state.w117;
        this.state.w166 = this.state.w11 | this.state.w94;
        this.state.w166 ^= this.state.w163;
        this.state.w17 = this.state.w130 & ~this.state.w11;
        this.state.w17 |= this.state.w161;
        this.state.w168 &= this.state.w117;
        this.state.w168 = this.state.w129 & ~this.state.w168;
        this.state.w57 = this.state.w134 & this.state.w117;
        this.state.w185 = this.state.w57 & ~this.state.w11;
        this.state.w185 ^= this.state.w117;
        this.state.w48 = this.state.w161 | this.state.w185;
        this.state.w185 &= this.state.w161;
        this.state.w185 ^= this.state.w117;
        this.state.w185 |= this.state.w41;
        this.state.w96 = this.state.w117 & ~this.state.w57;
        this.state.w137 = this.state.w11 | this.state.w96;
        this.state.w137 ^= this.state.w130;
        this.state.w156 ^= this.state.w137;
        this.state.w111 ^= this.state.w156;
        this.state.w147 ^= this.state.w96;
        this.state.w73 ^= this.state.w147;
        this.state.w73 &= ~this.state.w41;
        this.state.w73 ^= this.state.w127;
        this.state.w73 = this.state.w112 & ~this.state.w73;
        this.state.w178 ^= this.state.w57;
        this.state.w127 = this.state.w57 & ~this.state.w11;
        this.state.w127 ^= this.state.w158;
        this.state.w158 = this.state.w11 | this.state.w117;
        this.state.w158 ^= this.state.w130;
        this.state.w158 = this.state.w161 & ~this.state.w158;
        this.state.w158 ^= this.state.w117;
        this.state.w158 &= ~this.state.w41;
        this.state.w6 &= ~this.state.w117;
        this.state.w74 &= this.state.w117;
        this.state.w74 ^= this.state.w98;
        this.state.w74 &= this.state.w129;
        this.state.w74 ^= this.state.w176;
        this.state.w74 |= this.state.w161;
        this.state.w74 ^= this.state.w1;
        // w42 changes here. Every use of w42 in the earlier block saw its incoming value, and the
        // final block masks with this new one. w74 and w1 are then recycled from the updated w42.
        this.state.w42 ^= this.state.w74;
        this.state.w74 = this.state.w42 & ~this.state.w186;
        this.state.w74 ^= this.state.w50;
        this.state.w74 |= this.state.w124;
        this.state.w1 = this.state.w42 & ~this.state.w180;
        this.state.w176 = this.state.w134 ^ this.state.w117;
        this.state.w98 = this.state.w176 & ~this.state.w11;
        this.state.w98 ^= this.state.w57;
        this.state.w48 ^= this.state.w98;
        this.state.w185 ^= this.state.w48;
        this.state.w162 ^= this.state.w176;
        this.state.w17 ^= this.state.w162;
        this.state.w0 ^= this.state.w17;
        this.state.w73 ^= this.state.w0;
        // w14 takes in w73, and the next lines split it against w187, w22 and the splits of w22
        // made earlier. w73 = (w14 & w187) ^ w187 reduces to w187 & ~w14. w48 = (w14 & ~w187) ^
        // w187 is the OR of two disjoint terms, so it equals w14 | w187.
        this.state.w14 ^= this.state.w73;
        this.state.w73 = this.state.w14 & this.state.w187;
        this.state.w73 ^= this.state.w187;
        this.state.w0 = this.state.w78 ^ this.state.w14;
        this.state.w17 = this.state.w14 & this.state.w187;
        this.state.w17 ^= this.state.w22;
        this.state.w162 = this.state.w14 & this.state.w141;
        this.state.w48 = this.state.w14 & ~this.state.w187;
        this.state.w48 ^= this.state.w187;
        this.state.w98 = this.state.w14 & this.state.w22;
        this.state.w98 ^= this.state.w141;
        this.state.w57 = this.state.w14 & this.state.w182;
        this.state.w57 ^= this.state.w3;
        this.state.w3 = this.state.w14 & this.state.w3;
        this.state.w3 ^= this.state.w104;
        this.state.w130 = this.state.w14 & ~this.state.w27;
        this.state.w130 ^= this.state.w141;
        this.state.w147 = this.state.w14 & ~this.state.w187;
        this.state.w147 ^= this.state.w22;
        this.state.w96 = this.state.w14 & ~this.state.w187;
        this.state.w96 ^= this.state.w182;
        this.state.w156 = this.state.w14 & this.state.w27;
        this.state.w156 ^= this.state.w27;
        // w137 reads the w22 & w187 still in w104, and w104 is replaced only on the next line.
        // w182 is read once more before being recycled. Swapping the order in either pair would
        // change the results.
        this.state.w137 = this.state.w14 & ~this.state.w78;
        this.state.w137 ^= this.state.w104;
        this.state.w104 = this.state.w14 & this.state.w187;
        this.state.w104 ^= this.state.w182;
        this.state.w182 = this.state.w176 & ~this.state.w11;
        this.state.w182 ^= this.state.w163;
        this.state.w56 ^= this.state.w182;
        this.state.w56 &= ~this.state.w41;
        this.state.w56 = this.state.w112 & ~this.state.w56;
        this.state.w182 = this.state.w161 | this.state.w176;
        this.state.w182 ^= this.state.w99;
        this.state.w182 &= ~this.state.w41;
        this.state.w182 ^= this.state.w178;
        this.state.w182 &= this.state.w112;
        this.state.w182 ^= this.state.w111;
        this.state.w105 ^= this.state.w182;
        this.state.w52 ^= this.state.w176;
        this.state.w52 |= this.state.w161;
        this.state.w52 ^= this.state.w166;
        this.state.w158 ^= this.state.w52;
        this.state.w56 ^= this.state.w158;
        // w36 takes in w56 only now, after all the earlier | w36 and & ~w36 masks used its
        // incoming value.
        this.state.w36 ^= this.state.w56;
        this.state.w172 &= ~this.state.w117;
        this.state.w93 &= this.state.w117;
        this.state.w93 &= this.state.w129;
        this.state.w119 = this.state.w117 & ~this.state.w119;
        this.state.w119 ^= this.state.w177;
        this.state.w119 &= this.state.w129;
        this.state.w119 ^= this.state.w6;
        this.state.w119 |= this.state.w161;
        this.state.w173 &= this.state.w117;
        this.state.w173 ^= this.state.w97;
        this.state.w173 &= this.state.w129;
        this.state.w173 ^= this.state.w172;
        this.state.w173 |= this.state.w161;
        this.state.w173 ^= this.state.w72;
        // w38 is updated only here, long after its role as selector, so that block is unaffected.
        // The w173 chain is rebuilt afterwards and lands in w76.
        this.state.w38 ^= this.state.w173;
        this.state.w173 = this.state.w161 | this.state.w117;
        this.state.w173 ^= this.state.w127;
        this.state.w173 |= this.state.w41;
        this.state.w174 = this.state.w117 & ~this.state.w174;
        this.state.w174 ^= this.state.w60;
        this.state.w60 = this.state.w11 | this.state.w117;
        this.state.w60 |= this.state.w161;
        this.state.w60 ^= this.state.w94;
        this.state.w173 ^= this.state.w60;
        this.state.w173 = this.state.w112 & ~this.state.w173;
        this.state.w173 ^= this.state.w185;
        this.state.w76 ^= this.state.w173;
        // w173 = w32 | w76, w185 = w159 | w173, and after | w159 and ^ w76, w173 ends as (w32 |
        // w159) & ~w76. Example: w32=0, w159=1, w76=0 give w173=1, while w76=1 gives w173=0.
        this.state.w173 = this.state.w32 | this.state.w76;
        this.state.w185 = this.state.w159 | this.state.w173;
        this.state.w173 |= this.state.w159;
        this.state.w173 ^= this.state.w76;
        this.state.w60 = this.state.w76 ^ this.state.w32;
        this.state.w94 = this.state.w159 | this.state.w60;
        this.state.w127 = this.state.w60 & ~this.state.w159;
        this.state.w72 = this.state.w60 ^ this.state.w159;
        // w172 = w32 & ~w76, so w97 = w32 & ~w172 reduces to w32 & w76. It is then ORed with w159
        // and XORed with w172. w56 = w32 | w177, with w177 = w76 & ~w32, reduces to w32 | w76.
        this.state.w172 = this.state.w32 & ~this.state.w76;
        this.state.w97 = this.state.w32 & ~this.state.w172;
        this.state.w97 |= this.state.w159;
        this.state.w97 ^= this.state.w172;
        this.state.w183 ^= this.state.w172;
        this.state.w127 ^= this.state.w172;
        this.state.w6 = this.state.w76 & this.state.w32;
        this.state.w6 ^= this.state.w159;
        this.state.w177 = this.state.w76 & ~this.state.w32;
        this.state.w56 = this.state.w32 | this.state.w177;
        this.state.w94 = this.state.w56 ^ this.state.w94;
        this.state.w56 &= ~this.state.w159;
        this.state.w56 ^= this.state.w76;
        this.state.w158 = this.state.w159 | this.state.w177;
        this.state.w158 = this.state.w60 ^ this.state.w158;
        this.state.w60 = this.state.w177 & ~this.state.w159;
        this.state.w58 ^= this.state.w177;
        this.state.w171 = this.state.w117 & ~this.state.w171;
        this.state.w171 = this.state.w154 ^ this.state.w171;
        this.state.w171 = this.state.w129 & ~this.state.w171;
        this.state.w171 ^= this.state.w174;
        this.state.w119 ^= this.state.w171;
        // w24 takes in the w119 chain. The following results each XOR a w24-masked term with a
        // w86-masked term, and each reuses a word that was consumed just before.
        this.state.w24 ^= this.state.w119;
        this.state.w173 &= ~this.state.w24;
        this.state.w173 = this.state.w72 ^ this.state.w173;
        this.state.w119 = this.state.w131 & this.state.w24;
        this.state.w119 = this.state.w83 ^ this.state.w119;
        this.state.w119 = this.state.w86 & ~this.state.w119;
        this.state.w56 = this.state.w24 | this.state.w56;
        this.state.w81 = this.state.w24 & ~this.state.w81;
        this.state.w81 = this.state.w94 ^ this.state.w81;
        this.state.w131 &= this.state.w24;
        this.state.w131 ^= this.state.w185;
        this.state.w119 = this.state.w131 ^ this.state.w119;
        this.state.w131 = this.state.w172 & ~this.state.w24;
        this.state.w131 ^= this.state.w172;
        this.state.w131 = this.state.w86 & ~this.state.w131;
        this.state.w131 = this.state.w81 ^ this.state.w131;
        this.state.w158 = this.state.w24 & ~this.state.w158;
        this.state.w158 = this.state.w72 ^ this.state.w158;
        this.state.w83 = this.state.w24 & ~this.state.w83;
        this.state.w83 = this.state.w127 ^ this.state.w83;
        this.state.w83 = this.state.w86 & ~this.state.w83;
        this.state.w83 = this.state.w56 ^ this.state.w83;
        this.state.w172 = this.state.w24 & ~this.state.w172;
        this.state.w172 = this.state.w76 ^ this.state.w172;
        this.state.w172 = this.state.w86 & ~this.state.w172;
        this.state.w172 = this.state.w173 ^ this.state.w172;
        this.state.w97 ^= this.state.w24;
        this.state.w173 = this.state.w24 & ~this.state.w6;
        this.state.w173 ^= this.state.w76;
        this.state.w173 &= this.state.w86;
        this.state.w173 = this.state.w97 ^ this.state.w173;
        this.state.w6 = this.state.w24 | this.state.w6;
        this.state.w6 = this.state.w72 ^ this.state.w6;
        this.state.w6 = this.state.w86 & ~this.state.w6;
        this.state.w72 = this.state.w32 | this.state.w24;
        this.state.w58 &= this.state.w24;
        this.state.w58 = this.state.w183 ^ this.state.w58;
        this.state.w58 = this.state.w86 & ~this.state.w58;
        this.state.w58 = this.state.w158 ^ this.state.w58;
        this.state.w158 = this.state.w24 & ~this.state.w32;
        this.state.w60 &= this.state.w24;
        this.state.w60 = this.state.w32 ^ this.state.w60;
        this.state.w6 = this.state.w60 ^ this.state.w6;
        this.state.w60 = this.state.w24 & ~this.state.w32;
        this.state.w175 &= this.state.w117;
        this.state.w175 = this.state.w136 ^ this.state.w175;
        this.state.w93 = this.state.w175 ^ this.state.w93;
        this.state.w93 &= ~this.state.w161;
        this.state.w64 = this.state.w117 & ~this.state.w64;
        this.state.w64 = this.state.w167 ^ this.state.w64;
        this.state.w168 = this.state.w64 ^ this.state.w168;
        this.state.w93 = this.state.w168 ^ this.state.w93;
        this.state.w93 ^= this.state.w44;
        this.state.w122 = this.state.w44 & ~this.state.w122;
        this.state.w122 = this.state.w102 ^ this.state.w122;
        this.state.w114 = this.state.w122 ^ this.state.w114;
        this.state.w71 = this.state.w114 ^ this.state.w71;
        this.state.w95 = this.state.w71 ^ this.state.w95;
        this.state.w115 = this.state.w95 ^ this.state.w115;
        // w115 is split against w9 and w134, with w63 as a further mask. w95 = w9 & ~w115, w114 =
        // w115 & w9 and w71 = w134 & w95, and w102 is then (w134 & w114) ^ w95 ORed with w63.
        this.state.w95 = this.state.w9 & ~this.state.w115;
        this.state.w71 = this.state.w134 & this.state.w95;
        this.state.w114 = this.state.w115 & this.state.w9;
        this.state.w102 = this.state.w134 & this.state.w114;
        this.state.w102 = this.state.w95 ^ this.state.w102;
        this.state.w102 = this.state.w63 | this.state.w102;
        this.state.w95 = this.state.w9 | this.state.w115;
        this.state.w95 = this.state.w134 & ~this.state.w95;
        this.state.w95 &= this.state.w63;
        this.state.w95 = this.state.w100 ^ this.state.w95;
        this.state.w100 = this.state.w115 & ~this.state.w9;
        this.state.w44 = this.state.w134 & this.state.w100;
        this.state.w44 = this.state.w100 ^ this.state.w44;
        this.state.w44 &= this.state.w63;
        this.state.w71 = this.state.w100 ^ this.state.w71;
        this.state.w168 = this.state.w63 | this.state.w71;
        this.state.w71 &= this.state.w63;
        this.state.w100 = this.state.w9 | this.state.w100;
        this.state.w64 = this.state.w134 & this.state.w100;
        this.state.w64 = this.state.w114 ^ this.state.w64;
        this.state.w71 = this.state.w64 ^ this.state.w71;
        this.state.w100 = this.state.w100 ^ this.state.w134;
        this.state.w100 &= this.state.w63;
        this.state.w100 = this.state.w142 ^ this.state.w100;
        this.state.w100 = this.state.w89 & ~this.state.w100;
        this.state.w142 = this.state.w115 & ~this.state.w63;
        this.state.w142 = this.state.w148 ^ this.state.w142;
        this.state.w142 = this.state.w89 & ~this.state.w142;
        this.state.w142 = this.state.w71 ^ this.state.w142;
        this.state.w142 &= ~this.state.w112;
        // w71 is recycled as w115 ^ w9 only after its previous value has gone into w168 and its
        // w63 mask. w95 and w64 are both rebuilt from w134 & ~w71.
        this.state.w71 = this.state.w115 ^ this.state.w9;
        this.state.w144 = this.state.w71 ^ this.state.w144;
        this.state.w144 &= this.state.w89;
        this.state.w144 = this.state.w95 ^ this.state.w144;
        this.state.w95 = this.state.w134 & ~this.state.w71;
        this.state.w95 = this.state.w9 ^ this.state.w95;
        this.state.w148 = this.state.w63 | this.state.w95;
        this.state.w95 = this.state.w63 | this.state.w95;
        this.state.w64 = this.state.w134 & ~this.state.w71;
        this.state.w64 = this.state.w115 ^ this.state.w64;
        this.state.w95 = this.state.w64 ^ this.state.w95;
        this.state.w95 = this.state.w89 & ~this.state.w95;
        this.state.w95 = this.state.w168 ^ this.state.w95;
        this.state.w95 &= ~this.state.w112;
        this.state.w168 = this.state.w134 & ~this.state.w71;
        this.state.w168 |= this.state.w63;
        this.state.w114 = this.state.w134 & ~this.state.w115;
        this.state.w114 = this.state.w71 ^ this.state.w114;
        this.state.w114 = this.state.w114 ^ this.state.w63;
        this.state.w138 = this.state.w115 ^ this.state.w138;
        this.state.w102 = this.state.w138 ^ this.state.w102;
        this.state.w19 = this.state.w102 ^ this.state.w19;
        this.state.w95 = this.state.w19 ^ this.state.w95;
        // w30 takes in the w95 chain, and w17 is masked by its complement.
        this.state.w30 = this.state.w95 ^ this.state.w30;
        this.state.w17 &= ~this.state.w30;
        this.state.w95 = this.state.w89 & this.state.w138;
        this.state.w95 = this.state.w114 ^ this.state.w95;
        this.state.w142 = this.state.w95 ^ this.state.w142;
        // w40 takes in w142 and is split against w24 and w32. w142 = w40 ^ w24, w114 = w40 & ~w24,
        // and w167 = w24 | w114 reduces to w24 | w40. w56 = w24 & ~w40 gives w127 = w24 & ~w56,
        // that is w24 & w40.
        this.state.w40 = this.state.w142 ^ this.state.w40;
        this.state.w142 = this.state.w40 ^ this.state.w24;
        this.state.w95 = this.state.w32 | this.state.w40;
        this.state.w95 = this.state.w142 ^ this.state.w95;
        this.state.w114 = this.state.w40 & ~this.state.w24;
        this.state.w19 = this.state.w114 & ~this.state.w32;
        this.state.w102 = this.state.w114 & ~this.state.w32;
        this.state.w167 = this.state.w24 | this.state.w114;
        this.state.w175 = this.state.w167 & ~this.state.w32;
        this.state.w136 = this.state.w167 & ~this.state.w32;
        this.state.w136 = this.state.w24 ^ this.state.w136;
        this.state.w60 = this.state.w114 ^ this.state.w60;
        this.state.w183 = this.state.w114 & ~this.state.w32;
        this.state.w183 = this.state.w24 ^ this.state.w183;
        this.state.w97 = this.state.w40 | this.state.w24;
        this.state.w72 = this.state.w97 ^ this.state.w72;
        this.state.w97 = this.state.w40 & ~this.state.w32;
        this.state.w56 = this.state.w24 & ~this.state.w40;
        this.state.w102 = this.state.w56 ^ this.state.w102;
        this.state.w127 = this.state.w24 & ~this.state.w56;
        this.state.w175 = this.state.w127 ^ this.state.w175;
        this.state.w81 = this.state.w32 | this.state.w127;
        this.state.w81 = this.state.w56 ^ this.state.w81;
        this.state.w185 = this.state.w56 & ~this.state.w32;
        this.state.w185 = this.state.w167 ^ this.state.w185;
        this.state.w167 = this.state.w56 ^ this.state.w32;
        this.state.w94 = this.state.w40 & ~this.state.w32;
        this.state.w94 = this.state.w40 ^ this.state.w94;
        this.state.w171 = this.state.w40 & this.state.w24;
        this.state.w171 &= ~this.state.w32;
        this.state.w171 = this.state.w127 ^ this.state.w171;
        this.state.w148 = this.state.w138 ^ this.state.w148;
        this.state.w148 &= this.state.w89;
        this.state.w168 = this.state.w138 ^ this.state.w168;
        this.state.w148 = this.state.w168 ^ this.state.w148;
        this.state.w148 |= this.state.w112;
        this.state.w148 = this.state.w144 ^ this.state.w148;
        // w12 takes in the w148 chain. w148 is then rebuilt from w134 & w115 and, after the w89
        // and w112 masks, lands in w26, which drives the final block.
        this.state.w12 ^= this.state.w148;
        this.state.w148 = this.state.w134 & this.state.w115;
        this.state.w148 = this.state.w71 ^ this.state.w148;
        this.state.w71 = this.state.w63 & this.state.w148;
        this.state.w71 = this.state.w138 ^ this.state.w71;
        this.state.w100 = this.state.w71 ^ this.state.w100;
        this.state.w148 = this.state.w63 & ~this.state.w148;
        this.state.w148 = this.state.w64 ^ this.state.w148;
        this.state.w148 &= this.state.w89;
        this.state.w148 = this.state.w44 ^ this.state.w148;
        this.state.w148 |= this.state.w112;
        this.state.w148 = this.state.w100 ^ this.state.w148;
        this.state.w26 ^= this.state.w148;
        // w148 = (w26 & w4) ^ w4 reduces to w4 & ~w26 before being masked as w42 & ~w148. w44 and
        // w100 both become w42 & ~w100, and w44 must read w100 before w100 is overwritten with the
        // same expression.
        this.state.w148 = this.state.w26 & this.state.w4;
        this.state.w148 = this.state.w4 ^ this.state.w148;
        this.state.w148 = this.state.w42 & ~this.state.w148;
        this.state.w100 = this.state.w26 & this.state.w180;
        this.state.w100 = this.state.w4 ^ this.state.w100;
        this.state.w44 = this.state.w42 & ~this.state.w100;
        this.state.w100 = this.state.w42 & ~this.state.w100;
        this.state.w64 = this.state.w4 ^ this.state.w26;
        this.state.w64 = this.state.w42 & ~this.state.w64;
        // w71 = (w26 & w139) ^ w139 reduces to w139 & ~w26, where w139 still holds w50 ^ w4.
        // Example: w50=1, w4=0, w26=0 give w71=1.
        this.state.w71 = this.state.w26 & this.state.w139;
        this.state.w71 = this.state.w139 ^ this.state.w71;
        this.state.w138 = this.state.w42 & ~this.state.w26;
        this.state.w144 = this.state.w26 & this.state.w4;
        this.state.w144 = this.state.w186 ^ this.state.w144;
        this.state.w144 = this.state.w42 & ~this.state.w144;
        this.state.w168 = this.state.w26 & ~this.state.w180;
        this.state.w168 = this.state.w181 ^ this.state.w168;
        this.state.w138 = this.state.w168 ^ this.state.w138;
        this.state.w148 = this.state.w168 ^ this.state.w148;
        this.state.w148 &= ~this.state.w124;
        this.state.w168 = this.state.w26 & ~this.state.w4;
        this.state.w168 = this.state.w181 ^ this.state.w168;
        this.state.w168 = this.state.w42 & this.state.w168;
        // w127 = (w26 & w181) ^ w181 reduces to w181 & ~w26, where w181 is still w4 & ~w50. w174
        // is reused three times in this block, and each reuse follows the read of its previous
        // value.
        this.state.w127 = this.state.w26 & this.state.w181;
        this.state.w127 = this.state.w181 ^ this.state.w127;
        this.state.w174 = this.state.w26 & ~this.state.w181;
        this.state.w174 = this.state.w50 ^ this.state.w174;
        this.state.w64 = this.state.w174 ^ this.state.w64;
        this.state.w64 &= ~this.state.w124;
        this.state.w68 = this.state.w26 & ~this.state.w68;
        this.state.w68 &= ~this.state.w42;
        this.state.w68 |= this.state.w124;
        this.state.w68 = this.state.w138 ^ this.state.w68;
        // w138 is rebuilt as w42 & ~((w26 & w50) ^ w186), where w186 still holds w4 & w50. This
        // happens after its earlier value has been folded into w68.
        this.state.w138 = this.state.w26 & this.state.w50;
        this.state.w138 = this.state.w186 ^ this.state.w138;
        this.state.w138 = this.state.w42 & ~this.state.w138;
        this.state.w174 = this.state.w26 & this.state.w4;
        this.state.w174 = this.state.w42 & ~this.state.w174;
        this.state.w174 = this.state.w71 ^ this.state.w174;
        this.state.w174 &= ~this.state.w124;
        // The last steps fold w177 = (w26 & ~w181) ^ w4 into w1 (w42 & ~w180), then w1 into w74.
        // Example: w4=1, w50=0, w26=1, w42=1 give w177=1 and w1 = 1 ^ 1 = 0. w74 = ((1 & ~0) ^ 0)
        // | w124 = 1, so the final w74 stays 1.
        this.state.w177 = this.state.w26 & ~this.state.w181;
        this.state.w177 = this.state.w4 ^ this.state.w177;
        this.state.w1 = this.state.w177 ^ this.state.w1;
        this.state.w74 = this.state.w1 ^ this.state.w74;
    }
}
