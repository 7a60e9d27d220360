/*
 * Called from MintegralHelp's onAdClose; the reward name and amount are not passed on.
 */
package com.dravetra.kuaicai.view.listener;

public interface MintegralListener {

    void onMintegralListener();

}
