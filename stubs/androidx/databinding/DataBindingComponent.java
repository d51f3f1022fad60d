// Stands in for the interface the data-binding compiler generates: it would hand instance binding
// adapters to the bindings; this app's adapters are all static, so it declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
