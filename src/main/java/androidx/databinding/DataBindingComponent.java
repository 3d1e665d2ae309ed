package androidx.databinding;

/**
 * The data-binding compiler's per-app component interface (normally generated). The app's binding
 * adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
