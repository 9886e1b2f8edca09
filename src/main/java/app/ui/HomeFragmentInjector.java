package app.ui;

/** The member injector of HomeFragment, implemented by the fragment component. */
public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
