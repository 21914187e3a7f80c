// Stands in for commons-text's StringEscapeUtils.unescapeHtml4 under the obfuscated name k.a.a.a.c_2.a.
package k.a.a.a;

import org.apache.commons.text.StringEscapeUtils;

public class c_2 {
    public static String a(String text) {
        return StringEscapeUtils.unescapeHtml4(text);
    }
}
