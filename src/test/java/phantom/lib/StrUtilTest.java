package phantom.lib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StrUtilTest {
    @Test
    public void isNullForNullBlankButNotText() {
        assertTrue(StrUtil.isNull(null));
        assertTrue(StrUtil.isNull(""));
        assertTrue(StrUtil.isNull(" \t\n"));
        assertFalse(StrUtil.isNull(" a "));
    }
}
