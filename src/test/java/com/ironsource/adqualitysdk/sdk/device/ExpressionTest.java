/*
 * Exercises the expression classes through small trees of DecodedValue leaves over a map-backed
 * DataSource and a per-test Environment: short-circuit AND, division keeping operand types,
 * equality and ordering across types, and name resolution with its logged error. binary stores the
 * two operands under the names l and r and builds the node for the operator.
 */
package com.ironsource.adqualitysdk.sdk.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExpressionTest {
    private static final EvalContext AT = new EvalContext(1, 1);
    private final Map<String, Object> values = new HashMap<>();
    private final Environment environment = new Environment("ScriptTag");

    private Expression name(String name) {
        return new DecodedValue(name, AT);
    }

    /**
     * Builds a new DataSource, which copies the map, on every call, so changes to values between
     * evaluations take effect.
     */
    private Object eval(Expression expression) {
        return expression.evaluate(new DataSource(values), environment).getValue();
    }

    private Object binary(String op, Object left, Object right) {
        values.put("l", left);
        values.put("r", right);
        // "<" maps to PairSwapExpression, and every other operator, which here is only ">", falls
        // through to XorStringExpression.
        switch (op) {
            case "/": return eval(new DivideExpression(name("l"), name("r"), AT));
            case "==": return eval(new EqualityExpression(name("l"), name("r"), AT));
            case "<": return eval(new PairSwapExpression(name("l"), name("r"), AT));
            default: return eval(new XorStringExpression(name("l"), name("r"), AT));
        }
    }

    @Test
    public void andOfTwoComparisonsOverIdentifiersEvaluates() {
        values.put("count", 3);
        values.put("limit", 10L);
        environment.define("label", new Value("beta"));
        environment.define("floor", new Value("alpha"));
        // count 3 against limit 10L compares as longs, and label beta against floor alpha compares
        // as strings; raising count to 11 makes the first side false.
        Expression expression = new AndExpression(
                new PairSwapExpression(name("count"), name("limit"), AT),
                new XorStringExpression(name("label"), name("floor"), AT), AT);

        assertEquals(true, eval(expression));
        values.put("count", 11);
        assertEquals(false, eval(expression));
    }

    @Test
    public void andIsTrueOnlyForTwoTruesAndSkipsTheRightAfterAFalse() {
        // Uses an array so the anonymous class can change the count from inside.
        final int[] rightCalls = {0};
        Expression right = new Expression(AT) {
            @Override
            public EvalResult evaluate(DataSource dataSource, Environment environment) {
                rightCalls[0]++;
                return new EvalResult(true);
            }
        };
        values.put("yes", true);
        values.put("no", false);

        // A false left side ends the AND before right is evaluated, so the count stays 0. Of the
        // later ANDs, only the one with yes on the left reaches right, which brings the count to
        // 1.
        assertEquals(false, eval(new AndExpression(name("no"), right, AT)));
        assertEquals(0, rightCalls[0]);
        assertEquals(true, eval(new AndExpression(name("yes"), right, AT)));
        assertEquals(false, eval(new AndExpression(name("yes"), name("no"), AT)));
        assertEquals(1, rightCalls[0]);
    }

    @Test
    public void divideKeepsTheWidestOperandType() {
        // Two Integers divide as int, a Long on either side gives a long, and a Double gives a
        // double, so 7 / 2 gives 3, 3L or 3.5.
        assertEquals(3, binary("/", 7, 2));
        assertEquals(3L, binary("/", 7L, 2));
        assertEquals(3L, binary("/", 7, 2L));
        assertEquals(3.5d, binary("/", 7, 2.0d));
        assertEquals(3.5d, binary("/", 7.0d, 2L));
    }

    @Test(expected = ArithmeticException.class)
    public void integerDivisionByZeroThrows() {
        // Two Integers with a zero divisor are expected to throw ArithmeticException, as Java's
        // integer division does.
        binary("/", 1, 0);
    }

    @Test
    public void equalityComparesNumbersByValueStringsWithCaseAndOtherObjectsByIdentity() {
        // 2 and 2L compare as longs and are equal, while 2 and 2.5 compare as doubles. "2" against
        // 2 is neither two numbers nor two strings, so identity decides and the result is false.
        assertEquals(true, binary("==", 2, 2L));
        assertEquals(false, binary("==", 2, 2.5d));
        assertEquals(true, binary("==", "ad", "ad"));
        assertEquals(false, binary("==", "ad", "AD"));
        Object same = new Object();
        assertEquals(true, binary("==", same, same));
        assertEquals(false, binary("==", new Object(), new Object()));
        assertEquals(false, binary("==", "2", 2));
    }

    @Test
    public void lessAndGreaterCompareNumbersAndStrings() {
        // 1 against 2.5 compares as doubles, and strings use compareTo, so "a" comes before "b".
        assertEquals(true, binary("<", 1, 2.5d));
        assertEquals(false, binary("<", 2, 2));
        assertEquals(true, binary("<", "a", "b"));
        assertEquals(false, binary("<", "b", "a"));
        assertEquals(true, binary(">", 3L, 2));
        assertEquals(false, binary(">", 2, 2));
        assertEquals(true, binary(">", "b", "a"));
        assertEquals(false, binary(">", "a", "b"));
    }

    @Test
    public void identifierResolvesFromDataSourceThenEnvironmentElseNullWithALoggedError() {
        values.put("shared", "from data");
        environment.define("shared", new Value("from environment"));
        environment.define("onlyEnv", new Value(5));
        // The DataSource wins when both hold a name, and onlyEnv is found in the Environment once
        // the DataSource has no entry for it.
        assertEquals("from data", eval(name("shared")));
        assertEquals(5, eval(name("onlyEnv")));

        // Setting ERROR and clearing the log make the last captured entry the one from the failed
        // lookup, which carries the Environment's tag and the IllegalArgumentException that
        // DataSource.get throws.
        LogConfig.getInstance().setLogLevel(ISAdQualityLogLevel.ERROR);
        ShadowLog.clear();
        assertNull(eval(name("missing")));
        ShadowLog.LogItem item = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
        assertEquals(Log.ERROR, item.type);
        assertTrue(item.tag.endsWith("ScriptTag"));
        assertTrue(item.throwable instanceof IllegalArgumentException);
        // Restores the default, because every test shares LogConfig.
        LogConfig.getInstance().setLogLevel(ISAdQualityLogLevel.INFO);
    }
}
