package androidx.databinding;

/**
 * The component the bindings are given. Every binding adapter the layouts use is static, so it
 * has no members.
 */
public interface DataBindingComponent {
}
