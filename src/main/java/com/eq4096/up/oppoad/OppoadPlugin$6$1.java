/*
 * Runnable that calls loadAd on the NativeAd reached through outer on every run, with no loading
 * guard, printing any exception.
 */
package com.eq4096.up.oppoad;

import com.heytap.msp.mobad.api.ad.NativeAd;

class OppoadPlugin$6$1 implements Runnable {
    final OppoadPlugin$6 outer;

    OppoadPlugin$6$1(OppoadPlugin$6 outer) {
        this.outer = outer;
    }

    public void run() {
        try {
            ((NativeAd) outer.ad.ad).loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
