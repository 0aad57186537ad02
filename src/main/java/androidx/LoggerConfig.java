/*
 * Logger entries: always the shared, immutable empty list.
 */
package androidx;

import java.util.Collections;
import java.util.List;

public final class LoggerConfig {
    public static final List<Object> entries = Collections.emptyList();
}
