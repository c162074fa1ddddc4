package android.databinding;

/**
 * Component handed to every binding. The tree declares no instance binding adapters, so it has no
 * members; DataBindingUtil passes null or a caller's own component through unchanged.
 */
public interface DataBindingComponent {
}
