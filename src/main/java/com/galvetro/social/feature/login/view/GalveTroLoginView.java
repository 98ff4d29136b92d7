package com.galvetro.social.feature.login.view;

/**
 * The login screen as LoginPresenter drives it. Implemented by {@link GalveTroLoginActivity}.
 */
public interface GalveTroLoginView {
    /**
     * Leaves the login for the tutorial.
     */
    void showTutorial();

    /**
     * Leaves the login for the main screen.
     */
    void showMainScreen();

    /**
     * Opens the url in a browser tab.
     */
    void openUrl(String url);

    void setLoadingVisible(boolean isVisible);

    void setRetryVisible(boolean isVisible);

    void setLoginVisible(boolean isVisible);

    /**
     * Moves to the info page.
     */
    void moveToInfoPage();

    /**
     * The error comes as a resource id, not as text.
     */
    void showErrorResource(int resourceId);

    /**
     * Fills the email field.
     */
    void setEmail(String email);

    /**
     * Tells that the subscription has expired.
     */
    void showSubscriptionExpiredDialog();

    /**
     * Tells that the session token has expired.
     */
    void showTokenExpiredDialog();
}
