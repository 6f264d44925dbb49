package android.databinding;

/**
 * Component handed to bindings; no binding adapter here needs an instance, so it is empty.
 */
public interface DataBindingComponent {
}
