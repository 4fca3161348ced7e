/*
 * Evaluates both operands through evaluateOperand, casts their values to Number and passes them to
 * the subclass's divide, then wraps that result in an EvalResult.
 */
package com.ironsource.adqualitysdk.sdk.device;

// A binary expression over two numbers
public abstract class ArithmeticExpression extends BinaryExpression {

    public ArithmeticExpression(Expression left, Expression right, EvalContext evalContext) {
        super(left, right, evalContext);
    }

    @Override
    public EvalResult evaluate(DataSource dataSource, Environment environment) {
        // An operand value that is not a Number throws ClassCastException here, while a null value
        // passes the cast and reaches divide as null.
        Number left = (Number) getLeft().evaluateOperand(dataSource, environment).getValue();
        Number right = (Number) getRight().evaluateOperand(dataSource, environment).getValue();
        return new EvalResult(divide(left, right));
    }

    public abstract Number divide(Number dividend, Number divisor);
}
