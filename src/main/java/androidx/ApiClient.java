package androidx;

import java.util.HashMap;
import java.util.Map;

/**
 * A connected API client; listenerMap holds its registered listeners by key (null allowed).
 */
public class ApiClient {
    public final Map<Object, Object> listenerMap = new HashMap<>();
}
