/*
 * Declares a recording screen's status image, text and icon together with the binding of its
 * included controls layout. All of them are fixed at construction, and subclasses supply the
 * binding behaviour.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RecordingBinding2 extends ViewDataBinding {
    public final RecordingControlsBinding recordingControls;
    public final AppCompatImageView statusIconImageView;
    public final ImageView statusImageView;
    public final AppCompatTextView statusTextView;

    /**
     * The parameter order (controls, image, text, icon) differs from the field order, so
     * positional callers must follow this signature.
     */
    public RecordingBinding2(Object dataBindingComponent, View root,
            RecordingControlsBinding recordingControls, ImageView statusImageView,
            AppCompatTextView statusTextView, AppCompatImageView statusIconImageView

            ) {
        // There is one local field. Index 0 is the included controls binding, which
        // SpeakingRecordingBinding watches in onFieldChange case 0.
        super(dataBindingComponent, root, 1);
        this.recordingControls = recordingControls;
        this.statusImageView = statusImageView;
        this.statusTextView = statusTextView;
        this.statusIconImageView = statusIconImageView;
    }
}
