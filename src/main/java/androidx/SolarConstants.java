package androidx;

import java.math.BigDecimal;

/**
 * The sun's zenith angle, in degrees, at which WeatherFragment counts the sun as risen: 90°50'
 * (the disc's radius and the refraction at the horizon).
 */
public enum SolarConstants {
  DEFAULT(new BigDecimal("90.8333"));

  public final BigDecimal zenithAngle;

  SolarConstants(BigDecimal zenithAngle) {
    this.zenithAngle = zenithAngle;
  }
}
