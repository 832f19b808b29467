/*
 * Checked exception whose retryable flag records whether the failed operation may be attempted
 * again.
 */
package nfc;

public final class NfcException extends Exception {

    public final boolean retryable;

    public NfcException(String message, boolean retryable) {
        super(message);

        this.retryable = retryable;
    }

}
