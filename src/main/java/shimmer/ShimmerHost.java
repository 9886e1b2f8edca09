package shimmer;

/** The loading host under the name its overlay controller takes it by. */
public interface ShimmerHost extends h2.ShimmerHost {
}
