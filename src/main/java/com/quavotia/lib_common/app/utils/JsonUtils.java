/*
 * Two independent text passes for log output. decodeUnicode turns escapes into their characters.
 * formatJson lays JSON out with line breaks and four-space indents around brackets and commas,
 * without parsing or validating it.
 */
package com.quavotia.lib_common.app.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes logged JSON readable: \\uXXXX escapes decoded and the text indented.
 */
public class JsonUtils {
    private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    public static String decodeUnicode(String text) {
        Matcher matcher = UNICODE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, Matcher.quoteReplacement(
                    String.valueOf((char) Integer.parseInt(matcher.group(1), 16))));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    public static String formatJson(String json) {
        StringBuilder sb = new StringBuilder();
        int indent = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            // A quote preceded by a backslash does not toggle the state; inside a string every
            // character, brackets and commas included, is copied unchanged.
            if (c == '"' && (i == 0 || json.charAt(i - 1) != '\\')) {
                inString = !inString;
            }
            if (inString) {
                sb.append(c);
                continue;
            }
            switch (c) {
                case '{':
                case '[':
                    sb.append(c).append('\n');
                    indent++;
                    appendIndent(sb, indent);
                    break;
                case '}':
                case ']':
                    // The indent drops before the closing bracket is written, so the bracket lines
                    // up with its opener: {"a":1} becomes three lines, {, then "a":1 indented four
                    // spaces, then }.
                    sb.append('\n');
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(c);
                    break;
                case ',':
                    sb.append(c).append('\n');
                    appendIndent(sb, indent);
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    private static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append("    ");
        }
    }
}
