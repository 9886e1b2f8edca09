package androidx.databinding;

/**
 * What the data-binding build step generates for each app: one getter per class that holds
 * instance binding adapters. This app's layouts bind no such adapters, so it declares none.
 */
public interface DataBindingComponent {
}
