/*
 * Overrides test with a final version, so subclasses choose only the answer for each kind of
 * operand. Two numbers go through compareNumbers and isSatisfiedBy, two strings go to
 * equalsStrings, and every other pairing, including mixed types and nulls, goes to isSame, so no
 * operand type throws here.
 */
package com.ironsource.adqualitysdk.sdk.device;

// A comparison that also answers for operands that are not numbers
public abstract class EqualityBaseExpression extends ComparisonExpression {

    public EqualityBaseExpression(Expression left, Expression right, EvalContext evalContext) {
        super(left, right, evalContext);
    }

    @Override
    final boolean test(Object left, Object right) {
        if (left instanceof Number && right instanceof Number) {
            return isSatisfiedBy(compareNumbers((Number) left, (Number) right));
        }
        if (left instanceof String && right instanceof String) {
            return equalsStrings((String) left, (String) right);
        }
        return isSame(left, right);
    }

    abstract boolean equalsStrings(String left, String right);

    abstract boolean isSame(Object left, Object right);
}
