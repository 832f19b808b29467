/*
 * Holds one SpeakingFragment in a final field; SpeakingObserver hands one to the recording
 * controller as its event tracker.
 */
package app.listening;

import com.ralvovio.istartarabic.vvm.unitdetails.speaking.SpeakingFragment;

public final class SpeakingFragmentRef {
    public final SpeakingFragment fragment;

    public SpeakingFragmentRef(SpeakingFragment fragment) {
        this.fragment = fragment;
    }
}
