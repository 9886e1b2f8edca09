package shimmer;

/** An activity that shows a loading overlay with a message while work runs. */
public interface ShimmerHost {
    void showLoading(String message);

    void hideLoading();
}
