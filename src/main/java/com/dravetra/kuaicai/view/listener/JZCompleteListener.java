/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.dravetra.kuaicai.view.listener;

public interface JZCompleteListener {

    void onCompleteListener();
}
