package androidx.databinding;

/**
 * Holds the app's instance binding adapters. The app's layouts use none, so it has no members.
 */
public interface DataBindingComponent {
}
