/*
 * Contract for a cipher that reports its algorithm name, is initialised with a string and a
 * Context, and turns byte arrays to and from ciphertext using a KeyStore entry. Failures surface
 * as the declared checked security exceptions.
 */
package crypto;

import android.content.Context;

import androidx.fragment.app.d1_2;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateNotYetValidException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface CipherOperations {

    String getAlgorithm();

    void init(d1_2 fragment, String str, Context context) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException;

    /**
     * Only decrypt declares InvalidAlgorithmParameterException and only encrypt declares
     * CertificateNotYetValidException, so callers of each handle different checked exceptions.
     */
    byte[] decrypt(d1_2 fragment, int i, KeyStore.Entry entry, byte[] encryptedBytes) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    byte[] encrypt(d1_2 fragment, int i, KeyStore.Entry entry, byte[] bytesToEncrypt) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, CertificateNotYetValidException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
