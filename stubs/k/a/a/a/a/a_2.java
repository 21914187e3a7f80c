// Stands in for commons-lang3's StringUtils.isNumeric under the obfuscated name k.a.a.a.a.a_2.a.
package k.a.a.a.a;

import org.apache.commons.lang3.StringUtils;

public class a_2 {
    public static boolean a(String text) {
        return StringUtils.isNumeric(text);
    }
}
