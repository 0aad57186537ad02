package androidx;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The configured values; limit is 0 until configured.
 */
public final class ConfigHolder implements ConfigSlot {
    public static final AtomicLong limit = new AtomicLong();
}
