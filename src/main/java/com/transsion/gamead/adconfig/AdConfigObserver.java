/*
 * Retries the config load on change: a value other than -1, while configStatus is 0, queues
 * AdConfigInitTask on GameCoreInitializer's executor.
 */
package com.transsion.gamead.adconfig;

import androidx.lifecycle.Observer;

import com.transsion.gamecore.GameCoreInitializer;

public final class AdConfigObserver implements Observer {

  @Override
  public final void onChanged(Object gadStatus) {
    if (((Integer) gadStatus).intValue() != -1 &&
        !AdConfigHelper.isConfigLoaded()) {
      GameCoreInitializer initializer = GameCoreInitializer.get();
      initializer.executor.execute(new AdConfigInitTask());
    }
  }
}
