/*
 * Checks DoubleFlag.convert: doubles pass through, floats widen, numeric text is parsed, and other
 * text or an Integer gives null. A delta of 0 demands exact values, which 0.25f keeps when
 * widened.
 */
package app.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoubleFlagTest {

    @Test
    public void convertsDoublesFloatsAndNumericTextAndNothingElse() {
        DoubleFlag flag = new DoubleFlag(null, "ratio", 1.0);
        assertEquals(2.5, (Double) flag.convert(2.5), 0);
        assertEquals(0.25, (Double) flag.convert(0.25f), 0);
        assertEquals(-3.5, (Double) flag.convert("-3.5"), 0);
        assertNull(flag.convert("many"));
        assertNull(flag.convert(4));
    }
}
