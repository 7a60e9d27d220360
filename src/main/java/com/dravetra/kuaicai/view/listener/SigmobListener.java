package com.dravetra.kuaicai.view.listener;

/**
 * SigmobHelp calls onSigmobListener after a completed view, and onSigmobFailListener on a load
 * or play error or timeout.
 */
public interface SigmobListener {

    void onSigmobListener();

    void onSigmobFailListener();
}
