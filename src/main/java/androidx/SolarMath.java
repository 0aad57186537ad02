package androidx;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * WeatherFragment's sunrise arithmetic: every step keeps four decimal places.
 */
public final class SolarMath {
  public static BigDecimal normalize(BigDecimal value) {
    return value.setScale(4, RoundingMode.HALF_EVEN);
  }

  public static BigDecimal toRadians(BigDecimal degrees) {
    return normalize(degrees.multiply(BigDecimal.valueOf(Math.PI / 180)));
  }
}
