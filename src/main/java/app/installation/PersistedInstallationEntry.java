/*
 * Holds one immutable snapshot of an installation: its id, registration status, auth and refresh
 * tokens, token lifetime and creation time, and error text. Every field is final, so a changed
 * entry is made by calling toBuilder, editing the builder and building again. equals and hashCode
 * cover all seven fields consistently, and toString prints each one.
 */
package app.installation;

import app.builder.EntryBuilder;

import util.HashHelper;

public final class PersistedInstallationEntry {
    public static final int initialVersion;
    public final String installationId;
    public final InstallationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    static {
        initialVersion = 0;
        EntryBuilder builder = new EntryBuilder(9);
        builder.tokenCreationEpochInSecs = 0L;
        builder.setRegistrationStatus(InstallationStatus.ATTEMPT_MIGRATION);
        builder.expiresInSecs = 0L;
        builder.build();
    }

    /**
     * Stores values as given with no checks. Only registrationStatus must be non-null, because
     * equals and hashCode dereference it.
     */
    public PersistedInstallationEntry(String installationId, InstallationStatus registrationStatus, String authToken,
            String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.installationId = installationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    /**
     * Copies all seven fields into a new builder, so a caller can change some of them and build a
     * new entry while this one stays unchanged.
     */
    public final EntryBuilder toBuilder() {
        EntryBuilder builder = new EntryBuilder();
        builder.installationId = installationId;
        builder.registrationStatus = registrationStatus;
        builder.authToken = authToken;
        builder.refreshToken = refreshToken;
        builder.expiresInSecs = expiresInSecs;
        builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        builder.fisError = fisError;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedInstallationEntry) {
            PersistedInstallationEntry other = (PersistedInstallationEntry) o;
            // Strings compare null-safely, so two null tokens match, and the long fields compare
            // by value.
            return (installationId == null ? other.installationId == null : installationId.equals(other.installationId))
                    && registrationStatus.equals(other.registrationStatus)
                    && (authToken == null ? other.authToken == null : authToken.equals(other.authToken))
                    && (refreshToken == null ? other.refreshToken == null : refreshToken.equals(other.refreshToken))
                    && expiresInSecs == other.expiresInSecs
                    && tokenCreationEpochInSecs == other.tokenCreationEpochInSecs
                    && (fisError == null ? other.fisError == null : fisError.equals(other.fisError));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running hash and then multiplied by 1000003, so field order
        // matters. Longs fold to int by XORing their high and low halves: expiresInSecs 4294967301
        // (2^32 + 5) gives 5 ^ 1 = 4. fisError is XORed in last with no further multiply.
        int hash = (((installationId == null ? 0 : installationId.hashCode()) ^ 1000003) * 1000003
                ^ registrationStatus.hashCode()) * 1000003;
        hash = (hash ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        hash = (hash ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        return (fisError != null ? fisError.hashCode() : 0)
                ^ ((hash ^ (int) (expiresInSecs ^ expiresInSecs >>> 32)) * 1000003
                        ^ (int) (tokenCreationEpochInSecs ^ tokenCreationEpochInSecs >>> 32)) * 1000003;
    }

    @Override
    public final String toString() {
        // The label reads firebaseInstallationId for the installationId field, and tokens are
        // printed in full.
        return HashHelper.finishString(new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=")
                .append(installationId).append(", registrationStatus=").append(registrationStatus)
                .append(", authToken=").append(authToken).append(", refreshToken=").append(refreshToken)
                .append(", expiresInSecs=").append(expiresInSecs).append(", tokenCreationEpochInSecs=")
                .append(tokenCreationEpochInSecs).append(", fisError="), fisError, "}");
    }
}
