package com.galvetro.social;

/**
 * Base of the screens that run after login (main, tutorial, social connection). BaseActivity
 * already hands each lifecycle step to Batch and joins the errors handler, so subclasses provide
 * only injectComponent and getErrorsHandler.
 */
public abstract class BaseBatchActivity extends BaseActivity {
}
