/*
 * Maps each AppSync custom scalar to the Java class its values are held in, for Apollo's
 * ScalarType interface. Each constant overrides javaType() and typeName(). typeName() gives the
 * schema spelling, which often differs in case from the constant name (AWSTIMESTAMP is
 * "AWSTimestamp"), so matching against the schema has to use typeName(), not name(). Only LONG and
 * AWSTIMESTAMP map to Long. Every other scalar, JSON and the date and time types included, stays a
 * String, so nothing here parses or checks its format.
 */
package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * An AWS Appsync custom scalar type
 */
public enum  CustomType implements ScalarType {
  /**
   * Numeric scalar carried as a boxed Long, so values beyond int range such as 5000000000 fit.
   */
  LONG {
    @Override
    public Class         javaType() {
      return Long.class;
    }

    @Override
    public String typeName() {
      return "Long";
    }
  },
  /**
   * A timestamp carried as a Long number instead of a formatted string, unlike AWSDATETIME below.
   */
  AWSTIMESTAMP {
    @Override
    public Class         javaType() {
      return Long.class;
    }

    @Override
    public String typeName() {
      return "AWSTimestamp";
    }
  },
  /**
   * JSON object
   */
  AWSJSON {
    // JSON travels as its raw text in a String; callers must serialise and parse it themselves.
    @Override
    public Class  javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "AWSJSON";
    }
  },
  /**
   * IDs are plain Strings; ModelIDInput writes each item of its between list through this scalar.
   */
  ID {
    @Override
    public Class         javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "ID";
    }
  },
  /**
   * A date string, such as 2007-12-03
   */
  AWSDATE {
    // Held as the date text exactly as given; no date parsing happens at this layer.
    @Override
    public Class  javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "AWSDate";
    }
  },
  /**
   * A time string, such as 10:15
   */
  AWSTIME {
    @Override
    public Class  javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "AWSTime";
    }
  },
  /**
   * A date-time string, such as 2007-12-03T10:15:30Z
   */
  AWSDATETIME {
    @Override
    public Class  javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "AWSDateTime";
    }
  },
  /**
   * An email address
   */
  AWSEMAIL {
    @Override
    public Class  javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "AWSEmail";
    }
  },
  /**
   * A URL
   */
  AWSURL {
    @Override
    public Class  javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "AWSURL";
    }
  },
  /**
   * A phone number
   */
  AWSPHONE {
    @Override
    public Class  javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "AWSPhone";
    }
  },
  /**
   * An IP address
   */
  AWSIPADDRESS {
    @Override
    public Class  javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "AWSIPAddress";
    }
  };
}
