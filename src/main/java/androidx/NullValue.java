/*
 * Script value for null. Every NullValue equals every other and hashes to 1, so instances are
 * interchangeable, for example as map keys. Its conversions yield "null", false and 0.0, and its
 * prototype is UNDEFINED.
 */
package androidx;

import java.util.ArrayList;
import java.util.Iterator;

public final class NullValue implements JsValue {
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    return other instanceof NullValue;
  }

  @Override
  public final int hashCode() {
    return 1;
  }

  @Override
  public final String asString() {
    return "null";
  }

  @Override
  public final Boolean asBoolean() {
    return Boolean.FALSE;
  }

  @Override
  public final Double toDouble() {
    return 0.0;
  }

  @Override
  public final Iterator getIterator() {
    // There is no iterator, so callers get null and must check for it before iterating.
    return null;
  }

  @Override
  public final JsValue getPrototype() {
    return JsValue.UNDEFINED;
  }

  @Override
  public final JsValue callFunction(String name, JsScope callerScope, ArrayList args) {
    // Any call fails, and the message names the function, for example "null has no function
    // toString".
    throw new IllegalStateException("null has no function ".concat(name));
  }
}
