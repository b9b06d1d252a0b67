/*
 * Table of value-to-text pairs keyed by the input value as a string.
 */
package eb.tresos.a2l.internal.model.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Verbal conversion table mapping single values to texts.
 */
public class CompuVTab  extends AbstractCompuTab {
  
    /**
     * A HashMap, so insertion order is not kept, and adding an existing key replaces its text
     * without raising the count.
     */
    private Map<String, String> pairs = new HashMap<>();

    public long getNumberOfValuePair() {
        return pairs.size();
    }
    
    public Map<String, String> getPairs() {
        return Collections.unmodifiableMap(pairs);
    }
    
    public void addPair(String key, String val) {
        pairs.put(key, val);
    }
}
