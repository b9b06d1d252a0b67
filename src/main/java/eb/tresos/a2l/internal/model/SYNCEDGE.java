package eb.tresos.a2l.internal.model;

/**
 * 
 * Enum definition for supported SYNCEDGE values.
 * 
 * 
 */
public enum SYNCEDGE {
    /**
     * Each constant carries an edge count, so SINGLE gives 1 and DUAL gives 2 through getValue().
     */
    SINGLE(1), DUAL(2);

    private int syncEdge;

    private SYNCEDGE(int v) {
        this.syncEdge = v;
    }

    public int getValue() {
        return this.syncEdge;
    }
}
