// Stands in for the data binding runtime (androidx.databinding), which is not served here.
package androidx.databinding;

/** Holds the binding adapters of a layout; the app's layouts use none. */
public interface DataBindingComponent {
}
