package androidx.databinding;

/**
 * The app's binding component, the type that the data-binding runtime and the binding classes
 * pass around. The app declares no instance binding adapters, so it has no getters; the static
 * adapters (e.g. TextViewBindingAdapter) need no component, and every binding gets null or the
 * default one from DataBindingUtil.
 */
public interface DataBindingComponent {
}
