/*
 * Runnable that, while the loading flag reached through outer is false, sets it to true, logs and
 * calls loadAd on the held NativeAd, so later runs skip the load; exceptions are printed.
 */
package com.eq4096.up.oppoad;

import com.eq4096.up.debug.debug;
import com.heytap.msp.mobad.api.ad.NativeAd;

class OppoadPlugin$5$1 implements Runnable {
    final OppoadPlugin$5 outer;

    OppoadPlugin$5$1(OppoadPlugin$5 outer) {
        this.outer = outer;
    }

    public void run() {
        try {
            if (!outer.ad.loading) {
                outer.ad.loading = true;
                debug.out("native load 111");
                ((NativeAd) outer.ad.ad).loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
