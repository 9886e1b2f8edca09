package welcome;

/** SplashActivity's companion object (DELAY_TIME is a constant of SplashActivity itself). */
public final class SplashActivityCompanion {
}
