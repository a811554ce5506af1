/*
 * Starts a config request with a new SourceRequestEvent when AdConfigObserver sees a usable state.
 */
package com.transsion.gamead.adconfig;

import com.transsion.gamead.proguard.SourceRequestEvent;

public final class AdConfigInitTask implements Runnable {

  public AdConfigInitTask() {
  }

  @Override
  public final void run() {
    AdConfigHelper.startConfigRequest(new SourceRequestEvent());
  }
}
