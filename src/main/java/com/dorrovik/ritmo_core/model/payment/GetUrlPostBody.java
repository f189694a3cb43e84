/*
 * Builds a JSON request body by hand with String.format. The voucher and gateway id are escaped
 * into quoted strings, each track or album id becomes an object mapping that id to "1" in its
 * array, and order_type is fixed.
 */
package com.dorrovik.ritmo_core.model.payment;

public class GetUrlPostBody {
    public static String JsonGenerator(String voucher, String gateway_id, String[] tracksList, String[] albumList) {
        String tracks = generator(tracksList), albums = generator(albumList), order_type = "rtard";
        String json = String.format("{\"voucher\" : \"%s\" , \"gateway_id\" : \"%s\" , \"tracks\" : [%s] , \"albums\" : [%s] , \"order_type\" : \"%s\"}",
                escape(voucher), escape(gateway_id), tracks, albums, order_type);
        return json;
    }

    private static String generator(String[] list) {
        String returnString = "";
        try {
            for (String s : list) {
                returnString += "{\"" + escape(s) + "\" : \"1\"} ,";
            }
            // Trims the trailing comma after the last entry, so ["a","b"] ends as two objects
            // separated by a comma. An empty or null list makes substring or the loop throw, and
            // the catch returns "" instead.
            int lastIndexOfComma = returnString.lastIndexOf(',');
            return returnString.substring(0, lastIndexOfComma);
        } catch (Exception e) {
        }
        return returnString;
    }

    /**
     * Backslash-escapes quotes and backslashes and writes chars below 0x20 as a backslash-u escape
     * with four hex digits. A null value returns null, which String.format prints as the text
     * null.
     */
    private static String escape(String value) {
        if (value == null) return null;
        StringBuilder sb = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.toString();
    }
}
