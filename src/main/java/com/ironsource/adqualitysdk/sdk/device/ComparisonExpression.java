/*
 * Evaluates both operands and passes their values to test, which compares two strings with
 * compareTo and treats anything else as numbers; isSatisfiedBy then turns the sign of that
 * comparison into the boolean result.
 */
package com.ironsource.adqualitysdk.sdk.device;

// A binary expression that compares its operands: numbers by value, strings by compareTo
public abstract class ComparisonExpression extends BinaryExpression {

    public ComparisonExpression(Expression left, Expression right, EvalContext evalContext) {
        super(left, right, evalContext);
    }

    @Override
    public EvalResult evaluate(DataSource dataSource, Environment environment) {
        Object left = getLeft().evaluateOperand(dataSource, environment).getValue();
        Object right = getRight().evaluateOperand(dataSource, environment).getValue();
        return new EvalResult(test(left, right));
    }

    boolean test(Object left, Object right) {
        if (left instanceof String && right instanceof String) {
            return isSatisfiedBy(((String) left).compareTo((String) right));
        }
        // Mixed operands, such as a String against an Integer, and operands that are neither
        // strings nor numbers throw ClassCastException here.
        return isSatisfiedBy(compareNumbers((Number) left, (Number) right));
    }

    static int compareNumbers(Number left, Number right) {
        // If either operand is floating-point, both are compared as doubles, so 1 against 2.5
        // gives -1; otherwise both are widened to long, so 2 against 2L gives 0.
        if (left instanceof Double || left instanceof Float || right instanceof Double || right instanceof Float) {
            return Double.compare(left.doubleValue(), right.doubleValue());
        }
        return Long.compare(left.longValue(), right.longValue());
    }

    // True where the comparison's result satisfies this operator
    abstract boolean isSatisfiedBy(int comparison);
}
