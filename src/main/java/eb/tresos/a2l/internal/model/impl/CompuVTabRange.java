/*
 * Table mapping input ranges, each given by a minimum and a maximum string, to output texts.
 */
package eb.tresos.a2l.internal.model.impl;

import dreisoft.tresos.lib2.api.util.Pair;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Verbal conversion table mapping value ranges to texts.
 */
public class CompuVTabRange extends AbstractCompuTab {

    /**
     * Keys live in a HashMap, so their order is not kept, and nothing here checks that ranges are
     * ordered, disjoint or have minimum below maximum.
     */
    private Map<Pair<String, String>, String> pairs = new HashMap<>();
    
    public long getNumberOfValuePair() {
        return pairs.size();
    }

    public Map<Pair<String, String>, String> getPairs() {
        return Collections.unmodifiableMap(pairs);
    }
    
    public void addPair(String inValMin, String inValMax, String outVal) {
        Pair<String,String> pair = new Pair<>(inValMin, inValMax);
        pairs.put(pair,outVal);
    }
}
