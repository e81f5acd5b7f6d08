package com.eq4096.up.oppoad;

/**
 * Holds the placement that the unguarded native reloaders OppoadPlugin$6$1 and $6$2 load.
 */
class OppoadPlugin$6 {
    /**
     * Starts null; this holder has no constructor, so whoever creates it assigns this field.
     */
    ADInfo ad;
}
