/*
 * Records a line and a column and renders them as " at line:column", for example " at 1:1", ready
 * to append to an error message.
 */
package com.ironsource.adqualitysdk.sdk.device;

// Where an expression stands in its script
public final class EvalContext {
    private final int line;
    private final int column;

    public EvalContext(int line, int column) {
        this.line = line;
        this.column = column;
    }

    @Override
    public String toString() {
        return " at " + line + ":" + column;
    }
}
