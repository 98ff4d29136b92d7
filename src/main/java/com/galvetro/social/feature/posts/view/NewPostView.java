/*
 * Lists the operations a new-post screen offers its presenter. These cover showing and hiding
 * loading, warnings, dialogs and the character counter, choosing which controls are enabled or
 * selected, and displaying the chosen images and page details.
 */
package com.galvetro.social.feature.posts.view;

import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.posts.presenter.NewPostPresenter;

import java.util.List;

public interface NewPostView {
  void showEmptyState();
  void showToast(String message);
  void closeView();
  /**
   * The three flags are separate parameters, so the camera, social and submit controls can be
   * enabled in any combination.
   */
  void setButtonsEnabled(boolean cameraEnabled, boolean socialEnabled, boolean submitEnabled);
  void setCounterState(boolean enabled, int count, boolean warning);
  void setSubmitState(boolean enabled, boolean success, String url);
  void showWarnings(List<NewPostPresenter.NewPostWarning> warnings);
  void showLoading();
  void hideWarnings();
  void showAccountName(SocialNetworkType type, String name);
  /**
   * Each network button is selected separately, so any mix of the three is allowed.
   */
  void setSocialButtonsSelected(boolean twitter, boolean facebook, boolean instagram);
  void showDiscardDialog();
  void dismissDialog();
  void finishScreen();
  void clearText();
  void showPhotoPicker();
  void showKeyboard();
  void showSuccess();
  void hideProgress();
  void showErrorDialog(String errorTitle, String errorMessage);
  void showConfirmDialog(String title, String detail);
  void showPageInfo(String pageName, String pageImageUrl);
  void showCharacterCount(int count);
  void showImagePath(String path);

  void showImages(List<String> paths);

  void setLoading(boolean loading);

  void setProgressVisible(boolean visibility);
}
