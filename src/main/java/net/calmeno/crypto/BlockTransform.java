package net.calmeno.crypto;

/**
 * One step over a shared CipherState; the byte arrays are passed through by the callers.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
