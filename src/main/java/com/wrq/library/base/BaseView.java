/*
 * Calls a presenter makes on its screen: show a short message, and hide the loading indicator when
 * a request answers.
 */
package com.wrq.library.base;

public interface BaseView {

    void showToast(String msg);

    void hideLoading();
}
