package text

import android.text.Editable
import android.text.TextWatcher
import com.ralvovio.istartarabic.vvm.auth.forgetpass.ForgetPassFragment

/**
 * Watches the forgot-password input: while it is empty or blank, submit only shows the
 * required-field error; once it holds text, submit sends the request.
 */
class TextInputWatcher(val kind: Int, private val fragment: ForgetPassFragment) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.emailMode = !text.isNullOrBlank()
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
