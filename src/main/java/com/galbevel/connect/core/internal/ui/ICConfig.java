package com.galbevel.connect.core.internal.ui;

/**
 * Simple model holding four integer values, created through {@link Builder}.
 */
public final class ICConfig {

  /**
   * First value
   */
  private Integer first;
  /**
   * Second value
   */
  private Integer second;

  /**
   * Third value
   */
  private Integer third;

  /**
   * Fourth value
   */
  private Integer fourth;

  /**
   * Returns the third value
   *
   * @return the third value
   */
  public final Integer getThird() {
    return third;
  }

  /**
   * Returns the second value
   *
   * @return the second value
   */
  public final Integer getSecond() {
    return second;
  }

  /**
   * Returns the first value
   *
   * @return the first value
   */
  public final Integer getFirst() {
    return first;
  }

  /**
   * Returns the fourth value
   *
   * @return the fourth value
   */
  public final Integer getFourth() {
    return fourth;
  }

  /**
   * Simple inner builder
   */
  public static final class Builder {

    /**
     * The ICConfig object
     */
    private final ICConfig config;

    /**
     * Constructor
     */
    public Builder() {
      this.config = new ICConfig();
    }

    /**
     * Sets the second value
     *
     * @param second the second value
     * @return this builder
     */
    public final Builder setSecond(Integer second) {
      this.config.second = second;
      return this;
    }

    /**
     * Sets the third value
     *
     * @param third the third value
     * @return this builder
     */
    public final Builder setThird(Integer third) {
      this.config.third = third;
      return this;
    }

    /**
     * Sets the first value
     *
     * @param first the first value
     * @return this builder
     */
    public final Builder setFirst(Integer first) {
      this.config.first = first;
      return this;
    }

    /**
     * Sets the fourth value
     *
     * @param fourth the fourth value
     * @return this builder
     */
    public final Builder setFourth(Integer fourth) {
      this.config.fourth = fourth;
      return this;
    }

    /**
     * Build the config object
     *
     * @return the config object
     */
    public final ICConfig build() {
      return this.config;
    }

  }

}
