package app.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.api.ApiDefinition
import app.builder.ClientBuilder
import app.client.ApiClient
import app.client.ApiSettings
import app.client.StatusException
import app.key.ClientKey
import app.options.SignInConfig
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.common.api.Status

/**
 * Client for the identity sign-in API.
 */
class SignInClient : ApiClient
{
    companion object{
        @JvmField
        val API = ApiDefinition("Auth.Api.Identity.SignIn.API", ClientBuilder(5), ClientKey())
    }
    val instanceId: String = IdGenerator.generate()

    // The activity is passed both as context and as the second super argument; the Context
    // constructor passes null there.
    constructor(activity: Activity, options: SignInConfig) : super(
        activity,
        activity,
        API,
        options,
        ApiSettings.DEFAULT)

    /**
     * Constructs a SignInClient.
     */
    constructor(context: Context, options: SignInConfig) : super(context, null, API, options, ApiSettings.DEFAULT)

    /**
     * Extracts the credential from the sign-in intent.
     *
     * @param data the intent holding Sign-In data.
     * @return the credentials associated with the account selected.
     * @throws StatusException if data is null, or if the intent indicates that the sign-in flow did not succeed.
     */
    @Throws(StatusException::class)
    public final fun getSignInCredential(data: Intent?): SignInCredential {
        // A null intent fails with the same Status.p as a missing credential.
        if (data == null) {
            throw StatusException(Status.p)
        }
        val creator: Parcelable.Creator<Status> = Status.CREATOR
        val statusBytes = data.getByteArrayExtra("status")
        // Status is read before the credential. A missing extra, or a null result from j_2.b,
        // throws with Status.r.
        val status: Status? = (if (statusBytes == null) null else kotlin.jvm.internal.j_2.b(statusBytes, creator)) as Status?
        if (status == null) {
            throw StatusException(Status.r)
        } else if (status.a > 0) {
            throw StatusException(status)
        }
        val credentialCreator: Parcelable.Creator<SignInCredential> = SignInCredential.CREATOR
        val credentialBytes = data.getByteArrayExtra("sign_in_credential")
        // A missing credential extra, or a null result from j_2.b, throws with Status.p.
        val credential: SignInCredential? = (if (credentialBytes != null)
            kotlin.jvm.internal.j_2.b(credentialBytes, credentialCreator) else null) as SignInCredential?
        return if (credential == null) {
            throw StatusException(Status.p)
        } else credential
    }
}
