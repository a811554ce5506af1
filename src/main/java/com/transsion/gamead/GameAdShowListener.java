/*
 * Told of what happens to a full-screen ad that is being shown.
 */
package com.transsion.gamead;

public interface GameAdShowListener {
    void onShow();
    void onClose();
    void onClick();
    void onAdImpression();
    void onShowFailed(int errorCode, String message);
}
