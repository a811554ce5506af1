/*
 * Told of each SDK init state: 100 when init starts, 200 when it is done, 400 with the reason when it cannot finish.
 */
package com.transsion.gamead;

public interface InitListener {
    void onStateChange(int code, String msg);
}
