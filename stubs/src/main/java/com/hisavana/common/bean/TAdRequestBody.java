/*
 * Stand-in for the Hisavana SDK (an ad service, not rebuilt): the body of an ad request, carrying
 * the listener that the ad's events go to. Built with AdRequestBodyBuild; the listener can be
 * replaced or cleared later.
 */
package com.hisavana.common.bean;

import com.hisavana.common.interfacz.TAdditionalListener;

public class TAdRequestBody {
    private TAdditionalListener additionalListener;

    public TAdditionalListener getAdditionalListener() {
        return additionalListener;
    }

    public void setAdListener(TAdditionalListener listener) {
        this.additionalListener = listener;
    }

    public static class AdRequestBodyBuild {
        private TAdditionalListener additionalListener;

        public AdRequestBodyBuild setAdditionalListener(TAdditionalListener listener) {
            this.additionalListener = listener;
            return this;
        }

        public TAdRequestBody build() {
            TAdRequestBody body = new TAdRequestBody();
            body.additionalListener = additionalListener;
            return body;
        }
    }
}
