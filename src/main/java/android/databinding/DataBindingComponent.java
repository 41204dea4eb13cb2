// Stands in for the data binding compiler's interface for the app.
package android.databinding;

/**
 * Has no members; bindings pass it on to their nested bindings.
 */
public interface DataBindingComponent {
}
