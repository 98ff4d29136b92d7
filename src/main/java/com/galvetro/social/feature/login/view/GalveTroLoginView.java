package com.galvetro.social.feature.login.view;

/**
 * The login screen as LoginPresenter drives it. Implemented by {@link GalveTroLoginActivity}.
 */
public interface GalveTroLoginView {
    /**
     * Leaves the login for the tutorial.
     */
    void showLoginPage();

    /**
     * Leaves the login for the main screen.
     */
    void showInfoPage();

    /**
     * Opens the url in a browser tab.
     */
    void showErrorText(String url);

    void setLoadingVisible(boolean isVisible);

    void setRetryVisible(boolean isVisible);

    void setLoginVisible(boolean isVisible);

    /**
     * Moves to the info page.
     */
    void showErrorPopup();

    void showErrorResource(int resourceId);

    /**
     * Fills the email field.
     */
    void showInfoText(String email);

    /**
     * Tells that the subscription has expired.
     */
    void hideErrorPopup();

    /**
     * Tells that the session token has expired.
     */
    void onLoginSuccess();
}
