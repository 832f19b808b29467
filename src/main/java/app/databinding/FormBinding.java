/*
 * Declares the views of a form, all fixed at construction: text inputs and their layouts, two
 * radio buttons, a close icon, a submit button, a title and a progress container. A concrete
 * subclass supplies the binding logic, and viewModel is a plain mutable field that the constructor
 * leaves null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.settings.StudentProfileViewModel;

public abstract class FormBinding extends ViewDataBinding {
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it after
     * construction.
     */
    public StudentProfileViewModel viewModel;
    public final TextInputEditText addressInput;
    public final TextInputEditText cityInput;
    public final AppCompatImageView closeImageView;
    public final RadioButton femaleRadio;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final RadioButton maleRadio;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText noteInput;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final FrameLayout progressContainer;
    public final AppCompatButton submitButton;
    public final AppCompatTextView titleTextView;

    /**
     * Parameter order does not follow field order: femaleRadio comes third and maleRadio comes
     * after phoneLayout, so positional arguments must match this signature, not the field list.
     */
    public FormBinding(Object dataBindingComponent, View root, TextInputEditText emailInput,
            TextInputLayout emailLayout, RadioButton femaleRadio, TextInputEditText nameInput,
            TextInputLayout nameLayout, TextInputEditText phoneInput,
            TextInputLayout phoneLayout, RadioButton maleRadio,
            TextInputEditText addressInput, TextInputEditText cityInput,
            FrameLayout progressContainer, AppCompatImageView closeImageView,
            AppCompatButton submitButton, AppCompatTextView titleTextView,
            TextInputEditText noteInput) {
        // The 4 tells ViewDataBinding how many observable local fields to track, so local field
        // ids for this layout fall in the range 0 to 3.
        super(dataBindingComponent, root, 4);
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.maleRadio = maleRadio;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.femaleRadio = femaleRadio;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.progressContainer = progressContainer;
        this.closeImageView = closeImageView;
        this.submitButton = submitButton;
        this.titleTextView = titleTextView;
        this.noteInput = noteInput;
    }
}
