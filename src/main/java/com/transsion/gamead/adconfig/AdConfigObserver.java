/*
 * Retries the config load on change: a value other than -1, while configStatus is 0, queues
 * AdConfigInitTask on GameCoreInitializer's executor.
 */
package com.transsion.gamead.adconfig;

import androidx.lifecycle.Observer;

import com.transsion.gamecore.GameCoreInitializer;

public final class AdConfigObserver implements Observer {

  @Override
  public final void onChanged(Object netState) {
    if (((Integer) netState).intValue() != -1 &&
        !AdConfigHelper.isConfigLoaded()) {
      GameCoreInitializer.get().executor.execute(new AdConfigInitTask());
    }
  }
}
