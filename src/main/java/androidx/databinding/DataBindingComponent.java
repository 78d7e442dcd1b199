package androidx.databinding;

/**
 * The data-binding compiler writes this interface; no binding adapter needs a member of it.
 */
public interface DataBindingComponent {
}
