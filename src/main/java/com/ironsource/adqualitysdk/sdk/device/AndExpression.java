/*
 * Implements a logical AND node of the expression tree: evaluate turns each operand's result into
 * a boolean and combines them, and getSymbol builds the operator's text by calling decodeString.
 * The arguments for decodeString come from platform constants, and it reads the class's static
 * tables. The static cursorA and cursorB counters are rewritten on each getSymbol call but do not
 * feed into the returned string. decodeString holds ChunkState.lock because its loop state lives
 * in ChunkState's shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class AndExpression extends BinaryExpression {
    private static int cursorA;
    private static int cursorB = 1;
    private static int offset = 760326108;
    private static int key = -244161636;
    private static int shift = 7;
    private static byte[] byteTable = {-5, 24};
    private static short[] shortTable;

    public AndExpression(Expression left, Expression right, EvalContext evalContext) {
        super(left, right, evalContext);
    }

    @Override
    public final EvalResult evaluate(DataSource dataSource, Environment environment) {
        // Java's && short-circuits, so the right operand is evaluated only when the left one is
        // true; its side effects or exceptions never happen when the left is false.
        return new EvalResult(getLeft().evaluateOperand(dataSource, environment).asBoolean()
                && getRight().evaluateOperand(dataSource, environment).asBoolean());
    }

    @Override
    public final String getSymbol() {
        int cursorA = AndExpression.cursorA + 1;
        AndExpression.cursorB = cursorA % 128;
        int i = 244161673 - android.os.Process.getGidForName("");
        short s = (short) (68 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int length = (ViewConfiguration.getJumpTapTimeout() >> 16) - 760326108;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The seed byte maps the packed position's sign to -1, 0 or 1 and adds 92, so it is always
        // 91, 92 or 93.
        String obj = decodeString(i, s, length,
                (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 92),
                -8 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        int i7 = AndExpression.cursorB + 89;
        AndExpression.cursorA = i7 % 128;
        return obj;
    }

    // Decodes an obfuscated string from the byte or short table
    private static String decodeString(int key, short mask, int length, byte seed, int offsetVal) {
        synchronized (ChunkState.lock) {
            StringBuilder result = new StringBuilder();
            // When offsetVal + shift equals -1, the character count is read from the table at
            // offset + length instead of being taken from offsetVal + shift.
            boolean isLengthMarker = offsetVal + AndExpression.shift == -1;

            int charLength = offsetVal + AndExpression.shift;
            if (isLengthMarker) {
                // byteTable wins whenever it is non-null; shortTable is read only when byteTable
                // is null.
                if (AndExpression.byteTable != null) {
                    byte b = AndExpression.byteTable[offset + length];
                    charLength = (byte)(b + AndExpression.shift);
                } else {
                    short s = AndExpression.shortTable[offset + length];
                    charLength = (short)(s + AndExpression.shift);
                }
            }

            // A count of zero or less skips all table reads and returns an empty string.
            if (charLength > 0) {
                // Reading starts at the top of the run and moves down, so entries are used in
                // reverse. Example: offset + length = 0, charLength = 3, no marker gives a start
                // of 0 + 3 - 2 = 1, reading entries 1 then 0. The marker adds 1 so the count entry
                // itself is not read as a character.
                ChunkState.index = length + charLength - 2 + offset + (isLengthMarker ? 1 : 0);
                ChunkState.previous = seed;
                // The first character comes from the key arguments alone, so a string of
                // charLength characters reads only charLength - 1 table entries.
                ChunkState.i = (char) (key + AndExpression.key);
                result.append(ChunkState.i);
                ChunkState.prev = ChunkState.i;
                ChunkState.count = 1;

                while (ChunkState.count < charLength) {
                    if (AndExpression.byteTable != null) {
                        byte b = AndExpression.byteTable[ChunkState.index--];
                        byte combined = (byte)(b + mask);
                        // Each character is the previous one plus (entry + mask) XOR seed, so a
                        // wrong value in one position shifts every later character too.
                        ChunkState.i = (char)(ChunkState.prev + (combined ^ ChunkState.previous));
                    } else {
                        short s = AndExpression.shortTable[ChunkState.index--];
                        short combined = (short)(s + mask);
                        ChunkState.i = (char)(ChunkState.prev + (combined ^ ChunkState.previous));
                    }
                    result.append(ChunkState.i);
                    ChunkState.prev = ChunkState.i;
                    ChunkState.count++;
                }
            }
            return result.toString();
        }
    }
}
