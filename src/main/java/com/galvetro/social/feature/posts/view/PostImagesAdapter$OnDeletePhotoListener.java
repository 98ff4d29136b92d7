package com.galvetro.social.feature.posts.view;

/**
 * Called with the path of the image whose delete button was tapped.
 */
interface PostImagesAdapter$OnDeletePhotoListener {
  void onDeletePhoto(String path);
}
