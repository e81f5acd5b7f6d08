/*
 * Same guarded load as the other runnable: only while the flag reached through outer is false does
 * it set the flag, log and call loadAd; failures are printed.
 */
package com.eq4096.up.oppoad;

import com.eq4096.up.debug.debug;
import com.heytap.msp.mobad.api.ad.NativeAd;

class OppoadPlugin$5$2 implements Runnable {
    final OppoadPlugin$5 outer;

    OppoadPlugin$5$2(OppoadPlugin$5 outer) {
        this.outer = outer;
    }

    public void run() {
        try {
            if (!outer.ad.loading) {
                outer.ad.loading = true;
                debug.out("native load 222");
                ((NativeAd) outer.ad.ad).loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
