/* Stand-in for the certificate-pinning library (not served by any registry): the called members only. */
package com.external.wultra.config;

public enum UpdateResult { OK, STORE_IS_EMPTY, NETWORK_ERROR, INVALID_DATA, INVALID_SIGNATURE }
