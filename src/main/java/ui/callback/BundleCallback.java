/*
 * Single-method callback that receives a Bundle together with a string.
 */
package ui.callback;

import android.os.Bundle;

public interface BundleCallback {
    void accept(Bundle bundle, String str);
}
