/*
 * Starts a config network request with the given event, letting getAdConfig queue that start on a
 * worker thread.
 */
package com.transsion.gamead.adconfig;

import com.transsion.gamead.proguard.SourceRequestEvent;

public final class AdConfigStorageTask implements Runnable{

  public final SourceRequestEvent requestEvent;

  public AdConfigStorageTask(SourceRequestEvent requestEvent){
    this.requestEvent = requestEvent;
  }

  @Override
  public final void run() {
    AdConfigHelper.startConfigRequest(requestEvent);
  }
}
