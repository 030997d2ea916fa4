/* Stand-in for the certificate-pinning library (not served by any registry): the called members only. */
package com.external.wultra.config;

public enum UpdateType { NO_UPDATE, DIRECT, SILENT }
