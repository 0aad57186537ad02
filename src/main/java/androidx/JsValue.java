/*
 * A script value that can be converted to a string, boolean or number, iterated, asked for its
 * prototype, and used to call a named function. All code shares one constant for undefined.
 */
package androidx;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A script value.
 */
public interface JsValue {
    /** The value of what was never set: "undefined", false, NaN, its own prototype. */
    JsValue UNDEFINED = new JsValue() {
        @Override
        public String asString() {
            return "undefined";
        }

        @Override
        public Boolean asBoolean() {
            return Boolean.FALSE;
        }

        @Override
        public Double toDouble() {
            return Double.NaN;
        }

        @Override
        public Iterator getIterator() {
            // undefined cannot be iterated, and callers get null here instead of an iterator.
            return null;
        }

        @Override
        public JsValue getPrototype() {
            // A walk up the prototype chain that waits for null never ends here; stop when
            // getPrototype returns the same value.
            return this;
        }

        @Override
        public JsValue callFunction(String name, JsScope callerScope, ArrayList args) {
            // Every call on undefined throws with the name in the message, for example "undefined
            // has no function toString".
            throw new IllegalStateException("undefined has no function ".concat(name));
        }
    };

    String asString();

    Boolean asBoolean();

    Double toDouble();

    Iterator getIterator();

    JsValue getPrototype();

    JsValue callFunction(String name, JsScope callerScope, ArrayList args);
}
