/*
 * Pairs a cipher implementation with an integer version; the cipher is fixed at construction,
 * while the version can change.
 */
package crypto;

public final class KeyEntry {
    public final CipherOperations cipher;
    public int version;

    public KeyEntry(final int version, final CipherOperations cipher) {
        this.version = version;
        this.cipher = cipher;
    }
}
