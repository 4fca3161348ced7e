package com.ironsource.adqualitysdk.sdk.device;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScriptBridgeMessage extends BaseModule implements NativeCallable {

    private final JSONObject extras = new JSONObject();
    private final List<String> tags = new ArrayList<>();

    private SessionInfo session;
    private String url;
    private String name;
    private String title;

    private String getUrl() {
        return url;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    private SessionInfo getSession() {
        return session;
    }

    private void setSession(SessionInfo session) {
        this.session = session;
    }

    private String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    private String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private List<String> getTags() {
        return tags;
    }

    private void addTag(String tag) {
        if (!TextUtils.isEmpty(tag) && !tags.contains(tag)) {
            tags.add(tag);
        }
    }

    private void addTags(List<String> tags) {
        for (String tag : tags) {
            addTag(tag);
        }
    }

    private String readUrlFromJson() {
        return extras.optString(JsonKeys.URL);
    }

    private void writeUrlToJson(String url) {
        try {
            extras.put(JsonKeys.URL, url);
        } catch (JSONException ignored) {
        }
    }

    private String readNameFromJson() {
        return extras.optString(JsonKeys.NAME);
    }

    private void writeNameToJson(String name) {
        try {
            extras.put(JsonKeys.NAME, name);
        } catch (JSONException ignored) {
        }
    }

    private Object readTitleFromJson() {
        return extras.optString(JsonKeys.TITLE);
    }

    private void writeTitleToJson(String title) {
        try {
            extras.put(JsonKeys.TITLE, title);
        } catch (JSONException ignored) {
        }
    }

    private String readTagsFromJson() {
        return extras.optString(JsonKeys.TAGS);
    }

    private void writeTagToJson(String tag) {
        try {
            extras.put(JsonKeys.TAGS, tag);
        } catch (JSONException ignored) {
        }
    }

    private JSONObject getExtras() {
        return extras;
    }

    private Object isValid() {
        return !TextUtils.isEmpty(url)
                || !TextUtils.isEmpty(name)
                || !TextUtils.isEmpty(title)
                || tags.size() > 0;
    }

    private JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            if (url != null) {
                result.putOpt(JsonKeys.URL, url);
                if (session != null) {
                    result.putOpt(JsonKeys.SESSION, session.getValue());
                }
            }
            result.putOpt(JsonKeys.NAME, name);
            result.putOpt(JsonKeys.TITLE, title);

            if (tags.size() > 0) {
                JSONArray tagsArray = new JSONArray(tags);
                result.putOpt(JsonKeys.TAGS, tagsArray);
            }

            if (extras.length() > 0) {
                result.putOpt(JsonKeys.EXTRAS, extras.toString());
            }
        } catch (JSONException ignored) {
        }

        return result;
    }

    @Override
    public final Object invoke(String method, List<Object> args, CallContext callContext) {
        // Match on the hash first, then confirm against the decoded method name.
        int index;
        switch (method.hashCode()) {
            case -2118395364:
                index = method.equals(decryptString("", true, new int[]{}).intern()) ? 0 : -1;
                break;
            case -1836320845:
                index = method.equals(decryptWithKey("",
                        (byte) KeyEvent.getModifierMetaStateMask() + 13).intern()) ? 9 : -1;
                break;
            case -1700761801:
                index = method.equals(decryptString("", true, new int[]{}).intern()) ? 4 : -1;
                break;
            case -1409157227:
                index = method.equals(decryptWithKey("",
                        ExpandableListView.getPackedPositionChild(0L) + 14).intern()) ? 8 : -1;
                break;
            case -1296571754:
                index = method.equals(decryptWithKey("",
                        16 - TextUtils.indexOf("", '0', 0)).intern()) ? 16 : -1;
                break;
            case -1247838300:
                index = method.equals(decryptWithKey("",
                        23 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()) ? 19 : -1;
                break;
            case -1207642840:
                index = method.equals(decryptWithKey("",
                        (android.os.Process.myPid() >> 22) + 15).intern()) ? 1 : -1;
                break;
            case -1091371232:
                index = method.equals(decryptWithKey("",
                        ExpandableListView.getPackedPositionChild(0L) + 14).intern()) ? 10 : -1;
                break;
            case -869156349:
                index = method.equals(decryptWithKey("", 6 - View.MeasureSpec.getSize(0)).intern()) ? 21 : -1;
                break;
            case -772930430:
                index = method.equals(decryptWithKey("",
                        TextUtils.indexOf("", '0', 0) + 20).intern()) ? 3 : -1;
                break;
            case -407028174:
                index = method.equals(decryptString("", false, new int[]{}).intern()) ? 13 : -1;
                break;
            case -356418934:
                index = method.equals(decryptWithKey("",
                        Drawable.resolveOpacity(0, 0) + 17).intern()) ? 15 : -1;
                break;
            case -140869031:
                index = method.equals(decryptString("", true, new int[]{}).intern()) ? 17 : -1;
                break;
            case 205499235: {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                index = method.equals(decryptWithKey("",
                        21 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern()) ? 12 : -1;
                break;
            }
            case 236043435:
                index = method.equals(decryptString("", false, new int[]{}).intern()) ? 5 : -1;
                break;
            case 770797430:
                index = method.equals(decryptString("", true, new int[]{}).intern()) ? 2 : -1;
                break;
            case 779164621:
                index = method.equals(decryptWithKey("",
                        17 - TextUtils.indexOf("", '0', 0, 0)).intern()) ? 18 : -1;
                break;
            case 1308044955:
                index = method.equals(decryptWithKey("",
                        TextUtils.lastIndexOf("", '0') + 12).intern()) ? 7 : -1;
                break;
            case 1396624783:
                index = method.equals(decryptString("", true, new int[]{}).intern()) ? 6 : -1;
                break;
            case 1924460979: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                index = method.equals(decryptWithKey("",
                        16 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern()) ? 20 : -1;
                break;
            }
            case 1964255575:
                index = method.equals(decryptString("", true, new int[]{}).intern()) ? 11 : -1;
                break;
            case 2056496294: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                index = method.equals(decryptWithKey("",
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15).intern()) ? 14 : -1;
                break;
            }
            default:
                index = -1;
                break;
        }

        switch (index) {
            case 0:
                return getUrl();
            case 1:
                setUrl(getArgument(args, 0, String.class));
                break;
            case 2:
                if (getSession() != null) {
                    return getSession().getValue();
                }
                break;
            case 3:
                setSession(SessionInfo.fromId(getArgument(args, 0, Integer.class).intValue()));
                break;
            case 4:
                return getName();
            case 5:
                setName(getArgument(args, 0, String.class));
                break;
            case 6:
                return getTitle();
            case 7:
                setTitle(getArgument(args, 0, String.class));
                break;
            case 8:
                return getTags();
            case 9:
                addTag(getArgument(args, 0, String.class));
                break;
            case 10:
                addTags(getArgument(args, 0, List.class));
                break;
            case 11:
                return readUrlFromJson();
            case 12:
                writeUrlToJson(getArgument(args, 0, String.class));
                break;
            case 13:
                return readNameFromJson();
            case 14:
                writeNameToJson(getArgument(args, 0, String.class));
                break;
            case 15:
                return readTitleFromJson();
            case 16:
                writeTitleToJson(getArgument(args, 0, String.class));
                break;
            case 17:
                return readTagsFromJson();
            case 18:
                writeTagToJson(getArgument(args, 0, String.class));
                break;
            case 19:
                return getExtras();
            case 20:
                return isValid();
            case 21:
                return toJson();
            default:
                break;
        }

        return null;
    }

    private static char[] cipherTable = {};
    private static char mixKeyA = '\uB3CD';
    private static char mixKeyB = '\u6E62';
    private static char mixKeyC = '\u4B3F';
    private static char mixKeyD = '\uD144';

    private static String decryptWithKey(String input, int length) {
        char[] arrChar = input != null ? input.toCharArray() : null;
        synchronized (BlockDecoderState.lock) {
            char[] results = new char[arrChar.length];
            BlockDecoderState.position = 0;
            char[] arrLong = new char[2];
            while (BlockDecoderState.position < arrChar.length) {
                arrLong[0] = arrChar[BlockDecoderState.position];
                arrLong[1] = arrChar[BlockDecoderState.position + 1];
                int n = 58224;
                for (int i = 0; i < 16; i++) {
                    arrLong[1] -= ((arrLong[0] << 4) + mixKeyA) ^ (arrLong[0] + n) ^ ((arrLong[0] >>> 5) + mixKeyC);
                    arrLong[0] -= ((arrLong[1] << 4) + mixKeyD) ^ (arrLong[1] + n) ^ ((arrLong[1] >>> 5) + mixKeyB);
                    n -= 40503;
                }
                results[BlockDecoderState.position] = arrLong[0];
                results[BlockDecoderState.position + 1] = arrLong[1];
                BlockDecoderState.position += 2;
            }
            return new String(results, 0, length);
        }
    }

    private static String decryptString(String string, boolean flag, int[] params) {
        try {
            byte[] arrByte = string != null ? string.getBytes("") : null;
            synchronized (ShiftDecoderState.lock) {
                int n = params[0];
                int n2 = params[1];//cipher len
                int n3 = params[2];
                int n4 = params[3];
                char[] arrChar = cipherTable;
                char[] results = new char[n2];
                System.arraycopy(arrChar, n, results, 0, n2);
                if (arrByte != null) {
                    char[] results2 = new char[n2];
                    ShiftDecoderState.position = 0;
                    char c = 0;
                    while (ShiftDecoderState.position < n2) {
                        if (arrByte[ShiftDecoderState.position] == 1) {
                            results2[ShiftDecoderState.position] = (char) ((results[ShiftDecoderState.position] << '\u0001') + '\u0001' - c);
                        } else {
                            results2[ShiftDecoderState.position] = (char) ((results[ShiftDecoderState.position] << 1) - c);
                        }
                        c = results2[ShiftDecoderState.position];
                        ShiftDecoderState.position++;
                    }
                    results = results2;
                }
                if (n4 > 0) {
                    char[] results2 = new char[n2];
                    System.arraycopy(results, 0, results2, 0, n2);
                    System.arraycopy(results2, 0, results, n2 - n4, n4);
                    System.arraycopy(results2, n4, results, 0, n2 - n4);
                }
                if (flag) {
                    char[] results2 = new char[n2];
                    ShiftDecoderState.position = 0;
                    while (ShiftDecoderState.position < n2) {
                        results2[ShiftDecoderState.position] = results[n2 - ShiftDecoderState.position - 1];
                        ShiftDecoderState.position++;
                    }
                    results = results2;
                }
                if (n3 > 0) {
                    ShiftDecoderState.position = 0;
                    while (ShiftDecoderState.position < n2) {
                        results[ShiftDecoderState.position] = (char) (results[ShiftDecoderState.position] - params[2]);
                        ShiftDecoderState.position++;
                    }
                }
                return new String(results);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
