/*
 * Holds one set of TCP speed test measurements as an immutable GraphQL input object and turns it
 * into named input fields. Callers fill a Builder through chained setters and call build().
 * build() checks every reference field for null and passes all twenty values to the
 * package-private constructor. Apollo then calls marshaller() and writes each field under its own
 * key in a fixed order.
 */
package com.bt.wifi_module.appsync.com.amazonaws.amplify.generated.graphql.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Every field is final and set once in the constructor, so an instance cannot change after
 * build(). The primitive fields can never be null, while the Long, String and Outcome fields rely
 * on build() having rejected null.
 */
public final class TCPSpeedTestDataInput implements InputType {
  @Nonnull
  private final Outcome outcome;

  @Nonnull
  private final String serverHostname;

  @Nonnull
  private final String serverAddress;

  @Nonnull
  private final String wanType;

  private final int timeOfResults;

  private final int testDuration;

  /**
   * Boxed, unlike the int and double counters, so an unset value stays null and build() rejects
   * it. The primitive fields have no unset state and default to zero.
   */
  @Nonnull
  private final Long bytesTransferred;

  private final int speed;

  /**
   * speedGbps and speedMbps are stored independently of speed. Nothing here derives one from
   * another or keeps them consistent, so the caller must supply matching values.
   */
  private final double speedGbps;

  private final double speedMbps;

  private final int speedAtMeasuredInterval;

  @Nonnull
  private final String speedWithUnit;

  private final int warmupTime;

  private final int warmupBytes;

  private final int intervalNumber;

  private final int numberOfThreads;

  @Nonnull
  private final Long usageBytes;

  private final double usageMbps;

  private final double usageGbps;

  @Nonnull
  private final String usageWithUnit;

  /**
   * Package-private, so code outside this package goes through builder() and build(). Arguments
   * are stored as given with no checks, so a null outcome passed from inside the package would
   * make marshal throw a NullPointerException at outcome.name().
   */
  TCPSpeedTestDataInput(@Nonnull Outcome outcome, @Nonnull String serverHostname,
      @Nonnull String serverAddress, @Nonnull String wanType, int timeOfResults, int testDuration,
      @Nonnull Long bytesTransferred, int speed, double speedGbps, double speedMbps,
      int speedAtMeasuredInterval, @Nonnull String speedWithUnit, int warmupTime, int warmupBytes,
      int intervalNumber, int numberOfThreads, @Nonnull Long usageBytes, double usageMbps,
      double usageGbps, @Nonnull String usageWithUnit) {
    this.outcome = outcome;
    this.serverHostname = serverHostname;
    this.serverAddress = serverAddress;
    this.wanType = wanType;
    this.timeOfResults = timeOfResults;
    this.testDuration = testDuration;
    this.bytesTransferred = bytesTransferred;
    this.speed = speed;
    this.speedGbps = speedGbps;
    this.speedMbps = speedMbps;
    this.speedAtMeasuredInterval = speedAtMeasuredInterval;
    this.speedWithUnit = speedWithUnit;
    this.warmupTime = warmupTime;
    this.warmupBytes = warmupBytes;
    this.intervalNumber = intervalNumber;
    this.numberOfThreads = numberOfThreads;
    this.usageBytes = usageBytes;
    this.usageMbps = usageMbps;
    this.usageGbps = usageGbps;
    this.usageWithUnit = usageWithUnit;
  }

  @Nonnull
  public Outcome outcome() {
    return this.outcome;
  }

  @Nonnull
  public String serverHostname() {
    return this.serverHostname;
  }

  @Nonnull
  public String serverAddress() {
    return this.serverAddress;
  }

  @Nonnull
  public String wanType() {
    return this.wanType;
  }

  public int timeOfResults() {
    return this.timeOfResults;
  }

  public int testDuration() {
    return this.testDuration;
  }

  @Nonnull
  public Long bytesTransferred() {
    return this.bytesTransferred;
  }

  public int speed() {
    return this.speed;
  }

  public double speedGbps() {
    return this.speedGbps;
  }

  public double speedMbps() {
    return this.speedMbps;
  }

  public int speedAtMeasuredInterval() {
    return this.speedAtMeasuredInterval;
  }

  @Nonnull
  public String speedWithUnit() {
    return this.speedWithUnit;
  }

  public int warmupTime() {
    return this.warmupTime;
  }

  public int warmupBytes() {
    return this.warmupBytes;
  }

  public int intervalNumber() {
    return this.intervalNumber;
  }

  public int numberOfThreads() {
    return this.numberOfThreads;
  }

  @Nonnull
  public Long usageBytes() {
    return this.usageBytes;
  }

  public double usageMbps() {
    return this.usageMbps;
  }

  public double usageGbps() {
    return this.usageGbps;
  }

  @Nonnull
  public String usageWithUnit() {
    return this.usageWithUnit;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Returns a new anonymous marshaller on each call, and it reads the enclosing instance's
    // fields at marshal time. Because those fields are final, every call produces the same output.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The enum is sent as its constant name string, so a constant named X becomes the text
        // "X". The other fields go out under keys matching their Java names. All are written
        // unconditionally, so a zero default from an unset builder field is sent as a real value.
        writer.writeString("outcome", TCPSpeedTestDataInput.this.outcome.name());
        writer.writeString("serverHostname", TCPSpeedTestDataInput.this.serverHostname);
        writer.writeString("serverAddress", TCPSpeedTestDataInput.this.serverAddress);
        writer.writeString("wanType", TCPSpeedTestDataInput.this.wanType);
        writer.writeInt("timeOfResults", TCPSpeedTestDataInput.this.timeOfResults);
        writer.writeInt("testDuration", TCPSpeedTestDataInput.this.testDuration);
        // bytesTransferred and usageBytes are the only 64-bit counters. warmupBytes is an int
        // written with writeInt, so it cannot exceed Integer.MAX_VALUE, about 2.1 billion.
        writer.writeLong("bytesTransferred", TCPSpeedTestDataInput.this.bytesTransferred);
        writer.writeInt("speed", TCPSpeedTestDataInput.this.speed);
        writer.writeDouble("speedGbps", TCPSpeedTestDataInput.this.speedGbps);
        writer.writeDouble("speedMbps", TCPSpeedTestDataInput.this.speedMbps);
        writer.writeInt("speedAtMeasuredInterval", TCPSpeedTestDataInput.this.speedAtMeasuredInterval);
        writer.writeString("speedWithUnit", TCPSpeedTestDataInput.this.speedWithUnit);
        writer.writeInt("warmupTime", TCPSpeedTestDataInput.this.warmupTime);
        writer.writeInt("warmupBytes", TCPSpeedTestDataInput.this.warmupBytes);
        writer.writeInt("intervalNumber", TCPSpeedTestDataInput.this.intervalNumber);
        writer.writeInt("numberOfThreads", TCPSpeedTestDataInput.this.numberOfThreads);
        writer.writeLong("usageBytes", TCPSpeedTestDataInput.this.usageBytes);
        writer.writeDouble("usageMbps", TCPSpeedTestDataInput.this.usageMbps);
        writer.writeDouble("usageGbps", TCPSpeedTestDataInput.this.usageGbps);
        writer.writeString("usageWithUnit", TCPSpeedTestDataInput.this.usageWithUnit);
      }
    };
  }

  /**
   * A mutable collector for the twenty values. Each setter overwrites the previous value and
   * returns this for chaining. The same Builder can be built more than once, and each build copies
   * the current values into a new instance.
   */
  public static final class Builder {
    @Nonnull
    private Outcome outcome;

    @Nonnull
    private String serverHostname;

    @Nonnull
    private String serverAddress;

    @Nonnull
    private String wanType;

    private int timeOfResults;

    private int testDuration;

    @Nonnull
    private Long bytesTransferred;

    private int speed;

    private double speedGbps;

    private double speedMbps;

    private int speedAtMeasuredInterval;

    @Nonnull
    private String speedWithUnit;

    private int warmupTime;

    private int warmupBytes;

    private int intervalNumber;

    private int numberOfThreads;

    @Nonnull
    private Long usageBytes;

    private double usageMbps;

    private double usageGbps;

    @Nonnull
    private String usageWithUnit;

    /**
     * Package-private; callers obtain instances through TCPSpeedTestDataInput.builder().
     */
    Builder() {
    }

    public Builder outcome(@Nonnull Outcome outcome) {
      this.outcome = outcome;
      return this;
    }

    public Builder serverHostname(@Nonnull String serverHostname) {
      this.serverHostname = serverHostname;
      return this;
    }

    public Builder serverAddress(@Nonnull String serverAddress) {
      this.serverAddress = serverAddress;
      return this;
    }

    public Builder wanType(@Nonnull String wanType) {
      this.wanType = wanType;
      return this;
    }

    public Builder timeOfResults(int timeOfResults) {
      this.timeOfResults = timeOfResults;
      return this;
    }

    public Builder testDuration(int testDuration) {
      this.testDuration = testDuration;
      return this;
    }

    public Builder bytesTransferred(@Nonnull Long bytesTransferred) {
      this.bytesTransferred = bytesTransferred;
      return this;
    }

    public Builder speed(int speed) {
      this.speed = speed;
      return this;
    }

    public Builder speedGbps(double speedGbps) {
      this.speedGbps = speedGbps;
      return this;
    }

    public Builder speedMbps(double speedMbps) {
      this.speedMbps = speedMbps;
      return this;
    }

    public Builder speedAtMeasuredInterval(int speedAtMeasuredInterval) {
      this.speedAtMeasuredInterval = speedAtMeasuredInterval;
      return this;
    }

    public Builder speedWithUnit(@Nonnull String speedWithUnit) {
      this.speedWithUnit = speedWithUnit;
      return this;
    }

    public Builder warmupTime(int warmupTime) {
      this.warmupTime = warmupTime;
      return this;
    }

    public Builder warmupBytes(int warmupBytes) {
      this.warmupBytes = warmupBytes;
      return this;
    }

    public Builder intervalNumber(int intervalNumber) {
      this.intervalNumber = intervalNumber;
      return this;
    }

    public Builder numberOfThreads(int numberOfThreads) {
      this.numberOfThreads = numberOfThreads;
      return this;
    }

    public Builder usageBytes(@Nonnull Long usageBytes) {
      this.usageBytes = usageBytes;
      return this;
    }

    public Builder usageMbps(double usageMbps) {
      this.usageMbps = usageMbps;
      return this;
    }

    public Builder usageGbps(double usageGbps) {
      this.usageGbps = usageGbps;
      return this;
    }

    public Builder usageWithUnit(@Nonnull String usageWithUnit) {
      this.usageWithUnit = usageWithUnit;
      return this;
    }

    /**
     * Checks only the eight reference fields, in declaration order, so the first null found
     * decides the message. For example, with both outcome and wanType unset the message is
     * "outcome == null". The int and double fields are never checked and pass through as 0 or 0.0
     * if not set.
     */
    public TCPSpeedTestDataInput build() {
      Utils.checkNotNull(outcome, "outcome == null");
      Utils.checkNotNull(serverHostname, "serverHostname == null");
      Utils.checkNotNull(serverAddress, "serverAddress == null");
      Utils.checkNotNull(wanType, "wanType == null");
      Utils.checkNotNull(bytesTransferred, "bytesTransferred == null");
      Utils.checkNotNull(speedWithUnit, "speedWithUnit == null");
      Utils.checkNotNull(usageBytes, "usageBytes == null");
      Utils.checkNotNull(usageWithUnit, "usageWithUnit == null");
      return new TCPSpeedTestDataInput(outcome, serverHostname, serverAddress, wanType, timeOfResults, testDuration, bytesTransferred, speed, speedGbps, speedMbps, speedAtMeasuredInterval, speedWithUnit, warmupTime, warmupBytes, intervalNumber, numberOfThreads, usageBytes, usageMbps, usageGbps, usageWithUnit);
    }
  }
}
