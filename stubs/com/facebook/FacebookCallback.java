// Stand-in for the Facebook SDK's FacebookCallback (com.facebook.android:facebook-core), which
// isn't on this build's class path: the outcome of a Facebook login.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
