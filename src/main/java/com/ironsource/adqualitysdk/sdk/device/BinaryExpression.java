/*
 * Holds the two operand expressions of a binary operator for subclasses to evaluate, with
 * getSymbol naming the operator; both operands are fixed at construction and cannot be replaced.
 */
package com.ironsource.adqualitysdk.sdk.device;

// An expression with a left and a right operand
public abstract class BinaryExpression extends Expression {
    private final Expression left;
    private final Expression right;

    public BinaryExpression(Expression left, Expression right, EvalContext evalContext) {
        super(evalContext);
        this.left = left;
        this.right = right;
    }

    public final Expression getLeft() {
        return left;
    }

    public final Expression getRight() {
        return right;
    }

    public abstract String getSymbol();
}
