package com.external.wultra.util

import java.security.cert.X509Certificate

/**
 * Helpers for reading names from X.509 certificate subjects.
 */
class CertUtils {
    companion object {
        /**
         * Parse certificate subject's most specific CN value.
         *
         * @param certificate Certificate to parse.
         * @return Most specific CN value.
         */
        fun parseCommonName(certificate: X509Certificate): String {
            val parser = DistinguishedNameParser(certificate.subjectX500Principal)
            // If the subject holds several CN entries, only the most specific one is returned.
            return parser.findMostSpecific("CN")
        }
    }
}
