/*
 * Base of the expression tree. Subclasses implement evaluate against a DataSource and an
 * Environment, and binary nodes reach their operands through evaluateOperand, which by default
 * just calls evaluate. describe returns the position text, or an empty string when no EvalContext
 * was given.
 */
package com.ironsource.adqualitysdk.sdk.device;

// A node of a script expression tree
public abstract class Expression {
    private final EvalContext context;

    public Expression(EvalContext context) {
        this.context = context;
    }

    public abstract EvalResult evaluate(DataSource dataSource, Environment environment);

    // Evaluates this expression as the operand of another one
    public EvalResult evaluateOperand(DataSource dataSource, Environment environment) {
        return evaluate(dataSource, environment);
    }

    // Where this expression stands, for error messages
    public String describe() {
        return context != null ? context.toString() : "";
    }
}
