package com.eq4096.up.oppoad;

/**
 * Holds the placement that the guarded native loaders OppoadPlugin$5$1 and $5$2 load.
 */
class OppoadPlugin$5 {
    /**
     * Starts null; this holder has no constructor, so whoever creates it assigns this field.
     */
    ADInfo ad;
}
