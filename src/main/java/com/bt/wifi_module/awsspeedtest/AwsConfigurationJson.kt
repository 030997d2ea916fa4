/*
 * Supplies a fixed service configuration as one string constant, which is parsed elsewhere. It
 * defines five AppSync entries, each with endpoint, region, auth mode and client database prefix:
 * an API-key and an IAM variant for production, the same pair for development, and a Default
 * entry.
 */
package com.bt.wifi_module.awsspeedtest

/**
 * An object, so the text exists once and is reached without creating an instance.
 */
object AwsConfigurationJson {
    /**
     * Because this const val is built only from literal pieces, the whole text is joined at
     * compile time. Keys and values use single quotes, so whatever parses it must accept that
     * form. Default repeats the Production values, so picking either gives the same endpoint, key
     * and prefix. Entries whose AuthMode is API_KEY carry an ApiKey. The AWS_IAM entries have
     * none, and their ClientDatabasePrefix ends in the auth mode name. IdentityManager holds only
     * empty Default, SH2 and SH3 objects.
     */
    const val data =
        "{" +
                "    'UserAgent': 'aws-amplify-cli/0.1.0'," +
                "    'Version': '1.0'," +
                "    'IdentityManager': {" +
                "        'Default': {}," +
                "        'SH2': {}," +
                "        'SH3': {}" +
                "    }," +
                "    'AppSync': {" +
                "        'Default': {" +
                "            'ApiUrl': 'https://PRODUCTION-API-ID.appsync-api.eu-west-1.amazonaws.com/graphql'," +
                "            'Region': 'eu-west-1'," +
                "            'AuthMode': 'API_KEY'," +
                "            'ApiKey': 'PRODUCTION_API_KEY'," +
                "            'ClientDatabasePrefix': 'prd-speedtest-SpeedTestApi-euwe1_API_KEY'" +
                "        }," +
                "        'Production': {" +
                "            'ApiUrl': 'https://PRODUCTION-API-ID.appsync-api.eu-west-1.amazonaws.com/graphql'," +
                "            'Region': 'eu-west-1'," +
                "            'AuthMode': 'API_KEY'," +
                "            'ApiKey': 'PRODUCTION_API_KEY'," +
                "            'ClientDatabasePrefix': 'prd-speedtest-SpeedTestApi-euwe1_API_KEY'" +
                "        }," +
                "        'Production_IAM': {" +
                "            'ApiUrl': 'https://PRODUCTION-API-ID.appsync-api.eu-west-1.amazonaws.com/graphql'," +
                "            'Region': 'eu-west-1'," +
                "            'AuthMode': 'AWS_IAM'," +
                "            'ClientDatabasePrefix': 'prd-speedtest-SpeedTestApi-euwe1_AWS_IAM'" +
                "        }," +
                "        'Development': {" +
                "            'ApiUrl': 'https://DEVELOPMENT-API-ID.appsync-api.eu-west-1.amazonaws.com/graphql'," +
                "            'Region': 'eu-west-1'," +
                "            'AuthMode': 'API_KEY'," +
                "            'ApiKey': 'DEVELOPMENT_API_KEY'," +
                "            'ClientDatabasePrefix': 'dev-speedtest-SpeedTestApi-euwe1_API_KEY'" +
                "        }," +
                "        'Development_IAM': {" +
                "            'ApiUrl': 'https://DEVELOPMENT-API-ID.appsync-api.eu-west-1.amazonaws.com/graphql'," +
                "            'Region': 'eu-west-1'," +
                "            'AuthMode': 'AWS_IAM'," +
                "            'ClientDatabasePrefix': 'dev-speedtest-SpeedTestApi-euwe1_AWS_IAM'" +
                "        }" +
                "    }" +
                "}"
}
