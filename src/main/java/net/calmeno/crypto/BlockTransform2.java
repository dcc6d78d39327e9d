/*
 * Applies a fixed, branch-free run of 1000 bitwise assignments to the numbered registers of a
 * CipherState. The constructor binds one CipherState by reference, and transform rewrites its
 * fields in place. Every holder of that object therefore sees the effect of each call, and
 * repeated calls keep advancing it. Each assignment combines at most two registers with XOR, AND,
 * OR or AND with a complement, so every bit position is computed independently of the others.
 * Registers double as scratch space, so the order of the statements is itself part of the result.
 */
package net.calmeno.crypto;

/**
 * Keeps nothing of its own beyond the CipherState reference. Two instances built over the same
 * CipherState update the same registers.
 */
final class BlockTransform2 implements BlockTransform {

  /**
   * Final only fixes which CipherState this object is bound to; the registers inside it change on
   * every call. A null state passes the constructor but makes transform throw NullPointerException
   * on its first statement.
   */
  final CipherState state;

  /**
   * Stores the reference as given, with no copy and no check, so changes made through this
   * transform and through any other holder of the same state are seen by both.
   */
  BlockTransform2(CipherState state) {
    this.state = state;
  }

  /**
   * Runs one bitsliced update step over the registers of the shared cipher
   * state. The buffers passed in are not read or written here.
   */
  @Override
  public void transform(byte[] in, byte[] out) {
    // Together with the next statement this makes reg160 equal to reg120 ^ reg160 ^ reg25. reg120
    // must still hold its value from before the call here, because it is overwritten a few
    // statements below.
    state.reg160 = state.reg120 ^ state.reg160;
    state.reg160 = state.reg160 ^ state.reg25;
    // After reg148 absorbs it, reg160 is free and is reused as scratch shortly after.
    state.reg148 = state.reg160 ^ state.reg148;
    // reg121 becomes reg150 ^ (reg25 & reg121), reading reg150 before the statement after it
    // replaces reg150 with reg1 ^ reg55. Swapping those two statements would change reg121.
    state.reg121 = state.reg25 & state.reg121;
    state.reg121 = state.reg150 ^ state.reg121;
    // From here reg150 is a temporary holding reg1 ^ reg55. reg1 is never assigned in this method,
    // and reg55 keeps its incoming value until the reg22 step far below.
    state.reg150 = state.reg1 ^ state.reg55;
    state.reg160 = state.reg150 ^ state.reg39;
    // Builds reg39 & ~reg150 in two steps, an OR followed by an XOR with reg150. With reg39 = 1
    // and reg150 = 0, the OR gives 1 and the XOR keeps 1. With both equal to 1, the OR gives 1 and
    // the XOR clears it to 0.
    state.reg120 = state.reg39 | state.reg150;
    state.reg120 = state.reg150 ^ state.reg120;
    // reg73 takes in this masked value. It is read once more, through reg120, before being reused
    // as scratch for reg1 ^ reg17.
    state.reg73 = state.reg120 ^ state.reg73;
    // Recomputes reg39 | reg150 because reg120 was just changed. The result is masked by the
    // complement of reg63 and mixed with reg155 on its way into reg145.
    state.reg120 = state.reg39 | state.reg150;
    state.reg120 = state.reg120 & ~state.reg63;
    state.reg120 = state.reg155 ^ state.reg120;
    state.reg145 = state.reg120 ^ state.reg145;
    // Starts a new chain in reg120: reg55 ^ (reg1 & ~reg39), ORed with reg63, XORed with reg138,
    // ORed with reg47, and finally XORed with the reg73 built above. reg138 is read here before
    // its own reassignment.
    state.reg120 = state.reg1 & ~state.reg39;
    state.reg120 = state.reg55 ^ state.reg120;
    state.reg120 = state.reg63 | state.reg120;
    state.reg120 = state.reg138 ^ state.reg120;
    state.reg120 = state.reg47 | state.reg120;
    state.reg120 = state.reg73 ^ state.reg120;
    // reg73 is now scratch: (reg1 ^ reg17) & reg25, XORed with reg147, turned into reg63 & ~value,
    // then combined with the reg121 from the top of the method. The result passes through reg99
    // into reg26.
    state.reg73 = state.reg1 ^ state.reg17;
    state.reg73 = state.reg73 & state.reg25;
    state.reg73 = state.reg147 ^ state.reg73;
    state.reg73 = state.reg63 & ~state.reg73;
    state.reg73 = state.reg121 ^ state.reg73;
    state.reg99 = state.reg73 ^ state.reg99;
    // reg26 must be updated before the next two statements, which derive reg26 & ~reg42 and reg42
    // | reg26 from its new value.
    state.reg26 = state.reg99 ^ state.reg26;
    state.reg99 = state.reg26 & ~state.reg42;
    state.reg73 = state.reg42 | state.reg26;
    // reg147 = reg55 & reg1 is the base for several derived terms below. Neither input changes
    // before reg147 is read again.
    state.reg147 = state.reg55 & state.reg1;
    state.reg138 = state.reg147 & state.reg63;
    state.reg138 = state.reg141 ^ state.reg138;
    state.reg138 = state.reg138 & ~state.reg47;
    // Threads reg147 through reg135 into reg70 and ORs in reg47. reg135 is reused as scratch
    // straight after, so its mixed value survives only inside reg70.
    state.reg135 = state.reg147 ^ state.reg135;
    state.reg70 = state.reg135 ^ state.reg70;
    state.reg70 = state.reg47 | state.reg70;
    state.reg135 = state.reg147 & ~state.reg39;
    state.reg135 = state.reg150 ^ state.reg135;
    state.reg135 = state.reg63 | state.reg135;
    state.reg135 = state.reg160 ^ state.reg135;
    // The value is ORed with reg31 and XORed with reg72 before it lands in reg58. reg85 and reg72
    // are then reused as reg42 & ~reg58 and reg26 & ~reg58, so both must follow the reg58 update.
    state.reg85 = state.reg135 ^ state.reg85;
    state.reg85 = state.reg85 | state.reg31;
    state.reg85 = state.reg72 ^ state.reg85;
    state.reg58 = state.reg85 ^ state.reg58;
    state.reg85 = state.reg42 & ~state.reg58;
    state.reg72 = state.reg26 & ~state.reg58;
    // reg91 is read here and overwritten by the statement after next, so this read sees its value
    // from before the call.
    state.reg135 = state.reg39 | state.reg147;
    state.reg135 = state.reg91 ^ state.reg135;
    // With the next statement, reg91 = (reg147 & ~reg39) ^ reg147, which equals reg147 & reg39.
    // For reg147 = 1 and reg39 = 1, the mask is 0 and the XOR gives 1. For reg39 = 0, the mask is
    // 1 and the XOR gives 0.
    state.reg91 = state.reg147 & ~state.reg39;
    state.reg91 = state.reg147 ^ state.reg91;
    // Collects this chain into reg60. reg60 then drives the long block that follows, so every
    // statement here must finish before reg60 is read.
    state.reg150 = state.reg91 & ~state.reg63;
    state.reg150 = state.reg89 ^ state.reg150;
    state.reg138 = state.reg150 ^ state.reg138;
    state.reg138 = state.reg138 | state.reg31;
    state.reg138 = state.reg120 ^ state.reg138;
    state.reg60 = state.reg138 ^ state.reg60;
    // Each term from here on is a Boolean function of the new reg60 together with reg6, reg38 and
    // reg14, built one operator at a time. reg6 and reg14 are read-only throughout the block.
    state.reg138 = state.reg6 & state.reg60;
    state.reg120 = state.reg6 & ~state.reg60;
    state.reg120 = state.reg120 & state.reg14;
    state.reg120 = state.reg60 ^ state.reg120;
    state.reg111 = state.reg60 ^ state.reg111;
    state.reg150 = state.reg60 & ~state.reg38;
    // reg89 and reg150 both receive reg6 & reg60 & ~reg38. reg150 is changed further right away,
    // while reg89 keeps this value until it is ORed with reg30 below.
    state.reg89 = state.reg6 & state.reg150;
    state.reg150 = state.reg6 & state.reg150;
    state.reg150 = state.reg60 ^ state.reg150;
    state.reg161 = state.reg150 ^ state.reg161;
    state.reg150 = state.reg150 & ~state.reg14;
    state.reg150 = state.reg60 ^ state.reg150;
    // reg141 = reg38 & ~reg60 mirrors the reg150 term above, with reg38 and reg60 swapped.
    state.reg141 = state.reg38 & ~state.reg60;
    state.reg155 = state.reg6 & state.reg141;
    state.reg155 = state.reg141 ^ state.reg155;
    state.reg155 = state.reg155 & ~state.reg14;
    state.reg141 = state.reg6 & state.reg141;
    state.reg141 = state.reg14 & ~state.reg141;
    state.reg141 = state.reg111 ^ state.reg141;
    // reg111 = reg38 | reg60 is read by the next few statements before it is reset to reg38 &
    // reg60.
    state.reg111 = state.reg38 | state.reg60;
    state.reg106 = state.reg6 & ~state.reg111;
    state.reg138 = state.reg111 ^ state.reg138;
    state.reg138 = state.reg14 & ~state.reg138;
    // Because reg111 is reg38 | reg60 here, removing reg60 leaves reg38 & ~reg60. For reg38 = 1
    // and reg60 = 1 that is 0; for reg38 = 1 and reg60 = 0 it is 1.
    state.reg132 = state.reg111 & ~state.reg60;
    state.reg132 = state.reg6 & ~state.reg132;
    state.reg132 = state.reg111 ^ state.reg132;
    state.reg111 = state.reg38 & state.reg60;
    state.reg97 = state.reg111 ^ state.reg6;
    state.reg97 = state.reg14 | state.reg97;
    // reg60 & ~(reg38 & reg60) reduces to reg60 & ~reg38. reg108 is then narrowed by reg6 and used
    // along two separate paths.
    state.reg108 = state.reg60 & ~state.reg111;
    state.reg110 = state.reg6 & ~state.reg108;
    state.reg66 = state.reg110 & state.reg14;
    state.reg110 = state.reg14 | state.reg110;
    // reg159 is read here and again a few statements below, and only afterwards reset. Both reads
    // therefore see its value from before the call.
    state.reg110 = state.reg159 ^ state.reg110;
    state.reg108 = state.reg6 & ~state.reg108;
    state.reg108 = state.reg111 ^ state.reg108;
    state.reg97 = state.reg108 ^ state.reg97;
    state.reg92 = state.reg111 ^ state.reg92;
    state.reg92 = state.reg14 & state.reg92;
    state.reg92 = state.reg159 ^ state.reg92;
    // reg159 = reg38 ^ reg60 completes the set of two-input combinations of reg38 and reg60 used
    // in this block.
    state.reg159 = state.reg38 ^ state.reg60;
    state.reg136 = state.reg6 & ~state.reg159;
    state.reg136 = state.reg111 ^ state.reg136;
    state.reg138 = state.reg136 ^ state.reg138;
    state.reg159 = state.reg159 ^ state.reg6;
    state.reg66 = state.reg159 ^ state.reg66;
    // reg91 still holds reg55 & reg1 & reg39 here. It passes through reg157, reg47, reg109, reg31
    // and reg145 before reaching reg10.
    state.reg157 = state.reg91 ^ state.reg157;
    state.reg157 = state.reg47 | state.reg157;
    state.reg157 = state.reg109 ^ state.reg157;
    state.reg157 = state.reg157 & ~state.reg31;
    state.reg157 = state.reg145 ^ state.reg157;
    state.reg10 = state.reg157 ^ state.reg10;
    // Since reg147 still equals reg55 & reg1, reg55 & ~reg147 is the same as reg55 & ~reg1.
    // Example: reg55 = 1 and reg1 = 1 give 0; reg55 = 1 and reg1 = 0 give 1.
    state.reg147 = state.reg55 & ~state.reg147;
    state.reg147 = state.reg39 | state.reg147;
    state.reg147 = state.reg154 ^ state.reg147;
    // reg160 still holds reg1 ^ reg55 ^ reg39 from the top of the method. This is its last read
    // before it is rebuilt from reg8 and reg32.
    state.reg154 = state.reg63 & ~state.reg147;
    state.reg154 = state.reg160 ^ state.reg154;
    state.reg64 = state.reg154 ^ state.reg64;
    state.reg147 = state.reg147 & ~state.reg63;
    state.reg147 = state.reg135 ^ state.reg147;
    state.reg70 = state.reg147 ^ state.reg70;
    state.reg70 = state.reg70 & ~state.reg31;
    state.reg70 = state.reg64 ^ state.reg70;
    // reg8 receives the value. The statements up to the reg109 step only combine the new reg8 with
    // reg32 and reg24.
    state.reg8 = state.reg70 ^ state.reg8;
    // reg64, reg154 and reg157 all start as reg8 & reg32, and reg70 and reg145 start as reg8 &
    // ~reg32. Each copy is then changed on its own below.
    state.reg70 = state.reg8 & ~state.reg32;
    state.reg64 = state.reg8 & state.reg32;
    // reg147 and reg135 both become reg8 & reg32 & ~reg24, then take different paths further down.
    state.reg147 = state.reg64 & ~state.reg24;
    state.reg135 = state.reg64 & ~state.reg24;
    state.reg154 = state.reg8 & state.reg32;
    state.reg160 = state.reg8 & ~state.reg32;
    // (reg8 & ~reg32) ^ reg32 equals reg8 | reg32. If reg32 is 1, the masked part is 0 and the XOR
    // gives 1; if reg32 is 0, the result is just reg8.
    state.reg160 = state.reg32 ^ state.reg160;
    state.reg157 = state.reg8 & state.reg32;
    state.reg145 = state.reg8 & ~state.reg32;
    // Reads reg9 before its reassignment in the reg62 block, so this sees the incoming value.
    // reg109 = reg9 & ~reg1 is read again for reg67 before reg109 is rebuilt from reg17 and reg1.
    state.reg109 = state.reg9 & ~state.reg1;
    state.reg126 = state.reg109 ^ state.reg126;
    state.reg126 = state.reg126 & ~state.reg63;
    state.reg126 = state.reg121 ^ state.reg126;
    state.reg151 = state.reg126 ^ state.reg151;
    // reg30 is updated here and then drives the next block. There it is paired with reg0 and reg54
    // in many ways, and ORed or AND-NOTed into terms from the reg60 block.
    state.reg30 = state.reg151 ^ state.reg30;
    // Each of these pairs ORs reg30 into a term from the reg60 block and XORs in a sibling term.
    // The reg60 terms must therefore be finished before this point.
    state.reg89 = state.reg30 | state.reg89;
    state.reg89 = state.reg120 ^ state.reg89;
    state.reg132 = state.reg30 | state.reg132;
    state.reg132 = state.reg108 ^ state.reg132;
    state.reg155 = state.reg30 | state.reg155;
    state.reg155 = state.reg97 ^ state.reg155;
    state.reg143 = state.reg30 ^ state.reg143;
    // reg97 = reg0 | reg30, and reg108 = reg97 & ~reg30 reduces to reg0 & ~reg30. For reg0 = 1 and
    // reg30 = 1 it is 0; for reg0 = 1 and reg30 = 0 it is 1. The old reg108 was read just above,
    // before this reassignment.
    state.reg97 = state.reg0 | state.reg30;
    state.reg108 = state.reg97 & ~state.reg30;
    state.reg120 = state.reg54 & ~state.reg108;
    state.reg120 = state.reg0 ^ state.reg120;
    // (reg54 & ~reg97) ^ reg97 equals reg54 | reg97, which here is reg54 | reg0 | reg30.
    state.reg151 = state.reg54 & ~state.reg97;
    state.reg151 = state.reg97 ^ state.reg151;
    state.reg126 = state.reg54 & ~state.reg97;
    // reg121 = reg0 & reg30 and, below, reg81 = reg0 & ~reg30 each feed several products with
    // reg54. reg159 and reg136 both start as reg54 & reg121. reg119, reg87, reg96, reg163 and
    // reg81 itself all start as reg54 & reg81.
    state.reg121 = state.reg0 & state.reg30;
    state.reg91 = state.reg54 & state.reg121;
    state.reg91 = state.reg0 ^ state.reg91;
    state.reg159 = state.reg54 & state.reg121;
    state.reg136 = state.reg54 & state.reg121;
    state.reg136 = state.reg30 ^ state.reg136;
    state.reg81 = state.reg0 & ~state.reg30;
    state.reg126 = state.reg81 ^ state.reg126;
    state.reg119 = state.reg54 & state.reg81;
    state.reg77 = state.reg81 ^ state.reg54;
    state.reg87 = state.reg54 & state.reg81;
    state.reg87 = state.reg30 ^ state.reg87;
    state.reg96 = state.reg54 & state.reg81;
    state.reg163 = state.reg54 & state.reg81;
    state.reg163 = state.reg121 ^ state.reg163;
    state.reg81 = state.reg54 & state.reg81;
    // reg111 still holds reg38 & reg60. After masking by ~reg30 it is XORed with reg106, which at
    // this point is reg6 & ~(reg38 | reg60). reg106 is reused only after this read.
    state.reg111 = state.reg111 & ~state.reg30;
    state.reg111 = state.reg106 ^ state.reg111;
    state.reg106 = state.reg54 & state.reg30;
    state.reg106 = state.reg121 ^ state.reg106;
    state.reg164 = state.reg30 & ~state.reg0;
    state.reg119 = state.reg164 ^ state.reg119;
    state.reg164 = state.reg54 & state.reg164;
    state.reg138 = state.reg30 | state.reg138;
    state.reg138 = state.reg141 ^ state.reg138;
    state.reg141 = state.reg54 & state.reg30;
    state.reg141 = state.reg0 ^ state.reg141;
    state.reg161 = state.reg161 & ~state.reg30;
    state.reg161 = state.reg92 ^ state.reg161;
    state.reg110 = state.reg110 & ~state.reg30;
    state.reg110 = state.reg66 ^ state.reg110;
    // reg66 = reg0 ^ reg30 is read by reg92, reg164 and reg96 before it becomes reg0 ^ (reg54 &
    // ~(reg0 ^ reg30)). The statement just above read the older reg66.
    state.reg66 = state.reg0 ^ state.reg30;
    state.reg92 = state.reg54 & ~state.reg66;
    state.reg164 = state.reg66 ^ state.reg164;
    state.reg96 = state.reg66 ^ state.reg96;
    state.reg66 = state.reg54 & ~state.reg66;
    state.reg66 = state.reg0 ^ state.reg66;
    state.reg150 = state.reg150 & ~state.reg30;
    state.reg150 = state.reg83 ^ state.reg150;
    // reg109 still equals reg9 & ~reg1. It is chained through reg67, reg122 and reg95, masked by
    // reg33 and mixed with reg13 before landing in reg40.
    state.reg67 = state.reg109 ^ state.reg67;
    state.reg122 = state.reg67 ^ state.reg122;
    state.reg95 = state.reg122 ^ state.reg95;
    state.reg95 = state.reg33 & ~state.reg95;
    state.reg95 = state.reg13 ^ state.reg95;
    state.reg40 = state.reg95 ^ state.reg40;
    // reg95 and reg13 both take reg24 & ~reg40, and reg122 and reg67 both take reg40 | reg24. Each
    // copy is changed separately in the reg2 block.
    state.reg95 = state.reg24 & ~state.reg40;
    state.reg13 = state.reg24 & ~state.reg40;
    state.reg122 = state.reg40 | state.reg24;
    state.reg67 = state.reg40 | state.reg24;
    // (reg17 | reg1) ^ reg1 equals reg17 & ~reg1. With reg17 = 1 and reg1 = 1, the OR is 1 and the
    // XOR clears it; with reg1 = 0, the result stays reg17.
    state.reg109 = state.reg17 | state.reg1;
    state.reg109 = state.reg1 ^ state.reg109;
    state.reg109 = state.reg109 & state.reg25;
    state.reg109 = state.reg156 ^ state.reg109;
    state.reg90 = state.reg109 ^ state.reg90;
    state.reg90 = state.reg33 & ~state.reg90;
    state.reg90 = state.reg148 ^ state.reg90;
    state.reg12 = state.reg90 ^ state.reg12;
    // reg2 is read here as a mask long before reg2 itself is updated, so this sees its incoming
    // value.
    state.reg104 = state.reg104 & ~state.reg2;
    state.reg104 = state.reg139 ^ state.reg104;
    state.reg80 = state.reg104 ^ state.reg80;
    state.reg80 = state.reg56 | state.reg80;
    state.reg80 = state.reg124 ^ state.reg80;
    // reg37 selects in the run that follows. Each pair ANDs reg37, or its use with a complemented
    // partner, with one register and XORs in another, often then ORing or AND-NOTing reg61 or
    // reg130. Those two are read here before their own updates.
    state.reg37 = state.reg80 ^ state.reg37;
    // reg68 becomes reg18 ^ (reg37 & reg68). Where reg37 is 0 it reduces to reg18; where reg37 is
    // 1 it is reg18 ^ reg68. So reg37 decides bit by bit whether the old reg68 is mixed in.
    state.reg68 = state.reg37 & state.reg68;
    state.reg68 = state.reg18 ^ state.reg68;
    state.reg68 = state.reg68 | state.reg61;
    state.reg18 = state.reg37 & state.reg75;
    state.reg18 = state.reg65 ^ state.reg18;
    state.reg18 = state.reg130 | state.reg18;
    state.reg140 = state.reg37 & state.reg140;
    state.reg140 = state.reg94 ^ state.reg140;
    // In the form reg37 & ~reg78, reg37 = 1 passes the inverse of reg78 and reg37 = 0 gives 0.
    state.reg78 = state.reg37 & ~state.reg78;
    state.reg78 = state.reg128 ^ state.reg78;
    state.reg74 = state.reg37 & state.reg74;
    state.reg74 = state.reg76 ^ state.reg74;
    state.reg74 = state.reg74 | state.reg61;
    state.reg76 = state.reg37 & ~state.reg118;
    state.reg76 = state.reg79 ^ state.reg76;
    state.reg18 = state.reg76 ^ state.reg18;
    state.reg75 = state.reg37 & state.reg75;
    state.reg75 = state.reg144 ^ state.reg75;
    state.reg75 = state.reg130 | state.reg75;
    state.reg125 = state.reg37 & state.reg125;
    state.reg125 = state.reg71 ^ state.reg125;
    state.reg125 = state.reg125 & ~state.reg61;
    state.reg84 = state.reg37 & ~state.reg84;
    state.reg84 = state.reg69 ^ state.reg84;
    state.reg68 = state.reg84 ^ state.reg68;
    // reg16 is updated from the reg84 and reg68 chain. The following block builds Boolean
    // combinations of reg16, reg32, reg8 and reg24, then folds them with reg0.
    state.reg16 = state.reg68 ^ state.reg16;
    state.reg68 = state.reg32 & state.reg16;
    state.reg157 = state.reg68 ^ state.reg157;
    state.reg157 = state.reg24 | state.reg157;
    // reg84 is built as reg68 ^ (reg8 & ~(reg32 & ~reg68)). Since reg68 is reg32 & reg16, the
    // inner term reg32 & ~reg68 equals reg32 & ~reg16.
    state.reg84 = state.reg32 & ~state.reg68;
    state.reg84 = state.reg8 & ~state.reg84;
    state.reg84 = state.reg68 ^ state.reg84;
    state.reg69 = state.reg8 & state.reg68;
    state.reg71 = state.reg8 & state.reg16;
    state.reg144 = state.reg71 & ~state.reg24;
    state.reg144 = state.reg160 ^ state.reg144;
    state.reg71 = state.reg24 | state.reg71;
    state.reg76 = state.reg32 & ~state.reg16;
    state.reg76 = state.reg76 ^ state.reg8;
    state.reg135 = state.reg76 ^ state.reg135;
    state.reg135 = state.reg135 & ~state.reg0;
    state.reg79 = state.reg16 & ~state.reg32;
    state.reg128 = state.reg8 & state.reg79;
    state.reg128 = state.reg68 ^ state.reg128;
    state.reg128 = state.reg24 | state.reg128;
    state.reg128 = state.reg84 ^ state.reg128;
    // reg154 now combines reg16 & ~reg32 with reg8 & reg32. It is used two ways, masked by ~reg24
    // and as reg24 & ~reg154, and each result is XORed with reg70, still reg8 & ~reg32.
    state.reg154 = state.reg79 ^ state.reg154;
    state.reg84 = state.reg154 & ~state.reg24;
    state.reg84 = state.reg70 ^ state.reg84;
    state.reg84 = state.reg84 & ~state.reg0;
    state.reg84 = state.reg144 ^ state.reg84;
    state.reg154 = state.reg24 & ~state.reg154;
    state.reg154 = state.reg70 ^ state.reg154;
    state.reg154 = state.reg0 | state.reg154;
    state.reg144 = state.reg79 & ~state.reg0;
    state.reg79 = state.reg79 | state.reg24;
    // With reg68 = reg16 | reg32, the later reg68 & ~reg32 reduces to reg16 & ~reg32. For reg16 =
    // 1 and reg32 = 1 that gives 0.
    state.reg68 = state.reg16 | state.reg32;
    state.reg94 = state.reg68 ^ state.reg8;
    state.reg157 = state.reg94 ^ state.reg157;
    state.reg94 = state.reg68 & ~state.reg32;
    state.reg145 = state.reg94 ^ state.reg145;
    state.reg65 = state.reg145 | state.reg24;
    state.reg65 = state.reg64 ^ state.reg65;
    state.reg65 = state.reg65 & ~state.reg0;
    state.reg145 = state.reg145 | state.reg24;
    state.reg145 = state.reg76 ^ state.reg145;
    state.reg154 = state.reg145 ^ state.reg154;
    state.reg145 = state.reg8 & ~state.reg68;
    state.reg145 = state.reg68 ^ state.reg145;
    state.reg145 = state.reg24 & ~state.reg145;
    state.reg145 = state.reg160 ^ state.reg145;
    state.reg144 = state.reg145 ^ state.reg144;
    // reg145 = reg16 ^ reg32 feeds reg160, reg71, reg147 and reg69, each of which is then folded
    // with reg24 or reg0.
    state.reg145 = state.reg16 ^ state.reg32;
    state.reg160 = state.reg8 & state.reg145;
    state.reg160 = state.reg94 ^ state.reg160;
    state.reg79 = state.reg160 ^ state.reg79;
    state.reg79 = state.reg79 & ~state.reg0;
    state.reg79 = state.reg128 ^ state.reg79;
    state.reg71 = state.reg145 ^ state.reg71;
    state.reg135 = state.reg71 ^ state.reg135;
    state.reg147 = state.reg145 ^ state.reg147;
    state.reg147 = state.reg0 | state.reg147;
    state.reg147 = state.reg157 ^ state.reg147;
    state.reg69 = state.reg145 ^ state.reg69;
    state.reg69 = state.reg24 & state.reg69;
    state.reg69 = state.reg70 ^ state.reg69;
    state.reg65 = state.reg69 ^ state.reg65;
    // Resumes the reg37-selected terms that paused while the reg16 group was computed. reg75,
    // reg118 and reg107 are completed here.
    state.reg115 = state.reg37 & state.reg115;
    state.reg115 = state.reg131 ^ state.reg115;
    state.reg75 = state.reg115 ^ state.reg75;
    state.reg118 = state.reg37 & ~state.reg118;
    state.reg118 = state.reg133 ^ state.reg118;
    state.reg118 = state.reg118 | state.reg130;
    state.reg107 = state.reg37 & ~state.reg107;
    state.reg107 = state.reg114 ^ state.reg107;
    state.reg107 = state.reg107 & ~state.reg61;
    state.reg107 = state.reg78 ^ state.reg107;
    // reg22 is updated and at once gates four earlier terms. reg111, reg89, reg132 and reg161 are
    // each masked by reg22 or its complement and XORed with a sibling, giving updates to reg29,
    // reg33, reg51 and reg55.
    state.reg22 = state.reg107 ^ state.reg22;
    state.reg111 = state.reg22 & ~state.reg111;
    state.reg111 = state.reg110 ^ state.reg111;
    state.reg29 = state.reg111 ^ state.reg29;
    state.reg89 = state.reg89 & state.reg22;
    state.reg89 = state.reg150 ^ state.reg89;
    state.reg33 = state.reg89 ^ state.reg33;
    state.reg132 = state.reg22 & ~state.reg132;
    state.reg132 = state.reg138 ^ state.reg132;
    state.reg51 = state.reg132 ^ state.reg51;
    state.reg161 = state.reg22 & ~state.reg161;
    state.reg161 = state.reg155 ^ state.reg161;
    // reg55 changes here for the first time. Every read of reg55 above used its incoming value.
    state.reg55 = state.reg161 ^ state.reg55;
    state.reg117 = state.reg37 & ~state.reg117;
    state.reg117 = state.reg142 ^ state.reg117;
    state.reg118 = state.reg117 ^ state.reg118;
    state.reg117 = state.reg59 & state.reg118;
    state.reg117 = state.reg75 ^ state.reg117;
    // reg62 selects in the statements that follow. Many of them mask a reg0, reg30 or reg54 term
    // by ~reg62, or OR reg62 into one, then narrow by reg38 and widen by reg46.
    state.reg62 = state.reg117 ^ state.reg62;
    state.reg117 = state.reg163 & ~state.reg62;
    state.reg117 = state.reg66 ^ state.reg117;
    state.reg117 = state.reg38 & ~state.reg117;
    state.reg66 = state.reg120 & ~state.reg62;
    state.reg66 = state.reg136 ^ state.reg66;
    state.reg97 = state.reg97 & ~state.reg62;
    state.reg97 = state.reg91 ^ state.reg97;
    state.reg97 = state.reg38 & ~state.reg97;
    state.reg87 = state.reg87 & ~state.reg62;
    state.reg87 = state.reg120 ^ state.reg87;
    state.reg91 = state.reg62 & ~state.reg119;
    state.reg91 = state.reg121 ^ state.reg91;
    state.reg151 = state.reg151 & ~state.reg62;
    state.reg151 = state.reg30 ^ state.reg151;
    state.reg97 = state.reg151 ^ state.reg97;
    state.reg97 = state.reg46 | state.reg97;
    state.reg151 = state.reg120 & ~state.reg62;
    state.reg151 = state.reg163 ^ state.reg151;
    state.reg151 = state.reg38 & state.reg151;
    state.reg141 = state.reg62 | state.reg141;
    state.reg141 = state.reg77 ^ state.reg141;
    state.reg151 = state.reg141 ^ state.reg151;
    state.reg97 = state.reg151 ^ state.reg97;
    state.reg11 = state.reg97 ^ state.reg11;
    state.reg65 = state.reg65 & ~state.reg62;
    state.reg65 = state.reg154 ^ state.reg65;
    // reg31 is updated, and the next six statements pair it with reg55. reg97 and reg77 both end
    // up reg31 & ~reg55, and reg141 and reg142 both end up reg55 & ~reg31. Example for reg141:
    // reg55 = 1 and reg31 = 1 give reg151 = 1 and reg141 = 0; reg55 = 1 and reg31 = 0 give 1.
    state.reg31 = state.reg65 ^ state.reg31;
    state.reg65 = state.reg31 | state.reg55;
    state.reg97 = state.reg65 & ~state.reg55;
    state.reg151 = state.reg55 & state.reg31;
    state.reg141 = state.reg55 & ~state.reg151;
    state.reg77 = state.reg31 & ~state.reg55;
    state.reg136 = state.reg31 ^ state.reg55;
    state.reg142 = state.reg55 & ~state.reg31;
    state.reg96 = state.reg96 & ~state.reg62;
    state.reg96 = state.reg108 ^ state.reg96;
    state.reg108 = state.reg62 | state.reg164;
    state.reg108 = state.reg126 ^ state.reg108;
    state.reg108 = state.reg38 & ~state.reg108;
    state.reg108 = state.reg87 ^ state.reg108;
    state.reg84 = state.reg62 | state.reg84;
    state.reg84 = state.reg135 ^ state.reg84;
    state.reg84 = state.reg84 ^ state.reg130;
    state.reg135 = state.reg62 & ~state.reg0;
    state.reg135 = state.reg163 ^ state.reg135;
    state.reg135 = state.reg38 & state.reg135;
    state.reg135 = state.reg91 ^ state.reg135;
    state.reg135 = state.reg46 | state.reg135;
    state.reg135 = state.reg108 ^ state.reg135;
    // reg9 changes here; the reg109 term near the top read its incoming value.
    state.reg9 = state.reg135 ^ state.reg9;
    state.reg159 = state.reg159 & ~state.reg62;
    state.reg159 = state.reg81 ^ state.reg159;
    state.reg159 = state.reg38 & ~state.reg159;
    state.reg159 = state.reg66 ^ state.reg159;
    state.reg106 = state.reg62 | state.reg106;
    state.reg106 = state.reg119 ^ state.reg106;
    state.reg117 = state.reg106 ^ state.reg117;
    state.reg79 = state.reg62 & ~state.reg79;
    state.reg79 = state.reg154 ^ state.reg79;
    state.reg27 = state.reg79 ^ state.reg27;
    state.reg79 = state.reg0 & ~state.reg62;
    state.reg79 = state.reg143 ^ state.reg79;
    state.reg79 = state.reg38 & ~state.reg79;
    state.reg144 = state.reg144 & ~state.reg62;
    state.reg144 = state.reg147 ^ state.reg144;
    // reg41 is updated. reg144, reg147, reg154, reg119 and reg66 all start as reg33 & reg41, and
    // reg143 as reg33 & ~reg41.
    state.reg41 = state.reg144 ^ state.reg41;
    state.reg144 = state.reg33 & state.reg41;
    state.reg147 = state.reg33 & state.reg41;
    state.reg143 = state.reg33 & ~state.reg41;
    state.reg154 = state.reg33 & state.reg41;
    state.reg106 = state.reg33 & ~state.reg41;
    // (reg33 & ~reg41) ^ reg41 equals reg33 | reg41. It is masked by ~reg3 once reg3 is updated
    // further down.
    state.reg106 = state.reg41 ^ state.reg106;
    state.reg119 = state.reg33 & state.reg41;
    state.reg66 = state.reg33 & state.reg41;
    state.reg120 = state.reg62 | state.reg120;
    state.reg120 = state.reg92 ^ state.reg120;
    state.reg79 = state.reg120 ^ state.reg79;
    state.reg79 = state.reg79 & ~state.reg46;
    state.reg79 = state.reg159 ^ state.reg79;
    // reg61 changes after all the reg37-selected terms have read its incoming value. reg79 = reg61
    // ^ reg31 is later masked by ~reg23.
    state.reg61 = state.reg79 ^ state.reg61;
    state.reg79 = state.reg61 ^ state.reg31;
    state.reg121 = state.reg62 | state.reg121;
    state.reg121 = state.reg164 ^ state.reg121;
    state.reg121 = state.reg38 & ~state.reg121;
    state.reg121 = state.reg96 ^ state.reg121;
    state.reg121 = state.reg46 | state.reg121;
    state.reg121 = state.reg117 ^ state.reg121;
    // This chain ends with reg121 XORed with reg59, rather than reg59 absorbing it. From here
    // reg121 gates the reg43 terms below.
    state.reg121 = state.reg121 ^ state.reg59;
    state.reg118 = state.reg118 | state.reg59;
    state.reg118 = state.reg75 ^ state.reg118;
    // reg52 is updated. In the block that follows, reg28, reg36, reg44, reg6 and reg60 are read
    // but not written, while reg52 is paired with them.
    state.reg52 = state.reg118 ^ state.reg52;
    state.reg118 = state.reg28 | state.reg52;
    state.reg118 = state.reg36 & ~state.reg118;
    state.reg118 = state.reg52 ^ state.reg118;
    // reg75 = reg52 & ~reg28, so reg117 = reg52 & ~reg75 equals reg52 & reg28. With reg52 = 1 and
    // reg28 = 1, reg75 is 0 and reg117 is 1.
    state.reg75 = state.reg52 & ~state.reg28;
    state.reg117 = state.reg52 & ~state.reg75;
    state.reg96 = state.reg44 | state.reg117;
    state.reg164 = state.reg36 & state.reg75;
    state.reg164 = state.reg75 ^ state.reg164;
    state.reg152 = state.reg75 ^ state.reg152;
    state.reg152 = state.reg152 & ~state.reg44;
    state.reg152 = state.reg123 ^ state.reg152;
    state.reg152 = state.reg6 & state.reg152;
    state.reg159 = state.reg36 & state.reg75;
    state.reg129 = state.reg75 ^ state.reg129;
    state.reg152 = state.reg129 ^ state.reg152;
    state.reg152 = state.reg152 & ~state.reg60;
    state.reg129 = state.reg36 & ~state.reg52;
    state.reg102 = state.reg52 ^ state.reg102;
    state.reg102 = state.reg102 & ~state.reg44;
    state.reg102 = state.reg52 ^ state.reg102;
    state.reg102 = state.reg6 & state.reg102;
    state.reg102 = state.reg118 ^ state.reg102;
    state.reg102 = state.reg60 | state.reg102;
    state.reg118 = state.reg52 & ~state.reg44;
    state.reg118 = state.reg164 ^ state.reg118;
    state.reg118 = state.reg6 & state.reg118;
    state.reg118 = state.reg112 ^ state.reg118;
    state.reg118 = state.reg60 | state.reg118;
    // reg112 = reg28 & ~reg52 is the mirror of reg75 above.
    state.reg112 = state.reg28 & ~state.reg52;
    state.reg120 = state.reg36 & ~state.reg112;
    state.reg120 = state.reg52 ^ state.reg120;
    state.reg120 = state.reg44 | state.reg120;
    state.reg120 = state.reg159 ^ state.reg120;
    state.reg120 = state.reg6 & state.reg120;
    state.reg159 = state.reg36 & ~state.reg112;
    state.reg159 = state.reg159 & ~state.reg44;
    state.reg92 = state.reg112 & ~state.reg44;
    state.reg112 = state.reg36 & state.reg112;
    state.reg112 = state.reg28 ^ state.reg112;
    state.reg112 = state.reg112 & state.reg44;
    state.reg112 = state.reg6 & ~state.reg112;
    state.reg81 = state.reg28 & state.reg52;
    state.reg135 = state.reg36 & state.reg81;
    state.reg135 = state.reg52 ^ state.reg135;
    state.reg135 = state.reg135 & ~state.reg44;
    state.reg135 = state.reg164 ^ state.reg135;
    state.reg135 = state.reg6 & ~state.reg135;
    state.reg81 = state.reg81 ^ state.reg36;
    state.reg81 = state.reg81 & state.reg44;
    state.reg81 = state.reg123 ^ state.reg81;
    state.reg81 = state.reg6 & state.reg81;
    // reg123 was read twice above with its incoming value. Only now is it reset to reg28 ^ reg52.
    state.reg123 = state.reg28 ^ state.reg52;
    state.reg164 = state.reg36 & ~state.reg123;
    state.reg164 = state.reg117 ^ state.reg164;
    state.reg96 = state.reg164 ^ state.reg96;
    state.reg81 = state.reg96 ^ state.reg81;
    state.reg96 = state.reg123 ^ state.reg36;
    state.reg164 = state.reg96 ^ state.reg44;
    state.reg112 = state.reg164 ^ state.reg112;
    state.reg102 = state.reg112 ^ state.reg102;
    // reg3 is updated, then used at once to mask reg106 and to form reg3 & reg33.
    state.reg3 = state.reg102 ^ state.reg3;
    state.reg106 = state.reg106 & ~state.reg3;
    state.reg102 = state.reg3 & state.reg33;
    state.reg129 = state.reg123 ^ state.reg129;
    state.reg159 = state.reg129 ^ state.reg159;
    state.reg135 = state.reg159 ^ state.reg135;
    state.reg118 = state.reg135 ^ state.reg118;
    // reg5 is updated and paired with reg51. The pairs are reg5 ^ reg51, reg5 | reg51, reg5 &
    // ~reg51 (twice), reg51 & reg5 and reg51 & ~reg5. The reg43 block below reads these.
    state.reg5 = state.reg118 ^ state.reg5;
    state.reg118 = state.reg5 ^ state.reg51;
    state.reg135 = state.reg5 | state.reg51;
    state.reg159 = state.reg135 & ~state.reg51;
    state.reg129 = state.reg5 & ~state.reg51;
    state.reg112 = state.reg51 & state.reg5;
    state.reg164 = state.reg51 & ~state.reg112;
    state.reg117 = state.reg36 & state.reg123;
    state.reg117 = state.reg75 ^ state.reg117;
    state.reg92 = state.reg117 ^ state.reg92;
    state.reg117 = state.reg6 & state.reg92;
    state.reg117 = state.reg92 ^ state.reg117;
    state.reg117 = state.reg60 | state.reg117;
    state.reg117 = state.reg81 ^ state.reg117;
    // reg23 is updated, and reg79 is masked by its complement straight after.
    state.reg23 = state.reg117 ^ state.reg23;
    state.reg79 = state.reg79 & ~state.reg23;
    state.reg117 = state.reg36 & ~state.reg123;
    state.reg117 = state.reg123 ^ state.reg117;
    state.reg117 = state.reg44 | state.reg117;
    state.reg117 = state.reg96 ^ state.reg117;
    state.reg120 = state.reg117 ^ state.reg120;
    state.reg152 = state.reg120 ^ state.reg152;
    // reg17 changes here; both earlier reads of reg17 saw its incoming value.
    state.reg17 = state.reg152 ^ state.reg17;
    state.reg127 = state.reg37 & ~state.reg127;
    state.reg127 = state.reg82 ^ state.reg127;
    state.reg125 = state.reg127 ^ state.reg125;
    // reg4 is updated. The block that follows pairs it with reg26, reg42 and reg58, and reads
    // reg12, which was updated earlier in the method.
    state.reg4 = state.reg125 ^ state.reg4;
    state.reg149 = state.reg4 | state.reg149;
    state.reg149 = state.reg153 ^ state.reg149;
    state.reg149 = state.reg12 & ~state.reg149;
    // reg153 = reg26 & reg4, so reg125 = reg4 & ~reg153 equals reg4 & ~reg26. For reg4 = 1 and
    // reg26 = 1 that is 0.
    state.reg153 = state.reg26 & state.reg4;
    state.reg125 = state.reg4 & ~state.reg153;
    state.reg127 = state.reg42 | state.reg125;
    state.reg127 = state.reg153 ^ state.reg127;
    state.reg82 = state.reg58 | state.reg127;
    state.reg152 = state.reg58 | state.reg125;
    state.reg73 = state.reg125 ^ state.reg73;
    state.reg125 = state.reg125 ^ state.reg42;
    state.reg120 = state.reg42 | state.reg153;
    state.reg120 = state.reg4 ^ state.reg120;
    state.reg99 = state.reg153 ^ state.reg99;
    state.reg99 = state.reg58 | state.reg99;
    state.reg99 = state.reg120 ^ state.reg99;
    // (reg42 | reg153) ^ reg153 equals reg42 & ~reg153 before the OR with reg58.
    state.reg120 = state.reg42 | state.reg153;
    state.reg120 = state.reg153 ^ state.reg120;
    state.reg120 = state.reg58 | state.reg120;
    state.reg117 = state.reg42 | state.reg153;
    state.reg96 = state.reg101 & state.reg4;
    state.reg96 = state.reg158 ^ state.reg96;
    state.reg96 = state.reg12 & ~state.reg96;
    state.reg123 = state.reg4 & ~state.reg42;
    state.reg81 = state.reg58 | state.reg123;
    state.reg81 = state.reg125 ^ state.reg81;
    state.reg101 = state.reg101 & ~state.reg4;
    state.reg101 = state.reg137 ^ state.reg101;
    state.reg149 = state.reg101 ^ state.reg149;
    state.reg158 = state.reg4 | state.reg158;
    state.reg158 = state.reg116 ^ state.reg158;
    state.reg116 = state.reg26 & ~state.reg4;
    state.reg103 = state.reg4 | state.reg103;
    state.reg103 = state.reg146 ^ state.reg103;
    state.reg96 = state.reg103 ^ state.reg96;
    state.reg134 = state.reg134 & state.reg4;
    state.reg134 = state.reg137 ^ state.reg134;
    // reg137 = reg26 ^ reg4 is read several times before it is reused for other terms.
    state.reg137 = state.reg26 ^ state.reg4;
    state.reg117 = state.reg137 ^ state.reg117;
    state.reg117 = state.reg117 & ~state.reg58;
    state.reg103 = state.reg137 & ~state.reg42;
    state.reg101 = state.reg42 | state.reg137;
    state.reg101 = state.reg116 ^ state.reg101;
    state.reg72 = state.reg101 ^ state.reg72;
    state.reg101 = state.reg137 & ~state.reg42;
    state.reg101 = state.reg26 ^ state.reg101;
    state.reg98 = state.reg98 & ~state.reg4;
    state.reg98 = state.reg146 ^ state.reg98;
    state.reg98 = state.reg12 & state.reg98;
    state.reg98 = state.reg158 ^ state.reg98;
    // The same pair is combined two ways, reg58 & ~reg98 and reg98 & ~reg58, each XORed with
    // reg149. The results go into reg63 and reg53, so reg98 must be read for reg63 before it is
    // reassigned.
    state.reg158 = state.reg58 & ~state.reg98;
    state.reg158 = state.reg149 ^ state.reg158;
    state.reg63 = state.reg158 ^ state.reg63;
    state.reg98 = state.reg98 & ~state.reg58;
    state.reg98 = state.reg149 ^ state.reg98;
    state.reg53 = state.reg98 ^ state.reg53;
    // reg98, reg149 and reg158 all take reg53 | reg29. reg158 ^ reg29 then reduces to reg53 &
    // ~reg29: reg53 = 1 and reg29 = 1 give 0, and reg53 = 1 and reg29 = 0 give 1.
    state.reg98 = state.reg53 | state.reg29;
    state.reg149 = state.reg53 | state.reg29;
    state.reg158 = state.reg53 | state.reg29;
    state.reg158 = state.reg29 ^ state.reg158;
    state.reg146 = state.reg29 ^ state.reg53;
    state.reg100 = state.reg100 & ~state.reg4;
    state.reg100 = state.reg162 ^ state.reg100;
    state.reg100 = state.reg12 & state.reg100;
    state.reg100 = state.reg134 ^ state.reg100;
    state.reg134 = state.reg58 | state.reg100;
    state.reg134 = state.reg96 ^ state.reg134;
    // reg35 is updated and paired with reg3 and reg11. reg3 & ~(reg3 & ~reg35) equals reg3 &
    // reg35, and reg3 | (reg35 & ~reg3) equals reg3 | reg35. reg75 and reg108 match, as do reg87
    // and reg126.
    state.reg35 = state.reg134 ^ state.reg35;
    state.reg134 = state.reg3 & ~state.reg35;
    state.reg162 = state.reg3 & ~state.reg134;
    state.reg116 = state.reg35 & state.reg3;
    state.reg125 = state.reg35 & ~state.reg3;
    state.reg92 = state.reg3 | state.reg125;
    state.reg75 = state.reg125 & state.reg11;
    state.reg108 = state.reg125 & state.reg11;
    state.reg91 = state.reg35 ^ state.reg3;
    state.reg163 = state.reg35 | state.reg3;
    state.reg87 = state.reg11 & ~state.reg163;
    state.reg126 = state.reg11 & ~state.reg163;
    state.reg161 = state.reg163 & state.reg11;
    // reg100 still holds its value from the reg4 terms just above. After reg49 absorbs it, reg100
    // becomes scratch for reg4 & ~reg42.
    state.reg100 = state.reg100 & state.reg58;
    state.reg100 = state.reg96 ^ state.reg100;
    state.reg49 = state.reg100 ^ state.reg49;
    state.reg100 = state.reg4 & ~state.reg42;
    state.reg100 = state.reg137 ^ state.reg100;
    state.reg120 = state.reg100 ^ state.reg120;
    // reg100 = reg4 & ~reg26. reg96, reg155 and reg100 itself then all take reg100 & ~reg42 before
    // diverging.
    state.reg100 = state.reg4 & ~state.reg26;
    state.reg96 = state.reg100 & ~state.reg42;
    state.reg96 = state.reg153 ^ state.reg96;
    state.reg155 = state.reg100 & ~state.reg42;
    state.reg155 = state.reg100 ^ state.reg155;
    state.reg117 = state.reg155 ^ state.reg117;
    state.reg100 = state.reg100 & ~state.reg42;
    state.reg100 = state.reg137 ^ state.reg100;
    state.reg82 = state.reg100 ^ state.reg82;
    state.reg100 = state.reg4 & ~state.reg42;
    state.reg100 = state.reg153 ^ state.reg100;
    state.reg100 = state.reg100 & ~state.reg58;
    // reg153 is replaced: reg4 | reg26 here, where above it was reg26 & reg4. Reads between the
    // two assignments used the AND form.
    state.reg153 = state.reg4 | state.reg26;
    state.reg100 = state.reg153 ^ state.reg100;
    state.reg137 = state.reg153 & ~state.reg42;
    state.reg137 = state.reg153 ^ state.reg137;
    state.reg137 = state.reg58 & state.reg137;
    state.reg137 = state.reg123 ^ state.reg137;
    state.reg123 = state.reg42 | state.reg153;
    state.reg123 = state.reg153 ^ state.reg123;
    state.reg155 = state.reg58 | state.reg123;
    state.reg155 = state.reg127 ^ state.reg155;
    state.reg152 = state.reg123 ^ state.reg152;
    state.reg127 = state.reg123 & state.reg58;
    state.reg132 = state.reg153 & ~state.reg4;
    state.reg85 = state.reg132 ^ state.reg85;
    state.reg127 = state.reg132 ^ state.reg127;
    state.reg132 = state.reg58 | state.reg132;
    state.reg132 = state.reg123 ^ state.reg132;
    state.reg103 = state.reg153 ^ state.reg103;
    state.reg103 = state.reg58 | state.reg103;
    state.reg103 = state.reg73 ^ state.reg103;
    // reg2 changes here; all reads of reg2 above used its incoming value. The block below pairs
    // the new reg2 with reg40, reg24, reg32 and reg10.
    state.reg93 = state.reg37 & ~state.reg93;
    state.reg93 = state.reg88 ^ state.reg93;
    state.reg74 = state.reg93 ^ state.reg74;
    state.reg2 = state.reg74 ^ state.reg2;
    state.reg74 = state.reg26 & ~state.reg2;
    // (reg26 & ~reg2) ^ reg2 equals reg26 | reg2. If reg2 is 1 the result is 1; otherwise it is
    // reg26.
    state.reg74 = state.reg2 ^ state.reg74;
    state.reg93 = state.reg2 & ~state.reg40;
    state.reg88 = state.reg2 ^ state.reg40;
    state.reg73 = state.reg2 & ~state.reg24;
    state.reg153 = state.reg73 & ~state.reg40;
    state.reg122 = state.reg73 ^ state.reg122;
    state.reg122 = state.reg32 & ~state.reg122;
    state.reg73 = state.reg2 & ~state.reg10;
    state.reg123 = state.reg40 | state.reg2;
    state.reg138 = state.reg24 & state.reg2;
    state.reg89 = state.reg138 & ~state.reg40;
    state.reg153 = state.reg138 ^ state.reg153;
    state.reg153 = state.reg32 | state.reg153;
    state.reg123 = state.reg138 ^ state.reg123;
    state.reg123 = state.reg123 ^ state.reg32;
    // Since reg138 is reg24 & reg2, reg2 & ~reg138 equals reg2 & ~reg24.
    state.reg150 = state.reg2 & ~state.reg138;
    state.reg111 = state.reg40 | state.reg150;
    state.reg110 = state.reg111 & ~state.reg32;
    state.reg111 = state.reg111 | state.reg32;
    state.reg93 = state.reg150 ^ state.reg93;
    state.reg107 = state.reg138 & ~state.reg32;
    state.reg78 = state.reg2 & ~state.reg32;
    state.reg114 = state.reg24 & ~state.reg2;
    state.reg115 = state.reg114 & ~state.reg40;
    state.reg131 = state.reg114 & ~state.reg40;
    state.reg131 = state.reg2 ^ state.reg131;
    state.reg131 = state.reg32 & state.reg131;
    state.reg131 = state.reg150 ^ state.reg131;
    state.reg95 = state.reg114 ^ state.reg95;
    state.reg95 = state.reg95 & ~state.reg32;
    state.reg114 = state.reg24 | state.reg2;
    state.reg115 = state.reg114 ^ state.reg115;
    state.reg78 = state.reg115 ^ state.reg78;
    state.reg115 = state.reg40 | state.reg114;
    state.reg115 = state.reg138 ^ state.reg115;
    state.reg115 = state.reg115 | state.reg32;
    state.reg115 = state.reg114 ^ state.reg115;
    state.reg114 = state.reg40 | state.reg114;
    state.reg122 = state.reg114 ^ state.reg122;
    state.reg107 = state.reg114 ^ state.reg107;
    state.reg114 = state.reg114 | state.reg32;
    state.reg138 = state.reg2 & ~state.reg40;
    state.reg69 = state.reg138 & ~state.reg32;
    state.reg69 = state.reg88 ^ state.reg69;
    state.reg88 = state.reg24 ^ state.reg2;
    state.reg70 = state.reg40 | state.reg88;
    state.reg70 = state.reg70 | state.reg32;
    state.reg145 = state.reg40 | state.reg88;
    state.reg145 = state.reg2 ^ state.reg145;
    state.reg70 = state.reg145 ^ state.reg70;
    state.reg13 = state.reg88 ^ state.reg13;
    state.reg114 = state.reg13 ^ state.reg114;
    state.reg13 = state.reg88 & ~state.reg40;
    state.reg13 = state.reg32 & state.reg13;
    state.reg13 = state.reg138 ^ state.reg13;
    state.reg67 = state.reg88 ^ state.reg67;
    state.reg95 = state.reg67 ^ state.reg95;
    state.reg89 = state.reg88 ^ state.reg89;
    state.reg153 = state.reg89 ^ state.reg153;
    state.reg88 = state.reg88 ^ state.reg40;
    state.reg110 = state.reg88 ^ state.reg110;
    // The operands are reversed here: reg113 & ~reg37 passes reg113 where reg37 is 0, the opposite
    // of the reg37 & ~x terms above.
    state.reg113 = state.reg113 & ~state.reg37;
    state.reg113 = state.reg133 ^ state.reg113;
    // reg130 is replaced rather than XORed into. Its earlier OR and AND-NOT uses all read its
    // incoming value.
    state.reg130 = state.reg113 & ~state.reg130;
    state.reg130 = state.reg140 ^ state.reg130;
    state.reg140 = state.reg59 & state.reg130;
    state.reg140 = state.reg18 ^ state.reg140;
    // reg34 is updated and paired with reg2, reg26 and reg10, with reg50 and reg86 as gates.
    state.reg34 = state.reg140 ^ state.reg34;
    state.reg103 = state.reg34 | state.reg103;
    state.reg103 = state.reg85 ^ state.reg103;
    state.reg132 = state.reg132 & ~state.reg34;
    state.reg132 = state.reg127 ^ state.reg132;
    state.reg132 = state.reg50 & ~state.reg132;
    state.reg127 = state.reg26 & state.reg34;
    state.reg85 = state.reg127 & ~state.reg10;
    // reg140 = reg34 | reg2, so reg133 = reg140 & ~reg2 equals reg34 & ~reg2. reg88, reg89 and
    // reg133 then all take reg26 & ~reg133.
    state.reg140 = state.reg34 | state.reg2;
    state.reg113 = state.reg140 | state.reg10;
    state.reg133 = state.reg140 & ~state.reg2;
    state.reg88 = state.reg26 & ~state.reg133;
    state.reg89 = state.reg26 & ~state.reg133;
    state.reg133 = state.reg26 & ~state.reg133;
    state.reg133 = state.reg2 ^ state.reg133;
    state.reg133 = state.reg133 & ~state.reg10;
    state.reg67 = state.reg26 & ~state.reg140;
    state.reg67 = state.reg10 | state.reg67;
    state.reg138 = state.reg2 & state.reg34;
    state.reg89 = state.reg138 ^ state.reg89;
    state.reg145 = state.reg89 & ~state.reg10;
    // reg2 & ~(reg2 & reg34) equals reg2 & ~reg34.
    state.reg157 = state.reg2 & ~state.reg138;
    state.reg71 = state.reg26 & state.reg138;
    state.reg71 = state.reg138 ^ state.reg71;
    state.reg113 = state.reg71 ^ state.reg113;
    state.reg152 = state.reg152 & ~state.reg34;
    state.reg152 = state.reg81 ^ state.reg152;
    state.reg152 = state.reg50 & ~state.reg152;
    state.reg152 = state.reg103 ^ state.reg152;
    // reg47 changes here, and is paired at once with reg65, which still holds reg31 | reg55.
    state.reg47 = state.reg152 ^ state.reg47;
    state.reg152 = state.reg47 & state.reg65;
    state.reg101 = state.reg101 & ~state.reg34;
    state.reg101 = state.reg137 ^ state.reg101;
    state.reg101 = state.reg50 & ~state.reg101;
    state.reg137 = state.reg34 & ~state.reg2;
    state.reg103 = state.reg26 & state.reg137;
    state.reg103 = state.reg138 ^ state.reg103;
    state.reg85 = state.reg103 ^ state.reg85;
    state.reg85 = state.reg86 & state.reg85;
    state.reg85 = state.reg113 ^ state.reg85;
    state.reg85 = state.reg85 & ~state.reg105;
    state.reg103 = state.reg86 & state.reg103;
    state.reg113 = state.reg26 & state.reg137;
    state.reg113 = state.reg140 ^ state.reg113;
    state.reg113 = state.reg113 | state.reg10;
    state.reg113 = state.reg74 ^ state.reg113;
    state.reg113 = state.reg86 & ~state.reg113;
    state.reg96 = state.reg34 | state.reg96;
    state.reg96 = state.reg120 ^ state.reg96;
    state.reg101 = state.reg96 ^ state.reg101;
    // reg21 is updated. reg96 and reg101 both become reg29 & ~(reg5 ^ reg21), and (reg21 & ~reg5)
    // ^ reg5 equals reg21 | reg5.
    state.reg21 = state.reg101 ^ state.reg21;
    state.reg101 = state.reg5 ^ state.reg21;
    state.reg96 = state.reg29 & ~state.reg101;
    state.reg101 = state.reg29 & ~state.reg101;
    state.reg120 = state.reg21 & ~state.reg5;
    state.reg120 = state.reg5 ^ state.reg120;
    state.reg74 = state.reg26 & ~state.reg34;
    state.reg74 = state.reg138 ^ state.reg74;
    state.reg145 = state.reg74 ^ state.reg145;
    state.reg145 = state.reg86 & ~state.reg145;
    state.reg74 = state.reg26 & ~state.reg34;
    state.reg74 = state.reg2 ^ state.reg74;
    state.reg74 = state.reg74 & ~state.reg10;
    state.reg74 = state.reg89 ^ state.reg74;
    state.reg74 = state.reg86 & state.reg74;
    // reg89 = reg2 & ~reg34 is read twice before being reset to reg34 ^ reg2.
    state.reg89 = state.reg2 & ~state.reg34;
    state.reg138 = state.reg26 & state.reg89;
    state.reg138 = state.reg34 ^ state.reg138;
    state.reg138 = state.reg138 | state.reg10;
    state.reg140 = state.reg89 ^ state.reg26;
    state.reg81 = state.reg10 & state.reg140;
    state.reg81 = state.reg127 ^ state.reg81;
    state.reg81 = state.reg86 & state.reg81;
    state.reg127 = state.reg140 & ~state.reg10;
    state.reg73 = state.reg140 ^ state.reg73;
    state.reg74 = state.reg73 ^ state.reg74;
    state.reg74 = state.reg74 & ~state.reg105;
    state.reg89 = state.reg26 & state.reg89;
    state.reg138 = state.reg89 ^ state.reg138;
    state.reg138 = state.reg86 & state.reg138;
    state.reg89 = state.reg34 ^ state.reg2;
    state.reg73 = state.reg26 & ~state.reg89;
    state.reg73 = state.reg137 ^ state.reg73;
    state.reg73 = state.reg10 & state.reg73;
    state.reg73 = state.reg71 ^ state.reg73;
    state.reg73 = state.reg86 & ~state.reg73;
    state.reg127 = state.reg89 ^ state.reg127;
    state.reg81 = state.reg127 ^ state.reg81;
    state.reg81 = state.reg81 | state.reg105;
    state.reg127 = state.reg89 ^ state.reg10;
    state.reg145 = state.reg127 ^ state.reg145;
    state.reg74 = state.reg145 ^ state.reg74;
    // reg39 changes after every earlier read has used its incoming value. The block that follows
    // combines it with reg31, reg61, reg47, reg63 and reg23.
    state.reg39 = state.reg74 ^ state.reg39;
    state.reg74 = state.reg39 | state.reg31;
    state.reg74 = state.reg74 & ~state.reg47;
    state.reg145 = state.reg31 & ~state.reg39;
    state.reg152 = state.reg145 ^ state.reg152;
    state.reg152 = state.reg63 & ~state.reg152;
    state.reg145 = state.reg39 | state.reg31;
    state.reg145 = state.reg65 ^ state.reg145;
    state.reg127 = state.reg145 & state.reg47;
    state.reg145 = state.reg145 & state.reg47;
    state.reg71 = state.reg39 | state.reg31;
    state.reg71 = state.reg151 ^ state.reg71;
    state.reg137 = state.reg47 & ~state.reg71;
    state.reg136 = state.reg39 | state.reg136;
    state.reg136 = state.reg31 ^ state.reg136;
    state.reg128 = state.reg61 & ~state.reg39;
    // (reg61 & ~reg39) ^ reg61 equals reg61 & reg39. With reg61 = 1 and reg39 = 1 the mask is 0
    // and the XOR gives 1.
    state.reg128 = state.reg61 ^ state.reg128;
    state.reg160 = state.reg128 & ~state.reg31;
    state.reg94 = state.reg128 & ~state.reg23;
    state.reg68 = state.reg65 & ~state.reg39;
    state.reg68 = state.reg97 ^ state.reg68;
    state.reg145 = state.reg68 ^ state.reg145;
    state.reg145 = state.reg63 & ~state.reg145;
    state.reg68 = state.reg39 | state.reg61;
    // (reg39 | reg61) ^ reg61 equals reg39 & ~reg61. reg76 and reg68 then both take that value
    // ANDed with reg31.
    state.reg68 = state.reg61 ^ state.reg68;
    state.reg76 = state.reg68 & state.reg31;
    state.reg68 = state.reg68 & state.reg31;
    state.reg64 = state.reg39 | state.reg141;
    state.reg80 = state.reg47 | state.reg64;
    state.reg80 = state.reg71 ^ state.reg80;
    state.reg152 = state.reg80 ^ state.reg152;
    state.reg127 = state.reg64 ^ state.reg127;
    state.reg127 = state.reg63 & ~state.reg127;
    state.reg141 = state.reg39 | state.reg141;
    state.reg141 = state.reg65 ^ state.reg141;
    state.reg137 = state.reg141 ^ state.reg137;
    state.reg64 = state.reg31 & ~state.reg39;
    state.reg64 = state.reg142 ^ state.reg64;
    state.reg64 = state.reg64 & ~state.reg47;
    state.reg64 = state.reg141 ^ state.reg64;
    state.reg64 = state.reg63 & state.reg64;
    state.reg80 = state.reg77 & ~state.reg39;
    state.reg80 = state.reg55 ^ state.reg80;
    state.reg74 = state.reg80 ^ state.reg74;
    state.reg145 = state.reg74 ^ state.reg145;
    state.reg74 = state.reg77 & ~state.reg39;
    state.reg71 = state.reg39 | state.reg61;
    state.reg71 = state.reg31 & ~state.reg71;
    state.reg71 = state.reg23 | state.reg71;
    state.reg124 = state.reg39 | state.reg65;
    state.reg56 = state.reg39 | state.reg97;
    state.reg56 = state.reg151 ^ state.reg56;
    state.reg56 = state.reg47 & ~state.reg56;
    state.reg56 = state.reg124 ^ state.reg56;
    state.reg64 = state.reg56 ^ state.reg64;
    // reg65 is still reg31 | reg55 here, so this forms (reg31 | reg55) ^ reg39 before masking by
    // reg47.
    state.reg65 = state.reg65 ^ state.reg39;
    state.reg65 = state.reg65 & state.reg47;
    state.reg56 = state.reg39 | state.reg97;
    state.reg56 = state.reg97 ^ state.reg56;
    state.reg65 = state.reg56 ^ state.reg65;
    state.reg65 = state.reg63 & state.reg65;
    state.reg124 = state.reg56 & ~state.reg47;
    state.reg124 = state.reg141 ^ state.reg124;
    state.reg127 = state.reg124 ^ state.reg127;
    state.reg77 = state.reg77 & ~state.reg39;
    state.reg77 = state.reg151 ^ state.reg77;
    state.reg151 = state.reg47 & ~state.reg77;
    state.reg151 = state.reg136 ^ state.reg151;
    state.reg136 = state.reg39 | state.reg55;
    state.reg136 = state.reg47 & ~state.reg136;
    state.reg136 = state.reg80 ^ state.reg136;
    state.reg65 = state.reg136 ^ state.reg65;
    state.reg136 = state.reg39 | state.reg61;
    state.reg80 = state.reg47 & ~state.reg39;
    state.reg80 = state.reg74 ^ state.reg80;
    state.reg80 = state.reg63 & ~state.reg80;
    state.reg80 = state.reg151 ^ state.reg80;
    state.reg151 = state.reg61 ^ state.reg39;
    state.reg160 = state.reg151 ^ state.reg160;
    state.reg160 = state.reg23 | state.reg160;
    state.reg97 = state.reg97 ^ state.reg39;
    state.reg97 = state.reg97 & state.reg47;
    state.reg97 = state.reg56 ^ state.reg97;
    state.reg97 = state.reg63 & ~state.reg97;
    state.reg97 = state.reg137 ^ state.reg97;
    state.reg137 = state.reg142 ^ state.reg39;
    state.reg137 = state.reg47 & ~state.reg137;
    state.reg137 = state.reg77 ^ state.reg137;
    state.reg137 = state.reg63 & state.reg137;
    state.reg142 = state.reg142 & ~state.reg39;
    state.reg142 = state.reg31 ^ state.reg142;
    state.reg142 = state.reg47 & ~state.reg142;
    state.reg137 = state.reg142 ^ state.reg137;
    state.reg142 = state.reg61 & ~state.reg39;
    state.reg142 = state.reg31 | state.reg142;
    state.reg142 = state.reg151 ^ state.reg142;
    state.reg142 = state.reg23 | state.reg142;
    state.reg88 = state.reg89 ^ state.reg88;
    state.reg67 = state.reg88 ^ state.reg67;
    state.reg113 = state.reg67 ^ state.reg113;
    state.reg67 = state.reg10 & state.reg89;
    state.reg67 = state.reg140 ^ state.reg67;
    state.reg138 = state.reg67 ^ state.reg138;
    state.reg81 = state.reg138 ^ state.reg81;
    // reg43 is updated. In the block below, reg135 still holds reg5 | reg51, so reg81 and reg138
    // both start as (reg5 | reg51) & ~reg43.
    state.reg43 = state.reg81 ^ state.reg43;
    state.reg81 = state.reg135 & ~state.reg43;
    state.reg138 = state.reg135 & ~state.reg43;
    state.reg138 = state.reg159 ^ state.reg138;
    state.reg67 = state.reg121 & state.reg138;
    state.reg140 = state.reg112 & ~state.reg43;
    state.reg140 = state.reg121 & state.reg140;
    state.reg88 = state.reg129 & ~state.reg43;
    state.reg88 = state.reg164 ^ state.reg88;
    state.reg88 = state.reg35 & ~state.reg88;
    state.reg77 = state.reg43 | state.reg5;
    state.reg77 = state.reg51 ^ state.reg77;
    state.reg77 = state.reg121 & state.reg77;
    state.reg56 = state.reg5 & ~state.reg43;
    state.reg56 = state.reg51 ^ state.reg56;
    state.reg74 = state.reg5 & ~state.reg43;
    state.reg74 = state.reg135 ^ state.reg74;
    state.reg74 = state.reg121 & state.reg74;
    state.reg124 = state.reg5 & ~state.reg43;
    state.reg124 = state.reg159 ^ state.reg124;
    state.reg74 = state.reg124 ^ state.reg74;
    state.reg74 = state.reg35 & ~state.reg74;
    state.reg124 = state.reg43 | state.reg112;
    state.reg141 = state.reg121 & ~state.reg124;
    state.reg104 = state.reg129 ^ state.reg43;
    state.reg140 = state.reg104 ^ state.reg140;
    state.reg104 = state.reg135 & ~state.reg43;
    state.reg104 = state.reg5 ^ state.reg104;
    state.reg104 = state.reg104 | state.reg121;
    state.reg104 = state.reg56 ^ state.reg104;
    state.reg139 = state.reg118 ^ state.reg43;
    state.reg139 = state.reg121 & state.reg139;
    state.reg139 = state.reg81 ^ state.reg139;
    state.reg139 = state.reg35 & ~state.reg139;
    state.reg139 = state.reg104 ^ state.reg139;
    state.reg104 = state.reg43 | state.reg118;
    state.reg104 = state.reg121 & state.reg104;
    state.reg104 = state.reg138 ^ state.reg104;
    state.reg88 = state.reg104 ^ state.reg88;
    state.reg104 = state.reg5 & ~state.reg43;
    state.reg104 = state.reg118 ^ state.reg104;
    state.reg104 = state.reg121 & ~state.reg104;
    state.reg129 = state.reg129 & ~state.reg43;
    state.reg129 = state.reg135 ^ state.reg129;
    state.reg135 = state.reg43 | state.reg5;
    state.reg135 = state.reg112 ^ state.reg135;
    state.reg135 = state.reg135 | state.reg121;
    state.reg135 = state.reg124 ^ state.reg135;
    state.reg135 = state.reg35 & state.reg135;
    state.reg135 = state.reg140 ^ state.reg135;
    state.reg135 = state.reg27 & ~state.reg135;
    state.reg159 = state.reg43 | state.reg159;
    state.reg159 = state.reg112 ^ state.reg159;
    state.reg67 = state.reg159 ^ state.reg67;
    state.reg159 = state.reg164 ^ state.reg43;
    state.reg140 = state.reg121 & state.reg159;
    state.reg140 = state.reg56 ^ state.reg140;
    state.reg56 = state.reg159 ^ state.reg121;
    state.reg74 = state.reg56 ^ state.reg74;
    state.reg135 = state.reg74 ^ state.reg135;
    state.reg135 = state.reg135 ^ state.reg86;
    state.reg159 = state.reg121 & ~state.reg159;
    state.reg159 = state.reg129 ^ state.reg159;
    state.reg159 = state.reg35 & state.reg159;
    state.reg159 = state.reg164 ^ state.reg159;
    state.reg159 = state.reg27 & ~state.reg159;
    state.reg164 = state.reg5 & ~state.reg43;
    // (reg5 & ~reg43) ^ reg5 equals reg5 & reg43. For reg5 = 1 and reg43 = 1 the mask is 0 and the
    // XOR gives 1.
    state.reg164 = state.reg5 ^ state.reg164;
    state.reg104 = state.reg164 ^ state.reg104;
    state.reg104 = state.reg35 & ~state.reg104;
    state.reg104 = state.reg67 ^ state.reg104;
    state.reg159 = state.reg104 ^ state.reg159;
    state.reg46 = state.reg159 ^ state.reg46;
    state.reg159 = state.reg43 | state.reg51;
    state.reg159 = state.reg112 ^ state.reg159;
    state.reg77 = state.reg159 ^ state.reg77;
    state.reg77 = state.reg35 & ~state.reg77;
    state.reg77 = state.reg140 ^ state.reg77;
    state.reg77 = state.reg77 & state.reg27;
    state.reg77 = state.reg139 ^ state.reg77;
    // reg6 changes only here. Its many uses as a gate earlier in the method all read its incoming
    // value.
    state.reg6 = state.reg77 ^ state.reg6;
    state.reg77 = state.reg43 | state.reg5;
    state.reg141 = state.reg77 ^ state.reg141;
    state.reg118 = state.reg118 & ~state.reg43;
    state.reg118 = state.reg35 & state.reg118;
    state.reg118 = state.reg141 ^ state.reg118;
    state.reg118 = state.reg27 & state.reg118;
    state.reg118 = state.reg88 ^ state.reg118;
    // reg20 absorbs the reg118 chain, which is gated by reg27 and reg35.
    state.reg20 = state.reg118 ^ state.reg20;
    state.reg89 = state.reg26 & state.reg89;
    state.reg89 = state.reg157 ^ state.reg89;
    state.reg103 = state.reg89 ^ state.reg103;
    state.reg103 = state.reg105 | state.reg103;
    state.reg103 = state.reg113 ^ state.reg103;
    // reg45 is updated and paired with reg53 and reg29. (reg53 | reg45 | reg29) ^ reg29 equals
    // (reg53 | reg45) & ~reg29. Example: reg53 = 1, reg45 = 0 and reg29 = 1 give 0.
    state.reg45 = state.reg103 ^ state.reg45;
    state.reg103 = state.reg45 | state.reg29;
    state.reg113 = state.reg53 | state.reg103;
    state.reg113 = state.reg29 ^ state.reg113;
    state.reg89 = state.reg53 | state.reg45;
    // (reg53 | reg45) ^ reg45 equals reg53 & ~reg45, the mirror of the final statement's reg45 &
    // ~reg53.
    state.reg89 = state.reg45 ^ state.reg89;
    state.reg157 = state.reg45 & ~state.reg53;
  }

}
